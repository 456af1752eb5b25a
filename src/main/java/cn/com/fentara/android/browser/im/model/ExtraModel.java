/*
 * Payload attached to chat messages: a message type, the sender's user type, and optional link,
 * activity, image and push-text fields. The nested subclasses preset the user type. The static
 * checks classify a user-type string.
 */
package cn.com.fentara.android.browser.im.model;

import android.text.TextUtils;

/**
 * extra对象
 */
public class ExtraModel {
    public static final String Type_Text = "text";
    public static final String Type_Image = "image";
    public static final String Type_Activity = "activity";
    public String url;
    public String type;
    public String activityName;
    public int imageWidth;
    public int imageHeight;
    public String imageUrl;
    public String pushText;
    public String userType;

    public ExtraModel(String userType) {
        this.userType = userType;
    }

    public static class official extends ExtraModel {
        public official(String type) {
            super("official");
            this.type = type;
        }
    }

    public static class Common extends ExtraModel {
        public Common(String type) {
            super("common");
            this.type = type;
        }
    }

    /**
     * Gives the same result as isOfficial.
     */
    public static boolean official(String userType) {
        return TextUtils.equals("official", userType);
    }

    public static boolean isCommon(String userType) {
        return TextUtils.equals("common", userType);
    }

    /**
     * A null or empty user type counts as sales.
     */
    public static boolean isSales(String userType) {
        return TextUtils.isEmpty(userType) || TextUtils.equals("sales", userType);
    }

    public static boolean isOfficial(String userType) {
        return TextUtils.equals("official", userType);
    }

    /**
     * True for null, "", "common", "sales" and "official"; false for any other string.
     */
    public static boolean isSupportUserType(String userType) {
        return isCommon(userType) || isSales(userType) || isOfficial(userType);
    }
}
