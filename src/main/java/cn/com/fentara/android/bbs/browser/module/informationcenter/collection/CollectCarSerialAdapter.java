/*
 * Builds the rows of a list of saved car series and slides each row sideways while the collection
 * is being edited. getView inflates or reuses a row and fills it from the item at that position.
 * It wires the check image to report a cancel for that position, then shifts or restores the row
 * to match the "车系" entry of MyCollectionActivity.editingStates. Every holder ever inflated is
 * kept in viewList so setEditState can shift all of them at once. Each holder's isEdit flag
 * records whether its container is currently shifted, and both getView and setEditState update
 * that flag whenever they scroll.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectCarSerialAdapter extends BaseDataAdapter{
    /**
     * Grows by one holder for each inflated row and is never trimmed, so setEditState reaches
     * every row view this adapter has created.
     */
    private List<ViewHolder> viewList=new ArrayList<ViewHolder>();
    /**
     * Horizontal shift in pixels, taken from UIUtil.dip2px for 39. A shift by minus this value
     * followed by one by plus it returns a container to where it started.
     */
    private int SCROLL_DISTANCE;

    public CollectCarSerialAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
        SCROLL_DISTANCE=UIUtil.dip2px(mContext,39);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.collect_serial_ll, null);
            holder.mBrandIv = (ImageView) v.findViewById(R.id.search_brand_iv);//车系图片
            holder.mNameTv = (TextView) v.findViewById(R.id.search_brand_car_title);//车系名称
            holder.mLevelTv = (TextView) v.findViewById(R.id.search_brand_car_level);//车系级别
            holder.mPriceTv = (TextView) v.findViewById(R.id.search_brand_car_price);//车系价格
            holder.container = (RelativeLayout) v.findViewById(R.id.container);
            holder.mCheckBoxLl = (RelativeLayout) v.findViewById(R.id.relativeLayout_checkbox);
            holder.checkBox = (ImageView) v.findViewById(R.id.imageView_check);
            // The tag carries the holder, and with it the isEdit flag, along with the recycled
            // view, so the shift state follows the view rather than the position.
            v.setTag(holder);
            viewList.add(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // A null item leaves a reused row showing whatever it last held and skips the edit-state
        // shift, though the row is still returned.
        CarSerialFavoritebean.CarSerialFavoriteItem item  = (CarSerialFavoritebean.CarSerialFavoriteItem) getItem(position);
        if(item!=null){
            holder.mNameTv.setText(item.getSerialName());
            String price=item.getPrice();
            // A null price is shown as empty text; any other price, with or without "万", is shown
            // unchanged.
            if(price==null||price.contains("万")){
                holder.mPriceTv.setText(price==null?"":price);
            }else{
                holder.mPriceTv.setText(price);
            }
            if(!TextUtils.isEmpty(item.getKind()))
                holder.mLevelTv.setText(item.getKind()+"");
            else
                holder.mLevelTv.setText("");
            displayImage(item.getBaipic(), holder.mBrandIv, null);
            // A fresh listener is set on every bind, so the captured position matches the row's
            // current position after reuse.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCancel(position);
                }
            });

            // editingStates must contain a "车系" entry, because a missing key unboxes null and
            // throws; it is null outside MyCollectionActivity (the IM series picker), which never
            // edits. isEdit records whether this container is already shifted, so rebinding never
            // scrolls the same row twice.
            if (MyCollectionActivity.editingStates != null && MyCollectionActivity.editingStates.get("车系")) {
                holder.mCheckBoxLl.setVisibility(View.VISIBLE);
                if(!holder.isEdit){
                    holder.container.scrollBy(-SCROLL_DISTANCE,0);
                    holder.isEdit=true;
                }

            } else {
                holder.mCheckBoxLl.setVisibility(View.INVISIBLE);
                if(holder.isEdit){
                    holder.container.scrollBy(SCROLL_DISTANCE,0);
                    holder.isEdit=false;
                }
            }
        }
        return v;
    }

    @Override
    public void setEditState(boolean isEdit) {
        // Shifts every holder by the full distance whatever its current isEdit, then records the
        // new state so a later getView undoes exactly one shift. Example: entering edit mode moves
        // each container by -SCROLL_DISTANCE and sets isEdit true; leaving moves it by
        // +SCROLL_DISTANCE and clears it.
        for(ViewHolder holder:viewList){
            if(isEdit){
                holder.container.scrollBy(-SCROLL_DISTANCE, 0);
                holder.mCheckBoxLl.setVisibility(View.VISIBLE);
                holder.isEdit=true;
            }else{
                holder.container.scrollBy(SCROLL_DISTANCE, 0);
                holder.mCheckBoxLl.setVisibility(View.INVISIBLE);
                holder.isEdit=false;
            }
        }
    }

    class ViewHolder {
        ImageView mBrandIv;
        TextView mNameTv;
        TextView mLevelTv;
        TextView mPriceTv;
        RelativeLayout container;
        RelativeLayout mCheckBoxLl;
        ImageView checkBox;
        boolean isEdit;
    }
}
