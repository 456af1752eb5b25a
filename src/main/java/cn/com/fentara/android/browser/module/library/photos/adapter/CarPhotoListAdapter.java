/*
 * Grid adapter that keeps the list reference the caller gives it and reports that list's size as
 * its count. Each cell is inflated from one layout, and its image view gets a size computed once
 * in the constructor. Cells are reused through the view tag, and images load through the base
 * adapter's displayImage.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarDetailPhoto;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

/**
 * Grid of one photo category (three 4:3 thumbnails a row) on the photo page; the fragment hands it
 * the first section's photos with {@link #setData(List)} and refreshes it.
 */
public class CarPhotoListAdapter extends BaseDataAdapter<CarDetailPhoto.Photos> {

    private final Context context;
    private final int imageLayoutW;
    private final int imageLayoutH;
    private List<CarDetailPhoto.Photos> photos;

    public CarPhotoListAdapter(Context context) {
        super(context, true);
        this.context = context;
        // Both sizes come from the screen width minus 40dp. Width is a third and height a quarter,
        // which gives 4:3. On a 1080 px screen where 40dp is 120 px, that is 960/3 = 320 by 960/4
        // = 240.
        imageLayoutW = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 40)) / 3;
        imageLayoutH = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 40)) / 4;
    }

    /** Keeps the caller's list; call notifyDataSetChanged afterwards. */
    public void setData(List<CarDetailPhoto.Photos> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // For a position outside a non-null list this throws, as List.get does; only a null list
        // yields null.
        return photos != null ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclingImageView image;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.car_photos_fragment_gridview_item, null);
            image = (RecyclingImageView) convertView.findViewById(R.id.car_photos_fragment_gridview_item_image);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageLayoutW, imageLayoutH);
            // The 10dp top margin spaces the rows. It is set once per inflated cell, together with
            // the fixed size.
            lp.topMargin = DisplayUtils.convertDIP2PX(context, 10);
            image.setLayoutParams(lp);
            // The image view is stored as the tag, so recycled cells skip findViewById.
            convertView.setTag(image);
        } else {
            image = (RecyclingImageView) convertView.getTag();
        }
        CarDetailPhoto.Photos item = (CarDetailPhoto.Photos) getItem(position);
        String url = item != null ? item.getSmallPath() : null;
        if (url != null && !url.isEmpty()) {
            displayImage(url, image);
        }
        return convertView;
    }
}
