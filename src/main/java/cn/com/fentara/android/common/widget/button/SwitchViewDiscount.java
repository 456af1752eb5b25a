/*
 * A two-position switch: a cursor image slides inside a container between a left end (checked) and
 * a right end (unchecked), and two labels are recolored to mark the active side. Construction
 * reads the UI style and switch type, inflates a matching layout into this view and wires the
 * cursor's drag handler. onLayout captures the container and cursor edges that dragging, animation
 * and snapping all measure against. A tap or a drag release picks a target side and plays a short
 * translate animation; only when it ends are the cursor edges rewritten, the cursor re-laid out
 * through mHandler, isChecked flipped and the listener told. setChecked instead snaps the cursor
 * with no animation.
 */
package cn.com.fentara.android.common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class SwitchViewDiscount extends LinearLayout implements View.OnClickListener, SwitchViewApi {

    private static final String TAG = "SwitchView";
    /**
     * Kept for the inflater lookup in initView.
     */
    private Context context;
    private RelativeLayout sv_container;
    private TextView switch_text_true;    //打开时 表示的文字
    private TextView switch_text_false;    //关闭时 表示的文字
    private ImageView iv_switch_cursor;    //游标
    /**
     * Set only in onLayout when the bounds change; drag clamping, animation distances and snapping
     * all measure against these two edges.
     */
    private int bg_left;                    //sv_container_bg的左边距
    private int bg_right;                    //sv_container_bg的右边距
    /**
     * Cursor edges are written by the touch handler, the animation end, layoutCursor and onLayout,
     * and whichever writes last decides where the next cursor layout lands.
     */
    private int cursor_left;                //游标的左边距
    private int cursor_top;                //游标的上边距
    private int cursor_right;                //游标的右边距
    private int cursor_bottom;            //游标的下边距
    private boolean isChecked = true;        //游标是否在左侧值为true 在有侧值为false
    private boolean checkedChange = false;    //记录开关状态是否变化，动画结束时据此切换开关状态
    private OnCheckedChangeListener onCheckedChangeListener;

    private Animation animation;
    private boolean isNight = false;
    /**
     * Gap in pixels kept between the cursor and either end of the container in every position
     * computation.
     */
    private int margin = 1;

    /**
     * Target side chosen in changeChecked, read when the animation is built and again when it
     * ends.
     */
    private static final int FLAG_MOVE_TRUE = 1;
    private static final int FLAG_MOVE_FALSE = 2;
    private int currentFlag = FLAG_MOVE_FALSE;
    /**
     * Type codes compared with SWITCH_TYPE in initView to choose the layout; SWITCH_TYPE starts at
     * -1, so the one-argument constructor matches neither.
     */
    public static int SWITCH_DISCOUNT = 2;

    public static int SWITCH_MODELLIB = 1;
    private int SWITCH_TYPE = -1;

    /**
     * Values 2 and 3 select the alternative layouts and color scheme; any other value falls to the
     * default layout and default colors.
     */
    private int mUiType = 1;

    public TextView getSwitch_text_true() {
        return switch_text_true;
    }

    public void setSwitch_text_true(TextView switch_text_true) {
        this.switch_text_true = switch_text_true;
    }

    public TextView getSwitch_text_false() {
        return switch_text_false;
    }

    public void setSwitch_text_false(TextView switch_text_false) {
        this.switch_text_false = switch_text_false;
    }

    /**
     * Only initView reads SWITCH_TYPE, so setting it after construction changes nothing visible.
     */
    public void setSWITCH_TYPE(int SWITCH_TYPE) {
        this.SWITCH_TYPE = SWITCH_TYPE;
    }

    /**
     * Stores the style only; later label colors follow it but the inflated layout and backgrounds
     * stay as they are.
     */
    public void setUi(int mUiType) {
        this.mUiType = mUiType;
    }

    /**
     * Values 2 and 3 swap the container and cursor backgrounds; any other value only updates
     * mUiType before the labels are recolored.
     */
    public void setMode(int mUiType) {
        this.mUiType = mUiType;
        switch (mUiType) {
            case 2:
                sv_container.setBackgroundResource(R.color.background_color_dark);
                iv_switch_cursor.setBackgroundResource(R.drawable.blue_bottom_line_bg);
                break;
            case 3:
                sv_container.setBackgroundResource(R.color.background_color_dark_night);
                iv_switch_cursor.setBackgroundResource(R.drawable.blue_bottom_line_bg_nignt);
                break;
        }
        changeTextColor();
    }


    public SwitchViewDiscount(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView, 0, 0);
        // 属性下标：1 为界面样式，0 为开关类型
        setUi(a.getInt(1, 1));
        setSWITCH_TYPE(a.getInt(0, 1));
        a.recycle();
        this.context = context;
        // Must run after both attributes are read, since initView picks the layout from mUiType
        // and SWITCH_TYPE.
        initView();
    }

    public SwitchViewDiscount(Context context) {
        super(context);
        // Without attributes mUiType stays 1 and SWITCH_TYPE stays -1, so initView inflates the
        // default layout.
        this.context = context;
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out on every pass; edges are captured only when the bounds change, and
        // a plain relayout keeps the last captured values.
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            bg_left = sv_container.getLeft();
            bg_right = sv_container.getRight();
            cursor_left = iv_switch_cursor.getLeft();
            cursor_top = iv_switch_cursor.getTop();
            cursor_right = iv_switch_cursor.getRight();
            cursor_bottom = iv_switch_cursor.getBottom();
        }
        // Runs on every pass, so each layout snaps the cursor to the end matching isChecked,
        // replacing any dragged position.
        layoutCursor();
    }

    /**
     * 0 bolds the checked-side label, 1 the unchecked-side label; any other value leaves both
     * unchanged.
     */
    public void changeTabBold(int position) {
        if (position == 0) {
            switch_text_true.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            switch_text_false.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (position == 1) {
            switch_text_true.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            switch_text_false.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps arrive from the widget itself, so a tap anywhere outside the cursor toggles through
        // the animated path.
        if (v == this) {
            changeChecked(!isChecked);
        }
    }

    /**
     * A null or empty argument leaves that label's current text.
     */
    public void setText(String textOn, String textOff) {
        if (!TextUtils.isEmpty(textOn)) {
            switch_text_true.setText(textOn);
        }
        if (!TextUtils.isEmpty(textOff)) {
            switch_text_false.setText(textOff);
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        switch (mUiType) {
            case 2:
                if (SWITCH_TYPE == SWITCH_DISCOUNT) {
                    view = inflater.inflate(R.layout.switch_btn_blue_discount, this);
                } else if (SWITCH_MODELLIB == SWITCH_TYPE) {
                    view = inflater.inflate(R.layout.switch_btn_blue_modellib, this);
                } else {
                    view = null;
                }
                break;
            case 3:
                if (SWITCH_TYPE == SWITCH_DISCOUNT) {
                    view = inflater.inflate(R.layout.switch_btn_blue_night_discount, this);
                } else if (SWITCH_MODELLIB == SWITCH_TYPE) {
                    view = inflater.inflate(R.layout.switch_btn_blue_night_modellib, this);
                } else {
                    view = null;
                }
                break;
            default:
                view = inflater.inflate(R.layout.switch_btn, this);
                break;
        }
        // inflate with a root and attachment returns the root, so view is this switch and the
        // click listener covers the whole widget.
        view.setOnClickListener(this);
        sv_container = (RelativeLayout) view.findViewById(R.id.switch_layout);
        switch_text_true = (TextView) view.findViewById(R.id.switch_text_true);
        switch_text_false = (TextView) view.findViewById(R.id.switch_text_false);
        // setTextSize(float) uses scaled pixels.
        switch_text_true.setTextSize(17);
        switch_text_false.setTextSize(17);
        changeTextColor();

        iv_switch_cursor = (ImageView) view.findViewById(R.id.iv_switch_cursor);
        // The cursor is not clickable and its touch listener returns true for every event, so
        // touches on it drive dragging instead of the widget's click toggle.
        iv_switch_cursor.setClickable(false);
        iv_switch_cursor.setOnTouchListener(new View.OnTouchListener() {
            int lastX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The raw x and the cursor's current edges become the drag origin.
                        lastX = (int) event.getRawX();
                        cursor_left = v.getLeft();
                        cursor_top = v.getTop();
                        cursor_right = v.getRight();
                        cursor_bottom = v.getBottom();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //移动的时候一直计算当前指针的左边距位置
                        int dx = (int) event.getRawX() - lastX;
                        cursor_left = v.getLeft() + dx;
                        cursor_right = v.getRight() + dx;
                        //当运动过了左边距，设置为左边距位置
                        if (cursor_left <= bg_left + margin) {
                            // With bg_left 0, bg_right 200, margin 1 and a 40-wide cursor,
                            // dragging far left clamps to 1..41 and dragging far right to
                            // 159..199.
                            cursor_left = bg_left + margin;
                            cursor_right = cursor_left + v.getWidth();
                        }
                        //当运动过了右边距，设置为右边距位置
                        if (cursor_right >= bg_right - margin) {
                            cursor_right = bg_right - margin;
                            cursor_left = cursor_right - v.getWidth();
                        }
                        //重新布局
                        v.layout(cursor_left, cursor_top, cursor_right, cursor_bottom);
                        // Reset each move so dx is the step since the previous event, not the
                        // total since the press.
                        lastX = (int) event.getRawX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Any release animates the cursor to the end nearest its center, even when
                        // the side does not change.
                        calculateIscheck();
                        break;
                }
                return true;
            }
        });
    }

    private void calculateIscheck() {
        // With bg_left 0 and bg_right 200, a cursor at 90..130 has center 110, past the middle
        // 100, so the switch goes unchecked.
        float middle_line = (float) ((bg_right - bg_left) / 2.0);
        float img_width_div2 = (float) ((cursor_right - cursor_left) / 2.0);
        float img_middle = (cursor_left + img_width_div2);
        if (img_middle <= middle_line) {
            changeChecked(true);
        } else {
            changeChecked(false);
        }
    }

    /*
     * 1. 修改checkedChange 记录开关状态是否变化
     * 2. 记录动画flag
     * 3. 开始执行动画
     */
    private void changeChecked(boolean checked) {
        // True only when the target differs; an unchanged target still animates the cursor back to
        // its end without toggling.
        if (isChecked != checked) {
            checkedChange = true;
        } else {
            checkedChange = false;
        }
        if (checked) {
            currentFlag = FLAG_MOVE_TRUE;
        } else {
            currentFlag = FLAG_MOVE_FALSE;
        }
        cursorMove();
    }

    /*
     * 1.根据动画的方向，进行平移动画
     * 2.根据动画的方向，进行游标的重新定位
     *
     */
    private void cursorMove() {
        animation = null;
        int toX;
        // With bg_left 0, margin 1 and the cursor at 101..141, toX is 100 and the cursor slides
        // 100 pixels left.
        if (currentFlag == FLAG_MOVE_TRUE) {
            toX = cursor_left - bg_left - margin;
            animation = new TranslateAnimation(0, -toX, 0, 0);
        } else {
            toX = bg_right - margin - cursor_right;
            animation = new TranslateAnimation(0, toX, 0, 0);
        }
        //动画时间
        animation.setDuration(100);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (currentFlag == FLAG_MOVE_TRUE) {
                    // Continuing the example, 101 minus 100 gives 1, which is bg_left plus margin,
                    // the same left edge layoutCursor uses for the checked state.
                    cursor_left = cursor_left - toX;
                    cursor_right = cursor_left + iv_switch_cursor.getWidth();
                } else {
                    cursor_right = bg_right - margin;
                    cursor_left = cursor_right - iv_switch_cursor.getWidth();
                }
                // The real cursor layout is applied through mHandler 5 ms later, using the edges
                // just computed.
                mHandler.sendEmptyMessageDelayed(HANDLE_LAYOUT_CURSOR, 5);
                if (checkedChange) {
                    // isChecked flips only here, so isChecked() still returns the old value while
                    // the cursor moves; the listener receives the new value.
                    isChecked = !isChecked;
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckedChanged(isChecked);
                    }
                    changeTextColor();
                }
            }
        });
        iv_switch_cursor.startAnimation(animation);
    }

    private void changeTextColor() {
        // Returns early when either label has not been found yet.
        if (switch_text_false == null || switch_text_true == null) return;
        switch (mUiType) {
            case 2:
            case 3:
                // Checked highlights switch_text_true and dims switch_text_false, unchecked swaps
                // the pair, and isNight selects the night pair of colors.
                if (isChecked) {
                    if (isNight) {
                        switch_text_true.setTextColor(Color.parseColor("#2E4475"));
                        switch_text_false.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        switch_text_false.setTextColor(Color.parseColor("#666666"));
                        switch_text_true.setTextColor(Color.parseColor("#007ADF"));
                    }
                } else {
                    if (isNight) {
                        switch_text_true.setTextColor(Color.parseColor("#ffffff"));
                        switch_text_false.setTextColor(Color.parseColor("#2E4475"));
                    } else {
                        switch_text_false.setTextColor(Color.parseColor("#007ADF"));
                        switch_text_true.setTextColor(Color.parseColor("#666666"));
                    }
                }
                break;
            // Covers mUiType 1 and every value other than 2 or 3.
            default:
                if (isChecked) {
                    if (isNight) {
                        switch_text_true.setTextColor(Color.parseColor("#A8A8A8"));
                        switch_text_false.setTextColor(Color.parseColor("#535353"));
                    } else {
                        switch_text_true.setTextColor(Color.BLACK);
                        switch_text_false.setTextColor(Color.GRAY);
                    }
                } else {
                    if (isNight) {
                        switch_text_true.setTextColor(Color.parseColor("#535353"));
                        switch_text_false.setTextColor(Color.parseColor("#A8A8A8"));
                    } else {
                        switch_text_true.setTextColor(Color.GRAY);
                        switch_text_false.setTextColor(Color.BLACK);
                    }
                }
                break;
        }
    }

    private void layoutCursor() {
        if (isChecked) {
            // With bg_left 0, margin 1 and a measured width of 40, checked gives 1..41; with
            // bg_right 200, unchecked gives 159..199.
            cursor_left = bg_left + margin;
            cursor_right = bg_left + margin + iv_switch_cursor.getMeasuredWidth();
        } else {
            cursor_left = bg_right - margin - iv_switch_cursor.getMeasuredWidth();
            cursor_right = bg_right - margin;
        }
        // Top and bottom keep the values from the last changed-bounds onLayout or the last touch
        // down.
        iv_switch_cursor.layout(cursor_left, cursor_top, cursor_right, cursor_bottom);
        changeTextColor();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing the view, so messages
     * run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_LAYOUT_CURSOR:
                    // Applies the edges computed in onAnimationEnd.
                    iv_switch_cursor.layout(cursor_left, cursor_top, cursor_right, cursor_bottom);
                    break;
                case HANDLE_LAYOUT_CURSORS:
                    cursor_left = cursor_leftSave;
                    cursor_right = cursor_rightSave;
                    iv_switch_cursor.layout(cursor_leftSave, cursor_top, cursor_rightSave, cursor_bottom);
            }
        }
    };

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Notifies only on an actual change but always snaps the cursor and recolors the labels
     * through layoutCursor, with no animation.
     */
    public void setChecked(boolean check) {
        if (isChecked != check) {
            isChecked = check;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(check);
            }
        }
        layoutCursor();
    }

    @Override
    public void setOnCheckedChangeListener(
            OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Message codes for mHandler; only HANDLE_LAYOUT_CURSOR is sent in this class.
     */
    private static final int HANDLE_LAYOUT_CURSOR = 100;
    private static final int HANDLE_LAYOUT_CURSORS = 110;
    private int cursor_leftSave;
    private int cursor_rightSave;

    /**
     * Sets the backgrounds for day or night whatever mUiType is, replacing those set by setMode,
     * and isNight then steers changeTextColor.
     */
    public void changeMode(boolean isNight) {
        this.isNight = isNight;
        if (isNight) {
            sv_container.setBackgroundResource(R.drawable.bbs_posts_switch_bg_night);
            iv_switch_cursor.setBackgroundResource(R.drawable.bbs_posts_switch_content_bg_night);
        } else {
            sv_container.setBackgroundResource(R.drawable.bbs_posts_switch_bg);
            iv_switch_cursor.setBackgroundResource(R.drawable.bbs_posts_switch_content_bg);
        }
        changeTextColor();
    }

}
