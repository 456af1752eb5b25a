/*
 * Header row that reads 为您推荐周边的, then the model name, then 经销商, with the model name in orange. It
 * takes the full list width and registers a click listener whose only work is reporting the click
 * for analytics.
 */
package cn.com.fentara.android.browser.module.library.model.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CarModelModelTitle extends ModelBaseViewHolder implements View.OnClickListener {
    private final TextView title;

    public CarModelModelTitle(View view) {
        super(view);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(params);
        view.setOnClickListener(this);

        title = view.findViewById(R.id.tv_recommend_nearby_dealers);

    }

    @Override
    public void setData(Object data) {
        // data must be a non-null String, because it is cast directly and its length sets the span
        // end.
        String modelName = (String) data;

        SpannableString spannableString = new SpannableString("为您推荐周边的" + modelName + "经销商");

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400)
        );

        // The prefix is 7 characters, so the span starts at 7. For a 3-character name the orange
        // span runs from 7 to 10 and stops before 经销商.
        spannableString.setSpan(foregroundColorSpan, 7, 7 + modelName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
