/*
 * Fills a photo-album grid where each cell shows a cover image with the album name and photo
 * count. The constructor derives a cell image height from the screen width and a placeholder
 * drawable's aspect ratio, and decodes a scaled fallback bitmap for albums without a cover.
 * getView recycles or inflates a cell, sets the night-mode background, and hands off to
 * waitLoader, which sizes the image and binds the album.
 */
package cn.com.fentara.android.browser.module.photo.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.common.android.utils.BitmapDecoder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.List;

public class PhotosGridViewAdapter extends BaseDataAdapter<Photos.PhotosA> {

    /**
     * Null until setList is called, which the grid treats as empty.
     */
    private List<Photos.PhotosA> list = null;
    private int imageH;
    /**
     * Fallback for albums with no cover URL; when it is null, waitLoader uses a background
     * resource instead.
     */
    private Bitmap bitmap;

    public PhotosGridViewAdapter(Context context) {
        super(context, false);
        int backgroundH = context.getResources().getDrawable(R.drawable.app_thumb_default_640_330).getIntrinsicHeight();
        int backgroundW = context.getResources().getDrawable(R.drawable.app_thumb_default_640_330).getIntrinsicWidth();
        // Keeps the placeholder's aspect ratio across the usable width, multiplying before
        // dividing in integer math. With a 640x330 drawable and 1020px of width, 1020 * 330 / 640
        // = 525px.
        imageH = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 20)) * backgroundH / backgroundW;
        // Decoded at the list-background dimensions, read from resources and cast to whole pixels.
        bitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), R.drawable.app_thumb_default_640_330, (int) context.getResources().getDimension(R.dimen.big_img_list_bg_w), (int) context.getResources()
                .getDimension(R.dimen.big_img_list_bg_h));
        initConfig();
    }

    /**
     * Called from the constructor after the bitmap is decoded, fixing the base adapter's default
     * image setting.
     */
    @Override
    protected void initConfig() {
        super.initConfig(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_BIG);
    }

    /**
     * Returns this so calls can be chained; the caller must still call notifyDataSetChanged for
     * the grid to refresh.
     */
    public PhotosGridViewAdapter setList(List<Photos.PhotosA> list) {
        this.list = list;
        return this;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CacheView holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.photos_gridview_item, null);
            holder = new CacheView();
            holder.msgLayout = (RelativeLayout) convertView.findViewById(R.id.photos_photos_gridview_item_msg_layout);
            holder.image = (RecyclingImageView) convertView.findViewById(R.id.photos_gridview_image);
            holder.imageName = (TextView) convertView.findViewById(R.id.photos_gridview_image_name);
            holder.imageNumber = (TextView) convertView.findViewById(R.id.photos_gridview_image_number);
            convertView.setTag(holder);
        } else {
            holder = (CacheView) convertView.getTag();
        }

        // Set on every bind so recycled cells follow a night-mode change.
        if (Env.isNightMode) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.app_night_mode));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        return waitLoader(convertView, holder, position);
    }

    private class CacheView {
        private RecyclingImageView image;
        private TextView imageName, imageNumber;
        private RelativeLayout msgLayout;
    }

    private View waitLoader(View view, CacheView holder, int position) {
        // A fresh params object on each bind keeps every cell's image at the height computed in
        // the constructor.
        RelativeLayout.LayoutParams imageLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageH);
        holder.image.setLayoutParams(imageLP);

        if (list != null && !list.isEmpty() && position < list.size()) {

            // Only appID 5 and 6 change the label colors; for any other value the colors stay as
            // the layout or an earlier bind left them.
            if (Env.appID == 5) {
                holder.imageName.setTextColor(Color.BLACK);
                holder.imageNumber.setTextColor(Color.BLACK);
            } else if (Env.appID == 6) {
                holder.imageName.setTextColor(Color.WHITE);
                holder.imageNumber.setTextColor(Color.WHITE);
                holder.msgLayout.setBackgroundResource(R.drawable.photos_small_widget_background_dalbelia);
            }

            if (Env.isNightMode) {
                holder.image.setBackgroundResource(R.drawable.app_thumb_default_640_330_night);
            } else {
                holder.image.setBackgroundResource(R.drawable.app_thumb_default_640_330);
            }
            Photos.PhotosA gridViewPhotos = (Photos.PhotosA) getItem(position);
            holder.imageName.setText(gridViewPhotos.getName());
            holder.imageNumber.setText(gridViewPhotos.getPhotoCount() + "张");
            String imageUrl = gridViewPhotos.getCover();
            // A null or empty cover falls back to the decoded bitmap; otherwise the URL goes to
            // the base adapter's displayImage.
            if (imageUrl == null || "".equals(imageUrl)) {
                if (bitmap != null) {
                    holder.image.setImageBitmap(bitmap);
                } else {
                    holder.image.setBackgroundResource(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_BIG.imgDefault());
                }
            } else {
                displayImage(imageUrl, holder.image);
            }

        }

        return view;
    }
}
