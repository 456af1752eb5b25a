package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.fentara.android.browser.model.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Two things under one name:
 * <ul>
 * <li>static createPopupWindow(...): a focusable popup for any view that closes on an outside
 * touch or back;</li>
 * <li>an instance: the home page's channel chooser. It shows the user's channels after the two
 * fixed ones as a grid; tapping one records its index among those (current) and closes the
 * popup, whose owner then rebuilds its tabs from getCustomChannels().</li>
 * </ul>
 */
public class SimplePopupWindow extends PopupWindow {

    /** Number of fixed channels at the front of the list that the chooser does not show. */
    private static final int FIXED_CHANNEL_COUNT = 2;

    private static PopupWindow popupWindow;

    /** Index among the custom channels of the one picked last; -1 when none was picked. */
    public int current = -1;

    /** Index among the custom channels that the grid shows as picked; -1 when none. */
    private int highlighted = -1;

    private final List<Channel> channels = new ArrayList<>();
    private final List<Channel> customChannels = new ArrayList<>();
    private final BaseAdapter channelAdapter;

    public SimplePopupWindow(Context context) {
        super(context);
        List<Channel> saved = Channel.getCustomChannels(context);
        if (saved == null || saved.isEmpty()) {
            saved = Channel.getChannels(context);
        }
        if (saved != null) {
            channels.addAll(saved);
        }
        for (int i = FIXED_CHANNEL_COUNT; i < channels.size(); i++) {
            customChannels.add(channels.get(i));
        }

        final int padding = dp(context, 12);
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setHorizontalSpacing(padding);
        grid.setVerticalSpacing(padding);
        grid.setPadding(padding, padding, padding, padding);
        grid.setBackgroundColor(Color.WHITE);
        channelAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return customChannels.size();
            }

            @Override
            public Object getItem(int position) {
                return customChannels.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, padding / 2, 0, padding / 2);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(position == highlighted ? Color.parseColor("#FF6400") : Color.parseColor("#333333"));
                textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                textView.setText(customChannels.get(position).getChannelName());
                return textView;
            }
        };
        grid.setAdapter(channelAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                current = position;
                dismiss();
            }
        });
        setContentView(grid);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** All channels, fixed ones first; the owner shows these as tabs. */
    public List<Channel> getChannels() {
        return channels;
    }

    /** The channels after the fixed ones, in their current order. */
    public List<Channel> getCustomChannels() {
        return new ArrayList<>(customChannels);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // show the picked state of the last choice, then forget it until the next pick
        highlighted = current;
        channelAdapter.notifyDataSetChanged();
        current = -1;
        super.showAtLocation(parent, gravity, x, y);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * w is a pixel width or a LayoutParams constant; the height wraps the content.
     */
    public static PopupWindow createPopupWindow(Context context, View view, int w) {
        return createPopupWindow(context, view, w, LayoutParams.WRAP_CONTENT);
    }

    /**
     * w and h are pixel sizes or LayoutParams constants.
     */
    public static PopupWindow createPopupWindow(Context context, View view, int w, int h) {
        popupWindow = new PopupWindow(view, w, h);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
