/*
 * Shows a landscape side panel listing the car series the host recommends, built on a list dialog
 * base that provides id_list. Callers get an instance from createDialog, which sizes the popup and
 * pushes it to the right edge, then fill it with setData and attach a listener. initView binds the
 * adapter to the list and registers this class for both row taps and child-button taps. Row taps
 * close the panel and hand the item to the listener. Child taps are routed by view id to the
 * listener's request, sell or min-price actions.
 */
package com.pc.livelibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.pc.livelibrary.R;
import com.pc.livelibrary.adapter.LiveCarSeriesDialogAdapter;
import com.pc.livelibrary.base.LandscapeBaseListDialog;
import com.pc.livelibrary.models.LiveCarInfosModel;

import java.util.List;

/**
 * 直播间转屏 车系 dialog
 */
public class LandscapeLiveCarSeriesDialog extends LandscapeBaseListDialog implements OnItemChildClickListener, OnItemClickListener {

    private final String TAG = "车系弹窗";

    public TextView id_title;

    /**
     * Receives every click action; child-button taps do nothing while it is null.
     */
    private LiveCarSeriesDialogItemClickListener mOnClickItemListener;

    /**
     * Created with the dialog, so setData can fill it before initView attaches it to id_list.
     */
    private final LiveCarSeriesDialogAdapter mAdapter = new LiveCarSeriesDialogAdapter();
    /**
     * Written only by createDialog and copied into the adapter on each setData call, so setData
     * must run after creation to pick it up.
     */
    private boolean isLiving;


    public LandscapeLiveCarSeriesDialog(@NonNull Context context) {
        super(context);
    }


    public static LandscapeLiveCarSeriesDialog createDialog(Activity context) {
        return createDialog(context, true);
    }

    /**
     * Builds a right-aligned panel whose width is capped at the app height. Example: app 2340x1080
     * and screen width 2400 give width 1080 and offset 2400 - 1080 = 1320. With a visible
     * navigation bar of height 126 the offset becomes 1194. The one-argument overload passes
     * isLiving as true.
     */
    public static LandscapeLiveCarSeriesDialog createDialog(Activity context, boolean isLiving) {
        LandscapeLiveCarSeriesDialog dialog = new LandscapeLiveCarSeriesDialog(context);
        dialog.isLiving = isLiving;
        int width = XPopupUtils.getAppWidth(context);
        int height = XPopupUtils.getAppHeight(context);
        int screenWidth = XPopupUtils.getScreenWidth(context);
        // In landscape the app is wider than tall, so the panel is clamped to a square the height
        // of the app.
        if (width > height) {
            width = height;
        }
        int offsetXWidth = screenWidth - width;
        // Subtracting the bar's size keeps the panel's right edge clear of a visible navigation
        // bar.
        if (XPopupUtils.isNavBarVisible(context.getWindow())) {
            offsetXWidth = offsetXWidth - XPopupUtils.getNavBarHeight();
        }
        return (LandscapeLiveCarSeriesDialog) new XPopup.Builder(dialog.getContext())
                .popupWidth(width)
                .popupHeight(height)
                .offsetX(offsetXWidth)
                .asCustom(dialog);
    }


    /**
     * The live flag is applied before the list is replaced, so rows bind in the right mode.
     * setNewInstance takes the given list as the adapter's data. Returns this for chaining.
     */
    public LandscapeLiveCarSeriesDialog setData(List<LiveCarInfosModel> carModels) {
        mAdapter.setIsLiving(isLiving);
        mAdapter.setNewInstance(carModels);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public LandscapeLiveCarSeriesDialog setLiveCarSeriesDialogItemClickListener(LiveCarSeriesDialogItemClickListener l) {
        mOnClickItemListener = l;
        return this;
    }


    /**
     * Left and right padding of 16 dp goes on both the list and the title so their content lines
     * up, while each view keeps its own vertical padding.
     */
    @Override
    public void initView() {
        id_title = findViewById(R.id.id_title);
        id_title.setText("主播推荐车系");
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        Recyclers.initRecyclerLinear(id_list);
        Recyclers.setDivider(id_list, false);
        id_list.setAdapter(mAdapter);
        int padding = Res.dp2px(16);
        id_list.setPadding(padding, id_list.getPaddingTop(), padding, id_list.getPaddingBottom());
        id_title.setPadding(padding, id_title.getPaddingTop(), padding, id_title.getPaddingBottom());
        id_list.setBackgroundResource(R.color.white);

        Log.d(TAG, "initView:----> 初始化完 ");
    }


    /**
     * For the request button the listener is always told first. Only a type 1 item with a
     * logged-in user is then switched to 99 in place, and only that row's button is redrawn, so a
     * logged-out tap leaves it at 1. The min-price button closes this panel before the listener
     * acts; the sell button leaves it open.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LiveCarInfosModel item = mAdapter.getItem(position);
        if (mOnClickItemListener != null) {
            if (view.getId() == R.id.id_series_request) {
                mOnClickItemListener.sendSeriesRequest(item);
                if (item.type == 1) {
                    if (AccountUtils.isLogin()) {
                        item.type = 99;
                        mAdapter.updateSeriesRequest(view, position);
                    }

                }


            } else if (view.getId() == R.id.id_series_sell) {
                mOnClickItemListener.showSeriesSellDialog(item);
            } else if (view.getId() == R.id.id_series_minprice) {
                dismiss();
                mOnClickItemListener.showSeriesMinpriceDialog(item);
            }
        }
    }

    /**
     * A whole-row tap closes the panel first, then asks the listener to open that series' page.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LiveCarInfosModel item = mAdapter.getItem(position);
        dismiss();
        mOnClickItemListener.openSerialPage(item);
    }

    /**
     * Actions the dialog hands to its owner, each given the model of the tapped row.
     */
    public interface LiveCarSeriesDialogItemClickListener {
        void sendSeriesRequest(LiveCarInfosModel seriesModel);

        void showSeriesSellDialog(LiveCarInfosModel seriesModel);

        void showSeriesMinpriceDialog(LiveCarInfosModel item);

        void openSerialPage(LiveCarInfosModel seriesModel);
    }

}
