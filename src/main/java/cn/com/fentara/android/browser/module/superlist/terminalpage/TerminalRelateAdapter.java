/*
 * Shows a list of strings as rows with one TextView each, and reports a tap on a row's TextView to
 * an OnItemDeleteListener with the row's current adapter position. The listener is set through a
 * protected setter, so only code in this package or a subclass can set it. With no listener set,
 * taps do nothing.
 */
package cn.com.fentara.android.browser.module.superlist.terminalpage;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.List;

public class TerminalRelateAdapter  extends RecyclerView.Adapter<TerminalRelateAdapter.RelateHolder> {
    public List<String> datas;
    private OnItemDeleteListener mOnItemDeleteListener;

    private OnItemDeleteListener getmOnItemDeleteListener() {
        return mOnItemDeleteListener;
    }

    protected void setmOnItemDeleteListener(OnItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    /**
     * Called on a tap. position is the adapter position at tap time and can be
     * RecyclerView.NO_POSITION while an update is pending.
     */
    public interface OnItemDeleteListener {
        void onItemDeleteClick(int position);
    }

    public TerminalRelateAdapter(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public RelateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.terminal_relate_listitem, parent, false);
        return new RelateHolder(view);
    }

    @Override
    public void onBindViewHolder(final RelateHolder holder, int position) {
        String s = datas.get(position);
        holder.tv_relate_item.setText(s);
        // The listener is set on the TextView, so only taps that land on that view are reported.
        holder.tv_relate_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemDeleteListener != null){
                    mOnItemDeleteListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the same result as datas.size(); datas must not be null.
        return datas.size() > 0 ? datas.size() : 0;
    }

    public class RelateHolder extends RecyclerView.ViewHolder {
        private TextView tv_relate_item;

        public RelateHolder(View view) {
            super(view);
            tv_relate_item = (TextView) view.findViewById(R.id.tv_relate_item);
        }
    }

}
