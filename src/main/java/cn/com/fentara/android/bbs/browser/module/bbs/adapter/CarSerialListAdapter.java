/*
 * Binds a list of car series into rows with an image, a new-tag, a name and a price range, plus a
 * group heading, and answers the pinned-header callbacks of the sectioned list. Rows are taken as
 * already ordered by group name. getView shows a heading only where the group changes from the
 * previous row, and getPinnedHeaderState compares each row with the next one. resetData only swaps
 * the list, so the caller must refresh the list view afterwards.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.CarSerial;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;

import java.util.ArrayList;

public class CarSerialListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter {
    private Context mContext;
    private ArrayList<CarSerial> mCarSerialsList;
    /**
     * Keeps a reference to the given list, not a copy, so later edits to it appear once the list
     * view redraws.
     */
    public CarSerialListAdapter(Context con, ArrayList<CarSerial> groupedBrandsList) {
        this.mContext = con;
        this.mCarSerialsList = groupedBrandsList;
    }

    public void resetData(ArrayList<CarSerial> groupedBrandsList) {
        this.mCarSerialsList = groupedBrandsList;
    }

    @Override
    public int getCount() {
        return mCarSerialsList == null ? 0 : mCarSerialsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCarSerialsList == null ? null : mCarSerialsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position while the list is null, and the position itself otherwise.
        return mCarSerialsList == null ? 0 : position;
    }

    /**
     * Holder for the list items.
     */
    class ViewHolder {
        LinearLayout headLayout;
        TextView headText;
        ImageView itemImage;
        TextView itemIsNewTag;
        TextView itemSerialName;
        TextView itemPriceRange;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Only a fresh row inflates the layout and looks up its child views. A recycled row takes
        // the cached holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.lib_car_brand_serials_listview_item, null);
            holder.headLayout = (LinearLayout) view.findViewById(R.id.car_brand_serials_listview_head_layout);
            holder.headText = (TextView) view.findViewById(R.id.car_brand_serials_listview_head_text);
            holder.itemImage = (ImageView) view.findViewById(R.id.car_brand_serials_item_image);
            holder.itemIsNewTag = (TextView) view.findViewById(R.id.car_brand_serials_item_tag);
            holder.itemSerialName = (TextView) view.findViewById(R.id.car_brand_serials_item_name);
            holder.itemPriceRange = (TextView) view.findViewById(R.id.car_brand_serials_item_des);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final CarSerial serial = mCarSerialsList.get(position);
        // The tag shows only when the isNew value is exactly 1, and any other value hides it.
        // Setting it either way on every bind keeps a recycled row from carrying an old tag.
        holder.itemIsNewTag.setVisibility(serial.getIsNew() == 1 ? View.VISIBLE : View.GONE);
        holder.itemSerialName.setText(serial.getName());
        holder.itemPriceRange.setText(serial.getPriceRange());
        // Loads the picture by its URL into the row image, passing the default thumbnail drawable
        // for both fallback images.
        ImageLoader.load(serial.getBaipic(), holder.itemImage, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60,null);
        // Only the heading text is toggled here, not its surrounding layout. With groups A, A, B,
        // rows 0 and 2 show their heading text and row 1 hides it.
        if (position > 0) {
            if (mCarSerialsList.get(position - 1).getGroupName().equals(serial.getGroupName())) {
                holder.headText.setVisibility(View.GONE);
            } else {
                holder.headText.setText(serial.getGroupName());
                holder.headText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.headText.setText(serial.getGroupName());
            holder.headText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for a negative position, 2 when this row's group differs from the next row's,
        // and 1 otherwise. Position 0 and the last row always get 1 because the range check
        // excludes them.
        if (position < 0) {
            return 0;
        }
        if (position > 0 && mCarSerialsList.size() > position + 1) {
            if (!mCarSerialsList.get(position).getGroupName().equals(mCarSerialsList.get(position + 1).getGroupName())) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Makes the header text visible and sets it to the group name on every call, whatever
        // state it was left in. A null or empty list leaves the header untouched.
        if (mCarSerialsList != null && mCarSerialsList.size() > 0) {
            String headerName = mCarSerialsList.get(position).getGroupName();
            TextView headView = (TextView) header.findViewById(R.id.car_brand_serials_listview_head_text);
            headView.setVisibility(View.VISIBLE);
            headView.setText(headerName);
        }
    }
}
