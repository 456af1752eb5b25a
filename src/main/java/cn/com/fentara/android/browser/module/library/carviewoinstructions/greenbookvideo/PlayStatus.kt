/*
 * An enum with one constant, LOADING, which marks a loading state.
 */
package cn.com.fentara.android.browser.module.library.carviewoinstructions.greenbookvideo

/**
 *  desc   : 加载状态
 */
enum class PlayStatus{

    LOADING
}
