/*
 * Shows recently browsed forums as rows with an icon, a name and a label driven by isRecommend,
 * with '论坛' in names replaced by '车友圈'. Binding a row also asks DataCache to store the first page
 * of that forum's post list when that URL is not cached yet. The adapter registers itself for its
 * own item clicks. A click opens the forum screen from the current activity, then sends a tracking
 * event with the position, forum id, rewritten name and a source label.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.Forums;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import org.json.JSONObject;

public class BBSRecentBrowseAdapter extends BaseQuickAdapter<Forums, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public BBSRecentBrowseAdapter() {
        super(R.layout.item_bbs_recent_browse);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Forums item) {

        String forumName = item.getForumName();
        // A null or empty name is shown as an empty string, and no replacement is tried on it.
        if (TextUtils.isEmpty(forumName)) {
            forumName = "";
        } else {
            if (forumName.contains("论坛")) {
                forumName = forumName.replace("论坛", "车友圈");
            }
        }
        helper.setText(R.id.id_title, forumName);
        ImageView imageView = helper.getView(R.id.id_iamge);
        Log.d("最近浏览", "convert: " + item.getForumIcon());

        helper.setVisible(R.id.id_label, item.isRecommend());

        GlideUtils.loadImageRoundConner(item.getForumIcon(), imageView, R.drawable.posts_detail_default, 2);

        /**
         * 缓存论坛接口数据
         */
        cacheBBS(item.getForumId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Forums forums = getItem(position);
        BbsUITools.startForumActivity(ContextHelper.INSTANCE.currentActivity(), forums.getForumId(), forums.getForumName(), false, LibConfig.BBS_SQUARE, 0);
        //记track
        track(position, forums);
    }

    /**
     * 缓存论坛 列表 数据
     *
     * @param forumID
     */
    private void cacheBBS(String forumID) {
        // The query is fixed apart from fid: page 1, ten posts, ordered by reply time. So a given
        // forum always yields the same URL for the hasPort check below.
        String url = UrlBuilder.url(Urls.SERIAL_BBS_CAR).param("pageNo", 1).param("pageSize", 10).param("fid", forumID).param("filter", "").param("orderby", "replyat").build();
        //缓存 论坛接口新数据
        if (!DataCache.hasPort(url)) {
            DataCache.cacheCommonPort(url, true);
        }
    }

    public void track(int position, Forums item) {
        try {
            JSONObject object = new JSONObject();
            object.put("dalbelia_show_position", String.valueOf(position));
            object.put("dalbelia_carcircle_id", item.getForumId());
            String forumName = item.getForumName();
            if (forumName.contains("论坛")) {
                forumName = forumName.replace("论坛", "车友圈");
            }
            object.put("dalbelia_carcircle_name", forumName);

            // A true isRecommend sends '最近浏览' as the source, and false sends '推荐'.
            if (item.isRecommend()) {
                object.put("dalbelia_recommend_source", "最近浏览");
            } else {
                object.put("dalbelia_recommend_source", "推荐");
            }

            DogCat.INSTANCE.track("DalbeLiaCarCircleSquareRecommendCarCircleClick", object);
        } catch (Exception e) {
            Log.e(TAG, "track: --->Exception:" + e);
        }

    }

}
