/*
 * Shows one topic card with a title, a talk count and a two-line comment ticker that cycles
 * through the topic's comments. bindData copies the comments into mComments, fills both TextViews
 * and starts mCommentScrollRunnable on a main-looper Handler. Each run slides one TextView up and
 * out while the other slides in, then reposts itself. setCommentData writes the comment text first
 * and later puts a round avatar icon into its leading space once Glide delivers it. The window
 * attach and detach callbacks stop or restart the ticker. changeBottomLayout lets the parent
 * choose whether the content block is pinned to the bottom edge.
 */
package cn.com.fentara.android.community.square.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.com.dalbelia.android.browser.databinding.ViewCommunityTodayTopicBinding;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.square.bean.CommunityTodayTalkBean;
import cn.com.fentara.android.community.topic.TodayTalkListActivity;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.util.IconImageSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CommunityTodayTopicView extends ConstraintLayout {

    private static final String TAG = "CommunityTodayTopicView";

    private ViewCommunityTodayTopicBinding mBinding;

    public CommunityTodayTopicView(Context context) {
        this(context, null);
    }

    public CommunityTodayTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityTodayTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityTodayTopicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = ViewCommunityTodayTopicBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Copy of the bound topic's comments; the scroll runnable indexes into it, so it is only
     * replaced after pending callbacks are removed.
     */
    private final List<CommunityTodayTalkBean.CommentsDTO> mComments = new ArrayList<>();
    /**
     * Bound to the main looper so the runnable's view updates and animations run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the comment shown before the next scroll; it always stays within 0 to
     * mComments.size() - 1 and wraps back to 0.
     */
    private int mCurCommentIndex = 0;
    /**
     * Does nothing for null data. Otherwise it resets the ticker, fills the title, comments and
     * count, and sets the click handlers again on each call.
     */
    public void bindData(CommunityTodayTalkBean data) {
        if (data == null)
            return;
        mBinding.todayTopicTitleTv.setText(data.name);
        mComments.clear();
        // Cancels any scroll still queued from an earlier binding, so the runnable never reads the
        // list while it is being replaced.
        mHandler.removeCallbacksAndMessages(null);
        if (data.comments != null && data.comments.size() > 0) {
            mComments.addAll(data.comments);
            mCurCommentIndex = 0;
            setCommentData(mBinding.todayTopicCommentTv, mComments.get(mCurCommentIndex));
            // The second TextView is loaded with the next comment ahead of time; the ticker only
            // runs when there are at least two comments.
            if (mComments.size() > 1) {
                setCommentData(mBinding.todayTopicComment2Tv, mComments.get(mCurCommentIndex+1));
                mHandler.postDelayed(mCommentScrollRunnable, 2000);
            }
        } else {
            // With no comments, both lines show the same fixed prompt text and no scrolling is
            // scheduled.
            mBinding.todayTopicCommentTv.setText("今日热议内容来袭，快来参与讨论吧～");
            mBinding.todayTopicComment2Tv.setText("今日热议内容来袭，快来参与讨论吧～");
        }
        mBinding.todayTopicNumTv.setText(data.talkCount);
        // The whole card and the discuss view open data.appUrl and send the two tracking calls.
        // The cast requires the view's context to be an Activity.
        OnClickListener onClickListener = v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppUriJumpUtils.dispatchByUrl((Activity) getContext(), null, data.appUrl, 0, "广场页-今日议题");
            CommunitySensorHelper.squareElementClick("动态", String.valueOf(data.id), 0, "今日议题-议题卡片");
            CommonRepository.configPositionClick(data.positionId, null);
        };
        setOnClickListener(onClickListener);
        mBinding.todayTopicDiscussSl.setOnClickListener(onClickListener);
        // The header icon, arrow and top strip share a handler that opens the today-talk list
        // screen instead.
        OnClickListener onTopClickListener = v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            TodayTalkListActivity.start(v.getContext(), "广场-今日热议");
        };
        mBinding.todayTopicIv.setOnClickListener(onTopClickListener);
        mBinding.todayTopicArrowIv.setOnClickListener(onTopClickListener);
        mBinding.topClickView.setOnClickListener(onTopClickListener);
    }

    /**
     * Shows the comment at once with two leading spaces, then loads the avatar asynchronously.
     * When it arrives, the text is rebuilt with the icon over the first space. Load errors thrown
     * here are only printed.
     */
    private void setCommentData(TextView textView, CommunityTodayTalkBean.CommentsDTO dto) {
        String avatar = dto.avatar;
        String content = "  " + StringUtils.fromHtml(dto.comment);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        textView.setText(builder);
        // The tag records the avatar URL last requested for this TextView, so the callback can
        // tell whether its result is still current.
        textView.setTag(avatar);
        try {
            Glide.with(CommunityTodayTopicView.this)
                    .load(avatar)
                    .apply(new RequestOptions()
                            .transform(new CircleCrop())
                            .placeholder(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                            .error(cn.com.fentara.video.R.drawable.bbs_comment_face_default))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // the TextView may have been rebound to another comment meanwhile
                            String curSrc = (String) textView.getTag();
                            if (TextUtils.equals(curSrc, avatar)) {
                                SpannableStringBuilder thisBuilder = new SpannableStringBuilder(content);
                                // The icon is drawn as a 12dp square, for example 36 px at density
                                // 3.
                                resource.setBounds(0, 0, Res.dp2px(12), Res.dp2px(12));
                                // The span covers only index 0, the first of the two padding
                                // spaces, so the comment text is never overlapped.
                                thisBuilder.setSpan(new IconImageSpan(resource),
                                        0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                textView.setText(thisBuilder);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parity picks which TextView is leaving. With two comments: index 0 is even, so the top line
     * shows c0 and slides out while the bottom shows c1 and slides in, and the index becomes 1.
     * Index 1 is odd, so the bottom keeps c1 and leaves while the top gets c0 and enters, and the
     * index becomes 0. The leaving view is refilled with the comment already showing, and the
     * entering one gets the next comment, or comment 0 after the last.
     */
    private final Runnable mCommentScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurCommentIndex % 2 == 0) {
                setCommentData(mBinding.todayTopicCommentTv, mComments.get(mCurCommentIndex));
                if (mCurCommentIndex < mComments.size() - 1) {
                    setCommentData(mBinding.todayTopicComment2Tv, mComments.get(mCurCommentIndex + 1));
                } else {
                    setCommentData(mBinding.todayTopicComment2Tv, mComments.get(0));
                }
            } else {
                setCommentData(mBinding.todayTopicComment2Tv, mComments.get(mCurCommentIndex));
                if (mCurCommentIndex < mComments.size() - 1) {
                    setCommentData(mBinding.todayTopicCommentTv, mComments.get(mCurCommentIndex + 1));
                } else {
                    setCommentData(mBinding.todayTopicCommentTv, mComments.get(0));
                }
            }
            mBinding.todayTopicComment2Tv.setVisibility(VISIBLE);
            // The leaving view moves from 0 to -160 px while the entering view moves from 160 to 0
            // px, both over 500 ms.
            ObjectAnimator animatorStart = ObjectAnimator.ofFloat(mCurCommentIndex % 2 == 0 ? mBinding.todayTopicCommentTv : mBinding.todayTopicComment2Tv, "translationY",
                    new float[]{0f, -160f});
            ObjectAnimator animatorEnd = ObjectAnimator.ofFloat(mCurCommentIndex % 2 == 0 ? mBinding.todayTopicComment2Tv : mBinding.todayTopicCommentTv, "translationY",
                    new float[]{160f, 0f});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(animatorStart, animatorEnd);
            animatorSet.start();
            // Advances to the comment now on screen, wrapping to 0 after the last one.
            if (mCurCommentIndex < mComments.size() - 1) {
                mCurCommentIndex++;
            } else {
                mCurCommentIndex = 0;
            }
            // The runnable reposts itself every 2.5 s. bindData and onDetachedFromWindow cancel
            // it; onAttachedToWindow starts it again.
            mHandler.postDelayed(this, 2500);
        }
    };

    /**
     * Returns 0 until the content block has been measured.
     */
    public int getTodayContentHeight() {
        return mBinding.todayContentCl.getMeasuredHeight();
    }

    /**
     * Clones the current constraints and sets the content block's height to 0, which means match
     * constraints. true removes its bottom link; false ties its bottom to the parent's bottom. The
     * result is then applied back to this layout.
     */
    public void changeBottomLayout(boolean show) {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.constrainHeight(cn.com.dalbelia.android.browser.R.id.today_content_cl, 0);
        if (show) {
            set.clear(cn.com.dalbelia.android.browser.R.id.today_content_cl, ConstraintSet.BOTTOM);
        } else {
            set.connect(cn.com.dalbelia.android.browser.R.id.today_content_cl, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        set.applyTo(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps repeated attaches from queuing a second copy of the runnable.
        mHandler.removeCallbacks(mCommentScrollRunnable);
        if (mComments.size() > 1) {
            mHandler.postDelayed(mCommentScrollRunnable, 2500);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mCommentScrollRunnable);
    }
}
