/*
 * Row shown when no dealer matches. It fills the list width and shows a fixed apology with its
 * closing phrase in orange. Tapping anywhere on the row opens an online customer-service page.
 * setData only toggles visibility, so the same holder hides itself when given null data.
 */
package cn.com.fentara.android.browser.module.library.model.viewholder;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CarModelModelEmpty extends ModelBaseViewHolder implements View.OnClickListener {
    public CarModelModelEmpty(View view) {
        super(view);
        // Replaces the inflated params so the row spans the full RecyclerView width and wraps its
        // height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(params);
        view.setOnClickListener(this);


        TextView tipText = view.findViewById(R.id.tv_no_dealer_contact_online);
        SpannableString spannableString = new SpannableString("抱歉，没有匹配到适合的经销商，如有需要，您可以联系在线客服为您服务");

        // The span indices 23 and 33 count characters of the literal, and 33 is its full length.
        // Editing the text means recounting both, or setSpan throws for an out-of-range end.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400)
        );

        // highlights "联系在线客服为您服务"
        spannableString.setSpan(foregroundColorSpan, 23, 33, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipText.setText(spannableString);
    }

    @Override
    public void setData(Object data) {
        // Any non-null value makes the row visible; its contents never change with the data.
        if (data == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the analytics SDK before navigating.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        // The activity is taken from PcAcManager at click time, not from the holder.
        Activity activity = PcAcManager.getInstance().getCurrentActivity();
        String url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        AppUriJumpUtils.dispatchByUrl(activity, null, url, 0);
    }
}
