/*
 * Shows the user's saved articles, loaded from the local store or from the network, and handles
 * opening and removing them. Both load paths end in handler, whose getExpertList either copies a
 * non-empty result into list and the adapter or shows the "太平洋号" empty view. list mirrors the
 * adapter's rows, so each removal takes the same index out of both. Outside edit mode, a tap opens
 * a video screen for type 22 and the article screen for any other type.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.model.ExpertModel;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CollectExpertFragment extends BaseCollectionFragment {
    private CollectExpertAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Kept in step with the adapter: it is replaced on each successful load and shrunk in
     * cancelLocalData(model, position).
     */
    private List<ExpertModel.ExpertArticle> list = new ArrayList<ExpertModel.ExpertArticle>();

    @Override
    protected AdapterView.OnItemClickListener getListener() {
        // Created once and reused on later calls.
        if(onItemClickListener==null)
            onItemClickListener= new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The row id indexes list after a size check. In edit mode a tap opens
                    // nothing.
                    if(list!=null&&list.size()>id){
                        if(!MyCollectionActivity.editingStates.get("太平洋号")){
                            Bundle bundle=new Bundle();
                            // The article id is sent as a string; for example, 12345 becomes
                            // "12345".
                            bundle.putString("id",list.get((int) id).getArticleId()+"");
                            if (list.get((int)id).getType() ==22) {
                                Intent intent = new Intent();
                                // The video screen is named by a class-name string in the tapped
                                // view's context, instead of through ClassConfig.classMap.
                                intent.setComponent(new ComponentName(parent.getContext(),
                                        "cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity"));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Class<?> cls = ClassConfig.classMap
                                        .get("ArticleActivity");
                                // If no class is registered under "ArticleActivity", the tap does
                                // nothing.
                                if (cls != null) {
                                    IntentUtils.startActivity(getActivity(), cls, bundle);
                                }
                            }
                        }
                    }
                }
            };
        return onItemClickListener;
    }

    @Override
    protected void getDataFromDataBase() {
        // Reads the local list on a pooled background thread and hands it to handler as a message
        // with what 9.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj = CollectService4Local.getExpertList();
                message.what = 9;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected void getDataFromNetWork(boolean showLoading) {
        CollectService4Network.getExpertCollect(getActivity(),handler);
    }

    @Override
    protected BaseDataAdapter getAdapter() {
        if(adapter==null) {
            // Starts with null data; handler later supplies rows with setData.
            adapter = new CollectExpertAdapter(getContext(), null);
        }
        return adapter;
    }

    @Override
    protected void cancelLocalData(Context context, int position) {
        // Delegates by item, so the removal works from the item rather than only from the index.
        if(list!=null&&list.size()>position){
            cancelLocalData(list.get(position),position);
        }
    }

    @Override
    protected void cancelOnLineData(Context context, final int position) {
        if(list!=null&&list.size()>position){
            final ExpertModel.ExpertArticle model = list.get(position);
            CollectService4Network.cancelExpertArticle(context, model.getArticleId() + "", new CollectListener(){
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    // Only a reply whose "code" is 0 removes the item; a missing code reads as -1
                    // and is ignored.
                    if (response != null && response.optInt("code", -1) == 0) {
                        cancelLocalData(model,position);
                    }
                }
            });
        }
    }

    private void cancelLocalData(ExpertModel.ExpertArticle model,int position){
        // 视频(type 22)按类型9取消，其余按类型7取消
        CollectService4Local.cancel554(model.getArticleId() + "", model.getType() == 22 ? 9 : 7);
        // The passed position is replaced by the item's current index, which covers rows that
        // moved while a network cancel was pending. If the item is gone, nothing is removed, but
        // the adapter is still refreshed.
        position = list.indexOf(model);
        if (position >= 0) {
            list.remove(position);
            adapter.remove(position);
        }
        adapter.notifyDataSetChanged();
        // Removing the last row shows the "太平洋号" empty view.
        if(adapter.getCount()==0){
            showNoDataView("太平洋号");
        }
    }
    private CollectListener handler = new CollectListener(){
        @Override
        public void getExpertList(List<ExpertModel.ExpertArticle> data) {
            super.getExpertList(data);
            setLoading(false);
            mExceptionView.loaded();
            // A null or empty result keeps the previous list and adapter rows and only shows the
            // empty view.
            if (data != null && data.size() > 0) {
                list.clear();
                list.addAll(data);
                hideNoDataView();
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }else {
                showNoDataView("太平洋号");
            }
        }

        @Override
        public void onFailure() {
            // Failure leaves list and the adapter unchanged and switches the exception view to its
            // load-failed state.
            super.onFailure();
            mExceptionView.setVisible(false, true);
            mExceptionView.setLoadFaileException();
        }
    };

}
