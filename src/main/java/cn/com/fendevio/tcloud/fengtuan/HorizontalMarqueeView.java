/*
 * Shows a single-line ticker that slides a child TextView across the view in an endless animation.
 * The constructor reads styled attributes, builds the TextView and blocks touch scrolling. setData
 * stores a list of order and lottery entries. updateMarqueText turns that list into one
 * highlighted string and passes it to updateText, which starts the loop if none is running.
 * startAndTextAnim builds an ObjectAnimator whose end listener calls startAndTextAnim again, so
 * each cycle shows whatever text was stored last. setData must be called before updateText or
 * updateMarqueText, because both read the list; destroy ends the loop.
 */
package cn.com.fendevio.tcloud.fengtuan;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.audience.SimpleAnimatorListener;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanLotteryInfo;
import cn.com.fendevio.tcloud.fengtuan.info.FengtuanOrderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class HorizontalMarqueeView extends HorizontalScrollView {

    private static final String TAG = "HorizontalMarqueeView";
    private TextView mTextView;
    /**
     * Animator for the current cycle. updateText reads null here as "no loop running".
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * Text waiting to be shown; createCurrentAnimation copies it into the TextView at the start of
     * each cycle.
     */
    private CharSequence updateText;

    /**
     * 是否向上----->下Animation
     */
    private boolean andTextAnimUp;
    /**
     * 是否向下----->上Animation
     */
    private boolean andTextAnimDown;
    /**
     * 是否向右-----》左
     */
    private boolean andTextAnimLeft;
    /**
     * 是否向左------》右
     */
    private boolean andTextAnimRight;
    /**
     * 文本的颜色
     */
    private int mTextColor;
    /**
     * 文本大小
     */
    private int mTextSize;

    /**
     * 文本背景
     */
    private int mTextBackgroundColor;

    /**
     * 文本信息
     */
    private String mTextDesc;

    /**
     * 动画执行的时间
     */
    private int mDuration;
    /**
     * 基础的动画执行时间
     */
    private int mBaseDuration;

    /**
     * 数据消息
     */
    private ArrayList<Object> mMarqueData;

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes come from the AndTextViewLayout styleable, falling back to the
        // def_and_text_layout style for values the layout does not set.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AndTextViewLayout, defStyleAttr, R.style.def_and_text_layout);
        final int indexCount = ta.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = ta.getIndex(i);
            // The numbers are positions in the AndTextViewLayout styleable array, so reordering
            // the attributes there changes which field each branch fills.
            if (index == 6) {
                mTextColor = ta.getColor(index, 0);
            } else if (index == 8) {
                mTextSize = ta.getInteger(index, 0);
            } else if (index == 5) {
                mTextBackgroundColor = ta.getColor(index, 0);
            } else if (index == 1) {
                // The attribute is in seconds and is stored in milliseconds, e.g. 5 becomes 5000.
                mBaseDuration = ta.getInteger(index, 0) * 1000;
            } else if (index == 4) {
                andTextAnimUp = ta.getBoolean(index, false);
            } else if (index == 0) {
                andTextAnimDown = ta.getBoolean(index, false);
            } else if (index == 2) {
                andTextAnimLeft = ta.getBoolean(index, false);
            } else if (index == 3) {
                andTextAnimRight = ta.getBoolean(index, true);
            } else if (index == 7) {
                mTextDesc = ta.getString(index);
            }
        }
        // The TypedArray must not be read after recycle, so every attribute is copied into fields
        // first.
        ta.recycle();
        // Runs after the attribute loop because it applies the size, colours and text read above.
        initAndTextView();
    }

    private void initAndTextView() {
        setHorizontalScrollBarEnabled(false);
        mTextView = new TextView(getContext());
        // HorizontalScrollView is a FrameLayout, so FrameLayout params let the text centre
        // vertically.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // TextView.setTextSize(float) treats the value as sp.
        mTextView.setTextSize(mTextSize);
        mTextView.setTextColor(mTextColor);
        mTextView.setText(mTextDesc);
        // Keeping to one line makes the measured width cover the whole text, and that width sets
        // the animation's travel distance.
        mTextView.setMaxLines(1);
        mTextView.setBackgroundColor(mTextBackgroundColor);
        mTextView.setLayoutParams(lp);
        addView(mTextView);

        // Consuming every touch stops the user from scrolling, so only the translation animation
        // moves the text.
        this.setOnTouchListener(new OnTouchListener() { // 设置滚动不能拖拽
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
    }

    /**
     * Takes milliseconds, unlike the seconds-based attribute. Storing both values lets the
     * left-moving branch rescale mBaseDuration while the other directions use mDuration as set
     * here.
     */
    public void setBaseAnimDuration(int duration) {
        this.mBaseDuration = duration;
        this.mDuration = duration;
    }

    /**
     * 开始动画
     */
    public void startAndTextAnim() {
        // 控件未初始化好不能动画
        if (getWidth() == 0 || getHeight() == 0) {
            // Before layout the width needed for the travel distance is unknown. Nothing retries
            // by itself, so a later updateText or startAndTextAnim call must restart the loop.
            return;
        }

        // 数据为空，不需要动画
        if (mMarqueData.size() <= 0) {
            return;
        }

        // createCurrentAnimation cancels any previous animator before building the new one.
        mObjectAnimator = createCurrentAnimation();
        // The duration is applied after the animator is built because the left-moving branch
        // recomputes mDuration while building it.
        mObjectAnimator.setDuration(mDuration);
        mObjectAnimator.setInterpolator(new LinearInterpolator());
        // Restarting on end makes the ticker loop forever and pick up the latest updateText each
        // time round; destroy removes this listener to break the loop.
        mObjectAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startAndTextAnim();
            }
        });
        mObjectAnimator.start();
    }

    /**
     * 动画执行的顺序描述：1.向左------》右 2.向右------》左 3.向上-----》下 4.向下----->上
     * 从它上面的描述可以看出：是否向左------》右 动画优先级最高
     */
    private ObjectAnimator createCurrentAnimation() {
        ObjectAnimator objectAnimator = null;
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
            mObjectAnimator = null;
        }
        // Pending text is applied before measuring so the distances match the text being shown.
        mTextView.setText(updateText);
        // Both measure specs are 0, which is UNSPECIFIED, so the result is the text's natural size
        // and is not clipped to this view.
        mTextView.measure(0, 0);
        int measuredHeight = mTextView.getMeasuredHeight();
        int measuredWidth = mTextView.getMeasuredWidth();
        final int width = getWidth();
        final int height = getHeight();
        Log.v(TAG, "width: " + width + "  measuredHeight:" + measuredWidth);
        // Only one direction is used: right, then left, then up, then down.
        if (andTextAnimRight) {
            // 创建动画,以x轴为动画方式，初始位置为x轴的负向自身宽度，结束位置为x轴的宽度正向
            objectAnimator = ObjectAnimator.ofFloat(mTextView, "translationX", new float[]{-measuredWidth, width});
        } else if (andTextAnimLeft) {
            // 设置时间的时候计算出初始状态和结束状态的距离和你之间的总时间相乘即可
            mDuration = (((width + measuredWidth) * mBaseDuration) / (width));
            objectAnimator = ObjectAnimator.ofFloat(mTextView, "translationX", new float[]{width, -measuredWidth});
        }  else if (andTextAnimUp) {
            // Vertical travel from above the view to below it; the distance depends on height, not
            // text width.
            objectAnimator = ObjectAnimator.ofFloat(mTextView, "translationY", new float[]{-height, height + measuredHeight});
        } else if (andTextAnimDown) {
            objectAnimator = ObjectAnimator.ofFloat(mTextView, "translationY", new float[]{measuredHeight + height, -height});
        }
        return objectAnimator;
    }

    /**
     * 获取播出的文本
     */
    public String getText() {
        return mTextView.getText().toString();
    }

    /**
     * 更新字符串
     */
    public void updateText(CharSequence text) {
        // While a loop is running, the new text waits for the next cycle and the current pass is
        // not cut short.
        this.updateText = text;
        if (mObjectAnimator == null) {
            //重新开始动画
            startAndTextAnim();
        }
    }

    /**
     * 暂停动画
     */
    public void pause() {
        if (mObjectAnimator != null && (mObjectAnimator.isRunning())) {
            // Pause keeps the animator so resume can continue from the same position.
            mObjectAnimator.pause();
        }
    }

    /**
     * 继续动画
     */
    public void resume() {
        if (mObjectAnimator != null && (mObjectAnimator.isPaused())) {
            mObjectAnimator.resume();
        }
    }

    /**
     * 停止动画
     */
    public void destroy() {
        if (mObjectAnimator != null) {
            // Listeners are removed before cancel, because cancel ends the animator and the end
            // listener would otherwise start a new cycle.
            mObjectAnimator.removeAllListeners();
            mObjectAnimator.cancel();
            // Clearing the field lets a later updateText start a fresh loop.
            mObjectAnimator = null;
        }

    }

    public void setData(ArrayList<Object> data) {
        // Stored by reference; updateMarqueText trims this same list, so the caller's list loses
        // entries beyond the first 20.
        this.mMarqueData = data;
    }

    public void updateMarqueText() {
        if (mMarqueData.size() == 0){
            return;
        }

        // Showing a hidden ticker as soon as there is data.
        if (getVisibility() == GONE){
            setVisibility(VISIBLE);
        }

        // Keeps only the first 20 entries, removing through the iterator to avoid
        // ConcurrentModificationException. With 25 entries, positions 20 to 24 are dropped.
        if (mMarqueData.size() > 20){
            int i = 0;
            for (Iterator iterator = mMarqueData.iterator(); iterator.hasNext(); ) {
                iterator.next();
                if (i >= 20){
                    iterator.remove();
                }
                i++;
            }
        }

        //构建spanString 数组
        SpannableString[] spannableStrings = new SpannableString[mMarqueData.size()];
        // Counts only valid entries, so the array may end with unused null slots.
        int index = 0;
        for (Object data : mMarqueData){
            // Entries of any other type are skipped without a log.
            if (data instanceof FengtuanOrderInfo.OrderInfo){
                FengtuanOrderInfo.OrderInfo item = (FengtuanOrderInfo.OrderInfo) data;

                // Entries missing a name or car are logged and skipped.
                if (TextUtils.isEmpty(item.name) || TextUtils.isEmpty(item.car)){
                    Log.e(TAG, "错误订单数据 name: " + item.name + " prize: " + item.car);
                    continue;
                }

                String name = item.name;
                String action = " 成交";
                String prize = item.car;
                String text = name + action + prize;
                // Four trailing spaces separate one entry from the next in the concatenated text.
                SpannableString spannableString = new SpannableString(text + "    ");
                // Colours only the prize part. For name "A" and action " 成交", the span covers [4,
                // 4 + car length).
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FADE7B")), name.length() + action.length(), name.length() + action.length() + prize.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStrings[index++] = spannableString;
            } else if (data instanceof FengtuanLotteryInfo.LotteryInfo){
                FengtuanLotteryInfo.LotteryInfo item = (FengtuanLotteryInfo.LotteryInfo) data;

                if (TextUtils.isEmpty(item.name) || TextUtils.isEmpty(item.prize)){
                    Log.e(TAG, "错误中奖数据 name: " + item.name + " prize: " + item.prize);
                    continue;
                }

                String name = item.name;
                String action = " 获得";
                String prize = item.prize;
                String text = name + action + prize;
                SpannableString spannableString = new SpannableString(text + "    ");
                // Same layout as the order line, with the lottery prize highlighted after " 获得".
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FADE7B")), name.length() + action.length(), name.length() + action.length() + prize.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStrings[index++] = spannableString;
            }
        }

        // 只拼接有效的条目，跳过的条目不留空位
        CharSequence text = TextUtils.concat(Arrays.copyOf(spannableStrings, index));
        // Hands the text to updateText, which starts the loop only if none is running.
        updateText(text);
    }
}
