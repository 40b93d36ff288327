package com.vivo.push;

/**
 * Stand-in for the vivo push SDK's listener of a turn on or off; state 0 is success.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
