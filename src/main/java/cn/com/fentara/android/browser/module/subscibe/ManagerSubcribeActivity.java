/*
 * Lists car series subscriptions, each row with three on/off toggles: information, forum and
 * promotion. Loading runs in a background task. It reads the item list passed in the launching
 * intent, has CarserialOrderDao check relationships and then query it, and fills the adapter on
 * the UI thread. Tapping a toggle flips that flag on the row's CarserialOrderInfo and saves it
 * through insertOrUpdate. Only when the save succeeds does it update the adapter, toast, Mofang
 * event, row views and event bus.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.CarserialOrderDao;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.model.CarserialOrderInfo;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.browser.module.subscibe.event.SubcribeOrderChangeEvent;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class ManagerSubcribeActivity extends BaseFragmentActivity {
    private static final String TAG = "ManagerSubcribeActivity";
    private ListView mPullToRefreshListView;
    private ProgressBar mProgressBar;
    private MyAdapter mAdapter;
    /**
     * These three toast texts are read once in initConfig. The flag's new value picks between the
     * subscribe and unsubscribe texts.
     */
    private String orderSucessStr;
    private String unOrderSucessStr;
    private String orderFailure;
    /**
     * Only the banner's left layout is handled, and its click acts as a back press.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.app_top_banner_left_layout) {
                onBackPressed();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subcribe_manager_layout);
        // initConfig must come first because initView attaches mAdapter to the list. initView must
        // come before initData because initData shows mProgressBar.
        initConfig();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "订阅-内容管理页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    private void initView() {
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(mClickListener);
        TextView title = (TextView) findViewById(R.id.app_top_banner_centre_text);
        title.setText("管理订阅内容");
        mPullToRefreshListView = (ListView) findViewById(R.id.manager_subribe_listview);
        mProgressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        mPullToRefreshListView.setAdapter(mAdapter);
        // Only night mode changes the list background; day mode keeps the layout's own background.
        if (Env.isNightMode) {
            mPullToRefreshListView.setBackgroundColor(getResources().getColor(R.color.background_color_Shallow_night));
        }
    }

    private void initConfig() {
        mAdapter = new MyAdapter(this);
        orderSucessStr = getResources().getString(R.string.order_sucess);
        unOrderSucessStr = getResources().getString(R.string.unorder_sucess);
        orderFailure = getResources().getString(R.string.order_failure);
    }

    private void initData() {
        // The intent is held in a final local so the background task can read its extras.
        final Intent intent = getIntent();
        try {
            // The bar shown here is hidden in onPostExecute once the query result arrives.
            mProgressBar.setVisibility(View.VISIBLE);
            AsyncTask<String, String, List<CarserialOrderInfo>> task = new AsyncTask<String, String, List<CarserialOrderInfo>>() {
                @Override
                protected List<CarserialOrderInfo> doInBackground(String... params) {
                    // The list is read on the worker thread under the key "Serializable_key".
                    ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> intentData = intent.getParcelableArrayListExtra("Serializable_key");
                    // 首先检测一下关联表是否关联完整.
                    CarserialOrderDao carserialOrderDao = CarserialOrderDao.getInstance(ManagerSubcribeActivity.this);
                    // The check completes before query runs, so the query reads the tables after
                    // any change the check made.
                    carserialOrderDao.checkRelationShip(intentData);
                    List<CarserialOrderInfo> tempData = CarserialOrderDao.getInstance(ManagerSubcribeActivity.this)
                            .query(intentData);
                    Log.d(TAG, tempData.toString());
                    return tempData;
                }

                @Override
                protected void onPostExecute(List<CarserialOrderInfo> result) {
                    super.onPostExecute(result);
                    // 更新数据
                    mAdapter.resetData(result);
                    mProgressBar.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            };

            task.execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per CarserialOrderInfo. The three clickable frames each toggle one
     * subscription flag and persist it.
     */
    private final class MyAdapter extends BaseSimpleAdapter<CarserialOrderInfo> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Listeners are attached only when a new row is inflated, and recycled rows keep them.
            // So each listener reads the row position from a view tag at click time instead of
            // capturing this call's position.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater
                        .from(this.getContext())
                        .inflate(
                                Env.isNightMode ? R.layout.subcribe_manager_item_layout_night
                                        : R.layout.subcribe_manager_item_layout, null);
                holder.txvTitle = (TextView) convertView.findViewById(R.id.manager_subcribe_name);
                holder.txvInfomationOpen = (TextView) convertView.findViewById(R.id.manager_subcribe_infomation_checkBtn_on);
                holder.txvForumOpen = (TextView) convertView.findViewById(R.id.manager_subcribe_forum_checkBtn_on);
                holder.txvPromoteOpen = (TextView) convertView.findViewById(R.id.manager_subcribe_promote_checkBtn_on);
                holder.txvInfomationClose = (TextView) convertView.findViewById(R.id.manager_subcribe_infomation_checkBtn_off);
                holder.txvForumClose = (TextView) convertView.findViewById(R.id.manager_subcribe_forum_checkBtn_off);
                holder.txvPromoteClose = (TextView) convertView.findViewById(R.id.manager_subcribe_promote_checkBtn_off);
                holder.informaiton = (FrameLayout) convertView.findViewById(R.id.manager_subcribe_infomation_checkBtn);
                holder.forum = (FrameLayout) convertView.findViewById(R.id.manager_subcribe_forum_checkBtn);
                holder.promote = (FrameLayout) convertView.findViewById(R.id.manager_subcribe_promote_checkBtn);

                // The final copy lets the listeners reach this row's views.
                final ViewHolder holder1 = holder;// 创建一个引用,给后面的监听器使用.

                holder.informaiton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This position is the tag written in the bind step below, refreshed each
                        // time the row is bound to a new item.
                        int position = (Integer) holder1.informaiton.getTag();
                        CarserialOrderInfo data = (CarserialOrderInfo) getItem(position);
                        // XOR with 1 flips the flag: 0 becomes 1 (subscribed) and 1 becomes 0. A
                        // value of 2 would become 3, which changeViewState shows as off.
                        data.informationOrder = data.informationOrder ^ 1;
                        // insertOrUpdate returns a boolean. Only on true are the adapter item,
                        // toast, event, row views and bus updated.
                        if (CarserialOrderDao.getInstance(ManagerSubcribeActivity.this).insertOrUpdate(data)) {
                            set(position, data);
                            ToastUtils.show(getContext(), data.informationOrder == 1 ? orderSucessStr : unOrderSucessStr,
                                    1);
                            // The event label is "订阅资讯-" followed by "开" when the flag is 1 and
                            // "关" otherwise.
                            Mofang.onEvent(ManagerSubcribeActivity.this.getApplicationContext(), "subscribe_manager",
                                    new StringBuilder("订阅资讯-").append(data.informationOrder == 1 ? "开" : "关").toString());
                            changeViewState(data.informationOrder, holder1.txvInfomationOpen,
                                    holder1.txvInfomationClose);// 改变状态.
                            // Posts the updated item so other subscribers on the event bus learn
                            // of the change.
                            BusProvider.getEventBusInstance().post(new SubcribeOrderChangeEvent(data));
                        } else {
                            // On a failed save, only the failure toast is shown and the row views
                            // are left as they were.
                            ToastUtils.show(getContext(), orderFailure, 1);
                        }
                    }
                });

                holder.forum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as the information toggle, applied to forumOrder.
                        int position = (Integer) holder1.forum.getTag();// 获取当前的position值.
                        CarserialOrderInfo data = (CarserialOrderInfo) getItem(position);
                        data.forumOrder = data.forumOrder ^ 1;
                        if (CarserialOrderDao.getInstance(ManagerSubcribeActivity.this).insertOrUpdate(data)) {
                            set(position, data);
                            ToastUtils.show(getContext(), data.forumOrder == 1 ? orderSucessStr : unOrderSucessStr,
                                    1);
                            Mofang.onEvent(ManagerSubcribeActivity.this.getApplicationContext(), "subscribe_manager",
                                    new StringBuilder("订阅论坛-").append(data.forumOrder == 1 ? "开" : "关").toString());
                            changeViewState(data.forumOrder, holder1.txvForumOpen, holder1.txvForumClose);// 改变状态.
                            BusProvider.getEventBusInstance().post(new SubcribeOrderChangeEvent(data));
                        } else {
                            ToastUtils.show(getContext(), orderFailure, 1);
                        }
                    }
                });

                holder.promote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (Integer) holder1.promote.getTag();// 获取当前的position值.
                        CarserialOrderInfo data = (CarserialOrderInfo) getItem(position);
                        // Same flow again, applied to promoteOrder, with the label prefix
                        // "订阅购车优惠-".
                        data.promoteOrder = data.promoteOrder ^ 1;

                        if (CarserialOrderDao.getInstance(ManagerSubcribeActivity.this).insertOrUpdate(data)) {
                            set(position, data);
                            ToastUtils.show(getContext(), data.promoteOrder == 1 ? orderSucessStr : unOrderSucessStr,
                                    1);
                            Mofang.onEvent(ManagerSubcribeActivity.this.getApplicationContext(), "subscribe_manager",
                                    new StringBuilder("订阅购车优惠-").append(data.promoteOrder == 1 ? "开" : "关").toString());

                            changeViewState(data.promoteOrder, holder1.txvPromoteOpen, holder1.txvPromoteClose);// 改变状态.
                            BusProvider.getEventBusInstance().post(new SubcribeOrderChangeEvent(data));
                        } else {
                            ToastUtils.show(getContext(), orderFailure, 1);
                        }
                    }
                });

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // When isPositionVisiable returns false, the row is returned with its previous text,
            // tags and toggle states.
            if (isPositionVisiable(position)) {

                CarserialOrderInfo data = (CarserialOrderInfo) getItem(position);
                holder.txvTitle.setText(data.orderCarerialName);

                // Stores the current position on each clickable frame for the listeners to read.
                holder.informaiton.setTag(position);
                holder.forum.setTag(position);
                holder.promote.setTag(position);

                // Each flag sets its own pair of views, so all three toggles match the bound item.
                changeViewState(data.forumOrder, holder.txvForumOpen, holder.txvForumClose);
                changeViewState(data.informationOrder, holder.txvInfomationOpen, holder.txvInfomationClose);
                changeViewState(data.promoteOrder, holder.txvPromoteOpen, holder.txvPromoteClose);

            }
            return convertView;
        }

        /**
         * Exactly one view of the pair is visible: a value of 1 shows the open view, and any other
         * value shows the close view. INVISIBLE keeps the hidden view's space so the layout does
         * not shift.
         */
        private void changeViewState(int stateAction, TextView openView, TextView closeView) {
            if (stateAction == 1) {
                openView.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.INVISIBLE);
            } else {
                openView.setVisibility(View.INVISIBLE);
                closeView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNightModeChange() {

        }

        /**
         * Caches the row's view lookups and is stored as the convertView tag, so recycled rows
         * skip findViewById.
         */
        private final class ViewHolder {
            TextView txvTitle;
            TextView txvInfomationOpen;
            TextView txvForumOpen;
            TextView txvPromoteOpen;
            TextView txvInfomationClose;
            TextView txvForumClose;
            TextView txvPromoteClose;
            FrameLayout informaiton;
            FrameLayout forum;
            FrameLayout promote;
        }
    }
}
