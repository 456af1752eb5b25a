/*
 * Feeds a RecyclerView with photo albums plus load-more footer rows. It keeps one list of objects
 * in which album items sit beside the marker strings "Footer" and "NoMore". getItemViewType maps
 * those markers to footer views, and every other row becomes a PhotoViewHolder. The load-more
 * calls addFooter, stopLoadMore and hasNoMore add or remove the markers at the end of the list.
 * Tapping an album opens the big-image page with that album's details.
 */
package cn.com.fentara.android.browser.module.information;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import java.util.ArrayList;
import java.util.List;

public class InformationPhotoChannelAdapter extends RecyclerView.Adapter<BaseViewHolder>implements LoadMoreAdapter {

    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NO_MORE = 2;

    /**
     * Holds both Photos.PhotosA items and the marker strings. Photo rows are cast back to PhotosA
     * in PhotoViewHolder.setData.
     */
    private List<Object> mDatas = new ArrayList<>();

    /**
     * Clearing first also drops any Footer or NoMore marker, so a fresh page of data starts with
     * no footer row.
     */
    public void setData(List<Photos.PhotosA> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer row uses a plain inflated layout. The no-more row is a
        // PullToRefreshListViewFooter put into a fixed state. Both are wrapped in EmptyViewHolder.
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null));
        } else if(viewType == TYPE_NO_MORE) {
            PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
            footer.setState(3);
            return new BaseViewHolder.EmptyViewHolder(footer);
        }
        return new PhotoViewHolder(View.inflate(parent.getContext(), R.layout.photos_gridview_item, null));
    }

    @Override
    public int getItemViewType(int position) {
        // Markers are matched by string equality. For every other row, super returns the default
        // type 0, which falls through to the PhotoViewHolder branch in onCreateViewHolder.
        if ("Footer".equals(mDatas.get(position))) {
            return TYPE_FOOTER;
        }else if ("NoMore".equals(mDatas.get(position))) {
            return TYPE_NO_MORE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void addFooter() {
        // The contains check keeps at most one Footer marker in the list, however often load-more
        // is triggered.
        if (!mDatas.contains("Footer")) {
            mDatas.add("Footer");
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // The remove only reports true if a Footer was present. The index passed equals the new
        // size because the footer was the last row: with 10 albums plus Footer the size is 11, and
        // after removal the size is 10, which is the footer's old index.
        if (mDatas.remove("Footer")) {
            notifyItemRemoved(mDatas.size());
        }
    }

    @Override
    public void hasNoMore() {
        // Like addFooter, this appends at most one NoMore marker.
        if (!mDatas.contains("NoMore")) {
            mDatas.add("NoMore");
            notifyItemInserted(mDatas.size() - 1);
        }
    }

     class PhotoViewHolder extends BaseViewHolder implements View.OnClickListener {
         TextView liveText;
         TextView count;
         ImageView img;

         public PhotoViewHolder(View view) {
             super(view);
             img = (ImageView) view.findViewById(R.id.photos_gridview_image);
             count = (TextView) view.findViewById(R.id.photos_gridview_image_number);
             liveText = (TextView) view.findViewById(R.id.photos_gridview_image_name);
             view.setOnClickListener(this);
         }

         @Override
         public void setData(Object o) {
             // Every row routed here holds a PhotosA, because marker strings are given their own
             // view types.
             Photos.PhotosA data = (Photos.PhotosA) o;
             liveText.setText(data.getName());
             // A count of 12 shows as "12张".
             count.setText(data.getPhotoCount() + "张");
             RecommandUtil.loadImage(data.getCover(), img, R.drawable.app_thumb_default_640_330);
             // The bound item is stored as the view's tag so onClick reads the album currently
             // shown, even after the holder has been recycled for another position.
             itemView.setTag(o);
         }

         @Override
         public void onClick(View v) {
             Bundle bundle = new Bundle();
             Photos.PhotosA data = (Photos.PhotosA) v.getTag();
             bundle.putInt("photosCount", data.getPhotoCount());
             bundle.putString("title", data.getName());
             bundle.putString("id", data.getId());
             bundle.putString("tushangDesc", data.getDesc());
             bundle.putString("photosDetail", "photos");
             // The cast requires the inflating context to be an Activity.
             IntentUtils.startActivity((Activity)v.getContext(), PhotosBigImageActivity.class, bundle);
         }
     }
}
