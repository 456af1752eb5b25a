/*
 * Property reference that reads realCallStatus from an AiSelectionCallState instance.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallState

private val initRealCallStatusRef = AiSelectionCallState::realCallStatus
