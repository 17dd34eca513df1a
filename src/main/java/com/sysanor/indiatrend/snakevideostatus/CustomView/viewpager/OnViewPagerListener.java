package com.sysanor.indiatrend.snakevideostatus.CustomView.viewpager;

/**
 * Pager callbacks: setup finished, a page released, and a page settled, with its direction or
 * bottom flag.
 */
public interface OnViewPagerListener {

    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放回调
     *
     * @param isNext：item移动方向是否向上
     * @param position：   位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中回调
     *
     * @param position：位置
     * @param isBottom：是否到底部了
     */
    void onPageSelected(int position, boolean isBottom);
}
