/*
 * Base for the socket threads. It provides a stop flag that subclasses read to tell a requested
 * stop from a failure, a closeSocket helper, an abstract interruptIo that unblocks their I/O, and
 * reset to clear state.
 */
package app.socket;

import javax.net.ssl.SSLSocket;

abstract class SocketThread extends Thread {
    private boolean stopRequested = false;

    void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    boolean isStopRequested() {
        return stopRequested;
    }

    /**
     * Each step is guarded on its own, so a failing step, or a null socket, doesn't skip the rest.
     */
    void closeSocket(SSLSocket socket) {
        try {
            socket.shutdownInput();
        } catch (Exception ignored) {
        }

        try {
            socket.shutdownOutput();
        } catch (Exception ignored) {
        }

        try {
            socket.getInputStream().close();
        } catch (Exception ignored) {
        }

        try {
            socket.getOutputStream().close();
        } catch (Exception ignored) {
        }

        try {
            socket.close();
        } catch (Exception ignored) {
        }
    }

    abstract void interruptIo();

    // reset 方法：做*彻底* reset
    void reset() {
        stopRequested = false;
    }
}
