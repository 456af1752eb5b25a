package cn.com.fentara.android.browser.module.home.bbs.event;

/**
 * Posted by the home pager when a channel page is selected; carries that channel's id.
 */
public class HomePageSelectEvent {

    private final String channelId;

    public HomePageSelectEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
