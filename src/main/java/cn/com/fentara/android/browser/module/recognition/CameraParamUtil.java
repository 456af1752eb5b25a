/*
 * Stateless helpers reached through a lazily created singleton. getPictureSize chooses a picture
 * size by minimum width and aspect ratio, with the largest size as fallback. The two support
 * checks treat a null list as unsupported.
 */
package cn.com.fentara.android.browser.module.recognition;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks camera parameters from what the device supports.
 */
public class CameraParamUtil {

    private static CameraParamUtil instance;

    private CameraParamUtil() {
    }

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized CameraParamUtil getInstance() {
        if (instance == null) {
            instance = new CameraParamUtil();
        }
        return instance;
    }

    /**
     * The smallest supported size whose width is at least minWidth and, when rate is above 0,
     * whose width/height ratio is within 0.05 of rate; the largest size when none qualifies.
     */
    public Camera.Size getPictureSize(List<Camera.Size> sizes, int minWidth, float rate) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // A copy is sorted, leaving the caller's list order untouched. The order is by width, then
        // height, ascending, so the first match is the smallest that qualifies.
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return a.width == b.width ? a.height - b.height : a.width - b.width;
            }
        });
        for (Camera.Size s : sorted) {
            // Example: sizes 640x480, 1280x720 and 1920x1080, minWidth 1000, rate 1.778. 1280x720
            // gives 1.778 and is returned. With rate 1.333, no size at least 1000 wide matches, so
            // the fallback below returns 1920x1080.
            if (s.width >= minWidth && (rate <= 0 || equalRate(s, rate))) {
                return s;
            }
        }
        // Fallback: widest size, and the tallest among equal widths.
        return sorted.get(sorted.size() - 1);
    }

    private boolean equalRate(Camera.Size s, float rate) {
        // Prevents division by zero; a zero-height size never matches a ratio.
        if (s.height == 0) {
            return false;
        }
        float r = (float) s.width / (float) s.height;
        return Math.abs(r - rate) <= 0.05f;
    }

    public boolean isSupportedFocusMode(List<String> focusList, String focusMode) {
        return focusList != null && focusList.contains(focusMode);
    }

    /**
     * Despite the parameter name, any format constant can be checked.
     */
    public boolean isSupportedPictureFormats(List<Integer> supportedPictureFormats, int jpeg) {
        return supportedPictureFormats != null && supportedPictureFormats.contains(jpeg);
    }
}
