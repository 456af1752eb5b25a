/*
 * Adapts a caller-owned list of chat lines to a ListView. The list is kept by reference, so the
 * caller adds lines to it and then calls notifyDataSetChanged, which redraws and also scrolls to
 * the newest line. Each row shows the sender name and the content joined in one text, and a click
 * on a row hands that row's entity to the listener set at click time.
 */
package cn.com.fendevio.tcloud.common.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.com.dalbelia.android.browser.R;

/**
 * Chat list of a live room: the sender name in colour followed by the content; a click on a line
 * is handed to the {@link OnItemClickListener}.
 */
public class TCChatMsgListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onMsgItemClick(TCChatEntity item);
    }

    private static final int NAME_COLOR = Color.parseColor("#FFD36E");
    private static final int NOTICE_COLOR = Color.parseColor("#FF7B7B");

    private final Context mContext;
    private final ListView mListView;
    /**
     * The same list object the caller passed in, not a copy; changes show after
     * notifyDataSetChanged.
     */
    private final List<TCChatEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> list) {
        mContext = context;
        mListView = listView;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is given; otherwise the old row is reused and
        // rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_msg_item, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.sendcontext);
        final TCChatEntity item = getItem(position);
        // Null name or content becomes empty, so the joined text never contains "null".
        String name = item.getSenderName() == null ? "" : item.getSenderName();
        String content = item.getContent() == null ? "" : item.getContent();
        // Name and content are joined with nothing between them. Example: name "Tom: " and content
        // "hi" give "Tom: hi", and the name colour below covers positions 0 to 5.
        SpannableString span = new SpannableString(name + content);
        // A type 4 line is coloured whole in the notice colour, and its name gets no separate
        // colour.
        if (item.getType() == 4) {
            span.setSpan(new ForegroundColorSpan(NOTICE_COLOR), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (name.length() > 0) {
            span.setSpan(new ForegroundColorSpan(NAME_COLOR), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        // Set on each bind, so a recycled row always reports the item it shows now.
        convertView.setOnClickListener(v -> {
            // Checked at click time, so a listener set after the rows were drawn still gets
            // clicks.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onMsgItemClick(item);
            }
        });
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Every data change also scrolls, so new chat lines come into view without a separate
        // call.
        super.notifyDataSetChanged();
        scrollToBottom();
    }

    /** Shows the newest line. */
    public void scrollToBottom() {
        if (mListView != null && getCount() > 0) {
            // Posted so the selection runs after the ListView has taken in the new rows; it
            // selects the last index, getCount() - 1.
            mListView.post(() -> mListView.setSelection(getCount() - 1));
        }
    }
}
