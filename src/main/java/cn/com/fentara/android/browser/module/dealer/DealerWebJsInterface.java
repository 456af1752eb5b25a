/*
 * Callback that page script reaches through the small_video_obj bridge, passing the video list as
 * JSON.
 */
package cn.com.fentara.android.browser.module.dealer;

public interface DealerWebJsInterface {
     void smallVideoItemClick(String message);
}
