/*
 * A vote result row for a single option. It shows a selected-mark icon, the option text, a
 * percentage label and a progress bar, all drawn in one color. init inflates the layout and fixes
 * the bar's maximum at 100, so an option's weight reads as a percent. bindData fills the views
 * from an Option, using the option's own color when it has one and the caller's default otherwise.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.VoteResponseBean;

import java.util.Locale;

/**
 * 车型已投选项
 */
public class VoteSubmittedItemView extends ConstraintLayout {

    private TextView mVoteCarNameTv;
    private TextView mVoteProgressTv;
    private ImageView mVoteChooseIv;
    private ProgressBar mVoteProgressBar;

    public VoteSubmittedItemView(@NonNull Context context) {
        this(context, null);
    }

    public VoteSubmittedItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteSubmittedItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VoteSubmittedItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_item_vote_submit, this, true);
        mVoteChooseIv = findViewById(R.id.vote_choose_iv);
        mVoteCarNameTv = findViewById(R.id.vote_car_name);
        mVoteProgressBar = findViewById(R.id.vote_progress_bar);
        mVoteProgressTv = findViewById(R.id.vote_progress_tv);
        // With a maximum of 100, the integer cast of weight in bindData becomes the progress
        // directly. A weight of 37.9 becomes progress 37, because the cast truncates.
        mVoteProgressBar.setMax(100);
    }

    public void bindData(VoteResponseBean.Option option, String defaultOptionColor) {
        // A null option leaves whatever the row showed before.
        if (option == null) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the chosen
        // color string must be a valid color. The defaults passed in by VoteView are #AARRGGBB
        // literals.
        String itemColor = defaultOptionColor;
        // 选项颜色
        if (!TextUtils.isEmpty(option.optionColor)) {
            itemColor = option.optionColor;
        }

        // 选中状态
        mVoteChooseIv.setVisibility(option.isSelectOption ? VISIBLE : INVISIBLE);

        // 选项文本
        mVoteCarNameTv.setText(option.optionText);
        mVoteCarNameTv.setTextColor(Color.parseColor(itemColor));

        // 选项百分比
        float percent = option.weight;
        // Zero or negative weights show "0%". Positive ones get two decimals with a dot separator
        // because of Locale.US, so 37.5 shows as "37.50%" and 100 as "100.00%".
        if (percent <= 0.0f) {
            mVoteProgressTv.setText("0%");
        } else {
            String p = String.format(Locale.US, "%.2f%%", percent);
            mVoteProgressTv.setText(p);
        }
        mVoteProgressTv.setTextColor(Color.parseColor(itemColor));

        // 进度条
        // 进度为整数
        mVoteProgressBar.setProgress((int) option.weight);
        // Only the progress layer is recolored, and only when the progress drawable is a
        // LayerDrawable whose progress layer is a ScaleDrawable wrapping a GradientDrawable. Any
        // other drawable structure keeps its existing color.
        Drawable barDrawable = mVoteProgressBar.getProgressDrawable();
        if (barDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) mVoteProgressBar.getProgressDrawable();
            Drawable child = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            if (child instanceof ScaleDrawable) {
                ScaleDrawable scaleDrawable = (ScaleDrawable) child;
                Drawable progressDrawable = scaleDrawable.getDrawable();
                if (progressDrawable instanceof GradientDrawable) {
                    ((GradientDrawable) progressDrawable).setColor(Color.parseColor(itemColor));
                }
            }
        }
    }
}
