package com.list.library.listener;

import android.view.View;

/**
 * 列表条目点击监听
 */
public interface OnItemClickListener {
    /**
     * @param index 不含头部的条目下标
     */
    void onItemClickListener(View view, int index);
}
