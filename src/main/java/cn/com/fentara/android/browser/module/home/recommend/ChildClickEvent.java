package cn.com.fentara.android.browser.module.home.recommend;

/**
 * Posted by a horizontal list inside a feed card after one of its items was tapped; type names the
 * list (each adapter's CHILD_CLICK_EVENT_TYPE) so that only its own card reacts.
 */
public class ChildClickEvent {

    private final String type;

    public ChildClickEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
