/*
 * Describes one theme record in which every field is nullable, so an instance can be built when
 * any value is absent; categoryName, themeTagTypes and relateClubs are typed Any?, so their shape
 * is not checked here.
 */
package cn.com.fentara.android.community.bean

data class ThemeApiModel(
    val id:Long?,
    val name: String?,
    val status: String?,
    val sortWeight: Int?,
    val showInList: Int?,
    val categoryId: Int?,
    val categoryName: Any?,
    val summary: String?,
    val remark: String?,
    val oid: Int?,
    val nickName: String?,
    val iconUrl: String?,
    val topUrl: String?,
    val contentNum: Int?,
    val pageView: Int?,
    val sumPageView: Int?,
    val sumPageViewStr: String?,
    val sysView: Int?,
    val showMark: Int?,
    val markName: String?,
    val markUrl: String?,
    val themeTagTypes: Any?,
    val relateClubs: Any?,
    val createAt: String?,
    val updateAt: String?,
    val activeAt: String?,
    val themeTagTypesIcon: String?
)
