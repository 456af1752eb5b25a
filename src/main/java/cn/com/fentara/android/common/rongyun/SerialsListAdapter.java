/*
 * Binds SerialsData rows to list items using the view-holder pattern. A new item layout is
 * inflated only when no recycled view is passed in, and its child views are cached in a
 * SerialsHolder stored as the view tag. Each call then fills the image, name and price from the
 * row at the given position in the base adapter's mDatas list.
 */
package cn.com.fentara.android.common.rongyun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.gilde.GlideUtils;

import java.util.List;

public class SerialsListAdapter extends BaseDataAdapter<SelectSerials.SerialsData> {
    private Context mContext;

    public SerialsListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public SerialsListAdapter(Context context, List<SelectSerials.SerialsData> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        SerialsHolder holder;
        if (view == null) {
            holder = new SerialsHolder();
            // Inflates with mContext, which both constructors assign.
            view = View.inflate(mContext, R.layout.select_serials, null);
            holder.serialImage = (ImageView) view.findViewById(R.id.serials_image);
            holder.title = (TextView) view.findViewById(R.id.serial_name);
            holder.price = (TextView) view.findViewById(R.id.serial_price);
            // Storing the holder lets a recycled view skip the findViewById lookups in the else
            // branch.
            view.setTag(holder);
        } else {
            holder = (SerialsHolder) view.getTag();
        }
        // mDatas comes from BaseDataAdapter; i must be a valid index into it.
        SelectSerials.SerialsData data = mDatas.get(i);
        if(data!=null){
            GlideUtils.loadImage(data.getSerialGroupPhoto(),holder.serialImage,R.drawable.app_thumb_default_80_60);
            holder.title.setText(data.getSerialGroupName());
            holder.price.setText(data.getDiscountPrice());
        }

        return view;
    }

    class SerialsHolder {
        ImageView serialImage;
        TextView title;
        TextView price;

    }
}
