/*
 * Tracks which named sections of a web page have been in view and reports each one once.
 * exposureData supplies the sections as JSON. Each checkExposure call then compares every
 * section's vertical midpoint with the visible window and moves its statusMap entry from timing
 * (1) to reported (2). sendTask is called once a section has stayed in view for at least 500 ms.
 */
package cn.com.fentara.android.helper;

import android.text.TextUtils;

import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.Res;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5ExposureHelper {
    private List<H5ExposureBean> exposureData = new ArrayList<>();
    /**
     * Keyed by section name, so sections with the same name share one status. The map is never
     * cleared, so a reported name stays reported for the life of this helper, even after new data
     * arrives.
     */
    private Map<String, H5ExposureStatus> statusMap = new HashMap<>();
    /**
     * Visible height in pixels, fixed at construction as the screen height minus 135 dp.
     */
    private int contentShowHeight = Env.screenHeight - Res.dp2px(135.0F);
    private String pageName;

    public H5ExposureHelper(String pageName) {
        this.pageName = pageName;
    }

    public void exposureData(String jsonStr) {
        try {
            // If parsing fails, the exception is swallowed and the previous list is kept.
            exposureData = JsonUtil.fromJson(jsonStr, new TypeToken<ArrayList<H5ExposureBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测曝光
     */
    public void checkExposure(int scrollY, int statusH) {
        if (exposureData != null && !exposureData.isEmpty()) {
            // Example: scrollY 1000, statusH 60 and contentShowHeight 1800 give a window from 940
            // to 2740. topY is clamped so it never drops below 0.
            int topY = Math.max(0, scrollY - statusH);
            int bottomY = contentShowHeight - statusH + scrollY;

            for (H5ExposureBean item : exposureData) {
                String name = item.name;
                if (!TextUtils.isEmpty(name)) {
                    if (statusMap.containsKey(name) && statusMap.get(name).status == 2) {
                        continue;
                    }

                    // The midpoint is the dp sum converted to pixels and then halved. For example,
                    // 400 and 600 dp give dp2px(1000) / 2.
                    int itemCenterY = Res.dp2px(item.beginHeight + item.endHeight) / 2;
                    if (itemCenterY >= topY && itemCenterY <= bottomY) {
                        //位于曝光区域
                        if (!statusMap.containsKey(name)) {
                            statusMap.put(name, new H5ExposureStatus(1, System.currentTimeMillis()));
                        } else {
                            if (System.currentTimeMillis() - statusMap.get(name).startTime >= 500) {
                                statusMap.get(name).status = 2;
                                sendTask(name);
                            }
                        }
                    } else {
                        if (statusMap.containsKey(name) && statusMap.get(name).status == 1) {
                            // Leaving the window after at least 500 ms still counts as an
                            // exposure. Leaving sooner drops the entry, so timing starts again the
                            // next time the section enters the window.
                            if (System.currentTimeMillis() - statusMap.get(name).startTime >= 500) {
                                statusMap.get(name).status = 2;
                                sendTask(name);
                            } else {
                                statusMap.remove(name);
                            }
                        }
                    }
                }
            }
        }
    }

    private void sendTask(String name) {
        SensorsHelper.INSTANCE.trackPageElementExposure("", pageName, "", name);
    }

    public static class H5ExposureBean implements Serializable {
        public String name;
        public int beginHeight;
        public int endHeight;
    }

    public static class H5ExposureStatus implements Serializable {
        public int status; //1 开始计时 2 已曝光
        public long startTime;

        public H5ExposureStatus(int status, long startTime) {
            this.status = status;
            this.startTime = startTime;
        }
    }
}
