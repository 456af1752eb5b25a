/*
 * Provides a two-option switch whose sliding cursor image marks the selected side: left means
 * checked, showing the first title set by setText. The cursor moves by click on the whole widget,
 * by drag, or by setChecked. A drag or click ends in a short TranslateAnimation, and its end
 * listener hands the final placement to mHandler, which lays out the cursor and the bottom line
 * under it. The touch listener, animation listener, handler and onLayout all read and write the
 * same cursor_* and bg_* fields, so onLayout must have captured the bounds before any move is
 * computed.
 */
package cn.com.fentara.android.common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.common.android.utils.Logs;

/**
 * 5.0无线切换组建
 */
public class SwitchViewFivePointZeroStyle extends LinearLayout implements View.OnClickListener,SwitchViewApi{

    private static final String TAG = "SwitchView";
    private static final int HANDLE_LAYOUT_CURSOR = 100;//需要移动下划线
    private static final int HANDLE_LAYOUT_CURSORS = 110;//恢复到保存的位置
    private static final int HANDLE_LAYOUT_CURSOR_RIGHT = 120;//多了一条margin
    /**
     * Its left and right edges, read in onLayout, give bg_left and bg_right, the limits for
     * dragging and animating the cursor.
     */
    private RelativeLayout sv_container;

    /**
     * True keeps the cursor at the left edge, under switch_text_true; false keeps it at the right
     * edge.
     */
    private boolean isChecked = true;//默认选中
    /**
     * Set by changeChecked when the requested state differs from isChecked; onAnimationEnd flips
     * isChecked and notifies the listener only when it is true.
     */
    private boolean checkedChange=false;

    private boolean isNight=false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private TextView switch_text_false;
    private TextView switch_text_true;
    private ImageView iv_switch_cursor;
    private ImageView bottomLineIv;

    /**
     * Current cursor bounds, shared by the touch listener, cursorMove, its end listener, mHandler
     * and layoutCursor; each step starts from what the previous one left here.
     */
    private int cursor_left, cursor_top, cursor_right, cursor_bottom;
    private int cursor_leftSave,cursor_rightSave;
    private int bg_left, bg_right;
    /**
     * Gap in pixels kept between the cursor and each edge of the container.
     */
    private int margin = 1;

    private int bottomLineHeight;
    private int parentLayoutHeight;
    /**
     * Direction of the next animation, FLAG_MOVE_TRUE (left) or FLAG_MOVE_FALSE (right); the end
     * listener reads it again to pick the final position.
     */
    private int currentFlag = 2;
    private Context context;
    private Animation animation;
    private static final int FLAG_MOVE_TRUE = 1;
    private static final int FLAG_MOVE_FALSE = 2;

    /**
     * Chooses the layout inflated in initView and the text color set in changeTextColor; only the
     * value present when initView runs affects the layout.
     */
    private int mUiType = 1;

    public SwitchViewFivePointZeroStyle(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SwitchViewFivePointZeroStyle(Context context, AttributeSet atts) {
        super(context, atts);
        // The style value is read and stored before initView so the matching layout is inflated;
        // without the attribute it falls back to 1, the default layout.
        TypedArray typedArray = context.obtainStyledAttributes(atts, R.styleable.SwitchView,0,0);
        int uiTpye = typedArray.getInt(1,1);
        setUi(uiTpye);
        typedArray.recycle();

        this.context = context;
       initView();
    }

    //设置属性的样式
    public void setUi(int ui) {
        mUiType = ui;
    }

    /**
     * Unlike setUi, this acts on an already inflated view: types 1 and 4 set a container
     * background, others leave it, and text colors follow the new type. The layout is not inflated
     * again.
     */
    public void setMode(int ui) {
        this.mUiType = ui;
        switch (ui) {
            case 1:
                sv_container.setBackgroundColor(Color.parseColor("#f5f6f8"));
                break;
            case 4:
                sv_container.setBackgroundColor(Color.parseColor("#232325"));
                break;
            default:
                break;
        }
        changeTextColor();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            bg_left = sv_container.getLeft();
            bg_right = sv_container.getRight();

            //获取图片的位置
            cursor_left = iv_switch_cursor.getLeft();
            cursor_top = iv_switch_cursor.getTop();
            cursor_right = iv_switch_cursor.getRight();
            cursor_bottom = iv_switch_cursor.getBottom();

            bottomLineHeight=bottomLineIv.getHeight();
            parentLayoutHeight=getHeight();
        }
        // A layout pass puts the cursor back where its layout places it, so in the unchecked state
        // it is moved to the right edge again on every pass.
        if (!isChecked) {
            layoutCursor();
        }
    }

    @Override
    public void onClick(View v) {
        // inflate with this as root returns this widget, so clicks anywhere outside the cursor
        // land here and toggle the state with animation.
        if (v == this) {
            changeChecked(!isChecked);
        }
    }





    /**
     * 设置文本内容
     */
    public void setText(String fstTitle,String scdTitle){
        if(!TextUtils.isEmpty(fstTitle)){
            switch_text_true.setText(fstTitle);
        }
        if(!TextUtils.isEmpty(scdTitle)){
            switch_text_false.setText(scdTitle);
        }
    }

    /**
     * Created with the constructing thread's looper; it applies final positions a few milliseconds
     * after an animation ends, or after the delay in changeCursor.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case HANDLE_LAYOUT_CURSOR:
                    Logs.d("TAG","layout"+cursor_left+"-"+cursor_right);
                    iv_switch_cursor.layout(cursor_left, cursor_top, cursor_right, cursor_bottom);
                    bottomLineIv.layout(cursor_left,parentLayoutHeight-bottomLineHeight,cursor_right,parentLayoutHeight);
                    break;
                case HANDLE_LAYOUT_CURSOR_RIGHT:
                    Logs.d("TAG","layout"+cursor_left+"-"+cursor_right);
                    iv_switch_cursor.layout(cursor_left, cursor_top, cursor_right, cursor_bottom);
                    // On the right side the line starts 10dp inside the cursor's left edge, the
                    // same inset layoutCursor uses for the unchecked state.
                    bottomLineIv.layout(cursor_left+ DisplayUtils.dip2px(context,10.0f),parentLayoutHeight-bottomLineHeight,cursor_right,parentLayoutHeight);
                    break;
                case HANDLE_LAYOUT_CURSORS:
                    Logs.d("TAG","layouts"+cursor_leftSave+"-"+cursor_rightSave);
                    // Also stores the restored position in cursor_left/right so the next animation
                    // starts from it.
                    cursor_left=cursor_leftSave;
                    cursor_right=cursor_rightSave;
                    iv_switch_cursor.layout( cursor_leftSave,cursor_top, cursor_rightSave, cursor_bottom);
                    bottomLineIv.layout(cursor_leftSave,parentLayoutHeight-bottomLineHeight,cursor_rightSave,parentLayoutHeight);
                    break;
            }
        };
    };

    /**
     * Inflates into this widget by mUiType (2, 3, 4, else the default layout), then finds the
     * views that the other methods read.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view;
        switch (mUiType) {
            case 2:
                view = inflater.inflate(R.layout.switch_btn_blue, this);
                break;
            case 3:
                //蓝色皮肤切换按钮，夜间模式
                view = inflater.inflate(R.layout.switch_btn_blue_night, this);
                break;
            case 4:
                //蓝色头部背景夜间模式
                view = inflater.inflate(R.layout.switch_btn_blue_five_point_zero_night, this);
                break;
            default:
                view = inflater.inflate(R.layout.switch_btn_five_point_zero, this);
        }
        // view is this widget itself, so the click listener covers the whole switch.
        view.setOnClickListener(this);

        //背景界面
        sv_container = (RelativeLayout) view.findViewById(R.id.switch_layout);
        switch_text_true= (TextView) view.findViewById(R.id.switch_text_true);
        switch_text_false= (TextView) view.findViewById(R.id.switch_text_false);

        changeTextColor();

        //切换按钮
        iv_switch_cursor = (ImageView) view.findViewById(R.id.iv_switch_cursor);
        bottomLineIv= (ImageView) view.findViewById(R.id.bottom_line_iv);
        iv_switch_cursor.setClickable(false);
        // Returning true consumes every event on the cursor, so a touch on it drags rather than
        // clicks; lastX holds the previous raw x so each move shifts by the change since the last
        // event.
        iv_switch_cursor.setOnTouchListener(new OnTouchListener() {
            int lastX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastX = (int) event.getRawX();

                        cursor_left = v.getLeft();
                        cursor_top = v.getTop();
                        cursor_right = v.getRight();
                        cursor_bottom = v.getBottom();
                        break;}
                    case MotionEvent.ACTION_MOVE: {
                        // The new bounds come from the cursor's current position plus the finger's
                        // movement since the last event.
                        int dx = (int) event.getRawX() - lastX;

                        cursor_left = v.getLeft() + dx;
                        cursor_right = v.getRight() + dx;
                        // Clamps to the margin and keeps the width; e.g. bg_left 0, width 80, a
                        // move to -15 gives left 1, right 81.
                        if (cursor_left <= bg_left + margin) {//防止向左划动越界
                            cursor_left = bg_left + margin;
                            cursor_right = cursor_left + v.getWidth();
                        }
                        if (cursor_right >= bg_right - margin) {//防止向右划动越界
                            cursor_right = bg_right - margin;
                            cursor_left = cursor_right - v.getWidth();
                        }

                        v.layout(cursor_left, cursor_top, cursor_right, cursor_bottom);

                        lastX = (int) event.getRawX();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // On release the cursor snaps to whichever half holds its midpoint.
                        calculateIscheck();
                        break;
                    }
                }

                return true;
            }
        });
    }
    /**
     * 放开按钮时，计算中点位置cursor_center，根据cursor_center是否在bg_center左边，判断isCheck。
     */
    private void calculateIscheck() {
        // Example: container 0 to 200 gives center 100; cursor 40 to 120 has half-width 40,
        // midpoint 80 ≤ 100, so it goes to checked (left).
        float center = (float) ((bg_right - bg_left) / 2.0);
        float cursor_center = (float) ((cursor_right - cursor_left) / 2.0);
        if (cursor_left + cursor_center <= center) {
            changeChecked(true);
        } else {
            changeChecked(false);
        }
    }
    /**
     * 手动改变状态，触发动画
     *
     * @param paramIsChecked
     */
    private void changeChecked(boolean paramIsChecked) {
        // Requesting the current state still animates the cursor to that side but leaves isChecked
        // and the listener untouched.
        if(this.isChecked != paramIsChecked){
            checkedChange = true;
        }else{
            checkedChange = false;
        }
        if (paramIsChecked) {
            currentFlag = FLAG_MOVE_TRUE;
        } else {
            currentFlag = FLAG_MOVE_FALSE;
        }
        cursorMove();
    }

    /**
     * Builds a 100 ms linear slide from the cursor's current position to the chosen edge; the
     * animation only draws the move, so the end listener must lay the view out at its new place.
     */
    private void cursorMove() {
        int to;

        animation = null;

        if (currentFlag == FLAG_MOVE_TRUE) {//向左移动动画
            // Distance to the left limit; e.g. cursor_left 61, bg_left 0, margin 1 gives 60,
            // animated as -60.
            to = cursor_left - bg_left - margin;
            animation = new TranslateAnimation(0, -to, 0, 0);
        } else {//向右移动动画
            // Distance to the right limit; e.g. bg_right 200, margin 1, cursor_right 141 gives 58.
            to = bg_right - margin - cursor_right;
            animation = new TranslateAnimation(0, to, 0, 0);
        }
        animation.setDuration(100);
        animation.setInterpolator(new LinearInterpolator());
        final int offset=to;
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                //播放完后要设置位置到终止位置
                if (currentFlag == FLAG_MOVE_TRUE) {//向左移动的结束位置
                    // Subtracting the same offset lands the left edge at bg_left + margin, 61 - 60
                    // = 1 in the example above.
                    cursor_left =cursor_left -offset;
                    cursor_right = cursor_left + iv_switch_cursor.getWidth();
                    // The layout is posted 5 ms later through mHandler instead of being applied
                    // inside the callback.
                    mHandler.sendEmptyMessageDelayed(HANDLE_LAYOUT_CURSOR, 5l);
                } else {//向右移动的结束位置
                    cursor_right = bg_right - margin;
                    cursor_left = cursor_right - iv_switch_cursor.getWidth();
                    mHandler.sendEmptyMessageDelayed(HANDLE_LAYOUT_CURSOR_RIGHT, 5l);
                }
                // isChecked changes only here, after the animation, so isChecked() still returns
                // the old value while the cursor is sliding.
                if(checkedChange){
                    isChecked = !isChecked;
                    // 当checked状态发生变化时，触发该接口
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckedChanged(isChecked);
                    }
                    changeTextColor();
                }
            }
        });

        iv_switch_cursor.startAnimation(animation);
    }

    /**
     * Stores the current cursor edges in preferences under "iamge_cursor"; changeCursor can later
     * put the cursor back at such values.
     */
    public void saveCursor(){
        PreferencesUtils.setPreferences(context, "iamge_cursor", "left", cursor_left);
        PreferencesUtils.setPreferences(context, "iamge_cursor", "right", cursor_right);
    }

    /**
     * Moves the cursor and line to the given edges after 200 ms; isChecked and the text colors are
     * not changed.
     */
    public void changeCursor(int left,int right){
        cursor_leftSave=left;
        cursor_rightSave=right;
        mHandler.sendEmptyMessageDelayed(HANDLE_LAYOUT_CURSORS, 200l);

    }
    /**
     * 设置文本颜色
     */
    private void changeTextColor(){
        // Both texts are found in initView; until then there is nothing to color.
        if(switch_text_false==null || switch_text_true==null){
            return;
        }
            // Types 2 and 3 share one palette, all others another; inside each, the colors depend
            // on isChecked and isNight together.
            switch (mUiType) {
                case 2:
                case 3:
                    if(isChecked){
                        if(isNight){
                            switch_text_true.setTextColor(Color.parseColor("#2E4475"));
                            switch_text_false.setTextColor(Color.parseColor("#95ABDD"));
                        }else{
                            switch_text_false.setTextColor(Color.parseColor("#007ADF"));
                            switch_text_true.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }else{
                        if(isNight){
                            switch_text_true.setTextColor(Color.parseColor("#95ABDD"));
                            switch_text_false.setTextColor(Color.parseColor("#95ABDD"));
                        }else{
                            switch_text_false.setTextColor(Color.parseColor("#ffffff"));
                            switch_text_true.setTextColor(Color.parseColor("#007ADF"));
                         }
                    }
                    break;
                default:
                    if(isChecked){
                        if(isNight){
                            switch_text_true.setTextColor(Color.parseColor("#A8A8A8"));
                            switch_text_false.setTextColor(Color.parseColor("#535353"));
                        }else{
                            switch_text_true.setTextColor(Color.parseColor("#007ADF"));
                            switch_text_false.setTextColor(Color.parseColor("#666666"));
                        }
                    }else{
                        if(isNight){
                            switch_text_true.setTextColor(Color.parseColor("#535353"));
                            switch_text_false.setTextColor(Color.parseColor("#A8A8A8"));
                        }else{
                            switch_text_true.setTextColor(Color.parseColor("#666666"));
                            switch_text_false.setTextColor(Color.parseColor("#007ADF"));
                        }
                    }
            }

    }
    /**
     * Places the cursor at once, with no animation, at the edge matching isChecked, using the
     * bounds from onLayout, then updates text colors.
     */
    private void layoutCursor() {
        if (isChecked) {
            cursor_left = bg_left + margin;
            cursor_right = bg_left + margin + iv_switch_cursor.getWidth();
            bottomLineIv.layout(cursor_left,parentLayoutHeight-bottomLineHeight,cursor_right,parentLayoutHeight);
        } else {
            cursor_left = bg_right - margin - iv_switch_cursor.getWidth();
            cursor_right = bg_right - margin;
            bottomLineIv.layout(cursor_left+ DisplayUtils.dip2px(context,10.0f),parentLayoutHeight-bottomLineHeight,cursor_right,parentLayoutHeight);
        }
        iv_switch_cursor.layout(cursor_left, cursor_top, cursor_right, cursor_bottom);
        changeTextColor();
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Unlike a click, the state changes at once and the listener fires before the cursor moves;
     * the cursor is laid out again even when the state was already equal.
     */
    public void setChecked(boolean checked) {
        if (this.isChecked != checked) {
            this.isChecked = checked;

            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(checked);
            }
        }
        layoutCursor();
    }



    /**
     * 注册一个回调函数，当checked状态发生变化时，触发该接口
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
    /**
     * Swaps container and cursor backgrounds for night or day, and recolors the texts, since
     * isNight selects their colors.
     */
    public void changeMode(boolean isNight){
        this.isNight=isNight;
        if(isNight){
            sv_container.setBackgroundResource(R.drawable.bbs_posts_switch_bg_night);
            iv_switch_cursor.setBackgroundResource(R.drawable.bbs_posts_switch_content_bg_night);
        }else{
            sv_container.setBackgroundResource(R.drawable.bbs_posts_switch_bg);
            iv_switch_cursor.setBackgroundResource(R.drawable.bbs_posts_switch_content_bg);
        }
        changeTextColor();
    }
}
