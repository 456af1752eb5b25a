/*
 * BaseAdapter over a dealer list that can be replaced. One index, selectItem, decides which row
 * shows the selected text state and the check mark. Neither setDatas nor setSelectItem refreshes
 * the list, so the caller must call notifyDataSetChanged afterwards for the change to show.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.com.dalbelia.android.browser.databinding.CommentDealerItemBinding;
import cn.com.fentara.android.browser.module.library.serial.comment.bean.DealersBean;

/**
 * Dealer list of the review form's sliding layer (comment_dealer_item rows). The row at
 * {@link #setSelectItem(int)} is shown selected, with its check mark.
 */
public class DealerAdapter extends BaseAdapter {

    private final Context context;
    private List<DealersBean.DealersName> datas;
    /**
     * -1 matches no position, so no row starts out selected.
     */
    private int selectItem = -1;

    public DealerAdapter(Context context, List<DealersBean.DealersName> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Swaps the reference only; getCount and getView read the new list on the next refresh.
     */
    public void setDatas(List<DealersBean.DealersName> datas) {
        this.datas = datas;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a ListView can be bound before dealers arrive.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public DealersBean.DealersName getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentDealerItemBinding binding;
        // Recycled rows keep their binding in the view tag, which avoids repeated inflation and
        // lookups.
        if (convertView == null) {
            binding = CommentDealerItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (CommentDealerItemBinding) convertView.getTag();
        }
        DealersBean.DealersName dealer = getItem(position);
        // A null element shows an empty name rather than throwing.
        binding.listviewDealerTv.setText(dealer == null ? "" : dealer.getDealerName());
        boolean selected = position == selectItem;
        binding.listviewDealerTv.setSelected(selected);
        // INVISIBLE keeps the check mark's space, so the dealer name stays in the same place
        // whether or not its row is selected.
        binding.listviewImageview.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
