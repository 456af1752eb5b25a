/*
 * A two-tab header that switches between hot and recent comment ordering. init inflates the
 * layout, attaches one shared listener to both tabs and selects hot by default. changeSelect
 * restyles the tabs and notifies the callback only when the selection actually changes. The
 * default selection runs inside the constructor, before any callback can be set, so callers read
 * getSelectType for the starting value.
 */
package cn.com.fentara.android.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NewCommentListHeader extends ConstraintLayout {
    /**
     * Values returned through getSelectType and onCommentTypeSelect.
     */
    private static final int RECENT_COMMENT = 1;//最新评论
    private static final int HOT_COMMENT = 2;//热门评论
    private TextView mHotCommentTv;
    private TextView mNewCommentTv;
    /**
     * -1 means nothing is selected yet, so the equality check in changeSelect does not skip the
     * first call from init, which sets it to 2.
     */
    private int mSelectType = -1;
    private NewCommentListHeaderCallback mCallback;

    public NewCommentListHeader(Context context) {
        this(context, null);
    }

    public NewCommentListHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here; this constructor and the four-argument
     * one each call init exactly once.
     */
    public NewCommentListHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NewCommentListHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Returns 2 (hot) right after construction, and 1 once the recent tab is chosen.
     */
    public int getSelectType() {
        return mSelectType;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_new_comment_list_header, this, true);
        mHotCommentTv = findViewById(R.id.hot_comment_tv);
        mNewCommentTv = findViewById(R.id.new_comment_tv);
        mHotCommentTv.setOnClickListener(mOnClickListener);
        mNewCommentTv.setOnClickListener(mOnClickListener);
        // 默认选择热门评论
        changeSelect(HOT_COMMENT);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init attaches it.
     */
    private final OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Taps from any other view id are ignored.
            int id = v.getId();
            if (id == R.id.hot_comment_tv) {
                changeSelect(HOT_COMMENT);
            } else if (id == R.id.new_comment_tv) {
                changeSelect(RECENT_COMMENT);
            }
        }
    };

    private void changeSelect(int type) {
        // A repeat tap on the tab that is already selected returns here, with no restyle and no
        // callback.
        if (mSelectType == type) {
            return;
        }
        mSelectType = type;
        int selectNumColor = Color.parseColor("#2D313E");
        int nonSelectNumColor = Color.parseColor("#848792");
        int selectItemColor = Color.parseColor("#FFFFFF");
        int unSelectItemColor = Color.parseColor("#F1F2F6");
        // Any type other than HOT_COMMENT styles the recent tab as the selected one.
        if (mSelectType == HOT_COMMENT) {
            mHotCommentTv.setTextColor(selectNumColor);
            mHotCommentTv.setBackgroundColor(selectItemColor);
            mHotCommentTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

            mNewCommentTv.setTextColor(nonSelectNumColor);
            mNewCommentTv.setBackgroundColor(unSelectItemColor);
            mNewCommentTv.getPaint().setTypeface(Typeface.DEFAULT);
        } else {
            mNewCommentTv.setTextColor(selectNumColor);
            mNewCommentTv.setBackgroundColor(selectItemColor);
            mNewCommentTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

            mHotCommentTv.setTextColor(nonSelectNumColor);
            mHotCommentTv.setBackgroundColor(unSelectItemColor);
            mHotCommentTv.getPaint().setTypeface(Typeface.DEFAULT);
        }
        // Fires after the restyle with the new type; it is null during construction, so the
        // default hot selection is not reported.
        if (mCallback != null) {
            mCallback.onCommentTypeSelect(mSelectType);
        }
    }

    public void setCallback(NewCommentListHeaderCallback callback) {
        mCallback = callback;
    }

    public interface NewCommentListHeaderCallback {
        void onCommentTypeSelect(int type);
    }
}
