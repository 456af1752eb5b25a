/*
 * Shows a bottom grid of "more" actions for a live room, in one of two sets chosen by type: ALL or
 * HORIZONTAL. The lists are built lazily and kept for reuse. setData switches the adapter between
 * them once initView has created it. initView sets up the grid and applies the current type, so a
 * type set before the view exists still takes effect. A tap reports the chosen item's icon
 * resource id to the listener and closes the popup.
 */
package com.pc.livelibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.model.BaseModel;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.pc.livelibrary.R;
import com.pc.livelibrary.adapter.LiveMoreDialogAdapter;
import com.pc.livelibrary.base.BaseListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * =======================================
 * 直播间更多按钮弹窗
 * =======================================
 */
public class LiveMoreDialog extends BaseListDialog implements OnItemClickListener {
    /**
     * Only these two values change the content. With any other type, setData neither builds a list
     * nor updates the adapter.
     */
    public static final int ALL = 10;
    public static final int HORIZONTAL = 20;
    public String TAG = "更多弹窗";
    public int type = ALL;
    private LiveMoreDialogAdapter liveMoreDialogAdapter;

    public static LiveMoreDialog createDialog(Activity activity) {
        LiveMoreDialog liveMoreDialog = new LiveMoreDialog(activity);
        int screenWidth = XPopupUtils.getScreenWidth(activity);
        final XPopup.Builder builder = new XPopup.Builder(liveMoreDialog.getContext())
                .popupWidth(screenWidth);
        return (LiveMoreDialog) builder.asCustom(liveMoreDialog);
    }

    public LiveMoreDialog(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
        setData(type);
    }

    /**
     * The extra list is used only for ALL. For HORIZONTAL it is ignored, and an empty or null list
     * changes nothing.
     */
    public void setType(int type, List<MoreDialogModel> list) {
        this.type = type;
        if (type == ALL) {
            if (list != null && !list.isEmpty()) {
                // The first non-empty list becomes allData itself, so no default entries are added
                // later. If defaults already exist, the list is appended after them. For example,
                // 3 defaults plus 2 added items gives 5 entries.
                if (allData == null) {
                    allData = list;
                } else {
                    allData.addAll(list);
                }
            }
        }
        setData(type);
    }

    public List<MoreDialogModel> horizontalData;
    public List<MoreDialogModel> allData;

    /**
     * Each default list is created once and reused on later calls. ALL starts with three entries
     * and HORIZONTAL with two, leaving out the clear-screen entry.
     */
    public void setData(int type) {
        if (type == ALL) {
            if (allData == null) {
                MoreDialogModel moreDialogModel = new MoreDialogModel("清屏", R.drawable.icon_live_more_qingping);
                MoreDialogModel moreDialogModel2 = new MoreDialogModel("悬浮窗", R.drawable.icon_live_more_xuanfu);
                MoreDialogModel moreDialogModel3 = new MoreDialogModel("举报", R.drawable.icon_live_more_jubao);
                allData = new ArrayList<>();
                allData.add(moreDialogModel);
                allData.add(moreDialogModel2);
                allData.add(moreDialogModel3);
            }
            // Before initView the adapter is null, so this call only prepares the list. initView
            // shows it later.
            if (liveMoreDialogAdapter != null) {
                liveMoreDialogAdapter.setNewInstance(allData);
            }
        } else if (type == HORIZONTAL) {
            if (horizontalData == null) {
                MoreDialogModel moreDialogModel2 = new MoreDialogModel("悬浮窗", R.drawable.icon_live_more_xuanfu);
                MoreDialogModel moreDialogModel3 = new MoreDialogModel("举报", R.drawable.icon_live_more_jubao);
                horizontalData = new ArrayList<>();
                horizontalData.add(moreDialogModel2);
                horizontalData.add(moreDialogModel3);
            }
            if (liveMoreDialogAdapter != null) {
                liveMoreDialogAdapter.setNewInstance(horizontalData);
            }
        }
    }

    @Override
    public void initView() {
        // The grid has five columns, so the three default entries fill three cells of one row.
        // With the width set to wrap content, the list sizes to its content.
        Recyclers.initRecyclerGrid(id_list, 5);
        int dp2px = Res.dp2px(10);
        Recyclers.setPaddingDivider(id_list, dp2px);
        ViewGroup.LayoutParams layoutParams = id_list.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        id_list.setLayoutParams(layoutParams);
        id_list.setPadding(dp2px, id_list.getPaddingTop(), dp2px, Res.dp2px(20));
        liveMoreDialogAdapter = new LiveMoreDialogAdapter();
        id_list.setAdapter(liveMoreDialogAdapter);
        // This applies whatever type was set before the view was built.
        setData(type);
        Log.d(TAG, "initView: ---->初始化");
        liveMoreDialogAdapter.setOnItemClickListener(LiveMoreDialog.this);
    }

    private DialogItemClickListener mListener;

    public void setDialogItemClickListener(DialogItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mListener != null) {
            // The icon resource id serves as the item's identifier for the listener, so two
            // entries sharing an icon would be indistinguishable.
            MoreDialogModel dataModel = liveMoreDialogAdapter.getData().get(position);
            mListener.onClickItem(dataModel.icon);
        }
        dismiss();
    }

    public static interface DialogItemClickListener {
        public void onClickItem(int iconId);
    }

    public static class MoreDialogModel extends BaseModel {
        public String title;
        public int icon;

        public MoreDialogModel(String title, int icon) {
            this.title = title;
            this.icon = icon;
        }
    }
}
