/*
 * Shows a forum's sign-in list for today as a paged, load-more list. onCreate reads forumId, wires
 * the views and listeners, then loads page 1. Footer load-more calls loadList again with pageNo
 * advanced. Both kinds of request report to the single loadListener, which reads the isLoadMore
 * field to decide whether to replace or extend signedList. SignedAdapter renders that shared list,
 * marking the first three rows with medal icons and the rest with their rank, and opens a user's
 * profile on tap unless the row is the logged-in user.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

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
import cn.com.fentara.android.bbs.browser.cropphoto.CircularImage;
import cn.com.fentara.android.bbs.browser.module.model.SignListModel;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignedListActivity extends Activity
{
    public static final String TAG = "SignedListActivity";

    private LinearLayout ll_signed_nonetip;
    private RelativeLayout re_not_netword;
    private PullToRefreshListView listView;
    private TextView tvview_line_top;
    /**
     * Backing list read directly by SignedAdapter; it is never reassigned, only cleared on a
     * first-page response and appended on a load-more response, so notifyDataSetChanged is enough
     * to show changes.
     */
    private List<SignListModel.Signed> signedList = new ArrayList<SignListModel.Signed>();
    private FrameLayout app_top_banner_left_layout;
    private TextView app_top_banner_left_text;
    private TextView app_top_banner_right_text;
    private TextView app_top_banner_centre_text;

    private SignedAdapter adapter;
    /**
     * Kind of request last sent by loadList; loadListener reads it to pick clear-or-append and
     * which list indicator to stop, and onFailure reads it to roll back pageNo.
     */
    private boolean isLoadMore;
    private LayoutInflater inflater;
    private String url;
    /**
     * Server total taken from the latest first-page response; loadList compares the loaded count
     * against it to skip requests once everything is loaded. It starts at 0 until that first
     * response arrives.
     */
    private int totalSize;
    private String forumId;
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
     * One-based page index: reset to 1 for a fresh load, incremented before each load-more, and
     * decremented when that load fails so a retry asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Also the threshold for paging: a first-page total at or below 20 means one page holds
     * everything, so load-more is switched off.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.lib_signed_list_layout);
        inflater = LayoutInflater.from(this);
        // Sent unchanged as the forumId parameter of every page request.
        forumId = getIntent().getStringExtra("forumId");
        // Set before the first request so that onFailure's mContext check passes.
        mContext = this;
        initView();
        setListener();
        loadList(false);

    }

    private void initView()
    {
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
        // Pull-down refresh stays off, matching the empty onRefresh below. Only the footer
        // load-more triggers further requests.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setDivider(null);

    }

    private void setListener()
    {
        app_top_banner_left_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // onLoadMore is the only path to later pages. loadList itself decides whether a request is
        // still needed.
        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener()
        {
            @Override
            public void onRefresh()
            {
            }

            @Override
            public void onLoadMore()
            {
                loadList(true);
            }
        });
    }

    /**
     * Resets url to the bare endpoint each time, because loadList overwrites url with the full
     * address. Without the reset, the next call would add forumId, pageNo and pageSize a second
     * time.
     */
    private void initUrl()
    {
        url = Urls.CLUB_SIGN_LIST;
    }

    /**
     * Example: the first page returns 20 of a total of 45. A load-more then finds 20 < 45, raises
     * pageNo to 2 and requests page 2. When the list already holds 45, it only stops the footer
     * and sends nothing.
     */
    private void loadList(boolean isLoadMore)
    {
        initUrl();
        this.isLoadMore = isLoadMore;
        if (!isLoadMore)
        {
            pageNo = 1;
        }
        else
        {
            // The early return leaves pageNo unchanged, so repeated pulls at the end never skip
            // past the last page.
            if (signedList != null && signedList.size() >= totalSize)
            {
                listView.stopLoadMore();
                return;
            }
            pageNo++;
        }

        // The url is rebuilt after pageNo has been settled, so the request carries the page chosen
        // above.
        url = UrlBuilder.url(url)
                .param("forumId", forumId)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .build();
        requestData(null, null, url);

    }

    /**
     * Sends a GET through the shared HttpManager, with url given both as the address and as the
     * following argument. headers and bodyMap are null for list requests. Success and failure both
     * arrive at loadListener.
     */
    private void requestData(Map<String, String> headers, Map<String, String> bodyMap, String url)
    {
        HttpManager.getInstance().asyncRequest(url, loadListener, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url,
                headers, bodyMap);
    }

    /**
     * One handler serves both first-page and load-more requests. The only thing that tells them
     * apart is the isLoadMore field set just before sending.
     */
    private RequestCallBackHandler loadListener = new RequestCallBackHandler()
    {

        @Override
        public void onFailure(int i, Exception e)
        {
            // Both list indicators are stopped first, so the spinner ends even if mContext is null
            // and the rest is skipped.
            stopLoad(false);
            if (mContext != null)
            {
                tvview_line_top.setVisibility(View.GONE);
                // The no-network panel appears only when the device has no connection. Tapping it
                // restarts from page 1 through loadList(false). Other failures only hide that
                // panel.
                if (!NetworkUtils.isNetworkAvailable(mContext))
                {
                    re_not_netword.setVisibility(View.VISIBLE);
                    ll_signed_nonetip.setVisibility(View.GONE);
                    {
                        re_not_netword.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                loadList(false);
                            }
                        });
                    }
                    ToastUtils.showShort(mContext, "网络出错啦~请点击屏幕重试");
                }
                else
                {
                    re_not_netword.setVisibility(View.GONE);
                }
                // A failed load-more undoes loadList's pageNo++ so the next pull requests the same
                // page.
                if (isLoadMore)
                {
                    pageNo--;
                    listView.stopLoadMore();
                }
                else
                {
                    listView.stopRefresh(true);
                }
            }

        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse)
        {
            // Returns nothing, so onResponse parses the raw body from pcResponse itself.
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse pcResponse)
        {
            try
            {
                // Clears any empty tip or no-network panel left by an earlier result before the
                // new data is shown.
                ll_signed_nonetip.setVisibility(View.GONE);
                if (re_not_netword.getVisibility() == View.VISIBLE)
                {
                    re_not_netword.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(pcResponse.getResponse()))
                {
                    // A malformed body throws here and ends up in the catch block below, which
                    // handles the empty-list case.
                    SignListModel signListModel = JsonUtils.fromJson(pcResponse.getResponse(), SignListModel.class);

                    tvview_line_top.setText("今日已签到车友：" + signListModel.getTotalSize() + "人");
                    if (signListModel != null)
                    {
                        // First-page path: the adapter is created and attached once, the first
                        // time data arrives, and is reused after that.
                        if (!isLoadMore)
                        {
                            if (adapter == null)
                            {
                                adapter = new SignedAdapter();
                                listView.setAdapter(adapter);
                            }
                            // totalSize is updated only on first-page responses. The load-more
                            // branch checks against the total in its own response instead.
                            totalSize = signListModel.getTotalSize();
                            signedList.clear();
                            if (signListModel.getSignInUsers() != null && signListModel.getSignInUsers().size() > 0)
                            {
                                signedList.addAll(signListModel.getSignInUsers());
                                if (signListModel.getSignInUsers() != null && signListModel.getSignInUsers().size() > 0)
                                {
                                    // Example: a total of 7 is at most 20, so the footer is
                                    // disabled and marked as having no more. A total of 45 keeps
                                    // load-more enabled for page 2.
                                    if (signListModel.getTotalSize() <= pageSize)
                                    {
                                        listView.stopRefresh(true);
                                        listView.stopLoadMore();
                                        listView.setPullLoadEnable(false);
                                        listView.hasNoMore();
                                    }
                                    else
                                    {
                                        listView.setPullLoadEnable(true);
                                        listView.stopRefresh(true);
                                    }
                                }

                            }
                            else
                            {
                                // Empty first page: show the empty tip while keeping the header
                                // line with the count visible. The return skips the shared tail
                                // because the adapter is notified here already.
                                ll_signed_nonetip.setVisibility(View.VISIBLE);
                                tvview_line_top.setVisibility(View.VISIBLE);
                                listView.setPullRefreshEnable(false);
                                stopLoadMoreOrRefresh(true);
                                listView.hideFooterView();
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        else
                        {
                            // Load-more path: new rows are appended after the existing ones.
                            // Example with a total of 45: page 2 brings the list to 40, and 40 <
                            // 45 keeps paging on. Page 3 adds 5, and 45 ≥ 45 disables the footer
                            // and marks it as having no more.
                            ArrayList<SignListModel.Signed> applicationList = signListModel.getSignInUsers();
                            if (applicationList != null && applicationList.size() != 0)
                            {
                                for (int i = 0; i < applicationList.size(); i++)
                                {
                                    signedList.add(applicationList.get(i));
                                }
                                if (signedList.size() >= signListModel.getTotalSize())
                                {
                                    listView.stopLoadMore();
                                    listView.setPullLoadEnable(false);
                                    listView.hasNoMore();
                                }
                            }
                            else
                            {
                                listView.stopLoadMore();
                                listView.setPullLoadEnable(false);
                                listView.hasNoMore();
                            }
                            // The footer spinner is stopped after every appended page, whether or
                            // not more pages remain.
                            listView.stopLoadMore();
                        }
                    }
                    // Shared tail for both paths: the list is redrawn and the header line with the
                    // count is shown.
                    adapter.notifyDataSetChanged();
                    tvview_line_top.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {
                // Any exception during parsing or rendering ends up here. With no rows loaded, the
                // empty tip is shown and an adapter is attached so the list still shows its empty
                // state. With rows already loaded, they stay on screen.
                stopLoad(false);
                if (signedList == null || (signedList != null && signedList.size() == 0))
                {
                    ll_signed_nonetip.setVisibility(View.VISIBLE);

                    listView.setPullRefreshEnable(false);
                    stopLoadMoreOrRefresh(true);
                    listView.hideFooterView();
                    if (adapter == null)
                    {
                        adapter = new SignedAdapter();
                        listView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

        }


    };


    /**
     * Ends both the header refresh and the footer load-more indicators. success is passed only to
     * stopRefresh.
     */
    private void stopLoad(boolean success)
    {

        listView.stopRefresh(success);
        listView.stopLoadMore();


    }

    /**
     * Set in onCreate and checked by onFailure before it touches views.
     */
    private Context mContext;

    private void stopLoadMoreOrRefresh(boolean result)
    {
        listView.stopRefresh(result);
        listView.stopLoadMore();
    }

    /**
     * Reads signedList directly, so a row's position is its rank in the order the server returned.
     */
    class SignedAdapter extends BaseAdapter
    {

        View.OnClickListener yesListener;
        View.OnClickListener rebutListener;

        public void setYesListener(View.OnClickListener yesListener1)
        {
            this.yesListener = yesListener1;
        }

        public void setRebutListener(View.OnClickListener rebutListener1)
        {
            this.rebutListener = rebutListener1;
        }

        @Override
        public int getCount()
        {
            return signedList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return signedList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The row id is simply the position, so ids shift if the list order changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // The row data is looked up first and is final, so the click listener below captures
            // this row's entry.
            final SignListModel.Signed signed = signedList.get(position);
            final ViewHolder holder;
            // The usual holder pattern: a row is inflated and its children are looked up once,
            // then the holder is kept in the view's tag for recycled rows.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.lib_signed_list_item, null);
                holder.iv_sign_tip = (ImageView) convertView.findViewById(R.id.iv_sign_tip);
                holder.iv_circle_photo = (CircularImage) convertView.findViewById(R.id.iv_circle_photo);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_no = (TextView) convertView.findViewById(R.id.tv_no);
                holder.iv_vip = (TextView) convertView.findViewById(R.id.iv_vip);
                holder.tv_signInCount = (TextView) convertView.findViewById(R.id.tv_signInCount);
                holder.re_sign_root = (RelativeLayout) convertView.findViewById(R.id.re_sign_root);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only positions 0, 1 and 2 get a medal icon (gold, silver and copper). Rows from 3 on
            // hide the icon below, so a recycled row never shows a stale medal.
            if (position == 0)
            {
                holder.iv_sign_tip.setBackgroundResource(R.drawable.icon_gold);
            }
            else if (position == 1)
            {
                holder.iv_sign_tip.setBackgroundResource(R.drawable.icon_silver);
            }
            else if (position == 2)
            {
                holder.iv_sign_tip.setBackgroundResource(R.drawable.icon_copper);
            }

            if (position == 0 || position == 1 || position == 2)
            {
                holder.iv_sign_tip.setVisibility(View.VISIBLE);
                holder.tv_no.setVisibility(View.GONE);
            }
            else
            {
                holder.iv_sign_tip.setVisibility(View.GONE);
                holder.tv_no.setVisibility(View.VISIBLE);
                // The displayed rank is position + 1, capped at 9999. Example: position 12 shows
                // "13", and position 9999 would show "9999" rather than "10000".
                if (position + 1 > 9999)
                {
                    holder.tv_no.setText("9999");
                }
                else
                {
                    holder.tv_no.setText("" + (position + 1));
                }
            }


            // A value of exactly 1 shows the badge and any other value hides it. Both branches are
            // set because rows are recycled.
            if (signed.getIsIdentification() == 1)
            {
                holder.iv_vip.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.iv_vip.setVisibility(View.GONE);
            }

            holder.tv_name.setText(signed.getNickName());
            holder.tv_signInCount.setText("本版总签到" + signed.getSignInCount() + "次");
            // The listener is replaced on every bind so that a recycled row opens the user it now
            // shows.
            holder.re_sign_root.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // For a logged-in user, the ids are compared as strings (the row's userId plus
                    // ""). A match only shows a toast and returns. A visitor who is not logged in
                    // always goes through to the profile page.
                    if (AccountUtils.isLogin(getApplicationContext()))
                    {
                        String userId = AccountUtils.getLoginAccount(getApplicationContext()).getUserId();
                        if (!TextUtils.isEmpty(userId) && userId.equals(signed.getUserId() + ""))
                        {
                            ToastUtils.showShort(getApplicationContext(), "您点击的是自己哦");
                            return;
                        }
                    }
                    // The profile screen receives the row's userId as a string under "userId", and
                    // is opened by the name "otherCenter".
                    Bundle b = new Bundle();
                    b.putString("userId", signed.getUserId() + "");
                    IntentUtils.startActivity(SignedListActivity.this, "otherCenter", b);
                }
            });
            // The photo loads into the circular view with a default thumbnail as placeholder. The
            // listener callbacks do nothing.
            ImageLoader.load(signed.getPhoto(), holder.iv_circle_photo,
                    R.drawable.app_thumb_default_80_60, -1, new ImageLoadingListener()
            {
                @Override
                public void onSuccess()
                {

                }

                @Override
                public void onError()
                {

                }
            });
            // signInTime from the model is formatted as a time of day by TimeUtils.
            holder.tv_time.setText(TimeUtils.getTimeFromStampWithHourMinuteS(signed.getSignInTime()));


            return convertView;
        }

        /**
         * Caches a row's child views so getView does not search for them again on recycled rows.
         */
        class ViewHolder
        {
            ImageView iv_sign_tip;//标签
            CircularImage iv_circle_photo;//头像
            TextView tv_name;
            RelativeLayout re_sign_root;
            TextView tv_time;
            TextView iv_vip;
            TextView tv_no;
            TextView tv_signInCount;

        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reports the page view under its Chinese page label. It then sends an extra event with
        // LIB_SIGNED_LIST and url, which onCreate's loadList has already filled with the full
        // request address.
        Mofang.onResume(this, "论坛-今日签到");
        Mofang.onExtEvent(this, LibConfig.LIB_SIGNED_LIST, "page", url, 0, null, null, null);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
