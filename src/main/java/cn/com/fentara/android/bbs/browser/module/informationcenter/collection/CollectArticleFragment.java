/*
 * Collected-articles tab. It fills the shared list from the network when logged in, or from the
 * local database otherwise, and removes an entry when its cancel area is tapped. The handler
 * listener receives the article list or a failure and updates the list, the empty view and the
 * exception view. The fragment keeps its own data list aligned with the adapter, so click and
 * cancel positions can index into it. A tap outside edit mode opens a price-drop detail or an
 * article screen, chosen by the collect type and looked up by name in ClassConfig. When logged in,
 * a cancel goes to the network first, and the local record and the row are removed only when the
 * server returns code 1.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 收藏文章
 */
public class CollectArticleFragment extends BaseCollectionFragment{

    private CollectArticleAdapter adapter;
    /**
     * Mirror of the adapter's rows, indexed by the same positions.
     */
    private List<ArticleModel> data = new ArrayList<>();
    private AdapterView.OnItemClickListener clickListener;
    private int pageNo;
    /**
     * Tab label used for the empty text, for the editingStates lookup and by the adapter's edit
     * check.
     */
    private static final String ARTICLE = "文章";

    public static final int RESQUEST_CODE = 17;

    /**
     * Shared by the network load and the database load; getDataFromDataBase sends it a Message
     * with what set to 4.
     */
    private CollectListener handler = new CollectListener() {

        @Override
        public void getArticleList(List<ArticleModel> list) {
            super.getArticleList(list);
            setLoading(false);
            mListview.stopLoadMore();
            mExceptionView.loaded();
            // data is replaced, while the adapter receives the list through setData, which
            // appends; RefreshData clears the adapter before reloading.
            if (list != null && list.size() > 0) {
                data.clear();
                data.addAll(list);
                hideNoDataView();
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }else{
                // A null or empty list shows 暂无收藏文章 and marks the tab empty in the host activity.
                showNoDataView(ARTICLE);
            }
        }


        @Override
        public void onFailure() {
            super.onFailure();
            setLoading(false);
            mListview.stopLoadMore();
            // On failure the exception view switches to its load-failed state, whose reload runs
            // getData again.
            mExceptionView.setVisible(false, true);
            mExceptionView.setLoadFaileException();
        }
    };


    @Override
    protected AdapterView.OnItemClickListener getListener() {

        // Built once and reused, so repeated getListener calls return the same instance.
        if (clickListener == null) {
            clickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // id is the adapter's item id, which BaseDataAdapter sets to the position, and
                    // ids past the end of data are ignored.
                    if (data == null || data.size() <= id) {
                        return;
                    }

                    ArticleModel model = data.get((int) id);
                    // Taps do nothing while the tab is in edit mode.
                    if (!MyCollectionActivity.editingStates.get(ARTICLE)) {

                        // Collect type 5 opens the price-drop detail with id, modelId and page
                        // type; any other type opens the article screen with its channel id and
                        // name.
                        if(model.getCollectType() == 5){
                            Bundle bundle = new Bundle();
                            bundle.putString("id", model.getId());
                            bundle.putString("modelId", model.getModelId());
                            bundle.putInt("modelType", model.getPageType());
                            // If no class is registered under the name, the tap does nothing.
                            Class clas = ClassConfig.classMap.get("PriceDownDetailActivity");
                            if(clas != null){
                                IntentUtils.startActivityForResult(getActivity(), clas,bundle,RESQUEST_CODE);
                            }
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putString("id", model.getId());
                            bundle.putString("channelId", model.getChannelId());
                            bundle.putString("channelName", model.getChannelName());
                            Class clas = ClassConfig.classMap.get("InformationArticleActivity");
                            if(clas != null){
                                IntentUtils.startActivityForResult(getActivity(), clas,bundle,RESQUEST_CODE);
                            }
                        }
                    }


                }
            };
        }

        return clickListener;
    }

    @Override
    protected void getDataFromDataBase() {

        // The database read runs off the main thread, and the result is handed to handler as a
        // Message with what set to 4.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                Message message = new Message();
                message.obj = CollectService4Local.getCollectArticleList();
                message.what = 4;
                handler.sendMessage(message);

            }
        });

    }

    @Override
    protected void getDataFromNetWork(boolean isLoadMore) {
        getNetWorkData(isLoadMore);
    }

    /**
     * 网络数据获取
     */
    private void getNetWorkData(boolean isLoadMore){

        // Only page 1 is requested, with a page size of 100.
        pageNo = 1;
        // A load-more request when data already exists only ends the load-more state, so no second
        // page is fetched.
        if (isLoadMore && !data.isEmpty()) {
            setLoading(false);
            mListview.stopLoadMore();
            return;
        }
        // A detached fragment skips the request, because the request needs a Context.
        if(getActivity() == null){
            return;
        }
        CollectService4Network.getArticleCollect(getActivity(), pageNo, 100, handler);
    }

    /**
     * 获取适配器
     */
    @Override
    protected BaseDataAdapter getAdapter() {

        if (adapter == null) {
            // Created with no data, so rows arrive later through the handler.
            adapter = new CollectArticleAdapter(getActivity(), null);
        }

        return adapter;
    }

    @Override
    protected void cancelLocalData(Context context, int position) {
        // A position past the end of data is ignored.
        if (data != null && data.size() > position) {
            cancelLocalData(data.get(position), position);
        }
    }

    @Override
    protected void cancelOnLineData(Context context, final int position) {
        if (data != null && data.size() > position) {
            final ArticleModel model = data.get(position);
            if (model == null) {
                return;
            }
            // Only this one model is sent, wrapped in a single-item list.
            CollectService4Network.cancelArticles(context,
                    Arrays.asList(model),
                    new CollectListener() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            super.onSuccess(result);
                            // Only a result code of 1 removes the local record and the row, and
                            // any other result leaves the list unchanged.
                            if (result != null && result.optInt("code") == 1) {
                                //取消收藏成功
                                cancelLocalData(model,position);
                            }
                        }
                    });
        }
    }

    private void cancelLocalData(ArticleModel model,int position) {

        // A type 5 entry is cleared from the promotion store and from cancel554 with type 5; any
        // other entry is cleared from the article store and from cancel554 with type 4.
        if(model.getCollectType() == 5){
            CollectService4Local.cancelPromotion(model.getId(),String.valueOf(model.getPageType()));
            CollectService4Local.cancel554(model.getId(),5);
        }else{
            CollectService4Local.cancelArticle(model.getId());
            CollectService4Local.cancel554(model.getId(),4);
        }
        // data and the adapter are trimmed at the same position, so the two stay aligned.
        if (data.size() > position) {
            data.remove(position);
        }

        adapter.remove(position);
        adapter.notifyDataSetChanged();

        // Removing the last row switches the tab to the empty view.
        if (adapter.getCount() == 0) {
            showNoDataView(ARTICLE);
        }
    }
}
