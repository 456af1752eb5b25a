/*
 * Models one entry of a share or action menu as an icon resource, an integer type code and a
 * label. The allowed codes are int constants on the nested ShareTarget annotation, which marks int
 * parameters. With CLASS retention, that annotation cannot be read through runtime reflection.
 * getShareTargetName maps a code to a separate descriptive text, independent of the label stored
 * in each instance.
 */
package cn.com.fentara.android.community.share.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享类型bean
 */
public class ShareTargetBean {

    /**
     * Drawable resource id, which ShareAdapter resolves through Res.getDrawable.
     */
    public int iconResId;
    /**
     * Expected to be one of the ShareTarget constants; the annotation documents this, but plain
     * Java accepts any int.
     */
    public int shareTarget;
    public String targetName;


    /**
     * The fields are stored as given, with no null or range check.
     */
    public ShareTargetBean(int iconResId, @ShareTarget int shareTarget, String targetName) {
        this.iconResId = iconResId;
        this.shareTarget = shareTarget;
        this.targetName = targetName;
    }

    /**
     * 获取不同分享类型对于描述
     *
     * @param shareTarget 其中一种分享类型
     * @return 描述
     */
    public static String getShareTargetName(@ShareTarget int shareTarget) {
        String targetName;
        // Codes listed on the same case share one text.
        switch (shareTarget) {
            case ShareTargetBean.ShareTarget.TYPE_FRIEND:
                targetName = "微信好友";
                break;
            case ShareTargetBean.ShareTarget.TYPE_CIRCLE:
                targetName = "朋友圈";
                break;
            case ShareTargetBean.ShareTarget.TYPE_QQ:
                targetName = "QQ好友";
                break;
            case ShareTargetBean.ShareTarget.TYPE_ZONE:
                targetName = "QQ空间";
                break;
            case ShareTargetBean.ShareTarget.TYPE_WEI_BO:
                targetName = "新浪微博";
                break;
            case ShareTargetBean.ShareTarget.TYPE_COPY:
                targetName = "复制连接";
                break;
            // TYPE_PIC and TYPE_SAVE_PIC fall through to the same text.
            case ShareTargetBean.ShareTarget.TYPE_PIC:
            case ShareTargetBean.ShareTarget.TYPE_SAVE_PIC:
                targetName = "制作卡片";
                break;
            // Codes with no case, such as TYPE_MORE or TYPE_REPORT, yield an empty string, never
            // null.
            default:
                targetName = "";
        }
        return targetName;
    }

    /**
     * 分享类型
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ShareTarget {

        /**
         * 微信好友
         */
        int TYPE_FRIEND = 0x01;

        /**
         * 微信朋友圈
         */
        int TYPE_CIRCLE = 0x02;

        /**
         * QQ好友
         */
        int TYPE_QQ = 0x03;

        /**
         * QQ空间
         */
        int TYPE_ZONE = 0x04;

        /**
         * 微博
         */
        int TYPE_WEI_BO = 0x05;

        /**
         * Copy
         */
        int TYPE_COPY = 0x08;

        /**
         * 转发
         */
        int TYPE_FORWARD = 0x09;

        /**
         * 举报
         */
        int TYPE_REPORT = 0x0a;

        /**
         * 删除
         */
        int TYPE_DELETE = 0x0b;

        /**
         * 更多
         */
        int TYPE_MORE = 0x0c;

        /**
         * 分享海报
         */
        int TYPE_PIC = 0x0d;

        /**
         * 保存图片海报
         */
        int TYPE_SAVE_PIC = 0x0e;

        /**
         * 质量调整
         */
        int TYPE_CHANGE_QUALITY = 0x0f;

        /**
         * 打回修改
         */
        int TYPE_REJECT = 0x10;

        /**
         * 运营删除
         */
        int TYPE_ADMIN_DELETE = 0x11;
        /**
         * 修改话题
         */
        int TYPE_EDIT_TOPICS = 0x12;
    }
}
