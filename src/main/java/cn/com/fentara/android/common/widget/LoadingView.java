/*
 * Full-area loading cover with one line of text: show sets the text and makes it visible, hide
 * takes it out of layout.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

/**
 * 带文字提示的加载视图，就是一个有Text-Loading 的RelativeLayout
 */

public class LoadingView extends RelativeLayout {

    private final TextView infoTv;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_loading_view, this);

        // The message is shown in the inflated layout's tv_nickname view.
        infoTv = findViewById(R.id.tv_nickname);

        setBackgroundColor(getResources().getColor(com.pc.utils.R.color.white));

        // Being clickable makes it consume taps, so views underneath do not react while it is
        // shown.
        setClickable(true);
    }

    public void show(String info) {
        infoTv.setText(info);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
