/*
 * Grid adapter that shows car photo thumbnails from a list supplied through setDataList, with
 * cells sized from the screen width. getView reuses rows through a Cache holder stored as the view
 * tag. It then loads each item's small-image path with the inherited displayImage, or falls back
 * to one placeholder bitmap that is decoded once in the constructor and shared by all rows.
 */
package cn.com.fentara.android.browser.module.library.photos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.common.android.utils.BitmapDecoder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * 汽车图片标签页适配器
 *
 */
public class CarPhotosGridViewAdapter extends BaseDataAdapter<CarPhotos.CarPhoto>{

    private Context context;
    private int imageLayoutW;// 美图列表显示图片的layoutWidth
    private int imageLayoutH;
    /**
     * Placeholder decoded once and reused for each item without a small path; it stays null if the
     * constructor got a null context.
     */
    private Bitmap bitmap;

    /**
     * Held by reference; getCount and getItem read it directly, so a null list shows an empty
     * grid.
     */
    private ArrayList<CarPhotos.CarPhoto> dataList;

    public CarPhotosGridViewAdapter(Context context) {
        super(context, true);
        this.context = context;
        // Screen width minus 40dp, split three ways for the width and four ways for the height;
        // with a 1080px width and 40dp as 120px, a cell is 320px by 240px, a 4:3 shape.
        imageLayoutW = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 40)) / 3;
        imageLayoutH = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 40)) / 4;
        if(context != null){
            bitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), R.drawable.app_thumb_default_80_60,
                    (int)context.getResources().getDimension(R.dimen.small_img_list_bg_w),
                    (int)context.getResources().getDimension(R.dimen.small_img_list_bg_h));
        }
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets its image sized and a 10dp top margin; a recycled row
        // keeps the params it was given when it was created.
        final Cache holder;
        if (convertView == null) {
            holder = new Cache();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.car_photos_fragment_gridview_item, null);
            holder.image = (RecyclingImageView) convertView.findViewById(R.id.car_photos_fragment_gridview_item_image);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageLayoutW, imageLayoutH);
            lp.topMargin = DisplayUtils.convertDIP2PX(context, 10);
            holder.image.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (Cache) convertView.getTag();
        }
        CarPhotos.CarPhoto item = (CarPhotos.CarPhoto) getItem(position);
        String url = item != null ? item.getSmallPath() : null;
        // An item with a null or empty small path shows the shared placeholder, which also
        // replaces any image a recycled row still holds.
        if (item != null && url != null && !url.equals("")) {
            displayImage(url, holder.image);
        } else {
            holder.image.setImageBitmap(bitmap);
        }
        return convertView;
    }

    private class Cache {
        private RecyclingImageView image; //图集照片
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CarPhotosGridViewAdapter setDataList(ArrayList<CarPhotos.CarPhoto> dataList) {
        this.dataList = dataList;
        return this;
    }
}
