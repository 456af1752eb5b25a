/*
 * Text field that reports each paste chosen from its context menu to an optional callback and can
 * refuse the paste itself through a flag; every other menu action goes straight to the base
 * EditText.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BBSEditText extends EditText {

    public interface IClipCallback {
        void onPaste();
    }

    public BBSEditText(Context context) {
        super(context);
    }

    public BBSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBSEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean canPaste = true;
    private IClipCallback mIClipCallback;

    public void setCanPaste(boolean canPaste) {
        this.canPaste = canPaste;
    }

    public boolean isCanPaste() {
        return canPaste;
    }

    public void setIClipCallback(IClipCallback mIClipCallback) {
        this.mIClipCallback = mIClipCallback;
    }

    /**
     * The callback fires before the flag is checked, so it also hears about pastes that are
     * blocked; returning true marks the paste as handled without inserting the clipboard text.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.paste:
                if (mIClipCallback != null) mIClipCallback.onPaste();
                if (!canPaste) return true;
                break;
            default:
                break;
        }
        return super.onTextContextMenuItem(id);
    }
}
