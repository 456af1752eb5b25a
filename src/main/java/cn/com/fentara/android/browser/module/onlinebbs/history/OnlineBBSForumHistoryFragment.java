/*
 * Shows the user's read history of forum posts as a list and opens a post when a row is tapped.
 * Each onResume starts a short worker thread whose only job is to post message 1 to the handler.
 * The handler then reloads the history from ReadHistoryUtil, gives that same list to the adapter,
 * and shows or hides the empty-state text. Because historyList is both the adapter's data and the
 * source read by toPoster, a tapped position indexes the list currently shown. onCreate creates
 * the adapter before onCreateView uses it.
 */
package cn.com.fentara.android.browser.module.onlinebbs.history;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostsActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;

import java.util.List;

public class OnlineBBSForumHistoryFragment extends BaseMultiImgFragment {

    private ListView listView;
    private OnlineBBSForumHistoryListViewAdapter adapter;
    private List<ReadHistory> historyList;
    private TextView noData;
    
    
    private void initView(View view) {
        listView = (ListView) view.findViewById(R.id.online_bbs_listview);
        noData = (TextView) view.findViewById(R.id.online_bbs_listview_noData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // XXX 进入帖子
                toPoster(position);
            }
        });
    }

    /**
     * Builds the arguments the post screen reads: the title under "title", and under "posts" a
     * Posts object made from the entry's id (converted to a string), its title and its flag.
     */
    private void toPoster(int position){
        Bundle bundle = new Bundle();
        bundle.putString("title",historyList.get(position).getReadTittl());
        bundle.putSerializable("posts",new Posts(String.valueOf(historyList.get(position).getReadId()),historyList.get(position).getReadTittl(),historyList.get(position).getFlag()));
        IntentUtils.startActivity(getActivity(), AutoBbsPostsActivity.class, bundle);
    }
    /**
     * The Handler is bound to the Looper of the thread that constructs the fragment, so the reload
     * and the view updates below run there and not on the thread started by notifyDataSetChanged.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The argument 1 is passed through unchanged; both the adapter and the check below
                // accept a null result.
                historyList = ReadHistoryUtil.getReadByTimeAsc(1);
                adapter.setDataList(historyList).notifyDataSetChanged();
                if(historyList == null || historyList.isEmpty()){
                    noData.setVisibility(View.VISIBLE);
                }else{
                    noData.setVisibility(View.GONE);
                }
            }
        };
    };
    
    /**
     * Posting through the handler lets a refresh be requested from any thread; the worker thread
     * itself does nothing but send the message.
     */
    public void notifyDataSetChanged(){
            new Thread(new Runnable() {    
                @Override
                public void run() {
                   handler.sendEmptyMessage(1);
                }
            }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OnlineBBSForumHistoryListViewAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.online_bbs_has_only_listview_fragment, null);
        initView(inflate);
        return inflate;
    }
    @Override
    public void onResume() {
        super.onResume();
        notifyDataSetChanged();
    }
    

}
