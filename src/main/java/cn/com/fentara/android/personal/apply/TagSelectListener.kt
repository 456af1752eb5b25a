/*
 * Adapts a function-typed tag callback so that each tag click goes to the activity's select
 * handler.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.personal.apply.data.ApplyTag

private class TagSelectListener(
    private val activity: ApplyTalentActivity,
) : (ApplyTag) -> Unit {
    override fun invoke(tag: ApplyTag) = activity.handleTagSelectOrNot(tag)
}
