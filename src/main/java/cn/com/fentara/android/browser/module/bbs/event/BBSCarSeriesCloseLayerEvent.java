/*
 * Holds no state: an instance carries nothing beyond its own type.
 */
package cn.com.fentara.android.browser.module.bbs.event;

public class BBSCarSeriesCloseLayerEvent {
    public BBSCarSeriesCloseLayerEvent(){
    }

}
