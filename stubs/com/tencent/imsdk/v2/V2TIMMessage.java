// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2), which no registry serves: the members this app calls, written from its callers.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    String msgID;
    String groupID;
    /** Kept by the manager: who sent it, its custom data and when (seconds). */
    String sender;
    byte[] customData;
    long timestamp;

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }
}
