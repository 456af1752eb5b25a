/*
 * Feeds a banner with image URLs. Each page is a full-size, center-cropped ImageView built in
 * code, and binding loads the page's URL with Glide tied to the owning activity.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class LiveShootingBannerAdapter extends BannerAdapter<String, BaseViewHolder> {

    private final Activity activity;

    public LiveShootingBannerAdapter(Activity activity) {
        // The adapter starts with an empty list, so no pages exist until data is added.
        super(new ArrayList<>());
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // This fixed id lets onBindView fetch the image through the holder's getView lookup.
        imageView.setId(R.id.id_live_shooting_image);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BaseViewHolder(imageView);
    }

    @Override
    public void onBindView(BaseViewHolder holder, String url, int position, int size) {
        ImageView imageView = holder.getView(R.id.id_live_shooting_image);
        // 加载封面
        try {
            // A failed load shows the transparent drawable. If Glide throws instead, for example
            // on a destroyed activity, the error is logged and the same drawable is set directly.
            Glide.with(activity).load(url).apply(new RequestOptions().error(R.drawable.transparent)).into(imageView);
        } catch (Exception e) {
            Log.e("LiveShootingBanner", "Exception happens when load url " + e.toString());
            imageView.setImageResource(R.drawable.transparent);
        }
    }
}
