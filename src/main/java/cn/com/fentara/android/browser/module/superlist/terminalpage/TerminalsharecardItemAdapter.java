/*
 * Binds serial beans to card rows using the same rules as TerminalItemAdapter for the image, name,
 * price, rank badge, config items or tags, and sort pairs, but with a different layout. It sets no
 * click listener. When a bean has no sort items, it hides the four sort views with INVISIBLE
 * rather than GONE, so they keep their space. Holders find each child view once, and binding only
 * sets text, images and visibility.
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

import java.util.List;

public class TerminalsharecardItemAdapter extends RecyclerView.Adapter<TerminalsharecardItemAdapter.ItemViewHolder>{

    /**
     * Rows to bind, kept as the list reference passed in. The list must not be null, since
     * getItemCount and onBindViewHolder read it directly.
     */
    private List<TerminalDataBean.DataBean.SerialsBean> datas;

    public TerminalsharecardItemAdapter(List<TerminalDataBean.DataBean.SerialsBean> datas) {
        this.datas = datas;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card layout must contain every id that ItemViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teiminal_cardrecyc_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TerminalDataBean.DataBean.SerialsBean bean = datas.get(position);
        ImageLoader.load(bean.getBaiPic(), holder.serial_iv, R.drawable.app_thumb_default_80_60, -1, null);
        holder.item_audi_title.setText(bean.getSerialName());
        holder.serial_price.setText(bean.getPriceRange());

        // A ranking of 1 gives the red badge and any other value the default badge; a ranking of 2
        // reads "NO.2".
        setRankBg(holder, bean.getRanking());
        holder.item_rank.setText("NO."+bean.getRanking());

        // Config items win over comment tags: tags are shown only when config items are null or
        // empty. From either list, at most the first two entries are displayed.
        List<TerminalDataBean.DataBean.SerialsBean.ConfigItemsBean> configItems = bean.getConfigItems();
        List<String> commentTags = bean.getCommentTags();
        if(configItems != null && configItems.size() != 0){
            holder.config_layout.setVisibility(View.VISIBLE);
            holder.commenttags_layout.setVisibility(View.GONE);
            // With two or more config entries, all four config views are set visible again, since
            // a recycled holder may have its second pair GONE from a one-item row.
            if(configItems.size() >= 2){
                holder.config_one_iv.setVisibility(View.VISIBLE);
                holder.config_two_iv.setVisibility(View.VISIBLE);
                holder.config_two_tv.setVisibility(View.VISIBLE);
                holder.config_one_tv.setVisibility(View.VISIBLE);
                ImageLoader.load(configItems.get(0).getIcon(), holder.config_one_iv, R.drawable.app_thumb_default_80_60, -1, null);
                ImageLoader.load(configItems.get(1).getIcon(), holder.config_two_iv, R.drawable.app_thumb_default_80_60, -1, null);
                holder.config_two_tv.setText(configItems.get(1).getConfigName());
                holder.config_one_tv.setText(configItems.get(0).getConfigName());

            }else if(configItems.size() == 1){
                holder.config_one_iv.setVisibility(View.VISIBLE);
                holder.config_one_tv.setVisibility(View.VISIBLE);
                holder.config_two_iv.setVisibility(View.GONE);
                holder.config_two_tv.setVisibility(View.GONE);
                holder.config_one_tv.setText(configItems.get(0).getConfigName());
                ImageLoader.load(configItems.get(0).getIcon(), holder.config_one_iv, R.drawable.app_thumb_default_80_60, -1, null);
            }
        }else if((configItems == null || configItems.size() == 0) && commentTags != null && commentTags.size() != 0){
            holder.config_layout.setVisibility(View.GONE);
            holder.commenttags_layout.setVisibility(View.VISIBLE);
            // Two or more tags show the first two. With a single tag, tag_two is GONE.
            if(commentTags.size() >= 2){
                holder.tag_one.setVisibility(View.VISIBLE);
                holder.tag_two.setVisibility(View.VISIBLE);
                holder.tag_one.setText(commentTags.get(0));
                holder.tag_two.setText(commentTags.get(1));

            }else if(commentTags.size() == 1){
                holder.tag_one.setVisibility(View.VISIBLE);
                holder.tag_two.setVisibility(View.GONE);
                holder.tag_one.setText(commentTags.get(0));

            }
        }else {
            holder.config_layout.setVisibility(View.GONE);
            holder.commenttags_layout.setVisibility(View.GONE);
        }

        List<TerminalDataBean.DataBean.SerialsBean.SortItemsBean> sortItems = bean.getSortItems();
        // With one sort pair, the second pair is INVISIBLE so the first keeps its place.
        if(sortItems != null && sortItems.size() >= 2){
            holder.item_name_one.setVisibility(View.VISIBLE);
            holder.item_value_one.setVisibility(View.VISIBLE);
            holder.item_name_two.setVisibility(View.VISIBLE);
            holder.item_value_two.setVisibility(View.VISIBLE);
            holder.item_name_one.setText(sortItems.get(0).getSortName());
            holder.item_value_one.setText(sortItems.get(0).getSortValue());
            holder.item_name_two.setText(sortItems.get(1).getSortName());
            holder.item_value_two.setText(sortItems.get(1).getSortValue());
        }else if(sortItems != null && sortItems.size() == 1) {
            holder.item_name_one.setVisibility(View.VISIBLE);
            holder.item_value_one.setVisibility(View.VISIBLE);
            holder.item_name_two.setVisibility(View.INVISIBLE);
            holder.item_value_two.setVisibility(View.INVISIBLE);
            holder.item_name_one.setText(sortItems.get(0).getSortName());
            holder.item_value_one.setText(sortItems.get(0).getSortValue());
        }else {
            holder.item_name_one.setVisibility(View.INVISIBLE);
            holder.item_value_one.setVisibility(View.INVISIBLE);
            holder.item_name_two.setVisibility(View.INVISIBLE);
            holder.item_value_two.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The int parameter holds the ranking; only exactly 1 selects the red background.
     */
    private void setRankBg(ItemViewHolder holder, int bean) {
        if(bean == 1){
            holder.item_rank.setBackgroundResource(R.drawable.corner_no_icon_red);
        }else {
            holder.item_rank.setBackgroundResource(R.drawable.corner_no_icon_default);
        }
    }



    @Override
    public int getItemCount() {
        // Gives the same result as datas.size().
        return datas.size()>0 ? datas.size() : 0;
    }

    /**
     * Caches the card's child views at creation time. Unlike TerminalItemAdapter's holder, it
     * holds no row layout and takes no clicks.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView serial_iv;
        private TextView serial_price,item_rank;
        private TextView item_name_one, item_name_two,item_value_one,item_value_two;
        private ImageView config_one_iv,config_two_iv;
        private TextView config_one_tv,config_two_tv;
        private TextView tag_one, tag_two;
        private LinearLayout config_layout,commenttags_layout;
        private TextView item_audi_title;

        public ItemViewHolder(View view) {
            super(view);
            item_audi_title = (TextView) view.findViewById(R.id.item_audi_title);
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
