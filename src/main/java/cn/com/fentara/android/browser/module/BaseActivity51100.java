/*
 * Base screen that builds a title bar from the base_activity_51100 layout. onCreate sets that
 * layout, stores the bar's views in fields and makes the left area trigger onBackPressed.
 * Subclasses fill the bar through the protected setters, which set the title, side texts, colours
 * and click listeners, and they reach the right image, right layout, centre image and favourite
 * image through protected fields. The text and listener setters skip empty text and null
 * listeners, so they never hide a view or clear its text.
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

public class BaseActivity51100 extends BaseFragmentActivity {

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
     * setContentView must come before initViews so that the lookups find the bar, and initViews
     * must come before initListener, which uses mBackLayout. Any setter called before
     * super.onCreate would act on null fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_51100);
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
     * Each lookup searches the layout set in onCreate. An id that the layout lacks leaves its
     * field null.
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
     * Text that StringUtils.isEmpty rejects changes nothing, so an earlier title and its
     * visibility stay as they were.
     */
    protected void setCenter(String title) {
        if (!StringUtils.isEmpty(title)) {
            mCenterTv.setVisibility(View.VISIBLE);
            mCenterTv.setText(title);
        }
    }

    /**
     * Like setCenter, but an overlong title is truncated at the front, so its end remains
     * readable. The truncation mode is applied only together with accepted text.
     */
    protected void setCenterEclipiseNot(String title) {
        if (!StringUtils.isEmpty(title)) {
            mCenterTv.setVisibility(View.VISIBLE);
            mCenterTv.setText(title);
            mCenterTv.setEllipsize(TextUtils.TruncateAt.START);
        }
    }

    /**
     * The label becomes visible only with accepted text. Empty input leaves an already shown label
     * on screen.
     */
    protected void setRightText(String rightString) {
        if (!StringUtils.isEmpty(rightString)) {
            mRightTv.setText(rightString);
            mRightTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No emptiness check applies here, and the argument is a colour value rather than a resource
     * id.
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
     * Null is skipped, so a listener that is already attached cannot be removed this way.
     */
    protected void setRightTextListener(View.OnClickListener listener) {
        if (listener != null) {
            mRightTv.setOnClickListener(listener);
        }
    }

    /**
     * Clicks are caught on the centre layout as a whole, not only on the title text.
     */
    protected void setCenterListener(View.OnClickListener listener) {
        if (listener != null) {
            mCenterLayout.setOnClickListener(listener);
        }
    }

    /**
     * Unlike the other setters, this one guards against a missing bar and then does nothing.
     */
    protected void setBackgroundColor(int color) {
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }
}
