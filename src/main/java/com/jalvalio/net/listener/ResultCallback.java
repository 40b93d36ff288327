package com.jalvalio.net.listener;

/**
 * What a request hands its answer to: activities and pages implement it and pass themselves to
 * the request classes.
 */
public interface ResultCallback {

    /**
     * @param what  the request's result code (success or failure what-code of the request)
     * @param obj   the answer's data, or null
     * @param msg   the message to show
     * @param other the server's code or the request's tag
     */
    void onBack(int what, Object obj, String msg, String other);

    /** Progress of an upload or a download: bytes done of all bytes. */
    void onBackProgress(int type, String tag, String url, long doneSize, long allSize);
}
