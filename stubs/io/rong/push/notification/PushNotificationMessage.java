// Stand-in for the RongCloud push library (io.rong.push), which no registry serves: the members this app calls, written from its callers.
package io.rong.push.notification;

public class PushNotificationMessage {

    private String objectName;
    private String pushContent;

    public String getObjectName() {
        return objectName;
    }

    public String getPushContent() {
        return pushContent;
    }
}
