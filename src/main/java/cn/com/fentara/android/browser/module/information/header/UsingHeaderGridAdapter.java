/*
 * Fills a grid from a list of UsingCar entries. Each cell is inflated from car_using_grid_item and
 * shows the entry's name. Outside pop-up mode the cell also shows the entry's image, loaded by
 * ImageLoader with the default thumbnail as placeholder and error picture. Both the list and the
 * inPop flag are read again on every getView, so after setData or setInPop the caller has to
 * notify the grid before it redraws.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.UsingCar;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the car-using categories (picture and name). In the title pop-up (setInPop(true)) only
 * the names are shown.
 */
public class UsingHeaderGridAdapter extends BaseAdapter {

    private final Context context;
    private List<UsingCar> data;
    private boolean inPop;

    public UsingHeaderGridAdapter(List<UsingCar> data, Context context) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.data = data != null ? data : new ArrayList<UsingCar>();
    }

    public void setData(List<UsingCar> data) {
        // The same null rule as the constructor applies. The list reference is kept, not copied,
        // so the caller's later edits to it show on the next redraw.
        this.data = data != null ? data : new ArrayList<UsingCar>();
    }

    public void setInPop(boolean inPop) {
        this.inPop = inPop;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UsingCar getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, and both branches below set the image's
        // visibility. A cell that was GONE in pop-up mode therefore shows its image again when
        // reused outside it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.car_using_grid_item, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.grid_item_img);
        TextView title = convertView.findViewById(R.id.grid_item_tv);
        UsingCar item = getItem(position);
        title.setText(item.getName());
        if (inPop) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(item.getImage(), image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
        }
        return convertView;
    }
}
