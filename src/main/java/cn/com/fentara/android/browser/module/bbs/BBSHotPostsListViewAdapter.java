/*
 * Adapts the shared list of hot posts to list rows showing thumbnail, title, reply count and
 * author. Views are recycled through a ViewHolder kept in each row's tag. Thumbnails load through
 * the ImageFetcher, which is passed the save-flow flag; that flag is set from network state and
 * the picture setting here and reset by the fragment on each onCreateView.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.RecyclingImageView;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.util.List;

public class BBSHotPostsListViewAdapter extends BaseAdapter {

    private static final String TAG = BBSHotPostsListViewAdapter.class.getSimpleName();

    private Context context;
    private ImageFetcher imageFetcher;
    private List<BBSHotPostsBean> datas;
    private boolean isSaveFlow;

    public BBSHotPostsListViewAdapter(Context context, ImageFetcher imageFetcher,
                                      List<BBSHotPostsBean> datas) {
        // Save-flow applies only when the network state is 2 and the picture setting is 1, the
        // same test the fragment repeats in onCreateView.
        if (NetworkUtils.getNetworkState(context) == 2
                && SettingSaveUtil.getPicruleState(context) == 1) {
            isSaveFlow = true;
        } else {
            isSaveFlow = false;
        }
        this.context = context;
        this.imageFetcher = imageFetcher;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView still index the list directly.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.bbs_hot_posts_item, null, false);
            holder.img = (RecyclingImageView) convertView.findViewById(R.id.image);
            holder.time = (TextView) convertView.findViewById(R.id.bbs_hot_posts_time);
            holder.summary = (TextView) convertView.findViewById(R.id.bbs_hot_posts_title);
            holder.viewCount = (TextView) convertView.findViewById(R.id.bbs_hot_posts_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bounds check leaves a recycled row unchanged if its position is past the end of the
        // list.
        if (position < datas.size()) {
            BBSHotPostsBean post = datas.get(position);
            String imgUrl = post.getImgUrl();
            holder.summary.setText(post.getTitle());
            // The reply count string is shown as received, followed by the text "回复".
            holder.viewCount.setText(post.getReplyCount() + "回复");
            imageFetcher.loadImage(imgUrl, holder.img, isSaveFlow);
            // The view named time shows the post's author.
            holder.time.setText(post.getAuthor());
        }

        return convertView;
    }

    public boolean isSaveFlow() {
        return isSaveFlow;
    }

    /**
     * Only the flag is stored; rows already drawn keep their images until they are bound again.
     */
    public void setSaveFlow(boolean isSaveFlow) {
        this.isSaveFlow = isSaveFlow;
    }

    private class ViewHolder {
        RecyclingImageView img;
        TextView time;
        TextView summary;
        TextView viewCount;
    }
}
