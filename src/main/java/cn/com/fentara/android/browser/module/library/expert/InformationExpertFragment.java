/*
 * Shows an expert channel inside a parent HomeFragment: a header with an auto-switching focus
 * gallery, a row of four featured experts and a dropdown filter bar (recommend, all, my follows),
 * followed by a paged article list. onCreate restores the chosen filter from preferences.
 * onCreateView inflates the layout once, and initView builds the list and header views. loadData
 * builds a page URL from type and pageNo, and requestData sends it. httpLoadingListener parses an
 * ExpertModel into the shared lists and pushes them to the gallery adapter, the featured layout
 * and the article adapter. The views must exist before any load, because the callbacks touch them
 * directly.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.information.InformationMainFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.ExpertImageLayout;
import cn.com.fentara.android.common.ui.FocuseCircleView;
import cn.com.fentara.android.common.ui.HeaderGallery;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the list's refresh and load-more listener. onRefresh reloads page 1 and onLoadMore asks
 * for the next page. Both paths go through loadData.
 */
public class InformationExpertFragment extends BaseFragment implements HomeRelativeLayout.OnRefreshListener, HomeRecyclerView.OnLoadMoreListener {

    private HomeRecyclerView listViewExpert;
    private InformationExpertAdapters articleAdapter;
    private CustomException exceptionView;
    private View view, clickView;
    private RelativeLayout re_child_tj;
    private RelativeLayout re_child_all;
    private RelativeLayout re_child_my;
    private TextView tv_child_tj;
    private ImageView iv_child_tj;
    private TextView tv_child_all;
    private ImageView iv_child_all;
    private TextView tv_child_my;
    private ImageView iv_child_my;

    private RelativeLayout reControlBase;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private HomeFragment parentFragment;
    private ViewTreeObserver vto;
    private TextView tv_tj;
    private RelativeLayout headerView;

    private View view_line3;
    private View view_line4;
    private TextView tv_no;
    private RelativeLayout re_all_expert;
    private LinearLayout ll_best;
    private ExpertImageLayout ll_expert_test;
    private ImageView tv_arrow_tj_down;

    /**
     * Fixed dot count. It is used as the modulo for both the highlighted dot and the focus text
     * index, whatever the number of focus items.
     */
    private FocuseCircleView switchPoint;    // 轮播圆点
    private int POINT_NUM = 5;    //轮播的张数
    //焦点图
    private HeaderGallery headerGallery;
    private TextView tv_focus_name, tv_focus_auth;

    private View view_line5;
    private boolean isCommentSwitch = false;
    private View layoutHeader = null;
    private LinearLayout ll_control;

    /**
     * Replaced on each first-page response. It feeds the focus gallery adapter and is indexed by
     * click and selection handlers.
     */
    private ArrayList<ExpertModel.TopFocus> listTopFocus = new ArrayList<>();
    /**
     * Full expert list from the latest first-page response. compileDisplayNoList copies a
     * four-item slice of it into listDisplayExpertData.
     */
    private ArrayList<ExpertModel.ExpertData> listExpertData = new ArrayList<>();
    /**
     * The four experts currently shown in the featured row. Click positions from ll_expert_test
     * index into this list.
     */
    private ArrayList<ExpertModel.ExpertData> listDisplayExpertData = new ArrayList<>();
    /**
     * Accumulates articles across pages and is handed to articleAdapter. A first-page response
     * clears it, and load-more appends to it.
     */
    private ArrayList<ExpertModel.ExpertArticle> listExpertArticle = new ArrayList<>();
    private ExpertModel expertModel;
    private ExpertFocusAdapter focusPhotoAdapter;

    private String url = "";

    private View noDataView;
    /**
     * Filter values. The value of type is sent as the "type" query parameter for the non-follow
     * lists and persisted under preference "expert"/"type".
     */
    private static int TYPE_ALL = 0;      //全部
    private static int TYPE_RECOMMEND = 1; //推荐
    private static int TYPE_MY = 2;        //我的关注
    private int type = TYPE_RECOMMEND;

    private int clickedPos = -1;

    /**
     * Touch coordinates used by the list's touch listener to classify a move as horizontal or
     * vertical.
     */
    private int startX = 0, startY = 0, endX = 0, endY = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Restores the last filter the user picked (setSwitchType writes it), falling back to
        // recommend.
        type = PreferencesUtils.getPreference(getActivity(), "expert", "type", TYPE_RECOMMEND);
        // The cast assumes the parent is a HomeFragment. stopLoad and the layout listener call
        // into it unconditionally.
        parentFragment = (HomeFragment) getParentFragment();
        // Registers under key "19" only when the fragment is recreated from saved state.
        if(bundle != null) {
            parentFragment.putChildFragment("19", this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both exist only after the first successful response has created the adapter, so before
        // that this step is skipped.
        if (headerGallery != null && focusPhotoAdapter != null) {
            headerGallery.onResume();
            focusPhotoAdapter.notifyDataSetChanged();
        }
        // The follow list is reloaded from page 1 on every resume, because requestData reads the
        // login state at request time.
        if(type == TYPE_MY) {
            loadData(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field. A later onCreateView reuses it instead of
        // inflating again and reloading.
        if (view == null) {
            // With attachToRoot true, inflate returns the new FrameLayout, so view is that wrapper
            // rather than the layout's own root.
            view = inflater.inflate(R.layout.information_channel_expert, new FrameLayout(getActivity()), true);
            initView(view);
            loadData(false);
        } else {
            // A reused view may still sit in an old container. Detaching it before returning
            // avoids adding a view that already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
            exceptionView.setWhiteMode();
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_Shallow));
        }

        // Re-applies the tab highlight and title for the restored type. Each select method also
        // hides the dropdown and writes type back to preferences.
        if (type == TYPE_RECOMMEND) {
            selectComment();
        } else if (type == TYPE_ALL) {
            selectAll();
        } else {
            selectMy();
        }

        vto = view.getViewTreeObserver();
        // Keeps the dropdown ll_control placed just below view_line4 in the header whenever the
        // layout changes.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener field is replaced on each onCreateView, so an older listener
                // instance sees it is stale and does no positioning.
                if (this != listener) {
                    parentFragment.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                ViewGroup myScrollView = (ViewGroup) parentFragment.getRootView().findViewById(R.id.myscrollview);
                // Example: content 3000 px tall in a 1800 px scroll view gives a range of 1200. At
                // scrollY 1200 or more, the margin is taken from view_line4's window position
                // minus margin86 and the status bar height. Otherwise view_line4's top in its
                // parent is used.
                int scrollRange = myScrollView.getChildAt(0).getHeight() - myScrollView.getHeight();
                if(parentFragment.getRootView().getScrollY() == 0) {
                    int scrollY = parentFragment.getRootView().findViewById(R.id.myscrollview).getScrollY();
                    if (scrollY >= scrollRange) {
                        int[] layout = new int[2];
                        view_line4.getLocationInWindow(layout);
                        RelativeLayout.LayoutParams controlParam = (RelativeLayout.LayoutParams) ll_control.getLayoutParams();
                        controlParam.topMargin = layout[1] - getResources().getDimensionPixelOffset(R.dimen.margin86) - Env.statusBarHeight;
                        ll_control.setLayoutParams(controlParam);
                    } else {
                        RelativeLayout.LayoutParams controlParam = (RelativeLayout.LayoutParams) ll_control.getLayoutParams();
                        controlParam.topMargin = view_line4.getTop();
                        ll_control.setLayoutParams(controlParam);
                    }
                }
            }
        };
        vto.addOnGlobalLayoutListener(listener);
        return view;
    }

    /**
     * 初始化试图
     */
    private void initView(View view) {
        listViewExpert = (HomeRecyclerView) view.findViewById(R.id.information_channel_list_expert);
        // The default LinearLayoutManager gives WRAP_CONTENT in both directions. This override
        // makes rows without their own params fill the list width.
        listViewExpert.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        listViewExpert.addItemDecoration(new DividerItemDecoration());
        listViewExpert.setOnLoadMoreListener(this);

        // Returns false so the list still scrolls. Only a mostly-vertical move of more than 21 px
        // closes the dropdown. Example: down at (100,500) and move to (110,470) gives disX -10 and
        // disY 30, so the dropdown closes.
        listViewExpert.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_POINTER_2_DOWN:
                        singleTap = false;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        singleTap = true;
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endX = (int) event.getX();
                        endY = (int) event.getY();
                        int disX = startX - endX;
                        int disY = startY - endY;
                        if ((Math.abs(disX) > Math.abs(disY) && disX > 21)
                                || (Math.abs(disX) > Math.abs(disY) && disX < -21)) {
                        } else if (Math.abs(disX) < Math.abs(disY) && disY > 21) {
                            closeRecommend();
                        } else if (Math.abs(disX) < Math.abs(disY) && disY < -21) {
                            closeRecommend();
                        } else if (Math.abs(disX) < 20 && Math.abs(disY) < 20) {
                        }
                        break;
                }
                return false;
            }
        });
        // The adapter must exist before addHeadView, which registers the header with it so that
        // the gallery, featured row and filter bar scroll with the list.
        articleAdapter = new InformationExpertAdapters();
        listViewExpert.setAdapter(articleAdapter);

        view_line5 = view.findViewById(R.id.view_line5);

        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        // Retry from the error view reloads page 1 with the current filter.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(false);
            }

        });

        ll_control = (LinearLayout) view.findViewById(R.id.ll_control);

        new ColorDrawable(getActivity().getResources().getColor(R.color.expert_main_listdiver));
        ll_control.setBackgroundColor(getActivity().getResources().getColor(R.color.expert_control_bg));

        re_child_tj = (RelativeLayout) view.findViewById(R.id.re_child_tj);
        tv_child_tj = (TextView) view.findViewById(R.id.tv_child_tj);
        iv_child_tj = (ImageView) view.findViewById(R.id.iv_child_tj);
        re_child_all = (RelativeLayout) view.findViewById(R.id.re_child_all);
        tv_child_all = (TextView) view.findViewById(R.id.tv_child_all);
        iv_child_all = (ImageView) view.findViewById(R.id.iv_child_all);
        re_child_my = (RelativeLayout) view.findViewById(R.id.re_child_my);
        tv_child_my = (TextView) view.findViewById(R.id.tv_child_my);
        iv_child_my = (ImageView) view.findViewById(R.id.iv_child_my);

        // Must run last. initHeaderView colours view_line5 and tv_child_all, and wires the
        // tv_child and re_child views looked up above, so they must already be assigned.
        addHeadView();
    }

    @Override
    public void onRefresh() {
        // The network check only shows a toast. The request is sent either way.
        checkWifiChange();
        // Jumps to the top before page 1 replaces the article list.
        listViewExpert.scrollToPosition(0);
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        checkWifiChange();
        loadData(true);
    }

    private void addHeadView() {
        headerView = new RelativeLayout(getActivity());
        // Wraps the inflated header in a RelativeLayout so the adapter receives a single header
        // view.
        headerView.addView(getHeaderView(),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        articleAdapter.addHeaderView(headerView);

    }

    private View getHeaderView() {
        LayoutInflater mInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so its layout params come from the addView call in
        // addHeadView.
        layoutHeader = mInflater.inflate(R.layout.layout_expert_header, null);
        initHeaderView();
        // Starts the gallery far from position 0. 1073741820 is a multiple of 5, so the first
        // selection maps to dot 0 and focus text index 0.
        headerGallery.setSelection(1073741820);
        // While the gallery is touched, the InformationMainFragment pager is told not to
        // intercept, so horizontal swipes move the gallery instead of the pager. Returning false
        // keeps the gallery's own handling.
        headerGallery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof InformationMainFragment) {
                    ((InformationMainFragment) fragment).viewPager.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        return layoutHeader;
    }
    /**
     * Looks up the header's views and colours them, then wires the filter bar through
     * switchRecommendAll. It also styles view_line5 and tv_child_all from the main layout.
     */
    private void initHeaderView() {
        tv_focus_name = (TextView) layoutHeader
                .findViewById(R.id.tv_focus_name);
        tv_focus_auth = (TextView) layoutHeader
                .findViewById(R.id.tv_focus_auth);

        ll_best = (LinearLayout) layoutHeader
                .findViewById(R.id.ll_best);
        view_line3 = layoutHeader.findViewById(R.id.view_line3);
        view_line4 = layoutHeader.findViewById(R.id.view_line4);
        tv_arrow_tj_down = (ImageView) layoutHeader.findViewById(R.id.tv_arrow_tj_down);
        ll_expert_test = (ExpertImageLayout) layoutHeader
                .findViewById(R.id.ll_expert_test);
        headerGallery = (HeaderGallery) layoutHeader
                .findViewById(R.id.information_channel_expert_gallery);
        switchPoint = (FocuseCircleView) layoutHeader
                .findViewById(R.id.focusphoto_switch_point_expert);
        headerGallery.setOnItemClickListener(headerGalleryClickListener);
        headerGallery.setOnItemSelectedListener(itemSelectedListener);

        re_all_expert = (RelativeLayout) layoutHeader.findViewById(R.id.re_allexpert);
        tv_no = (TextView) layoutHeader.findViewById(R.id.tv_no);
        tv_tj = (TextView) layoutHeader.findViewById(R.id.tv_tj);

        tv_no.setTextColor(getActivity().getResources().getColor(R.color.expert_no_tv_color));
        tv_tj.setTextColor(getActivity().getResources().getColor(R.color.expert_no_tv_color));
        view_line3.setBackgroundColor(getActivity().getResources().getColor(R.color.lv_divider_color));

        view_line5.setBackgroundColor(getActivity().getResources().getColor(R.color.expert_control_viewline));
        tv_child_all.setTextColor(getResources().getColor(R.color.c_333333));

        // Closes the dropdown first so it is not left open on return, then opens the full expert
        // list.
        re_all_expert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRecommend();
                Intent intent = new Intent(getActivity(), ExpertAllListActivity.class);
                IntentUtils.startActivity(getActivity(), intent);
            }
        });


        // Tapping this bar toggles the filter dropdown, as set up in switchRecommendAll.
        reControlBase = (RelativeLayout) layoutHeader.findViewById(R.id.re_tj);

        switchRecommendAll();

        layoutHeader.findViewById(R.id.expert_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ExpertAllListActivity.class);
                IntentUtils.startActivity(getActivity(), intent);
            }
        });
        noDataView = layoutHeader.findViewById(R.id.ll_no_data);
    }

    private void initBestExpertParam() {
        // Rank count 4 matches the exactly four items compileDisplayNoList puts in
        // listDisplayExpertData.
        ll_expert_test.setRankCount(4);
        ll_expert_test.setLoad(true);
        ll_expert_test.setItems(listDisplayExpertData);
        ll_expert_test.setItemLayout(R.layout.fine_expert_item_layout);
    }

    /**
     * Used when ll_expert_test.isLoad() is false. It attaches the click listener and builds the
     * item views. Later responses use refreshBestExpertNoList instead.
     */
    private void initBestExpertList() {
        initBestExpertParam();
        ll_expert_test.setListener(itemBestExpertListener);
        ll_expert_test.initItemView();
    }

    /**
     * Rebinds the current four items to the existing item views without re-attaching the listener.
     */
    private void refreshBestExpertNoList() {
        initBestExpertParam();
        ll_expert_test.refreshItemView();
    }

    /**
     * Opens ExpertSubjectActivity with the tapped expert's id. The position indexes
     * listDisplayExpertData.
     */
    private ExpertImageLayout.onItemClickListener itemBestExpertListener = new ExpertImageLayout.onItemClickListener() {

        @Override
        public void onItemClickListener(int position) {
            closeRecommend();
            Bundle bundle = new Bundle();
            bundle.putInt("expertId", listDisplayExpertData.get(position).getExpertId());
            IntentUtils.startActivity(getActivity(), ExpertSubjectActivity.class, bundle);
        }
    };


    private void switchRecommendAll() {
        // Toggles the dropdown. isLlControlVisible is kept in step with ll_control's visibility,
        // and the arrow icon flips to match.
        reControlBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLlControlVisible()) {
                    setLlControlVisible(false);
                    ll_control.setVisibility(View.GONE);
                    tv_arrow_tj_down.setBackgroundResource(R.drawable.arrow_down_day);
                } else {
                    ll_control.setVisibility(View.VISIBLE);
                    tv_arrow_tj_down.setBackgroundResource(R.drawable.arrow_up_day);
                    setLlControlVisible(true);
                }
            }
        });

        // Each filter tap logs two analytics events and sets isCommentSwitch, so the coming
        // response leaves the featured row unchanged. It then switches type and reloads page 1.
        re_child_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(getActivity(), Config.EXPERT_SWTICH_COMMENT, "event", null, 0, null, null, null);//切换推荐
                Mofang.onExtEvent(getActivity(), Config.EXPERT_CHANNEL_RECOMMEND, "event", null, 0, null, null, null);
                isCommentSwitch = true;
                selectComment();
                checkWifiChange();
                loadData(false);
            }
        });
        re_child_all.setOnClickListener(new View.OnClickListener() {//切换全部
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(getActivity(), Config.EXPERT_SWTICH_ALL, "event", null, 0, null, null, null);
                Mofang.onExtEvent(getActivity(), Config.EXPERT_CHANNEL_ALL, "event", null, 0, null, null, null);
                isCommentSwitch = true;
                selectAll();
                checkWifiChange();
                loadData(false);
            }
        });
        re_child_my.setOnClickListener(new View.OnClickListener() { //切换我的
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(getActivity(), Config.EXPERT_SWTICH_ALL, "event", null, 0, null, null, null);
                Mofang.onExtEvent(getActivity(), Config.EXPERT_CHANNEL_MY, "event", null, 0, null, null, null);
                isCommentSwitch = true;
                selectMy();
                checkWifiChange();
                loadData(false);
            }
        });
    }

    /**
     * Highlights the recommend tab and greys the others. It also hides the dropdown, sets the bar
     * title and persists the type.
     */
    private void selectComment() {
        setLlControlVisible(false);
        ll_control.setVisibility(View.GONE);
        tv_child_tj.setTextColor(getResources().getColor(R.color.c_007ADF));
        iv_child_tj.setVisibility(View.VISIBLE);
        tv_child_all.setTextColor(getResources().getColor(R.color.c_333333));
        iv_child_all.setVisibility(View.GONE);
        tv_child_my.setTextColor(getResources().getColor(R.color.c_333333));
        iv_child_my.setVisibility(View.GONE);
        tv_arrow_tj_down.setBackgroundResource(R.drawable.discount_arrow_down);
        tv_tj.setText("推荐");
        setSwitchType(TYPE_RECOMMEND);
    }

    private void selectAll() {
        setLlControlVisible(false);
        ll_control.setVisibility(View.GONE);
        tv_child_all.setTextColor(getResources().getColor(R.color.c_007ADF));
        iv_child_all.setVisibility(View.VISIBLE);
        tv_child_tj.setTextColor(getResources().getColor(R.color.c_333333));
        iv_child_tj.setVisibility(View.GONE);
        tv_child_my.setTextColor(getResources().getColor(R.color.c_333333));
        iv_child_my.setVisibility(View.GONE);
        tv_arrow_tj_down.setBackgroundResource(R.drawable.discount_arrow_down);
        tv_tj.setText("全部");
        setSwitchType(TYPE_ALL);
    }

    private void selectMy() {
        setLlControlVisible(false);
        ll_control.setVisibility(View.GONE);
        tv_child_my.setTextColor(getResources().getColor(R.color.c_007ADF));
        iv_child_my.setVisibility(View.VISIBLE);
        tv_child_tj.setTextColor(getResources().getColor(R.color.c_333333));
        iv_child_tj.setVisibility(View.GONE);
        tv_child_all.setTextColor(getResources().getColor(R.color.c_333333));
        iv_child_all.setVisibility(View.GONE);
        tv_arrow_tj_down.setBackgroundResource(R.drawable.discount_arrow_down);
        tv_tj.setText("我的关注");
        setSwitchType(TYPE_MY);
    }

    /**
     * Acts only when the dropdown is open. Called on vertical swipes, on taps that leave for
     * another screen, and in onPause.
     */
    private void closeRecommend(){
        if (isLlControlVisible()) {
            ll_control.setVisibility(View.GONE);
            tv_arrow_tj_down.setBackgroundResource(R.drawable.discount_arrow_down);
            setLlControlVisible(false);
        }
    }

    /**
     * Mirrors ll_control's visibility so toggles can check state without reading the view.
     */
    private boolean isLlControlVisible = false;
    private boolean isLlControlVisible() {
        return isLlControlVisible;
    }
    private void setLlControlVisible(boolean b) {
        isLlControlVisible = b;
    }
    /**
     * Saving to preferences lets onCreate restore the same filter next time.
     */
    private void setSwitchType(int type){
        this.type = type;
        PreferencesUtils.setPreferences(getActivity(), "expert", "type", type);
    }

    private void setFocusText(int position) {
        // Guards the index. Example: with 3 focus items and index 4, the size 3 is below 5, so it
        // returns and the previous text stays.
        if (listTopFocus == null || listTopFocus.size() < position + 1)
            return;
        tv_focus_name.setText(listTopFocus.get(position).getTitle());
        tv_focus_auth.setText("作者：" + listTopFocus.get(position).getName());
    }

    // 焦点图//
    private AdapterView.OnItemClickListener headerGalleryClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            closeRecommend();
            try {
                if (listTopFocus != null) {
                    // Wraps the gallery's large position onto the list. Example: position
                    // 1073741822 with 5 items gives index 2. An empty list makes the modulo throw
                    // ArithmeticException, which the catch below absorbs.
                    int realindex = position % listTopFocus.size();
                    Mofang.onExtEvent(getActivity(), Config.EXPERT_LIST_IMGAGE, "event", null, 0, null, null, null);
                    ExpertModel.TopFocus topFocus = listTopFocus.get(realindex);
                    Bundle bundle = new Bundle();
                    // Type 19 opens the article screen and type 22 the video screen, each with the
                    // id as a string. Any other type is routed by its URL.
                    switch (topFocus.getType()) {
                        case 19: // 文章
                            bundle.putString("id", "" + listTopFocus.get(realindex).getId());
                            IntentUtils.startActivity(getActivity(), ArticleActivity.class, bundle);
                            break;
                        case 22: // 视频
                            bundle.putString("id", "" + listTopFocus.get(realindex).getId());
                            IntentUtils.startActivity(getActivity(), ExpertVideoActivity.class, bundle);
                            break;
                        default:
                            AppUriJumpUtils.dispatchByUrl(getActivity(),null,topFocus.getUrl());
                            break;
                    }
                }
            } catch (Exception e) {
                // Any failure while opening the target is only logged, so a bad focus item never
                // crashes the tap.
                e.printStackTrace();
            }
        }
    };
    /**
     * 初始化圆点
     *
     */
    private void initSwitchPoint(FocuseCircleView switchPoint) {
        // Sets up POINT_NUM dots and highlights the one matching the gallery's current selection
        // modulo POINT_NUM.
        if (switchPoint != null) {
            if (POINT_NUM > 0) {
                switchPoint.setCount(POINT_NUM, R.drawable.focusphoto_point_default);
                switchPoint.setCount(POINT_NUM);
                int index = headerGallery.getSelectedItemPosition();
                switchPoint.setCurrentFocuse(index
                        % POINT_NUM, R.drawable.focusphoto_point_default, R.drawable.focusphoto_point_current);
            }
        }
    }
    /*
     * 滑动列表
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // Both the dot and the caption use position modulo POINT_NUM. With fewer than five
            // focus items, setFocusText's guard leaves the caption unchanged for the higher
            // indexes.
            int index = POINT_NUM > 0 ? position % POINT_NUM : 0;
            if (POINT_NUM > 0) {
                switchPoint
                        .setCurrentFocuse(
                                index,
                                R.drawable.focusphoto_point_default,
                                R.drawable.focusphoto_point_current);
                setFocusText(position % POINT_NUM);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dropdown so it is not still open when the fragment comes back.
        closeRecommend();
    }

    /**
     * 联网检测，拉取数据加载信息
     */
    private void checkWifiChange() {
        // Warns only. Callers continue with the request regardless.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络异常，请检查网络", 1000);
        }
    }

    private boolean isLoadMore;
    /**
     * pageNo is the last requested page and pageCounter is the page count from the latest
     * response. pageSize is fixed at 20 per request.
     */
    private int pageNo = 1, pageSize = 20, pageCounter;
    /**
     * 加载信息列表数据
     *
     * @param isLoadMore ：加载历史数据
     */
    private void loadData(boolean isLoadMore) {
        // Stored in a field so the response handler knows whether to replace the lists or append
        // to them.
        this.isLoadMore = isLoadMore;
        // A first-page load pauses the gallery. The response handler restarts it with
        // startAutoSwitc.
        if (!isLoadMore && headerGallery != null) {
            headerGallery.onPouse();
        }
        if (isLoadMore) { // 加载下一页
            if (expertModel != null) {
                // Before any response pageCounter stays 0, so a load-more then stops at once,
                // since 0 <= 1.
                pageCounter = expertModel.getPageCount();
            }
            // Example: with a page count of 3 and pageNo 3, the adapter shows no more pages. With
            // pageNo 2, it requests page 3.
            if (pageCounter <= pageNo) {
                articleAdapter.stopLoadMore();
                articleAdapter.hasNoMore();
                return;
            }
            pageNo++;
        } else { // 加载第一页
            pageNo = 1;
        }
        // The follow list uses its own endpoint and sends no type or inreview parameter.
        if(type == TYPE_MY) {
            url = UrlBuilder.url(Urls.EXPERT_MY_CONCERN_LIST)
                    .param("pageNo", pageNo)
                    .param("pageSize", pageSize)
                    .param("v", "5.10.0")
                    .build();
        } else {
            url = UrlBuilder.url(Urls.EXPERT_MAIN_LIST)
                    .param("pageNo", pageNo)
                    .param("pageSize", pageSize)
                    .param("type", type)
                    .param("inreview", "0")
                    .param("v", "5.10.0")
                    .build();
        }
        requestData(url);
    }

    private void requestData (String url) {
        // Follow requests from a logged-in user carry the session cookie, added only when a
        // session id exists. A logged-out user falls through to a plain request, and the response
        // then shows the no-data view.
        if(type == TYPE_MY && AccountUtils.isLogin(getActivity())) { // 我的关注 需要登录
            Account account = AccountUtils.getLoginAccount(getActivity());
            Map<String, String> headers = new HashMap<>();
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
            HttpManager
                    .getInstance()
                    .asyncRequest(
                            url,
                            httpLoadingListener,
                            HttpManager.RequestType.NETWORK_FIRST,
                            HttpManager.RequestMode.GET, url, headers, null);
        } else {
            HttpManager.getInstance().asyncRequest(url, httpLoadingListener,HttpManager.RequestType.NETWORK_FIRST, url);
        }
    }

    private RequestCallBackHandler httpLoadingListener = new RequestCallBackHandler() {
        @Override
        public void onFailure(int statusCode, Exception error) {
            // Ends the refresh and load-more spinners and clears the filter-switch flag.
            stopLoad(false);
            exceptionView.loaded();
            isCommentSwitch = false;
            // Rolls back the page that load-more had already incremented. Example: pageNo moved
            // from 2 to 3 and the request failed, so it goes back to 2 and the next load-more asks
            // for 3 again.
            if (isLoadMore && pageNo > 1) {
                pageNo--;
            }
            // The error view is shown only when nothing has loaded yet. Otherwise the existing
            // content stays on screen.
            if (expertModel == null) {
                ToastUtils.exceptionToastWithView(exceptionView, error);
            }
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse data) {
            stopLoad(true);
            // An empty body changes no data. Only the spinners stop and the flag is reset.
            if (!TextUtils.isEmpty(data.getResponse())) {
                try {
                    final JSONObject mJsonObject = new JSONObject(data.getResponse());
                    exceptionView.loaded();
                    // Replaced on every response, including load-more, so the next page check uses
                    // the latest page count.
                    expertModel = Json4Object.fromJson(mJsonObject, ExpertModel.class);
                    // A first page replaces all three lists. Load-more appends articles only and
                    // leaves the focus items and experts as they were.
                    if (!isLoadMore) {
                        if (expertModel != null) {
                            listTopFocus.clear();
                            listExpertData.clear();
                            listExpertArticle.clear();
                            if (expertModel.getListTopFocus() != null) {
                                listTopFocus.addAll(expertModel.getListTopFocus());
                            }
                            if (expertModel.getListExpertData() != null) {
                                listExpertData.addAll(expertModel.getListExpertData());
                            }
                            if (expertModel.getListExpertArticle() != null) {
                                listExpertArticle.addAll(expertModel.getListExpertArticle() );
                            }
                            // A filter switch keeps the featured row unchanged. Other first-page
                            // loads recompute it, which alternates halves when there are at least
                            // eight experts.
                            if (!isCommentSwitch) {
                                compileDisplayNoList();
                            }
                        }
                    } else {
                        if (expertModel != null && expertModel.getListExpertArticle() != null) {
                            for (ExpertModel.ExpertArticle expertArticle : expertModel.getListExpertArticle() ) {
                                listExpertArticle.add(expertArticle);
                            }
                        }
                    }
                    // The gallery adapter is created on the first successful response and reused
                    // after that.
                    if (focusPhotoAdapter == null) {
                        focusPhotoAdapter = new ExpertFocusAdapter(getContext());
                        headerGallery.setAdapter(focusPhotoAdapter);
                    }
                    focusPhotoAdapter.setFoucusData(listTopFocus);
                    if (headerGallery != null) {
                        initSwitchPoint(switchPoint);
                        focusPhotoAdapter.notifyDataSetChanged();
                        headerGallery.startAutoSwitc();
                    }
                    // The featured row appears only when compileDisplayNoList produced its four
                    // items. Otherwise it is hidden.
                    if (listDisplayExpertData != null && listDisplayExpertData.size() >= 4) {
                        ll_best.setVisibility(View.VISIBLE);
                        if (!ll_expert_test.isLoad()) {
                            initBestExpertList();
                        } else {
                            refreshBestExpertNoList();
                        }
                    } else {
                        ll_best.setVisibility(View.GONE);
                    }
                    articleAdapter.setListExpertArticle(listExpertArticle);
                    articleAdapter.notifyDataSetChanged();
                    // The follow tab shows the no-data view when the list is empty or the user is
                    // logged out. The other tabs always hide it.
                    if (type == TYPE_MY && (listExpertArticle.size() == 0 || !AccountUtils.isLogin(getActivity()))) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure is treated like a request failure. The error view appears
                    // only if nothing has loaded before.
                    stopLoad(false);
                    exceptionView.loaded();
                    if (expertModel == null) {
                        ToastUtils.exceptionToastWithView(exceptionView, e);
                    }
                    isCommentSwitch = false;
                }
            }
            // Reset on every response, whether parsing succeeded or not.
            isCommentSwitch = false;
        }
        @Override
        public Object doInBackground(HttpManager.PCResponse data) {
            return null;
        }
    };

    /**
     * Selects which half of the first eight experts is shown next. It flips between 0 and 1 on
     * each recompute.
     */
    private int refreshState = 0;
    /**
     * Fewer than 4 experts leaves the display list empty, so the row is hidden. With 4 to 7
     * experts, items 0-3 are shown. With 8 or more, the display alternates: 10 experts give 0-3,
     * then 4-7, then 0-3 again.
     */
    private void compileDisplayNoList() {
        if (listExpertData == null) {
            return;
        }
        listDisplayExpertData.clear();
        if (listExpertData.size() < 4) {
            return;
        }
        if (listExpertData.size() >= 8) {
            if (refreshState == 0) {
                for (int i = 0; i < 4; i++) {
                    listDisplayExpertData.add(listExpertData.get(i));
                }
                refreshState = 1;
            } else {
                for (int i = 4; i < 8; i++) {
                    listDisplayExpertData.add(listExpertData.get(i));
                }
                refreshState = 0;
            }
        } else {
            for (int i = 0; i < 4; i++) {
                listDisplayExpertData.add(listExpertData.get(i));
            }
            refreshState = 0;
        }
    }

    private boolean singleTap = true;
    /**
     * Stops both the parent's pull-to-refresh and the adapter's load-more indicator, on success
     * and on failure alike.
     */
    private void stopLoad(boolean isSuccess) {
        parentFragment.stopRefresh();
        articleAdapter.stopLoadMore();
    }
}
