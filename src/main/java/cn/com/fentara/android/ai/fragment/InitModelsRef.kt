/*
 * Property reference that reads models from an AiSelectionCallState instance.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallState

private val initModelsRef = AiSelectionCallState::models
