/*
 * Immutable screen state whose selected city defaults to null.
 */
package cn.com.fentara.android.scene_selection

import cn.com.fentara.android.common.location.SelectedCity

data class SceneSelectionMainUiState(
    val selectCity: SelectedCity? = null,
)
