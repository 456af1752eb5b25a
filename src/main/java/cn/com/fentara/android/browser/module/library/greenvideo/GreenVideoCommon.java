/*
 * Process-wide static holder for a green video list, its tab id and a position, shared by
 * whichever code sets and reads them. The values stay null or 0 until a setter runs. setVideoList
 * keeps the caller's list object itself, so later changes to that list show through getVideoList.
 */
package cn.com.fentara.android.browser.module.library.greenvideo;

import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;

import java.util.List;

public class GreenVideoCommon {
    private static List<CarGreenBookVideoItem> videoList;
    private static String tabId;
    private static int position;

    public static List<CarGreenBookVideoItem> getVideoList() {
        return videoList;
    }

    public static String getTabId() {
        return tabId;
    }

    public static void setTabId(String id) {
        tabId = id;
    }

    public static void setVideoList(List<CarGreenBookVideoItem> list) {
        videoList = list;
    }

    public static int getPosition() {
        return position;
    }

    public static void setPosition(int index) {
        position = index;
    }
}
