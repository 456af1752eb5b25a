package com.aliyun.svideo.editor.pcwidget.indicator;

import android.view.View;

/**
 * A scroll bar provides its slide view, its height and width derived from the tab's size, and
 * where it sits relative to the tabs.
 */
public interface ScrollBar {

  /**
   * 滚动条的滑块
   * @return
   */
  View getSlideView();

  /**
   * 距离顶部或底部
   * @param tabHeight
   * @return
   */
  int getHeight(int tabHeight);

  /**
   * 滑块宽度
   * @param tabWidth
   * @return
   */
  int getWidth(int tabWidth);

  Gravity getGravity();

  void onPageScrolled(int position, float offset, int offsetPixels);

  enum Gravity {
    /**
     * 固定在顶部
     */
    TOP,
    /**
     * 压盖在tab上层
     */
    TOP_FLOAT,

    /**
     * 固定在底部
     */
    BOTTOM,
    /**
     * 压盖在tab上层
     */
    BOTTOM_FLOAT,

    /**
     * 每个indicator正中间
     */
    CENTENT,

    /**
     * 每个indicator正中间
     */
    CENTENT_BACKGROUND,
  }
}
