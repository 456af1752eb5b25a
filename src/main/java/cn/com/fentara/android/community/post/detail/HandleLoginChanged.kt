/*
 * Forwards a login state change to the fragment's postDetailHandler unchanged.
 */
package cn.com.fentara.android.community.post.detail

internal suspend fun PostDetailVideoFragment.handleLoginChanged(isLogin: Boolean) {
    postDetailHandler.handleLogin(isLogin)
}
