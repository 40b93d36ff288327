package com.library.baseui.view.loading;

/**
 * Callbacks of LoadingLayout.
 */
public interface LoadingCallbacks {

    /**
     * A tap on the failure or the empty view.
     */
    interface OnResetListener {
        /**
         * @param resetTag LoadingLayout.TAG_FAILURE after a failure, else the tag given with the
         *                 empty view
         */
        void onReset(int resetTag);
    }
}
