/*
 * Creates worker threads for an executor. They are named from the given prefix plus a counter, and
 * each one sets its Android scheduling priority as it starts, before running its task.
 */
package com.jalvalio.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {

    private final int priority;
    private final AtomicInteger counter = new AtomicInteger();
    private final String namePrefix;

    public PriorityThreadFactory(String name, int priority) {
        this.namePrefix = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Names run prefix-0, prefix-1 and so on, and getAndIncrement keeps the numbers distinct
        // when threads are made concurrently.
        return new Thread(r, this.namePrefix + "-"
                + counter.getAndIncrement()) {
            @Override
            public void run() {
                // setThreadPriority acts on the calling thread, so it has to run inside run on the
                // new thread rather than in newThread.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
