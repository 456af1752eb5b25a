/*
 * Converts image API data for a serial group, turning a null id into 0 and keeping only non-null
 * photo strings.
 */
@file:JvmName("AiCarImagesApiModelKt")

package cn.com.fentara.android.ai.model

internal fun AiCarImagesApiModel.asAiCarImagesModel(): AiCarImagesModel = AiCarImagesModel(
        serialGroupId = serialGroupId ?: 0,
        images = serialGroupPhoto31.orEmpty().filterNotNull()
)
