/*
 * Adapter for a grid of image urls that rounds outer corners and marks overflow. Each cell's
 * rounding depends only on its layout position, treated in rows of three. setPicSize must be
 * called with the full picture count before binding so the last cell can show how many more exist.
 */
package cn.com.fentara.android.browser.module.home.recommend;

import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommendQuickNewItemBinding;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import java.util.List;

public class RecommendQuickNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Total picture count, which can exceed the number of cells shown; it stays 0 until set, so no
     * overflow badge appears by default.
     */
    private int picSize;

    public RecommendQuickNewAdapter() {
        super(R.layout.recommend_quick_new_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecommendQuickNewItemBinding binding = RecommendQuickNewItemBinding.bind(helper.itemView);

        // Positions 0, 3 and 6 get 8-radius left corners and 2, 5 and 8 get 8-radius right
        // corners, so each run of three cells reads as one strip with rounded ends. Every other
        // position, including any past 8, is square. Each branch resets all four radii because
        // holders are recycled between positions.
        switch (helper.getLayoutPosition()) {
            case 0:
            case 3:
            case 6:
                binding.radiusCardView.setTrRadius(0);
                binding.radiusCardView.setTlRadius(8);
                binding.radiusCardView.setBlRadius(8);
                binding.radiusCardView.setBrRadius(0);
                binding.radiusCardView.startDraw();
                break;
            case 2:
            case 5:
            case 8:
                binding.radiusCardView.setTrRadius(8);
                binding.radiusCardView.setTlRadius(0);
                binding.radiusCardView.setBlRadius(0);
                binding.radiusCardView.setBrRadius(8);
                binding.radiusCardView.startDraw();
                break;
            default:
                binding.radiusCardView.setTrRadius(0);
                binding.radiusCardView.setTlRadius(0);
                binding.radiusCardView.setBlRadius(0);
                binding.radiusCardView.setBrRadius(0);
                binding.radiusCardView.startDraw();
                break;
        }

        helper.addOnClickListener(com.aliyun.demo.R.id.iv);
        RecommandUtil.loadImageWithLandStyle(item, binding.iv);

        // Only the ninth cell shows the badge; e.g. picSize 12 gives "+3", while picSize 9 or less
        // leaves it invisible. INVISIBLE keeps the space reserved in the cell layout.
        if (helper.getLayoutPosition() == 8 && picSize > 9) {
            binding.tvNumber.setText(String.format("+%d", picSize - 9));
            binding.tvNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvNumber.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public int getPicSize() {
        return picSize;
    }

    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }
}
