package com.igexin.push.g.b;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for an internal of the Getui push SDK (served by no registry), named as the in-tree
 * task com.igexin.push.g.b.d calls it: the base of the SDK's timed tasks. A task keeps the delay
 * of its next run; the stand-in push has no connection to keep up, so nothing runs the tasks.
 */
public abstract class g {
    /** Set by a task that runs again after each run. */
    protected boolean o;
    private long delayMillis;

    protected g(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    protected abstract void a();

    public abstract int b();

    /** Sets the delay of the next run. */
    public void a(long delay, TimeUnit unit) {
        delayMillis = unit.toMillis(delay);
    }
}
