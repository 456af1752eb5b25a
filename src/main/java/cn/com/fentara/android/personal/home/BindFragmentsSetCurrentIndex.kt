/*
 * Private suspend wrapper that forwards a tab index to the mediator's setCurrentIndex.
 */
package cn.com.fentara.android.personal.home

import cn.com.fentara.android.personal.widget.tablayout.DalbeLiaTabLayoutMediator

/**
 * 设置当前选中页面
 */
private suspend fun DalbeLiaTabLayoutMediator.setCurrentIndexFromTabs(index: Int) {
    setCurrentIndex(index)
}
