/*
 * A popup attached to a RatingBar that offers the two half-step scores around its rating.
 * setRatingBar must be called before showing. onShow reads the rating, labels the two buttons with
 * the lower and upper half-step scores, and highlights the one matching the current value. Tapping
 * the half button moves a whole rating down by 0.5, tapping the full button moves a half rating up
 * by 0.5, and either tap dismisses the popup.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AppUtils;

import com.lxj.xpopup.core.AttachPopupView;
import com.pc.utils.text.NumberUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Describe: 评分计分
 */
public class CommentScoreDialog extends AttachPopupView implements View.OnClickListener {

    private TextView id_half_score;
    private TextView id_full_score;
    private RatingBar mRatingBar;
    private LinearLayoutCompat id_half_btn;
    private LinearLayoutCompat id_full_btn;


    public CommentScoreDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        AppUtils.checkTheme4View(getRootView());
        super.onCreate();
        id_half_score = findViewById(R.id.id_half_score);
        id_full_score = findViewById(R.id.id_full_score);

        id_half_btn = findViewById(R.id.id_half_btn);
        id_half_btn.setOnClickListener(this);
        id_full_btn = findViewById(R.id.id_full_btn);
        id_full_btn.setOnClickListener(this);

    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.dialog_comment_score;
    }

    @Override
    protected void onShow() {
        super.onShow();
        try {
            // Without a RatingBar the labels keep their layout text.
            if (mRatingBar == null) {
                return;
            }
            float rating = mRatingBar.getRating();
            // When NumberUtils.isInt reports a whole rating such as 4.0, the choices are 3.5 and
            // 4.0 with full highlighted; for 3.5 they are 3.5 and 4.0 with half highlighted.
            if (NumberUtils.isInt(rating)) {
                id_half_score.setText((rating - 0.5f) + "分");
                id_half_btn.setBackground(null);
                id_full_score.setText(rating + "分");
                id_full_btn.setBackgroundResource(R.drawable.shape_main10p_line_r2);
            } else {
                id_half_score.setText(rating + "分");
                id_half_btn.setBackgroundResource(R.drawable.shape_main10p_line_r2);
                id_full_score.setText((rating + 0.5f) + "分");
                id_full_btn.setBackground(null);
            }
        } catch (Exception e) {
        }
    }

    public void setRatingBar(RatingBar ratingBar) {
        this.mRatingBar = ratingBar;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            default:
                break;
            // Changes only a whole rating, so 4.0 becomes 3.5 and a half rating is left as is.
            case R.id.id_half_btn:
                if (mRatingBar != null) {
                    float rating = mRatingBar.getRating();
                    if (NumberUtils.isInt(rating)) {
                        mRatingBar.setRating(rating - 0.5f);
                    }
                }
                break;
            // Changes only a half rating, so 3.5 becomes 4.0.
            case R.id.id_full_btn:
                if (mRatingBar != null) {
                    float rating = mRatingBar.getRating();
                    if (!NumberUtils.isInt(rating)) {
                        mRatingBar.setRating(rating + 0.5f);
                    }
                }
                break;
        }
        // Dismisses on every click, even when the rating did not change.
        dismiss();
    }
}
