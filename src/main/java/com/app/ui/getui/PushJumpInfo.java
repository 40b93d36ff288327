/*
 * Holds what a push maps to: the activity its notification opens, a jump mode number, and the
 * events PushIntentService posts.
 */
package com.app.ui.getui;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.event.EventFilter;

/**
 * 推送跳转的信息封装
 */
public class PushJumpInfo {
    public Class<?> activityClass;//跳转Activity的类型
    public int jumpType;//跳转控制方式
    public List<EventFilter> jumpItems=new ArrayList<>();
}
