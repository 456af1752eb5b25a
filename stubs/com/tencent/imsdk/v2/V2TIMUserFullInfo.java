// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2), which no registry serves: the members this app calls, written from its callers.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
}
