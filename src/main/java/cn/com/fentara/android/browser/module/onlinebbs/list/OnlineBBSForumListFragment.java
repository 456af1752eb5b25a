/*
 * Lists the child forums of one Forum, passed in the arguments under "forum", and sends a tap
 * either to a post list or to a deeper forum screen. onCreate reads the forum and creates the
 * adapter. initView, called from onCreateView, then gives the adapter the inherited imageFetcher
 * and the forum. setItemClick chooses where a tapped child goes by looking up to two levels below
 * it, using getForumCount to measure the level under a single grandchild.
 */
package cn.com.fentara.android.browser.module.onlinebbs.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.module.onlinebbs.detail.OnlineBBSDeatilForumActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;

import java.util.List;

public class OnlineBBSForumListFragment extends BaseMultiImgFragment {

    private ListView listView;
    private OnlineBBSForumListListViewAadapter adapter;
    private Forum forum;
    /**
     * Returns the child count of the first entry whose child list is non-null, but only when
     * forumList has exactly one entry; in every other case it returns 0. For example, a list
     * holding one forum with three children gives 3, and a list of two forums gives 0.
     */
    private int getForumCount(List<Forum> forumList){
        int count = 0;
        if(forumList != null && forumList.size() == 1){
            for (int i = 0; i < forumList.size(); i++) {
                List<Forum> children = forumList.get(i).getChildren();
                if(children != null){
                    count = children.size();
                    break;
                }
            }
        }
        return count;
    }
    
    /**
     * Routing for the tapped child C: if C has no grandchildren, C's post list opens; if it has
     * two or more, the detail screen opens with C and the whole parent forum; if it has exactly
     * one grandchild G, the choice depends on G's own children. Nothing happens when C's child
     * list is null.
     */
    private void setItemClick(int position){
            Bundle bundle = new Bundle();
            // XXX 进入帖子列表
            if(forum != null){
                List<Forum> listforum = forum.getChildren();
                if(listforum != null && position < listforum.size()){
                    List<Forum> children = listforum.get(position).getChildren();
                    if(children != null){
                        if(children.size() == 0){ // 直接跳帖子列表
                            bundle.putString("forumName", listforum.get(position).getPname());
                            bundle.putString("bbsId",String.valueOf(listforum.get(position).getPid()));
                            IntentUtils.startActivity(getActivity(), AutoBbsPostListActivity.class, bundle);
                        }else if(children.size() > 1){ // 跳二级目录
                            bundle.putSerializable("forum", listforum.get(position));
                            bundle.putSerializable("toSearchForum", forum);
                            bundle.putString("bbsId",String.valueOf(listforum.get(position).getPid()));
                            IntentUtils.startActivity(getActivity(), OnlineBBSDeatilForumActivity.class, bundle);
                        }else if(children.size() == 1){ // 再看看有没三级
                            // With G as the only grandchild: if G has no children (count 0), G's
                            // post list opens; if G has one child, that child's post list opens;
                            // if G has two or more, the detail screen opens for C, as in the
                            // branch above.
                            int forumCount = getForumCount(children);
                            if(forumCount == 0){ // 直接跳到帖子列表
                                bundle.putString("forumName", children.get(0).getPname());
                                bundle.putString("bbsId",String.valueOf(children.get(0).getPid()));
                                IntentUtils.startActivity(getActivity(), AutoBbsPostListActivity.class, bundle);
                            }else if(forumCount == 1){ // 还有4级
                                if(children.get(0).getChildren() != null && !children.get(0).getChildren().isEmpty()){
                                    bundle.putString("forumName", children.get(0).getChildren().get(0).getPname());
                                    bundle.putString("bbsId",String.valueOf(children.get(0).getChildren().get(0).getPid()));
                                
                                }
                                IntentUtils.startActivity(getActivity(), AutoBbsPostListActivity.class, bundle);
                            }else{ // 跳三级
                                bundle.putSerializable("forum", listforum.get(position));
                                bundle.putSerializable("toSearchForum", forum);
                                bundle.putString("bbsId",String.valueOf(listforum.get(position).getPid()));
                                IntentUtils.startActivity(getActivity(), OnlineBBSDeatilForumActivity.class, bundle);
                            }
                        }
                    }
                }
            }
    }
    
    
    
    
    
    private void initView(View view) {
        listView = (ListView) view.findViewById(R.id.online_bbs_listview);
        listView.setAdapter(adapter);
        // The adapter loads logos only when the inherited imageFetcher is non-null; otherwise each
        // row shows the adapter's default bitmap.
        adapter.setImageFetcher(imageFetcher).setData(forum).notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // XXX 进入帖子列表
                if(forum != null && forum.getChildren() != null && forum.getChildren().size() > position){
                    setItemClick(position);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The loaded-image size is set before super.onCreate, so it is already in place when the
        // base class's own onCreate runs; the loading size is set after it.
        setLoadedImgSize(117, 117);
        super.onCreate(savedInstanceState);
        setLoadingImgSize(96, 96, R.drawable.app_thumb_default_80_60);
        adapter = new OnlineBBSForumListListViewAadapter(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            forum = (Forum) bundle.get("forum");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.online_bbs_has_only_listview_fragment, null);
        initView(inflate);
        return inflate;
    }

}
