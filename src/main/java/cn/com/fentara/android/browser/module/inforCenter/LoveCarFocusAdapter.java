/*
 * Feeds a Gallery-style carousel of a user's cars, where each entry is drawn either as a car card
 * or as an "add car" card. setFoucusData stores the list and its size, and all of getItemViewType,
 * getItem and getView reduce the adapter position modulo that size. With more than one entry,
 * getCount reports Integer.MAX_VALUE, so scrolling appears endless while cycling through the same
 * few entries. Card clicks are reported outward through OnAddLoveCarInterface or opened directly
 * as a forum.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.LoveCarModel;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class LoveCarFocusAdapter extends BaseDataAdapter<LoveCarModel.ApproveCar> {

    /**
     * Reassigned on every car-card bind, so it only ever holds the most recently bound entry.
     */
    private LoveCarModel.ApproveCar infoFocus;
    private List<LoveCarModel.ApproveCar> foucsArray;

    /**轮播项数量，为1时只显示一项*/
    private int focusSize = 5;
    private String imageUrl;

    private ImageLoaderConfig configs = null;

    public LoveCarFocusAdapter(Context context) {
        super(context);
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_640_330);
    }

    /**
     * A null or empty list keeps the previous focusSize, but getCount then returns 0, so no
     * position is mapped.
     */
    public void setFoucusData(List<LoveCarModel.ApproveCar> foucsArrayList) {
        if (foucsArrayList != null && foucsArrayList.size() > 0) {
            focusSize = foucsArrayList.size();
        }
        foucsArray = foucsArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type picks the card: 0 for a car and 1 for the add card. The value must stay
        // below getViewTypeCount for view recycling to work.
        int id = position % focusSize;
        final LoveCarModel.ApproveCar infoFocus = foucsArray.get(id);
        if (infoFocus != null) {
            return infoFocus.getType();
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        if (foucsArray == null || foucsArray.isEmpty()) {
            return 0;
        }
        if (focusSize == 1) {
            return 1;
        }
        // A single entry returns a count of 1, so it is not repeated. Otherwise the near-endless
        // count lets the view scroll in both directions, and positions wrap. For example, with 3
        // entries, position 7 maps to index 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or the mapped entry is null.
        int id = position % focusSize;
        return foucsArray != null && foucsArray.get(id) != null ? foucsArray
                .get(id) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views come only from the same view type, so the holder stored in the tag always
        // matches the branch.
        if (getItemViewType(position) == 0) {//车型图
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.approve_car_focus_item,
                        null);

                holder.image = (ImageView) convertView
                        .findViewById(com.aliyun.demo.R.id.image);
                holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.image.setAdjustViewBounds(false);

                // Cards are the screen width minus 40dp wide. They are 147dp tall when there is a
                // single entry and 135dp otherwise.
                convertView.setLayoutParams(focusSize == 1 ? new Gallery.LayoutParams(Env.screenWidth - DisplayUtils
                        .dip2px(mContext, 40), DisplayUtils.dip2px(mContext, 147)) : new Gallery.LayoutParams(Env.screenWidth - DisplayUtils
                        .dip2px(mContext, 40), DisplayUtils.dip2px(mContext, 135)));

                holder.tvSerialName = (TextView) convertView.findViewById(R.id.tv_serialname);
                holder.tvCarTitle = (TextView) convertView.findViewById(R.id.tv_cartitle);
                holder.tvApprove = (TextView) convertView.findViewById(R.id.approve_tag);
                holder.tv_bbs = (TextView) convertView.findViewById(R.id.tv_bbs);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Shifts a negative position up by one list length before the modulo, so it still maps
            // to an index.
            if (position < 0) {
                position += focusSize;
            }
            int id = position % focusSize;
            infoFocus = foucsArray.get(id);
            // The listener below captures this local copy. infoFocus itself is overwritten by
            // later binds, so using it in the click would open whichever car was bound last.
            final LoveCarModel.ApproveCar itemCar = infoFocus;

            imageUrl = infoFocus.getBaiPic();
            ImageLoader.load(imageUrl, holder.image, configs, null);
            holder.tvSerialName.setText(infoFocus.getSerialNamel());
            holder.tvCarTitle.setText(infoFocus.getCarTitle());
            // Only an approve value of exactly 1 shows the approval tag.
            if(infoFocus.getApprove() == 1){
                holder.tvApprove.setVisibility(View.VISIBLE);
            }else{
                holder.tvApprove.setVisibility(View.GONE);
            }
            holder.tv_bbs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BbsUITools.startForumActivity((Activity) mContext,
                            itemCar.getForumId(), itemCar
                                    .getForumName(), true,
                            LibConfig.BBS_AREA, 0);
                }
            });
            // With no forum id, the forum button is hidden but keeps its space, which keeps the
            // card layout the same.
            if(TextUtils.isEmpty(infoFocus.getForumId())){
                holder.tv_bbs.setVisibility(View.INVISIBLE);
            }else{
                holder.tv_bbs.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 1) {//添加爱车
            ViewAddHolder holder;
            if (convertView == null) {
                holder = new ViewAddHolder();
                convertView = mInflater.inflate(
                        R.layout.approve_car_focus_add_item,
                        null);

                holder.add_lovecar_btn = (TextView) convertView.findViewById(R.id.add_lovecar_btn);
                holder.setting_layout_lovecar_none= (LinearLayout) convertView.findViewById(R.id.setting_layout_lovecar_none);
                holder.ll_approve_tip = ((LinearLayout) convertView.findViewById(R.id.ll_approve_tip));

                convertView.setLayoutParams(focusSize == 1 ? new Gallery.LayoutParams(Env.screenWidth - DisplayUtils
                        .dip2px(mContext, 40), DisplayUtils.dip2px(mContext, 147)) : new Gallery.LayoutParams(Env.screenWidth - DisplayUtils
                        .dip2px(mContext, 40), DisplayUtils.dip2px(mContext, 135)));

                convertView.setTag(holder);
            } else {
                holder = (ViewAddHolder) convertView.getTag();
            }
            if(position < 0){
                position += focusSize;
            }
            int id = position % focusSize;

            // The approval tip shows only when the carousel holds a single entry.
            if(focusSize == 1){
                holder.ll_approve_tip.setVisibility(View.VISIBLE);
            }else{
                holder.ll_approve_tip.setVisibility(View.GONE);
            }

            holder.add_lovecar_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until a listener has been set with
                    // setOnAddLoveCarInterface.
                    if(onAddLoveCarInterface != null){
                        onAddLoveCarInterface.onAddLoveCar();
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the car card's views in the convert view's tag, so recycling skips repeated lookups.
     */
    class ViewHolder {
        ImageView image;
        TextView tvSerialName, tvCarTitle;
        TextView tvApprove;
        TextView tv_bbs;
    }

    /**
     * Caches the add card's views in its convert view's tag.
     */
    class ViewAddHolder {
        TextView add_lovecar_btn;
        LinearLayout setting_layout_lovecar_none;
        LinearLayout ll_approve_tip;
    }

    private OnAddLoveCarInterface onAddLoveCarInterface = null;

    public void setOnAddLoveCarInterface(OnAddLoveCarInterface onAddLoveCarInterface){
        this.onAddLoveCarInterface = onAddLoveCarInterface;
    }

    /**
     * Implemented by the host, which decides what adding a car does when the add card's button is
     * pressed.
     */
    public interface OnAddLoveCarInterface{
        void onAddLoveCar();
    }
}
