/*
 * Portrait bottom list of the car series the host recommends, built on a list dialog base that
 * provides id_list and the title layout. Callers get an instance from createDialog, then fill it
 * with setData and attach a listener. initView binds the adapter, caps the list height at 412 dp
 * when the list is a LiveRecyclerView, and registers row and child-button taps. Row taps close the
 * dialog and ask the listener to open the series. Child taps go to the request, sell or min-price
 * actions, and the last two are skipped for series that CarDataUtils marks as ask-price disabled.
 */
package com.pc.livelibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CarDataUtils;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.pc.livelibrary.R;
import com.pc.livelibrary.adapter.LiveCarSeriesDialogAdapter;
import com.pc.livelibrary.base.BaseListDialog;
import com.pc.livelibrary.models.LiveCarInfosModel;
import com.pc.livelibrary.widget.LiveRecyclerView;

import java.util.List;

/**
 * 直播间 车系 dialog
 */
public class LiveCarSeriesDialog extends BaseListDialog implements OnItemChildClickListener, OnItemClickListener {

    private final String TAG = "车系弹窗";

    public TextView id_title;

    /**
     * Receives every click action; child-button taps do nothing while it is null.
     */
    private LiveCarSeriesDialogItemClickListener mOnClickItemListener;

    /**
     * Created with the dialog, so setData can fill it before initView attaches it.
     */
    private final LiveCarSeriesDialogAdapter mAdapter = new LiveCarSeriesDialogAdapter();
    /**
     * Written only by createDialog and copied into the adapter on each setData call.
     */
    private boolean isLiving;

    public LiveCarSeriesDialog(@NonNull Context context) {
        super(context);
    }


    public static LiveCarSeriesDialog createDialog(Activity context) {
        return createDialog(context, true);
    }

    /**
     * Full screen width; the one-argument overload passes isLiving as true.
     */
    public static LiveCarSeriesDialog createDialog(Activity context, boolean isLiving) {
        LiveCarSeriesDialog dialog = new LiveCarSeriesDialog(context);
        dialog.isLiving = isLiving;
        return (LiveCarSeriesDialog) new XPopup.Builder(dialog.getContext())
                .popupWidth(Res.getScreenWidth())
                .asCustom(dialog);
    }


    /**
     * The live flag is applied before the list is replaced, so rows bind in the right mode.
     * Returns this for chaining.
     */
    public LiveCarSeriesDialog setData(List<LiveCarInfosModel> carModels) {
        mAdapter.setIsLiving(isLiving);
        mAdapter.setNewInstance(carModels);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public LiveCarSeriesDialog setLiveCarSeriesDialogItemClickListener(LiveCarSeriesDialogItemClickListener l) {
        mOnClickItemListener = l;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_title_list;
    }


    /**
     * The 412 dp cap applies only when the base layout supplies a LiveRecyclerView; any other list
     * keeps its own height. Left and right padding of 16 dp keeps list and title aligned.
     */
    @Override
    public void initView() {
        id_title = findViewById(R.id.id_title);
        id_title.setText("主播推荐车系");
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        if (id_list instanceof LiveRecyclerView) {
            int listMaxHeight = Res.dp2px(412);
            Log.d(TAG, "initView:----> maxHeight: " + listMaxHeight);
            ((LiveRecyclerView) id_list).setMaxHeight(listMaxHeight);
        }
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
     * The request button always notifies the listener. Only a type 1 item with a logged-in user is
     * switched to 99 in place, and that row's button is redrawn. Min-price closes the dialog
     * before the listener acts; sell leaves it open.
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
                // A series with ask-price disabled gets no reaction from either price button, and
                // the dialog stays open.
                if (CarDataUtils.isDisableAskPrice(item.id)) {
                    return;
                }

                mOnClickItemListener.showSeriesSellDialog(item);
            } else if (view.getId() == R.id.id_series_minprice) {
                if (CarDataUtils.isDisableAskPrice(item.id)) {
                    return;
                }
                dismiss();
                mOnClickItemListener.showSeriesMinpriceDialog(item);
            }
        }
    }

    /**
     * A whole-row tap closes the dialog first, then asks the listener to open that series' page.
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
