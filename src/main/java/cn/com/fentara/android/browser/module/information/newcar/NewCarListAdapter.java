/*
 * Binds the activity's NewCarSerial list to rows that show an image, a type label, a date, a name,
 * a price and two buttons. setDatas keeps the caller's list reference, so the activity's clear and
 * addAll calls are seen after notifyDataSetChanged. Each row's two buttons carry their serial as
 * the view tag, and one shared listener routes clicks by view id to the registered
 * OnItemButtonClickListener.
 */
package cn.com.fentara.android.browser.module.information.newcar;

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
     * Callbacks for the two row buttons; each one receives the serial bound to that row.
     */
    interface OnItemButtonClickListener{

        void onDetailButtonClick(NewCarSerial serial);

        void onDiscountButtonClick(NewCarSerial serial);
    }

    private List<NewCarSerial> datas;
    private OnItemButtonClickListener listener;

    public NewCarListAdapter(Activity contex) {
        super(contex);
    }

    public void setDatas(List<NewCarSerial> datas){
        this.datas = datas;
    }


    public void setOnItemButtonClickListener(OnItemButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return null == datas?0:datas.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list, returns the boxed Integer 0 rather than null.
        return null == datas?0:datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Views are inflated and looked up only for a new row; recycled rows reuse the holder
        // stored in the tag. Listeners are attached once here, because the serial is read from the
        // tag when the button is clicked.
        if (null ==  convertView) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.new_car_list_item, null);
            holder.image = (RecyclingImageView) convertView.findViewById(R.id.new_car_item_image);
            holder.type = (TextView) convertView.findViewById(R.id.new_car_type);
            holder.time = (TextView) convertView.findViewById(R.id.new_car_date);
            holder.name = (TextView)convertView.findViewById(R.id.new_car_name);
            holder.price = (TextView)convertView.findViewById(R.id.new_car_price);
            holder.param = convertView.findViewById(R.id.new_car_detail);
            holder.discount = convertView.findViewById(R.id.new_car_discount);
            holder.param.setOnClickListener(clickListener);
            holder.discount.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Binding is skipped while datas is null, which leaves a recycled row's old contents in
        // place.
        if (null != datas && datas.size() >= position) {

            NewCarSerial serial = datas.get(position);
            // Only the three known type strings get a colored label. Any other type hides the
            // label, so a recycled row doesn't keep an old one.
            if (serial.getType().equals("新车")) {
                holder.type.setText("新车");
                holder.type.setBackgroundColor(mContext.getResources().getColor(R.color.new_car_type_new));
                holder.type.setVisibility(View.VISIBLE);
            } else if (serial.getType().equals("改款")) {
                holder.type.setText("改款");
                holder.type.setBackgroundColor(mContext.getResources().getColor(R.color.new_car_type_refit));
                holder.type.setVisibility(View.VISIBLE);
            } else if (serial.getType().equals("垂直换代")) {
                holder.type.setText("垂直换代");
                holder.type.setBackgroundColor(mContext.getResources().getColor(R.color.new_car_type_change));
                holder.type.setVisibility(View.VISIBLE);
            } else {
                holder.type.setVisibility(View.GONE);
            }

            holder.time.setText(serial.getDate());
            holder.name.setText(serial.getSerialName());
            holder.price.setText(serial.getPrice());
            // Images load on Wi-Fi or when Env.isSaveFlow is off. Otherwise a small placeholder is
            // set, which also replaces a recycled row's image.
            if(isWifi || !Env.isSaveFlow){
                displayImage(serial.getImage(),holder.image);
            }else{
                holder.image.setImageResource(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL.imgDefault());
            }

            // Tags are set again on every bind, so a recycled row's buttons report the serial it
            // now shows.
            holder.param.setTag(serial);
            holder.discount.setTag(serial);
        }
        return convertView;
    }

    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Ignores the click when no listener is set or the tag is not a NewCarSerial.
            if (null != listener && null != v.getTag() && v.getTag() instanceof NewCarSerial) {

                NewCarSerial serial = (NewCarSerial)v.getTag();
                if (v.getId() == R.id.new_car_detail) {
                    listener.onDetailButtonClick(serial);
                } else if (v.getId() == R.id.new_car_discount) {
                    listener.onDiscountButtonClick(serial);
                }
            }
        }
    };

    class ViewHolder{
        RecyclingImageView image;
        TextView type;
        TextView time;
        TextView name;
        TextView price;
        View param;
        View discount;
    }
}
