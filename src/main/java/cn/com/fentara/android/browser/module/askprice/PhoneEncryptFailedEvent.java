package cn.com.fentara.android.browser.module.askprice;

/**
 * Posted on the EventBus when the phone number could not be encrypted, so no request was sent.
 * text is the message the subscribers toast.
 */
public class PhoneEncryptFailedEvent {

    private String text;

    public PhoneEncryptFailedEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
