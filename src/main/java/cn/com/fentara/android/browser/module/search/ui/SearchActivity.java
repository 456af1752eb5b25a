/*
 * Runs the search screen. Typing in the input box shows saved history when the box is empty, or
 * suggestions fetched from the server when it has text, and the search button's label switches
 * between cancel and search. Submitting stores the keyword in SearchLogic.KEYWORD, hides the
 * suggestion panel and shows a four-tab ViewPager of result fragments (general, article, forum,
 * video). The article and forum fragments register as filter listeners on one shared
 * SearchLayerFragment, which sits in a sliding bottom layer, and they ask this activity to open
 * that layer. A camera button opens car recognition once the storage and camera permissions are
 * granted, and tab views and switches are reported through FragmentEventUtil and Mofang.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.SearchSuggest;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionActivity;
import cn.com.fentara.android.browser.module.search.adapter.SearchSuggestAdapter;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页
 *
 */
@SuppressWarnings("deprecation")
public class SearchActivity extends BaseFragmentActivity implements SearchSuggestAdapter.OnKeywordOperateListener, SearchGeneralFragment.OnMoreInfoClickedLitener, SearchLayerFragment.OnCallLayerOpenLitener {
    //搜索确定按钮
    private TextView tvSearch;
    //关键词输入框
    private EditText etSearch;
    //文本框右侧删除按钮
    private ImageButton btnTextClear;
    //搜索历史及搜索提示的容器
    private FrameLayout flSearchSuggest;
    //搜索历史的ListView
    private ListView lvSearchHistory;
    //搜索提示的ListView
    private ListView lvSearchTips;
    //搜索历史适配器
    private SearchSuggestAdapter searchHistoryAdapter;
    //搜索提示适配器
    private SearchSuggestAdapter searchTipsAdapter;
    //清除历史记录文本控件
    private TextView tvClear;
    //搜索历史布局
    private LinearLayout llHistoryLayout;
    //搜索提示布局
    private LinearLayout llTipsLayout;
    //搜索结果容器
    private LinearLayout llResult;
    //分类列表底部层
    private SlidingLayerManager slidingLayerManager;
    //分类底部层
    private SearchLayerFragment layerFragment;

    /**是否是第一次搜索**/
    private boolean firstTimeToSearch = true;
    //TabPageIndicator
    private TabPageIndicator tabPageIndicator;
    //ViewPager
    private ViewPager viewPager;
    //标题
    private String[] tab;
    //页面适配器
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Lazily filled cache of the result fragments, indexed by tab position and sized to the tab
     * array; a slot stays null until initViewPagerItems creates it.
     */
    private Fragment[] fragments;
    /**
     * The most recent keyword sent for suggestions; onResponse drops any answer whose keyword no
     * longer matches it.
     */
    private String preKeyword;
    /**
     * True while the clear button is hidden, so the text watcher changes its visibility only when
     * the input moves between empty and non-empty.
     */
    private boolean isNull = true;

    /**
     * Static, so each new SearchActivity overwrites it from its intent and the value outlives the
     * instance.
     */
    public static String bbsName;

    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private Dialog dialog;
    private String[] nameList;
    /**
     * Set by onKeywordClicked just before setText, so the text change that follows skips one
     * suggestion request; getSearchSuggest clears it when it consumes it.
     */
    private boolean isSearching = false;
    /**
     * Read from the intent; when true, a search lands on the forum tab instead of the general tab,
     * and both adapters receive it.
     */
    private boolean isBbsIn = false;
    /**
     * Holds the analytics names for the tabs, passed to every FragmentEventUtil call.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    /**
     * Builds the tab analytics names by prefixing "搜索-" to each entry of app_search_tabs, so the
     * entry "综合" becomes "搜索-综合". The bean is created even when the array is empty, leaving an
     * empty name list. The list is built separately from the literal tab titles in initViews.
     */
    private void initMofangCountServiceBean() {
        nameList = getResources().getStringArray(R.array.app_search_tabs);
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        if (nameList == null || nameList.length == 0) return;
        int size = nameList.length;
        for (int i = 0; i < size; i++) {
            mofangCountServiceBean.getNameList().add("搜索-" + nameList[i]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initIntent runs before initSearchLayout because the adapters are built with isBbsIn.
        // initViews installs the pager adapter, whose getItem uses layerFragment and
        // mofangCountServiceBean; both are created by later calls here.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_searchcenter_main);
        initIntent();
        initViews();
        initSlidingLayer();
        initSearchLayout();
        initMofangCountServiceBean();
        // Counts one opening of the search screen.
        CountUtils.incCounterAsyn(Config.COUNTER_SEARCH);
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        // Before Android M, permissions are granted at install time, so recognition starts
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                IntentUtils.startActivity(this, CarRecognitionActivity.class, null);
            } else {
                // If either permission is missing, an explanation dialog comes first. Only its
                // "yes" button sends the system request with code 100, which is answered in
                // onRequestPermissionsResult; cancel just closes the dialog.
                dialog = DialogUtils.showPermissionDialog(SearchActivity.this, false, 1, 2, new RequestPermissionDialog.callBack() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void yes() {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(SearchActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                100);
                    }
                });
            }
        } else {
            IntentUtils.startActivity(this, CarRecognitionActivity.class, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100, the request made in getPermissions, is handled here.
        if (requestCode == 100) {
            // Counts the refusals, storage first and camera second. For example, storage granted
            // and camera denied gives 1, so the toast shows instead of recognition.
            int notGrantedNum = 0;
            // With fewer than two results the request was cut short, which is counted as one
            // refusal.
            if (grantResults.length >= 2) {
                boolean has = grantResults[0] != PackageManager.PERMISSION_GRANTED; //存储
                boolean has1 = grantResults[1] != PackageManager.PERMISSION_GRANTED; //相机
                if (has) {
                    notGrantedNum++;
                }
                if (has1) {
                    notGrantedNum++;
                }
            } else {
                //请求被中断，视为未授权
                notGrantedNum++;
            }
            if (notGrantedNum == 0) {
                IntentUtils.startActivity(this, CarRecognitionActivity.class, null);
            } else {
                Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        isBbsIn = intent.getBooleanExtra("isBbsIn", false);
        bbsName = intent.getStringExtra("bbsName");
    }

    /*** 初始化底部分类层*/
    public void initSlidingLayer() {
        // The null checks let this method be called again without creating a second manager or
        // layer fragment.
        if (slidingLayerManager == null) {
            slidingLayerManager = new SlidingLayerManager(this);
        }

        if (layerFragment == null) {
            layerFragment = new SearchLayerFragment();
        }
        // Puts the shared filter fragment into the bottom layer; initViewPagerItems registers the
        // article and forum fragments on this same instance.
        slidingLayerManager.setSlidingView(layerFragment, getSupportFragmentManager());
    }

    private void initSearchLayout() {
        tvSearch = (TextView) findViewById(R.id.tv_search);

        etSearch = (EditText) findViewById(R.id.et_search);
        // The watcher drives the whole suggestion panel: history list, tips list, search button
        // label and clear button.
        etSearch.addTextChangedListener(new MTextWacthListener());

        btnTextClear = (ImageButton) findViewById(R.id.btn_text_clear);

        lvSearchHistory = (ListView) findViewById(R.id.lv_search_history);
        // The history and tips lists use separate adapters but send every click back to this
        // activity through OnKeywordOperateListener.
        searchHistoryAdapter = new SearchSuggestAdapter(this, isBbsIn);
        searchHistoryAdapter.setOnKeywordOperateListener(this);
        lvSearchHistory.setAdapter(searchHistoryAdapter);

        tvClear = (TextView) findViewById(R.id.tv_history_clear);

        llHistoryLayout = (LinearLayout) findViewById(R.id.ll_history_layout);

        llTipsLayout = (LinearLayout) findViewById(R.id.ll_tips_layout);

        flSearchSuggest = (FrameLayout) findViewById(R.id.fl_search_suggest);

        lvSearchTips = (ListView) findViewById(R.id.lv_search_tips);
        searchTipsAdapter = new SearchSuggestAdapter(getApplicationContext(), isBbsIn);
        searchTipsAdapter.setOnKeywordOperateListener(this);
        lvSearchTips.setAdapter(searchTipsAdapter);

        tvSearch.setOnClickListener(onClickListener);
        btnTextClear.setOnClickListener(onClickListener);
        tvClear.setOnClickListener(onClickListener);
        tvSearch.setOnClickListener(onClickListener);

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On gaining focus, this repeats the watcher's choice: text present shows tips and
                // refetches them, empty text shows history.
                if (hasFocus) {
                    String keyword = etSearch.getText().toString().trim();
                    if (keyword.length() > 0) {
                        SearchLogic.hideView(llHistoryLayout);
                        SearchLogic.showView(llTipsLayout);
                        getSearchSuggest(keyword);
                    } else {
                        SearchLogic.showView(llHistoryLayout);
                        SearchLogic.hideView(llTipsLayout);
                        getHistory();
                    }
                }

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; the event
                // can be null for keyboard actions, hence the check. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //search key board
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        lvSearchTips.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging over the tips closes the keyboard. The move is not consumed, so the
                // list still receives it and can scroll.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    SoftInputUtils.closedSoftInput(SearchActivity.this);
                    return false;
                }
                return false;
            }

        });

        // Opens the screen with the input focused and the keyboard shown, ready for typing.
        etSearch.requestFocus();
        SoftInputUtils.openSoftInput(this);
    }

    private void initViews() {

        // Four tab titles; the fragment cache and getCount both follow this length.
        if (tab == null) {
            tab = new String[]{"综合", "文章", "论坛", "视频"};
        }

        if (fragments == null) {
            fragments = new Fragment[tab.length];
        }

        // The camera entry shows only when Env.carRecognition equals 1.
        findViewById(R.id.camera_btn).setVisibility(Env.carRecognition == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.camera_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(SearchActivity.this, 9379, "event", null, 0, null, null, null);
                getPermissions();
            }
        });

        llResult = (LinearLayout) findViewById(R.id.ll_result);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps two pages on each side of the current one alive. From tab 0, tabs 0 to 2 stay
        // built, so moving to tab 1 or 2 does not rebuild them.
        viewPager.setOffscreenPageLimit(2);

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return tab.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Creates the fragment for this position on first use and reports the page to
                // analytics before returning the cached instance.
                initViewPagerItems(position);
                FragmentEventUtil.onGetItem(SearchActivity.this, mofangCountServiceBean, position);
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tab[position];
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting every page as changed makes notifyDataSetChanged, called after each
                // later search, re-instantiate all pages instead of keeping their current state.
                return POSITION_NONE;
            }

        };

        viewPager.setAdapter(pagerAdapter);
        tabPageIndicator = (TabPageIndicator) findViewById(R.id.tabPageIndicator);
        tabPageIndicator.setViewPager(viewPager);
        tabPageIndicator.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (mofangCountServiceBean != null) {
                    FragmentEventUtil.onPageSelected(SearchActivity.this, mofangCountServiceBean, position);
                }
                //综合、文章、论坛切换时上传事件
                switch (position){
                    case 0:
                        Mofang.onEvent(SearchActivity.this,"autolib_searching","综合结果");
                        break;
                    case 1:
                        Mofang.onEvent(SearchActivity.this,"autolib_searching","文章结果");
                        break;
                    case 2:
                        Mofang.onEvent(SearchActivity.this,"autolib_searching","论坛结果");
                        break;

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //开始搜索
    public void startSearch() {
        // Empty or whitespace-only input does not search. setText of the trimmed string clears the
        // box, so "  " becomes "", which also flips the button back to cancel through the watcher.
        final String keyword = etSearch.getText().toString().trim();
        if(keyword.equals("")) {
            etSearch.setText(keyword);
            return;
        }
        // The keyword goes into shared static state in SearchLogic rather than being handed to the
        // fragments directly.
        SearchLogic.KEYWORD = keyword;
        SoftInputUtils.closedSoftInput(this);
        SearchLogic.hideView(flSearchSuggest);
        // Entry from the forum section jumps to tab 2 (forum); otherwise tab 0 (general).
        if (isBbsIn) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(0);
        }
        // The result work is posted 150 ms later. The first search only reveals the hidden result
        // container. Later searches reset the filter layer's data and notify the adapter, which
        // through POSITION_NONE refreshes every page. The keyword is saved to history in both
        // cases.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (firstTimeToSearch) {
                    SearchLogic.showView(llResult);
                    firstTimeToSearch = false;
                } else {
                    if (layerFragment != null) {
                        layerFragment.initFilterDatas();
                    }
                    pagerAdapter.notifyDataSetChanged();
                }
                SearchLogic.saveHistory(SearchActivity.this, keyword);
            }
        }, 150);
    }

    //显示历史
    public void getHistory() {
        // With no saved history, the whole suggestion container is hidden instead of showing an
        // empty list.
        List<SearchSuggest> list = SearchLogic.getHistory(SearchActivity.this);
        if (!list.isEmpty()) {
            searchHistoryAdapter.setData(list, true);
            searchHistoryAdapter.notifyDataSetChanged();
            SearchLogic.showView(llHistoryLayout);
        } else {
            SearchLogic.hideView(flSearchSuggest);
        }
    }

    //获取搜索建议
    public void getSearchSuggest(final String tips) {
        // Null or empty input sends no request.
        if (tips == null || tips.equals(""))
            return;
        // Consumes the flag set by onKeywordClicked, so selecting a suggestion does not fetch
        // suggestions for the text it just filled in.
        if (isSearching) {
            isSearching = false;
            return;
        }
        SearchLogic.showView(llTipsLayout);
        // Recorded before the request so any earlier requests still in flight become stale.
        this.preKeyword = tips;
        try {
            String url = UrlBuilder.url(Urls.SEARCH_KEYWORD_SUGGEST).param("keyword", tips).build();
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }

                @Override
                public void onResponse(Object data, HttpManager.PCResponse response) {
                    // Drops stale answers. Typing "a" then "ab" sends two requests; if the answer
                    // for "a" arrives after preKeyword became "ab", it is ignored.
                    if (!tips.equals(preKeyword)) {
                        return;
                    }
                    List<SearchSuggest> tipsList = new ArrayList<SearchSuggest>();
                    // The body is parsed as a top-level JSON array of objects. The opt getters
                    // give an empty string or false for missing fields, and a parse error leaves
                    // the current tips unchanged.
                    String str = response.getResponse();
                    try {
                        JSONArray array = new JSONArray(str);
                        SearchSuggest st;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            st = new SearchSuggest();
                            st.setKeyword(obj.optString("keyword"));
                            st.setSerialGroup(obj.optBoolean("isSerialGroup"));
                            st.setPrice(obj.optString("price"));
                            st.setSid(obj.optString("sid"));
                            tipsList.add(st);
                        }
                        searchTipsAdapter.setData(tipsList, false);
                        searchTipsAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Failures are ignored, so the previous tips stay on screen.
                @Override
                public void onFailure(int code, Exception exception) {

                }
            }, HttpManager.RequestType.NETWORK_FIRST, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_search:
                    TextView view = (TextView) v;
                    // One button serves as both cancel and search; the watcher sets its label, and
                    // the label decides whether the screen closes or a search starts.
                    if (view.getText().toString().equals("取消")) {
                        SearchActivity.this.finish();
                    } else {
                        startSearch();
                    }
                    break;

                case R.id.tv_history_clear:
                    // Clears the stored history and hides only the history block, leaving the
                    // input untouched.
                    SearchLogic.clearHistory(SearchActivity.this);
                    SearchLogic.hideView(llHistoryLayout);
                    break;

                case R.id.btn_text_clear:
                    // Emptying the box fires the watcher, which shows history, labels the button
                    // cancel and hides this clear button; requestFocus keeps typing in the box.
                    etSearch.setText("");
                    etSearch.requestFocus();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onKeywordClicked(SearchSuggest searchSuggest) {
        // The flag makes the setText on the next line skip its suggestion fetch; then the chosen
        // keyword is searched right away.
        isSearching = true;
        etSearch.setText(searchSuggest.getKeyword());
        startSearch();
    }

    @Override
    public void moreArticleClicked() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void moreForumClicked() {
        viewPager.setCurrentItem(2);
    }

    @Override
    public void moreVideoClicked() {
        viewPager.setCurrentItem(3);
    }

    @Override
    public void onSerialKeywordClicked(SearchSuggest searchSuggest) {
        Bundle b = new Bundle();
        b.putString("id", searchSuggest.getSid());
        b.putString("carSerialTitle", searchSuggest.getKeyword());
        b.putString("carSeriaPrice", searchSuggest.getPrice());
        IntentUtils.startActivity(this, CarSerialActivity.class, b);
    }

    @Override
    public void onKeywordAddClicked(SearchSuggest searchSuggest) {
        etSearch.setText(searchSuggest.getKeyword());
    }

    /**
     * Reacts only after each change; the before and on-change hooks are left empty.
     */
    private class MTextWacthListener implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit reopens the suggestion container, which startSearch and an empty history
            // hide.
            SearchLogic.showView(flSearchSuggest);

            // Keeps the cursor at the end, including after text is set from code.
            etSearch.setSelection(s.length());
            String keyword = s.toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                SearchLogic.showView(llHistoryLayout);
                SearchLogic.hideView(llTipsLayout);
                tvSearch.setText("取消");
                getHistory();
                // The clear button is hidden or shown only on the switch between empty and
                // non-empty, as tracked by isNull.
                if (!isNull) {
                    SearchLogic.hideView(btnTextClear);
                    isNull = true;
                }
            } else if (keyword.length() != 0) {
                tvSearch.setText("搜索");
                SearchLogic.hideView(llHistoryLayout);
                getSearchSuggest(keyword);
                if (isNull) {
                    SearchLogic.showView(btnTextClear);
                    isNull = false;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes tab time tracking.
        FragmentEventUtil.onResume(this, mofangCountServiceBean);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the tab that was showing when the screen paused, and closes the keyboard so it
        // does not stay up over other screens.
        FragmentEventUtil.onPause(this, mofangCountServiceBean, viewPager.getCurrentItem());
        SoftInputUtils.closedSoftInput(this);
    }

    @Override
    public void onCallLayerOpen() {
        // Called by the article and forum fragments to open the shared filter layer.
        if (slidingLayerManager != null) {
            slidingLayerManager.openLayer();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter layer first; only a second press leaves the screen.
        if (slidingLayerManager.isLayerOpened()) {
            slidingLayerManager.closeLayer();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Gives the result fragments access to the shared filter layer.
     */
    public SearchLayerFragment getLayerFragment() {
        return layerFragment;
    }

    /**
     * Creates each tab's fragment once. The general tab gets the "more" callbacks, the article and
     * forum tabs are registered on layerFragment as its article and topic filter listeners and get
     * the layer-open callback, and the video tab gets neither. Positions outside 0 to 3 leave the
     * slot null.
     */
    public void initViewPagerItems(int pos) {
        if (fragments[pos] == null) {
            if (pos == 0) {
                SearchGeneralFragment f1 = new SearchGeneralFragment();
                fragments[pos] = f1;
                f1.setOnMoreInfoClickedLitener(this);
            } else if (pos == 1) {
                SearchArticleFragment f = new SearchArticleFragment();
                fragments[pos] = f;
                // The instanceof check guards the cast, so the fragment is registered only when it
                // implements the filter listener.
                if (f instanceof SearchLayerFragment.OnFilterItemSelectedListener) {
                    layerFragment.setOnArticleFilterItemSelectedListener((SearchLayerFragment.OnFilterItemSelectedListener) f);
                }
                f.setOnCallLayerOpenLitener(this);
            } else if (pos == 2) {
                SearchForumFragment f = new SearchForumFragment();
                fragments[pos] = f;
                if (f instanceof SearchLayerFragment.OnFilterItemSelectedListener) {
                    layerFragment.setOnTopicFilterItemSelectedListener((SearchLayerFragment.OnFilterItemSelectedListener) f);
                }
                f.setOnCallLayerOpenLitener(this);
            } else if (pos == 3) {
                fragments[pos] = new SearchVideoFragment();
            }
        }
    }

}
