/*
 * Pairs a Long time with a map from String keys to Int-to-Int maps.
 */
package cn.com.fentara.android.browser.model.integration.data

import java.util.HashMap

data class IntegrationViewDuration constructor(
    var time: Long = 0L,
    var durationMap: HashMap<String, HashMap<Int, Int>> = HashMap()
)
