/*
 * Fetches data for the photo screens from two remote services and turns the answers into callbacks
 * or a plain map. fetch reports its result through the success or error callback instead of
 * returning it, and logs failures together with the request parameters. getAiQuestion never
 * throws: it folds four question groups into a map keyed by type code and falls back to an empty
 * map on any failure.
 */
package cn.com.fentara.android.browser.module.photo.term

import cn.com.fentara.android.browser.alilog.AliLogMRobot
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.module.library.serial.data.PictureAIQuestionData
import cn.com.fentara.android.browser.module.photo.term.model.PhotoTypes
import cn.com.fentara.android.browser.net.mRobot
import cn.com.fentara.android.browser.net.modelGateway
import cn.com.fentara.android.browser.utils.safeApiCall

class PhotoDataSource {

    suspend fun fetch(
        serialId: String?,
        typeId: String?,
        modelId: String?,
        colorId: String?,
        isSerial: String?,
        success: (PhotoTypes) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // This address is used only to label the failure log entry; the request itself goes
        // through PhotoAPIService.
        val url = "https://photo-api.example/xsp/s/auto/info/price/pictureConditions.xsp"
        val startTime = System.currentTimeMillis()
        // The map keeps null values so that the failure log shows every parameter, including the
        // ones that were not set.
        val params = mapOf(
            "v" to Env.versionName,
            "serialId" to serialId,
            "typeId" to typeId,
            "modelId" to modelId,
            "colorId" to colorId,
            "isSerial" to isSerial,
        )
        try {
            val api = mRobot(PhotoAPIService::class.java)
            @Suppress("UNCHECKED_CAST")
            val result = api.photoInformation(params.filterValues { it != null } as Map<String, String>)
            // Because success runs inside the try, an exception thrown by the callback also
            // reaches the catch block and is passed to error.
            success(result)
        } catch (e: Exception) {
            AliLogMRobot.addAliLog(
                AliLogMRobot.build(url, params), startTime,
                e.toString()
            )
            error(e)
        }
    }

    suspend fun getAiQuestion(serialGroupId: String?): Map<String, List<AIQuestionEntryItem>> {
        return try {
            val data = safeApiCall {
                // A null serialGroupId is sent as an empty string.
                modelGateway(PhotoAPIService::class.java).aiPhotoQuestions(serialGroupId.orEmpty())?.let {
                    // The nullable cast lets a missing payload through as null, and any type that
                    // does not match throws, which the catch below turns into an empty map.
                    it.data as PictureAIQuestionData?
                }
            }
            val mfwList = data?.appearanceQuestion?.filterNotNull() ?: listOf()
            val iuList = data?.interiorQuestions?.filterNotNull() ?: listOf()
            val sfwList = data?.spaceQuestions?.filterNotNull() ?: listOf()
            val bfwList = data?.detailQuestions?.filterNotNull() ?: listOf()
            // The LinkedHashMap keeps insertion order, so callers see the keys as "1", "2", "8",
            // "3", and empty groups are left out; with only interior and detail questions the
            // result is {"2", "3"}.
            val typeList = LinkedHashMap<String, List<AIQuestionEntryItem>>()
            if (mfwList.isNotEmpty())
                typeList["1"] = mfwList
            if (iuList.isNotEmpty())
                typeList["2"] = iuList
            if (sfwList.isNotEmpty())
                typeList["8"] = sfwList
            if (bfwList.isNotEmpty()) // 区间点位置把细节放在最后
                typeList["3"] = bfwList
            typeList
        } catch (e: Throwable) {
            mapOf<String, List<AIQuestionEntryItem>>()
        }
    }
}
