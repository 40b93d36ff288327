/*
 * Runs as a task that reschedules itself. Each run first sets the next delay from m.G, then acts
 * only when f_2.l is false, f_2.h and f_2.i are true, and both a_2 checks pass. j() registers the
 * task once and restarts the delay, and k() moves the delay out to seven days.
 */
package com.igexin.push.g.b;

import com.igexin.push.config.m;
import com.igexin.push.core.f_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// 轮询定时任务
public class d extends g
{
    private long a = m.G;
    private AtomicBoolean b = new AtomicBoolean(false);

    public d()
    {
        super(604800000L);
        o = true;
    }

    @Override
    protected void a()
    {
        a(this.a, TimeUnit.MILLISECONDS);

        boolean inQuietPeriod = com.igexin.push.util.a_2.a(System.currentTimeMillis());
        if (!f_2.l && f_2.h && f_2.i &&
                !inQuietPeriod && com.igexin.push.util.a_2.b())
        {
            com.igexin.b.a.c.b_2.a("PollingTimerTask|run = true");
            com.igexin.push.e.b_2.a().g();
            f_2.D = 100L;
            f.i().j();
        }
    }

    @Override
    public int b()
    {
        return 20160629;
    }

    public void j()
    {
        // The flag limits registration to the first j() call, so later calls only reset the delay.
        if (!b.get())
        {
            com.igexin.b.a.b.c_2.b().a(this, false, true);
            b.set(true);
        }
        a(this.a);
    }

    public void k() {
        a(604800000L, TimeUnit.MILLISECONDS);
    }


    private void a(long l) {
        a(l, TimeUnit.MILLISECONDS);
    }

    public static d i() {
        return e.a;
    }
}
