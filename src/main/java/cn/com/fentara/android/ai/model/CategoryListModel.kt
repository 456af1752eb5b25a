/*
 * Serializable holder of two nullable lists: question categories and use scenes.
 */
package cn.com.fentara.android.ai.model

import java.io.Serializable

data class CategoryListModel(
        val questionVOList: List<CategoryModel>?,
        val sceneVOList: List<UseSceneModel>?
):Serializable{

}
