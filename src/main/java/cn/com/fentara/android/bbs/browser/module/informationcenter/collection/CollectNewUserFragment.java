/*
 * Concrete collection tab for new-user gifts. When logged in it requests the list from the network
 * service, with only the first request allowed to use the cache; otherwise it reads the local
 * store on a background thread and posts the result to the same handler. That handler replaces the
 * data list and the adapter contents, or shows the empty view. Tapping a row outside edit mode
 * opens a price-down detail page or an article page, depending on collect type. A cancel first
 * removes the item on the server when logged in, then clears it locally and removes it from data
 * and the adapter.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.config.ClassConfig;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 收藏新手礼包
 */
public class CollectNewUserFragment extends BaseCollectionFragment {
    /**
     * Request code passed with both detail-page launches.
     */
    public static final int RESQUEST_CODE = 17;
    /**
     * Tab key used for the empty text and the editingStates and emptyState maps.
     */
    private static final String ARTICLE = "新手礼包";
    private CollectNewUserAdapter adapter;
    /**
     * Mirrors the adapter's rows by index; the click and cancel paths look items up here, so both
     * lists must keep the same order.
     */
    private final List<ArticleModel> data = new ArrayList<>();
    /**
     * true only for the first network request; getNetWorkData sets it to false afterwards, so
     * retries and RefreshData pass false.
     */
    public boolean cache = true;
    private AdapterView.OnItemClickListener clickListener;
    private int pageNo;
    private final CollectListener handler = new CollectListener() {
        @Override
        public void getArticleList(List<ArticleModel> datas) {
            super.getArticleList(datas);
            setLoading(false);
            mListview.stopLoadMore();
            mExceptionView.loaded();
            // A non-empty result replaces data wholesale instead of appending; a null or empty
            // result only shows the empty view.
            if (datas != null && datas.size() > 0) {
                data.clear();
                data.addAll(datas);
                hideNoDataView();
                adapter.setData(datas);
                adapter.notifyDataSetChanged();
            } else {
                showNoDataView(CollectNewUserFragment.ARTICLE);
            }
        }

        @Override
        public void onFailure() {
            super.onFailure();
            setLoading(false);
            mListview.stopLoadMore();
            // The load-failed view offers reload, which reruns getData.
            mExceptionView.setVisible(false, true);
            mExceptionView.setLoadFaileException();
        }
    };

    @Override
    protected AdapterView.OnItemClickListener getListener() {
        if (clickListener == null) {
            clickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    // The id is used as the index into data, and the size check drops taps whose
                    // index is out of range.
                    if (data != null && data.size() > id) {
                        ArticleModel model = data.get((int) id);
                        // Taps are ignored while the tab is in edit mode.
                        boolean isEdit = AbstractCollectionActivity.editingStates.get(CollectNewUserFragment.ARTICLE);
                        if (!isEdit) {
                            // Collect type 5 opens the class registered as
                            // PriceDownDetailActivity; every other type opens
                            // InformationArticleActivity as a cms article. If the name is not
                            // registered in ClassConfig.classMap, the tap does nothing.
                            if (model.getCollectType() == 5) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", model.getId());
                                bundle.putString("modelId", model.getModelId());
                                bundle.putInt("modelType", model.getPageType());
                                Class<?> cls = ClassConfig.classMap.get("PriceDownDetailActivity");
                                if (null != cls) {
                                    IntentUtils.startActivityForResult(getActivity(),
                                            cls, bundle, RESQUEST_CODE);
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", model.getId());
                                bundle.putString("channelId", model.getChannelId());
                                bundle.putString("channelName", model.getChannelName());
                                bundle.putString("article_source", "我的_收藏新手礼包AB页");
                                bundle.putString("type", "cms");
                                Class<?> cls = ClassConfig.classMap.get("InformationArticleActivity");
                                if (null != cls) {
                                    IntentUtils.startActivityForResult(getActivity(),
                                            cls, bundle, RESQUEST_CODE);
                                }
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
        // The local read runs off the main thread and is handed back as a message with what set to
        // 4.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.obj = CollectService4Local.getCollectArticleList();
                msg.what = 4;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void getDataFromNetWork(boolean loadMore) {
        getNetWorkData(loadMore);
    }

    private void getNetWorkData(boolean loadMore) {
        pageNo = 1;
        if (getActivity() == null) {
            return;
        }
        // The first call passes cache as true; after that it is false for every later request.
        CollectService4Network.getNewUserCollect(cache, handler);
        cache = false;
    }

    @Override
    protected BaseDataAdapter getAdapter() {
        // The adapter is built once with no data, and rows arrive later through setData; the
        // divider is disabled at that point.
        if (adapter == null) {
            disableDivider();
            adapter = new CollectNewUserAdapter(getActivity(), null);
        }
        return adapter;
    }

    @Override
    protected void cancelLocalData(Context context, int position) {
        // Positions outside data are ignored.
        if (data != null && data.size() > position) {
            ArticleModel model = data.get(position);
            cancelLocalData(model, position);
        }
    }

    @Override
    protected void cancelOnLineData(Context context, int position) {
        if (data != null && data.size() > position) {
            final ArticleModel model = data.get(position);
            if (model == null) {
                return;
            }
            // The server cancel comes first; local removal happens only when the response code is
            // 1, so a null reply or any other code leaves the row in place.
            CollectService4Network.cancelArticles(context, Arrays.asList(model), new CollectListener() {
                @Override
                public void onSuccess(JSONObject msg) {
                    super.onSuccess(msg);
                    if (msg == null) {
                        return;
                    }
                    int code = msg.optInt("code");
                    if (code == 1) {
                        cancelLocalData(model, position);
                    }
                }
            });
        }
    }

    /**
     * 取消本地收藏数据的同时取消554数据
     */
    private void cancelLocalData(ArticleModel article, int position) {
        // Type 5 removes the promotion record keyed by id and page type; any other type removes
        // the article record. cancel554 receives 5 for type 5 and 4 for the rest.
        if (article.getCollectType() == 5) {
            CollectService4Local.cancelPromotion(article.getId(), String.valueOf(article.getPageType()));
            CollectService4Local.cancel554(article.getId(), 5);
        } else {
            CollectService4Local.cancelArticle(article.getId());
            CollectService4Local.cancel554(article.getId(), 4);
        }

        // data is shrunk only when the position is in range, but the adapter row is removed
        // regardless.
        if (data.size() > position) {
            data.remove(position);
        }

        adapter.remove(position);
        adapter.notifyDataSetChanged();
        // Once the last row is gone, the empty view shows and the host's flags for this tab are
        // updated.
        if (adapter.getCount() == 0) {
            showNoDataView(ARTICLE);
        }
    }
}
