/*
 * Property reference that reads config from an AiSelectionCallState instance.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallState

private val initConfigRef = AiSelectionCallState::config
