/*
 * Property reference that reads recommendQuestions from an AiSelectionCallState instance.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallState

private val emptyRecommendQuestionsRef = AiSelectionCallState::recommendQuestions
