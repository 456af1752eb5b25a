/*
 * Shows an optional area and a status-driven state on the apply screen's city field.
 */
package cn.com.fentara.android.personal.apply

import android.view.View
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.personal.PersonalHelper
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal fun ActivityTalentApplyBinding.bindCity(area: AreaBean?, status: ApplyStatus) {
    // A null area leaves the current city text as it is, while the state below still updates.
    area?.let {
        val areaName = PersonalHelper.getShowAddress(it.provinceName, it.cityName)
        fovCity.content = areaName
    }
    // Only statuses that allow re-editing get VISIBLE.
    fovCity.state = if (status.canReEditing) View.VISIBLE else View.INVISIBLE
}
