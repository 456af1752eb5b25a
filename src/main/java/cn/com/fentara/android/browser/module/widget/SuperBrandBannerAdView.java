/*
 * Shows a single banner image. Each constructor inflates view_super_brand_ad into this FrameLayout
 * and keeps its iv_super_brand_ad ImageView, and bindData loads a url into that view with Glide.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SuperBrandBannerAdView extends FrameLayout {
    /**
     * Assigned by init in every constructor, before bindData can be called.
     */
    private ImageView mIvAd;

    public SuperBrandBannerAdView(Context context) {
        super(context);
        init(context);
    }


    public SuperBrandBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperBrandBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mIvAd = LayoutInflater.from(context).inflate(R.layout.view_super_brand_ad, this)
                .findViewById(R.id.iv_super_brand_ad);
    }

    /**
     * The transparent drawable is used both while loading and on error. Exceptions thrown while
     * starting the Glide request are caught and printed, so a failed call leaves the banner empty
     * instead of crashing.
     */
    public void bindData(String imgUrl) {
        try {
            Glide.with(mIvAd)
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.transparent)
                            .error(R.drawable.transparent)
                    ).into(mIvAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
