/*
 * A base class for the per-tab video list fragments. It holds shared helpers for them.
 * onRVGlobalLayout measures the first few rows of a tab's section off-screen and, when the content
 * is shorter than the RecyclerView, appends a blank footer so the list fills at least one screen.
 * click2PlayerActivity hands the tapped list and its index to GreenVideoCommon, then opens
 * GreenPlayVideoActivity. locating2Video is an empty hook that the parent pager fragment calls
 * after switching tabs. The lifecycle overrides forward events to the Sensors Data fragment
 * tracker after calling super.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.module.home.HomeSensorsHelper;
import cn.com.fentara.android.browser.module.library.greenvideo.GreenPlayVideoActivity;
import cn.com.fentara.android.browser.module.library.greenvideo.GreenVideoCommon;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.DismissGreenVideoListBean;
import cn.com.fentara.android.browser.module.library.greenvideo.viewmodel.CarGreenBookViewModelV2;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseGreenBookItemFragment extends Fragment {

    private static final String TAG = BaseGreenBookItemFragment.class.getSimpleName();

    /**
     * Maps a view type to the last measured height of an item of that type. onRVGlobalLayout
     * replaces it with a fresh array on every call.
     */
    protected  SparseIntArray itemHeightArray;

    public BaseGreenBookItemFragment(int contentLayoutId) {
        // Passing the layout id to Fragment(int) lets the default onCreateView inflate it, so
        // subclasses need no inflation code.
        super(contentLayoutId);
    }


    public boolean isDestroy() {
        // Returns true when the fragment is detached, has no activity, or its activity is
        // destroyed or finishing. Callers can check this before touching views or starting
        // activities.
        return isDetached() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
    }

    /**
     * 寻找RecyclerView Item的高度
     * @param holder
     * @param array
     */
    public void findRVItemHeight(RecyclerView.ViewHolder holder, SparseIntArray array) {
        // A null holder is ignored. Heights are keyed by view type, so a later item of the same
        // type overwrites an earlier one's height.
        if (holder != null) {
            array.put(holder.getItemViewType(), holder.itemView.getHeight());
        }
    }

    public void setField(Object target, Class ts, String fieldName, Object value) {
        try {
            // The lookup runs on the class passed in, not on target's runtime class. This is how
            // private fields declared in a superclass such as RecyclerView.ViewHolder can be
            // reached.
            Field field = ts.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Only a missing field or denied access is printed here. Other exceptions, such as a
            // value of the wrong type, reach the caller.
            e.printStackTrace();
        }
    }

    public void trackClick(String tabId) {
        // Each known tab id sends its own click label for a video tap. An unknown tab id sends
        // nothing.
        if (CarGreenBookViewModelV2.isTab1(tabId)) {
            HomeSensorsHelper.trackClick("秒懂选车列表页","精选视频点击", -1);
        } else if (CarGreenBookViewModelV2.isTab2(tabId)) {
            HomeSensorsHelper.trackClick("秒懂选车列表页","选车指南视频点击", -1);
        } else if (CarGreenBookViewModelV2.isTab3(tabId)) {
            HomeSensorsHelper.trackClick("秒懂选车列表页","秒懂智驾视频点击", -1);
        } else if (CarGreenBookViewModelV2.isTab4(tabId)) {
            HomeSensorsHelper.trackClick("秒懂选车列表页","用车宝典视频点击", -1);
        }
    }

    public void click2PlayerActivity(Context context, String tabId, List<CarGreenBookVideoItem> dataList, CarGreenBookVideoItem item) {
        if (dataList == null) {
            return;
        }

        // Only the first item with a matching id opens the player. An empty list, or no match,
        // does nothing.
        for (int i = 0; i <= dataList.size() - 1; i++) {
            if (dataList.get(i).getId() == item.getId()) {
                //发送关闭弹窗消息
                EventBus.getDefault().post(new DismissGreenVideoListBean());
                // The intent carries no extras. The whole list, the tapped index and the tab id
                // are handed over through GreenVideoCommon's static setters.
                GreenVideoCommon.setVideoList(dataList);
                GreenVideoCommon.setPosition(i);
                GreenVideoCommon.setTabId(tabId);
                Intent intent = new Intent(context, GreenPlayVideoActivity.class);
                // SINGLE_TOP reuses the player activity if it is already on top of the task,
                // instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
            }
        }
    }

    /**
     * 当RecyclerView布局发生变化时回调
     *
     * 内容不足一屏时，在底部补上空白
     */
    public void onRVGlobalLayout(final RecyclerView recyclerView, final BaseQuickAdapter adapter, final CarGreenBookViewModelV2 viewModel, final String tabId, final int widthPix){
        int rvHeight = recyclerView.getHeight();


        CarGreenBookViewModelV2.LastSectionInfoBean infoBean = viewModel.lastSectionInfoMap.get(tabId);
        if (infoBean == null) {
            return;
        }
        try {
            //找到Tab下面的Item的高度,超过3个，就不用找了，三个能填慢一屏了
            itemHeightArray = new SparseIntArray();
            // At most three adapter positions are measured, starting at the section's position.
            // The count is also capped by the data size, so a short list measures fewer.
            int realCount = infoBean.sectionAdapterPosition + 3;
            int count = Math.min(adapter.getData().size(), realCount);
            for (int i = infoBean.sectionAdapterPosition; i < count; i++) {
                int itemViewType = adapter.getItemViewType(i);
                BaseViewHolder holder = adapter.onCreateViewHolder(recyclerView, itemViewType);
                // The holder is created outside RecyclerView, so its view type and position are
                // set by reflection. This makes them read correctly during onBindViewHolder and in
                // findRVItemHeight.
                setField(holder, RecyclerView.ViewHolder.class, "mItemViewType", itemViewType);
                setField(holder, RecyclerView.ViewHolder.class, "mPosition", i);
                adapter.onBindViewHolder(holder, i);
                int wSpec = View.MeasureSpec.makeMeasureSpec(widthPix, View.MeasureSpec.EXACTLY);
                // The width is fixed to widthPix and the height is left unconstrained, so the
                // measured height is the item's natural height at that width.
                int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                holder.itemView.measure(wSpec, hSpec);
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                findRVItemHeight(holder, itemHeightArray);
            }

            // Types 2 and 3 are read as the two section header heights and type 1 as a video row.
            // A type not met in the measured items counts as 0.
            int sectionHeight2 = itemHeightArray.get(2, 0);
            int sectionHeight3 = itemHeightArray.get(3, 0);
            int videoItemHeight = itemHeightArray.get(1, 0);
            Log.d(TAG, "tabId = " + tabId + " sectionHeight = " + sectionHeight2 + " secondSectionHeight = " + sectionHeight3 + " videoHeight = " + videoItemHeight);
            int marginDP = Res.dp2px(8);
            // 每行3个视频
            int rowCount = (int) Math.ceil(infoBean.videoCount / 3.0f);
            // Example, assuming 8dp converts to 24px: header 100, secondSectionCount 2 with height
            // 80, videoCount 7 so three rows of height 300. That gives used = 124 + 2×104 + 3×324
            // = 1304.
            int usedHeight = (sectionHeight2 + marginDP) + infoBean.secondSectionCount * (sectionHeight3 + Res.dp2px(8)) + rowCount * (videoItemHeight + marginDP);

            int bottomHeight = rvHeight - usedHeight;
            // With rvHeight 2000 and used 1304, a 696px footer is added. The footer-count check
            // stops repeated layout callbacks from stacking footers.
            if (bottomHeight > 0 && bottomHeight < rvHeight && adapter.getFooterLayoutCount() == 0) {
                View footerView = new View(getContext());
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight));
                adapter.addFooterView(footerView);
            }
        } catch (Exception e) {
            // Any failure during the off-screen binding or measuring is printed, and the list is
            // left without a filler footer.
            e.printStackTrace();
        }
    }


    /**
     * 定位2到相应的视频
     */
    protected void locating2Video(final CarGreenBookViewModelV2.SelectVideoResultBean selectVideoResultBean) {
    }


    /**
     * 神策统计相关代码 - start
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    /**
     * 神策统计相关代码 - end
     */
}
