/*
 * Shows a paged, pull-to-refresh news list with privacy-consent buttons, and finishes or kills the
 * process depending on the user's choice. onCreate sets the layout, registers with EventBus
 * (undone in onDestroy), reads the extras, registers the settings result launcher, builds the
 * views and loads the first page. loadData requests a page from the home-list endpoint, and
 * handlerData parses the reply: it clears the list when the server reports page 1, appends new
 * items, and disables load-more once the item count reaches the total. Agreeing, by button or by
 * PrivatePolicyEvent, initializes the application and opens the launcher; disagreeing finishes and
 * ends the process.
 */
package cn.com.fentara.android.browser.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.eventbus.PrivatePolicyEvent;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.Information;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.launcher.ProtocolSimpleSettingActivity;
import cn.com.fentara.android.browser.utils.ApplicationUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.net.AliLogInterceptorHandler;
import cn.com.fentara.android.common.widget.CustomException;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ConstantWebViewActivity extends FragmentActivity implements View.OnClickListener {

    protected ImageView mSettingIV;
    protected TextView mTitleView;
    protected View mTopBar;
    protected View id_top_padding;
    protected CustomException mLoadingView;
    private HomeRecyclerView mRv;
    private InformationAdapters mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    public View rootView;
    /**
     * The last page number the server reported; each request asks for mPageNo + 1, and a refresh
     * resets it to 0 so the request asks for page 1.
     */
    private int mPageNo = 1;
    /**
     * Set from the "url" extra first, then overwritten with the built list URL on every load.
     */
    public String mUrl = "";
    public String mTitle = "";
    private final List<InfoData> datas = new ArrayList<>();
    private ActivityResultLauncher resultLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_web);
        EventBus.getDefault().register(this);
        getIntentData();
        // Registered in onCreate because androidx requires result launchers to be registered
        // before the activity starts. An OK result whose data has isSimpleMode false finishes this
        // screen; no data, or true, keeps it open.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent resultData = result.getData();
                if (resultData == null) return;
                boolean isSimpleMode = resultData.getBooleanExtra("isSimpleMode", false);
                if (!isSimpleMode) { //完全体
                    finish();
                }
            }
        });
        // initView must precede loadData, which uses mRv, mAdapter and mRefreshLayout.
        initView();
        loadData(false);
    }
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            mUrl = extras.getString("url");
            mTitle = extras.getString("title");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * For example, a refresh sets mPageNo to 0 and requests pageNo=1 with pageSize=20; once the
     * server replies pageNo=1, the next load-more requests pageNo=2.
     */
    private void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            mPageNo = 0;
            mRv.setPullLoadEnable(true);
        }
        // The shared HTTP client is initialized lazily, only if nothing has initialized it yet.
        if (!IOkHttps.isInit) {
            IOkHttps.init((Application) DalbeliaBrowser.context, null, null, new AliLogInterceptorHandler());
        }
        mUrl = UrlBuilder.url(Urls.HOME_LIST).param("pageNo", mPageNo + 1).param("pageSize", 20).param("inreview", "0").param("v", "5.8.1").build();
        IOkHttps.getIns().get(mUrl, new BaseHttpHandler<String>() {
            @Override
            public void onSuccess(String result) {
                // Success and error both stop the refresh spinner, the load-more footer and the
                // loading flag so another load can start; only success touches the data.
                mRefreshLayout.finishRefresh();
                mAdapter.stopLoadMore();
                mRv.setIsLoadingData(false);
                handlerData(result);
            }

            @Override
            public void onError(String message) {
                mRefreshLayout.finishRefresh();
                mAdapter.stopLoadMore();
                mRv.setIsLoadingData(false);
            }
        });
    }

    private void handlerData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            Information information = Information.getHomeInformation(jsonObject);
            // A reply without pageNo defaults to 1 and is therefore treated as a first page, which
            // clears the list.
            mPageNo = jsonObject.optInt("pageNo", 1);
            if (information != null) {
                // Clearing on page 1 before appending makes a refresh replace the list instead of
                // duplicating it.
                if (mPageNo == 1) {
                    datas.clear();
                    mAdapter.setInfoData(datas);
                    mAdapter.notifyDataSetChanged();
                }
                if (information.getInfoDatas() != null && !information.getInfoDatas().isEmpty()) {
                    // endPos is the size before appending; for example, 20 items plus 20 new ones
                    // gives notifyItemRangeInserted(20, 20).
                    int endPos = datas.size();
                    datas.addAll(information.getInfoDatas());
                    mAdapter.setInfoData(datas);
                    mAdapter.notifyItemRangeInserted(endPos, information.getInfoDatas().size());
                }
                // Load-more stops only when the list size equals the total exactly; for example, a
                // total of 45 reached after pages of 20, 20 and 5.
                if (information.getTotal() == datas.size()) {
                    mRv.setPullLoadEnable(false);
                    mAdapter.hasNoMore();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void initView() {
        findViewById(R.id.app_top_banner_left_text).setOnClickListener(this);
        id_top_padding = findViewById(R.id.id_top_padding);
        mTopBar = findViewById(R.id.re_top1);
        mTopBar.setBackgroundColor(Color.WHITE);
        mLoadingView = findViewById(R.id.id_shade_view);
        mTitleView = findViewById(R.id.center_tv);
        findViewById(R.id.agree_privacy).setOnClickListener(this);
        findViewById(R.id.disagree_privacy).setOnClickListener(this);
        //默认展示，如果隐藏需要手动设置
        mTopBar.setVisibility(View.VISIBLE);
        id_top_padding.setVisibility(View.GONE);
        // Padding is set to the status-bar height even though the view starts hidden, so it is
        // ready if shown later.
        id_top_padding.setPadding(0, Env.statusBarHeight, 0, 0);
        //初始化刷新
        mLoadingView.setClickReLoadListener(() -> loadData(false));
        //列表
        mRv = findViewById(R.id.information_channel_list);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration());
        mRv.setOnLoadMoreListener(() -> loadData(true));
        RecyclerView.ItemAnimator itemAnimator = mRv.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mRv.setAdapter(mAdapter = new InformationAdapters());
        mRefreshLayout = findViewById(R.id.layout_smart_refresh);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadData(false));
        mSettingIV = findViewById(R.id.tv_setting_change);
        // Opens the settings screen with isFromProtocol false, and the result is handled by the
        // launcher registered in onCreate.
        mSettingIV.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            Intent intent = new Intent(ConstantWebViewActivity.this, ProtocolSimpleSettingActivity.class);
            intent.putExtra("isFromProtocol", false);
            if (resultLauncher != null) {
                resultLauncher.launch(intent);
            }
        });
        setPageTitle("基本功能模式");
    }
    protected void setPageTitle(String title) {
        if (mTitleView != null) {
            mTitle = title;
            mTitleView.setText(title);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClickCloseBtn(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.app_top_banner_left_text) {
            onClickCloseBtn(v);
        } else if (v.getId() == R.id.agree_privacy) {
            onAgreeClick();
        } else if (v.getId() == R.id.disagree_privacy) {
            onDisagreeClick();
        }
    }

    /**
     * Writes the AgreeProtocal preference under "dalbelia", clears ApplicationUtils.shouldShow,
     * runs the application's initApp, and then replaces this screen with the launcher.
     */
    void onAgreeClick() {
        // When the application context is not DalbeliaBrowser, agreeing does nothing.
        if (DalbeliaBrowser.context instanceof DalbeliaBrowser) {
            PreferencesUtil.setPreferences(DalbeliaBrowser.context, "dalbelia", "AgreeProtocal", false);
            ApplicationUtils.shouldShow = false;
            ((DalbeliaBrowser) DalbeliaBrowser.context).initApp();
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

    void onDisagreeClick() {
        try {
            finish();
            // The process is killed 350 ms later from a main-thread Handler, which lets finish()
            // proceed first.
            new Handler().postDelayed(() -> Process.killProcess(Process.myPid()), 350);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen without the default back handling.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivatePolicyEvent(PrivatePolicyEvent event) {
        if (event.agree) {
            onAgreeClick();
        } else {
            onDisagreeClick();
        }
    }
}
