/*
 * Holds nullable configuration values; implementing Serializable lets the whole object, nested
 * welcome data included, be serialized.
 */
package cn.com.fentara.android.ai.model

import java.io.Serializable

data class AiConfigModel(
    val answerTips: String?,
    val hideAnswerTips: Boolean?,
    val tips1: String?,
    val tips2: String?,
    val inputTips: String?,
    val activitySwitch: Int?,
    val subTitle: String?,
    val subTitle1: String?,
    val welcome: WelcomeModel?,
    val voiceType: Int?,
    val voiceSpeed: Float?,
    val noiseThreshold: Float?
) : Serializable {
    /**
     * Must stay Serializable too, or serializing the parent object fails.
     */
    data class WelcomeModel(
        val welcomeWords: List<String>?,
        val randomList: List<String>?
    ) : Serializable
}
