/*
 * Shows every community as a searchable, letter-indexed list in two modes: browsing, where tapping
 * a community opens its detail page, and selection, started through ChooseCommunity, where tapping
 * returns the community as the activity result and finishes. Data comes from
 * AllCommunityListViewModel's two LiveData streams; it goes into the header view (recommended, own
 * and top clubs) and into mDataList, which the adapter uses as its backing list. Follow taps go
 * through addClubOrNot. When logged out, the tapped club and its list position are parked on the
 * view model. After login, onRestart reloads the list, and the observer calls
 * checkAndDoFollowAction to replay the tap. The letter indexer and the scroll listener keep the
 * list position and the highlighted letter in step.
 */
package cn.com.fentara.android.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.databinding.ActivityAllCommunityListBinding;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.AllCommunityListViewModel;
import cn.com.fentara.android.community.bean.AllCommunityBaseBean;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.entity.Community;
import cn.com.fentara.android.community.entity.CommunityKt;
import cn.com.fentara.android.community.find.CommunityDetailActivity;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.widget.AllCommunityItemView;
import cn.com.fentara.android.community.widget.AllCommunityListHeaderView;
import cn.com.fentara.android.community.widget.NewWeChatIndexer;
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog;
import cn.com.fentara.android.view.NoCommentFooter;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前界面负责展示所有社区
 */
public class AllCommunityListActivity extends BaseActivity {


    /**
     * Holds the list data, search text, new-energy filter, letter index and the pending follow
     * action; every observer and callback below reads or writes it.
     */
    private AllCommunityListViewModel mViewModel;

    /**
     * Set to this in onCreate and used wherever toasts, dialogs and footers need a context.
     */
    private Activity mContext;
    private ActivityAllCommunityListBinding mBinding;

    /**
     * Has mHeaderView as its header at layout position 0, so data item i sits at layout position i
     * + 1, which the scroll listener relies on.
     */
    private AllCommunityListAdapter mAdapter;
    private AllCommunityListHeaderView mHeaderView;
    //RecyclerView 的位置管理器
    private LinearLayoutManager mLayoutManager;
    /**
     * Passed to the adapter once; setAllClubData clears and refills this same instance rather than
     * replacing it.
     */
    private final List<AllCommunityBaseBean> mDataList = new ArrayList<>();
    //当前的选中的社区
    private long mSelectId = -1;
    //判断当前入口是从编辑页面进入，还是导航显示页面
    private boolean mSelectClub = false;

    /**
     * Analytics source given by either entry point; only the page-exposure call in onStop reports
     * it.
     */
    private String mDalbeliaSource;

    /**
     * Opens the browsing mode. The "dalbelia_source" key must match the one read in onCreate.
     */
    public static void start(Context context, String dalbeliaSource) {
        // With no "selectId" or "selectClub" extras, onCreate falls back to -1 and false, so item
        // taps open the detail page instead of returning a result.
        Intent intent = new Intent(context, AllCommunityListActivity.class);
        intent.putExtra("dalbelia_source", dalbeliaSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Extras are read before initViewModel and initView because the adapter's follow-button
        // flag and the header binding both depend on mSelectClub and mSelectId.
        mSelectId = getIntent().getLongExtra("selectId", -1L);
        mSelectClub = getIntent().getBooleanExtra("selectClub", false);
        mDalbeliaSource = getIntent().getStringExtra("dalbelia_source");
        mBinding = ActivityAllCommunityListBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // The observers registered here use mHeaderView and mAdapter, which initView creates just
        // after. LiveData only delivers values once the activity is started, so both exist by the
        // first callback.
        initViewModel();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The start call passes true and an empty source; onStop passes false together with
        // mDalbeliaSource.
        CommunitySensorHelper.pageExposure("DalbeLiaCommunityListView", true, "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommunitySensorHelper.pageExposure("DalbeLiaCommunityListView", false, mDalbeliaSource);
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts. Its result callback is empty; the pending follow resumes through
     * onRestart and checkAndDoFollowAction instead.
     */
    private final ActivityResultLauncher<Void> mAddClub2LoginLauncher = registerForActivityResult(new LoginActivity.LoginResultContract(), loginResult -> {

    });

    //用户对社区进行关注或者取消关注操作
    private void addClubOrNot(AllCommunityItemView view, ClubApiModel model) {
        // Logged out: the club and its position are stored so the follow can be replayed after
        // login.
        if (!AccountUtils.isLogin()) {
            //跳转登录页面，之后判断是否需要再次调用接口
            mAddClub2LoginLauncher.launch(null);
            mViewModel.doFollowAction = model;

            // A view that is not a direct child of the RecyclerView is the header's top-club view,
            // marked by -1. checkAndDoFollowAction later looks the view up by this value.
            if (view.getParent() != mBinding.rv) {
                mViewModel.doFollowActionPosition = -1; //在顶部推荐view上
            } else {
                //点击的是列表中的社区，记录其在RecyclerView中的位置
                mViewModel.doFollowActionPosition = mBinding.rv.getChildLayoutPosition(view);
            }
            return;
        }

        // The id falls back to 0 when null. The flag is true exactly when the club is not
        // currently followed (follow null or anything but 1), so one method serves both follow and
        // unfollow.
        mViewModel.addClub(
                (model.getId() == null ? 0L : model.getId()),
                (model.getFollow() == null || model.getFollow() != 1),
                new SimpleRequestCallBackHandler() {
                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                        super.onResponse(o, pcResponse);
                        // The reply can arrive after the screen is gone; returning early avoids
                        // touching destroyed views.
                        if (AllCommunityListActivity.this.isDestroyed()) {
                            return;
                        }

                        BaseResponse baseResponse = (BaseResponse) o;
                        //为 1 标识是关注，为0 标识是取消关注

                        int follow = model.getFollow() == null ? 0 : model.getFollow();
                        // Only code 200 counts as success; a null response, a null code or any
                        // other code goes to the error branch. The value of follow is read before
                        // the model is flipped, so for follow = 1 the model becomes 0 and the
                        // toast reports a successful unfollow.
                        if (baseResponse != null && baseResponse.getCode() != null && baseResponse.getCode() == 200) {
                            if (follow == 1) {
                                //取消关注
                                model.setFollow(0);
                            } else {
                                model.setFollow(1);
                            }
                            //更新item的view
                            view.setFollowStatus(model);
                            //更新头部推荐的view
                            mHeaderView.refreshMyClubs(model);

                            ToastUtils.showCenter(follow == 1 ? "取消关注成功" : "关注成功", 0);
                        } else {
                            // A non-empty server message wins; otherwise the text matches the
                            // action that was attempted.
                            String msg = null;
                            if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
                                msg = baseResponse.getMsg();
                            } else if (follow == 1) {
                                msg = "取消关注失败";
                            } else {
                                msg = "关注失败";
                            }
                            ToastUtils.showCenter(mContext, msg, 0);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Exception e) {
                        super.onFailure(statusCode, e);
                        if (AllCommunityListActivity.this.isDestroyed()) {
                            return;
                        }
                        // The model is left unchanged, so the button keeps its old state.
                        ToastUtils.showCenter("关注失败", 0);
                    }
                });
    }


    private void initView() {

        // The loading state stays until either LiveData observer calls loaded().
        mBinding.pageStatusView.loading(false);
        mBinding.backIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            CommunitySensorHelper.communityListElementClick("", "导航栏-返回按钮");
            finish();
        });

        // Created before the adapter and the scroll listener, which both use it.
        mHeaderView = new AllCommunityListHeaderView(this);

        //添加搜索进入的ba事件
        if (mSelectClub) {
            SensorsUtil.trackSearchEnter("选择社区页");
        } else {
            SensorsUtil.trackSearchEnter("社区列表页");
        }

        // Kept in a field for findFirstVisibleItemPosition in the scroll listener and
        // scrollToPositionWithOffset in the indexer listener.
        mBinding.rv.setLayoutManager(mLayoutManager = new LinearLayoutManager(this));
        // Follow buttons are shown only in browsing mode.
        mBinding.rv.setAdapter(mAdapter = new AllCommunityListAdapter(mDataList, !mSelectClub));
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header, which maps to letter 0. Otherwise the data index is
                // position - 1: first visible position 5 reads mDataList.get(4) and highlights the
                // index of its pinyin in letters. A pinyin matching no letter leaves the highlight
                // unchanged.
                int position = mLayoutManager.findFirstVisibleItemPosition();
                if (position == 0) {
                    mBinding.fancyIndexer.setCharSelect(0);
                } else {
                    AllCommunityBaseBean bean = mDataList.get(position - 1);
                    if (bean != null) {
                        String pinYin = bean.getPinYin();
                        int t = -1;
                        for (int i = 0; i < mViewModel.letters.length; i++) {
                            if (TextUtils.equals(pinYin, mViewModel.letters[i])) {
                                t = i;
                                break;
                            }
                        }
                        if (t >= 0) {
                            mBinding.fancyIndexer.setCharSelect(t);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the search keyboard as soon as the list starts moving by drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    mHeaderView.hideSoftKeyboard();
                }
            }
        });

        mAdapter.setHeaderView(mHeaderView);
        mHeaderView.setCallbacks(new AllCommunityListHeaderView.Callbacks() {

            @Override
            public void onNewPowerSelectChange(boolean b) {

                // Toggling the filter reruns whichever query is active: a full load when there is
                // no search text, otherwise the same search with the new flag.
                mViewModel.isNewPower = b;
                if (TextUtils.isEmpty(mViewModel.searchText)) {
                    mViewModel.loadAllClubs(mViewModel.isNewPower);
                } else {
                    mViewModel.searchClub(mViewModel.isNewPower, mViewModel.searchText);
                }

                CommunitySensorHelper.communityListElementClick("", "推荐社区-新能源按钮");
            }

            @Override
            public void onItemClick(View view, ClubApiModel clubApiModel, String itemTypeName) {
                toCommunityDetailActivity(clubApiModel, itemTypeName);
            }

            @Override
            public void onFollowBtnClick(AllCommunityItemView view, ClubApiModel clubApiModel) {
                // A club not yet followed is followed at once; one already followed gets a
                // confirmation dialog first.
                int curFollow = clubApiModel.getFollow() == null ? 0 : clubApiModel.getFollow();
                if (curFollow != 1) {
                    addClubOrNot(view, clubApiModel);
                } else {
                    showUnFollowDialog(view, clubApiModel);
                }
                CommunitySensorHelper.communityListElementClick(String.valueOf(clubApiModel.getId()), "社区列表-关注按钮");
            }

            @Override
            public void onSearchClick(String input) {
                // Empty input returns to the full list and clears searchText, so later filter
                // toggles and restarts use loadAllClubs.
                if (TextUtils.isEmpty(input)) {
                    mViewModel.loadAllClubs(mViewModel.isNewPower);
                    mViewModel.searchText = "";
                } else {
                    mViewModel.searchClub(mViewModel.isNewPower, input);
                    //添加ba事件
                    SensorsUtil.trackSearchSubmit(input, "搜索框提交", mSelectClub ? "选择社区页" : "社区列表页");
                }
            }
        });

        mAdapter.setCallbacks(new AllCommunityItemView.Callbacks() {
            @Override
            public void onItemClick(View view, ClubApiModel clubApiModel) {
                // The detail page gets a different source label depending on whether a search is
                // active.
                toCommunityDetailActivity(clubApiModel, TextUtils.isEmpty(mViewModel.searchText) ? "社区列表页-社区列表" : "社区列表页-搜索");
                CommunitySensorHelper.communityListElementClick(String.valueOf(clubApiModel.getId()), "社区列表-社区");

                if (!TextUtils.isEmpty(mViewModel.searchText)) { //有搜索的时候搜索列表点击社区
                    CommunitySensorHelper.communitySearchListClick(mViewModel.searchText,
                            String.valueOf(clubApiModel.getId()),
                            "社区",
                            clubApiModel.getName(),
                            mSelectClub ? "选择社区页" : "社区列表页");
                }
            }

            @Override
            public void onFollowBtnClick(AllCommunityItemView view, ClubApiModel clubApiModel) {
                int curFollow = clubApiModel.getFollow() == null ? 0 : clubApiModel.getFollow();
                if (curFollow != 1) {
                    addClubOrNot(view, clubApiModel);
                } else {
                    showUnFollowDialog(view, clubApiModel);
                }
                CommunitySensorHelper.communityListElementClick(String.valueOf(clubApiModel.getId()), "社区列表-关注按钮");
            }

            @Override
            public long getSelectId() {
                return mSelectId;
            }
        });

        mBinding.fancyIndexer.setOnTouchLetterChangedListener(new NewWeChatIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int index) {
                // letterPositionMap maps a letter to its adapter position. The matching row is
                // scrolled to the very top, and a letter missing from the map is ignored.
                if (mViewModel.letters != null) {
                    if (index >= 0 && index < mViewModel.letters.length) {
                        Integer position = mViewModel.letterPositionMap.get(mViewModel.letters[index]);
                        if (position != null) {
                            mLayoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                }
            }

            @Override
            public void onTouchActionUp(String s) {
                CommunitySensorHelper.communityListElementClick("", "社区列表-字母导航栏");
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Logged in: a reload brings follow states up to date for the account, and its observer
        // replays any pending follow. Still logged out: the pending action is dropped so it cannot
        // fire on some later load.
        if (AccountUtils.isLogin()) {
            //如果登录进行社区关注的刷新操作

            if (!TextUtils.isEmpty(mViewModel.searchText)) {
                mViewModel.searchClub(mViewModel.isNewPower, mViewModel.searchText);
            } else {
                mViewModel.loadAllClubs(mViewModel.isNewPower);
            }
        } else {
            mViewModel.doFollowAction = null;
        }
    }

    private void showUnFollowDialog(AllCommunityItemView view, ClubApiModel clubApiModel) {
        // OK calls addClubOrNot, which unfollows because the club's follow is 1; cancel leaves
        // everything as it is.
        new CommunityAlertDialog.Builder(mContext).title("确定取消关注该社区？")
                .cancelText("取消")
                .okText("确定")
                .onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
                    @Override
                    public void onOkClick() {
                        addClubOrNot(view, clubApiModel);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })
                .build().show();
    }

    private void initViewModel() {

        // Scoped to this activity, so the view model and its fields outlive configuration changes.
        mViewModel = new ViewModelProvider(this).get(AllCommunityListViewModel.class);


        // Full-list result: the header gets recommended, own and top clubs (or nulls), and the
        // list is refilled with no search text, so an empty result shows the plain empty message.
        mViewModel.responseLiveData.observe(this, response -> {
            //全部的社区
            mBinding.pageStatusView.loaded();

            //推荐的社区
            if (response != null) {
                mHeaderView.bindData(response.recommendClubs, response.myClubs, response.topClub,
                        mViewModel.isNewPower, !mSelectClub, mSelectId);
            } else {
                mHeaderView.bindData(null, null, null, mViewModel.isNewPower,
                        !mSelectClub,
                        mSelectId);
            }

            // The list is rebuilt from uiDataList and letters, which the view model prepares; the
            // response itself feeds only the header.
            setAllClubData(mViewModel.uiDataList, null);
            if (mViewModel.letters != null) {
                mBinding.fancyIndexer.setConstChar(mViewModel.letters, 17, 20);
                mBinding.fancyIndexer.setCharSelect(0);
            }


            checkAndDoFollowAction();
        });

        // A search result rebinds only the header's top club; the recommended and own-club
        // sections keep their earlier data.
        mViewModel.searchLiveData.observe(this, response -> {
            mBinding.pageStatusView.loaded();
            mHeaderView.bindTopClubData(response != null ? response.topClub : null, !mSelectClub);
            setAllClubData(mViewModel.uiDataList, mViewModel.searchText);
            if (mViewModel.letters != null) {
                mBinding.fancyIndexer.setConstChar(mViewModel.letters, 17, 20);
                mBinding.fancyIndexer.setCharSelect(0);
            }

            checkAndDoFollowAction();
        });

        // Initial load uses the view model's current filter, which survives recreation.
        mViewModel.loadAllClubs(mViewModel.isNewPower); //刷新当前的社区
    }

    //在用户登录之后如果有follow的事件需要做出处理的话，
    private void checkAndDoFollowAction() {
        // Posted with a 100 ms delay so the rebound rows can be laid out first.
        // findViewHolderForLayoutPosition returns null for a row not yet laid out, and then
        // nothing is replayed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            try {

                if (mViewModel.doFollowAction != null) {
                    Long clubId = mViewModel.doFollowAction.getId();
                    // Cleared before the lookup, so the action is tried at most once even if the
                    // lookup fails or throws.
                    mViewModel.doFollowAction = null;
                    AllCommunityItemView findView = null;

                    ClubApiModel find = null;
                    // -1 means the tap came from the header's top-club view; any other value is a
                    // RecyclerView layout position.
                    if (mViewModel.doFollowActionPosition == -1) {
                        findView = mHeaderView.getTopClubView();
                        if (findView.getData() != null) {
                            find = findView.getData();
                        }
                    } else {
                        RecyclerView.ViewHolder holder = mBinding.rv.findViewHolderForLayoutPosition(mViewModel.doFollowActionPosition);
                        if (holder instanceof BaseViewHolder && holder.itemView instanceof AllCommunityItemView) {
                            findView = (AllCommunityItemView) holder.itemView;
                            find = ((AllCommunityItemView) holder.itemView).getData();
                        }
                    }


                    // Replays only if the view still shows the same club id and that club is not
                    // yet followed. If the reload moved a different club into the stored position,
                    // or the user already follows it, nothing happens.
                    if (find != null && find.getId() != null && clubId != null && clubId.equals(find.getId()) &&
                            (find.getFollow() == null || find.getFollow() != 1) && findView != null) {
                        //触发点击事件
                        findView.performFollowClick();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 100L);
    }


    private void toCommunityDetailActivity(ClubApiModel clubApiModel, String itemTypeName) {
        // A null id becomes 0.
        long clubID = clubApiModel.getId() == null ? 0L : clubApiModel.getId();
        if (mSelectClub) { //选择社区模式，返回所选社区
            // Selection mode: the club is converted to a Community and returned under "community",
            // the key ChooseCommunity.parseResult reads.
            Community community = CommunityKt.asCommunity(clubApiModel);
            Intent intent = new Intent();
            intent.putExtra("community", community);

            setResult(RESULT_OK, intent);
            finish();
        } else {
            CommunityDetailActivity.start(this, clubID, itemTypeName);
        }
    }

    private void setAllClubData(List<AllCommunityBaseBean> uiDataList, String searchText) {
        // Clearing and refilling keeps the instance the adapter already holds.
        mDataList.clear();
        if (uiDataList != null && uiDataList.size() > 0) {
            mDataList.addAll(uiDataList);
        }
        mAdapter.setNewData(mDataList);
        // Old footers are removed first so repeated empty results don't stack footers.
        mAdapter.removeAllFooterView();

        if (mDataList.isEmpty()) {

            CharSequence emptyString = "暂无数据";
            if (!TextUtils.isEmpty(searchText)) {
                // Search "abc" with the new-energy filter on gives 暂无"abc"新能源相关社区，请更换关键词, with the
                // quoted term colored 0xFFFF6400.
                emptyString = new SpannableStringBuilder().append("暂无")
                        .append("\"" + searchText + "\"", new ForegroundColorSpan(0xFFFF6400), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        .append(mViewModel.isNewPower ? "新能源" : "")
                        .append("相关社区，请更换关键词");
            }
            mAdapter.setFooterView(new NoCommentFooter(mContext).bindNoData(emptyString));
            // INVISIBLE rather than GONE, so the indexer keeps its space in the layout.
            mBinding.fancyIndexer.setVisibility(View.INVISIBLE);
        } else {
            mBinding.fancyIndexer.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts this screen in selection mode with a preselected id and returns the chosen Community.
     * It yields null on any result other than RESULT_OK or when no intent comes back.
     */
    public static class ChooseCommunity extends ActivityResultContract<ChooseCommunity.InputData, Community> {

        @Override
        public Intent createIntent(Context context, InputData input) {

            Intent intent = new Intent(context, AllCommunityListActivity.class);
            // Sets the extras onCreate reads; "selectClub" true switches taps to returning a
            // result.
            intent.putExtra("selectId", input.input);
            intent.putExtra("selectClub", true);
            intent.putExtra("dalbelia_source", input.dalbeliaSource);
            return intent;
        }

        @Override
        public Community parseResult(int resultCode, Intent intent) {
            if (resultCode != RESULT_OK)
                return null;

            if (intent == null) {
                return null;
            }

            // Reads the key written in toCommunityDetailActivity.
            return (Community) intent.getSerializableExtra("community");
        }

        /**
         * The id of the community to preselect, plus the analytics source passed on to the screen.
         */
        public static class InputData {
            public Long input;
            public String dalbeliaSource;
        }
    }
}
