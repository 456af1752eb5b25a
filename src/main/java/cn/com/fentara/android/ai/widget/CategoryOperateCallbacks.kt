/*
 * Lets the category list pass taps on questions without an app URL to its host.
 */
package cn.com.fentara.android.ai.widget

import cn.com.fentara.android.ai.model.CategoryModel

interface CategoryOperateCallbacks {

    /**
     * 问题点击回调
     */
    fun onQuestionClick(question: CategoryModel.QuestionModel)

}
