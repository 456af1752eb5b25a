/*
 * Header view for a pull-to-refresh list whose visible part is an inflated container that starts
 * at zero height and is grown or shrunk by the list through setVisiableHeight as the user drags.
 * setState switches the loading bar between visible, invisible and gone for the normal, ready,
 * refreshing and finish stages, and ignores repeated states. The two rotate animations are built
 * once in initView and kept in fields.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.privatenessagerefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.dalbelia.android.browser.R;

public class PrivateMessageRefreshListViewHeader extends LinearLayout {
    public Context context;

    private LinearLayout mContainer;
    private ProgressBar mProgressBar;

    /**
     * Starts at STATE_NORMAL, so a first call of setState(STATE_NORMAL) returns early and leaves
     * the bar as inflated.
     */
    private int mState = STATE_NORMAL;

    /**
     * Turns from 0 to -180 degrees about the view's centre and holds the end pose; mRotateDownAnim
     * turns back from -180 to 0.
     */
    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;

    /**
     * Length of each rotate animation in milliseconds.
     */
    private final int ROTATE_ANIM_DURATION = 180;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_FINISH = 3;


    public PrivateMessageRefreshListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public PrivateMessageRefreshListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Height 0 keeps the header hidden until the list sets a visible height.
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.app_private_message_listview_header, null);
        addView(mContainer, lp);

        // Bottom gravity keeps the content pinned to the lower edge, so it is revealed from the
        // bottom as the height grows.
        setGravity(Gravity.BOTTOM);
        mProgressBar = (ProgressBar) findViewById(R.id.private_message_loadingbar);
        //初始化Animation
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
    }

    /**
     * @param state
     * @Description: 设置下拉刷新的状态
     */
    public void setState(int state) {
        // A repeated state is ignored, so the visibility changes below only run on a real
        // transition.
        if (state == mState)
            return;

        // This sets a default for every state; the switch then overrides it for the four known
        // states, and an unknown value stays INVISIBLE.
        if (state == STATE_REFRESHING) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        // Net result: NORMAL, READY and REFRESHING leave the bar VISIBLE, and FINISH makes it GONE
        // so it takes no layout space.
        switch (state) {
            case STATE_NORMAL:
                mProgressBar.setVisibility(View.VISIBLE);
                if (mState == STATE_READY) {

                }
                if (mState == STATE_REFRESHING) {

                }
                break;
            case STATE_READY:
                if (mState != STATE_READY) {

                    mProgressBar.setVisibility(View.VISIBLE);

                }
                break;
            case STATE_REFRESHING:
                mProgressBar.setVisibility(View.VISIBLE);
                break;
            case STATE_FINISH:
                mProgressBar.setVisibility(View.GONE);
                break;
            default:
        }

        mState = state;
    }

    public void setVisiableHeight(int height) {
        // Negative heights, e.g. -30 from an upward drag, are clamped to 0.
        if (height < 0) {
            height = 0;
        }
        // The height is applied through the container's layout params, so it takes effect on the
        // next layout pass.
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    /**
     * @Description: 获取下拉刷新控件的高度
     */
    public int getVisiableHeight() {
        // Returns the laid-out height, which can lag a value just passed to setVisiableHeight
        // until layout runs.
        return mContainer.getHeight();
    }
}
