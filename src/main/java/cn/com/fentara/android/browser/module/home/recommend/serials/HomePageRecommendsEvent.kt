/*
 * Event carrying a possibly null recommendation bean, posted over EventBus to subscribers.
 */
package cn.com.fentara.android.browser.module.home.recommend.serials

import cn.com.fentara.android.browser.model.HomePageRecommendsBean

class HomePageRecommendsEvent(data: HomePageRecommendsBean?) {

    val mHomePageRecommendsBean = data
}
