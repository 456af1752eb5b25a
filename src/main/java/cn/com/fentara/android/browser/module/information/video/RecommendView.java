/*
 * Builds its views in code: a vertical layout holding a title TextView and a HorizontalScrollView,
 * whose inner horizontal row gets one tappable cell per entry. setRecommendData clears that row
 * and rebuilds every cell on each call, so it can be called again with a new list. Tapping a cell
 * builds an Intent for VideoListActivity with a url that asks for that entry's videos, and starts
 * it from the clicked view's context.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Urls;

import java.util.List;

/**
 * Block of recommended programmes / experts in the video lists: a title and a row that scrolls
 * sideways, one picture with its name per entry; tapping an entry opens its video list
 * (VideoListActivity, programme list type).
 */
public class RecommendView extends LinearLayout {

    private TextView titleView;
    private LinearLayout itemsLayout;

    public RecommendView(Context context) {
        super(context);
        init(context);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts dp to pixels for the display's density, and the int cast truncates. For example, 12
     * dp at density 1.5 gives 18 px, while 6 dp at density 1.75 gives 10.5 px, which becomes 10.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setPadding(dp(12), dp(10), dp(12), dp(6));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A HorizontalScrollView accepts a single direct child, so all cells go into itemsLayout
        // rather than into the scroll view itself.
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(HORIZONTAL);
        itemsLayout.setPadding(dp(6), 0, dp(6), dp(10));
        // The row's width is WRAP_CONTENT, so it can grow wider than the screen; that extra width
        // is what the scroll view lets the user swipe through.
        scrollView.addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRecommendData(List<VideoMainData.RecommendEntity> data) {
        // Old cells are removed before the null check, so a null list leaves an empty row rather
        // than the previous entries.
        itemsLayout.removeAllViews();
        if (data == null) {
            return;
        }
        Context context = getContext();
        for (final VideoMainData.RecommendEntity entity : data) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(dp(6), 0, dp(6), 0);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each picture is a fixed 60 dp square; CENTER_CROP fills the square and cuts off
            // whatever sticks out.
            item.addView(image, new LayoutParams(dp(60), dp(60)));
            ImageLoader.load(entity.getImage(), image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setSingleLine(true);
            name.setText(entity.getName());
            item.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The listener captures the final loop variable, so each cell opens its own entry and
            // not the last one in the list.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), VideoListActivity.class);
                    // The entry's id goes in as kindId, along with a page size of 20 and
                    // viewCount=true. The name and type extras pass the entry's name and the
                    // kind_video_list mode to VideoListActivity.
                    intent.putExtra("url", UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL).param("kindId", entity.getId())
                            .param("pageSize", 20).param("viewCount", true).build());
                    intent.putExtra("name", entity.getName());
                    intent.putExtra("type", VideoListActivity.kind_video_list);
                    v.getContext().startActivity(intent);
                }
            });
            itemsLayout.addView(item);
        }
    }
}
