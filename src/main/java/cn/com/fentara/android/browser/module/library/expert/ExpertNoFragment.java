/*
 * Shows a paged, pull-to-refresh list of experts, either the full list (tab 0) or, for a logged-in
 * user, the experts they follow (tab 1), and lets the user follow or unfollow each one. onCreate
 * picks the tab from the "type" argument. onCreateView wires the views and, when the user is
 * logged in or the tab is 0, requests the first page. loadData builds the paged URL, and the
 * shared httploadingListener either replaces or appends to allList, which the inner adapter
 * renders. The follow and unfollow buttons store their row in currentPos, send a POST, and on
 * success flip that row's isConcerned flag.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.ExpertNoList;
import cn.com.fentara.android.browser.model.ExpertNoLists;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NumberUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpertNoFragment extends BaseFragment {
    private PullToRefreshListView lv_expertno;
    private ExpertNoListAdapter adapter;
    private CustomException exceptionView;
    private ExpertNoLists expertModel;
    private RelativeLayout re_logintip, re_concerned_tip;
    private TextView tv_login;
    /**
     * Single backing list, shared by the adapter, the item-click handler and the follow/unfollow
     * callbacks. Page responses refill or extend it, and concern callbacks rewrite it.
     */
    private ArrayList<ExpertNoList> allList = new ArrayList<ExpertNoList>();
    /**
     * Scratch copy used only inside a successful follow or unfollow callback to rebuild allList
     * with one row changed.
     */
    private ArrayList<ExpertNoList> tempList = null;
    /**
     * 0 selects the full list and 1 the followed list. The value is sent as the request "type" and
     * decides the login requirement and empty-list tip.
     */
    private int DEFAULT_RADIA_CHILD = 0;
    /**
     * Stays -1 until a follow or unfollow button is pressed. Each request copies it into a final
     * local when it is sent.
     */
    private int currentPos = -1;//当前操作关注或者取消关注位置

    public void setDEFAULT_RADIA_CHILD(int dEFAULT_RADIA_CHILD) {
        DEFAULT_RADIA_CHILD = dEFAULT_RADIA_CHILD;
    }

    /**
     * Set only when onCreateView actually started a load, meaning the user was logged in or the
     * tab is 0.
     */
    boolean isOnCreateView = false;//是否加载过viewpager

    //类型
    private String types = "全部";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        types = getArguments().getString("type");
        if (types != null) {
            if (types.equals("全部") || types.equals("0")) {
                DEFAULT_RADIA_CHILD = 0;
            } else {
                DEFAULT_RADIA_CHILD = 1;
            }
        }
    }

    /**
     * Stores the int as decimal text, so 1 becomes "1", which onCreate maps to tab 1.
     */
    public static ExpertNoFragment newInstance(int type) {
        ExpertNoFragment fragment = new ExpertNoFragment();
        Bundle args = new Bundle();
        args.putString("type", type + "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.expertno_fragment_layout, container, false);
        initView(rootView);
        // A logged-out user on tab 1 gets no adapter reset and no request here, so the list stays
        // empty until refreshListViewByConcerned or loadDataInActivity runs.
        if (AccountUtils.isLogin(getActivity()) || DEFAULT_RADIA_CHILD == 0) {
            setAdapter();
            loadData(false, DEFAULT_RADIA_CHILD);
            isOnCreateView = true;
        }
        return rootView;
    }

    /**
     * Tab 1 needs a session, so a logged-out user sees the login tip in place of the list. Every
     * other case shows the list.
     */
    private void checkLoginState() {
        if (!AccountUtils.isLogin(getActivity()) && DEFAULT_RADIA_CHILD == 1) {
            lv_expertno.setVisibility(View.GONE);
            re_logintip.setVisibility(View.VISIBLE);
        } else {
            lv_expertno.setVisibility(View.VISIBLE);
            re_logintip.setVisibility(View.GONE);
        }
    }

    /**
     * Only type 1 is handled, and any other value does nothing. The visibility check always runs,
     * but a request is made only when logged in. It uses the passed type rather than
     * DEFAULT_RADIA_CHILD.
     */
    public void refreshListViewByConcerned(int type) {
        switch (type) {
            case 1:
                checkLoginState();
                if (AccountUtils.isLogin(getActivity())) {
                    loadData(false, type);
                }
                break;
        }
    }

    private void initView(View rootView) {
        lv_expertno = (PullToRefreshListView) rootView.findViewById(R.id.lv_expertno);
        exceptionView = (CustomException) rootView.findViewById(R.id.exceptionView);
        re_logintip = (RelativeLayout) rootView.findViewById(R.id.re_logintip);
        re_concerned_tip = (RelativeLayout) rootView.findViewById(R.id.re_concerned_tip);
        tv_login = (TextView) rootView.findViewById(R.id.tv_login);
        exceptionView.setExpertMode();
        // Only "全部" or "0" selects tab 0; any other non-null value selects tab 1.
        // newInstance stores the int as text (0 becomes "0"). A null
        // type keeps the current value, so setDEFAULT_RADIA_CHILD only takes effect here when the
        // argument is missing. getArguments() must be non-null.
        lv_expertno.getmFooterView().setBackgroundColor(getActivity().getResources().getColor(R.color.expert_main_bg));
        // A reload on the error view is delegated to the listener given to
        // setListener(onClickReLoadListener), so that must be set before the user can tap reload.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                listener.onParentLoadDara();
            }
        });
        setListViewDayNight();

        // Opens the login screen with the host activity's class and a "support" flag. The cast
        // requires the host to be an ExpertAllListActivity.
        tv_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Class<?> activityClass = ((ExpertAllListActivity) getActivity()).getClass();
                Bundle bundle = new Bundle();
                bundle.putBoolean("support", true);
                IntentUtils.startLogingActivity(getActivity(), activityClass, bundle);
            }
        });

        lv_expertno.setPullLoadEnable(true);
        lv_expertno.setPullRefreshEnable(true);
        lv_expertno.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        // The list position is reduced by one before indexing allList, so the first data row is
        // expected at list position 1.
        lv_expertno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("expertId", allList.get(position - 1).getId());
                IntentUtils.startActivity(getActivity(), ExpertSubjectActivity.class, bundle);
            }
        });

        setAdapter();

    }

    /**
     * Both gestures reload the current tab. Refresh restarts at page 1, and load-more asks for the
     * next page.
     */
    private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {

            checkWifiChange();
            loadData(false, DEFAULT_RADIA_CHILD);

        }

        @Override
        public void onLoadMore() {
            checkWifiChange();
            loadData(true, DEFAULT_RADIA_CHILD);
        }
    };

    /**
     * Only shows a toast. The caller still sends the request, and the request's own failure path
     * then resets the list indicators.
     */
    private void checkWifiChange() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络异常，请检查网络", 1000);
        }
    }

    private void setListViewDayNight() {
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.expert_main_listdiver));
        lv_expertno.setBackgroundColor(getResources().getColor(R.color.expert_main_bg));
        lv_expertno.setDivider(colorDrawable);
        // A 0 dp divider height leaves rows with no visible separator, even though a divider color
        // is set.
        lv_expertno.setDividerHeight(DisplayUtils.convertDIP2PX(getActivity(), 0.0F));
    }

    /**
     * pageNo is the page last requested. lastPageNo is its value before the current request, so a
     * failure can roll it back. pageCounter is the total page count from the last parsed response.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int pageCounter;
    private int lastPageNo;
    /**
     * Set by loadData and read by the shared response callback to decide between replacing and
     * appending. It therefore reflects the most recent call, not the request a response belongs
     * to.
     */
    private boolean isLoadMore;
    private String url = "";
    private onClickReLoadListener listener;

    public void setListener(onClickReLoadListener listener) {
        this.listener = listener;
    }

    /**
     * The Cookie header is added only when logged in, and otherwise a null header map is sent.
     * Example: with pageCount 3 and pageNo 2, load-more moves to page 3. A further load-more finds
     * 3 <= 3, calls hasNoMore and sends nothing. Before any response pageCounter is 0, so
     * load-more always stops there.
     */
    private void loadData(boolean isLoadMore, int type) {
        Map<String, String> map = null;
        if (AccountUtils.isLogin(getActivity())) {
            String cookieData = AccountUtils.getLoginAccount(getActivity()).getSessionId();
            map = new HashMap<String, String>();
            map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + cookieData);
        }
        this.isLoadMore = isLoadMore;
        lastPageNo = pageNo;
        if (isLoadMore) {
            if (expertModel != null)
                pageCounter = expertModel.getPageCount();
            if (pageCounter <= pageNo) {
                lv_expertno.hasNoMore();// 判断是否是最后一页
                return;
            } else {
                pageNo++;
            }
        } else {
            pageNo = 1;
        }
        // Built as the EXPERT_NO_LIST address with pageNo, pageSize (20) and the tab type as query
        // parameters.
        url = UrlBuilder.url(Urls.EXPERT_NO_LIST).param("pageNo", pageNo).param("pageSize", pageSize).param("type", type).build();
        requestData(url, isLoadMore, map);
    }

    /**
     * Public entry for the host activity. It behaves exactly like a pull gesture for the given tab
     * and page mode.
     */
    public void loadDataInActivity(boolean isLoadMore, int type) {
        loadData(isLoadMore, type);
    }

    /**
     * Sends a NETWORK_FIRST GET through the shared callback. The same URL string goes both as the
     * address and as a later argument. The isLoadMore parameter is not read here, because the
     * callback uses the field.
     */
    private void requestData(String requestUrl0, boolean isLoadMore, Map<String, String> map) {
        HttpManager.getInstance().asyncRequest(requestUrl0, httploadingListener, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET,
                requestUrl0, map, null);
    }

    private RequestCallBackHandler httploadingListener = new RequestCallBackHandler() {
        @Override
        public void onFailure(int httpStatusCode, Exception exception) {
            // Restores the page number saved before the request, so a failed load-more asks for
            // the same page next time. For example, pageNo 3 drops back to 2.
            pageNo = lastPageNo;
            exceptionView.loaded();
            stopLoad(false);
            ToastUtils.exceptionToastWithView(exceptionView, exception);
        }

        @Override
        public void onResponse(Object parsedObj, HttpManager.PCResponse adapterResponse) {
            // The indicators are stopped before parsing. An empty body therefore ends the spinner
            // but leaves allList and the adapter untouched.
            stopLoad(true);

            if (!TextUtils.isEmpty(adapterResponse.getResponse())) {

                try {
                    JSONObject obj = new JSONObject(adapterResponse.getResponse());
                    exceptionView.loaded();

                    // expertModel is replaced even on load-more, so its page count steers the next
                    // load-more check.
                    expertModel = Json4Object.fromJson(obj, ExpertNoLists.class);
                    // Refresh empties the list first. If the model or its author list is null, the
                    // list stays empty and display() is not called, so the empty tip keeps its
                    // previous state.
                    if (!isLoadMore) {
                        allList.clear();
                        if (expertModel != null && expertModel.getAuthorList() != null) {
                            allList.addAll(expertModel.getAuthorList());
                            display();
                        }
                    } else if (expertModel != null && expertModel.getAuthorList() != null) {
                        for (ExpertNoList node : expertModel.getAuthorList()) {
                            allList.add(node);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stopLoad(false);
                }
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse adapterResponse) {
            return null;
        }

    };

    /**
     * Applies only to tab 1. An empty followed list swaps the list for the "no followed experts"
     * tip, and any rows bring the list back.
     */
    private void display() {
        if (DEFAULT_RADIA_CHILD == 1) {
            if (allList.size() == 0) {
                re_concerned_tip.setVisibility(View.VISIBLE);
                lv_expertno.setVisibility(View.GONE);
            } else {
                re_concerned_tip.setVisibility(View.GONE);
                lv_expertno.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the host to reload the whole page when the error view's reload is tapped.
     */
    public interface onClickReLoadListener {
        public void onParentLoadDara();
    }

    /**
     * 停止刷新或向上滑动
     *
     * @param isSuccess
     */
    private void stopLoad(boolean isSuccess) {
        // Both indicators are stopped whichever gesture started the request, so one call covers
        // refresh and load-more.
        lv_expertno.stopRefresh(isSuccess);
        lv_expertno.stopLoadMore();
    }

    /**
     * Creates a fresh adapter over the same allList. Calling it again resets the list view's
     * adapter without touching the data.
     */
    private void setAdapter() {
        adapter = new ExpertNoListAdapter(getActivity(), DEFAULT_RADIA_CHILD);
        lv_expertno.setAdapter(adapter);
    }

    class ExpertNoListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private int type;

        /**
         * Holds the tab type passed at creation, while the rows are always read from the outer
         * allList.
         */
        public ExpertNoListAdapter(Context context, int type) {
            this.type = type;
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return allList.size();
        }

        @Override
        public Object getItem(int position) {
            return allList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.expertno__list_layout_item, null);
                holder.re_concerned = (RelativeLayout) convertView.findViewById(R.id.re_concerned);
                holder.re_add_concern_root = (RelativeLayout) convertView.findViewById(R.id.re_add_concern_root);
                holder.image = (CircularImage) convertView.findViewById(R.id.expertno_image);
                holder.tv_concerned = (TextView) convertView.findViewById(R.id.tv_concerned);
                holder.tv_add_concern = (TextView) convertView.findViewById(R.id.tv_add_concern);
                holder.tv_name = (TextView) convertView.findViewById(com.aliyun.demo.R.id.tv_name);
                holder.tv_title = (TextView) convertView.findViewById(com.aliyun.demo.R.id.tv_title);
                holder.tv_fancount = (TextView) convertView.findViewById(R.id.tv_fancount);
                holder.tv_workcount = (TextView) convertView.findViewById(R.id.tv_workcount);
                holder.re_add_concern = (RelativeLayout) convertView.findViewById(R.id.re_add_concern);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ExpertNoList tempNo = allList.get(position);
            // The icon is loaded only when present. A row with no icon keeps whatever image the
            // recycled view last showed.
            if (tempNo != null && !TextUtils.isEmpty(tempNo.getIcon())) {
                ImageLoader.load(tempNo.getIcon(), holder.image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            }
            holder.tv_name.setText(tempNo.getName());
            holder.tv_title.setText(tempNo.getDesc());
            holder.tv_fancount.setText("粉丝：" + tempNo.getFanCount());
            holder.tv_workcount.setText("作品：" + tempNo.getWorkCount());
            // At 10000 or more, the label changes from "粉丝：" to "粉丝数: " and the count is shown in
            // units of 万. For example, 25000 becomes 2.5, which is formatted by DecimalFormatTwo.
            // At 9999 the raw count and the original label remain.
            if (tempNo.getFanCount() >= 10000) {
                holder.tv_fancount.setText("粉丝数: " + NumberUtils.DecimalFormatTwo((double) tempNo.getFanCount() / 10000) + "万");
            }
            if (tempNo.getWorkCount() >= 10000) {
                holder.tv_workcount.setText("作品数: " + NumberUtils.DecimalFormatTwo((double) tempNo.getWorkCount() / 10000) + "万");
            }
            // The order of checks is network, then login, then the bind condition. The bind case
            // opens PostValidateActivity with request code 112 instead of following. A logged-out
            // user is sent to login with the host class and the "support" flag.
            holder.re_add_concern_root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    //关注
                    Mofang.onExtEvent(getActivity(), Config.EXPERT_FOLLOW_CLICK, "event", null, 0, null, null, null);
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (AccountUtils.isLogin(getActivity())) {
                            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(getActivity())) {
                                Intent intent = new Intent(getActivity(), PostValidateActivity.class);
                                startActivityForResult(intent, 112);
                            } else {
                                // The row is remembered before the request because the callback
                                // only gets the server result. Each request keeps its own row.
                                currentPos = position;
                                addConcerned(tempNo.getId());
                            }
                        } else {
                            Class<?> activityClass = ((ExpertAllListActivity) getActivity()).getClass();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("support", true);
                            IntentUtils.startLogingActivity(getActivity(), activityClass, bundle);
                        }

                    } else {
                        ToastUtils.show(getActivity(), "网络异常", 1000);
                    }
                }
            });

            // Mirrors the follow button but calls cancelConcerned and reports no click event.
            holder.re_concerned.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    //取消关注
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (AccountUtils.isLogin(getActivity())) {
                            if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(getActivity())) {
                                Intent intent = new Intent(getActivity(), PostValidateActivity.class);
                                startActivityForResult(intent, 112);
                            } else {
                                currentPos = position;
                                cancelConcerned(tempNo.getId());
                            }
                        } else {
                            Class<?> activityClass = ((ExpertAllListActivity) getActivity()).getClass();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("support", true);
                            IntentUtils.startLogingActivity(getActivity(), activityClass, bundle);
                        }

                    } else {
                        ToastUtils.show(getActivity(), "网络异常", 1000);
                    }
                }
            });

            // Exactly one of the two buttons is visible, chosen by the item's isConcerned flag.
            // Because recycled views are reused, both branches must set visibility.
            if (tempNo.isConcerned()) {
                holder.re_add_concern_root.setVisibility(View.GONE);
                holder.re_concerned.setVisibility(View.VISIBLE);
            } else {
                holder.re_add_concern_root.setVisibility(View.VISIBLE);
                holder.re_concerned.setVisibility(View.GONE);
            }
            // Tapping the avatar opens the same ExpertSubjectActivity as a row click, using the
            // item's id and no position offset.
            holder.image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    //进入详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("expertId", tempNo.getId());
                    IntentUtils.startActivity((Activity) context, ExpertSubjectActivity.class, bundle);
                }
            });

            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         */
        class ViewHolder {
            private RelativeLayout re_concerned, re_add_concern_root, re_add_concern;
            private CircularImage image;
            private TextView tv_concerned, tv_add_concern, tv_name, tv_title, tv_fancount, tv_workcount;
        }
    }

    /**
     * Expects a logged-in account, since the session id is read without a check; the click handler
     * ensures this. It sends a FORCE_NETWORK POST with the author id and session cookie.
     */
    private void addConcerned(int id) {
        final int pos = currentPos;
        Mofang.onExtEvent(getActivity(), Config.EXPERT_ADD_CONCERN_ALL, "event", null, 0, null, null, null);
        String url = UrlBuilder.url(Urls.EXPERT_ADD_CONCERNED).param("authorId", id).build();
        String cookieData = AccountUtils.getLoginAccount(getActivity()).getSessionId();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + cookieData);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int httpStatusCode, Exception exception) {
                ToastUtils.show(getActivity(), "关注失败", 1000);
            }

            @Override
            public void onResponse(Object parsedObj, HttpManager.PCResponse adapterResponse) {
                if (!TextUtils.isEmpty(adapterResponse.getResponse())) {
                    try {
                        JSONObject obj = new JSONObject(adapterResponse.getResponse());
                        // org.json's optInt returns 0 when "code" is missing or not numeric, so
                        // such a body takes the success branch. The server message is shown as a
                        // toast in every case.
                        int code = obj.optInt("code");
                        String message = obj.optString("message");
                        ToastUtils.show(getActivity(), message, 1000);
                        if (code == 0) {
                            // The list is copied, the saved row is marked followed, and allList is
                            // refilled from the copy. The adapter is then refreshed so only that
                            // row's button changes.
                            tempList = new ArrayList<ExpertNoList>();
                            tempList.addAll(allList);
                            tempList.get(pos).setConcerned(true);
                            allList.clear();
                            allList.addAll(tempList);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse adapterResponse) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, map, null);
    }

    /**
     * Same request shape as addConcerned, but it uses the cancel endpoint and sends no click
     * event. It also needs a logged-in account.
     */
    private void cancelConcerned(int id) {
        final int pos = currentPos;
        String url = UrlBuilder.url(Urls.EXPERT_CANCEL_CONCERNED).param("authorId", id).build();
        String cookieData = AccountUtils.getLoginAccount(getActivity()).getSessionId();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + cookieData);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int httpStatusCode, Exception exception) {
                ToastUtils.show(getActivity(), "取消关注失败", 1000);
            }

            @Override
            public void onResponse(Object parsedObj, HttpManager.PCResponse adapterResponse) {
                if (!TextUtils.isEmpty(adapterResponse.getResponse())) {
                    try {
                        JSONObject obj = new JSONObject(adapterResponse.getResponse());
                        int code = obj.optInt("code");
                        String message = obj.optString("message");
                        ToastUtils.show(getActivity(), message, 1000);
                        if (code == 0) {
                            tempList = new ArrayList<ExpertNoList>();
                            tempList.addAll(allList);
                            // Same as in addConcerned: the row saved when the request was sent
                            // is used, and a stale index is caught by the catch below.
                            tempList.get(pos).setConcerned(false);
                            allList.clear();
                            allList.addAll(tempList);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse adapterResponse) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, map, null);
    }

    private void setListener() {
    }

    /**
     * Replaces the whole list with the single node without refreshing the adapter. Call
     * notifyAllList afterwards to redraw.
     */
    private void addAllNo(ExpertNoList tempNode) {
        if (allList != null) {
            allList.clear();
            allList.add(tempNode);
        }
    }

    /**
     * Guarded because the adapter exists only after onCreateView has run.
     */
    private void notifyAllList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the exact text "全部" reports EXPERT_ALL. Any other non-null type reports
        // EXPERT_CONCERNED, and a null type reports nothing.
        if (types != null) {
            if (types.equals("全部")) {
                Mofang.onExtEvent(getActivity(), Config.EXPERT_ALL, "page", null, 0, null, null, null);
            } else {
                Mofang.onExtEvent(getActivity(), Config.EXPERT_CONCERNED, "page", null, 0, null, null, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
