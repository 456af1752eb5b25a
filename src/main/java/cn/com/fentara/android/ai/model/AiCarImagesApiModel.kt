package cn.com.fentara.android.ai.model

/**
 * Image data for one serial group, including its names, two picture fields and a nullable photo
 * list.
 */
data class AiCarImagesApiModel(
        val serialGroupId: Int?,
        val serialGroupName: String?,
        val touPic: String?,
        val baiPic: String?,
        val serialGroupPhoto31: List<String?>?
)
