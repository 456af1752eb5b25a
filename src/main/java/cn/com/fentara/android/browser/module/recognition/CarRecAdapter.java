/*
 * Shows the entries of a CarRecBean result list as rows built from camera_list_item, one row per
 * list element. The count and the items are read from carRecBean.getResult() on every call, so the
 * bean and its list must be non-null for as long as the adapter is attached. getView reuses rows
 * through a ViewHolder stored in the view tag and fills each row's image, name, price and match
 * percentage.
 */
package cn.com.fentara.android.browser.module.recognition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;

public class CarRecAdapter extends BaseAdapter {

    private Context context;
    private CarRecBean carRecBean;

    public CarRecAdapter(Context c, CarRecBean b) {
        this.context = c;
        this.carRecBean = b;
    }


    @Override
    public int getCount() {
        return carRecBean.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return carRecBean.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a new row is inflated and has its child views looked up; a recycled row gets them
        // back from its tag instead of calling findViewById again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.camera_list_item, null);
            vh = new ViewHolder();
            vh.image = (ImageView) convertView.findViewById(R.id.car_icon);
            vh.title = (TextView) convertView.findViewById(R.id.car_title);
            vh.price = (TextView) convertView.findViewById(R.id.car_price);
            vh.percent = (TextView) convertView.findViewById(R.id.car_match);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The thumbnail is loaded from the entry's image URL into the row's ImageView, with the
        // same default drawable passed for both of the loader's drawable slots.
        ImageLoader.load(((CarRecBean.ResultEntity) getItem(position)).getBaiPic(), vh.image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
        vh.title.setText(((CarRecBean.ResultEntity) getItem(position)).getName());
        // The score is a fraction scaled to a percent and truncated by the int cast, so 0.876
        // gives 87.6 and then "87%".
        vh.percent.setText("匹配度：" + (int) (((CarRecBean.ResultEntity) getItem(position)).getScore() * 100.0) + "%");
        vh.price.setText(((CarRecBean.ResultEntity) getItem(position)).getPrice());
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView price;
        TextView percent;
        ImageView image;
    }

}
