/*
 * Shows a horizontal row of menu items in a RecyclerView and reports a click as the item's
 * protocol string. The view and its adapter share one list instance, so bindData fills that list
 * in place and then tells the adapter to redraw. Item width is worked out once, from the screen
 * width and the item count at the first bind. A listener can be set any time after construction,
 * because every constructor creates the adapter.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.widget.PCImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarModelMenuView extends FrameLayout {

    private RecyclerView mTagListView;
    private MenuAdapter adapter;
    /**
     * The adapter holds this same instance. bindData must clear and refill it rather than assign a
     * new list, or the adapter would keep showing the old items.
     */
    private List<CarModelMenuBean> dataList = new ArrayList<>();

    /**
     * The listener is stored on the adapter and read when a click happens. Setting it after
     * binding therefore still works for rows already shown.
     */
    public void setMenuItemClick(OnMenuItemClick menuItemClick) {
        if (null != adapter) {
            adapter.setMenuItemClick(menuItemClick);
        }
    }

    public CarModelMenuView(Context context) {
        super(context);
        init(context);
    }

    public CarModelMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarModelMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout as a child of this FrameLayout, so
     * findViewById on the next line can find the RecyclerView.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_tag_list, this);
        mTagListView = findViewById(R.id.view_tag_list);
        mTagListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MenuAdapter(dataList);
        mTagListView.setAdapter(adapter);
    }

    /**
     * A null or empty list keeps the items already shown, so this method cannot clear the row.
     */
    public void bindData(List<CarModelMenuBean> tagBeans) {
        if (tagBeans == null || tagBeans.isEmpty()) {
            return;
        }
        dataList.clear();
        dataList.addAll(tagBeans);
        adapter.notifyDataSetChanged();
    }

    private static class MenuAdapter extends RecyclerView.Adapter<MenuHolder> {

        private List<CarModelMenuBean> data;
        /**
         * Zero means "not yet computed". Once set, the width is never recomputed, so later
         * bindData calls with a different item count keep the first width.
         */
        private int itemWidth;
        private OnMenuItemClick onMenuItemClick;

        public void setMenuItemClick(OnMenuItemClick menuItemClick) {
            onMenuItemClick = menuItemClick;
        }

        private MenuAdapter(List<CarModelMenuBean> data) {
            this.data = data;
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_car_model_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            // Any exception here leaves itemWidth at 0. The row then keeps its inflated layout
            // width, and the calculation is tried again on the next bind.
            if (itemWidth == 0) {
                try {
                    // at most four items share the screen width
                    int num = Math.min(4, data.size());
                    int screenWidth = ScreenUtil.getScreenWidth(DalbeliaBrowser.context);
                    // Example: a 1080 px screen at density 3 gives 32 dp = 96 px. With 5 items,
                    // num is 4 and each item is (1080 - 96) / 4 = 246 px wide. With 2 items each
                    // is 492 px.
                    itemWidth = (screenWidth - Res.dp2px(16 * 2)) / (num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rootView.getLayoutParams();
            // With no computed width, the layout's own width stays in place.
            if (itemWidth != 0) {
                layoutParams.width = itemWidth;
            }
            holder.rootView.setLayoutParams(layoutParams);
            holder.titleTv.setText(data.get(position).title);
            holder.subtitleTv.setText(data.get(position).subtitle);
            // Only the value 1 shows the dot. Any other value hides it.
            holder.redPointIv.setVisibility(data.get(position).showRedDot == 1 ? View.VISIBLE : View.GONE);
            if (TextUtils.isEmpty(data.get(position).promptText)) {
                holder.hotTipsTv.setVisibility(View.GONE);
            } else {
                holder.hotTipsTv.setText(data.get(position).promptText);
                holder.hotTipsTv.setVisibility(View.VISIBLE);
            }
            // The lambda captures the bound position and reads the listener at click time. An item
            // with an empty protocol only records the click-tracking call.
            holder.rootView.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (!TextUtils.isEmpty(data.get(position).protocol) && onMenuItemClick != null) {
                    onMenuItemClick.menuItemClick(data.get(position).protocol);
                }
            });
            // The last item hides its divider so no line trails the row.
            holder.dividerView.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }
    }

    private static class MenuHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleTv;
        public TextView subtitleTv;
        public TextView hotTipsTv;
        public PCImageView redPointIv;
        public View dividerView;

        public MenuHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.layout_item_car_menu);
            titleTv = (TextView) itemView.findViewById(R.id.tv_menu_name);
            subtitleTv = (TextView) itemView.findViewById(R.id.tv_menu_tips);
            hotTipsTv = (TextView) itemView.findViewById(R.id.tv_hot_tips);
            redPointIv = (PCImageView) itemView.findViewById(R.id.iv_menu_point);
            dividerView = itemView.findViewById(R.id.view_divider);
        }
    }

    public interface OnMenuItemClick {
        void menuItemClick(String protocol);
    }

    /**
     * The class is Serializable, so instances can be put into an Intent or Bundle as serializable
     * extras.
     */
    public static class CarModelMenuBean implements Serializable {

        public String title;
        public String subtitle;
        public String protocol;
        public String promptText;
        /**
         * Compared against 1 in onBindViewHolder.
         */
        public int showRedDot;
    }
}
