/*
 * Shows the user's collected forums when the type argument is 2, and collected posts for any other
 * type. Data comes either from the local store on a background thread or from the network. Both
 * paths end in the shared CollectListener handler, which copies results into the fragment's lists
 * and the lazily created adapter. Tapping a row opens the forum or post unless that tab is in edit
 * mode. Cancelling a row online waits for a success marker in the server reply, then runs the same
 * local removal: store entry, list entry, adapter row, and a no-data view once the list is empty.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate.MyFavorateMainActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate.MyFavorateService;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 我的论坛,我的 帖子 收藏 fragment
 */
public class CollectPostFragment extends BaseCollectionFragment {
    /**
     * Bundle key written by getInstance and read back in onCreate.
     */
    private static String TYPE_KEY = "type_key";
    /**
     * 2 selects forums. Loading, clicks and the adapter treat every other value as posts, but
     * cancelling acts on posts only when the value is 3.
     */
    private int type;
    /**
     * Fragment-side copies of the loaded rows, indexed by position for clicks and cancels. They
     * are replaced as a whole whenever a non-empty load arrives.
     */
    private List<Posts> posts = new ArrayList<>();
    private List<Forum> forums = new ArrayList<>();
    /**
     * Created on the first getAdapter call. The handler callbacks and cancelLocalData dereference
     * it, so getAdapter must have run before any data arrives.
     */
    private BaseDataAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    public static final int MESSAGE_GET_LOCAL_FORUM_DATA = 0x400;
    public static final int MESSAGE_GET_LOCAL_POST_DATA = 0x300;

    /**
     * Storing type in the arguments Bundle keeps it across fragment recreation. onCreate reads it
     * back.
     */
    public static CollectPostFragment getInstance(int type) {
        CollectPostFragment fragment = new CollectPostFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no argument was set, getInt returns 0, which selects the posts mode.
        type = getArguments().getInt(TYPE_KEY);
    }

    @Override
    protected AdapterView.OnItemClickListener getListener() {
        // Built once and cached, so every call returns the same listener.
        if (onItemClickListener == null) {
            onItemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows are looked up by the row id cast to int, and the size checks skip ids
                    // beyond the current list.
                    if (type == 2 && forums != null && forums.size() > id) {
                        boolean isEditing = LibEnv.isDalbelia ? MyCollectionActivity.editingStates.get("论坛") : MyFavorateMainActivity.editingStates.get("论坛");
                        // While the forum tab is editing, a tap does nothing, leaving the tap free
                        // to select rows instead. The map value is unboxed, so a "论坛" entry must
                        // exist.
                        if(!isEditing){
                            String pid = forums.get((int) id).getPid();
                            // A null or empty pid opens nothing.
                            if (pid != null && !"".equals(pid)) {
                                BbsUITools.startForumActivity(getActivity(), pid, forums.get((int) id).getName(), false, 0, 0);
                            }
                        }
                    } else {
                        boolean isEditing = LibEnv.isDalbelia ? MyCollectionActivity.editingStates.get("帖子") : MyFavorateMainActivity.editingStates.get("帖子");
                        // Same rule for posts: no navigation while the "帖子" tab is editing, and
                        // the map must hold that key.
                        if(!isEditing){
                            if (posts != null && posts.size() > id) {
                                String tid = posts.get((int) id).getId();
                                if (tid != null && !"".equals(tid)) {
                                    BbsUITools.startPostActivity(getActivity(), tid);
                                }
                            }
                        }
                    }
                }
            };
        }
        return onItemClickListener;
    }

    @Override
    protected void getDataFromDataBase() {
        // Picks the local query by type, matching the split used in getDataFromNetWork.
        if (type == 2) {
            getBBSData();
        } else {
            getPostData();
        }
    }

    private void getPostData() {
        // Each call creates a new cached pool and runs the local query off the calling thread. The
        // list goes to handler as a Message with what 17; getBBSData does the same for forums with
        // 6.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<Posts> out = CollectService4Local.getCollectPostsList();
                Message msg = new Message();
                msg.obj = out;
                msg.what = 17;
                handler.sendMessage(msg);
            }
        });
    }

    private void getBBSData() {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<Forum> out = CollectService4Local.getCollectForumList();
                Message msg = new Message();
                msg.obj = out;
                msg.what = 6;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void getDataFromNetWork(boolean connected) {
        // A detached fragment has no activity to pass to the services, so no request is made.
        if (getActivity() == null) {
            return;
        }
        if (type == 2) {
            MyFavorateService.getCollectForumList(handler, getActivity());
            return;
        }
        CollectService4Network.getCollectByPostsNew(getActivity(), -1, -1, handler);
    }

    @Override
    protected BaseDataAdapter getAdapter() {
        // The row type is fixed on first creation, with null data. Rows arrive later through
        // setData in the handler.
        if (adapter == null) {
            if (type == 2) {
                adapter = new CollectForumAdapter(getContext(), null);
            } else {
                adapter = new CollectPostAdapter(getContext(), null);
            }

        }
        return adapter;
    }

    @Override
    protected void cancelLocalData(Context context, int position) {
        // Bounds-checked against the fragment list. Only types 2 and 3 remove anything.
        if (type == 2 && forums != null && forums.size() > position) {
            cancelLocalData(forums.get(position).getPid(), position);
        } else if (type == 3 && posts != null && posts.size() > position) {
            cancelLocalData(posts.get(position).getId(), position);
        }
    }

    @Override
    protected void cancelOnLineData(Context context, final int position) {
        // The server is asked to drop the single item. The local copy is removed only after the
        // reply's deleteForumInfo text contains the success marker.
        if (type == 2 && forums != null && forums.size() > position) {
            final Forum forum = forums.get(position);
            CollectService4Network.cancelBBS(getActivity(), Arrays.asList(forum), new CollectListener() {
                @Override
                public void onSuccess(JSONObject responseObj) {
                    super.onSuccess(responseObj);
                    String status = responseObj.optString("deleteForumInfo");
                    if (status != null && status.contains("操作成功")) {
                        cancelLocalData(forum.getPid(), position);
                    }
                }
            });
        } else if (type == 3 && posts != null && posts.size() > position) {
            final Posts post = posts.get(position);
            CollectService4Network.cancelPosts(getActivity(), Arrays.asList(post), new CollectListener() {
                @Override
                public void onSuccess(JSONObject responseObj) {
                    super.onSuccess(responseObj);
                    String status = responseObj.optString("deleteTopicInfo");
                    // For posts, the deleteTopicInfo text must contain "status:0" before the local
                    // copy is removed.
                    if (status != null && status.contains("status:0")) {
                        cancelLocalData(post.getId(), position);
                    }
                }
            });

        }

    }

    /**
     * The shared removal step for local and confirmed online cancels. It deletes by id from the
     * local store, removes the fragment-list entry if the position is still in range, then removes
     * the same position from the adapter. When the adapter count reaches 0, it shows the tab's
     * no-data view.
     */
    private void cancelLocalData(String pid, int position) {
        if (type == 2) {
            CollectService4Local.cancelBBS554(pid);
            if (forums.size() > position) {
                forums.remove(position);
            }
        } else {
            CollectService4Local.cancelPosts554(pid);
            if (posts.size() > position) {
                posts.remove(position);
            }
        }
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        if(adapter.getCount()==0){
            if (type == 2) {
                showNoDataView("论坛");
            } else {
                showNoDataView("帖子");
            }
        }
    }

    /**
     * Receives results from both the local and the network loads. A null or empty result leaves
     * the current lists and adapter data as they were and only shows the no-data view.
     */
    private CollectListener handler = new CollectListener() {

        @Override
        public void getForumList(List<Forum> forums) {
            // The parameter shadows the field, so the field is reached through
            // CollectPostFragment.this.
            super.getForumList(forums);
            setLoading(false);
            mExceptionView.loaded();
            if (forums != null && forums.size() > 0) {
                CollectPostFragment.this.forums.clear();
                CollectPostFragment.this.forums.addAll(forums);
                hideNoDataView();
                adapter.setData(forums);
                adapter.notifyDataSetChanged();
            } else {
                showNoDataView("论坛");
            }
        }


        @Override
        public void onFailure() {
            super.onFailure();
            // Shows the load-failed state in the exception view.
            mExceptionView.setVisible(false, true);
            mExceptionView.setLoadFaileException();
        }

        @Override
        public void getPostsLists(List<Posts> posts) {
            // Handled like getForumList: loading is cleared, the list is replaced on non-empty
            // data, and the "帖子" no-data view is shown otherwise.
            super.getPostsLists(posts);
            setLoading(false);
            mExceptionView.loaded();
            if (posts != null && posts.size() > 0) {
                CollectPostFragment.this.posts.clear();
                CollectPostFragment.this.posts.addAll(posts);
                hideNoDataView();
                adapter.setData(posts);
                adapter.notifyDataSetChanged();
            } else {
                showNoDataView("帖子");
            }
        }
    };
}
