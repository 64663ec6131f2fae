/*
 * Closes streams and sockets and interrupts threads. Each method swallows any exception after
 * printing its stack trace, so teardown code can call them in a row, and null arguments are
 * ignored.
 */
package com.nb350.imclient.heartbeat;

import java.io.Closeable;
import java.net.Socket;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void interruptThread(Thread thread) {
        try {
            if (thread != null) {
                // A thread that has already finished is left alone.
                if (thread.isAlive()) {
                    thread.interrupt();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeSocket(Socket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
