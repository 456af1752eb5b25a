/*
 * Binds the comment list to rows showing the time, a two-way type label, the title and the content
 * after smiley replacement. Rows are reused through a ViewHolder stored in the view's tag. Tapping
 * the title routes by substrings of the topic URL (the photo host, the live host, "video-", the
 * expert host, or anything else) to a different activity. The id it passes is cut out of the URL
 * text, so each branch depends on the URL's shape.
 */
package cn.com.fentara.android.browser.module.informationcenter.mycomment;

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
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;

public class MyCommentAdapter extends BaseAdapter {
    /**
     * Null until setData is called, and getCount reports 0 in that case; the activity passes its
     * own list, which it changes in place.
     */
    private ArrayList<MyComment> data;
    /**
     * Cast to Activity when starting screens, so the adapter must be built with an Activity.
     */
    private Context context;

    public MyCommentAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<MyComment> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check; an out-of-range position throws from ArrayList.get.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view keeps its ViewHolder in the tag, so findViewById only runs for newly
        // inflated rows.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.infor_center_my_message_listview_item, null);
            holder.textView_time = (TextView) convertView
                    .findViewById(R.id.message_time);
            holder.textView_post = (TextView) convertView
                    .findViewById(R.id.message_content);
            holder.message_tag = (TextView)convertView.findViewById(R.id.bottom_title);
            holder.message_from = (TextView) convertView.findViewById(R.id.message_frome);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener can capture it; each bind sets a new listener, so a recycled
        // row opens its current item.
        final MyComment myMessage = data.get(position);
        holder.textView_time.setText(TimeUtils.getTimeWithHour(myMessage.getCreateAt()));
        // Only photo-host URLs get the first label; any other URL, including live and video ones,
        // gets the second.
        if(myMessage.getTopicUrl() != null && myMessage.getTopicUrl().contains(MyCommentAcitivity.PHOTO_TYPE)){
            holder.message_tag.setText("图集");
        }else {
            holder.message_tag.setText("文章");
        }
        holder.message_from.setText(myMessage.getTitle());
        holder.message_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String topicUrl = myMessage.getTopicUrl();
                // A comment with no topic URL does nothing when tapped.
                if (topicUrl == null){
                    return;
                }
                if (topicUrl != null && topicUrl.contains(MyCommentAcitivity.PHOTO_TYPE)) {
                    Bundle bundle1 = new Bundle();
                    // The id is the last path segment before ".html", for example "a/b/123.html"
                    // gives "123"; the floor number is passed as a string.
                    bundle1.putString("id", myMessage.getTopicUrl().split("/")[myMessage.getTopicUrl().split("/").length - 1].split(".html")[0]);
                    bundle1.putString("total", "1");
                    bundle1.putString("url43g", myMessage.getUrl());
                    bundle1.putString("floor", myMessage.getFloor() + "");
                    bundle1.putString("url", myMessage.getUrl());
                    bundle1.putString("turl", myMessage.getTopicUrl());
                    bundle1.putString("photosDetail", "photos");
                    IntentUtils.startActivity((Activity) context, PhotosBigImageActivity.class, bundle1);
                } else if (topicUrl .contains(MyCommentAcitivity.LIVE_TYPE)) {
                    // The id is the text after the last "broadcastId=", for example
                    // "x?broadcastId=77" gives "77", and it is empty when that marker is absent.
                    bundle.putString("id", myMessage.getTopicUrl().contains("broadcastId=") ? myMessage.getTopicUrl().split("broadcastId=")[myMessage.getTopicUrl().split("broadcastId=").length - 1] : "");
                    IntentUtils.startActivity((Activity) context, InformationLiveArticleActivity.class, bundle);
                }else if (topicUrl != null && topicUrl .contains("video-")&&topicUrl .contains(".html")) {
                     // split takes a regex, hence the escaped dot. Example: ".../video-42.html"
                     // splits into "42.html" and then "42".
                     String xId= topicUrl.split("video-")[1].split("\\.")[0];
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("showVideo", 1);
                    bundle1.putString("xId", xId);
                    IntentUtils.startActivity((Activity) context, YoukuVideoActivity.class, bundle1);
                }else if (!TextUtils.isEmpty(topicUrl) && topicUrl.contains("hj.dalbelia.com.cn")) {
                    //文章详情
                    if (topicUrl.contains("article/") && topicUrl.contains(".html")) {
                        // Example: ".../article/9.html" gives id "9"; on this host, a URL with
                        // neither "article/" nor "video/" opens nothing.
                        String id = topicUrl.split("article/")[1].split("\\.")[0];
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", id);
                        IntentUtils.startActivity((Activity) context, ArticleActivity.class, bundle1);
                    }else if (topicUrl.contains("video/") && topicUrl.contains(".html")) {
                        //视频详情
                        String id = topicUrl.split("video/")[1].split("\\.")[0];
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", id);
                        IntentUtils.startActivity((Activity) context, ExpertVideoActivity.class, bundle1);
                    }
                                        }else {
                    // The fallback treats the last path segment before ".html" as an article id.
                    bundle.putString("id", myMessage.getTopicUrl().split("/")[myMessage.getTopicUrl().split("/").length - 1].split(".html")[0]);
                    IntentUtils.startActivity((Activity) context, InformationArticleActivity.class, bundle);
                }
            }
        });
        // The content goes through AutoSmileyParser.replace before being set, and the result is
        // what the row displays.
        holder.textView_post.setText(AutoSmileyParser.replace(context, myMessage.getContent()));
        return convertView;
    }

    /**
     * Caches the four TextViews of a row so reused views skip the lookups.
     */
    class ViewHolder {
        TextView textView_time;
        TextView message_from;
        TextView textView_post;
        TextView message_tag;
    }
}
