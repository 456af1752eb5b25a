/*
 * Builds a dealer home list from a single data entity. setData records the sections that are
 * present as holder classes in a list, getItemViewType turns each class into a numeric type, and
 * onCreateViewHolder inflates the matching holder. Every row is then bound to the same entity. A
 * footer row is always appended at the end and shown as a centered text view, so the list holds at
 * least one row even when no data is given.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * One holder class per row, in display order; its size is the item count, and each entry is
     * mapped to a view type by getItemViewType.
     */
    private final ArrayList<Class> classes = new ArrayList<>();
    private Data.DataEntity dataEntity;
    private String mSerialId;

    public String getmSerialId() {
        return mSerialId;
    }

    public void setSerialId(String mSerialId) {
        this.mSerialId = mSerialId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                return new ModelViewHolder(View.inflate(parent.getContext(), R.layout.dealer_model_holder, null));
            case 1:
                SalerViewHolder salerViewHolder = new SalerViewHolder(View.inflate(parent.getContext(), R.layout.dealer_saler_holder, null));
                // The serial id is handed over only here, when a type 1 holder is created, so it
                // must be set before the list is first laid out to reach that holder.
                if (!TextUtils.isEmpty(mSerialId))
                    salerViewHolder.setSerialId(mSerialId);
                return salerViewHolder;
            case 2:
                return new DiscountViewHolder(View.inflate(parent.getContext(), R.layout.dealer_discount_holder, null));
            case 3:
                return new VideoHolder(View.inflate(parent.getContext(), R.layout.dealer_video_holder, null));
            // Reached by type 10, which getItemViewType returns for the footer entry.
            default:
                TextView textView = new TextView(parent.getContext());
                textView.setPadding(0, 40, 0, 40);
                textView.setTextColor(0xff7f7f7f);
                textView.setBackgroundColor(0xfff8f8f8);
                textView.setGravity(Gravity.CENTER);
                textView.setText("已经是最底部了~");
                return new BaseViewHolder.EmptyViewHolder(textView);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Position is ignored: each holder gets the whole entity and reads its own section from
        // it.
        holder.setData(dataEntity);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class aClass = classes.get(position);
        if (aClass == ModelViewHolder.class) {
            return 0;
        } else if (aClass == SalerViewHolder.class) {
            return 1;
        } else if (aClass == DiscountViewHolder.class) {
            return 2;
        } else if (aClass == VideoHolder.class) {
            return 3;
        }

        // The footer marker matches none of the four holder classes, so it lands here and is drawn
        // by the default branch of onCreateViewHolder.
        return 10;
    }

    public void setData(Data.DataEntity dataEntity) {
        classes.clear();
        this.dataEntity = dataEntity;
        if (dataEntity != null) {
            if (dataEntity.getHotModels() != null) {
                classes.add(ModelViewHolder.class);
            }

            if (dataEntity.getGoldSales() != null) {
                classes.add(SalerViewHolder.class);
            }

            // Videos are added before market messages, so the video row appears above the discount
            // row even though its type number is higher.
            if (dataEntity.getVideos() != null) {
                classes.add(VideoHolder.class);
            }

            if (dataEntity.getMarketMessages() != null) {
                classes.add(DiscountViewHolder.class);
            }
        }

        // The adapter's own runtime class serves as the footer marker; with a null entity the list
        // holds only this row, for a count of 1.
        classes.add(getClass());
        notifyDataSetChanged();
    }
}
