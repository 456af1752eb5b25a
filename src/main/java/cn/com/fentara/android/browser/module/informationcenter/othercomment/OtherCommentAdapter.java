/*
 * Adapter for another user's comments: each row shows the comment time, a "图集" or "文章" tag, the
 * topic title and the comment text with smileys replaced. Tapping the title reads the topic URL
 * and opens a photo, live, video, library article or news article screen, picked by which host or
 * pattern the URL contains. The list given to setData is kept by reference, so the owning activity
 * fills it and then calls notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.informationcenter.othercomment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;

/**
 * @ClassName: OtherCommentAdapter
 * @Description: 看他人中心 评论数据时候的adapter
 */
public class OtherCommentAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<OtherComment> data;

    public OtherCommentAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setData(ArrayList<OtherComment> data) {
        // Keeps the caller's list itself, so later changes to it are seen on the next refresh.
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem and getView have no such check.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View view = convertView;
        // A recycled row reuses the holder in its tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context)
                    .inflate(R.layout.infor_center_my_message_listview_item, null);
            viewHolder.textView_time = (TextView) view.findViewById(R.id.message_time);
            viewHolder.textView_post = (TextView) view.findViewById(R.id.message_content);
            viewHolder.message_tag = (TextView) view.findViewById(R.id.bottom_title);
            viewHolder.message_from = (TextView) view.findViewById(R.id.message_frome);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final OtherComment myMessage = data.get(position);


        viewHolder.textView_time.setText(TimeUtils.getTimeWithHour(myMessage.getCreateAt()));//评论时间
        // Topics on the beauty host are tagged as photo sets and all others as articles; the click
        // handler tests the same host first.
        if (myMessage.getTopicUrl().contains("beauty.dalbelia.com.cn/")) {
            viewHolder.message_tag.setText("图集");//评论位置
        } else {
            viewHolder.message_tag.setText("文章");//评论位置
        }
        viewHolder.message_from.setText(myMessage.getTitle());
        viewHolder.message_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                String url = myMessage.getTopicUrl();
                // Branches are tried in order, so a URL matching several patterns goes to the
                // first, e.g. a beauty host URL containing "video-" opens the photo viewer.
                if (url.contains("beauty.dalbelia.com.cn/")) {
                    Bundle bundle1 = new Bundle();
                    // Uses the last path segment cut at ".html", e.g. ".../photo/123.html" gives
                    // "123".
                    bundle1.putString("id", myMessage.getTopicUrl().split("/")[myMessage.getTopicUrl().split("/").length - 1].split(".html")[0]);
                    bundle1.putString("total", "1");
                    bundle1.putString("url43g", myMessage.getUrl());
                    bundle1.putString("floor", myMessage.getFloor() + "");
                    bundle1.putString("url", myMessage.getUrl());
                    bundle1.putString("turl", myMessage.getTopicUrl());
                    bundle1.putString("photosDetail", "photos");
                    IntentUtils.startActivity((Activity) context, PhotosBigImageActivity.class, bundle1);

                } else if (url.contains("live.dalbelia.com.cn/")) {
                    // Takes the text after the last "broadcastId=", e.g. "...?broadcastId=88"
                    // gives "88"; without that key the id is empty.
                    bundle.putString("id", myMessage.getTopicUrl().contains("broadcastId=") ? myMessage.getTopicUrl().split("broadcastId=")[myMessage.getTopicUrl().split("broadcastId=").length - 1] : "");
                    IntentUtils.startActivity((Activity) context, InformationLiveArticleActivity.class, bundle);

                } else if (url.contains("video-") && url.contains(".html")) {
                    // Text between "video-" and the next dot, e.g. ".../video-ab12.html" gives
                    // "ab12".
                    String videoUrl = url.split("video-")[1].split("\\.")[0];
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("showVideo", 1);
                    bundle2.putString("xId", videoUrl);
                    IntentUtils.startActivity((Activity) context, YoukuVideoActivity.class, bundle2);

                } else if (!TextUtils.isEmpty(url) && url.contains("hj.dalbelia.com.cn")) {
                    // Text after the first "article/" up to the next dot, e.g.
                    // ".../article/77.html" gives "77"; other URLs on this host get an empty id.
                    String articleUrl = url.contains("article/") && url.contains(".html") ? url.split("article/")[1].split("\\.")[0] : "";
                    Bundle articleUrlBundle = new Bundle();
                    articleUrlBundle.putString("id", articleUrl);
                    IntentUtils.startActivity((Activity) context, ArticleActivity.class, articleUrlBundle);

                } else {
                    // Same last-segment rule as the photo branch, e.g. ".../2020/456.html" gives
                    // "456".
                    bundle.putString("id", myMessage.getTopicUrl().split("/")[myMessage.getTopicUrl().split("/").length - 1].split(".html")[0]);
                    IntentUtils.startActivity((Activity) context, InformationArticleActivity.class, bundle);
                }
            }
        });
        viewHolder.textView_post.setText(AutoSmileyParser.replace(context, myMessage.getContent()));
        return view;
    }

    class ViewHolder {
        TextView textView_time;
        TextView message_from;
        TextView textView_post;
        TextView message_tag;
    }
}
