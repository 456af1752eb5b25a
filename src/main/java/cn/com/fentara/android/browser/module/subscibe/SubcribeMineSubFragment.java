/*
 * Shows the user's subscribed car series in a grid or, when there are none, a grid of recommended
 * series that can be multi-selected and subscribed in one batch. loadData reads the stored
 * subscriptions into mSubcribes, and handleResult picks which of two lazily inflated containers to
 * show. loadData runs on every onResume and whenever the DetecSubscription listener reports
 * success. SubcribeChangeEvent messages from the event bus patch mSubcribes in place while the
 * fragment is resumed. The static SubcribeChangeEvent.fromClass is set to the class name plus
 * getId() before this fragment starts a subscribe action, and onEvent compares against it to tell
 * this instance's own changes from others'.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.CarserialOrderDao;
import cn.com.fentara.android.browser.model.CarSerialSubscribean.CarSerialSubscribeItem;
import cn.com.fentara.android.browser.module.bbs.common.OpenedGridView;
import cn.com.fentara.android.browser.module.information.CarSubscribeActivity;
import cn.com.fentara.android.browser.module.information.DetecSubscription;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService.CarSerialSubscribeResultListener;
import cn.com.fentara.android.browser.module.subscibe.adapter.SubcribeAdapter;
import cn.com.fentara.android.browser.module.subscibe.adapter.SubribeRecommendAdapter;
import cn.com.fentara.android.browser.module.subscibe.event.SubcribeChangeEvent;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * 我的订阅
 */
public class SubcribeMineSubFragment extends SubcribeLazyBaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
    private static final String TAG = "SubcribeMineSubFragment";
    /**
     * Set when a change event arrives while the fragment is not resumed; the event is then not
     * applied.
     */
    private boolean isValueChanged = false;
    /**
     * True from onResume until onPause.
     */
    private boolean isCurrentOnResume = true;
    /**
     * Working copy of the subscriptions behind the data grid. loadData refills it and onEvent
     * edits it in place; being final, it is never null.
     */
    private final ArrayList<CarSerialSubscribeItem> mSubcribes = new ArrayList<CarSerialSubscribeItem>();
    //已订阅
    private LinearLayout mDataContainer = null;
    private GridView mDataGridView = null;
    private SubcribeAdapter mDataAdapter = null;
    private TextView mAddSubcribeTxv = null;
    private TextView mManagerSubcribeTxv = null;

    //订阅为空
    private ScrollView mRecommendsubcribesContainer = null;
    private OpenedGridView mRecommendsubcribesGridView = null;
    private SubribeRecommendAdapter mRecommendsubcribesAdapter = null;
    private TextView mChooseSubcribeTxv = null;
    private TextView mRecommendsubcribesAddSubcribeTxv = null;
    private TextView mChangeRecommendTxv = null;
    private TextView mTipsTextView = null;

    /**
     * Any success reported by DetecSubscription triggers a full reload from the service.
     */
    private DetecSubscription.AsyncSubListenter mListenter = new DetecSubscription.AsyncSubListenter() {
        @Override
        public void success() {
            loadData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy; keeping the pairs matched stops the bus and
        // DetecSubscription from keeping a reference to this fragment after it is destroyed.
        BusProvider.getEventBusInstance().register(this);
        DetecSubscription.registeListener(mListenter);
        initConfig();
    }

    private void initConfig() { }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
        DetecSubscription.unregisteListener(mListenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows stored changes made while the fragment was hidden,
        // including those onEvent skipped while paused.
        loadData();
        isCurrentOnResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isCurrentOnResume = false;
    }

    @Override
    protected void onNightModeChanged() {
        super.onNightModeChanged();
        // Only containers that are already inflated are recolored; a container inflated later gets
        // its night colors in its init method.
        if (mRecommendsubcribesContainer != null) {
            mRecommendsubcribesContainer.setBackgroundColor(
                    getResources().getColor(Env.isNightMode ? R.color.background_color_Shallow_night : R.color.background_color_white));

            mRecommendsubcribesContainer.findViewById(R.id.textView_no_subcribe).setBackgroundColor(
                    getResources().getColor(Env.isNightMode ? R.color.background_color_Shallow_night : R.color.background_color_white));

            mRecommendsubcribesContainer.findViewById(R.id.textview_change).setBackgroundResource(
                    Env.isNightMode ? R.drawable.app_button_click_bg_night : R.drawable.app_button_click_bg);

            mRecommendsubcribesContainer.findViewById(R.id.recommend_subcribe_container).setBackgroundResource(
                    ! Env.isNightMode ? R.drawable.app_button_click_bg : R.drawable.app_button_click_bg_night);

        }
        if (mDataContainer != null) {
            mDataContainer.setBackgroundColor(
                    getResources().getColor(! Env.isNightMode ? R.color.background_color_white : R.color.background_color_Shallow_night));
        }
    }

    /**
     * Set when an event from another sender is applied while resumed, and cleared when this
     * fragment's own event is applied.
     */
    private boolean shouldLoadBack = false;
    public void onEvent(SubcribeChangeEvent event) {
        //本页面发起且可见时直接刷新；本页面发起或不可见时只标记数据已变更
        if (SubcribeChangeEvent.fromClass.equals(SubcribeMineSubFragment.class.getSimpleName()+ getId()) && isResumed()) {
            shouldLoadBack = false;
        } else if (SubcribeChangeEvent.fromClass.equals(SubcribeMineSubFragment.class.getSimpleName()+ getId()) || !isResumed()) {
            isValueChanged = true;
            return;
        } else {
			shouldLoadBack = true;
		}

        // A null event still updates the flags above but changes nothing else.
        if (event != null) {
            //修改已定阅
            try {
                // Action codes: 1 adds the item, 2 removes it, 3 clears the list. Any other value
                // leaves the list as is, but the view below is still redrawn.
                if (event.action == 1) {
                    mSubcribes.add(event.actionItem);
                } else if (event.action == 2) {
                    mSubcribes.remove(event.actionItem);
                } else if (event.action == 3) {
                    mSubcribes.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d(TAG, "SubcribeChangeEvent$" + mSubcribes.size());
            // Redraws from the patched list: removing the last item switches to the recommendation
            // grid, and adding to an empty list switches back to the subscribed grid.
            if (mSubcribes.size() == 0) {
                showRecommend();
            } else {
                showSubcribe(mSubcribes);
            }

        }
    }

    @Override
    protected void loadData() {
        showView(68);
        ArrayList<CarSerialSubscribeItem> items = (ArrayList) CarSerialSubscribeService.getAllCarSerialSubscribe(getActivity());
        // When the service returns null, the previous contents of mSubcribes are kept and shown
        // again.
        if (items != null) {
            mSubcribes.clear();
            mSubcribes.addAll(items);
            CarserialOrderDao.getInstance(getActivity()).checkRelationShip(items);
        }
        handleResult(mSubcribes);
    }

    private void showSubcribe(ArrayList<CarSerialSubscribeItem> result) {
        // The first call inflates and wires the grid, and later calls only make it visible again.
        // This order matters because mDataAdapter exists only after initDataView has run.
        if (mDataGridView == null) {
            initDataView();
        } else {
            mDataGridView.setVisibility(View.VISIBLE);
            mDataAdapter.notifyDataSetChanged();
        }
        // Code 8 shows the subscribed container and hides the recommendation one.
        showContentView(8);
        mDataAdapter.resetData(result);
        mDataAdapter.notifyDataSetChanged();
    }

    /**
     * A null result and an empty result both lead to the recommendation view.
     */
    private void handleResult(ArrayList<CarSerialSubscribeItem> result) {
        int size = 0 ;
        if (result != null) {
            size = result.size();
        }

        if (size > 0 ) {
            showSubcribe(result);
        } else {
            showRecommend();
        }
        showView(119);
    }


    //显示热门车系订阅
    private void showRecommend() {
        if (mRecommendsubcribesGridView == null) {
            initRecommendDataView();
        }
        try {
            // Code 7 also clears any pending recommendation selection, so returning to this view
            // never carries over old picks.
            showContentView(7);
            mRecommendsubcribesAdapter.notifyDataSetChanged();
            // Recommendations are fetched only while no list is held yet; the adapter is then
            // filled in onRecommenSubcribeLoaded.
            if (mRecommendsubcribes==null) {
                initRecommendSubcribe();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Switches between the two containers by code: 7 shows recommendations and 8 shows
     * subscriptions, while any other value does nothing. A container that is still null is
     * skipped, so only inflated ones change.
     */
    private void showContentView(int viewType) {
        switch (viewType) {
            case 7:
                if (mRecommendsubcribesContainer != null) {
                    try {
                        if (mSelectedSubcribe!=null) {
                            mSelectedSubcribe.clear();
                        }
                        if (mRecommendsubcribesAdapter!=null){
                            mRecommendsubcribesAdapter.clearSelected();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    mRecommendsubcribesContainer.setVisibility(View.VISIBLE);
                }
                if (mDataContainer != null) {
                    mDataContainer.setVisibility(View.GONE);
                }
                break;
            case 8:
                if (mDataContainer != null) {
                    mDataContainer.setVisibility(View.VISIBLE);
                }
                if (mRecommendsubcribesContainer != null) {
                    mRecommendsubcribesContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Inflates the empty-state layout from the base class's holder. showRecommend calls this only
     * while the grid is still null, so it runs once.
     */
    private void initRecommendDataView() {
        //订阅为空.
        mRecommendsubcribesContainer = (ScrollView) mEmptySubribeViewHolder.inflate();
        mRecommendsubcribesGridView = (OpenedGridView) mRecommendsubcribesContainer.findViewById(R.id.subcribe_gridview);
        mRecommendsubcribesGridView.setOnItemClickListener(this);
        mChooseSubcribeTxv = (TextView) mRecommendsubcribesContainer.findViewById(R.id.subcribe_choose_button);
        mRecommendsubcribesAddSubcribeTxv = (TextView) mRecommendsubcribesContainer.findViewById(R.id.subcribe_add_button);
        mRecommendsubcribesAdapter = new SubribeRecommendAdapter(getActivity());
        mRecommendsubcribesGridView.setAdapter(mRecommendsubcribesAdapter);
        mChangeRecommendTxv = (TextView) (mRecommendsubcribesContainer.findViewById(R.id.textview_change));
        mTipsTextView = (TextView) mRecommendsubcribesContainer.findViewById(R.id.subcribe_textview_tip);
        mTipsTextView.setText(getResources().getString(R.string.order_superise));


        mChangeRecommendTxv.setOnClickListener(mClickListener);
        mRecommendsubcribesAddSubcribeTxv.setOnClickListener(mClickListener);
        mChooseSubcribeTxv.setOnClickListener(mClickListener);


        // Night colors are applied here because onNightModeChanged skips containers that were not
        // yet inflated.
        if (Env.isNightMode) {
            mRecommendsubcribesContainer.setBackgroundColor(
                    getResources().getColor(R.color.background_color_dark_night));
            mRecommendsubcribesContainer.findViewById(R.id.textView_no_subcribe).setBackgroundColor(
                    getResources().getColor(R.color.background_color_dark_night));
            mRecommendsubcribesContainer.findViewById(R.id.textview_change).setBackgroundResource(
                    R.drawable.app_button_click_bg_night);
            mRecommendsubcribesContainer.findViewById(R.id.recommend_subcribe_container).setBackgroundResource(R.drawable.app_button_click_bg_night);
        }
    }

    private void initDataView() {
        //已订阅
        mDataContainer = (LinearLayout) mSubcribeContentHolder.inflate();
        mDataGridView = (GridView) mDataContainer.findViewById(R.id.subcribe_gridview);
        // The adapter receives the same class-name-plus-id tag that onEvent compares with
        // fromClass.
        mDataAdapter = new SubcribeAdapter(getActivity(), SubcribeMineSubFragment.class.getSimpleName()+ getId());
        mDataGridView.setAdapter(mDataAdapter);
        mDataGridView.setOnItemClickListener(this);
        mDataGridView.setOnItemLongClickListener(this);
        mAddSubcribeTxv = (TextView) mDataContainer.findViewById(R.id.add_subcribe_btn);
        mAddSubcribeTxv.setOnClickListener(mClickListener);
        mManagerSubcribeTxv = (TextView) mDataContainer.findViewById(R.id.manage_subcribe_btn);
        mManagerSubcribeTxv.setOnClickListener(mClickListener);

        if (Env.isNightMode) {
            mDataContainer.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
        }
    }

    /**
     * Routes clicks from both containers. The add button in the data view and the choose button in
     * the empty view both open the subscribe screen.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.add_subcribe_btn) {
                doJumpSubcribe();
            } else if (id == R.id.manage_subcribe_btn) {
                doManageSubcribe();
            } else if ((id == R.id.subcribe_add_button)) {
                doAddSubcribe();
            } else if ((id == R.id.subcribe_choose_button)) {
                doJumpSubcribe();
            } else if ((id == R.id.textview_change)) {
                doChangeRecoomendSubcribe();
            }
        }
    };

    private void doAddSubcribe() {
        // With nothing picked, a toast asks the user to choose a series and no request is sent.
        if (mSelectedSubcribe ==null || mSelectedSubcribe.isEmpty()) {
            ToastUtils.show(getActivity(), "请选择要订阅的车系", 1);
        }else {
            // Stamped before the batch request, so a change event compared in onEvent while this
            // value is set counts as this instance's own.
            SubcribeChangeEvent.fromClass = SubcribeMineSubFragment.class.getSimpleName() + getId();
            CarSerialSubscribeService.addBatchCarSerialSubscribe(getActivity(), mSelectedSubcribe,null, resultListener);
        }
    }

    private void doManageSubcribe() {
        // Management opens only when the grid has items; otherwise a loading toast is shown.
        if (mDataAdapter != null && !mDataAdapter.isEmpty()) {
            Intent intent = new Intent(getActivity(), ManagerSubcribeActivity.class);
            // Passes the adapter's current list, not mSubcribes, under the key "Serializable_key".
            intent.putParcelableArrayListExtra("Serializable_key", (ArrayList)mDataAdapter.getDatas());
            IntentUtils.startActivity(getActivity(), intent);
        } else {
            ToastUtils.show(getActivity(), "数据正在加载...", 1);
        }
    }

    private void doJumpSubcribe() {
        // Same stamping as in doAddSubcribe, so events checked while this tag is set count as this
        // fragment's own.
        SubcribeChangeEvent.fromClass = SubcribeMineSubFragment.class.getSimpleName() + getId();
        IntentUtils.startActivity(getActivity(), CarSubscribeActivity.class, null);
    }

    private void doChangeRecoomendSubcribe() {
        // Old picks are dropped before the adapter changes group, so the selection only holds
        // items from the group shown.
        if(mSelectedSubcribe!=null){
            mSelectedSubcribe.clear();
        }
        mRecommendsubcribesAdapter.changeNextGroup();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This adjusted position is used for every adapter lookup below.
        final int fomatListViewPosition = ViewUtils.fomatListViewPosition(adapterView, i);
        // The selection list is created on the first click; the size passed only sets its initial
        // capacity.
        if (mSelectedSubcribe == null) {
            int size = 0;
            if (mSubcribes != null) {
                size = mSubcribes.size();
            }
            mSelectedSubcribe = new ArrayList<CarSerialSubscribeItem>(size);
        }
        try {
            if (adapterView == mRecommendsubcribesGridView) {
                CarSerialSubscribeItem item = (CarSerialSubscribeItem) mRecommendsubcribesAdapter.getItem(fomatListViewPosition);
                // Tapping a recommended item toggles it both in the selection list and in the
                // adapter's highlight, which keeps the two in step.
                if (mSelectedSubcribe.contains(item)) {
                    mSelectedSubcribe.remove(item);
                } else {
                    mSelectedSubcribe.add(item);
                }
                mRecommendsubcribesAdapter.toggleItemSelected(fomatListViewPosition);
            } else if (adapterView == mDataGridView) {
                // Tapping a subscribed item opens its summary screen. The bundle carries the
                // fields one by one plus the whole item under "item", and SubcribeSumActivity
                // hands these extras to its fragment.
                Bundle b = new Bundle();
                CarSerialSubscribeItem item = (CarSerialSubscribeItem) mDataAdapter.getItem(fomatListViewPosition);
                b.putString("carSerialTitle", item.getSerialName());
                b.putString("id", item.getSerialId());
                b.putString("carSeriaPrice", item.getPrice());
                b.putString("carSerialImage", item.getImage());
                b.putSerializable("item", item);
                IntentUtils.startActivity(getActivity(), SubcribeSumActivity.class, b);
            }
        }catch(Exception e){
            Log.e(TAG, "onItemClick$"+"添加对象错误");
            e.printStackTrace();
        }
    }

    /**
     * On success, the selection list and the adapter highlight are both cleared and an analytics
     * event is logged. On failure, nothing happens and the selection is left untouched.
     */
    CarSerialSubscribeResultListener resultListener = new CarSerialSubscribeResultListener() {
        @Override
        public void onSuccess() {
            Mofang.onEvent(getActivity(),"subscribe_success","推荐订阅");
            mSelectedSubcribe.clear();
            mRecommendsubcribesAdapter.clearSelected();
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Only the data grid registers this listener. Returning true consumes the long-press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            mDataAdapter.startDeleteMode(true);
        return true;
    }

    /**
     * Pushes the base class's recommendation ids and items into the adapter, ids first, then
     * redraws the grid.
     */
    @Override
    void onRecommenSubcribeLoaded() {
        Log.d(TAG, "onRecommenSubcribeLoaded()");
        mRecommendsubcribesAdapter.setIds(mRecommendIdsData);
        mRecommendsubcribesAdapter.resetData(mRecommendsubcribes);
        mRecommendsubcribesAdapter.notifyDataSetChanged();
    }
}
