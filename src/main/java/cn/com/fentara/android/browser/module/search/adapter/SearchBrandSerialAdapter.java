/*
 * Feeds a ListView of car series rows from search, binding each row's picture, name, level and
 * price through a ViewHolder kept in the convertView tag. The list passed in is held as is, with
 * null turned into an empty list, and nothing here replaces it afterwards. Ids are row positions.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSearch;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索-品牌/相关车系: picture, name, level and price range of each series.
 */
public class SearchBrandSerialAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CarSearch.CarSearchItem> data;

    public SearchBrandSerialAdapter(Context context, List<CarSearch.CarSearchItem> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data != null ? data : new ArrayList<CarSearch.CarSearchItem>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new inflate creates the holder. A reused view hands back the one stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_search_general_brand_serial_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.search_brand_iv);
            holder.title = (TextView) convertView.findViewById(R.id.search_brand_car_title);
            holder.level = (TextView) convertView.findViewById(R.id.search_brand_car_level);
            holder.price = (TextView) convertView.findViewById(R.id.search_brand_car_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarSearch.CarSearchItem item = data.get(position);
        if (item != null) {
            // The name is cleaned by SearchLogic.replaceHtmlLabel and parsed as HTML. A null
            // result becomes empty text.
            String name = SearchLogic.replaceHtmlLabel(item.getName());
            holder.title.setText(Html.fromHtml(name == null ? "" : name));
            holder.level.setText(item.getKind());
            // The price falls back in order: the price range, then the single price, then fixed
            // placeholder text. For example, an empty range with a price set shows the price, and
            // both empty shows the placeholder.
            String price = !TextUtils.isEmpty(item.getPriceRange()) ? item.getPriceRange() : item.getPrice();
            holder.price.setText(TextUtils.isEmpty(price) ? "暂无报价" : price);
            // The photo field wins over image. The picture is requested even when both are empty,
            // with the default thumbnail given for both ImageLoader drawable arguments.
            String pic = !TextUtils.isEmpty(item.getPhoto()) ? item.getPhoto() : item.getImage();
            ImageLoader.load(pic, holder.image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        TextView title;
        TextView level;
        TextView price;
    }
}
