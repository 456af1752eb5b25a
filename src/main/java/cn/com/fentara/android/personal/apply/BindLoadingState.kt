/*
 * Shows the exception view as a loading indicator only while isLoading is true, then marks it
 * loaded.
 */
package cn.com.fentara.android.personal.apply

import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding

fun ActivityTalentApplyBinding.bindLoadingState(isLoading: Boolean) {
    exception.isVisible = isLoading
    if (isLoading) {
        exception.loading()
    } else {
        exception.loaded()
    }
}
