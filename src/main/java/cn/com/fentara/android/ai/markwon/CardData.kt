/*
 * Base for card payloads: a mutable label, card name and owning answer model, visible by default.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiSelectionAnswerModel

abstract class CardData {
    var dataLabel: String = ""
    var cardName: String = ""
    var belongModel: AiSelectionAnswerModel? = null

    open fun canShowData(): Boolean = true
}
