/*
 * Adapter that draws each CarModel as a row with an image, the brand as title and the model name
 * as content. It reads from a list handed in through setData rather than from the base adapter's
 * own storage, and each reused row keeps its views in a ViewHolder.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavoratecar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.ArrayList;

public class MyFavorateCarModelAdapter extends BaseDataAdapter<CarModel> {
    private Context context;
    private ArrayList<CarModel> data;
    private boolean isWifi;

    public MyFavorateCarModelAdapter(Context context) {
        super(context, true);
        this.context = context;
        isWifi = NetworkUtils.getNetworkState(context) == 1;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<CarModel> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Before setData is called the adapter reports no rows.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A fresh row is inflated and its three views are looked up once, then cached in the
            // holder stored as the view's tag. A recycled row reuses that holder.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_favorate_car, null);
            holder.imageViewCar = (RecyclingImageView) view.findViewById(R.id.imageView_car);
            holder.textViewTitle = (TextView) view.findViewById(R.id.textView_title);
            holder.textViewContent = (TextView) view.findViewById(R.id.textView_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        CarModel carModel = data.get(position);
        // A null entry is drawn with no changes, so a recycled row keeps its previous content.
        if (carModel != null) {
            String photoTotal = carModel.getPhotoTotal();
            String brand = carModel.getBrand();
            String modelName = carModel.getModelName();
            // A model with an empty name falls back to its series name. With modelName "" and
            // serialGroup "X5", the content line shows "X5".
            if (TextUtils.isEmpty(modelName))
                modelName = carModel.getSerialGroup();
            if (photoTotal != null && !"".equals(photoTotal)) {
                // A non-empty photoTotal is loaded as the image through the base adapter; an empty
                // one shows the small rectangular default.
                displayImage(photoTotal, holder.imageViewCar);
            } else {
                holder.imageViewCar.setImageResource(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL.imgDefault());
            }
            if (brand != null && !"".equals(brand)) {
                holder.textViewTitle.setText(brand);
            } else {
                // Text is cleared explicitly because a recycled row would otherwise still show the
                // previous car's brand.
                holder.textViewTitle.setText("");
            }
            if (modelName != null && !"".equals(modelName)) {
                holder.textViewContent.setText(modelName);
            } else {
                holder.textViewContent.setText("");
            }
        }
        return view;
    }

    class ViewHolder {
        RecyclingImageView imageViewCar;
        TextView textViewTitle;
        TextView textViewContent;
    }

}
