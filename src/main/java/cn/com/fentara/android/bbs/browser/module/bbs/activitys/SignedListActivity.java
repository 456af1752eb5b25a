/*
 * Shows a paged list of the members who signed in today for the forum named by the "forumId"
 * intent extra. onCreate binds the views, wires the back button and the load-more listener, then
 * calls loadList(false) for page one. Each scroll to the bottom calls loadList(true), which builds
 * a GET URL from forumId, pageNo and pageSize and sends it through HttpManager. The single
 * callback loadListener reads the isLoadMore flag set by the latest loadList call to decide
 * whether to replace or append rows in signedList, which SignedAdapter draws with medal icons on
 * the first three rows. The fields pageNo, totalSize and url carry the paging state from one
 * request to the next.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.SignListModel;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 今日签到列表
 *
 */
public class SignedListActivity extends Activity {

    public static final String TAG = "SignedListActivity";
    private FrameLayout app_top_banner_left_layout;
    private TextView app_top_banner_left_text;
    private TextView app_top_banner_right_text;
    private TextView app_top_banner_centre_text;
    private TextView tvview_line_top;
    private LinearLayout ll_signed_nonetip;
    private RelativeLayout re_not_netword;
    private PullToRefreshListView listView;
    /**
     * Backing list shared with SignedAdapter, which reads it by position; a first-page response
     * clears and refills it, a load-more response appends to it, and it is never reassigned, so it
     * is never null.
     */
    private List<SignListModel.Signed> signedList = new ArrayList<SignListModel.Signed>();
    private SignedAdapter adapter;
    private Context mContext;
    private LayoutInflater inflater;
    private String forumId;
    /**
     * Total reported by the latest successful first-page response; loadList(true) stops paging
     * once signedList holds this many rows. It starts at 0, so a load-more before any first page
     * has arrived stops at once, because a size of 0 is already >= 0.
     */
    private int totalSize;
    /**
     * Set by every loadList call, even one that returns early; the callback reads whichever value
     * was set last to choose between the replace and append paths.
     */
    private boolean isLoadMore;
    /**
     * Holds the full request URL of the latest load. onResume reports it to analytics; it is
     * already filled there, because onCreate calls loadList synchronously before the first
     * onResume.
     */
    private String url;
    // 示例数据
    private String json = "{\n" +
            "    \"signInUsers\": [\n" +
            "        {\n" +
            "            \"isIdentification\": 0,\n" +
            "            \"nickName\": \"昵称\",\n" +
            "            \"photo\": \"http://1221212.jpg\",\n" +
            "            \"signInTime\": 1328989283,\n" +
            "            \"userId\": 100001\n" +
            "        },\n" +
            "        {\n" +
            "            \"isIdentification\": 1,\n" +
            "            \"nickName\": \"昵称\",\n" +
            "            \"photo\": \"http://1221212.jpg\",\n" +
            "            \"signInTime\": 1328989283,\n" +
            "            \"userId\": 100002\n" +
            "        },\n" +
            "        {\n" +
            "            \"isIdentification\": 0,\n" +
            "            \"nickName\": \"昵称\",\n" +
            "            \"photo\": \"http://1221212.jpg\",\n" +
            "            \"signInTime\": 1328989283,\n" +
            "            \"userId\": 100002\n" +
            "        },\n" +
            "        {\n" +
            "            \"isIdentification\": 1,\n" +
            "            \"nickName\": \"昵称\",\n" +
            "            \"photo\": \"http://1221212.jpg\",\n" +
            "            \"signInTime\": 1328989283,\n" +
            "            \"userId\": 100002\n" +
            "        },\n" +
            "        {\n" +
            "            \"isIdentification\": 1,\n" +
            "            \"nickName\": \"昵称\",\n" +
            "            \"photo\": \"http://1221212.jpg\",\n" +
            "            \"signInTime\": 1328989283,\n" +
            "            \"userId\": 100002\n" +
            "        },\n" +
            "        {\n" +
            "            \"isIdentification\": 0,\n" +
            "            \"nickName\": \"昵称\",\n" +
            "            \"photo\": \"http://1221212.jpg\",\n" +
            "            \"signInTime\": 1328989283,\n" +
            "            \"userId\": 100002\n" +
            "        },\n" +
            "        {\n" +
            "            \"isIdentification\": 1,\n" +
            "            \"nickName\": \"昵称\",\n" +
            "            \"photo\": \"http://1221212.jpg\",\n" +
            "            \"signInTime\": 1328989283,\n" +
            "            \"userId\": 100002\n" +
            "        }\n" +
            "    ],\n" +
            "    \"status\": 10811,\n" +
            "    \"total\": 7\n" +
            "}";
    /**
     * Page numbers start at 1. pageSize is sent to the server and is also the threshold onResponse
     * uses to decide whether a second page can exist.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView must find the views before setListener attaches listeners to
        // them, and loadList comes last because it needs forumId, listView and the views the
        // callback touches.
        setContentView(R.layout.lib_signed_list_layout);
        inflater = LayoutInflater.from(this);
        // Passed unchanged as the forumId query parameter; nothing here checks whether the extra
        // is present.
        forumId = getIntent().getStringExtra("forumId");
        mContext = this;
        initView();
        setListener();
        loadList(false);
    }

    private void initView() {
        app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        app_top_banner_right_text = (TextView) findViewById(R.id.app_top_banner_right_text);
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        tvview_line_top = (TextView) findViewById(R.id.tvview_line_top);
        app_top_banner_centre_text.setText("今日签到");
        app_top_banner_left_text.setText("");
        app_top_banner_right_text.setVisibility(View.GONE);
        ll_signed_nonetip = (LinearLayout) findViewById(R.id.ll_signed_nonetip);
        re_not_netword = (RelativeLayout) findViewById(R.id.re_not_netword);
        listView = (PullToRefreshListView) findViewById(R.id.lv_signed);
        // Only load-more is enabled, which is why onRefresh below has an empty body.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setDivider(null);
    }

    private void setListener() {
        app_top_banner_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadList(true);
            }
        });
    }

    /**
     * Resets url to the base address before every load, because loadList overwrites url with the
     * built URL. Without the reset, each page's parameters would be built on top of the previous
     * page's query.
     */
    private void initUrl() {
        url=Urls.CLUB_SIGN_LIST;
    }

    private void loadList(boolean isLoadMore) {
        initUrl();
        this.isLoadMore = isLoadMore;
        // A first-page load always restarts at page 1. A load-more first checks whether every row
        // is already present.
        if (!isLoadMore) {
            pageNo = 1;
        } else {
            // Example: with totalSize 45 and 40 rows loaded after pages 1 and 2, 40 < 45, so
            // pageNo becomes 3. With 45 rows loaded, the spinner stops and no request is sent.
            if (signedList != null && signedList.size() >= totalSize) {
                listView.stopLoadMore();
                return;
            } else {
                // pageNo is advanced before the request goes out, and onFailure steps it back.
                pageNo++;
            }
        }
        // Example result: the base URL with forumId, pageNo=3 and pageSize=20 as query parameters.
        url = UrlBuilder.url(url)
                .param("forumId", forumId)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .build();
        requestData(null, null, url);
    }

    /**
     * 发起请求
     *
     * @param header 请求头
     * @param params 请求参数
     * @param url    url
     */
    private void requestData(Map<String, String> header, final Map<String, String> params, final String url) {
        // The URL is passed both as the first argument and as the request URL. Header and params
        // are null for this GET, and every result goes to loadListener.
        HttpManager.getInstance().asyncRequest(url, loadListener, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url, header, params);
    }

    /**
     * 处理列表请求的返回结果
     */
    private RequestCallBackHandler loadListener = new RequestCallBackHandler() {
        // Returns null, so onResponse gets no pre-parsed data and parses the raw response text
        // itself.
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {
            try {
                // Every response first hides the empty tip and the no-network panel, so a
                // successful retry clears an earlier failure state.
                ll_signed_nonetip.setVisibility(View.GONE);
                if (re_not_netword.getVisibility() == View.VISIBLE) {
                    re_not_netword.setVisibility(View.GONE);
                }
                // For an empty body, the tips are hidden, the load-more spinner is stopped and the
                // current rows stay as they were.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    SignListModel signListModel = JsonUtils.fromJson(response.getResponse(),
                            SignListModel.class);
                    // The header shows the server total before the null check that follows.
                    tvview_line_top.setText("今日已签到车友：" + signListModel.getTotalSize() + "人");
                    if (signListModel != null) {
                        if (!isLoadMore) {
                            if (adapter == null) {
                                adapter = new SignedAdapter();
                                listView.setAdapter(adapter);
                            }
                            // totalSize is refreshed only on first-page responses; later load-more
                            // checks compare against this value.
                            totalSize = signListModel.getTotalSize();
                            signedList.clear();
                            // An empty first page shows the empty tip, keeps the header count
                            // visible, stops both spinners, hides the footer and returns early,
                            // after notifying the adapter of the cleared list.
                            if (signListModel.getSignInUsers() == null || signListModel.getSignInUsers().size() <= 0) {
                                ll_signed_nonetip.setVisibility(View.VISIBLE);
                                tvview_line_top.setVisibility(View.VISIBLE);
                                listView.setPullRefreshEnable(false);
                                stopLoadMoreOrRefresh(true);
                                listView.hideFooterView();
                                adapter.notifyDataSetChanged();
                                return;
                            } else {
                                signedList.addAll(signListModel.getSignInUsers());
                            }

                            // The empty-list tests cannot be true here, because that case already
                            // returned, so the effective test is total <= pageSize. Example: a
                            // total of 15 marks the list as complete; a total of 45 keeps
                            // load-more enabled.
                            if (signListModel.getSignInUsers() == null || signListModel.getSignInUsers().size() <= 0 || signListModel.getTotalSize() <= pageSize) {
                                listView.stopRefresh(true);
                                listView.stopLoadMore();
                                listView.setPullLoadEnable(false);
                                listView.hasNoMore();
                            } else {
                                listView.setPullLoadEnable(true);
                                listView.stopRefresh(true);
                            }
                        } else {
                            // Appends the new page. Example with a total of 45: after pages of 20,
                            // 20 and 5, the size reaches 45 >= 45 and load-more is switched off.
                            List<SignListModel.Signed> list = signListModel.getSignInUsers();
                            if (list != null && list.size() != 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    signedList.add(list.get(i));
                                }

                                if (signedList.size() >= signListModel.getTotalSize()) {
                                    listView.stopLoadMore();
                                    listView.setPullLoadEnable(false);
                                    listView.hasNoMore();
                                }
                            } else {
                                listView.stopLoadMore();
                                listView.setPullLoadEnable(false);
                                listView.hasNoMore();
                            }
                            // Called on every load-more path so the footer spinner always ends,
                            // even when more pages remain.
                            listView.stopLoadMore();
                        }
                    }
                    // adapter is non-null here: a load-more only sends a request once totalSize >
                    // 0, which requires an earlier first-page success, and that success creates
                    // the adapter.
                    adapter.notifyDataSetChanged();
                    tvview_line_top.setVisibility(View.VISIBLE);
                } else if (isLoadMore) {
                    listView.stopLoadMore();
                }
            } catch (Exception e) {
                // Any exception while parsing or updating the views ends both spinners. The empty
                // state and adapter setup run only when no rows are shown, so rows already on
                // screen survive a failed load-more.
                stopLoad(false);
                if (signedList == null || (signedList != null && signedList.size() == 0)) {
                    ll_signed_nonetip.setVisibility(View.VISIBLE);
                    listView.setPullRefreshEnable(false);
                    stopLoadMoreOrRefresh(true);
                    listView.hideFooterView();
                    if (adapter == null) {
                        adapter = new SignedAdapter();
                        listView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }


        @Override
        public void onFailure(int error_code, Exception e) {
            stopLoad(false);
            // Skips the view updates below when no context is set.
            if (mContext == null) {
                return;
            }
            // The header count is hidden on every failure, whether or not the network is up.
            tvview_line_top.setVisibility(View.GONE);
            // Without a network, the retry panel appears and a tap on it reloads from page 1; with
            // a network, the panel stays hidden and only the spinners are reset.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                re_not_netword.setVisibility(View.VISIBLE);
                ll_signed_nonetip.setVisibility(View.GONE);
                re_not_netword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadList(false);
                    }
                });
                ToastUtils.showShort(mContext, "网络出错啦~请点击屏幕重试");
            } else {
                re_not_netword.setVisibility(View.GONE);
            }

            // A failed load-more steps pageNo back so the next scroll asks for the same page
            // again; a failed first page only ends the refresh state.
            if (isLoadMore) {
                pageNo--;
                listView.stopLoadMore();
            } else {
                listView.stopRefresh(true);
            }
        }

    };

    /**
     * 停止下拉和上拉
     */
    private void stopLoad(boolean isSuccess) {
        // Ends both the pull-down and the load-more animations, whichever one is active.
        listView.stopRefresh(isSuccess);
        listView.stopLoadMore();
    }

    /**
     * 停止下拉刷新和上拉加载
     */
    private void stopLoadMoreOrRefresh(boolean isSuccess) {
        // Same two calls as stopLoad, used on the empty-list paths.
        listView.stopRefresh(isSuccess);
        listView.stopLoadMore();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page view under a fixed page name, then an extended event carrying the
        // current request URL.
        Mofang.onResume(this, "论坛-今日签到");
        Mofang.onExtEvent(this, LibConfig.LIB_SIGNED_LIST, "page", url, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders signedList rows; each row's id is its position, and the rank shown comes from that
     * position.
     */
    class SignedAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return signedList.size();
        }

        @Override
        public Object getItem(int position) {
            return signedList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        View.OnClickListener yesListener;
        View.OnClickListener rebutListener;

        public void setYesListener(View.OnClickListener listener) {
            yesListener = listener;
        }

        public void setRebutListener(View.OnClickListener listener) {
            rebutListener = listener;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Captured as final so each row's click listener opens the user bound to that row.
            final SignListModel.Signed signed = signedList.get(position);
            // Inflates and caches the child views once per row view; recycled views reuse the
            // cached holder from their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lib_signed_list_item, null);
                holder = new ViewHolder();
                holder.iv_sign_tip = (ImageView) convertView.findViewById(R.id.iv_sign_tip);
                holder.iv_circle_photo = (CircularImage) convertView.findViewById(R.id.iv_circle_photo);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_no = (TextView) convertView.findViewById(R.id.tv_no);
                holder.iv_vip = (TextView) convertView.findViewById(R.id.iv_vip);
                holder.tv_signInCount = (TextView) convertView.findViewById(R.id.tv_signInCount);
                holder.re_sign_root = (RelativeLayout) convertView.findViewById(R.id.re_sign_root);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The first three positions get gold, silver and copper icons in that order; the other
            // rows never set this background because the icon is hidden for them.
            if (position == 0) {
                holder.iv_sign_tip.setBackgroundResource(R.drawable.icon_gold);
            } else if (position == 1) {
                holder.iv_sign_tip.setBackgroundResource(R.drawable.icon_silver);
            } else if (position == 2) {
                holder.iv_sign_tip.setBackgroundResource(R.drawable.icon_copper);
            }
            // Visibility is set in both branches because a recycled view may come from a medal row
            // or a numbered row. Example: position 3 shows "4"; position 10000 gives 10001, which
            // is shown as "9999".
            if (position == 0 || position == 1 || position == 2) {
                holder.iv_sign_tip.setVisibility(View.VISIBLE);
                holder.tv_no.setVisibility(View.GONE);
            } else {
                holder.iv_sign_tip.setVisibility(View.GONE);
                holder.tv_no.setVisibility(View.VISIBLE);
                int no = position + 1;
                if (no > 9999) {
                    holder.tv_no.setText("9999");
                } else {
                    holder.tv_no.setText(no + "");
                }
            }

            // The badge shows only when isIdentification equals 1, and is hidden otherwise so
            // recycled rows do not keep it.
            if (signed.getIsIdentification() == 1) {
                holder.iv_vip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip.setVisibility(View.GONE);
            }
            holder.tv_name.setText(signed.getNickName());
            holder.tv_signInCount.setText("本版总签到" + signed.getSignInCount() + "次");
            // The listener is replaced on every bind so a recycled row opens the right user. A
            // logged-in user whose id matches the row's userId, compared as text, gets a toast
            // instead of a profile; anyone else, or a logged-out user, opens "otherCenter" with
            // the row's userId.
            holder.re_sign_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AccountUtils.isLogin(getApplicationContext())) {
                        String userId = AccountUtils.getLoginAccount(getApplicationContext()).getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            if (userId.equals("" + signed.getUserId())) {
                                ToastUtils.showShort(getApplicationContext(), "您点击的是自己哦");
                                return;
                            }
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("userId", "" + signed.getUserId());
                    IntentUtils.startActivity(SignedListActivity.this, "otherCenter", bundle);
                }
            });
            // Loads the avatar into the circular view with app_thumb_default_80_60 as its default
            // image; both result callbacks do nothing.
            ImageLoader.load(signed.getPhoto(), holder.iv_circle_photo, R.drawable.app_thumb_default_80_60, -1, new ImageLoadingListener() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccess() {

                }
            });
            // Formats the row's signInTime stamp through TimeUtils for display.
            holder.tv_time.setText(TimeUtils.getTimeFromStampWithHourMinuteS(signed.getSignInTime()));
            return convertView;
        }

        /**
         * Caches the child views found in getView so rebinding a recycled row needs no further
         * findViewById calls.
         */
        class ViewHolder {
            ImageView iv_sign_tip;
            CircularImage iv_circle_photo;
            TextView tv_name;
            TextView tv_time;
            TextView tv_no;
            TextView iv_vip;
            TextView tv_signInCount;
            RelativeLayout re_sign_root;
        }
    }
}
