// Stand-in for the Tencent QQ open SDK (com.tencent.tauth, com.tencent.connect), which no registry serves: the members this app calls, written from its callers. No QQ sign-in or share here: every login and share answers onCancel.
package com.tencent.tauth;

public class UiError {
}
