// Stand-in for the Sina Weibo SDK 2.x (com.weibo.sdk.android), which no registry serves: the members this app calls, written from its callers. No Weibo sign-in here: authorisation answers onCancel.
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {
}
