/*
 * Builds Aliyun player data sources, either from a video id with STS credentials taken from the
 * shared StsInfoManager, or from a plain URL.
 */
package cn.com.fendevio.tcloud.utils;

import android.text.TextUtils;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.sts.StsInfoManager;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public class AliVideoUtils {

    /**
     * Uses SD quality and an empty title, so the title setter below is skipped.
     */
    public static VidSts getVidSts(String vid) {
        return getVidSts(vid, "", QUALITY.SD.getValue());
    }

    public static VidSts getVidSts(String vid, String title, String quality) {
        StsTokenInfo stsToken = StsInfoManager.getInstance().getStsToken();
        VidSts vidSts = new VidSts();
        // With no cached STS token, the credentials, quality and region stay unset, and the source
        // carries only the vid and any title.
        if (stsToken != null) {
            vidSts.setAccessKeyId(stsToken.getAccessKeyId());
            vidSts.setAccessKeySecret(stsToken.getAccessKeySecret());
            vidSts.setSecurityToken(stsToken.getSecurityToken());
            vidSts.setQuality(quality, false);
            vidSts.setRegion(LittleVideoParamConfig.Player.REGION);
        }
        vidSts.setVid(vid);
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves the title
        // unset.
        if (!TextUtils.isEmpty(title)) {
            vidSts.setTitle(title);
        }
        return vidSts;
    }

    public static UrlSource getUrlSource(String url) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        return urlSource;
    }

    public enum QUALITY {
        SD("SD"), HD("HD"), OD("OD");

        private String value;

        QUALITY(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
