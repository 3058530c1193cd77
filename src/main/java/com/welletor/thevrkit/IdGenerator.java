/*
 * Hands out ids from a shared atomic counter that starts at 1 and wraps to 1 past 0x00ffffff;
 * compare-and-set retries stop concurrent callers from receiving the same value.
 */
package com.welletor.thevrkit;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static final AtomicInteger counter = new AtomicInteger(1);

    public static int nextId() {
        while (true) {
            int current = counter.get();
            int newValue = current + 1;

            if (newValue > 0x00ffffff) {
                newValue = 1;
            }

            if (counter.compareAndSet(current, newValue)) {
                return current;
            }
        }
    }
}
