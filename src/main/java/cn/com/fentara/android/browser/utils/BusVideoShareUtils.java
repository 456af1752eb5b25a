package cn.com.fentara.android.browser.utils;

import android.os.Bundle;

import cn.com.fentara.android.browser.model.VideoShareModel;
import cn.com.fentara.android.common.config.BusProvider;

import java.io.Serializable;

/**
 * BusVideoShareUtils
 * 
 */

public class BusVideoShareUtils {

    /**
     * Posts two separate bundles in this order: first the content, then the video flag with type
     * 2. A null model posts nothing.
     */
    public static void sendVideoShare(VideoShareModel shareModel) {
        if (shareModel != null) {
            Bundle bundleIsVideo = new Bundle();
            bundleIsVideo.putBoolean("isSetVideoContent", true);
            bundleIsVideo.putSerializable("shareContent", shareModel);
            BusProvider.getEventBusInstance().post(bundleIsVideo);

            Bundle bundleVideoType = new Bundle();
            bundleVideoType.putBoolean("isVideo", true);
            bundleVideoType.putInt("videoType", 2);
            BusProvider.getEventBusInstance().post(bundleVideoType);
        }
    }

    /**
     * Reads the "shareContent" key written by sendVideoShare. Returns null when the bundle is null
     * or the value is of another type.
     */
    public static VideoShareModel getShareVideoModel(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Serializable contentVideo = savedInstanceState.getSerializable("shareContent");
            if (contentVideo != null && contentVideo instanceof VideoShareModel) {
                return (VideoShareModel) contentVideo;
            }
        }

        return null;
    }
}
