package com.igexin.b.a.b;

import com.igexin.push.g.b.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an internal of the Getui push SDK, named as com.igexin.push.g.b.d calls it: the
 * scheduler that tasks register with. It keeps them; with no push connection here it runs none.
 */
public class c_2 {
    private static c_2 instance;
    private final List<g> tasks = new ArrayList<>();

    public static c_2 b() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public void a(g task, boolean now, boolean repeat) {
        tasks.add(task);
    }
}
