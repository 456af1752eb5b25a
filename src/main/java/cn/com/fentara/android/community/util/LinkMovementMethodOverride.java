/*
 * Touch listener that makes ClickableSpan links in a TextView respond to taps. It turns the touch
 * point into a character offset in the text layout and looks for a ClickableSpan at that offset.
 * It consumes presses and releases over a link and leaves every other touch to the view.
 */
package cn.com.fentara.android.community.util;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodOverride implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        // Plain text, with no spans, is left to the view by returning false.
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            int action = event.getAction();
            // Only press and release are handled; move and cancel fall through to false.
            if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Maps view coordinates to layout coordinates. For example, a tap at x = 50 with
                // 10 px of left padding and scrollX 20 becomes x = 60.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                // Picks the line under y, then the character offset nearest x on that line.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                // Returning true on both press and release keeps the view's own handling away from
                // a link; onClick fires only on release, on the first span found.
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
