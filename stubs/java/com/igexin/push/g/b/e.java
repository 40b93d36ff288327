package com.igexin.push.g.b;

/**
 * Stand-in for an internal of the Getui push SDK, named as com.igexin.push.g.b.d calls it: the
 * holder of the one poll task.
 */
class e {
    static final d a = new d();
}
