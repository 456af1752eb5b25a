/*
 * Lists pending applications to join a club, lets the user approve one directly or open a
 * rejection screen for it, and pages through the list with pull-to-refresh and load-more. loadList
 * builds a paged GET for the logged-in account and sends it with the session cookie; loadListener
 * then either replaces or extends the shared clubBusinssList that the adapter renders. The
 * isLoadMore, pageNo and totalSize fields carry paging state between the request and its callback.
 * An approval response, or a REBUT_RESPONSE result coming back from the rejection screen, triggers
 * a fresh reload from page 1.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.HttpManager.RequestMode;
import cn.com.pc.framwork.module.http.HttpManager.RequestType;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.ClubBussinessModel;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BussinessJoinClubActivity extends Activity {

    private static final String TAG = "BussinessJoinClubActivity";

    private Context mContext;
    private LayoutInflater inflater;
    //top_bar
    private FrameLayout app_top_banner_left_layout;
    private TextView app_top_banner_left_text;
    private TextView app_top_banner_right_text;
    private TextView app_top_banner_centre_text;
    private View view_line_top;

    private LinearLayout ll_business_joinclub_nonetip;

    private RelativeLayout re_not_netword;

    private PullToRefreshListView listView;
    /**
     * Backing data for the adapter, which reads it directly. A refresh response clears and refills
     * it; a load-more response appends to it.
     */
    private List<ClubBussinessModel.ClubBusinss> clubBusinssList = new ArrayList<ClubBussinessModel.ClubBusinss>();
    /**
     * Mode of the most recent loadList call. The callbacks read it to decide between replacing and
     * appending, and whether to roll pageNo back. Overlapping requests share this one field.
     */
    private boolean isLoadMore;
    /**
     * The server's "total" from the last page-1 response. Load-more stops once the list holds this
     * many rows.
     */
    private int totalSize;
    /**
     * Created lazily on the first list response, or in the error path, so it can be null until a
     * callback has run.
     */
    private BusinessJoinClubAdapter adapter ;
    /**
     * Request code and result code paired with BusinessRebutActivity. onActivityResult reloads
     * only when both match.
     */
    public static final int REBUT_REQUEST = 111;
    public static final int REBUT_RESPONSE = 112;

    private String moniJson = "{\n" +
            "    \"applicationList\": [\n" +
            "        {\n" +
            "            \"applicationId\": 7,\n" +
            "            \"cityName\": \"广州市\",\n" +
            "            \"clubName\": \"1\",\n" +
            "            \"gender\": \"男\",\n" +
            "            \"nickName\": \"sampleNick\",\n" +
            "            \"phone\": \"10000000000\",\n" +
            "            \"provinceName\": \"广东省\",\n" +
            "            \"realName\": \"sample\",\n" +
            "            \"userId\": 29073033\n" +
            "        }\n" +
            "    ],\n" +
            "    \"code\": 0,\n" +
            "    \"pageCount\": 1,\n" +
            "    \"pageNo\": 1,\n" +
            "    \"pageSize\": 20,\n" +
            "    \"total\": 3\n" +
            "}";
    /**
     * Rebuilt on every load: initUrl resets it to the base, and the paging query is then appended.
     */
    private String url;
    /**
     * One-based page number sent to the server. It is reset to 1 on refresh and advanced on
     * load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_business_joinclub_layout);
        mContext = this;
        inflater = LayoutInflater.from(mContext);
        obtainIntent();
        initView();
        setListener();
        // The first load is treated as a refresh, so it starts at page 1 and replaces the list.
        loadList(false);
    }

    private void obtainIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();


    }

    private void initView() {
        //top_bar
        app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        app_top_banner_right_text = (TextView) findViewById(R.id.app_top_banner_right_text);
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        view_line_top = findViewById(R.id.view_line_top);

        app_top_banner_centre_text.setText("加入车友会审核");
        app_top_banner_left_text.setText("");
        app_top_banner_right_text.setVisibility(View.GONE);

        ll_business_joinclub_nonetip = (LinearLayout) findViewById(R.id.ll_business_joinclub_nonetip);

        re_not_netword = (RelativeLayout) findViewById(R.id.re_not_netword);

        listView = (PullToRefreshListView) findViewById(R.id.lv_joinclub);
        // Load-more is not turned on here. It is enabled only after a first response shows there
        // are more rows than one page holds.
        listView.setPullRefreshEnable(true);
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
                loadList(false);
            }

            @Override
            public void onLoadMore() {
                loadList(true);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from the rejection screen, such as the user backing out, leaves the
        // list unchanged.
        if(requestCode==REBUT_REQUEST&&resultCode==REBUT_RESPONSE){
            loadList(false);
            // Runs right after the request is sent, before any new data arrives.
            listView.setSelection(0);
        }
    }

    /**
     * 初始化url
     */
    private void initUrl() {

        // The base is reset before each load because loadList overwrites url with the
        // parameterised form. Without this reset, the query parameters would pile up across calls.
        url = Urls.BUSINESS_JOIN_CLUB_LIST;
    }

    /***
     * 加载数据
     *
     * @param isLoadMore 是否下一页
     */
    private void loadList(boolean isLoadMore) {
        initUrl();

        this.isLoadMore = isLoadMore;
        // A refresh always asks for page 1; the response handler then clears the old rows.
        if (!isLoadMore) {
            pageNo = 1;
        } else {

            // With totalSize 45 and 40 rows shown, page 3 is requested. With 45 rows shown, the
            // spinner stops and no request is sent.
            if (clubBusinssList != null && clubBusinssList.size() >= totalSize) {
                listView.stopLoadMore();
                return;
            }

            // The page is advanced before the request is sent. A failed load-more steps it back in
            // onFailure.
            pageNo = pageNo + 1;
        }
        Map<String, String> headers = new HashMap<String, String>();
        // When no account is logged in, nothing is requested and neither callback runs.
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                // The session id is appended to the cookie prefix from EnvUtil and terminated with
                // ";".
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            }
            // Without a userId, the request goes to the bare base URL with no paging parameters.
            if (!TextUtils.isEmpty(account.getUserId())) {
                url = UrlBuilder.url(url).param("userId", account.getUserId())
                        .param("pageNo", pageNo).param("pageSize", pageSize)
                        .build();
            }
            requestData(headers, null, url);

        }

    }

    private void requestData(Map<String, String> headers, Map<String, String> params, String url) {
        // The URL is passed both as the request tag and as the address. The request is a GET that
        // bypasses any cache, and params is null for this list call.
        HttpManager.getInstance().asyncRequest(url, loadListener, RequestType.FORCE_NETWORK, RequestMode.GET, url, headers, params);
    }

    /**
     * listview设置添加滚动
     */
    private void enablePullAndLoadMore() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
    }

    private void stopLoadMoreOrRefresh(boolean isPullRefresh) {
        listView.stopRefresh(isPullRefresh);
        listView.stopLoadMore();
    }

    private void stopLoad(boolean isPullRefresh) {
        listView.stopRefresh(isPullRefresh);
        listView.stopLoadMore();
    }

    /**
     * 主列表监听
     */
    private RequestCallBackHandler loadListener = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(PCResponse data) {
            // Nothing is parsed off the main thread; onResponse parses the raw body itself.
            return null;
        }

        @Override
        public void onFailure(int errorCode, Exception exception) {
            stopLoad(false);
            // Undoes the advance made in loadList. For example, a failed page 3 puts pageNo back
            // to 2, so the next load-more asks for page 3 again.
            if (isLoadMore && pageNo > 1) {
                pageNo = pageNo - 1;
            }
            // Guards the view updates that follow; the paging rollback above has already happened.
            if (mContext == null) {
                return;
            }
            view_line_top.setVisibility(View.GONE);

            // With no network and rows already on screen, the rows stay and only a toast appears.
            // With an empty list, the full-screen retry panel is shown and a tap on it reloads
            // page 1.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                if (clubBusinssList != null && clubBusinssList.size() > 0) {
                    re_not_netword.setVisibility(View.GONE);
                    ToastUtils.showShort(mContext, "网络异常");

                } else {
                    re_not_netword.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(mContext, "网络出错啦~请点击屏幕重试");
                }
                ll_business_joinclub_nonetip.setVisibility(View.GONE);
                re_not_netword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadList(false);

                    }
                });
            } else {
                // Any failure other than a lost connection hides the retry panel without a
                // message.
                re_not_netword.setVisibility(View.GONE);
            }
            // Stops whichever indicator belongs to the failed request's mode.
            if (isLoadMore) {
                listView.stopLoadMore();

            } else {
                listView.stopRefresh(true);
            }

        }

        @Override
        public void onResponse(Object tag, PCResponse data) {
            try {
                ll_business_joinclub_nonetip.setVisibility(View.GONE);
                if(re_not_netword.getVisibility()==View.VISIBLE){
                    re_not_netword.setVisibility(View.GONE);
                }
                // An empty body leaves the list, the adapter and the pull indicators as they are.
                if (TextUtils.isEmpty(data.getResponse())) {
                    return;
                }
                String body = data.getResponse();
                ClubBussinessModel bussinessModel = JsonUtils.fromJson(body,ClubBussinessModel.class);

                if (bussinessModel != null) {

                    if (!isLoadMore) {
                        if(adapter == null){
                            adapter = new BusinessJoinClubAdapter();
                            listView.setAdapter(adapter);
                        }
                        // totalSize is taken only from refresh responses; load-more pages do not
                        // update it.
                        totalSize = bussinessModel.getTotal();
                        clubBusinssList.clear();
                        // An empty first page switches to the empty-tip state: pull-refresh is
                        // disabled, the footer is hidden, and the cleared list is pushed to the
                        // adapter.
                        if (bussinessModel.getApplicationList() == null || bussinessModel.getApplicationList().size() <= 0) {
                            ll_business_joinclub_nonetip.setVisibility(View.VISIBLE);
                            view_line_top.setVisibility(View.VISIBLE);
                            view_line_top.setBackgroundResource(R.color.bbs_main_bg);
                            listView.setPullRefreshEnable(false);
                            stopLoadMoreOrRefresh(true);
                            listView.hideFooterView();
                            adapter.notifyDataSetChanged();
                            return;
                        }

                        clubBusinssList.addAll(bussinessModel.getApplicationList());
                           /** 当车友会数据小于等于setPageSIze时   禁止上滑**/
                        if (bussinessModel.getApplicationList() != null && bussinessModel.getApplicationList().size() > 0
                                && bussinessModel.getTotal() <= pageSize) {
                            listView.stopRefresh(true);
                            listView.stopLoadMore();
                            listView.setPullLoadEnable(false);
                            listView.hasNoMore();
                        } else {
                            listView.setPullLoadEnable(true);
                            listView.stopRefresh(true);
                        }
                    } else {
                          /** 如果还有数据的话执行下面的操作 **/

                        ArrayList<ClubBussinessModel.ClubBusinss> refreshClubBusiness = bussinessModel.getApplicationList();
                        // An empty later page means the server has nothing more, so load-more is
                        // turned off.
                        if (refreshClubBusiness == null || refreshClubBusiness.size() == 0) {
                            listView.stopLoadMore();
                            listView.setPullLoadEnable(false);
                            listView.hasNoMore();
                        } else {
                            for (int i = 0; i < refreshClubBusiness.size(); i++) {
                                clubBusinssList.add(refreshClubBusiness.get(i));
                            }
                            // For example, with total 45, appending page 3 brings the list to 45
                            // rows, so load-more is switched off.
                            if (clubBusinssList.size() >= bussinessModel.getTotal()) {
                                listView.stopLoadMore();
                                listView.setPullLoadEnable(false);
                                listView.hasNoMore();
                            }
                        }

                        // Stops the footer spinner in every load-more case, including when more
                        // pages remain.
                        listView.stopLoadMore();

                    }
                }
                // Shared tail for both modes: it redraws the rows and restores the grey divider
                // colour used while rows are shown.
                adapter.notifyDataSetChanged();
                view_line_top.setBackgroundResource(R.color.app_gray_bg);
                view_line_top.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Any exception while parsing or binding ends up here. Only an empty list is
                // switched to the empty-tip state; existing rows are kept.
                stopLoad(false);
                if (clubBusinssList == null|| (clubBusinssList != null&& clubBusinssList.size() == 0)) {
                    ll_business_joinclub_nonetip.setVisibility(View.VISIBLE);
                    view_line_top.setBackgroundResource(R.color.bbs_main_bg);
                    listView.setPullRefreshEnable(false);
                    stopLoadMoreOrRefresh(true);
                    listView.hideFooterView();
                    // The adapter may not exist yet if the very first response failed, so it is
                    // created here to give notifyDataSetChanged a target.
                    if(adapter == null){
                        adapter = new BusinessJoinClubAdapter();
                        listView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * 审核listener
     */
    private RequestCallBackHandler marlboroListener = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(PCResponse data) {
            // As in the list listener, parsing happens in onResponse.
            return null;
        }

        @Override
        public void onFailure(int errorCode, Exception exception) {
            // A failed approval shows a toast and does not reload, so the row stays in place.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {

                ToastUtils.showShort(mContext, "网络异常");

            } else {

                ToastUtils.showShort(mContext, "审核失败");
            }
        }

        @Override
        public void onResponse(Object tag, PCResponse data) {
            try {
                String body = data.getResponse();

                JSONObject jsonObject = new JSONObject(body);
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");

                // The server's message is shown whenever it is present, whatever the code value.
                if(!TextUtils.isEmpty(message)){
                    ToastUtils.showShort(mContext, message);
                }

                // Every parsed response reloads page 1, so the list reflects the server's state
                // after the approval.
                loadList(false);
                listView.setSelection(0);
            } catch (Exception e) {
                // A body that is not JSON still triggers a reload after the failure toast.
                ToastUtils.showShort(mContext, "审核失败");
                loadList(false);
            }
        }
    };

    /**
     * Sends the approval as a POST carrying userId and applicationId, with the session cookie when
     * one exists. Nothing is sent if no account is logged in.
     */
    private void marlboro(int applicationId) {
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> params = new HashMap<String, String>();


        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            }
            params.put("userId", account.getUserId());
            params.put("applicationId", applicationId+"");

            HttpManager.getInstance().asyncRequest(Urls.BUSINESS_MARLBORO, marlboroListener, RequestType.FORCE_NETWORK, RequestMode.POST, Urls.BUSINESS_MARLBORO, headers, params);
        }

    }

    /**
     * Renders clubBusinssList one application per row. Each row has an approve action, a reject
     * action and a nickname link to the user's page.
     */
    class BusinessJoinClubAdapter extends BaseAdapter {
        public void setYesListener(View.OnClickListener yesListener) {
            this.yesListener = yesListener;
        }

        public void setRebutListener(View.OnClickListener rebutListener) {
            this.rebutListener = rebutListener;
        }

        View.OnClickListener yesListener;
        View.OnClickListener rebutListener;

        @Override
        public int getCount() {
            return clubBusinssList.size();
        }

        @Override
        public Object getItem(int position) {
            return clubBusinssList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, since rows carry no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ClubBussinessModel.ClubBusinss tmpClubBusiness;
            ViewHolder holder;
            tmpClubBusiness = clubBusinssList.get(position);
            // Recycles rows: a fresh row caches its views in a ViewHolder stored as the tag, and a
            // reused row reads them back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lib_business_joinclub_list_item,null);
                holder = new ViewHolder();

                holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                holder.tv_clubname = (TextView) convertView.findViewById(R.id.tv_clubname);
                holder.tv_identification = (TextView) convertView.findViewById(R.id.tv_identification);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
                holder.tv_area = (TextView) convertView.findViewById(R.id.tv_area);
                holder.tv_qqCode = (TextView) convertView.findViewById(R.id.tv_qqCode);
                holder.tv_identification = (TextView) convertView.findViewById(R.id.tv_identification);
                holder.tv_yes = (TextView) convertView.findViewById(R.id.tv_yes);
                holder.tv_rebut = (TextView) convertView.findViewById(R.id.tv_rebut);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_nickname.setText(tmpClubBusiness.getNickName());
            holder.tv_clubname.setText(tmpClubBusiness.getClubName());
            holder.tv_name.setText(tmpClubBusiness.getRealName());
            holder.tv_sex.setText(tmpClubBusiness.getGender());
            // Province and city are joined with no separator.
            holder.tv_area.setText(tmpClubBusiness.getProvinceName()+tmpClubBusiness.getCityName());
            final String qqCodeStr = tmpClubBusiness.getQq();
            holder.tv_qqCode.setText(qqCodeStr);
            // The long-click listener is set or cleared on every bind. Otherwise a recycled row
            // would keep the copy action from an earlier row that had a QQ number.
            if(!TextUtils.isEmpty(qqCodeStr)){
                final ViewHolder finalHolder = holder;
                holder.tv_qqCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager clip = (ClipboardManager) LibEnv.context.getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                        // Copies the text currently shown in the view, trimmed, rather than the
                        // captured string.
                        clip.setText(finalHolder.tv_qqCode.getText().toString().trim()); // 复制
                        cn.com.fentara.android.bbs.browser.utils.ToastUtils.show(LibEnv.context,"QQ号已复制成功",Toast.LENGTH_SHORT);
                        // Returns false, so the long click is not marked as consumed.
                        return false;
                    }
                });
            } else {
                holder.tv_qqCode.setOnLongClickListener(null);
            }
            // Shows a placeholder when the application has no identification text.
            if(!TextUtils.isEmpty(tmpClubBusiness.getIndenfication())){
                holder.tv_identification.setText(tmpClubBusiness.getIndenfication());
            }else{
                holder.tv_identification.setText("暂无认证");
            }


            // Listeners are reattached on every bind, so a recycled row acts on the application it
            // now shows rather than the one it showed before.
            holder.tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marlboro(tmpClubBusiness.getApplicationId());

                }
            });
            holder.tv_rebut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The rejection screen receives the applicationId. When it returns with
                    // REBUT_RESPONSE, onActivityResult reloads the list.
                    bundle.putInt("applicationId",tmpClubBusiness.getApplicationId());
                    IntentUtils.startActivityForResult(BussinessJoinClubActivity.this,
                            BusinessRebutActivity.class,bundle,REBUT_REQUEST);

                }
            });
           holder.tv_nickname.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                   Bundle bundle = new Bundle();
                   // The user id is passed as a string under the "otherCenter" route.
                   bundle.putString("userId", "" + tmpClubBusiness.getUserId());
                   IntentUtils.startActivity(BussinessJoinClubActivity.this, "otherCenter", bundle);
               }
           });



            return convertView;
        }

        class ViewHolder {
            TextView tv_nickname;
            TextView tv_clubname;
            TextView tv_identification;
            TextView tv_name;
            TextView tv_sex;
            TextView tv_area;
            TextView tv_qqCode;
            TextView tv_yes;
            TextView tv_rebut;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page view on resume; it is paired with the onPause call below.
        Mofang.onResume(this, "加入车友会审核");
        Mofang.onExtEvent(this, LibConfig.LIB_BUSINESS_JOIN_CLUB, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page view that onResume opened.
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
