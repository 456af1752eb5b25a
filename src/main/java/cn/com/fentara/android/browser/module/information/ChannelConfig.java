package cn.com.fentara.android.browser.module.information;

/**
 *
 * @describe: 频道配置相关
 */
public class ChannelConfig {
    /**
     * 频道保存信息
     */
    public static final String SHF_NAME = "channel";

    /**
     * 图片点击状态
     */
    public static final String IMAGE_CLICK_STATE = "image";

    /**
     * 视频点击状态
     */
    public static final String VIDIO_CLICK_STATE = "video";
}
