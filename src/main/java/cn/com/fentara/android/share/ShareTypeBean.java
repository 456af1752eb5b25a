/*
 * Describes one share target by icon resource, label and ShareType code; the code is what callers
 * act on. trackTypeMap keys a second set of labels by code and has entries only for codes 1 to 5.
 */
package cn.com.fentara.android.share;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class ShareTypeBean implements Serializable {
    public static final Map<Integer, String> trackTypeMap = new HashMap<Integer, String>() {{
        put(ShareTypeBean.ShareType.TYPE_FRIEND, "微信好友");
        put(ShareTypeBean.ShareType.TYPE_CIRCLE, "微信朋友圈");
        put(ShareTypeBean.ShareType.TYPE_QQ, "QQ好友");
        put(ShareTypeBean.ShareType.TYPE_ZONE, "QQ空间");
        put(ShareTypeBean.ShareType.TYPE_WEI_BO, "新浪微博");
    }};

    public int iconId;
    public String tips;
    public int shareType;

    public ShareTypeBean(int iconId, String tips, int type) {
        this.iconId = iconId;
        this.tips = tips;
        this.shareType = type;

    }

    /**
     * Class retention keeps the annotation in the class file but not at runtime. Its int constants
     * are used directly as the codes.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ShareType {
        int TYPE_FRIEND = 1;//微信好友
        int TYPE_CIRCLE = 2;//微信朋友圈
        int TYPE_QQ = 3;//QQ好友
        int TYPE_ZONE = 4;//QQ空间
        int TYPE_WEI_BO = 5;//微博
        int TYPE_CARD = 6;//分享卡片
        int TYPE_LARGE_PICTURE = 7;
        int TYPE_COPY = 8;
    }
}
