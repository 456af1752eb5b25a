/*
 * Shows the user's collected forums. When logged in with a network, they come from a remote
 * favourites endpoint; otherwise they come from a local store through CollectService4Local. Both
 * sources deliver results as a Message to collectHandler: what 0 carries the raw JSON string and
 * MESSAGE_GET_LOCAL_FORUM_DATA carries a forum list. The handler then refills the shared forumData
 * list that CollectForumAdapter reads directly. Data is reloaded on every onResume. Tapping a row
 * either opens the forum or, in choose mode, hands its id and name to the hosting
 * MyPostCopyChooseActivity.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate.MyFavorateService;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostCopyChooseActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.pagelistview.PageListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class BbsCollectForumFragment extends Fragment {
    private Activity mActivity;
    private View mView;
    private PageListView collectListView;
    /**
     * Final because the adapter holds this same list object, so updates must use clear and addAll
     * rather than a new list.
     */
    private final ArrayList<Forum> forumData = new ArrayList<Forum>();
    private CollectForumAdapter forumAdapter;
    private FrameLayout collectPB;
    private LinearLayout collectNodata;
    /**
     * Set only by the one-argument constructor. Instances made with the no-argument constructor,
     * as the framework does when it restores fragments, get false.
     */
    private boolean isChoose;

    /**
     * Message code for results read from the local store. It differs from 0, which carries network
     * JSON.
     */
    public static final int MESSAGE_GET_LOCAL_FORUM_DATA = 1024;


    public BbsCollectForumFragment() {

    }

    public BbsCollectForumFragment(boolean isChoose) {
        this.isChoose = isChoose;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls so the list and adapter survive.
        if (mView == null) {
            mView = inflater.inflate(R.layout.lib_bbs_collect_forum_fragment, null);
            initView();
            initDate();
            initListener();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                // On reuse, every child of the old parent is removed so mView can be attached to
                // the new container.
                parent.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so favourites changed on another screen show up on return.
        loadData();
    }


    private void initView() {
        collectListView = (PageListView) mView.findViewById(R.id.collect_forum_listview);
        collectPB = (FrameLayout) mView.findViewById(R.id.collect_forum_progress);
        collectNodata = (LinearLayout) mView.findViewById(R.id.collect_forum_nodate);
    }

    private void initDate() {
        forumAdapter = new CollectForumAdapter(mActivity, forumData);
        collectListView.setAdapter(forumAdapter);
    }

    private void initListener() {
        collectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!forumData.isEmpty()) {
                    String postId = forumData.get(position).getPid();
                    // Rows without a pid do nothing when tapped.
                    if (postId != null && !"".equals(postId)) {
                        if (isChoose) {
                            // In choose mode the host is cast to MyPostCopyChooseActivity. The
                            // null check skips the call when the fragment is detached.
                            if(getActivity()!=null) {
                                ((MyPostCopyChooseActivity) getActivity()).setBbsId(postId, forumData.get(position).getName());
                            }
                        } else {
                            BbsUITools.startForumActivity(mActivity, postId, forumData.get(position).getName(), false, 0);
                        }
                    }

                }
            }
        });
    }

    /**
     * Network data is used only when logged in and online. Offline or logged-out users get the
     * local list, and offline users also see a toast.
     */
    private void loadData() {
        if (AccountUtils.isLogin(mActivity)) {
            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                getDataFromNetWork();
            } else {
                ToastUtils.show(mActivity, "网络异常", 0);
                // 2 selects the only case that getDataFromDb handles.
                getDataFromDb(collectHandler, 2);
            }
        } else {
            getDataFromDb(collectHandler, 2);
        }
    }

    private void clearData() {
        forumData.clear();
    }

    private void getDataFromNetWork() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // Reached only after loadData saw a login, so a logged-in account is expected here. The
        // Cookie header is the environment's session prefix followed by the session id.
        String sessionId = AccountUtils.getLoginAccount(mActivity).getSessionId();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        String userId = AccountUtils.getLoginAccount(mActivity).getUserId();
        // The user id is appended to the path, and only page 1 with size 100 is requested. No
        // further pages are fetched.
        String getUrl = UrlBuilder.url(Urls.DOWNLOAD_FAVORITE_CONTENT + userId)
                .param("pageNo", 1)
                .param("pageSize", 100)
                .build();
        HttpManager.getInstance().asyncRequest(getUrl, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                // The response is forwarded as what 0 so parsing and view changes run in the
                // handler rather than in this callback.
                Message msg = Message.obtain();
                msg.what = 0;
                String content = pcResponse.getResponse();
                msg.obj = content;
                collectHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                ToastUtils.show(mActivity, "网络异常", 0);
                // A network failure falls back to the local list, the same as being offline.
                getDataFromDb(collectHandler, 2);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.CACHE_FIRST_AND_FORCE_NETWORK, HttpManager.RequestMode.GET, getUrl, null, null);


    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * fragment. The AsyncTask results below are delivered there, not on the background thread.
     */
    private Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        final ArrayList<Forum> forums = MyFavorateService.getForumListFromJson(String.valueOf(msg.obj));
                        // The list is cleared before the result is checked, so an empty or null
                        // response leaves no rows and shows the no-data layout.
                        clearData();
                        collectPB.setVisibility(View.GONE);
                        if (forums == null || forums.isEmpty()) {
                            collectNodata.setVisibility(View.VISIBLE);
                        } else {
                            forumData.addAll(forums);
                            forumAdapter.notifyDataSetChanged();
                            collectNodata.setVisibility(View.GONE);
                        }
                        forumAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        ToastUtils.show(mActivity, "请求数据失败", Toast.LENGTH_SHORT);
                        getDataFromDb(collectHandler, 2);
                    }
                    break;
                case MESSAGE_GET_LOCAL_FORUM_DATA:
                    collectPB.setVisibility(View.GONE);
                    try {
                        clearData();
                        // Unchecked cast. getDataFromDb always puts CollectService4Local's list
                        // into the message under this code, and a failed cast is caught below.
                        final ArrayList<Forum> getForumData = (ArrayList<Forum>) msg.obj;

                        if (getForumData == null || getForumData.isEmpty()) {
                            collectNodata.setVisibility(View.VISIBLE);
                        } else {
                            forumData.addAll(getForumData);
                            collectNodata.setVisibility(View.GONE);
                        }
                        forumAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    /**
     * Only what == 2 does anything; any other value is ignored. The store read runs in
     * AsyncTask.doInBackground, and the result goes back through the handler for the UI update.
     */
    private void getDataFromDb(final Handler handler, int what) {
        switch (what) {
            case 2:
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... params) {
                        Message msg = new Message();
                        msg.obj = CollectService4Local.getCollectForumList();
                        msg.what = MESSAGE_GET_LOCAL_FORUM_DATA;
                        handler.sendMessage(msg);
                        return null;
                    }
                }.execute("");
                break;
        }
    }

    private class CollectForumAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Forum> data;

        public CollectForumAdapter(Context context, ArrayList<Forum> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, although the fragment always passes its non-null
            // forumData.
            return data != null ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Forum forum = data.get(position);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.lib_bbs_collect_forum_fragment_item, null);
                holder.itemTopView = convertView.findViewById(R.id.collect_forum_item_top);
                holder.collectForumTxt = (TextView) convertView.findViewById(R.id.collect_forum_item_txt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Visibility is set in both branches because recycled row views may carry the state of
            // another position. Only the first row shows the top view.
            if (position == 0) {
                holder.itemTopView.setVisibility(View.VISIBLE);
            } else {
                holder.itemTopView.setVisibility(View.GONE);
            }
            // Shows getPname, while tapping a row passes getName to the forum screen or the choose
            // activity.
            holder.collectForumTxt.setText(forum.getPname());

            return convertView;
        }

        class ViewHolder {
            View itemTopView;
            TextView collectForumTxt;
        }
    }


}
