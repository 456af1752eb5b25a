/*
 * Property reference that reads isMute from an AiSelectionCallState instance.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallState

private val initIsMuteRef = AiSelectionCallState::isMute
