/*
 * Groups comment tab models; reBuild returns a copy tagged with the given serial id and name.
 */
package cn.com.fentara.android.browser.module.library.serial.model

data class CommentTabListModel(
    var modelList: List<String>?,
   val isNewPower: Boolean?,
   val models: List<CommentTabModel?>?,
   val energyType: Int?
) {
    fun reBuild(serialId: String?, serialName: String?): CommentTabListModel {
        return copy(
            isNewPower = (energyType ?: 0) > 1,
            models = models?.map { commentTabModel ->
                commentTabModel?.copy(
                    serialId = serialId,
                    serialName = serialName
                )
            }
        )
    }
}
