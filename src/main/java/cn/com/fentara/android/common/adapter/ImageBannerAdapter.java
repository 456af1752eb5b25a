/*
 * Banner adapter that shows each ImageBannerModel as a full-size, center-cropped ImageView and
 * loads its image URL through GlideUtils with a default drawable.
 */
package cn.com.fentara.android.common.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class ImageBannerAdapter extends BannerAdapter<ImageBannerAdapter.ImageBannerModel, BaseViewHolder> {
    public ImageBannerAdapter() {
        // Starts with an empty list; items come later through BannerAdapter.
        super(new ArrayList<ImageBannerModel>());
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The holder wraps a bare ImageView with no layout inflation, so this id is how onBindView
        // finds it again.
        imageView.setId(R.id.id_banner_iamge);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BaseViewHolder(imageView);
    }

    @Override
    public void onBindView(BaseViewHolder baseViewHolder, ImageBannerModel imageBannerModel, int i, int i1) {
        ImageView imageView = baseViewHolder.getView(R.id.id_banner_iamge);
        // Both position arguments are ignored; only the model's image URL is used.
        GlideUtils.loadImage(imageBannerModel.getImageUrl(), imageView, com.aliyun.demo.R.drawable.bbs_image_default);
    }

    public interface ImageBannerModel {
        /**
         * The adapter never calls this; only getImageUrl is read.
         */
        String geData();

        String getImageUrl();
    }
}
