/*
 * Maps a nullable tag to ApplyTag, returning null without id or non-blank name.
 */
package cn.com.fentara.android.personal.apply.data

fun ApplyInfoApiModel.TagVO?.asApplyTag(): ApplyTag? {
    return this?.takeIf { it.tagId != null && !it.tagName.isNullOrBlank() }?.run {
        ApplyTag(
            tagId!!,
            tagName!!
        )
    }
}
