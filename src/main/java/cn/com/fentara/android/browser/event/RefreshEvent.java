package cn.com.fentara.android.browser.event;

/**
 * Asks open web pages to load another URL (posted by CarModelWebViewActivity when a link is to be
 * shown in the page already open).
 */
public class RefreshEvent {

    private final String url;

    public RefreshEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
