package cn.com.fentara.android.bbs.browser.utils;

import java.util.Map;

import cn.com.pc.framwork.module.http.RequestCallBackHandler;

/**
 * The name newer forum screens use for {@link InformationToBBS_BussinessEntranceUtils}.
 */
public class InformationToBBSBusinessEntranceUtils extends InformationToBBS_BussinessEntranceUtils {

    /**
     * The form newer callers use: the user id travels in bodyMap, so none is passed separately.
     */
    public static void requestBusinessRedInfo(Map<String, String> headers, Map<String, String> bodyMap,
                                              RequestCallBackHandler loadListener) {
        requestBusinessRedInfo(headers, bodyMap, null, loadListener);
    }
}
