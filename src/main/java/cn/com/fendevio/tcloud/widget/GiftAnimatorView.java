/*
 * Keeps a bounded FIFO queue of notices and shows at most one at a time. showNext takes the head
 * of the queue, adds a single-line TextView, slides it in, holds it, fades it out, then removes it
 * and posts itself for the next item. Two flags drive this loop. mStarted gates all showing; start
 * sets it and destroy clears it. mShowing marks a notice in progress, so a newly queued item only
 * starts the loop when it is idle. Items queued before start wait in the queue.
 */
package cn.com.fendevio.tcloud.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * Lead/gift notices of a portrait live room ("xx 获取了底价"): queued and shown one after another,
 * each sliding in from the left, staying a moment and fading out.
 */
public class GiftAnimatorView extends FrameLayout {

    /** Kind of notice; getType() is the action text shown after the nickname. */
    public enum GiftType {
        CUSTOMER_GET_CLUE("获取了底价"),
        CUSTOMER_ASK("咨询了主播"),
        CUSTOMER_TICKET("领取了优惠券"),
        CUSTOMER_GOLD_SALES("联系了金牌销售"),
        CUSTOMER_ASK_PRICE("询问了底价");

        private final String type;

        GiftType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** One notice. */
    public static class GiftItem {
        public String nick;
        public GiftType type;
        public String content;
    }

    private static final long SHOW_MILLIS = 2000;
    /**
     * The queue holds at most 50 waiting notices.
     */
    private static final int MAX_QUEUE = 50;

    private final LinkedList<GiftItem> mQueue = new LinkedList<>();
    private boolean mStarted;
    private boolean mShowing;
    /**
     * A single Runnable instance, so destroy can remove a pending post of it with removeCallbacks.
     */
    private final Runnable mNext = this::showNext;

    public GiftAnimatorView(Context context) {
        super(context);
    }

    public GiftAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Queues a notice; it shows once the view is started and the previous one is gone. */
    public void showGiftDanmu(GiftItem item) {
        if (item == null) {
            return;
        }
        // When the queue is full, the oldest waiting notice is dropped so the newest one is kept.
        if (mQueue.size() >= MAX_QUEUE) {
            mQueue.removeFirst();
        }
        mQueue.addLast(item);
        // Only an idle, started view starts the loop here; otherwise the running animation picks
        // this item up when it ends.
        if (mStarted && !mShowing) {
            showNext();
        }
    }

    public void start() {
        mStarted = true;
        // A call to start while a notice is showing does not begin a second loop.
        if (!mShowing) {
            showNext();
        }
    }

    public void destroy() {
        mStarted = false;
        mShowing = false;
        mQueue.clear();
        // Removing the posted runnable and the views ends the loop. An animation that is still
        // running can post mNext when it ends, but showNext then sees mStarted as false and stops.
        removeCallbacks(mNext);
        removeAllViews();
    }

    private void showNext() {
        if (!mStarted) {
            mShowing = false;
            return;
        }
        final GiftItem item = mQueue.pollFirst();
        if (item == null) {
            mShowing = false;
            return;
        }
        mShowing = true;
        final TextView tv = buildItemView(item);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        // The notice starts half a screen width to the left, for example -540 px on a 1080 px wide
        // screen, and slides to 0 over 300 ms.
        float from = -getResources().getDisplayMetrics().widthPixels / 2f;
        ObjectAnimator in = ObjectAnimator.ofFloat(tv, "translationX", from, 0f);
        in.setDuration(300);
        ObjectAnimator out = ObjectAnimator.ofFloat(tv, "alpha", 1f, 0f);
        // The fade starts 2000 ms after the slide ends and lasts 300 ms, so each notice is visible
        // for about 2.6 s.
        out.setStartDelay(SHOW_MILLIS);
        out.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(tv);
                // Posting instead of calling showNext directly lets this animation callback finish
                // before the next notice is built.
                post(mNext);
            }
        });
        set.start();
    }

    private TextView buildItemView(GiftItem item) {
        TextView tv = new TextView(getContext());
        // An empty nick gives no prefix; otherwise the nick is coloured together with its trailing
        // space. Non-empty content takes priority over the type's action text, and with neither
        // the notice shows only the nick.
        String nick = TextUtils.isEmpty(item.nick) ? "" : item.nick + " ";
        String content = !TextUtils.isEmpty(item.content) ? item.content
                : item.type != null ? item.type.getType() : "";
        SpannableString text = new SpannableString(nick + content);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD36E")), 0, nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(13);
        // The padding is 8dp, for example 24 px at density 3. The vertical padding is half of
        // that, and the corner radius is twice it.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(pad * 2);
        tv.setBackground(bg);
        tv.setSingleLine(true);
        return tv;
    }
}
