/*
 * Turns the children of one Forum into list rows that show a logo and the forum name. The
 * constructor decodes a default thumbnail once, sized to the small list image dimensions. getView
 * falls back to that thumbnail when there is no forum or no ImageFetcher; otherwise it hands the
 * logo URL to the fetcher, which loads it into the recycling image view. setData and
 * setImageFetcher return the adapter, so they can be chained before notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.onlinebbs.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.RecyclingImageView;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.common.android.utils.BitmapDecoder;

public class OnlineBBSForumListListViewAadapter extends BaseAdapter {

    private Context context;
    private ImageFetcher imageFetcher;
    private Forum forum;
    private Bitmap bitmap;

    public OnlineBBSForumListListViewAadapter(Context context) {
        this.context = context;
        if(context != null){
            // Decoded once here and shared by every row that lacks a fetcher or an item, rather
            // than decoded per row; this step is skipped when context is null.
            bitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), R.drawable.app_thumb_default_80_60,
                (int) context.getResources().getDimension(R.dimen.small_img_list_bg_w), (int) context.getResources()
                    .getDimension(R.dimen.small_img_list_bg_h));}
    }

    @Override
    public int getCount() {
        // The adapter reports zero rows when no forum or no child list is set.
        return forum != null && forum.getChildren() != null ? forum.getChildren().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return forum != null && forum.getChildren() != null ? forum.getChildren().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row holder kept in the view tag, so recycled rows reuse the views already looked up.
     */
    private class Cache {
        private RecyclingImageView image;
        private TextView title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cache cache = null;
        if (convertView == null) {
            if(context != null){
                cache = new Cache();
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.online_bbs_list_listview_item, null);
                cache.image = (RecyclingImageView) convertView.findViewById(R.id.online_bbs_list_listview_item_image);
                cache.title = (TextView) convertView.findViewById(R.id.online_bbs_list_listview_item_title);
                convertView.setTag(cache);
            }
        } else {
            cache = (Cache) convertView.getTag();
        }
        Forum forum = (Forum) getItem(position);
        if (cache.image != null) {
            if(forum != null && imageFetcher != null){
                // A forum without a logo passes a null URL to the fetcher.
                String url = null;
                if(forum.getLogo() != null){
                    url = forum.getLogo();
                }
                imageFetcher.loadImage(url, cache.image);
                cache.title.setText(forum.getPname() != null ? forum.getPname() : "");
                
            }else{
                cache.image.setImageBitmap(bitmap);
            }
        }
        // The title is set here whatever happened with the image, and is empty when the name is
        // null.
        if(cache.title != null){
            if(forum != null){
                cache.title.setText(forum.getPname() != null ? forum.getPname() : "");
            }
        }
        return convertView;
    }

    public OnlineBBSForumListListViewAadapter setData(Forum forum) {
        this.forum = forum;
        if (forum != null && forum.getChildren() != null) {
        }
        return this;
    }

    public OnlineBBSForumListListViewAadapter setImageFetcher(ImageFetcher mImageFetcher) {
        this.imageFetcher = mImageFetcher;
        return this;
    }
}
