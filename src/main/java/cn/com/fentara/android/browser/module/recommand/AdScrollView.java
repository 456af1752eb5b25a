/*
 * Binds an ad to a list card whose own layout shows only the title, while the ad's image goes into
 * a view found in the hosting activity's window. init measures the title by hand before any layout
 * pass, then sizes the card from the screen width and that measured height. A tap counts the click
 * and opens the ad's target URI, using the ad stored by setData.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.config.Env;

import com.huawei.hms.R;

public class AdScrollView extends BaseViewHolder implements View.OnClickListener {

    private TextView title;
    private InfoData ad;

    public AdScrollView(View itemView) {
        super(itemView);
        init();
    }


    private void init() {
        title = (TextView) itemView.findViewById(R.id.title);
        measureChild(title);
        itemView.setOnClickListener(this);

        // item height: a third of the screen width plus the title's height
        int screenWidth = Env.screenWidth;
        // Example: a 1080 px wide screen and a 60 px tall title give 1080 / 3 + 60 = 420 px.
        int height = screenWidth / 3 + title.getMeasuredHeight();
        itemView.setLayoutParams(new RecyclerView.LayoutParams(screenWidth, height));
    }


    /**
     * Measures the child against exactly the screen width and at most the screen height, merged
     * with its own layout params and zero padding, so getMeasuredHeight can be read at once; the
     * child must already have layout params.
     */
    protected void measureChild(View child) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                Env.screenWidth, View.MeasureSpec.EXACTLY);
        final int childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                Env.screenHeight, View.MeasureSpec.AT_MOST);
        child.measure(ViewGroup.getChildMeasureSpec(childWidthSpec, 0, lp.width),
                ViewGroup.getChildMeasureSpec(childHeightSpec, 0, lp.height));
    }

    @Override
    public void setData(Object data) {
        ad = (InfoData) data;

        title.setText(ad.getTitle());
        // The image view is looked up in the activity's decor view, not in itemView, so every card
        // bound here loads into that same view.
        ImageView adScrollImage = (ImageView) (((Activity) itemView.getContext()).getWindow().getDecorView()
                .findViewById(cn.com.dalbelia.android.browser.R.id.ad_scroll_image));
        RecommandUtil.loadImage(ad.getImage(), adScrollImage,
                cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_640_1024);
    }

    @Override
    public void onClick(View v) {
        if (v == itemView) {
            AdUtils.incCounterAsyn(ad.getClickCounter());
            AdUtils.incCounterAsyn(ad.getClick3dCounter());
            AdUtils.excuAdCount(ad.getCcArrUris());
            AppUriJumpUtils.dispatchByUrl((Activity) itemView.getContext(), null, ad.getToUri(), 12);
        }
    }


}
