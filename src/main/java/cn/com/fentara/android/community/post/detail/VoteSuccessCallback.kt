/*
 * A function object that asks the fragment's handler to post a comment each time it is invoked.
 */
package cn.com.fentara.android.community.post.detail

private class VoteSuccessCallback(
    private val fragment: PostDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.postDetailHandler.doCommentPost()
    }
}
