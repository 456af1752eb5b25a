/*
 * Package-private callback reporting a comment submission's success, or its failure code and
 * message.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

interface CommentSubmitListenner {
    void onSuccess();
    void onFail(int failCode, String msg);
}
