/*
 * List adapter for the new-user-gift collection tab. It binds ArticleModel rows with an icon,
 * title and tags, and slides each row sideways in edit mode to reveal a cancel checkbox. Every
 * ViewHolder it creates is kept, so setEditState can shift all live rows at once. getView re-syncs
 * a recycled row against the host's editingStates flag for this tab. Each holder's isEdit flag
 * records whether its container is already shifted, so getView applies or undoes a shift only when
 * that flag disagrees with the tab state.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手礼包 适配器
 */
public class CollectNewUserAdapter extends BaseDataAdapter {
    /**
     * Holds the holder of every row view inflated; entries are only added, and their number stays
     * bounded by view recycling.
     */
    private final List<ViewHolder> viewLists = new ArrayList<>();
    /**
     * Horizontal shift for edit mode, 39dp converted to pixels once at construction.
     */
    private final int SCROLL_DISTANCE;

    public CollectNewUserAdapter(Context context, List data) {
        super(context, data);
        SCROLL_DISTANCE = DisplayUtils.dp2px(39.0F);
    }

    @Override
    public void setEditState(boolean editing) {
        // scrollBy with a negative x moves the container's content right by SCROLL_DISTANCE,
        // exposing the checkbox area; a positive x moves it back.
        for (ViewHolder viewHolder : viewLists) {
            if (editing) {
                viewHolder.container.scrollBy(-SCROLL_DISTANCE, 0);
                viewHolder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
                viewHolder.isEdit = true;
            } else {
                viewHolder.container.scrollBy(SCROLL_DISTANCE, 0);
                viewHolder.relativeLayout_checkbox.setVisibility(View.INVISIBLE);
                viewHolder.isEdit = false;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single collect_list_new_user_item layout.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated, tagged with their holder and registered in viewLists; recycled
        // rows get their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.collect_list_new_user_item, null);
            holder.imageView_check = convertView.findViewById(R.id.imageView_check);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.title = convertView.findViewById(R.id.title);
            holder.desc = convertView.findViewById(R.id.desc);
            holder.hasGet = convertView.findViewById(R.id.hasGet);
            holder.look = convertView.findViewById(R.id.look);
            holder.relativeLayout_checkbox = convertView
                    .findViewById(R.id.relativeLayout_checkbox);
            holder.container = convertView.findViewById(R.id.container);
            convertView.setTag(holder);
            viewLists.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so the recycled view keeps its previous contents and
        // listeners.
        final ArticleModel model = (ArticleModel) mDatas.get(position);
        if (model != null) {
            holder.title.setText(model.getTitle());
            holder.desc.setText(model.getTags());
            Glide.with(holder.icon).load(model.getPicUrl()).into(holder.icon);
            // Both listeners are set again on every bind, so they capture this position's model
            // and not a recycled row's.
            holder.look.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppUriJumpUtils.dispatchByUrl(holder.icon.getContext(), model.getBdUrl());
            });
            holder.relativeLayout_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The cancel goes to the fragment's onItemCancel by position.
                    listener.onItemCancel(position);
                }
            });
        }

        // Reads the host's static flag under the literal tab key, which must match the fragment's
        // ARTICLE constant.
        if (AbstractCollectionActivity.editingStates.get("新手礼包")) {
            holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
            // The isEdit guard stops a recycled row that is already shifted from shifting twice;
            // entering edit mode shifts it left once and leaving edit mode shifts it back once.
            if (!holder.isEdit) {
                holder.container.scrollBy(-SCROLL_DISTANCE, 0);
                holder.isEdit = true;
            }

        } else {
            holder.relativeLayout_checkbox.setVisibility(View.INVISIBLE);
            if (holder.isEdit) {
                holder.container.scrollBy(SCROLL_DISTANCE, 0);
                holder.isEdit = false;
            }
        }
        return convertView;
    }

    /**
     * Per-row cached views plus the row's current shift state.
     */
    class ViewHolder {
        ImageView imageView_check;
        RelativeLayout relativeLayout_checkbox;
        RelativeLayout container;
        ImageView icon;
        TextView title;
        TextView desc;
        TextView hasGet;
        TextView look;
        boolean isEdit = false;
    }
}
