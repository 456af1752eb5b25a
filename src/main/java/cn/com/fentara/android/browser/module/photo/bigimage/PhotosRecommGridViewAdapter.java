/*
 * Supplies the cells of the recommendation grid, each an image with a title. It reads the same
 * list object that PhotosPagerAdapter fills from the network, so new items only appear after that
 * adapter calls notifyDataSetChanged. Cell image sizes are computed once from screen metrics and
 * kept in one shared LayoutParams, which notifyChangeScreen switches between the landscape and
 * portrait values.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.module.photo.service.PhotosService;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.ArrayList;

public class PhotosRecommGridViewAdapter extends BaseDataAdapter<Photos.PhotosA> {

    /**
     * Cell image sizes in pixels for each orientation, set once by initWH in the constructor.
     */
    private int landspaceW;
    private int landspaceH;
    private int portaitW;
    private int portaitH;
    private Context context;
    /**
     * Held by reference, not copied, so changes made by the list's owner show up here.
     */
    private ArrayList<Photos.PhotosA> list;
    private RelativeLayout.LayoutParams params;

    public PhotosRecommGridViewAdapter(Context context, ArrayList<Photos.PhotosA> list, FragmentManager fm) {
        super(context, true);
        this.list = list;
        this.context = context;
        if (context != null) {
            initWH();
        }
        initLayoutParams(PhotosService.isLandscape((Activity) context));
    }

    private void initWH() {
        // In landscape, three columns share the space left after removing 2*topLayoutH and 40dp
        // for two 20dp gaps. In portrait, two columns share the width left after removing 60dp.
        // Heights are two thirds of the widths: a 1080px-wide screen where 1dp is 3px gives
        // portrait cells (1080-180)/2 = 450 wide and 300 high.
        landspaceW = (Env.screenHeight - PhotosBigImageActivity.topLayoutH * 2 - DisplayUtils.convertDIP2PX(context, 40)) / 3;
        landspaceH = landspaceW * 2 / 3 ;
        portaitW = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 60)) / 2;
        portaitH = portaitW * 2 / 3;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        Cache cache;
        // View-holder pattern: the child views are stored in the row's tag so recycled rows skip
        // findViewById.
        if (convertView == null) {
            cache = new Cache();
            convertView = LayoutInflater.from(context).inflate(R.layout.photos_ad_gridview_item, null);
            cache.img = (RecyclingImageView) convertView.findViewById(R.id.photos_ad_gridview_item_img);
            cache.title = (TextView) convertView.findViewById(R.id.photos_ad_gridview_item_title);
            convertView.setTag(cache);
        } else {
            cache = (Cache) convertView.getTag();
        }

        if (params != null) {
            // Every cell shares one params object, so after notifyChangeScreen all cells take the
            // new size when redrawn.
            cache.img.setLayoutParams(params);
        }

        Photos.PhotosA data = (Photos.PhotosA) getItem(position);
        // Ad entries show no title. Entries without an image URL also hide it further down, after
        // the title text has been set.
        if(data.isAd()){
            cache.title.setVisibility(View.GONE);
        }else {
            cache.title.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            // Concatenating with an empty string turns a null name into the text "null" rather
            // than throwing.
            String title = data.getName() + "";
            cache.title.setText(title);
            String imgUrl = data.getUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                displayImage(imgUrl, cache.img);
            } else {
                cache.title.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    //初始化布局样式
    private void initLayoutParams(boolean isLandscape) {
        int width = isLandscape ? landspaceW : portaitW;
        int height = isLandscape ? landspaceH : portaitH;
        if (params == null) {
            params = new RelativeLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
    }

    /**
     * Resets the shared width and height for the new orientation, then redraws so every cell picks
     * them up.
     */
    public void notifyChangeScreen(boolean isLandscape) {
        initLayoutParams(isLandscape);
        notifyDataSetChanged();
    }

    private class Cache {
        private RecyclingImageView img;
        private TextView title;
    }
}
