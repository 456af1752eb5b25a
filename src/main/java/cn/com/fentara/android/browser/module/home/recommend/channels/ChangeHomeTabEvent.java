package cn.com.fentara.android.browser.module.home.recommend.channels;

/**
 * Asks the home pager to switch to the channel with this id.
 */
public class ChangeHomeTabEvent {

    private final String channelId;

    public ChangeHomeTabEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
