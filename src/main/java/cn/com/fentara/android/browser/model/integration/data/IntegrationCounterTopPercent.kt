/*
 * Placement presets, each a fraction between 0 and 1. IntegrationCounterData defaults to Top2.
 */
package cn.com.fentara.android.browser.model.integration.data

enum class IntegrationCounterTopPercent(val top:Double) {
    Top1(0.128),
    Top2(0.756),
    Top3(0.5),
    Top4(0.6),
    Top5(0.65)
}
