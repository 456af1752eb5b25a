/*
 * Bottom bar for article actions: a comment entry text, share, collect and comment icons, and a
 * like button with a count. init inflates the layout, gives each IconTextView its default icon and
 * label, and sends every click through the single InteractClick callback set by setInteractClick,
 * so the host handles all actions. The bind and update methods only change what is shown and never
 * call the callback.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;
import cn.com.fentara.android.bean.NewArticleLikeBean;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 底部文章互动相关内容布局（点赞，分享，收藏，评论）
 */
public class BottomInteractView extends FrameLayout {

    /**
     * Null until setInteractClick is called. Every click listener checks it, so taps before then
     * are only tracked and otherwise ignored.
     */
    private InteractClick mInteractClick;
    private TextView mCommentTv;
    private IconTextView mShareView;
    private IconTextView mCollectView;
    private IconTextView mCommentView;

    private LikeAnimationView likeIcon;
    private CustomDrawableSizeTextView likeNum;
    private View likeView;

    public BottomInteractView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BottomInteractView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomInteractView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_bottom_interact, this);
        mCommentTv = findViewById(R.id.tv_comment_in);
        mShareView = findViewById(R.id.view_share_icon);
        mCollectView = findViewById(R.id.view_collect_icon);
        mCommentView = findViewById(R.id.view_comment_icon);
        likeView = findViewById(R.id.like_container);
        likeIcon = findViewById(R.id.like_icon);
        likeNum = findViewById(R.id.like);
        mShareView.bindData(R.drawable.ic_car_share, Res.getString(R.string.share_tips));
        // Starts with a selector drawable; updateCollectData later swaps it for a fixed yes or no
        // icon.
        mCollectView.bindData(R.drawable.selector_article_collect, Res.getString(R.string.collect_tips));
        mCommentView.bindData(R.drawable.ic_car_comment, Res.getString(R.string.comment_tips));
        // The entry text and the comment icon are separate targets: the text calls onCommentClick,
        // and the icon calls onLocationComment.
        mCommentTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mInteractClick != null) {
                mInteractClick.onCommentClick();
            }
        });
        mShareView.setOnClickListener(v->{
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mInteractClick != null) {
                mInteractClick.onShareClick();
            }
        });
        mCommentView.setOnClickListener(v->{
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mInteractClick != null) {
                mInteractClick.onLocationComment();
            }
        });
        mCollectView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mInteractClick != null) {
                mInteractClick.onCollectClick();
            }
        });
        likeView.setOnClickListener(v->{
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mInteractClick != null) {
                mInteractClick.onLikeClick();
            }
        });
    }

    /**
     * comment is the comment count. A count of zero or less shows the tip string instead of a
     * number, so 0 shows the tip and 12 shows "12".
     */
    public void bindData(int comment) {
        if (comment<=0){
            mCommentView.bindData(R.drawable.ic_car_comment, Res.getString(R.string.comment_tips));
        }else {
            mCommentView.bindData(R.drawable.ic_car_comment,String.valueOf(comment));
        }

    }

    public void bindLikeData(NewArticleLikeBean likeBean) {
        // likeBean must be non-null because its fields are read directly.
        likeIcon.setLike(likeBean.isPraised, likeBean.isClick());
        // A count of zero or less shows the fixed label instead of "0".
        if (likeBean.likeNum > 0){
            likeNum.setText(String.valueOf(likeBean.likeNum));
        } else {
            likeNum.setText("点赞");
        }
    }

    public void updateCollectData(boolean isCollect) {
        // Only the icon follows the state; the label stays the collect tip in both cases.
        if (isCollect){
            mCollectView.bindData(R.drawable.ic_car_fav_yes, Res.getString(R.string.collect_tips));
        }else {
            mCollectView.bindData(R.drawable.ic_car_fav_no, Res.getString(R.string.collect_tips));
        }
    }

    /**
     * Replaces any earlier callback. Passing null turns off click handling, apart from tracking.
     */
    public void setInteractClick(InteractClick mInteractClick) {
        this.mInteractClick = mInteractClick;
    }
    public void updateCommentData(){

    }

    /**
     * One method for each tappable area; the listeners in init decide which one each area calls.
     */
    public interface InteractClick {
        void onCommentClick();

        void onShareClick();

        void onLocationComment();

        void onCollectClick();

        void onLikeClick();
    }
}
