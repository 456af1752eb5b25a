/*
 * Binds car photos to a RecyclerView grid through BaseQuickAdapter, loading each photo's small
 * image into a cell sized from the screen width, with a default thumbnail image configured for the
 * loader.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class CarPhotosListAdapterNew extends BaseQuickAdapter<CarPhotos.CarPhoto, BaseViewHolder> {

    private Context context;
    private int imageLayoutH;
    private int imageLayoutW;
    protected ImageLoaderConfig config = null;

    public CarPhotosListAdapterNew(Context context) {
        super(R.layout.car_photos_fragment_gridview_item);
        this.context = context;
        config = new ImageLoaderConfig.Builder().setImageDefault(R.drawable.app_thumb_default_80_60).build();
        // Width is a third and height a quarter of the screen width minus 4dp, which gives a 4:3
        // cell; e.g. at 1080px and density 3, (1080 - 12) / 3 = 356 and (1080 - 12) / 4 = 267.
        imageLayoutW = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 4)) / 3;
        imageLayoutH = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 4)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPhotos.CarPhoto item) {
        ImageView gvItemImage = (ImageView) helper.getView(R.id.car_photos_fragment_gridview_item_image);
        // New RelativeLayout params are set on every bind, which assumes the image's parent is a
        // RelativeLayout.
        gvItemImage.setLayoutParams(new RelativeLayout.LayoutParams(imageLayoutW, imageLayoutH));
        ImageLoader.load(item.getSmallPath(), gvItemImage, config, null);
    }
}
