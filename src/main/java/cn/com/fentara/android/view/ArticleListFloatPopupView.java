/*
 * A bottom popup listing cached floating articles in a RecyclerView. Tapping an entry opens that
 * article in NewArticleActivity, unless ArticleFloatHelper reports it as already open. The delete
 * icon removes the entry from the popup's list and from the helper's stored cache. "Delete all"
 * clears the cache and dismisses the floating entry, and deleting the last cached item also goes
 * through that path. Every child click goes through one listener that tells the item from the
 * delete icon by view id.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bean.ArticleFloatBean;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.helper.ArticleFloatHelper;
import cn.com.fentara.android.helper.ArticleSensorsHelper;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Iterator;
import java.util.List;

public class ArticleListFloatPopupView extends BottomPopupView {
    private ImageView mCloseIv;
    private TextView mDeleteAllTv;
    private RecyclerView mArticleListRv;

    /**
     * The caller's list; the delete icon removes entries from it in place.
     */
    private List<ArticleFloatBean> mList;

    /**
     * The page name sent with the tracking event when an article is opened.
     */
    public String mPageName;

    public ArticleListFloatPopupView(@NonNull Context context, List<ArticleFloatBean> list, String pageName) {
        super(context);
        this.mList = list;
        this.mPageName = pageName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCloseIv = findViewById(R.id.close_iv);
        mDeleteAllTv = findViewById(R.id.delete_all_tv);
        // The list and item ids come from a different module's R class than the other views do.
        mArticleListRv = (RecyclerView) findViewById(com.aliyun.demo.R.id.rv);
        mArticleListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ArticleListFloatAdapter adapter = new ArticleListFloatAdapter();
        mArticleListRv.setAdapter(adapter);
        adapter.setNewData(mList);

        mCloseIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });

        // Dismisses the popup, then clears the stored cache and hides the floating entry through
        // the helper.
        mDeleteAllTv.setOnClickListener((v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
            ArticleFloatHelper.clearCache();
            ArticleFloatHelper.dismiss();
        });

        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == com.aliyun.demo.R.id.item) {
                // Guards against stale positions, such as a click that arrives while a removal
                // animation is running.
                if (mList == null || position < 0 || position >= mList.size()) {
                    return;
                }
                //已经打开的文章不处理点击事件
                if (ArticleFloatHelper.hasOpenArticle(mList.get(position).articleIdWithType)) {
                    dismiss();
                    return;
                }
                if (mList.get(position).articleIdWithType != null) {
                    Bundle bundle = new Bundle();
                    // articleIdWithType must split into exactly two parts on "_", and the second
                    // part is used as the id. Example: "3_12345" sends id "12345", with the type
                    // taken from the articleType field. A value such as "12345" or "a_b_c" does
                    // nothing and the popup stays open.
                    String[] articleIdWithType = mList.get(position).articleIdWithType.split("_");
                    if (articleIdWithType.length == 2) {
                        bundle.putString("type", mList.get(position).articleType);
                        bundle.putString("id", articleIdWithType[1]);
                        dismiss();
                        Intent intent = new Intent(getContext(), NewArticleActivity.class);
                        // CLEAR_TOP finishes any activities above an existing instance of
                        // NewArticleActivity in the task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                        ArticleSensorsHelper.trackClick(mPageName, "多任务列表");
                    }
                }
            } else if (v.getId() == R.id.delete_iv) {
                if (mList == null || position < 0 || position >= mList.size()) {
                    return;
                }
                // Removes the row from the popup's list, then every cache entry with the same
                // articleIdWithType; TextUtils.equals treats two nulls as equal. The iterator
                // allows removal while looping.
                ArticleFloatBean articleFloatBean = mList.remove(position);
                List<ArticleFloatBean> cache = ArticleFloatHelper.getCache();
                Iterator<ArticleFloatBean> iterator = cache.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().articleIdWithType, articleFloatBean.articleIdWithType)) {
                        iterator.remove();
                    }
                }
                // An empty cache takes the delete-all path through performClick, which also
                // records tracking and dismisses. Otherwise the reduced cache is saved and the row
                // is animated out.
                if (cache.isEmpty()) {
                    mDeleteAllTv.performClick();
                } else {
                    ArticleFloatHelper.saveCache(cache);
                    adapter.notifyItemRemoved(position);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_view_article_list_float;
    }

    private static class ArticleListFloatAdapter extends BaseQuickAdapter<ArticleFloatBean, BaseViewHolder> {
        private int mItemHeight = Res.dp2px(75.0F);

        public ArticleListFloatAdapter() {
            super(R.layout.layout_adapter_article_list_float);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticleFloatBean item) {
            ImageView headIv = helper.getView(R.id.head_iv);
            GlideUtils.loadImageRoundConner(item.cover, headIv, R.drawable.app_thumb_default_80_60, 3);
            helper.setText(R.id.title_tv, item.title);
            helper.addOnClickListener(R.id.delete_iv);
            helper.addOnClickListener(com.aliyun.demo.R.id.item);
        }
    }

}
