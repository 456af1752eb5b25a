/*
 * Shows a rolling ticker of comments in which two stacked rows take turns: one slides up and out
 * while the other slides in with the next comment's avatar and text. bindData fills the first row
 * and starts a Handler that calls scrollCommentToast after 3000 ms, and each call advances
 * currentItem and posts the next one until the comments run out or the cap is reached. At that
 * point the view hides itself and notifies the hide listener. The ticker runs only once per
 * instance, because hasToastLayout stays true after the first bind that starts it.
 */
package cn.com.fentara.android.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.comment.bean.NewCommentBean;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.aliyun.demo.R;

import java.util.ArrayList;

/**
 * 动态的评论滚动
 */
public class CommentToastLayout extends RelativeLayout {

    /**
     * Copy of the last bound list; scrollCommentToast reads from it by currentItem.
     */
    private final ArrayList<NewCommentBean> toastComments = new ArrayList<>();

    private LinearLayout commentToastLayout;
    private LinearLayout commentToastLayout1;
    private AppCompatImageView commentToastAvatar;
    private AppCompatImageView commentToastAvatar1;
    private TextView commentToastContent;
    private TextView commentToastContent1;

    private Handler toastHandler;
    private boolean hasToastLayout = false;
    /**
     * Index of the next comment to show. It starts at 1 because bindData shows index 0 itself.
     */
    private int currentItem = 1;
    private boolean hideCommentToast = false;
    private CommentToastHideListener onHideListener;

    public CommentToastLayout(Context context) {
        this(context, null);
    }

    public CommentToastLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentToastLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommentToastLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(cn.com.dalbelia.android.browser.R.layout.layout_view_comment_toast, this, true);
        commentToastLayout = findViewById(cn.com.dalbelia.android.browser.R.id.information_comment_toast_layout);
        commentToastLayout1 = findViewById(cn.com.dalbelia.android.browser.R.id.information_comment_toast_layout1);
        commentToastAvatar = findViewById(cn.com.dalbelia.android.browser.R.id.information_comment_toast_header);
        commentToastAvatar1 = findViewById(cn.com.dalbelia.android.browser.R.id.information_comment_toast_header1);
        commentToastContent = findViewById(cn.com.dalbelia.android.browser.R.id.information_comment_toast_content);
        commentToastContent1 = findViewById(cn.com.dalbelia.android.browser.R.id.information_comment_toast_content1);
    }

    public boolean isHasToastLayout() {
        return hasToastLayout;
    }

    public void bindData(ArrayList<NewCommentBean> list) {
        // An empty list, or any bind after the ticker has started, hides the view and notifies the
        // listener instead of restarting.
        if (list.isEmpty() || hasToastLayout) {
            setVisibility(View.GONE);
            if (onHideListener != null) {
                onHideListener.hideToastComment();
            }
            return;
        }
        toastComments.clear();
        toastComments.addAll(list);
        setVisibility(View.VISIBLE);
        GlideUtils.loadImageCircleCrop(list.get(0).face,commentToastAvatar, R.drawable.user_header);
        commentToastContent.setText(AutoSmileyParser.rebuildToastComment(getContext(),list.get(0).content));
        commentToastLayout.setVisibility(VISIBLE);
        startToastPlay();
        hasToastLayout = true;
    }


    private void startToastPlay() {
        if (toastHandler == null) {
            // Created on first use and tied to the calling thread's Looper; every later step
            // reuses this handler.
            toastHandler = new Handler();
        }
        toastHandler.postDelayed(this::scrollCommentToast, 3000);
    }

    private void scrollCommentToast() {
        // Stops when the flag is set, when index 8 is reached (so at most indexes 0 to 7 are
        // shown), or when the list runs out. For example, with 3 comments the steps show indexes 1
        // and 2, and the next step finds 3 >= size and hides.
        if (hideCommentToast || currentItem >= 8 || toastComments.size() <= currentItem) {
            setVisibility(GONE);
            commentToastLayout.setVisibility(GONE);
            commentToastLayout1.setVisibility(GONE);
            if (onHideListener != null) {
                onHideListener.hideToastComment();
            }
            return;
        }
        // Even indexes fill the first row and odd ones the second, so the row that gets filled is
        // always the one about to slide in.
        if (currentItem % 2 == 0) {
            GlideUtils.loadImageCircleCrop(toastComments.get(currentItem).face, commentToastAvatar, R.drawable.user_header);
            commentToastContent.setText(AutoSmileyParser.rebuildToastComment(getContext(),toastComments.get(currentItem).content));
        } else {
            GlideUtils.loadImageCircleCrop(toastComments.get(currentItem).face, commentToastAvatar1, R.drawable.user_header);
            commentToastContent1.setText(AutoSmileyParser.rebuildToastComment(getContext(),toastComments.get(currentItem).content));
        }
        // For an odd currentItem the first row moves from 0 to -160 px while the second moves from
        // 160 to 0; for an even one the roles swap. Both animations last 500 ms, well within the
        // 3000 ms between steps.
        ObjectAnimator animator = ObjectAnimator.ofFloat((currentItem % 2 == 1) ? commentToastLayout : commentToastLayout1, "translationY", 0F, -160F);
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setDuration(500).start();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat((currentItem % 2 == 1) ? commentToastLayout1 : commentToastLayout, "translationY", 160F, 0F);
        AnimatorSet set1 = new AnimatorSet();
        set1.play(animator1);
        set1.setDuration(500).start();
        // Making the second row visible here means it shows from the first step onward.
        commentToastLayout1.setVisibility(VISIBLE);
        currentItem++;
        startToastPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending scroll step, so none runs after the view is detached.
        if (toastHandler!=null){
            toastHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setCommentHideListener(CommentToastHideListener listener) {
        onHideListener = listener;
    }

    public interface CommentToastHideListener {

        void hideToastComment();

    }
}
