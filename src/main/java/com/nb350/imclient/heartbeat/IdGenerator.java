/*
 * Hands out ids 0, 1, 2 and so on across the whole process. The atomic counter prevents duplicates
 * between threads.
 */
package com.nb350.imclient.heartbeat;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

    private static final AtomicInteger counter = new AtomicInteger();

    public static int nextId() {
        return counter.getAndIncrement();
    }
}
