/*
 * Shows the result page for a search keyword. The "keyTag" extra is sent, with the selected city
 * id, to the terminal-page URL, and the parsed TerminalDataBean fills three lists: keyword chips,
 * serial items and related ranks. Removing a chip or tapping a related rank calls initDatas again
 * with a new title, so the page is rebuilt in place rather than by a new activity. The collect
 * button stores or deletes the comma-joined keyword list through SuperListCollectHelper. Sharing
 * opens a popup, renders its card view into a bitmap after a delay and saves it; only once that
 * image path exists do the popup's platform buttons share anything, and isLoading and isPageLoad
 * decide whether the popup may open.
 */
package cn.com.fentara.android.browser.module.superlist.terminalpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import com.velrelin.android.develop.sns.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.utils.ShareNewCardUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.superlist.CollectEvent;
import cn.com.fentara.android.browser.module.superlist.CustomItemDecoration;
import cn.com.fentara.android.browser.module.superlist.OnItemClickListener;
import cn.com.fentara.android.browser.module.superlist.SuperListSearchActivity;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 超级选购终点页面
 */

public class TerminalPageActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout collect_linear;
    private RecyclerView keyworld_recycle, item_recycleView, relate_recycle;
    private TextView resultSentence_tv;
    private TextView keyword_tv, qzone_tv, qqfriends_tv, sina_tv, weixin_tv, friend_tv, share_title;
    private LinearLayout super_list_layout, relate_layout;
    /**
     * Comma-joined keywords, e.g. ["a","b"] gives "a,b", built in setKeyWorldData and used as the
     * key for the collected check; collectSuperList rebuilds the same join so saving and deleting
     * use a matching key.
     */
    private StringBuilder collecstr;
    private ImageView iv_collect_icon;
    /**
     * Mirrors whether the current comma-joined keyword list is stored; set from
     * SuperListCollectHelper.isCollected on each successful load and flipped by collectSuperList.
     */
    private boolean isCollected = false;
    private RelativeLayout iv_back_icon, card_share_layout;
    private ImageView iv_share_icon, bitmap_result;
    private CustomTreminaException custom_except_layout;
    private RelativeLayout layout_container;
    private LinearLayout terma_share;
    private LinearLayout search_layout;
    private String searchKey;
    private PopupWindow myPop;
    private RelativeLayout bottom_layout, close_iv, relate_layout1;
    /**
     * Refreshed from cb_system_pic inside saveImage just before each save and passed to
     * ShareNewCardUtils.saveSuperListImage, so the checkbox state at capture time decides where
     * the card is written.
     */
    private boolean isSaveInSystemPic = true;
    /**
     * Share content holding the saved card image path; it is only created after a path is
     * returned, so controlSharecard must not reach it while imagePath is empty.
     */
    private MFSnsShareContent contentMessage;
    private CheckBox cb_system_pic;
    /**
     * bitmap1 holds the rendered share card from the latest popup; it is recycled in onDestroy.
     */
    private Bitmap bitmap, bitmap1;
    private View share_scrollerlayout;
    /**
     * Created in the delayed capture of showPopuWindo and registered with MFSnsShareService;
     * onActivityResult forwards results to it only while the popup is showing.
     */
    private MFSnsShare mfSnsShare;
    private String imagePathBig = "";
    /**
     * Holds the most recently created instance until it is destroyed. finishActivity finishes
     * that instance, and does nothing when no instance is held.
     */
    private static TerminalPageActivity activity;
    public static WeakReference<TerminalPageActivity> weak;


    /**
     * Path returned by saveImage for the card image; while it is null or empty, controlSharecard
     * returns without sharing.
     */
    private String imagePath;
    /**
     * Words from the latest successful response; the chip adapter receives this same list and
     * removes entries from it in place, so collectSuperList sees the edited list.
     */
    public List<String> keyWordsList;
    /**
     * Space-joined keywords with a trailing space, e.g. ["a","b"] gives "a b "; passed to the
     * search page and used in the share text when isEdit is true, and set to null once every chip
     * is removed.
     */
    private String keyWords = null;
    /**
     * True only after a response with status 0 and at least one word; together with isLoading it
     * decides whether the share popup may open.
     */
    private boolean isPageLoad = false;
    private boolean isLoading = false;
    /**
     * Last parsed response; showPopuWindo reads its result sentence for the card title.
     */
    private TerminalDataBean dataBean;
    /**
     * The original "keyTag" value, used in the share text while the keyword list has not been
     * edited.
     */
    private String weibo_titile = null;
    /**
     * Serials from the latest response that had words; both the page list and the share card list
     * are built from it.
     */
    private List<TerminalDataBean.DataBean.SerialsBean> serials;
    /**
     * Becomes true after a chip is removed and the page reloaded, and selects keyWords over
     * weibo_titile when the share text is built.
     */
    private boolean isEdit = false;
    private String hideContent_card;
    private StringBuilder builder;
    /**
     * Created once by createListenner on the first successful card save and reused by every later
     * popup and share call.
     */
    private MFSnsShareAdapterListener shareListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run before getTransData, because getTransData writes keyword_tv and
        // initDatas changes the visibility of views found there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terminal_page_activity);
        activity = this;
        initViews();
        getTransData();
    }

    /**
     * Reads the "keyTag" extra; with no extras or an empty key no request is made and the page
     * stays in its layout's initial state.
     */
    private void getTransData() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                searchKey = bundle.getString("keyTag");
                if (!TextUtils.isEmpty(searchKey)) {
                    keyword_tv.setText(searchKey);
                    keyWords = searchKey;
                    weibo_titile = searchKey;
                    isEdit = false;
                    initDatas(searchKey);
                }
            }
        }
    }

    /**
     * Binds the page's own views and routes their clicks to onClick; the popup's buttons are bound
     * separately in initpopuView because they live in a view inflated later.
     */
    private void initViews() {

        resultSentence_tv = (TextView) findViewById(R.id.resultSentence_tv);
        bottom_layout = (RelativeLayout) findViewById(R.id.terma_bottom_layout);
        keyword_tv = (TextView) findViewById(R.id.terma_keyword_tv);
        super_list_layout = (LinearLayout) findViewById(R.id.super_list_layout);
        search_layout = (LinearLayout) findViewById(R.id.ll_search_bar);
        custom_except_layout = (CustomTreminaException) findViewById(R.id.page_custom);
        layout_container = (RelativeLayout) findViewById(R.id.layout_container);
        terma_share = (LinearLayout) findViewById(R.id.terma_share);
        item_recycleView = (RecyclerView) findViewById(R.id.terminal_recycle);
        relate_layout = (LinearLayout) findViewById(R.id.terminal_relate_layout);
        iv_back_icon = (RelativeLayout) findViewById(R.id.iv_back_icon);
        iv_share_icon = (ImageView) findViewById(R.id.share_icon);
        iv_collect_icon = (ImageView) findViewById(R.id.terma_collect_icon);
        keyworld_recycle = (RecyclerView) findViewById(R.id.keyworld_recycle);
        collect_linear = (LinearLayout) findViewById(R.id.terma_collect);

        collect_linear.setOnClickListener(this);
        terma_share.setOnClickListener(this);
        search_layout.setOnClickListener(this);
        iv_share_icon.setOnClickListener(this);
        iv_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Reads the saved city stored under "information_ctiy", passing default values, and falls back
     * to Env.getCityId only when no city object comes back.
     */
    private String getCityId() {

        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(this, "information_ctiy",
                "", "广州", "广东", "广州");
        if (selectedCity != null) {
            return selectedCity.getId();
        } else {
            return Env.getCityId(); // default cityId;
        }
    }

    /**
     * Shows the loading view, hides the list and bottom bar, then requests the page for the given
     * title and the current city id. Called from getTransData, the reload listener, chip removal
     * and related-rank taps, so every reload goes through the same response handling.
     */
    protected void initDatas(String searchKey) {

        super_list_layout.setVisibility(View.GONE);

        custom_except_layout.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.GONE);
        custom_except_layout.loadingOrLoaded(true, false);

        // The title parameter is the raw string passed in, which after a chip edit is the
        // space-joined remaining words rather than the original keyword.
        String url = UrlBuilder.url(Urls.TERMINAL_PAGE).param("title", searchKey).param("cityId", getCityId()).build();
        Log.i("TerminalPage", " termailPage url = " + url);
        // Set before the request so the share buttons refuse to open while it is pending. It is
        // cleared when a response body arrives or the request fails.
        isLoading = true;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            private List<String> relateRanks;
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {

                // isLoading is cleared only inside the non-null body branch, and the body is
                // parsed into TerminalDataBean before the status check.
                Gson gson = new Gson();
                if (response.getResponse() != null) {

                    isLoading = false;
                    String result = response.getResponse();
                    dataBean = gson.fromJson(result, TerminalDataBean.class);

                    // Status 0 is the only success value; any other status reports an event and
                    // shows the empty state.
                    if (dataBean.getStatus() == 0) {
                        Mofang.onExtEvent(TerminalPageActivity.this, 11769, "event", null, 0, null, null, null);
                        isPageLoad = true;
                        super_list_layout.setVisibility(View.VISIBLE);
                        custom_except_layout.setVisibility(View.GONE);
                        bottom_layout.setVisibility(View.VISIBLE);
                        custom_except_layout.loadingOrLoaded(false, true);

                        resultSentence_tv.setText(dataBean.getData().getResultSentence());
                        keyWordsList = dataBean.getData().getWords();

                        // A status-0 response without words is still treated as empty; serials and
                        // related ranks are only read and shown when at least one word came back.
                        if (keyWordsList != null && keyWordsList.size() > 0) {
                            keyword_tv.setVisibility(View.GONE);
                            keyworld_recycle.setVisibility(View.VISIBLE);
                            setKeyWorldData(keyWordsList);
                            serials = dataBean.getData().getSerials();

                            if (serials != null && serials.size() != 0) {
                                showTerminalListLayout(serials);
                            }

                            relateRanks = dataBean.getData().getRelateRanks();

                            // The related-rank section is only made visible when the list has
                            // entries.
                            if (relateRanks != null && relateRanks.size() > 0) {
                                showRelateRankLayout(relateRanks);
                            }
                        } else {

                            Mofang.onExtEvent(TerminalPageActivity.this, 11770, "event", null, 0, null, null, null);
                            isPageLoad = false;
                            custom_except_layout.loadingOrLoaded(false, false);
                        }
                    } else {

                        Log.i("TerminalPage", "榜单是没有数据的");
                        isPageLoad = false;
                        Mofang.onExtEvent(TerminalPageActivity.this, 11770, "event", null, 0, null, null, null);
                        custom_except_layout.loadingOrLoaded(false, false);
                    }
                }
            }

            @Override
            public void onFailure(int reason, Exception ex) {
                Log.i("TerminalPage", "loadFail");
                loadFail();
                isPageLoad = false;
                isLoading = false;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    /**
     * The reload listener retries with the searchKey field, which holds the original intent
     * keyword, not a title chosen later from chips or related ranks.
     */
    private void loadFail() {
        bottom_layout.setVisibility(View.GONE);
        custom_except_layout.showNetworkError();
        custom_except_layout.setReLoadListener(new CustomTreminaException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initDatas(searchKey);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != myPop && myPop.isShowing() && mfSnsShare != null) {
            mfSnsShare.onActivityResult(requestCode, resultCode, intent);
        }
        if (shareListener != null) {
            MFSnsUtil.doResultIntent(TerminalPageActivity.this, intent, shareListener);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * Each call looks up the recycler and builds a fresh adapter for the given ranks. Tapping an
     * item, reported through the callback named delete, puts that rank in keyword_tv and reloads
     * the page with it as the title.
     */
    private void showRelateRankLayout(final List<String> relateRanks) {
        relate_layout.setVisibility(View.VISIBLE);
        relate_recycle = (RecyclerView) findViewById(R.id.terminal_relate_recycle);
        TerminalRelateAdapter adapter = new TerminalRelateAdapter(relateRanks);

        // Nested scrolling is turned off so this list scrolls with its parent container instead of
        // on its own.
        relate_recycle.setNestedScrollingEnabled(false);

        relate_recycle.setHasFixedSize(false);
        relate_recycle.setFocusable(false);

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        relate_recycle.setLayoutManager(layout);
        relate_recycle.setAdapter(adapter);
        adapter.setmOnItemDeleteListener(new TerminalRelateAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDeleteClick(int position) {
                String title = relateRanks.get(position);
                keyword_tv.setText(title);
                Mofang.onExtEvent(TerminalPageActivity.this, 11767, "event", null, 0, null, null, null);
                initDatas(title);
            }
        });
    }

    /**
     * Builds the space-joined keyWords and the comma-joined collecstr from the list, e.g.
     * ["a","b"] gives "a b " and "a,b", then sets the collect icon from the stored state. It then
     * attaches the chip adapter, which edits keyWordsList directly.
     */
    private void setKeyWorldData(final List<String> keyWordsList) {

        /**
         * 判断搜索词是否包含搜索过的key
         */
        if (keyWordsList.size() != 0) {

            StringBuilder builder = new StringBuilder();
            for (String keyWord : keyWordsList) {

                builder.append(keyWord).append(" ");
            }
            keyWords = builder.toString();

            collecstr = new StringBuilder();
            // The last element is appended without a separator, so the join has no trailing comma
            // and matches the key built in collectSuperList.
            for (int i = 0; i < keyWordsList.size(); i++) {
                if (i == keyWordsList.size() - 1) {
                    collecstr.append(keyWordsList.get(i));
                } else {
                    collecstr.append(keyWordsList.get(i)).append(",");
                }
            }
            if (SuperListCollectHelper.isCollected(this, collecstr.toString())) {
                iv_collect_icon.setImageResource(R.drawable.collected_icon);
                isCollected = true;
            } else {
                collect_linear.setBackgroundResource(R.drawable.shape_terminal_collect);
                iv_collect_icon.setImageResource(R.drawable.collect_icon);
                isCollected = false;
            }
        }

        // The adapter gets the same list object as the field, so its removals are seen everywhere
        // keyWordsList is read.
        final KeyWorldAdapter adapter = new KeyWorldAdapter(keyWordsList);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        keyworld_recycle.setLayoutManager(layout);
        keyworld_recycle.setAdapter(adapter);

        adapter.setmOnItemDeleteListener(new KeyWorldAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDeleteClick(int position) {

                Mofang.onExtEvent(TerminalPageActivity.this, 11763, "event", null, 0, null, null, null);
                // The entry is removed from the shared list before the adapter is told to redraw,
                // so the adapter never shows a word that is already gone.
                keyWordsList.remove(position);
                adapter.notifyDataSetChanged();

                // With words left, reloads using them space-joined; e.g. removing index 1 from
                // ["a","b","c"] sends "a c " as the title and sets isEdit.
                if (keyWordsList.size() != 0) {
                    builder = new StringBuilder();
                    for (String keyword : keyWordsList) {

                        builder.append(keyword).append(" ");
                    }
                    if (!TextUtils.isEmpty(builder.toString())) {
                        keyWords = builder.toString();
                        isEdit = true;
                        initDatas(builder.toString());
                    }
                } else {
                    // Removing the last chip shows the empty state without a request and clears
                    // keyWords, so the search page then opens without a key.
                    isPageLoad = false;
                    super_list_layout.setVisibility(View.GONE);

                    custom_except_layout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.GONE);
                    custom_except_layout.loadingOrLoaded(false, false);
                    keyWords = null;
                }
            }
        });
        // Tapping a chip, rather than its delete control, opens the search page with the current
        // keywords.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(int position) {


                Mofang.onExtEvent(TerminalPageActivity.this, 11762, "event", null, 0, null, null, null);
                toTheSearchPage();
            }
        });

    }

    /**
     * Fills the serial list and adds a divider decoration; tapping an item opens CarSerialActivity
     * with the serial id under "id".
     */
    private void showTerminalListLayout(final List<TerminalDataBean.DataBean.SerialsBean> serialsDatas) {
        TerminalItemAdapter adapter = new TerminalItemAdapter(serialsDatas);

        item_recycleView.setNestedScrollingEnabled(false);

        item_recycleView.setHasFixedSize(false);
        item_recycleView.setFocusable(false);

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        item_recycleView.setLayoutManager(layout);
        CustomItemDecoration customitem = new CustomItemDecoration(this, layout.getOrientation(), false);
        //添加自定义的dividerItem
        customitem.setDrawable(ContextCompat.getDrawable(TerminalPageActivity.this, R.drawable.divider_horizontal));
        item_recycleView.addItemDecoration(customitem);

        item_recycleView.setAdapter(adapter);

        adapter.setmOnItemDeleteListener(new OnItemClickListener() {
            @Override
            public void onClickItem(int position) {


                Mofang.onExtEvent(TerminalPageActivity.this, 11764, "event", null, 0, null, null, null);
                TerminalDataBean.DataBean.SerialsBean serialsBean = serialsDatas.get(position);
                Bundle bundle = new Bundle();
                // Concatenation with an empty string stores the id as a String extra.
                bundle.putString("id",""+serialsBean.getSerialId());
                IntentUtils.startActivity(TerminalPageActivity.this, CarSerialActivity.class, bundle);
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.share_webchat:
                Mofang.onExtEvent(TerminalPageActivity.this, 11772, "event", null, 0, null, null, null);
                controlSharecard(R.id.share_webchat);

                break;
            case R.id.share_sina:
                Mofang.onExtEvent(TerminalPageActivity.this, 11773, "event", null, 0, null, null, null);
                controlSharecard(R.id.share_sina);
                break;
            case R.id.share_qzone:
                Mofang.onExtEvent(TerminalPageActivity.this, 11775, "event", null, 0, null, null, null);
                controlSharecard(R.id.share_qzone);

                break;
            case R.id.ll_search_bar:
                Mofang.onExtEvent(TerminalPageActivity.this, 11762, "event", null, 0, null, null, null);
                toTheSearchPage();
                break;

            case R.id.iv_back_icon://返回

                finish();
                break;

            case R.id.share_weixin:
                Mofang.onExtEvent(TerminalPageActivity.this, 11771, "event", null, 0, null, null, null);
                controlSharecard(R.id.share_weixin);
                break;
            case R.id.share_qqfriends:
                Mofang.onExtEvent(TerminalPageActivity.this, 11774, "event", null, 0, null, null, null);
                controlSharecard(R.id.share_qqfriends);
                break;
            case R.id.terma_share:

                Mofang.onExtEvent(TerminalPageActivity.this, 11766, "event", null, 0, null, null, null);
                // Checked first so a pending request gives the loading message instead of the
                // no-data one.
                if(isLoading){
                    ToastUtils.show(getApplicationContext(), "加载未完成，暂未能进行分享操作", Toast.LENGTH_SHORT);
                    return;
                }

                // isPageLoad is false after a failure, an empty response or removal of every chip,
                // so the popup opens only for a page that loaded with words.
                if (!isPageLoad || isLoading) {

                    ToastUtils.show(getApplicationContext(), "无榜单数据，暂未能进行分享操作", Toast.LENGTH_SHORT);
                    return;
                }

                showPopuWindo();
                break;
            case R.id.share_icon:

                Mofang.onExtEvent(TerminalPageActivity.this, 11761, "event", null, 0, null, null, null);

                if(isLoading){
                    ToastUtils.show(getApplicationContext(), "加载未完成，暂未能进行分享操作", Toast.LENGTH_SHORT);
                    return;
                }

                if (!isPageLoad || isLoading) {

                    ToastUtils.show(getApplicationContext(), "无榜单数据，暂未能进行分享操作", Toast.LENGTH_SHORT);
                    return;
                }

                showPopuWindo();
                break;
            // A CollectEvent flagged to need a request is posted on the event bus before the local
            // collect state is toggled.
            case R.id.terma_collect:

                CollectEvent event = new CollectEvent();
                event.setNeedRequest(true);
                BusProvider.getEventBusInstance().post(event);

                collectSuperList();
                break;

            // The close area's id comes from a different R class, as it does where the popup binds
            // it in initpopuView.
            case com.aliyun.demo.R.id.re_close_area:
                if (myPop != null && myPop.isShowing()) {
                    myPop.dismiss();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Always passes isTerminalpage as true; the current keywords go under "searchkey" only when
     * keyWords is not empty.
     */
    private void toTheSearchPage() {

        Bundle bundle = new Bundle();
        bundle.putBoolean("isTerminalpage", true);
        if (!TextUtils.isEmpty(keyWords)) {
            bundle.putString("searchkey", keyWords);
            IntentUtils.startActivity(TerminalPageActivity.this, SuperListSearchActivity.class, bundle);
        } else {
            IntentUtils.startActivity(TerminalPageActivity.this, SuperListSearchActivity.class, bundle);
        }
    }

    /**
     * Toggles the stored state of the current keyword list using the same comma join as collecstr.
     * Saving flips isCollected only when saveCollectHistory returns true; the delete branch flips
     * it after the delete call. Nothing happens when the list is null or empty.
     */
    private void collectSuperList() {
        if (!isCollected && keyWordsList != null && keyWordsList.size() > 0) {

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < keyWordsList.size(); i++) {
                if (i == keyWordsList.size() - 1) {
                    builder.append(keyWordsList.get(i));
                } else {
                    builder.append(keyWordsList.get(i)).append(",");
                }
            }
            boolean result = SuperListCollectHelper.saveCollectHistory(this, builder.toString());
            if (result) {

                Mofang.onExtEvent(TerminalPageActivity.this, 11765, "event", null, 0, null, null, null);
                ToastUtils.show(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT);
                iv_collect_icon.setImageResource(R.drawable.collected_icon);
                isCollected = !isCollected;

            }
        } else if (isCollected && keyWordsList != null && keyWordsList.size() > 0) {

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < keyWordsList.size(); i++) {
                if (i == keyWordsList.size() - 1) {
                    builder.append(keyWordsList.get(i));
                } else {
                    builder.append(keyWordsList.get(i)).append(",");
                }
            }
            SuperListCollectHelper.delete(this, builder.toString());
            iv_collect_icon.setImageResource(R.drawable.collect_icon);
            isCollected = !isCollected;

            ToastUtils.show(getApplicationContext(), "取消收藏", Toast.LENGTH_SHORT);

        }
    }


    /**
     * Inflates a new popup view on each call, fills the card list when serials exist, then shows
     * the popup. The card is captured 500 ms later, once relate_layout1 has been laid out and has
     * a nonzero width and height, which createViewBitmap needs.
     */
    private void showPopuWindo() {

        share_scrollerlayout = LayoutInflater.from(this).inflate(R.layout.share_popu_layout, null, false);
        RecyclerView card_recyle = (RecyclerView) share_scrollerlayout.findViewById(R.id.card_recycle);
        share_title = (TextView) share_scrollerlayout.findViewById(R.id.share_title);
        relate_layout1 = (RelativeLayout) share_scrollerlayout.findViewById(R.id.rela_layout1);
        card_share_layout = (RelativeLayout) share_scrollerlayout.findViewById(R.id.card_share_layout);
        // With no serials the card list stays empty and share_title keeps its layout text.
        if (serials != null && serials.size() > 0) {
            share_title.setText(dataBean.getData().getResultSentence());
            TerminalsharecardItemAdapter cardAdapter = new TerminalsharecardItemAdapter(serials);
            LinearLayoutManager layout = new LinearLayoutManager(TerminalPageActivity.this, LinearLayoutManager.VERTICAL, false);
            card_recyle.setLayoutManager(layout);
            CustomItemDecoration customitem = new CustomItemDecoration(this, layout.getOrientation(), false);
            //添加自定义的dividerItem
            customitem.setDrawable(ContextCompat.getDrawable(TerminalPageActivity.this, R.drawable.divider_horizontal));
            card_recyle.addItemDecoration(customitem);
            card_recyle.setAdapter(cardAdapter);

            card_recyle.setNestedScrollingEnabled(false);
            card_recyle.setHasFixedSize(false);
            card_recyle.setFocusable(false);
        }

        initpopuView(share_scrollerlayout);

        // Capture the share card as an image once the popup has been laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After capture the live card layout is hidden and the bitmap is shown in its
                // place, then the bitmap is saved to disk.
                bitmap1 = createViewBitmap(relate_layout1);

                if (bitmap1 != null) {
                    card_share_layout.setVisibility(View.GONE);
                    bitmap_result.setImageBitmap(bitmap1);
                    bitmap_result.setVisibility(View.VISIBLE);
                    imagePath = saveImage(bitmap1);

                    if (!TextUtils.isEmpty(imagePath)) {
                        // Share objects are only created after a non-empty path, which is why
                        // controlSharecard checks imagePath before touching contentMessage or
                        // mfSnsShare.
                        mfSnsShare = new MFSnsShareWeiBo(shareListener);
                        MFSnsShareService.setMfSnsShare(mfSnsShare);

                        contentMessage = new MFSnsShareContent();

                        contentMessage.setImage(imagePath);

                        createListenner();
                    }
                }
            }
        }, 500);
        // Full-screen popup; it is focusable and dismisses on outside touches, and the background
        // drawable is set because on older Android releases outside touches do not dismiss a popup
        // without one.
        myPop = new PopupWindow(share_scrollerlayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        myPop.setFocusable(true);
        myPop.setOutsideTouchable(true);
        myPop.setBackgroundDrawable(new BitmapDrawable());
        myPop.showAtLocation(layout_container, Gravity.BOTTOM, 0, 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap1 != null) {
            bitmap1.recycle();
        }
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Binds the popup's share buttons and close area to onClick; relate_layout1 clicks fall to the
     * default case.
     */
    private void initpopuView(View view) {

        close_iv = (RelativeLayout) view.findViewById(com.aliyun.demo.R.id.re_close_area);
        bitmap_result = (ImageView) view.findViewById(R.id.bitmap_result);
        weixin_tv = (TextView) view.findViewById(R.id.share_weixin);
        friend_tv = (TextView) view.findViewById(R.id.share_webchat);
        sina_tv = (TextView) view.findViewById(R.id.share_sina);
        qqfriends_tv = (TextView) view.findViewById(R.id.share_qqfriends);
        qzone_tv = (TextView) view.findViewById(R.id.share_qzone);
        cb_system_pic = (CheckBox) view.findViewById(com.aliyun.demo.R.id.cb_system_pic);

        close_iv.setOnClickListener(this);
        weixin_tv.setOnClickListener(this);
        friend_tv.setOnClickListener(this);
        sina_tv.setOnClickListener(this);
        qqfriends_tv.setOnClickListener(this);
        qzone_tv.setOnClickListener(this);
        relate_layout1.setOnClickListener(this);
    }

    /**
     * Reads the checkbox before each save, reports an event when saving to the system gallery is
     * chosen, and returns the path from ShareNewCardUtils, or null for a null bitmap.
     */
    private String saveImage(Bitmap bitmap) {

        if (bitmap != null) {
            isSaveInSystemPic = getSystemCheck();
            if (isSaveInSystemPic) {
                Mofang.onExtEvent(TerminalPageActivity.this, 11776, "event", null, 0, null, null, null);
            }
            String path = ShareNewCardUtils.saveSuperListImage(getApplicationContext(), bitmap, isSaveInSystemPic);
            return path;
        }

        return null;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height, after laying it
     * out at the origin with that same size.
     */
    public Bitmap createViewBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);

        v.layout(0, 0, w, h);
        v.draw(canvas);
        return bmp;
    }

    /**
     * Updates the field as a side effect as well as returning the checkbox state.
     */
    private boolean getSystemCheck() {

        isSaveInSystemPic = cb_system_pic.isChecked();
        return isSaveInSystemPic;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shareListener != null) {
            MFSnsUtil.doResultIntent(TerminalPageActivity.this, intent, shareListener);
        }
    }

    /**
     * Shares the saved card image to the chosen platform. The button for SHARE_WECHAT_FRIEND adds
     * the image file to the common content, the Sina button builds separate content with hidden
     * text, the Qzone button goes straight through the Tencent SDK's publishToQzone, and the
     * remaining two share the common content as is.
     */
    private void controlSharecard(int viewid) {

        if (TextUtils.isEmpty(imagePath)) {

            return;
        }

        switch (viewid) {

            case R.id.share_webchat:
                contentMessage.setShareImgFile(new File(contentMessage.getImage()));
                mfSnsShare.share(this, MFSnsShare.SHARE_WECHAT_FRIEND, contentMessage, shareListener);
                break;
            case R.id.share_sina:
                MFSnsShareContent contentMessage_sina = new MFSnsShareContent();
                contentMessage_sina.setContent("");
                // The hidden text wraps keyWords when the list was edited, otherwise the original
                // keyword, in corner brackets, then appends fixed link text and the fentara_card
                // string.
                if (!TextUtils.isEmpty(weibo_titile)) {

                   if(isEdit){

                       hideContent_card = "「" + keyWords + "」" + "https://m.carportal.example/"+getString(R.string.fentara_card)+"，下载地址：http://www1.carportal.example/mobile/download.html";
                   }else{

                       hideContent_card = "「" + weibo_titile + "」" + "https://m.carportal.example/"+getString(R.string.fentara_card)+"，下载地址：http://www1.carportal.example/mobile/download.html";
                   }
                    contentMessage_sina.setHideContent(hideContent_card);
                }

                contentMessage_sina.setImage(contentMessage.getImage());
                contentMessage_sina.setShareImgFile(new File(contentMessage.getImage()));
                mfSnsShare.share(this, MFSnsShare.SHARE_SINA, contentMessage_sina, shareListener);
                break;
            case R.id.share_qzone:
                Tencent tencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, getApplicationContext());
                // Qzone sharing bypasses mfSnsShare and passes the saved image path in an
                // "imageUrl" list to the Tencent SDK.
                final Bundle param = new Bundle();
                param.putInt("req_type", 3);
                final ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(contentMessage.getImage());
                param.putStringArrayList("imageUrl", arrayList);

                tencent.publishToQzone(this, param, null);
                break;
            case R.id.share_weixin:
                mfSnsShare.share(this, MFSnsShare.SHARE_WECHAT, contentMessage, shareListener);
                break;
            case R.id.share_qqfriends:
                mfSnsShare.share(this, MFSnsShare.SHARE_TENCENT, contentMessage, shareListener);
                break;
            default:
                break;

        }
    }

    /**
     * Creates the share listener only once, so later popups reuse it. Callbacks that succeed only
     * log after calling super, while onSucceeded and onWeiXinNoSupported also dismiss the popup if
     * it is showing.
     */
    private void createListenner() {


        if (shareListener == null) {
            shareListener = new MFSnsShareAdapterListener() {

                @Override
                public void onTencentQQSucceeded(Context context, Object obj) {
                    super.onTencentQQSucceeded(context, obj);
                    Log.i("TerminalPage", "onTencentQQSucceeded");
                }

                @Override
                public void onWeiXinFriendsSucceeded(Context context) {
                    super.onWeiXinFriendsSucceeded(context);

                    Log.i("tag", "onWeiXinFriendsSucceeded");
                }

                @Override
                public void onWeiXinSucceeded(Context context) {
                    super.onWeiXinSucceeded(context);
                    Log.i("TerminalPage", "onWeiXinSucceeded");
                }

                @Override
                public void onSinaSucceeded(Context context) {
                    super.onSinaSucceeded(context);
                    Log.i("TerminalPage", "onSinaSucceeded");
                }

                @Override
                public void onWeiXinNoSupported(Context context, boolean flag) {
                    // The install or version toast appears only when flag is false; the popup is
                    // dismissed either way.
                    if (!flag) {
                        Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                    }
                    if (myPop != null && myPop.isShowing()) {
                        myPop.dismiss();
                    }
                }

                @Override
                public void onTencentQzoneSucceeded(Context context) {
                    super.onTencentQzoneSucceeded(context);
                    Log.i("TerminalPage", "onTencentQzoneSucceeded");
                }

                @Override
                public void onFailed(Context context, String failMsg) {
                    super.onFailed(context, failMsg);
                    Log.i("TerminalPage", "onFailed" + failMsg);
                }

                @Override
                public void onSucceeded(Context context) {
                    Log.i("TerminalPage", " onSucceeded");
                    if (myPop != null && myPop.isShowing()) {
                        myPop.dismiss();
                    }
                }
            };
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Mofang.onExtEvent(this, 11634, "page", null, 0, null, null, null);
    }

    public static void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }
}
