/*
 * Card data for a list of videos; an empty list hides the card.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.model.AiCarVideoModel

data class CarVideoRowCardData(val videos:List<AiCarVideoModel>):CardData(){
    override fun canShowData(): Boolean {
        return videos.isNotEmpty()
    }
}
