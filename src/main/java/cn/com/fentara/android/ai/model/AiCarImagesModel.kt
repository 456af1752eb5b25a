/*
 * Bundles image strings and a jump URL for one serial group.
 */
package cn.com.fentara.android.ai.model

/**
 * Only serialGroupId is required; images and jumpUrl default to empty.
 */
data class AiCarImagesModel(
    val serialGroupId:Int,
    val images:List<String> = emptyList(),
    val jumpUrl:String = ""
)
