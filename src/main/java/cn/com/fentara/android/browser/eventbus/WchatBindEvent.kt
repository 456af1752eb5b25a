package cn.com.fentara.android.browser.eventbus

/**
 * WchatBindEvent
 *
 * @description 微信绑定事件
 */
class WchatBindEvent
