/*
 * Fetches one label's card data from the repository and returns it paired with that label,
 * including a null result.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.markwon.CardData
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel

internal suspend fun cardDataEntry(label: String, model: AiSelectionAnswerModel): Pair<String, CardData?> {
    val cardData = AiCarSelectionRepository.getCardData(label, model)
    return label to cardData
}
