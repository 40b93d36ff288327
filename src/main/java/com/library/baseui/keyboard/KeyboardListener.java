package com.library.baseui.keyboard;

/**
 * Both callbacks run from layout and animator callbacks, so implementations should return quickly.
 */
public interface KeyboardListener
{
    /**
     * 键盘状态变化时候调用
     *
     * @param isOpen 键盘是否打开
     * @param bottom 窗口可见区域底部相对初始底部的高度差，一般是键盘高度
     * @param state  键盘状态是--0键盘关闭，1键盘第一次弹出
     *               ，2键盘弹出后切换输入法等操作键盘高度发生了变化但键盘依然是弹出状态。
     *               3正处于多窗口状态下
     */
    void onKeyboardStateChanged(boolean isOpen, int bottom, int state);


    /**
     * 键盘高度随着键盘弹出收起改变时候调用
     *
     * @param offset 动画中当前的高度值，从上一次的高度逐渐变化到最终值
     * @param bottom 最终的高度差，一般是键盘高度
     */
    void onKeyboardAnimating(float offset, int bottom);
}
