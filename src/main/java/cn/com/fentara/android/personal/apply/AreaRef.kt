/*
 * Property reference reading the nullable area from an ApplyTalentFormUiState.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import kotlin.reflect.KProperty1

internal val areaRef: KProperty1<ApplyTalentFormUiState, AreaBean?> = ApplyTalentFormUiState::area
