package cn.com.fentara.android.common.rongyun;

/**
 * Asks conversation lists to reload; targetId names the changed conversation, empty for all.
 */
public class RefreshConverEvent {

    private final String targetId;

    public RefreshConverEvent(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }
}
