/*
 * Feeds an endlessly scrolling Gallery of focus images. getCount reports Integer.MAX_VALUE, and
 * getView folds each position back into the real list with a modulo of focusSize. setFoucusData
 * supplies the list; until it is called, views are inflated but no image is loaded. Each row holds
 * one ImageView, reached through a ViewHolder tag, and is sized to a fixed ratio of the screen
 * width.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class ExpertFocusAdapter extends BaseDataAdapter<ExpertModel.TopFocus> {
    private List<ExpertModel.TopFocus> foucsArray;
    /**
     * Default modulus while no data has been set. A non-empty list replaces it with the list's
     * size, but an empty list leaves the old value in place.
     */
    private int focusSize = 5;
    private ExpertModel.TopFocus infoFocus;
    private ImageLoaderConfig configs = null;
    private String imageUrl;
    public ExpertFocusAdapter(Context context) {
        super(context);
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_640_330);
    }

    public void setFoucusData(List<ExpertModel.TopFocus> foucsArray) {
        if (foucsArray != null && foucsArray.size() > 0) {
            focusSize = foucsArray.size();
        }
        this.foucsArray = foucsArray;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the raw list with no modulo, so the position must already lie inside the list.
        if (foucsArray != null && foucsArray.get(position) != null) {
            return foucsArray.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.information_focusphoto_item, null);
            holder.image = (ImageView) view.findViewById(R.id.information_foucusphoto);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.image.setAdjustViewBounds(false);
            // Height is 380/830 of the screen width using integer division; for example, a width
            // of 1080 gives 1080*380/830 = 494.
            view.setLayoutParams(new Gallery.LayoutParams(Env.screenWidth, Env.screenWidth * 380 / 830));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        // 无限循环列表：将位置映射回实际数据范围
        if (position < 0){
            // Shifts a negative position forward by one period so the modulo below yields a valid
            // index.
            position += focusSize;
        }
        if(foucsArray != null){
            // Example: with three items, position 7 becomes 7 % 3 = 1, the second image.
            position %= focusSize;
            // For an empty list this check fails, so the view is returned without an image.
            if(position < foucsArray.size()){
                infoFocus = foucsArray.get(position);
                imageUrl = infoFocus.getImage();
                ImageLoader.load(imageUrl, holder.image, configs, null);
            }
        }

        return view;
    }

    @Override
    public int getCount() {
        // The huge count lets the Gallery scroll as if it had no end, while getView repeats the
        // real items.
        return Integer.MAX_VALUE;
    }

    class ViewHolder {
        ImageView image;
    }
}
