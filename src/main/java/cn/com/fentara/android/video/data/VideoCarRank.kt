package cn.com.fentara.android.video.data

/**
 * One row of the smart-driving test ranking: the car and its scores (null when not tested).
 */
data class VideoCarRank(
    val serialGroupId: Long? = null,
    val brandName: String? = null,
    val serialGroupName: String? = null,
    val modelName: String? = null,
    val touPic: String? = null,
    val appLinkUrl: String? = null,
    val aebScore: String? = null,
    val lccScore: String? = null,
    val highSpeedNavigationAssistanceTestScore: String? = null,
    val automaticParkingScore: String? = null,
    val cityNavigationScore: String? = null,
)
