/*
 * Receives a tapped view and the tap's x and y from the pager adapters.
 */
package com.app.ui.adapter;

import android.view.View;

/**
 * 图片点击监听
 */

public interface PhotoTapCallback {

    void onPhotoTap(View view, float x, float y);
}
