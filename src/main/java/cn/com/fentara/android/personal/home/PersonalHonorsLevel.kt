/*
 * Fills the honors area. Level and achievement pictures go to one adapter and honors to another,
 * and rvHonors is shown when either has content.
 */
package cn.com.fentara.android.personal.home

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel
import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding
import cn.com.fentara.android.personal.home.adapter.PersonalHonorAdapter
import cn.com.fentara.android.personal.home.entity.PersonalHonor
import cn.com.fentara.android.personal.sign.adapter.LevelAndAchieveAdapter

/** 荣誉 + 等级图片绑定。 */
internal fun bindHonorsAndLevel(
    binding: ActivityPersonalHomeBinding,
    levelAndAchieveAdapter: LevelAndAchieveAdapter,
    honorAdapter: PersonalHonorAdapter,
    honors: List<PersonalHonor>,
    levelInfo: LevelInfoModel?
) {
    val levelPic = levelInfo?.levelPic.orEmpty()
    val successPic = levelInfo?.successPic.orEmpty()
    // Both strings are already non-null, so the list holds both. A blank levelPic with a non-blank
    // successPic still counts as having levels.
    val hasLevels = listOfNotNull(levelPic, successPic).any { it.isNotBlank() }
    val hasHonors = honors.isNotEmpty()
    val show = hasLevels || hasHonors

    // With no level pictures, setData is skipped and the adapter keeps its earlier data.
    if (hasLevels) {
        levelAndAchieveAdapter.setData(levelPic, successPic)
    }
    honorAdapter.submitList(honors)
    binding.rvHonors.isVisible = show
}
