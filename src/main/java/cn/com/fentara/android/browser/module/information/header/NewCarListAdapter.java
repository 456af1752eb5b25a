/*
 * Fills a list of new car series rows, each with a type badge, date, name, price, picture and two
 * buttons. The owner passes the rows through setDatas and registers an OnItemButtonClickListener.
 * getView binds a NewCarSerial into a recycled row and stores it as the tag of both buttons. One
 * shared click listener reads that tag back and routes the press to the detail or discount
 * callback by view id, so callers get the row's item without tracking positions.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.NewCarSerial;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.List;

public class NewCarListAdapter extends BaseDataAdapter<NewCarSerial> {
    /**
     * Kept by reference, not copied. setDatas does not notify, so the owner must refresh the list
     * after replacing it. Null counts as an empty list in getCount.
     */
    private List<NewCarSerial> datas;

    private OnItemButtonClickListener listener;

    /**
     * Callbacks for the two buttons in each row; each receives the item bound to that row at the
     * moment of the press.
     */
    interface OnItemButtonClickListener {
        void onDetailButtonClick(NewCarSerial s);

        void onDiscountButtonClick(NewCarSerial s);
    }

    public NewCarListAdapter(Activity context) {
        super(context);
    }

    public void setDatas(List<NewCarSerial> list) {
        this.datas = list;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? 0 : datas.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only freshly inflated rows look up their views and attach the click listener. Recycled
        // rows reuse the holder stored in their tag, so each row view gets the listener once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.new_car_list_item, null);
            holder.image = (RecyclingImageView) convertView.findViewById(R.id.new_car_item_image);
            holder.type = (TextView) convertView.findViewById(R.id.new_car_type);
            holder.time = (TextView) convertView.findViewById(R.id.new_car_date);
            holder.name = (TextView) convertView.findViewById(R.id.new_car_name);
            holder.price = (TextView) convertView.findViewById(R.id.new_car_price);
            holder.param = convertView.findViewById(R.id.new_car_detail);
            holder.discount = convertView.findViewById(R.id.new_car_discount);

            holder.param.setOnClickListener(clickListener);
            holder.discount.setOnClickListener(clickListener);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (datas != null && datas.size() >= position) {
            final NewCarSerial s = datas.get(position);
            // Three known type labels each get their own badge text and color, and any other type
            // hides the badge. The badge must be hidden explicitly because a recycled row may
            // still show the previous item's badge.
            if (s.getType().equals("新车")) {
                holder.type.setText("新车");
                holder.type.setBackgroundColor(mContext.getResources().getColor(R.color.new_car_type_new));
                holder.type.setVisibility(View.VISIBLE);
            } else if (s.getType().equals("改款")) {
                holder.type.setText("改款");
                holder.type.setBackgroundColor(mContext.getResources().getColor(R.color.new_car_type_refit));
                holder.type.setVisibility(View.VISIBLE);
            } else if (s.getType().equals("垂直换代")) {
                holder.type.setText("垂直换代");
                holder.type.setBackgroundColor(mContext.getResources().getColor(R.color.new_car_type_change));
                holder.type.setVisibility(View.VISIBLE);
            } else {
                holder.type.setVisibility(View.GONE);
            }
            holder.time.setText(s.getDate());
            holder.name.setText(s.getSerialName());
            holder.price.setText(s.getPrice());

            // Loads the remote picture when isWifi is set or Env.isSaveFlow is off. Otherwise it
            // shows the small rectangular default drawable and fetches nothing.
            if (isWifi || !Env.isSaveFlow) {
                displayImage(s.getImage(), holder.image);
            } else {
                holder.image.setImageResource(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL.imgDefault());
            }

            // Rebinding the tags on every call keeps a recycled row's buttons pointing at the item
            // now shown, not the one it held before.
            holder.param.setTag(s);
            holder.discount.setTag(s);
        }
        return convertView;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Presses are ignored when no listener is set or the tag is not a NewCarSerial. The
            // view id picks which callback runs.
            if (listener != null && v.getTag() != null && v.getTag() instanceof NewCarSerial) {
                NewCarSerial s = (NewCarSerial) v.getTag();
                if (v.getId() == R.id.new_car_detail) {
                    listener.onDetailButtonClick(s);
                } else if (v.getId() == R.id.new_car_discount) {
                    listener.onDiscountButtonClick(s);
                }
            }
        }
    };

    class ViewHolder {
        RecyclingImageView image;
        TextView type;
        TextView time;
        TextView name;
        TextView price;
        View param;
        View discount;
    }

}
