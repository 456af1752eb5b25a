/*
 * Shows a paged list of experts that the user can open, follow or unfollow. loadExpertList asks
 * for 20 experts per page, and its callback rebuilds mDataList, the adapter, the footers and the
 * load-more switch, with the server's page number replacing mPageNo. A follow tap by a logged-out
 * user stores the bean and opens login; a successful login reloads page 1, and that reload finds
 * the same expert again and follows it once through DoFollowRunnable. Follow changes go out as
 * FollowUser events stamped with TAG, and events from other senders update matching rows here.
 */
package cn.com.fentara.android.community.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.databinding.ActivityExpertListBinding;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.PageResponse;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.event.EventBusLifecycleObserver;
import cn.com.fentara.android.community.event.EventData;
import cn.com.fentara.android.community.square.adapter.ExpertListAdapter;
import cn.com.fentara.android.community.square.bean.CommunityExpertBean;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.util.UrlsConfig;
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog;
import cn.com.fentara.android.view.NoCommentFooter;
import cn.com.fentara.android.view.NoMoreFooter;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 达人列表
 */
public class ExpertListActivity extends BaseActivity {
    /**
     * TAG is also the event id on FollowUser events this screen posts, and onEvent uses it to skip
     * its own posts.
     */
    private static final String TAG = ExpertListActivity.class.getSimpleName();
    private Context mContext;
    private ActivityExpertListBinding mBinding;
    private ExpertListAdapter mAdapter;
    private final List<CommunityExpertBean> mDataList = new ArrayList<>();
    /**
     * Current page, starting at 1. It is overwritten by the page number the server returns, and
     * load-more asks for the page after it.
     */
    private int mPageNo = 1;
    /**
     * Expert whose follow tap happened while logged out. It is non-null only between that tap and
     * the next page-1 response, a failed load or a cancelled login.
     */
    private CommunityExpertBean mDoFollowActionBean = null;
    /**
     * Index of that expert in a fresh page-1 result, or -1 when no item matched.
     */
    private int mDoFollowPosition = -1;
    private String mDalbeliaSource;

    /**
     * Launch helper; onCreate reads the source string back and passes it to exposure tracking.
     */
    public static void start(Context context, String dalbeliaSource) {
        Intent intent = new Intent(context, ExpertListActivity.class);
        intent.putExtra("dalbelia_source", dalbeliaSource);
        context.startActivity(intent);
    }

    private final EventBusLifecycleObserver mEventObserver = new EventBusLifecycleObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the observer lives exactly as long as this
        // activity.
        getLifecycle().addObserver(mEventObserver);
        mDalbeliaSource = getIntent().getStringExtra("dalbelia_source");
        mContext = this;
        mBinding = ActivityExpertListBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mEventObserver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the false call in onStop, so each visible period is reported twice with the
        // same source.
        CommunitySensorHelper.pageExposure("DalbeLiaCommunityExpertListView",true,mDalbeliaSource);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommunitySensorHelper.pageExposure("DalbeLiaCommunityExpertListView",false,mDalbeliaSource);
    }

    private void initData() {
        mPageNo = 1;
        loadExpertList(mPageNo);
    }

    private void initView() {
        // Marks the page as loaded at once; a failed request later switches it to the network
        // error state.
        mBinding.pageStatusView.loaded();
        mBinding.backIv.setOnClickListener(v -> {
            finish();
        });
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one recorded; mPageNo itself changes only when
                // a response carries a page number.
                loadExpertList(mPageNo + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh restarts at page 1, so the response clears the list before
                // adding items.
                mPageNo = 1;
                loadExpertList(mPageNo);
            }
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExpertListAdapter();
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommunityExpertBean data = (CommunityExpertBean) adapter.getData().get(position);
            // When logged out, the code opens login first and remembers the bean; the login result
            // reloads page 1, and the follow is retried from there.
            if (!AccountUtils.isLogin()) {
                //未登录
                mFocusExpertOrNotLauncher.launch(null);
                mDoFollowActionBean = data;
            } else {
                if (data != null) {
                    // followStat 1 means followed, so an unfollow needs confirmation while a
                    // follow goes straight through.
                    if (data.followStat == 1) {
                        //已关注
                        showUnFocusDialog(position, data);
                    } else {
                        //未关注
                        focusOrNot(position, data);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityExpertBean data = (CommunityExpertBean) adapter.getData().get(position);
            if (data != null) {
                // Opens the expert's personal page with this list as the source label.
                CommunityContentUtils.toPersonPage(mContext, data.id, data.nickname, "达人列表页");
            }
        });
    }

    /**
     * Toggles follow for one row; the first argument is true when followStat is not 1. The result
     * is handled on the UI thread and ignored once the activity is finishing or destroyed. On code
     * 0 the toast text is chosen before followStat flips: followStat 1 shows the unfollow message
     * and becomes 0. The row is then redrawn and a FollowUser event is posted with the new state.
     * A null code or any other code changes nothing.
     */
    private void focusOrNot(int position, CommunityExpertBean data) {
        CommonRepository.focusOrNot(data.followStat != 1, data.id, response ->
                ThreadUtils.runOnUiThread(() -> {
                    if (!isFinishing() && !isDestroyed()) {
                        if (response.getCode() != null && response.getCode() == 0) {
                            try {
                                ToastUtils.showCenter(data.followStat == 1 ? "取消关注成功" : "关注成功", Toast.LENGTH_SHORT);
                                data.followStat = data.followStat == 1 ? 0 : 1;
                                mAdapter.notifyItemChanged(position);
                                // Ids are strings here but the event carries a long. A non-numeric
                                // id throws and is caught, so the row keeps its new state but no
                                // event is posted.
                                long followId = Long.parseLong(data.id);
                                EventBus.getDefault().post(new EventData.FollowUser(TAG, followId, data.followStat == 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
        );
    }

    private void showUnFocusDialog(int position, CommunityExpertBean data) {
        // Only the OK button acts; the cancel callback does nothing, so the follow state is
        // unchanged.
        CommunityAlertDialog dia = new CommunityAlertDialog.Builder(mContext).content("确定取消关注该用户？").cancelText("取消").okText("确定").onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onOkClick() {
                focusOrNot(position, data);
            }
        }).build();
        dia.show();
    }

    /**
     * Sends the body {"pageSize":20,"pageNo":pageNo}. The callbacks capture pageNo, so the page-1
     * checks inside them refer to the page that was requested, not to mPageNo.
     */
    public void loadExpertList(int pageNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNo", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PCHttpManager.getInstance().asyncRequestWithContent("application/json; charset=utf-8", jsonObject.toString(), UrlsConfig.ExpertList, UrlsConfig.ExpertList, null, null, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // The TypeToken keeps the nested generic type, so the JSON parser can build
                // BaseResponse of PageResponse of CommunityExpertBean.
                Type type = new TypeToken<BaseResponse<PageResponse<CommunityExpertBean>>>() {
                }.getType();
                BaseResponse<PageResponse<CommunityExpertBean>> model = (BaseResponse<PageResponse<CommunityExpertBean>>) JsonUtil.fromJson(response.getResponse(), type);
                // Runs only for a page-1 load with a pending follow, and finds the first item with
                // the same id that is still not followed. Example: pending id "42" found at index
                // 3 with followStat 0 sets mDoFollowPosition to 3. If that expert is already
                // followed, the index stays -1 and nothing is retried.
                if (mDoFollowActionBean != null && pageNo == 1 && model != null && model.isSuccess() && model.getData() != null && model.getData().getData() != null) {
                    for (int i = 0; i < model.getData().getData().size(); i++) {
                        CommunityExpertBean communityExpertBean = model.getData().getData().get(i);
                        if (TextUtils.equals(communityExpertBean.id, mDoFollowActionBean.id) && communityExpertBean.followStat != 1) {
                            mDoFollowPosition = i;
                            break;
                        }
                    }
                }
                return model;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                super.onResponse(result, response);
                if (!isFinishing() && !isDestroyed()) {
                    // Both finish calls end whichever gesture started this load, and the status
                    // view leaves any error state.
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                    mBinding.pageStatusView.loaded();
                    BaseResponse<PageResponse<CommunityExpertBean>> model = (BaseResponse<PageResponse<CommunityExpertBean>>) result;
                    if (model != null && model.isSuccess() && model.getData() != null) {
                        if (model.getData().getPage() != null) {
                            // The server's page number overrides the requested one, so a page-1
                            // answer to any request clears the list below.
                            mPageNo = model.getData().getPage();
                        }
                        if (mPageNo == 1) {
                            mDataList.clear();
                        }
                        if (model.getData().getData() != null && model.getData().getData().size() > 0) {
                            mDataList.addAll(model.getData().getData());
                        }
                        // The load-more gesture stays enabled only while the server reports more
                        // pages.
                        mBinding.refreshLayout.setEnableLoadMore(model.getData().getCanLoadMore());
                        mAdapter.setNewData(mDataList);
                        mAdapter.removeAllFooterView();
                        // An empty list gets the no-data footer; otherwise the no-more footer is
                        // added once the last page is reached.
                        if (mDataList.isEmpty()) {
                            mAdapter.setFooterView(new NoCommentFooter(mContext).bindNoData());
                        } else {
                            //到底了
                            if (!model.getData().getCanLoadMore()) {
                                mAdapter.setFooterView(new NoMoreFooter(mContext));
                            }
                            // Replays the pending follow 100 ms later on the main looper, using
                            // the item from the fresh list. The bounds check keeps the stored
                            // index inside the current list.
                            if (pageNo == 1 && mDoFollowActionBean != null && mDoFollowPosition >= 0 && mDoFollowPosition < mDataList.size()) {
                                new Handler(Looper.getMainLooper()).postDelayed(new DoFollowRunnable(mDoFollowPosition, mDataList.get(mDoFollowPosition)), 100);
                            }
                        }
                        // Cleared after every successful page-1 response, so a pending follow is tried at
                        // most once. The runnable already holds its own position and bean.
                        if (pageNo == 1) {
                            clearDoFollowActionBean();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                super.onFailure(code, e);
                if (!isFinishing() && !isDestroyed()) {
                    // A failed load drops any pending follow, so a follow started before login is
                    // not retried afterwards.
                    clearDoFollowActionBean();
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                    // Shows the network error state and leaves the existing list as it is.
                    mBinding.pageStatusView.setNetworkException();
                }
            }
        });
    }

    private void clearDoFollowActionBean() {
        mDoFollowActionBean = null;
        mDoFollowPosition = -1;
    }

    /**
     * On a successful login this reloads page 1, where the pending follow is matched and replayed;
     * a cancelled or failed login drops it.
     */
    private final ActivityResultLauncher<Void> mFocusExpertOrNotLauncher = registerForActivityResult(new LoginActivity.LoginResultContract(), isLogin -> {
        if (isLogin) {
            mPageNo = 1;
            loadExpertList(mPageNo);
        } else {
            clearDoFollowActionBean();
        }
    });

    /**
     * Keeps the position and bean captured when the runnable was posted, so clearing the pending
     * fields right afterwards does not affect it.
     */
    public class DoFollowRunnable implements Runnable {
        private final int position;
        private final CommunityExpertBean data;

        public DoFollowRunnable(int position, CommunityExpertBean data) {
            this.position = position;
            this.data = data;
        }

        @Override
        public void run() {
            if (data != null) {
                focusOrNot(position, data);
            }
        }
    }

    /**
     * Skips events stamped with this screen's TAG, because focusOrNot has already updated that
     * row. The long id is compared as a string, so 1024 matches item id "1024". Only the first
     * match is set to followStat 1 or 0 and redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData event) {
        if (TextUtils.equals(event.getEventId(), TAG)) {
            return;
        }
        if (event instanceof EventData.FollowUser) {
            EventData.FollowUser followUser = (EventData.FollowUser) event;
            int flw = followUser.getFollow() ? 1 : 0;
            long mid = followUser.getId();
            if (mDataList != null && mDataList.size() > 0) {
                int position = -1;
                for (int i = 0; i < mDataList.size(); i++) {
                    CommunityExpertBean item = mDataList.get(i);
                    if (TextUtils.equals(item.id, String.valueOf(mid))) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    mDataList.get(position).followStat = flw;
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }
}
