/*
 * Holds the topic search or choose screen state and derives from it what to display and whether
 * submitting is allowed. The chosen topics are compared with the starting selection by id, and
 * topics whose ids are in notChooseIds are shown unselected.
 */
package cn.com.fentara.android.community.topic

import cn.com.fentara.android.community.entity.Topic

data class SearchOrChooseTopicsUiState(
    val scene: Int,
    val search: String = "",
    val originChoseTopics: List<Topic> = emptyList(),
    val choseTopics: List<Topic> = emptyList(),
    val notChooseIds: List<Long> = emptyList(),
    val isChoose: Boolean = false,
    val isInSearch: Boolean = false,
) {

    /** 埋点用的页面名：发帖选话题或后台编辑关联话题 */
    val sensorPageName: String
        get() = if (scene == SearchOrChooseTopicsActivity.SCENE_ADMIN_UPDATE_TOPIC) "编辑关联话题页" else "选择话题页"

    /**
     * 带了[Topic.isChose]的数据
     */
    val showChoseTopics: List<Topic>
        get() = choseTopics.map {
            // For example, chosen ids 1 and 2 with notChooseIds [2] give topic 1 marked chosen and
            // topic 2 unmarked.
            it.copy(isChose = !notChooseIds.contains(it.id))
        }

    /**
     * 是否显示已选的数据
     *
     * 当搜索框没有数据并且展示的已选数据在选择后有数据时
     *
     */
    val canShowChooseTopics: Boolean
        get() {
            return if (!isChoose) {
                // 不是选择模式
                false
            } else if (isInSearch) {
                // 正在搜索
                false
            } else if (showChoseTopics.isEmpty()) {
                // 没有要展示的已选
                false
            } else {
                search.isBlank()
            }
        }

    /**
     * The JVM name avoids a clash with the getter of the sensorPageName property, which also
     * compiles to getSensorPageName.
     */
    @JvmName("sensorPageNameByChoose")
    fun getSensorPageName(): String {
        return if (isChoose) {
            "选择话题页"
        } else {
            "话题搜索页"
        }
    }

    /**
     * 是否能提交
     */
    val canSubmit: Boolean
        get() {

            // 选择列表改变了且不为空时可以提交
            return hasChoseListChange && choseTopics.isNotEmpty()
        }

    /**
     * 已选列表是否有改变
     */
    private val hasChoseListChange: Boolean
        get() {
            val list1 = originChoseTopics.map { it.id }
            val list2 = choseTopics.map { it.id }
            // Order is ignored: original ids [1, 2] and chosen ids [2, 1] count as unchanged,
            // while adding or dropping an id changes the size.
            return !(list1.containsAll(list2) && list1.size == list2.size)
        }
}
