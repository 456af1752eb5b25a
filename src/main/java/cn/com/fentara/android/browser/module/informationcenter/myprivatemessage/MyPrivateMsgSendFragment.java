/*
 * Shows a paged list of private-message conversations fetched from the talking-list URL, with
 * pull-to-refresh, load-more and per-row deletion. loadData sends a GET with the session cookie,
 * the page number mPageNum and a page size of PAGE_COUNT. The shared requestCallBack parses the
 * reply into its privateMessage field in doInBackground. Its onResponse then replaces or appends
 * to mDatas and turns load-more on or off by comparing the server total with the rows held.
 * mPageNum and isLoading are shared by refresh, load-more, the event handler and the callbacks,
 * and a failed load-more rolls the page back. The fragment is on the event bus from onCreate to
 * onDestroy, so PrivateMsgRefreshEvent can clear one sender's unread count or trigger a reload.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.PrivateMessage;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 私信-已发私信
 */
public class MyPrivateMsgSendFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshListView.PullAndRefreshListViewListener {


    /**
     * Passed to the list view as its time tag in initView.
     */
    private final String TAG = "MyPrivateMsgSendFragment";
    private PullToRefreshListView mListView = null;
    /**
     * Rows shown by the adapter: cleared when page 1 arrives and appended to for later pages, so
     * its size is the number of loaded rows that is compared with the server total.
     */
    private ArrayList<PrivateMessage.ResultListEntity> mDatas = new ArrayList< PrivateMessage.ResultListEntity>();
    private ReceivedPrivateMsgListAdapter mAdapter;
    /**
     * Sent as pageSize on every list request.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * Set after a request is dispatched and cleared in both callbacks; onRefresh, onLoadMore and
     * the event reload do nothing while it is true, so only one list request runs at a time.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent as pageNo; onRefresh and the event reload reset it to 1, and
     * onLoadMore increments it before loading.
     */
    private int mPageNum = 1;
    private CustomException exception;
    private RelativeLayout noSend;
    /**
     * Static, so it holds the type from the most recent newInstance call across all instances; it
     * is read only when getArguments() returns null.
     */
    private static String mtype="";

    private List<PrivateMessage.ResultListEntity> tempList = new ArrayList<>();

    private RequestCallBackHandler requestCallBack = new RequestCallBackHandler() {
        // Written by doInBackground and read by onResponse, so it carries the parsed reply from
        // one callback to the next.
        PrivateMessage privateMessage;
        @Override
        public void onFailure(int statusCode, Exception error) {
            isLoading = false;
            // Undoes the increment made by onLoadMore so the next load-more asks for the same page
            // again; page 1 is never decremented.
            if (mPageNum > 1) {
                mPageNum--;
            }
            stopLoadMoreOrRefresh(false);
            exception.loaded();
            ToastUtils.exceptionToastWithView(exception, error);
            // With rows already loaded this only hides the error view and keeps load-more on; with
            // none it shows a network toast or the no-data view.
            displayErrorView(false);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // The parse result goes into the field rather than the return value, which is why
            // onResponse reads privateMessage and ignores result.
            privateMessage = JsonUtils.fromJson(response.getResponse(), PrivateMessage.class);
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse responseData) {
            isLoading = false;
            stopLoadMoreOrRefresh(true);
            exception.loaded();
            // A body that fails to parse leaves the list, the empty view and the load-more state
            // unchanged.
            if (privateMessage!= null){
                tempList=privateMessage.getResultList();
                if(tempList!=null&&mDatas!=null&&mAdapter!=null){
                    // Page 1 replaces the list (refresh or reload); later pages append to it.
                    if (mPageNum == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(tempList);
                    mAdapter.setprivateMessage(mDatas);
                    mAdapter.notifyDataSetChanged();

                }
                final int total =privateMessage.getTotal();
                // The empty placeholder appears only when the first page reports a total of 0.
                if(mPageNum==1&&total==0){
                    setPullAndLoadMoreFeature(true, false);
                    noSend.setVisibility(View.VISIBLE);
                }else{
                    noSend.setVisibility(View.GONE);
                }
                // Example: total 45 with pages of 20 leaves 20, then 40 rows loaded, so load-more
                // stays on; page 3 brings 45, which is not less than the total, so load-more turns
                // off.
                if(total>mDatas.size()){
                    setPullAndLoadMoreFeature(true, true);
                }else{
                    setPullAndLoadMoreFeature(true, false);
                }
                exception.setVisibility(View.GONE);
            }

        }
    };

    /**
     * The type goes into the arguments and also into the static mtype, which initData uses as a
     * fallback.
     */
    public static MyPrivateMsgSendFragment newInstance(String type) {
        MyPrivateMsgSendFragment fragment = new MyPrivateMsgSendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        mtype=type;
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Mofang.onPause(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets onEvent receive PrivateMsgRefreshEvent; onDestroy unregisters.
        BusProvider.getEventBusInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_received_private_msg,null);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mListView = (PullToRefreshListView)view.findViewById(R.id.attention_listview);
        mListView.setTimeTag(TAG);
        setPullAndLoadMoreFeature(true, false);
        exception = (CustomException) view.findViewById(R.id.exceptionView);
        noSend= (RelativeLayout) view.findViewById(R.id.noreceive_layout);
        mListView.setPullAndRefreshListViewListener(this);
        mListView.setOnItemClickListener(this);
        // Retrying from the error view reloads whatever page mPageNum currently points to.
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(true);
            }
        });

    }

    private void initData( ) {
        mAdapter = new ReceivedPrivateMsgListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        final String type = getArguments() != null ? getArguments().getString("type") : mtype;
        // Long-press deletion is wired only for the "receive" type, and only when the host is
        // MyPrivateMsgActivity, which gets the raw list position for its delete dialog.
        if(!TextUtils.isEmpty(type)&&type.equals("receive")){
            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    if(!TextUtils.isEmpty(type)&&type.equals("receive")){
                        FragmentActivity act=getActivity();
                        if(act!=null&&act instanceof MyPrivateMsgActivity){
                            ((MyPrivateMsgActivity)act).showDeleteDialog(position);
                        }
                    }

                    // Returning true consumes the long press, so onItemClick does not also fire.
                    return true;
                }
            });
        }

        setPullAndLoadMoreFeature(true,false);
        loadData(true);

    }


    private void loadData(boolean isFirst ){
        HashMap<String, String> head = HttpManager.getDefaultHeader(getContext());

        // The session cookie is added only when logged in; otherwise the request goes out with the
        // default headers alone.
        if (AccountUtils.isLogin(getContext())) {
            head.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(getContext()).getSessionId());
        }

        String requestUrl = UrlBuilder.url(Urls.URL_PRIVATE_MESSAGE_TALKING_LIST).param("pageNo", mPageNum).param("pageSize", PAGE_COUNT).build();
        requestUrl = AccountUtils.parasUserId(getActivity(),requestUrl);

        // This request has no body parameters; paging travels in the URL query.
        HttpManager.getInstance().asyncRequest(requestUrl, requestCallBack, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, "getMessageList", head, null);
        // Set after asyncRequest returns, so the callbacks clear it only after this line has run.
        isLoading = true;
    }

    private void setPullAndLoadMoreFeature(boolean enablePull, boolean enableLoadMore) {
        mListView.setPullRefreshEnable(enablePull);
        mListView.setPullLoadEnable(enableLoadMore);
    }

    private void stopLoadMoreOrRefresh(boolean success){
        // Guards calls made before initView has found the list view.
        if (null == mListView){
            return;
        }
        mListView.stopRefresh(success);
        mListView.stopLoadMore();
    }

    /**
     * 准备显示错误提示信息和重新加载的按钮
     */
    protected void displayErrorView(boolean refresh) {
        if (exception == null || getActivity() == null) {
            return;
        }

        // Existing rows stay visible on failure, so the error view is suppressed and load-more
        // stays on to allow a retry.
        if (mDatas!= null && !mDatas.isEmpty()) {
            exception.setEnableVisibile(false);
            setPullAndLoadMoreFeature(true, true);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())){
            ToastUtils.showNetworkException(getActivity());
        } else {
            exception.showNoDataExceptionView();
        }
        setPullAndLoadMoreFeature(true, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The click position is reduced by one to index mDatas, so list position 1 maps to mDatas
        // index 0.
        bundle.putString("userId", ""+mDatas.get(position-1 ).getMessage().getSenderId());
        bundle.putString("nickName",mDatas.get(position-1 ).getMessage().getSenderNickName());
        IntentUtils.startActivity4OtherCenter(getActivity(), PrivateMsgTalkingActivity.class,bundle);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so onResponse clears mDatas; load-more stays off until the response
        // re-enables it.
        if (!isLoading) {
            mPageNum = 1;
            loadData(false);
            setPullAndLoadMoreFeature(true, false);
        }


    }

    @Override
    public void onLoadMore() {
        if (!isLoading) {
            // The increment happens before the request; onFailure decrements it again.
            mPageNum++;
            loadData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }


    /**
     * 监听私信列表刷新事件
     * userId == null or userId.equal("")---重新加载私信列表
     */
    public void onEvent(PrivateMsgRefreshEvent event) {
        if(event == null){
            return;
        }
        if(!TextUtils.isEmpty(event.getUserId())){
            //发送端头像红点处理
            if(mDatas!= null){
                for(int i=0;i<mDatas.size();i++){
                    // Sender ids are compared as strings, and setting the unread total to 0 clears
                    // that sender's red-dot count in every matching row.
                    if(mDatas.get(i)!= null && event.getUserId().equals(""+mDatas.get(i).getMessage().getSenderId())){
                        mDatas.get(i).setNotReadTotal(0);
                    }
                }
                if(null!=mAdapter){
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // An empty user id reloads from page 1, which replaces mDatas.
            if (!isLoading) {
                mPageNum = 1;
                loadData(false);
            }
        }
    }

     /**
      * Public entry point that reloads the page mPageNum currently holds.
      */
     public void reLoadData() {
        loadData(true);
    }

    /**
     * 根据position删除一条对话
     */
    public void deletePrivateMsgByPosition(int position){
        // Without a network, deletion stops here with a toast and sends no request.
        if(!NetworkUtils.isNetworkAvailable(getActivity())){
            ToastUtils.show(getActivity(), "删除失败", Toast.LENGTH_SHORT);
            return;
        }
        // The position is used as a direct index into mDatas, and the row's message id is sent as
        // text.
        deletePrivateMsg(position,""+mDatas.get(position ).getMessage().getId());
    }

    private void deletePrivateMsg(final int position,String messageId){
        String deleteUrl = UrlBuilder.url(Urls.DELETE_PRIVATE_MSG).build();
        // Reads the session from the logged-in account to build the cookie.
        String sessionId = AccountUtils.getLoginAccount(getActivity()).getSessionId();
        Map<String,String> header = new HashMap<>();
        Map<String,String> param = new HashMap<>();
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+sessionId);
        param.put("act","delete");
        param.put("messageId", messageId);
        HttpManager.getInstance().asyncRequest(deleteUrl, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse responseData) {
                try{
                    if(responseData.getResponse()!= null){
                        String content = responseData.getResponse();
                        if(!TextUtils.isEmpty(content)){
                            JSONObject object = new JSONObject(content);
                            // optInt returns 0 when "code" is absent, so a JSON body without a
                            // code counts as success here.
                            if(object.optInt("code") == 0 ){
                                // The bounds check skips removal if the list has shrunk below the
                                // position since the dialog opened.
                                if(null!= mDatas && mDatas.size()>0 && mDatas.size()> position){
                                    mDatas.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                ToastUtils.show(getActivity(), "删除失败", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "删除失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int errorNo, Exception error) {
                // A lost network reports a failed delete; any other failure is reported as a
                // server error.
                if(!NetworkUtils.isNetworkAvailable(getActivity())){
                    ToastUtils.show(getActivity(), "删除失败", Toast.LENGTH_SHORT);
                } else{
                    ToastUtils.show(getActivity(), "服务器异常", Toast.LENGTH_SHORT);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, deleteUrl, header, param);
    }
}
