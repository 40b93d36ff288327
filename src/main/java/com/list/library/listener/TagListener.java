package com.list.library.listener;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * 分组悬浮头部显示使用
 */
public interface TagListener {
    /**
     * 返回true显示tag
     *
     * @param position item 位置
     */
    boolean isTagVisible(int position);

    /**
     * 创建头部view
     */
    View createTagView(Context context);

    /**
     * 绑定数据到头部view
     *
     * @param position adapter item position
     */
    void bindTagView(int position, View tagView);

    /**
     * 获取位置是headerView的矩形区域,每次重绘都会获取
     *
     * @param out            存矩形值
     * @param adapterPostion 数据item位置
     */
    void updateTagBounds(Rect out, int adapterPostion);

    /**
     * @param p1 item position1
     * @param p2 item position2
     * @return 是否是相同的分组
     */
    boolean isSameSection(int p1, int p2);

    /**
     * @param position item 位置
     * @return 是否是分组头部
     */
    boolean isSectionHeader(int position);
}
