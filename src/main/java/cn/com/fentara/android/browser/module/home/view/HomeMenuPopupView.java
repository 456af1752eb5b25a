/*
 * Shows a small popup menu of configured home shortcuts, each row an icon and a title.
 * createDialog drops unusable entries, sizes the popup from the row count and returns an XPopup
 * that wraps this view. The popup's onCreate then builds the list with a top gap before the first
 * row. A row tap dismisses the popup through the ItemClick callback, opens the row's URL on the
 * current activity and sends a click tracking event.
 */
package cn.com.fentara.android.browser.module.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.model.HomePageRecommendsBean;
import cn.com.fentara.android.browser.module.home.HomeSensorsHelper;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuPopupView extends PositionPopupView {


    private RecyclerView mMenuListView;
    private MenuAdapter mAdapter;
    private int margin_4;
    /**
     * The popup's own copy of the entries; it is initialized here so the adapter gets an empty
     * list rather than null when no entries are given.
     */
    private List<HomePageRecommendsBean.HomeTopConfigBean> mData = new ArrayList<>();

    public HomeMenuPopupView(Context context, List<HomePageRecommendsBean.HomeTopConfigBean> list) {
        super(context);
        if (list != null && list.size() > 0) {
            mData.addAll(list);
        }
    }


    public static BasePopupView createDialog(Activity activity, int offsetY, List<HomePageRecommendsBean.HomeTopConfigBean> list) {
        List<HomePageRecommendsBean.HomeTopConfigBean> newList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (HomePageRecommendsBean.HomeTopConfigBean bean : list) {
                // Keeps non-null entries that have an icon or a title; an entry with only one of
                // the two still gets a row.
                if (bean != null && (!TextUtils.isEmpty(bean.icon) || !TextUtils.isEmpty(bean.title))) {
                    newList.add(bean);
                }
            }
        }
        HomeMenuPopupView view = new HomeMenuPopupView(activity, newList);
        int padding = Res.dp2px(10);
        int dialogWidth = Res.dp2px(95);
        // Each row is 30dp, plus 4dp for the gap added above the first row in onCreate; three
        // entries give 94dp, and an empty list gives a 4dp popup.
        int dialogHeight = Res.dp2px(30) * newList.size() + Res.dp2px(4);
        BasePopupView popupView = new XPopup.Builder(view.getContext())
                .hasShadowBg(false)
                .maxWidth(dialogWidth)
                .popupWidth(dialogWidth)
                .popupHeight(dialogHeight)
                .positionByWindowCenter(true)
                .offsetX(Res.getScreenWidth() - dialogWidth - padding)
                .offsetY(offsetY)
                .isClickThrough(false)
                .shadowBgColor(Color.TRANSPARENT)
                .asCustom(view);
        return popupView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Converted to pixels once here; the decoration below reads it on every layout pass.
        margin_4 = ScreenUtil.dipToPx(DalbeliaBrowser.context, 4);

        mMenuListView = (RecyclerView) findViewById(R.id.view_menu_list);
        mMenuListView.setLayoutManager(new LinearLayoutManager(PcAcManager.getInstance().getCurrentActivity()));

        mMenuListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildLayoutPosition(view);
                // Only the first row gets the 4dp top gap that createDialog counts into the popup
                // height; every other row is set to no gap.
                if (itemPosition == 0) {
                    outRect.top = margin_4;
                } else {
                    outRect.top = 0;
                }
            }
        });

        // The callback dismisses this popup, and each row calls it before dispatching its URL.
        mAdapter = new MenuAdapter(mData, () -> dismiss());
        mMenuListView.setAdapter(mAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_home_menu;
    }

    /**
     * Holds the popup's list by reference, so it shows exactly the entries createDialog kept.
     */
    private static class MenuAdapter extends RecyclerView.Adapter<MenuHolder> {

        private List<HomePageRecommendsBean.HomeTopConfigBean> data;
        private ItemClick itemClick;

        private MenuAdapter(List<HomePageRecommendsBean.HomeTopConfigBean> data, ItemClick itemClick) {
            this.data = data;
            this.itemClick = itemClick;
        }


        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_item_menu, parent, false);
            MenuHolder holder = new MenuHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            holder.nameTv.setText(data.get(position).title);
            GlideUtils.loadImage(data.get(position).icon, holder.iconIv, 0);
            // The listener captures the position from bind time. It dismisses first, then
            // dispatches the URL with the current activity and tracks the tap with the row's title
            // and index.
            holder.layout.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (this.itemClick != null) {
                    this.itemClick.onItemClick();
                }
                AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), null, data.get(position).url);
                HomeSensorsHelper.trackClick("首页", "选车工具箱-" + data.get(position).title, position);
            });
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }
    }

    public static class MenuHolder extends RecyclerView.ViewHolder {
        public ImageView iconIv;
        public TextView nameTv;
        public View layout;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            // The icon and name ids come from the com.aliyun.demo R class, while the root id comes
            // from the app's own R class.
            iconIv = (ImageView) itemView.findViewById(com.aliyun.demo.R.id.iv_icon);
            nameTv = (TextView) itemView.findViewById(com.aliyun.demo.R.id.tv_name);
            layout = itemView.findViewById(R.id.layout_menu_root);
        }
    }

    /**
     * Lets the adapter ask its popup to close without holding a reference to the popup.
     */
    public interface ItemClick {
        void onItemClick();
    }
}
