/*
 * Property reference that reads welcomeText from an AiSelectionCallState instance.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallState

private val emptyWelcomeTextRef = AiSelectionCallState::welcomeText
