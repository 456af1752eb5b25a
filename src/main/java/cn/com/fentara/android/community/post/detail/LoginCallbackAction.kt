/*
 * Passes a login result to the fragment's postDetailHandler; run suspends, so it must be called
 * from a coroutine.
 */
package cn.com.fentara.android.community.post.detail

internal class LoginCallbackAction(
    private val fragment: PostDetailFragment,
    private val isLogin: Boolean
) {
    suspend fun run() {
        val handler = fragment.postDetailHandler
        handler.handleLogin(isLogin)
    }
}
