/*
 * Binds a list of serial beans to RecyclerView rows. Each row shows an image, name, price and rank
 * badge, then either config items or comment tags, then up to two sort name/value pairs.
 * onCreateViewHolder inflates the row layout, and ItemViewHolder finds every child view once.
 * onBindViewHolder then sets text, images and visibility for one bean. A click on the row layout
 * goes to the OnItemClickListener held in mOnItemDeleteListener, with the holder's current adapter
 * position; if no listener is set, the click is ignored.
 */
package cn.com.fentara.android.browser.module.superlist.terminalpage;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.superlist.OnItemClickListener;

import java.util.List;

/**
 * Each bind sets the visibility of every optional view it shows. RecyclerView reuses holders, so a
 * view hidden for one row would otherwise stay hidden when the holder shows another row.
 */
public class TerminalItemAdapter  extends RecyclerView.Adapter<TerminalItemAdapter.ItemViewHolder>{

    /**
     * Rows to show, kept as the list reference passed to the constructor. Adapter position i maps
     * to index i.
     */
    private List<TerminalDataBean.DataBean.SerialsBean> datas;
    /**
     * Receives row clicks; it may stay null.
     */
    private OnItemClickListener mOnItemDeleteListener;

    public OnItemClickListener getmOnItemDeleteListener() {
        return mOnItemDeleteListener;
    }

    public void setmOnItemDeleteListener(OnItemClickListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    /**
     * The list must not be null, because getItemCount and onBindViewHolder read it without a
     * check.
     */
    public TerminalItemAdapter(List<TerminalDataBean.DataBean.SerialsBean> datas) {
        this.datas = datas;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false, so it gets layout params from the parent
        // while RecyclerView itself adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teiminal_recyc_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        TerminalDataBean.DataBean.SerialsBean bean = datas.get(position);
        ImageLoader.load(bean.getBaiPic(), holder.serial_iv, R.drawable.app_thumb_default_80_60, -1, null);
        holder.item_audi_title.setText(bean.getSerialName());
        holder.serial_price.setText(bean.getPriceRange());

        // Ranking 1 gets the red badge and any other value the default badge; a ranking of 3 is
        // shown as "NO.3".
        setRankBg(holder, bean.getRanking());
        holder.item_rank.setText("NO." + bean.getRanking());

        // Config items take precedence: if the list has any entry, the config row is shown and
        // comment tags are hidden even when present. Tags appear only when config items are null
        // or empty. Only the first two entries of either list are used, so five config items show
        // entries 0 and 1.
        List<TerminalDataBean.DataBean.SerialsBean.ConfigItemsBean> configItems = bean.getConfigItems();
        List<String> commentTags = bean.getCommentTags();
        if (configItems != null && configItems.size() != 0) {
            holder.config_layout.setVisibility(View.VISIBLE);
            holder.commenttags_layout.setVisibility(View.GONE);
            // With two or more entries, all four config views are made visible again, because a
            // holder last bound to a one-item row has its second pair GONE.
            if (configItems.size() >= 2) {
                holder.config_one_iv.setVisibility(View.VISIBLE);
                holder.config_two_iv.setVisibility(View.VISIBLE);
                holder.config_two_tv.setVisibility(View.VISIBLE);
                holder.config_one_tv.setVisibility(View.VISIBLE);
                ImageLoader.load(configItems.get(0).getIcon(), holder.config_one_iv, R.drawable.app_thumb_default_80_60, -1, null);
                ImageLoader.load(configItems.get(1).getIcon(), holder.config_two_iv, R.drawable.app_thumb_default_80_60, -1, null);
                holder.config_two_tv.setText(configItems.get(1).getConfigName());
                holder.config_one_tv.setText(configItems.get(0).getConfigName());

            } else if (configItems.size() == 1) {
                holder.config_one_iv.setVisibility(View.VISIBLE);
                holder.config_one_tv.setVisibility(View.VISIBLE);
                holder.config_two_iv.setVisibility(View.GONE);
                holder.config_two_tv.setVisibility(View.GONE);
                holder.config_one_tv.setText(configItems.get(0).getConfigName());
                ImageLoader.load(configItems.get(0).getIcon(), holder.config_one_iv, R.drawable.app_thumb_default_80_60, -1, null);
            }
        } else if ((configItems == null || configItems.size() == 0) && commentTags != null && commentTags.size() != 0) {
            holder.config_layout.setVisibility(View.GONE);
            holder.commenttags_layout.setVisibility(View.VISIBLE);
            if (commentTags.size() >= 2) {
                holder.tag_one.setVisibility(View.VISIBLE);
                holder.tag_two.setVisibility(View.VISIBLE);
                holder.tag_one.setText(commentTags.get(0));
                holder.tag_two.setText(commentTags.get(1));

            } else if (commentTags.size() == 1) {
                holder.tag_one.setVisibility(View.VISIBLE);
                holder.tag_two.setVisibility(View.GONE);
                holder.tag_one.setText(commentTags.get(0));

            }
        } else {
            holder.config_layout.setVisibility(View.GONE);
            holder.commenttags_layout.setVisibility(View.GONE);
        }

        // With one sort entry, the second pair is INVISIBLE so it keeps its space and the first
        // pair stays where it is. With no entries, all four views are GONE and take no space.
        List<TerminalDataBean.DataBean.SerialsBean.SortItemsBean> sortItems = bean.getSortItems();
        if (sortItems != null && sortItems.size() >= 2) {
            holder.item_name_one.setVisibility(View.VISIBLE);
            holder.item_value_one.setVisibility(View.VISIBLE);
            holder.item_name_two.setVisibility(View.VISIBLE);
            holder.item_value_two.setVisibility(View.VISIBLE);
            holder.item_name_one.setText(sortItems.get(0).getSortName());
            holder.item_value_one.setText(sortItems.get(0).getSortValue());
            holder.item_name_two.setText(sortItems.get(1).getSortName());
            holder.item_value_two.setText(sortItems.get(1).getSortValue());
        } else if (sortItems != null && sortItems.size() == 1) {
            holder.item_name_one.setVisibility(View.VISIBLE);
            holder.item_value_one.setVisibility(View.VISIBLE);
            holder.item_name_two.setVisibility(View.INVISIBLE);
            holder.item_value_two.setVisibility(View.INVISIBLE);
            holder.item_name_one.setText(sortItems.get(0).getSortName());
            holder.item_value_one.setText(sortItems.get(0).getSortValue());
        } else {
            holder.item_name_one.setVisibility(View.GONE);
            holder.item_value_one.setVisibility(View.GONE);
            holder.item_name_two.setVisibility(View.GONE);
            holder.item_value_two.setVisibility(View.GONE);
        }

        // A new listener is set on every bind. It reads holder.getAdapterPosition() at click time
        // rather than using the bound position, since the row may have moved since binding. That
        // value can be RecyclerView.NO_POSITION while an update is pending, and it is passed on
        // unchanged.
        holder.layout_item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener != null) {
                    mOnItemDeleteListener.onClickItem(holder.getAdapterPosition());
                }
            }
        });

    }

    /**
     * The int parameter holds the ranking, and only exactly 1 selects the red background.
     */
    private void setRankBg(ItemViewHolder holder, int bean) {
        if (bean == 1) {
            holder.item_rank.setBackgroundResource(R.drawable.corner_no_icon_red);
        } else {
            holder.item_rank.setBackgroundResource(R.drawable.corner_no_icon_default);
        }
    }

    @Override
    public int getItemCount() {
        // Gives the same result as datas.size(), which is never negative.
        return  datas.size()>0 ? datas.size() : 0;
    }

    /**
     * Child views are looked up once when the holder is created, so binding makes no findViewById
     * calls. layout_item1 is the view that takes row clicks.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView serial_iv;
        private TextView serial_price, item_rank;
        private TextView item_name_one, item_name_two, item_value_one, item_value_two;
        private ImageView config_one_iv, config_two_iv;
        private TextView config_one_tv, config_two_tv;
        private TextView tag_one, tag_two;
        private LinearLayout config_layout, commenttags_layout;
        private LinearLayout layout_item1;
        private TextView item_audi_title;

        public ItemViewHolder(View view) {
            super(view);
            item_audi_title = (TextView) view.findViewById(R.id.item_audi_title);
            layout_item1 = (LinearLayout) view.findViewById(R.id.termal_item_layout);
            serial_iv = (ImageView) view.findViewById(R.id.terma_item_iv);
            serial_price = (TextView) view.findViewById(R.id.terma_item_price);
            item_rank = (TextView) view.findViewById(R.id.item_rank);
            item_name_one = (TextView) view.findViewById(R.id.item_nameone_tv);
            item_name_two = (TextView) view.findViewById(R.id.item_nametwo_tv);
            item_value_one = (TextView) view.findViewById(R.id.item_valueone_tv);
            item_value_two = (TextView) view.findViewById(R.id.item_valuetwo_tv);
            config_one_iv = (ImageView) view.findViewById(R.id.configname_one_iv);
            config_one_tv = (TextView) view.findViewById(R.id.configname_one_tv);
            config_two_tv = (TextView) view.findViewById(R.id.configname_two_tv);
            config_two_iv = (ImageView) view.findViewById(R.id.configname_two_iv);
            tag_one = (TextView) view.findViewById(R.id.tag_one);
            tag_two = (TextView) view.findViewById(R.id.tag_two);
            config_layout = (LinearLayout) view.findViewById(R.id.config_layout);
            commenttags_layout = (LinearLayout) view.findViewById(R.id.commenttags_layout);
        }
    }
}
