/*
 * Adapts a list of expert articles for search results, binding each row's author name, publish
 * date, HTML-rendered title, author logo and cover image through a view holder. It holds a
 * non-null list that setData replaces in place and addData extends without duplicates. Neither
 * method notifies the list view, so callers must call notifyDataSetChanged. Images go through a
 * private displayImage, which builds the image loader config when it is missing and shows a
 * default thumbnail for empty addresses.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家文章适配器
 * <p>
 */
public class SearchGeneralExpertAdapter extends BaseAdapter {

    private Context context;
    private List<ExpertModel.ExpertArticle> list;
    private String keyword;

    protected ImageLoaderConfig config = null;

    /**
     * A null list is replaced by an empty one so the other methods can use it without null checks;
     * a non-null list is kept by reference and later changed by setData and addData.
     */
    public SearchGeneralExpertAdapter(Context context, List<ExpertModel.ExpertArticle> list, String keyword) {
        this.context = context;
        this.list = list;
        this.keyword = keyword;
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        initConfig();
    }

    private void initConfig() {
        this.config = ImageLoaderUtils.newConfigInstance();
    }

    public void setData(List<ExpertModel.ExpertArticle> list) {
        if (null != list) {
            this.list.clear();
            this.list.addAll(list);
        }
    }

    /**
     * Items already in the list by equals are skipped, so re-adding an overlapping page does not
     * duplicate rows.
     */
    public void addData(List<ExpertModel.ExpertArticle> list) {
        if (null != list) {
            for (ExpertModel.ExpertArticle question : list) {
                if (!this.list.contains(question)) {
                    this.list.add(question);
                }
            }
        }
    }

    @Override
    public int getCount() {
        if (null != list && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // On an empty list this returns null instead of throwing; on a non-empty list, an
        // out-of-range position still goes to list.get.
        if (null != list && list.size() > 0) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id names a slot rather than a particular
        // article after setData or addData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_search_expert_article_layout, null);
            holder = new ViewHolder();
            holder.mExpertIv = (ImageView) convertView.findViewById(R.id.search_expert_iv);
            holder.mAuthorTv = (TextView) convertView.findViewById(R.id.search_expert_author_tv);
            holder.mDateTv = (TextView) convertView.findViewById(R.id.search_expert_date);
            holder.mTitleTv = (TextView) convertView.findViewById(R.id.search_expert_title);
            holder.mIconIv = (CircularImage) convertView.findViewById(R.id.search_expert_article_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null && list.size() > 0 && list.size() > position) {
            ExpertModel.ExpertArticle expertArticle = list.get(position);
            // Each value is joined to an empty string so setText receives text.
            holder.mDateTv.setText("" + expertArticle.getPubDate());
            holder.mAuthorTv.setText("" + expertArticle.getName());


            String replace = "" + SearchLogic.replaceHtmlLabel(expertArticle.getTitle());
            holder.mTitleTv.setText(Html.fromHtml(replace));

            // The logo goes into the circular avatar view and the cover into the larger image
            // view; no loading listener is passed.
            displayImage(expertArticle.getLogo(), holder.mIconIv, null);
            displayImage(expertArticle.getCover(), holder.mExpertIv, null);

        }
        return convertView;
    }

    class ViewHolder {

        TextView mTitleTv;
        TextView mDateTv;
        TextView mAuthorTv;
        ImageView mExpertIv;
        CircularImage mIconIv;
    }

    /**
     * 下载图片
     *
     * @param uri
     * @param imageView
     * @param listener
     */
    private void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
        // Rebuilds the config if it is missing, so displayImage can still load when the config is
        // null.
        if (config == null) {
            initConfig();
        }
        // An empty address sets the default thumbnail rather than leaving a recycled row's old
        // picture, then skips the loader.
        if (StringUtils.isEmpty(uri)) {
            if (config != null)
                imageView.setImageResource(R.drawable.app_thumb_default_80_60);
            return;
        }
        ImageLoader.load(uri, imageView, config, listener);
    }
}
