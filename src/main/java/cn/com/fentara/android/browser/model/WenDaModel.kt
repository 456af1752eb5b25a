/*
 * Holds a page's question-and-answer summary as an immutable model whose add methods return
 * updated copies and leave the original unchanged. New questions and answers go to the front of
 * their lists.
 */
package cn.com.fentara.android.browser.model

import java.io.Serializable

data class WenDaModel(
    val askTotal: String? = null,//'页面内容提问总数',
    val topics: List<AskOtherTopic>? = null,//'提问和回答集合',
    val userIcons: List<String?>? = null,//'参与人头像集合',
    val brandPostNum: String? = null,//'品牌帖子总数',
    val postUserNum: String? = null,//'参与的总人数',
    val clubId: String? = null,//'论坛地址需要的参数1359',
    val clubUrl: String? = null,//'品牌论坛首页'
) : Serializable {

    /**
     * 新建一个提问
     *
     * @param topic
     */
    fun addTopic(topic: AskOtherTopic): WenDaModel {
        // A null topic list counts as empty and null entries are dropped, so adding to null topics
        // gives a one-element list.
        val newList = (topics ?: emptyList()).filterNotNull().toMutableList().apply {
            add(0, topic)
        }
        return copy(topics = newList)
    }

    /**
     * 新建一个回答
     *
     * @param qid     如果有该提问
     * @param answer 那么对其增加回答
     */
    fun addAnswer(qid: Int?, answer: AskOtherAnswer): WenDaModel {
        val newList = (topics ?: emptyList()).filterNotNull().toMutableList()
        // No matching qid returns this unchanged; a null qid matches a topic whose qid is null.
        val otherTopic = newList.firstOrNull { it.qid == qid } ?: return this

        val index = newList.indexOf(otherTopic)
        val answerList = (otherTopic.answers ?: emptyList()).filterNotNull().toMutableList()
        answerList.add(0, answer)
        // The copied topic replaces the original at the same index, keeping list order.
        newList[index] = otherTopic.copy(answers = answerList)
        return copy(topics = newList)
    }
}
