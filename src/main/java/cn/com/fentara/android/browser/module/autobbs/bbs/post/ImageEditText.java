package cn.com.fentara.android.browser.module.autobbs.bbs.post;

import android.content.Context;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Post content editor that holds inline images (smileys as ImageSpans over their text): the
 * delete key removes an image as a whole, not one character of its text at a time.
 */
public class ImageEditText extends AppCompatEditText {

    public ImageEditText(Context context) {
        super(context);
    }

    public ImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteImageBeforeCursor()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Removes the image that ends at the cursor; false when there is none. */
    private boolean deleteImageBeforeCursor() {
        Editable text = getText();
        int start = getSelectionStart();
        if (text == null || start <= 0 || start != getSelectionEnd()) {
            return false;
        }
        ImageSpan[] spans = text.getSpans(start - 1, start, ImageSpan.class);
        for (ImageSpan span : spans) {
            if (text.getSpanEnd(span) == start) {
                int spanStart = text.getSpanStart(span);
                text.removeSpan(span);
                text.delete(spanStart, start);
                return true;
            }
        }
        return false;
    }
}
