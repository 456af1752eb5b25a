package cn.com.fentara.android.browser.module.autobbs.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

/**
 * Error state of a forum list page: {@link #showException(Throwable)} hides the content view and
 * shows a message in the page's container (a "tap to retry" line); a tap hides it again and calls
 * {@link #reloadCurPage()}.
 */
public abstract class HandlerExceptionView {

    private final Context context;
    private final View rootView;
    private final View contentView;
    private TextView exceptionView;

    /**
     * @param rootView    the page's container, where the message is shown
     * @param contentView the view replaced by the message (the list)
     */
    public HandlerExceptionView(Context context, View rootView, View contentView) {
        this.context = context;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    /** Loads the current page again (after a tap on the message). */
    protected abstract void reloadCurPage();

    public void showException(Throwable throwable) {
        TextView view = ensureView();
        if (view == null) {
            return;
        }
        boolean network = throwable == null || throwable instanceof IOException;
        view.setText(network ? "网络异常，点击重试" : "加载失败，点击重试");
        view.setVisibility(View.VISIBLE);
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    public void hideException() {
        if (exceptionView != null) {
            exceptionView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private TextView ensureView() {
        if (exceptionView != null) {
            return exceptionView;
        }
        ViewGroup container = rootView instanceof ViewGroup ? (ViewGroup) rootView
                : rootView != null && rootView.getParent() instanceof ViewGroup ? (ViewGroup) rootView.getParent() : null;
        if (container == null) {
            return null;
        }
        exceptionView = new TextView(context);
        exceptionView.setGravity(Gravity.CENTER);
        exceptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        exceptionView.setTextColor(Color.parseColor("#999999"));
        exceptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideException();
                reloadCurPage();
            }
        });
        container.addView(exceptionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return exceptionView;
    }
}
