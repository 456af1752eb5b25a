/*
 * Shows forum topic search results. Each title can start with up to two badge icons chosen from
 * the pick and pick1 values, and the keyword between the title's "<em>" tags is coloured red. Each
 * badge is an image span laid over a "&&" placeholder, so the highlight offsets, which are
 * measured on the raw title, shift by the length of the inserted prefix. The forum category and
 * the reply count fill the other two text views.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SearchPosts;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.common.widget.MyImageSpan;

import java.util.List;

public class SearchTopicsListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SearchPosts> data;
    private Context context;

    public SearchTopicsListAdapter(Context context, List<SearchPosts> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int id) {
        return data.get(id);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int p, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_search_general_topic_list_item, null);
        }

        TextView mTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView mForum = (TextView) convertView.findViewById(R.id.tv_forum);
        TextView mReplyNum = (TextView) convertView.findViewById(R.id.tv_reply_num);
        SearchPosts item = data.get(p);
        if (item != null) {
            // The tag positions come from the raw title, before SearchLogic.replaceHtml produces
            // the text that is displayed.
            int start = item.getTopicTitle().indexOf("<em>");
            int end = item.getTopicTitle().indexOf("</em>");
            String replaceTitle = SearchLogic.replaceHtml(item.getTopicTitle());

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#DC0F0F"));
            SpannableString sp = null;
            // With pick1 == 1, pick 2 gives the lib_icon_ribao and lib_icon_tuijian badges, pick 1
            // gives lib_icon_tuijian and lib_icon_jinghua, and pick 0 gives lib_icon_tuijian
            // alone.
            if (item.getPick1() == 1) {
                if (item.getPick() > 0) {

                    MyImageSpan imageSpan1 = null;
                    MyImageSpan imageSpan2 = null;

                    if (item.getPick() == 2) {
                        imageSpan1 = new MyImageSpan(context, R.drawable.lib_icon_ribao);
                        imageSpan2 = new MyImageSpan(context, R.drawable.lib_icon_tuijian);
                    } else if (item.getPick() == 1) {
                        imageSpan1 = new MyImageSpan(context, R.drawable.lib_icon_tuijian);
                        imageSpan2 = new MyImageSpan(context, R.drawable.lib_icon_jinghua);
                    }

                    // The six-character prefix "&& && " holds two placeholders, at [0,2) and
                    // [3,5). The space between them keeps the two icons apart.
                    sp = new SpannableString("&& && " + replaceTitle);
                    sp.setSpan(imageSpan1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(imageSpan2, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                } else if (item.getPick() == 0) {

                    MyImageSpan imageSpan1 = new MyImageSpan(context, R.drawable.lib_icon_tuijian);
                    sp = new SpannableString("&& " + replaceTitle);
                    sp.setSpan(imageSpan1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                }
            } else if (item.getPick1() == 0) {
                // With pick1 == 0, pick 2 gives lib_icon_ribao and pick 1 gives lib_icon_jinghua,
                // each over a three-character "&& " prefix.
                if (item.getPick() > 0) {
                    MyImageSpan imageSpan1 = null;
                    if (item.getPick() == 2) {
                        imageSpan1 = new MyImageSpan(context, R.drawable.lib_icon_ribao);
                    } else if (item.getPick() == 1) {
                        imageSpan1 = new MyImageSpan(context, R.drawable.lib_icon_jinghua);
                    }
                    sp = new SpannableString("&& " + replaceTitle);
                    sp.setSpan(imageSpan1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                }
            }

            // Any combination that placed no badge shows the plain title.
            if (sp == null) {
                sp = new SpannableString(replaceTitle);
            }
            // A highlight is applied only if "<em>" exists and end-start > 4, meaning at least one
            // character sits inside the tags. The base span is [start, end-4), because the four
            // characters of "<em>" come before the keyword.
            if (start > -1 && end - start > 4) {
                if (item.getPick() > 0 && item.getPick1() == 1) {
                    // Two badges add 6 to both ends. With start 2 and end 8, no prefix gives
                    // [2,4), one badge gives [5,7) and two badges give [8,10).
                    sp.setSpan(colorSpan, start + 6, end + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if ((item.getPick() > 0 && item.getPick1() == 0)
                        || (item.getPick() == 0 && item.getPick1() == 1)) {
                    // These two combinations are the single-badge cases, so both ends shift by the
                    // three-character prefix.
                    sp.setSpan(colorSpan, start + 3, end - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    sp.setSpan(colorSpan, start, end - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            mTitle.setText(sp);

            mForum.setText(Html.fromHtml(SearchLogic.replaceHtmlLabel(item.getCategory())));
            // The reply count is shown with "回复" appended.
            mReplyNum.setText(item.getReplyCount() + "回复");
        }

        return convertView;
    }

    /**
     * Stores the given reference without copying it. A null list makes getCount return 0.
     */
    public void setData(List<SearchPosts> data) {
        this.data = data;
    }
}
