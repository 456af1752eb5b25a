/*
 * Backs a DragGridView: getView draws each channel, and the grid drives dragging through
 * setHideItem and reorderItems. While an item is dragged, the cell at hidePosition stays invisible
 * so only the floating copy shows. On drop, reorderItems moves the channel, saves the order with
 * ChannelUtils.saveNavOrder and redraws. setChannels replaces the list without calling
 * notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.common.ui.draggridview.DragGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel grid of the channel editor (CustomChannelActivity). In the nav grid (a DragListener is
 * set) each item shows a remove mark that hands the channel to DragListener.onRemove, and a
 * dragged item is moved to where it is dropped, the new nav order being saved.
 */
public class DragAdapter extends BaseAdapter implements DragGridView.DragGridAdapter {

    /** Asked to take the channel at this position out of the nav grid. */
    public interface DragListener {
        void onRemove(int position);
    }

    private final Context context;
    /**
     * Never null, because the constructor and setChannels both fall back to a new empty list. The
     * given list is stored as is, so reorderItems changes the caller's list too.
     */
    private List<Channel> channels;
    private DragListener listener;
    /**
     * -1 means no cell is hidden; real positions start at 0.
     */
    private int hidePosition = -1;

    public DragAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels != null ? channels : new ArrayList<Channel>();
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels != null ? channels : new ArrayList<Channel>();
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Channel getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reused rows keep their old mark and listener, so both branches below reset them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.information_channel_grid_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.textview_channel);
        ImageView remove = convertView.findViewById(R.id.img_channel);
        name.setText(getItem(position).getChannelName());
        if (listener != null) {
            remove.setImageResource(R.drawable.btn_delete_icon_selected);
            remove.setVisibility(View.VISIBLE);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again because setListener may have cleared the listener after the
                    // row was drawn.
                    if (listener != null) {
                        // Uses the position captured when the row was drawn. Each reorder redraws
                        // the grid, which rebuilds the listener with the new position.
                        listener.onRemove(position);
                    }
                }
            });
        } else {
            remove.setVisibility(View.GONE);
            remove.setOnClickListener(null);
        }
        // INVISIBLE keeps the cell's space, so the grid does not shift while its item is being
        // dragged.
        convertView.setVisibility(position == hidePosition ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    @Override
    public void reorderItems(int fromPosition, int toPosition) {
        // Out-of-range positions, such as -1 or one past the end, are ignored without saving
        // anything.
        if (fromPosition < 0 || fromPosition >= channels.size() || toPosition < 0 || toPosition >= channels.size()) {
            return;
        }
        // Example: moving 0 to 2 in [A,B,C,D] removes A to give [B,C,D], then inserts it at 2 to
        // give [B,C,A,D].
        Channel moved = channels.remove(fromPosition);
        channels.add(toPosition, moved);
        // The order is saved after every successful move, not only when editing ends.
        ChannelUtils.saveNavOrder(context, channels);
        notifyDataSetChanged();
    }

    @Override
    public void setHideItem(int hidePosition) {
        this.hidePosition = hidePosition;
        notifyDataSetChanged();
    }
}
