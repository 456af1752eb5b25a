/*
 * Property reference that reads realIsMicEnable from an AiSelectionCallState instance.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallState

private val initRealIsMicEnableRef = AiSelectionCallState::realIsMicEnable
