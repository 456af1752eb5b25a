/*
 * Shows a numbered vertical list of post titles supplied by the caller, highlights one row, and
 * reports the clicked title's post id to a listener. setTitleList and setOnItemClickListener are
 * only read when the view and its rows are built, so the list should be set before the view is
 * created. Titles are rendered as HTML.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Posts;

import java.util.List;

public class TravelMenuFragment extends Fragment {
    private List<Posts.TitlesBean> titleList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first title is highlighted until
     * another is clicked.
     */
    private int currentPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.travel_menu_dialog_layout, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tipTv = (TextView) view.findViewById(R.id.tv_empty_tip);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_travel_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TravelMenuAdapter adapter = new TravelMenuAdapter();
        recyclerView.setAdapter(adapter);
        // Visibility of the empty tip is decided once here; a later setTitleList updates neither
        // it nor the adapter.
        tipTv.setVisibility(titleList == null || titleList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public void setTitleList(List<Posts.TitlesBean> titleList) {
        this.titleList = titleList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class TravelMenuAdapter extends RecyclerView.Adapter<TravelViewHolder> {

        @Override
        public TravelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TravelViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.travel_menu_item_layout, null));
        }

        @Override
        public void onBindViewHolder(final TravelViewHolder holder, final int position) {
            if (currentPosition == position) {
                holder.numberTv.setTextColor(getContext().getResources().getColor(R.color.new_car_type_refit));
                holder.titleTv.setTextColor(getContext().getResources().getColor(R.color.new_car_type_refit));
            } else {
                holder.titleTv.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                holder.numberTv.setTextColor(getContext().getResources().getColor(R.color.color_aaaaaa));
            }
            final Posts.TitlesBean titleBean = titleList.get(position);
            // Numbers are one-based and padded to two digits: position 2 shows "03/" and position
            // 11 shows "12/".
            holder.numberTv.setText(getNumStr(position + 1));
            holder.titleTv.setText(Html.fromHtml(titleBean.getTitle()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's adapter position is read at click time rather than the bound
                    // position. Every row is then rebound, so the old highlight is cleared and the
                    // new one drawn.
                    currentPosition = holder.getAdapterPosition();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(titleBean.getId());
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // An unset list gives zero rows, so the tip is the only thing shown.
            return titleList == null ? 0 : titleList.size();
        }

        private String getNumStr(int num) {
            if (num < 10) {
                return "0" + num + "/";
            } else {
                return num + "/";
            }
        }
    }

    class TravelViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        TextView numberTv;

        TravelViewHolder(View itemView) {
            super(itemView);
            numberTv = (TextView) itemView.findViewById(R.id.tv_travel_num);
            titleTv = (TextView) itemView.findViewById(R.id.tv_travel_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postId);
    }
}
