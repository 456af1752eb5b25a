/*
 * Base screen that supplies a shared title bar. onCreate installs the base_activity layout, looks
 * up the bar's views into fields and makes the left area call onBackPressed. Subclasses then call
 * the protected setters to fill in the title, left and right texts, attach click listeners or
 * recolour the bar, and they can reach the right image, right layout, centre image and favourite
 * image fields directly. The text and listener setters act only on non-empty text or non-null
 * listeners, so they can show views but never hide them or clear their text.
 */
package cn.com.fentara.android.browser.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.browser.utils.StringUtils;

public class BaseActivity extends BaseFragmentActivity {

    protected RelativeLayout titleBar;

    private TextView mCenterTv;

    private TextView mBackTv;

    protected TextView mRightTv;

    private FrameLayout mBackLayout;

    private RelativeLayout mCenterLayout;

    protected LinearLayout mRightLayout;

    protected ImageView mCenterIv;

    protected ImageView mRightIv;

    protected ScaleAnimationImageView mCollectIv;

    /**
     * Order matters: setContentView must run before initViews so that findViewById can see the
     * bar, and initViews must run before initListener, which dereferences mBackLayout. Subclasses
     * must call super.onCreate before using any setter, because the view fields are null until
     * then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        initViews();
        initListener();
    }

    private void initListener() {
        mBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Each id is looked up in the layout set in onCreate. If an id is missing, findViewById
     * returns null and that field stays null.
     */
    private void initViews() {
        mCenterTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        mBackTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        mRightIv = (ImageView) findViewById(R.id.app_top_banner_right_image);
        mBackLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        mCenterLayout = (RelativeLayout) findViewById(R.id.app_top_banner_centre_layout);
        mCenterIv = (ImageView) findViewById(R.id.app_top_banner_centre_image);
        mRightLayout = (LinearLayout) findViewById(R.id.app_top_banner_right_layout);
        mRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
        mCollectIv = (ScaleAnimationImageView) findViewById(R.id.app_top_banner_favorit_image);
        titleBar = (RelativeLayout) findViewById(R.id.app_top_banner_content);
    }

    /**
     * Titles rejected by StringUtils.isEmpty are ignored, which leaves the previous title and
     * visibility unchanged.
     */
    protected void setCenter(String title) {
        if (!StringUtils.isEmpty(title)) {
            mCenterTv.setVisibility(View.VISIBLE);
            mCenterTv.setText(title);
        }
    }

    /**
     * Works like setCenter, but a title too long for the bar is cut at its start, so the end of
     * the text stays visible. The ellipsize mode is set only when the title is accepted.
     */
    protected void setCenterEclipiseNot(String title) {
        if (!StringUtils.isEmpty(title)) {
            mCenterTv.setVisibility(View.VISIBLE);
            mCenterTv.setText(title);
            mCenterTv.setEllipsize(TextUtils.TruncateAt.START);
        }
    }

    /**
     * The label is shown only when text is accepted. Passing empty text does not hide a label that
     * is already showing.
     */
    protected void setRightText(String rightString) {
        if (!StringUtils.isEmpty(rightString)) {
            mRightTv.setText(rightString);
            mRightTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies unconditionally, unlike the text setters. The argument is a colour value, not a
     * resource id.
     */
    protected void setRightTextColor(int color) {
        mRightTv.setTextColor(color);
    }

    protected void setLeftText(String back) {
        if (!StringUtils.isEmpty(back)) {
            mBackTv.setVisibility(View.VISIBLE);
            mBackTv.setText(back);
        }
    }

    /**
     * A null listener is ignored, so this method cannot remove a listener that is already
     * attached.
     */
    protected void setRightTextListener(View.OnClickListener listener) {
        if (listener != null) {
            mRightTv.setOnClickListener(listener);
        }
    }

    /**
     * The listener is attached to the whole centre layout rather than to the title text view.
     */
    protected void setCenterListener(View.OnClickListener listener) {
        if (listener != null) {
            mCenterLayout.setOnClickListener(listener);
        }
    }

    /**
     * This is the only setter that checks its view for null, so it does nothing if the bar was not
     * found.
     */
    protected void setBackgroundColor(int color) {
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }
}
