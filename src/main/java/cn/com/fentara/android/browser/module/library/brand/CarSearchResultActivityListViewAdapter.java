/*
 * Adapter that draws CarResultA rows as list items with a thumbnail, title, price and a
 * query-price button. The activity sets the mode with setWhere and the rows with setDataList, then
 * notifies; getView reuses item views through a Cache holder. A row whose id is "noData" is drawn
 * as a single line of text, and because that reshapes the item, such views are marked and never
 * reused for later positions.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarResult.CarResultA;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils.ImgDefault;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.ArrayList;

public class CarSearchResultActivityListViewAdapter extends BaseDataAdapter {

    private ArrayList<CarResultA> dataList;
    private Activity activity;
    private String where;
    /**
     * Fallback thumbnail decoded once here, used when a row has no photo URL.
     */
    private Bitmap bitmap;
    private Resources res;

    public CarSearchResultActivityListViewAdapter(Activity activity) {
        // BaseDataAdapter receives the activity and a default image kind; the displayImage call
        // below comes from it.
        super(activity, ImgDefault.IMAGE_RECTANGULAR_SMALL);
        this.activity = activity;
        if (activity != null) {
            this.res = activity.getResources();
        }

        if (activity != null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_thumb_default_80_60);
        }
    }

    public void setWhere(String where) {
        this.where = where;
    }

    /**
     * Returns this so the activity can chain notifyDataSetChanged.
     */
    public CarSearchResultActivityListViewAdapter setDataList(ArrayList<CarResultA> dataList) {
        this.dataList = dataList;
        return this;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which the activity's onFailure reads through getCount.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Cache cache;
        // A holder marked noData has hidden views and a changed title layout, so a fresh item is
        // inflated instead of reusing it.
        if (convertView == null || ((Cache) convertView.getTag()).noData) {
            cache = new Cache();
            LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.car_search_result_listview_item, null);
            cache.image = (ImageView) convertView.findViewById(R.id.car_search_result_listview_image);
            cache.title = (TextView) convertView.findViewById(R.id.car_search_result_listview_title);
            cache.price = (TextView) convertView.findViewById(R.id.car_search_result_listview_price);
            cache.queryPrice = (TextView) convertView.findViewById(R.id.car_search_result_listview_query_price);
            convertView.setTag(cache);

        } else {
            cache = (Cache) convertView.getTag();
        }
        // Colours and backgrounds are set again on every bind, so a recycled view carries no
        // earlier styling.
        if (res != null) {
            convertView.setBackgroundResource(R.drawable.app_listview_item_bg);
            cache.title.setTextColor(res.getColor(R.color.black));
            cache.price.setTextColor(res.getColor(R.color.red));
            cache.queryPrice.setBackgroundResource(R.drawable.car_result_price_bg);
            cache.queryPrice.setTextColor(res.getColor(R.color.white));
        }
        if (dataList != null && dataList.size() > position) {
            final CarResultA currentData = (CarResultA) getItem(position);
            // The query-price button opens CarModelQueryPriceActivity with the row's serial id as
            // carModelId, plus its name and photo.
            cache.queryPrice.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carModelId", currentData.getSerialId());
                    bundle.putString("carModelName", currentData.getName());
                    bundle.putString("carModelPhotoUrl", currentData.getPhoto());
                    IntentUtils
                            .startActivity(CarSearchResultActivityListViewAdapter.this.activity,
                                    CarModelQueryPriceActivity.class, bundle);
                }
            });
            if (!"noData".equals(dataList.get(position).getId())) {
                String photoUrl = currentData.getPhoto();
                // Image order: the photo URL if present, else the decoded default bitmap, else the
                // same drawable as a background.
                if (photoUrl != null && !"".equals(photoUrl)) {
                    displayImage(photoUrl, cache.image);
                } else if (bitmap != null) {
                    cache.image.setImageBitmap(bitmap);
                } else {
                    cache.image.setBackgroundResource(R.drawable.app_thumb_default_80_60);
                }

                // An empty price clears the text, so a recycled view does not show an earlier
                // row's price.
                String price = currentData.getPriceRange();
                if (!TextUtils.isEmpty(price)) {
                    cache.price.setText(price);
                } else {
                    cache.price.setText("");
                }
            } else {
                // Marks the holder so the view is never reused, hides image, price and button, and
                // shows the title as one vertically centred line with a left margin.
                cache.noData = true;
                cache.image.setVisibility(View.GONE);
                cache.queryPrice.setVisibility(View.GONE);
                cache.price.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = (int) activity.getResources().getDimension(R.dimen.margin10);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                cache.title.setLines(1);
                cache.title.setLayoutParams(params);
            }

            // carFind titles come from getSerialName and carSearch titles from getName; other
            // modes leave the title unchanged.
            if ("carFind".equals(where)) {
                String modelName = currentData.getSerialName();
                if (!TextUtils.isEmpty(modelName)) {
                    cache.title.setText(modelName);
                } else {
                    cache.title.setText("");
                }
            } else if ("carSearch".equals(where)) {
                String modelName = currentData.getName();
                if (!TextUtils.isEmpty(modelName)) {
                    cache.title.setText(modelName);
                } else {
                    cache.title.setText("");
                }
            }

        }
        return convertView;
    }

    /**
     * View holder stored in the item's tag; noData records that the layout was altered for the
     * placeholder row.
     */
    class Cache {
        ImageView image;
        TextView title;
        TextView price;
        TextView queryPrice;
        boolean noData;

    }
}
