/*
 * Wraps the personal-service calls that submit and fetch works, turning exceptions from those
 * calls into null.
 */
package cn.com.fentara.android.personal.works

import cn.com.fentara.android.browser.net.apiDalbelia
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.PersonalService
import cn.com.fentara.android.personal.works.data.SubmitWorkRequestBody
import cn.com.fentara.android.personal.works.data.WorkInfoResponse

object WorkRepository {

    /**
     * 提交作品
     */
    suspend fun submitWorks(body: SubmitWorkRequestBody): Pair<Boolean, String> {
        // A failed call reaches handleResult, resolved in FormHelper's scope, as null; it yields
        // the flag and message pair.
        val result = with(FormHelper) { runCatching {
            apiDalbelia(PersonalService::class.java).submitWorks(body)
        }.getOrNull().handleResult("作品提交成功", "作品提交失败") }
        return result
    }

    /**
     * 获取作品
     */
    suspend fun getWorks(taskId: String): WorkInfoResponse? {
        val result = runCatching {
            apiDalbelia(PersonalService::class.java).getWorks(taskId)
        }.getOrNull()
        // A failed call and a response without data both give null.
        return result?.data
    }

}
