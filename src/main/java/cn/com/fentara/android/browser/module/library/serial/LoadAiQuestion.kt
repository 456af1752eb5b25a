/*
 * Suspending extension that passes the serial id unchanged to the view model's getAiQuestion.
 */
package cn.com.fentara.android.browser.module.library.serial

internal suspend fun CarSerialViewModel.loadAiQuestion(carSerialId: String) {
    getAiQuestion(carSerialId)
}
