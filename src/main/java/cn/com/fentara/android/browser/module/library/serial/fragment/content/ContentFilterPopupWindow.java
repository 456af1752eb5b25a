/*
 * Shows a focusable popup that lists ContentTab entries in a vertical RecyclerView and highlights
 * each entry whose tabText equals the given selected tab's text. Tapping a row sends its tab to a
 * handler the constructor builds. That handler forwards the tab to the listener set through
 * setOnSubTabClick, if there is one, and then dismisses the popup. The listener may be set after
 * construction, because the handler reads the field only when a click happens.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.databinding.PopupCommunityFilterBinding;
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.DisplayUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Objects;

public class ContentFilterPopupWindow extends PopupWindow {

    public interface OnSubTabClick {
        void onClick(ContentTab tab);
    }

    /**
     * selectTab must be non-null, because each bind reads its tabText. The list is read by
     * position on every bind, so it must not change without the adapter being notified.
     */
    static class SubTabListAdapter extends RecyclerView.Adapter<SubTabListAdapter.SubTabListViewHolder> {

        private final List<ContentTab> tabs;
        private final ContentTab selectTab;
        private final OnSubTabClick onSubTabClick;

        public SubTabListAdapter(List<ContentTab> tabs, ContentTab selectTab, OnSubTabClick onSubTabClick) {
            this.tabs = tabs;
            this.selectTab = selectTab;
            this.onSubTabClick = onSubTabClick;
        }

        @NonNull
        @Override
        public SubTabListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a plain TextView built in code, with no layout file; the holder
            // constructor applies all of its styling.
            return new SubTabListViewHolder(new TextView(parent.getContext()), onSubTabClick);
        }

        @Override
        public void onBindViewHolder(@NonNull SubTabListViewHolder holder, int position) {
            ContentTab tab = tabs.get(position);
            // Selection is compared by tabText, not by identity, so every tab whose text equals
            // selectTab's text is highlighted; two null texts also compare equal.
            holder.bindTo(tab, Objects.equals(tab.tabText, selectTab.tabText));
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }

        static class SubTabListViewHolder extends RecyclerView.ViewHolder {

            /**
             * Holds the tab last bound to this row, so a recycled view reports the tab it
             * currently shows; before the first bind it is null and clicks are ignored.
             */
            private ContentTab curItem;

            private final TextView itemView;

            public SubTabListViewHolder(TextView itemView, final OnSubTabClick click) {
                super(itemView);
                this.itemView = itemView;
                itemView.setMinimumWidth(DisplayUtils.dp2px(80f));
                itemView.setTextSize(14f);
                itemView.setPadding(0, DisplayUtils.dp2px(12f), 0, DisplayUtils.dp2px(12f));
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                itemView.setOnClickListener(view->{
                    // Reports the click to the analytics library's auto-tracking before the tab is
                    // forwarded.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    if(curItem != null){
                        click.onClick(curItem);
                    }
                });
            }

            public void bindTo(ContentTab tab, boolean selected) {
                curItem = tab;
                itemView.setText(tab.tabText);
                // Selected rows take one color resource and all other rows take another;
                // setSelected also sets the view's selected state, which state-based resources
                // read.
                if (selected) {
                    itemView.setTextColor(itemView.getContext().getColor(R.color.c_ff6400));
                } else {
                    itemView.setTextColor(itemView.getContext().getColor(cn.com.dalbelia.android.browser.R.color.c_2d313e));
                }
                itemView.setSelected(selected);
            }
        }
    }


    /**
     * Read only when a row is clicked, so setting it late still takes effect; when it is null, a
     * click only dismisses the popup.
     */
    private OnSubTabClick onSubTabClick;

    public void setOnSubTabClick(OnSubTabClick onSubTabClick) {
        this.onSubTabClick = onSubTabClick;
    }

    public ContentFilterPopupWindow(Context context, List<ContentTab> tabList, ContentTab selectTab) {
        super(context);
        PopupCommunityFilterBinding vb = PopupCommunityFilterBinding.inflate(LayoutInflater.from(context));
        // The listener runs first and dismiss follows, so the listener is called while the popup
        // is still showing.
        SubTabListAdapter adapter = new SubTabListAdapter(tabList, selectTab, tab -> {
            if (this.onSubTabClick != null) {
                this.onSubTabClick.onClick(tab);
            }
            dismiss();
        });
        // An empty ColorDrawable gives a transparent background; with focusable and
        // outside-touchable set, a touch outside the window can dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(vb.getRoot());
        // LinearSnapHelper makes a fling settle with the row nearest the list's center snapped to
        // that center.
        new LinearSnapHelper().attachToRecyclerView(vb.rv);
        vb.rv.setAdapter(adapter);
        vb.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Adds a light gray divider between rows through the project's spacing decoration.
        vb.rv.addItemDecoration(new LinearSpacingItemDecoration.Builder(context, 0.5f)
                .divider(Color.parseColor("#FFEBEBEB"), 12f, false, false)
                .build());

    }


}
