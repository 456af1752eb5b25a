/*
 * Holds the car series that RecommendCarSerialsAdapter posts on the default EventBus when a row is
 * selected in expanded mode.
 */
package cn.com.fentara.android.browser.module.home.recommend.serials;

public class SelectedEvent {

    private RecommendCarSerials.RecommendCarSerialBean bean;

    public RecommendCarSerials.RecommendCarSerialBean getBean() {
        return bean;
    }

    public void setBean(RecommendCarSerials.RecommendCarSerialBean bean) {
        this.bean = bean;
    }

    public SelectedEvent(RecommendCarSerials.RecommendCarSerialBean bean) {
        this.bean = bean;
    }
}
