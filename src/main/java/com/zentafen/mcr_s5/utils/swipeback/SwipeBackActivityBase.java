package com.zentafen.mcr_s5.utils.swipeback;

/**
 * 支持右滑返回的 Activity 实现的接口
 */
public interface SwipeBackActivityBase {
    /** 当前 Activity 的 SwipeBackLayout */
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /** 滑出并关闭当前 Activity */
    void scrollToFinishActivity();
}
