/*
 * Binds expert article search results to rows showing a cover, author avatar, author name,
 * creation time and title, reusing inflated rows through a view holder. The adapter keeps its own
 * reference to the list it was built with. setData replaces that list's contents and addData
 * appends only items not already present. Neither notifies the list view, so callers must trigger
 * a redraw themselves.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.ExpertSearchData;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关专家文章适配器
 * <p>
 */
public class RelevantExpertAdapter extends BaseDataAdapter<ExpertSearchData.ExpertArtsBean> {

    private Context context;
    private List<ExpertSearchData.ExpertArtsBean> list;
    private String keyword;

    protected ImageLoaderConfig config = null;

    /**
     * The list passed in is kept by reference, so setData and addData change the caller's list; a
     * null list is replaced here by a new empty one.
     */
    public RelevantExpertAdapter(Context context, List<ExpertSearchData.ExpertArtsBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        initConfig();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setData(List<ExpertSearchData.ExpertArtsBean> list) {
        if (null != list) {
            this.list.clear();
            this.list.addAll(list);
        }
    }

    /**
     * Duplicates are judged by the items' equals through contains, so each incoming item is
     * compared against the whole current list.
     */
    public void addData(List<ExpertSearchData.ExpertArtsBean> list) {
        if (null != list) {
            for (ExpertSearchData.ExpertArtsBean question : list) {
                if (!this.list.contains(question)) {
                    this.list.add(question);
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout parameters declared on the row's root are not
            // applied by the list.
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
            ExpertSearchData.ExpertArtsBean expertArtsBean = list.get(position);
            holder.mDateTv.setText("" + expertArtsBean.getCreateAt());
            holder.mAuthorTv.setText("" + expertArtsBean.getAuthorName());


            // The title first goes through SearchLogic.replaceHtmlLabel and is then rendered as
            // HTML, so any markup that remains is styled rather than shown as text.
            String replace = "" + SearchLogic.replaceHtmlLabel(expertArtsBean.getTitle());
            holder.mTitleTv.setText(Html.fromHtml(replace));

            // The head picture goes into the circular view found by the
            // search_expert_article_title id, while the cover image fills search_expert_iv.
            displayImage(expertArtsBean.getHeadPic(), holder.mIconIv);
            displayImage(expertArtsBean.getCoverImg(), holder.mExpertIv);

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
}
