/*
 * Chooses the video publish URL prefix for one of six environment codes, covering two product
 * lines with a release, test and dev code each. The static block runs once, when the class is
 * first loaded, and reads env at that moment. Assigning env afterwards therefore leaves
 * VIDEO_PREFIX unchanged.
 */
package com.aliyun.svideo.base.pc.url;

public class AliUrlBase {

    public static String VIDEO_PREFIX; // 发表视频地址
    public static String MROBOT_PREFIX;
    public static final int RELEASE_POCKET = 1;
    public static final int TEST_POCKET = 2;   // 测试环境
    public static final int DEV_POCKET = 3;    // 开发环境

    public static final int RELEASE_DALBELIA = 4;
    public static final int TEST_DALBELIA = 5;   // 测试环境
    public static final int DEV_DALBELIA = 6;    // 开发环境

    /**
     * With this default the switch takes the TEST_DALBELIA case. A value outside 1 to 6 matches no
     * case and leaves VIDEO_PREFIX null.
     */
    public static int env = TEST_DALBELIA;

    public static String sessionKey = "cookieSessionId"; // sessionKey

    static {
        // Test and dev codes within each product line map to the same prefix, so only release
        // against non-release changes the result.
        switch (AliUrlBase.env) {
            case RELEASE_POCKET:
                VIDEO_PREFIX = "https://qdvideo.example";
                break;
            case TEST_POCKET:
                VIDEO_PREFIX = "https://t-qdvideo.example";
                break;
            case DEV_POCKET:
                VIDEO_PREFIX = "https://t-qdvideo.example";
                break;
            case RELEASE_DALBELIA:
                VIDEO_PREFIX = "https://mrobot.example/xsp/s/auto/info/nocache";
                break;
            case TEST_DALBELIA:
                VIDEO_PREFIX = "https://t-mrobot.example/xsp/s/auto/info/nocache";
                break;
            case DEV_DALBELIA:
                VIDEO_PREFIX = "https://t-mrobot.example/xsp/s/auto/info/nocache";
                break;
        }
    }

}
