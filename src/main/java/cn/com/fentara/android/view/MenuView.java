/*
 * Bottom popup menu for an article with three font-size choices, a float-window toggle, collect,
 * report and cancel. Every action goes through the MenuClick callback, which also supplies the
 * current state: the font index, the article id and whether the article is collected. onCreate
 * binds the views, marks the current font size, attaches listeners, then sets the float and
 * collect labels. The float label comes from scanning ArticleFloatHelper's cache for the article
 * id. Action taps dismiss the menu before calling back; with no callback, the float, collect and
 * report taps do nothing.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.ArticleFloatBean;
import cn.com.fentara.android.helper.ArticleFloatHelper;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MenuView extends BottomPopupView {
    private MenuClick onMenuClick;
    private TextView mSmallFontTv;
    private TextView mMiddleFontTv;
    private TextView mBigFontTv;
    private TextView mFloatWindowTv;
    /**
     * True when the article's id is already in the float cache; it is computed in onCreate and
     * passed to articleFloatClick as the state before the tap.
     */
    private boolean hasFloat = false;
    private TextView mCollectTv;
    private TextView mReportTv;
    private TextView mCancelTv;

    public MenuView(@NonNull Context context, MenuClick menuClick) {
        super(context);
        onMenuClick = menuClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_view_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mSmallFontTv = (TextView) findViewById(R.id.tv_font_small);
        mMiddleFontTv = (TextView) findViewById(R.id.tv_font_middle);
        mBigFontTv = (TextView) findViewById(R.id.tv_font_big);
        // Without a callback there is no stored preference, so the middle size is shown as
        // selected.
        if (onMenuClick != null) {
            setFontSizeSelect(onMenuClick.getFontSelectIndex());
        } else {
            mMiddleFontTv.setSelected(true);
        }

        mFloatWindowTv = (TextView) findViewById(R.id.tv_menu_float);
        mCollectTv = (TextView) findViewById(R.id.tv_menu_collect);
        mReportTv = (TextView) findViewById(R.id.tv_menu_report);
        mCancelTv = (TextView) findViewById(R.id.tv_menu_cancel);

        // Font positions are 0 for small, 1 for middle and 2 for big, matching setFontSizeSelect
        // and the callback.
        mSmallFontTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            changeFontSize(0);
        });
        mMiddleFontTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            changeFontSize(1);
        });
        mBigFontTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            changeFontSize(2);
        });
        mCancelTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        mFloatWindowTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (onMenuClick != null) {
                // The menu is dismissed first and the callback runs afterwards, with hasFloat
                // still holding the state from when the menu was built.
                dismiss();
                onMenuClick.articleFloatClick(hasFloat);
            }
        });
        mCollectTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (onMenuClick != null) {
                dismiss();
                onMenuClick.changeCollectStatus();
            }
        });
        mReportTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (onMenuClick != null) {
                dismiss();
                onMenuClick.report();
            }
        });

        // TextUtils.equals handles null ids, so two nulls count as a match; the scan stops at the
        // first match.
        if (onMenuClick != null) {
            String articleIdWithType = onMenuClick.getArticleIdWithType();
            for (ArticleFloatBean item :
                    ArticleFloatHelper.getCache()) {
                if (TextUtils.equals(item.articleIdWithType, articleIdWithType)) {
                    hasFloat = true;
                    break;
                }
            }
            // The first label offers to remove the float window and the second offers to keep the
            // article in one for later.
            mFloatWindowTv.setText(hasFloat ? "取消浮窗" : "收至浮窗，稍后再看");
        }
        if (onMenuClick != null) {
            mCollectTv.setText(onMenuClick.hasCollect() ? "取消收藏" : "收藏");
        }

    }

    /**
     * The selection is updated, the callback is told, and then the menu closes; the close happens
     * even when there is no callback.
     */
    private void changeFontSize(int position) {
        setFontSizeSelect(position);
        if (onMenuClick != null) {
            onMenuClick.changeFontSize(position);
        }
        dismiss();
    }

    /**
     * Exactly one size is marked for positions 0 to 2; any other value leaves all three
     * unselected.
     */
    private void setFontSizeSelect(int position) {
        mSmallFontTv.setSelected(position == 0);
        mMiddleFontTv.setSelected(position == 1);
        mBigFontTv.setSelected(position == 2);
    }

    public interface MenuClick {

        String getArticleIdWithType();

        boolean hasCollect();

        /**
         * Expected to return 0, 1 or 2, the same positions used by changeFontSize.
         */
        int getFontSelectIndex();

        void changeFontSize(int position);

        void articleFloatClick(boolean hasFloat);

        void changeCollectStatus();

        void report();

    }
}
