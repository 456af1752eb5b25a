package cn.com.fentara.android.common.rongyun;

/**
 * Asks the open conversation to send a text; a phone number goes with it when the text hands the
 * user's number to the salesperson.
 */
public class ImSendEvent {

    private final String text;
    private final String phoneNumber;

    public ImSendEvent(String text) {
        this(text, null);
    }

    public ImSendEvent(String text, String phoneNumber) {
        this.text = text;
        this.phoneNumber = phoneNumber;
    }

    public String getText() {
        return text;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
