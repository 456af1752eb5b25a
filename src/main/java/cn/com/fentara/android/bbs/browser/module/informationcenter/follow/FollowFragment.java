/*
 * Shows the user's followed expert articles as a list, loaded either from local storage or over
 * the network, and lets the user open or remove entries. Both load paths report through the shared
 * `handler` listener, which copies non-empty results into `list` and hands them to the adapter.
 * `list` is what the click and cancel code indexes into, so it has to stay in step with the
 * adapter's rows. Each removal ends in the private cancelLocalData, which deletes the local
 * record, drops the item from `list` and the adapter, and shows the empty view once nothing is
 * left.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.follow;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.AbstractCollectionActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.BaseDataAdapter;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.BaseFollowFragment;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectExpertAdapter;
import cn.com.fentara.android.bbs.browser.module.model.ExpertModel;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.config.ClassConfig;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FollowFragment extends BaseFollowFragment {
    private AdapterView.OnItemClickListener onItemClickListener;
    private final List<ExpertModel.ExpertArticle> list = new ArrayList<>();
    private CollectExpertAdapter adapter;
    /**
     * Shared by both load paths. Only a non-null, non-empty result replaces `list`; an empty or
     * null result shows the no-data view and leaves `list` as it was.
     */
    private final CollectListener handler = new CollectListener() {

        @Override
        public void getExpertList(List<ExpertModel.ExpertArticle> list) {
            super.getExpertList(list);
            FollowFragment.this.setLoading(false);
            mExceptionView.loaded();
            if (list != null && list.size() > 0) {
                FollowFragment.this.list.clear();
                FollowFragment.this.list.addAll(list);
                hideNoDataView();
                // The adapter gets the callback's own list object, while `list` holds a separate
                // copy, so later removals must update both.
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            } else {
                showNoDataView("太平洋号");
            }
        }

        @Override
        public void onFailure() {
            super.onFailure();
            // Loading state is not reset here; the exception view only switches to its load-failed
            // display.
            mExceptionView.setVisible(false, true);
            mExceptionView.setLoadFaileException();
        }
    };

    public FollowFragment() {
    }

    @Override
    protected AdapterView.OnItemClickListener getListener() {
        if (onItemClickListener == null) {
            onItemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long _id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    // `_id`, not `position`, is the index into `list`, guarded by the size check;
                    // clicks do nothing while the "太平洋号" tab is flagged as editing in
                    // AbstractCollectionActivity.editingStates.
                    if (list != null && list.size() > _id && !AbstractCollectionActivity.editingStates.get("太平洋号")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + list.get((int) _id).getArticleId());
                        // Type 22 items open the video activity by class name; all others use the
                        // class registered as "ArticleActivity", and nothing opens if none is
                        // registered.
                        if (list.get((int) _id).getType() == 22) {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(parent.getContext(), "cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity"));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Class cls = ClassConfig.classMap.get("ArticleActivity");
                            if (cls != null)
                                IntentUtils.startActivity(getActivity(), cls, bundle);
                        }

                    }
                }
            };
        }
        return onItemClickListener;
    }

    @Override
    protected void getDataFromDataBase() {
        // The local read runs off the calling thread. Its result is posted to `handler` as a
        // Message with what set to 9, so delivery goes through the listener's message handling
        // rather than a direct call.
        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
        cachedThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.obj = CollectService4Local.getExpertList();
                msg.what = 9;
                handler.sendMessage(msg);
            }
        });

    }

    @Override
    protected void getDataFromNetWork(boolean isRefresh) {
        CollectService4Network.getExpertCollect(getActivity(), handler);
    }


    @Override
    protected BaseDataAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CollectExpertAdapter(getContext(), null);
        }

        return adapter;
    }

    @Override
    protected void cancelLocalData(Context context, int position) {
        if (list != null && list.size() > position) {
            cancelLocalData(list.get(position), position);
        }
    }

    @Override
    protected void cancelOnLineData(Context context, final int position) {
        if (list != null && list.size() > position) {
            final ExpertModel.ExpertArticle model = list.get(position);
            CollectService4Network.cancelExpertArticle(context, "" + model.getArticleId(), new CollectListener() {
                @Override
                public void onSuccess(JSONObject obj) {
                    super.onSuccess(obj);
                    // The item is removed only on a reply code of 0. Its index is looked up again
                    // because `list` may change while the request runs; for example, if an earlier
                    // item was removed meanwhile, the model's index drops by one.
                    if (obj != null && obj.optInt("code", -1) == 0 && list.indexOf(model) >= 0) {
                        cancelLocalData(model, list.indexOf(model));
                    }
                }
            });
        }
    }

    private void cancelLocalData(ExpertModel.ExpertArticle data, int position) {
        // The type code passed for the local delete follows the same split as the click handler:
        // type 22 maps to 9, any other type maps to 7.
        CollectService4Local.cancel554("" + data.getArticleId(), (data.getType() == 22) ? 9 : 7);
        if (list.size() > position) {
            list.remove(position);
        }
        // The adapter row is removed even when `list` was already too short, so the two are
        // trimmed separately.
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            showNoDataView("太平洋号");
        }

    }
}
