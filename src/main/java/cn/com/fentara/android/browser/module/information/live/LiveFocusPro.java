/*
 * Runs a horizontal RecyclerView as an endless looping banner of InfoFocus items, with autoplay,
 * snapping, a dot indicator and tap-to-open. setData fills the shared focusList and, on the first
 * load, jumps to a position far from zero. The adapter reports Integer.MAX_VALUE items and maps
 * each position onto the list by modulo, so the user can swipe either way. The autoScroll runnable
 * advances current every 5 seconds while canScroll is true; onResume and a finished touch start
 * it, and onPause and touch-down stop it. The scroll listener writes the settled position back to
 * current and lastPosition, and it and the layout manager both shrink items vertically by their
 * distance from the left margin.
 */
package cn.com.fentara.android.browser.module.information.live;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.InfoFocus;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveFocusPro implements HomeRelativeLayout.OnRefreshListener {
    private final RecyclerView recyclerView;
    private int margin;
    /**
     * Gate for autoplay: autoScroll only advances and reposts itself while this is true.
     */
    private boolean canScroll;
    private final Paint paint = new Paint();
    private final List<InfoFocus> focusList = new ArrayList<>();
    /**
     * Adapter position that autoplay scrolls to; raised by one each tick and overwritten with the
     * settled position after every scroll.
     */
    private int current = 0;
    private boolean isFirstLoad = true;
    /**
     * Last position the banner was scrolled to or settled at, or -1 before any;
     * bannerScrollToPosition uses it to reject jumps.
     */
    private final AtomicInteger lastPosition = new AtomicInteger(-1);

    /**
     * Each run moves one item forward and schedules itself again in 5 s; when canScroll is false
     * the run does nothing and the chain ends.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (canScroll) {
                current++;
                bannerScrollToPosition(current);
                recyclerView.postDelayed(this, 5000);
            }
        }
    };

    public boolean isCanScroll() {
        return canScroll;
    }

    /**
     * Smooth-scrolls only to nearby targets: a request for 0 before any position is known is
     * dropped, and so is any target more than 5 items from lastPosition. With lastPosition 5000, a
     * target of 5001 scrolls, while 4990 is ignored and lastPosition stays 5000.
     */
    private void bannerScrollToPosition(int position) {
        if (lastPosition.get() == -1 && 0 == position) {
            return;
        }
        if (lastPosition.get() != -1 && (Math.abs(lastPosition.get() - position) > 5)) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
        lastPosition.set(position);
    }

    /**
     * Horizontal slot size, in pixels, of one indicator dot; the dot row is one slot wider than
     * the item count.
     */
    private static final int WIDTH = 20;
    private final List<InfoFocus> focusAds;
    private float dianMargin = 0f;

    public LiveFocusPro(RecyclerView parent) {
        this.recyclerView = parent;
        // Stores this controller as the view's tag, so it can be fetched back from the
        // RecyclerView with getTag().
        this.recyclerView.setTag(this);
        focusAds = InfoFocus.parseInfoFocus();
        init();
    }

    private void init() {

        margin = recyclerView.getResources().getDimensionPixelOffset(R.dimen.margin12);
        dianMargin = recyclerView.getResources().getDimensionPixelOffset(R.dimen.margin5);
        // Horizontal and not reversed; the overrides below size each item and apply the vertical
        // scaling after layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Items inflated without a parent carry no layout params, so they get this size:
                // screen width minus both margins, at a 670:260 aspect. With a 1080 px screen and
                // a 36 px margin, the width is 1008 and the height is 1008 * 260 / 670 = 391 after
                // integer division.
                return new RecyclerView.LayoutParams(Env.screenWidth - margin * 2, (Env.screenWidth - margin * 2) * 260 / 670);
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                /**
                 * 做大小变化
                 * view 变小  缩放系数 1-0.2   abs(x-margin) 获取距离   view.getLeft()-margin
                 */
                if (focusList.size() > 1) {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {

                        View view = recyclerView.getChildAt(i);
                        float scale = view.getLeft();
                        // Scale falls from 1 at the left margin to about 0.9 once the item is half
                        // a screen away. With a 1080 px screen and a 36 px margin, the next item
                        // starts at 36 + 1008 + 36 + 36 = 1116. Its distance of 1080 is capped at
                        // 540, giving 1 - 540 * 0.2 / 1080 = 0.9.
                        scale = 1 - Math.min(Env.screenWidth / 2, Math.abs(scale - margin)) * 0.2f / Env.screenWidth;
                        view.setScaleY(scale);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Keep the first visible view and its list index between draws, so a frame with no
            // visible position still highlights the last known dot.
            View currentView;
            private int currentPosition;


            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                if (focusList.size() > 1) {
                    int firstPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstPosition != RecyclerView.NO_POSITION && focusList.size() > 0) {
                        currentView = parent.getLayoutManager().findViewByPosition(firstPosition);
                        currentPosition = firstPosition % focusList.size();
                    }
                    // The dot row is centered and (count + 1) * WIDTH wide. With 3 items in a 1080
                    // px banner the row starts at 500, and dot i spans x 508 + 20i to 520 + 20i, 6
                    // px tall, ending 26 px above the bottom.
                    int width = focusList.size() * WIDTH + WIDTH;
                    paint.setColor(0xff000000);
                    for (int i = 0; i < focusList.size(); i++) {
                        c.drawRoundRect(parent.getWidth() / 2 - width / 2 + 8 + i * WIDTH, parent
                                .getHeight() - 32, parent.getWidth() / 2 - width / 2 + (i + 1) * WIDTH, parent.getHeight() - 26, 12f, 10f, paint);
                    }
                    // The current dot is drawn afterwards, white and wider: from 504 + 20p to 522
                    // + 20p in that example, covering its black dot.
                    paint.setColor(0xffffffff);
                    if (currentView != null) {
                        c.drawRoundRect(parent.getWidth() / 2 - width / 2 + 4 + currentPosition * WIDTH, parent
                                .getHeight() - 32, parent.getWidth() / 2 - width / 2 + 2 + (currentPosition + 1) * WIDTH, parent.getHeight() - 26, 12f, 10f, paint);
                    }


                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets a margin on both sides, so neighbouring items sit two margins
                // apart.
                outRect.set(margin, 0, margin, 0);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float lastX;
            float lastY;
            boolean flag;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Touch-down stops autoplay. The first move decides direction once: a horizontal
                // drag stops the parent from intercepting, and a vertical one leaves it to the
                // parent. Touch-up or cancel resumes autoplay after 5 s and releases the parent.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = e.getX();
                        lastY = e.getY();
                        flag = true;
                        canScroll = false;
                        rv.removeCallbacks(autoScroll);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float offX = Math.abs(e.getX() - lastX);
                        float offY = Math.abs(e.getY() - lastY);
                        if (flag) {
                            // A tie goes to the parent, since only a strictly wider horizontal
                            // move blocks interception.
                            recyclerView.getParent().requestDisallowInterceptTouchEvent
                                    (offX > offY ? true : false);
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        canScroll = true;
                        if (focusList.size() > 1) {
                            rv.postDelayed(autoScroll, 5000);
                        }
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        canScroll = true;
                        if (focusList.size() > 1) {
                            rv.postDelayed(autoScroll, 5000);
                        }
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Always false: the listener only observes, so the RecyclerView still receives and
                // handles every event itself.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastState;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Acts only on the change into idle, so a settled fling or snap records its first
                // visible position once. Autoplay then continues from there, and the 5-item check
                // in bannerScrollToPosition measures from it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstPosition != RecyclerView.NO_POSITION && focusList.size() > 0) {
                        lastPosition.set(firstPosition);
                        current = firstPosition;
                    }
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Same scaling as after layout, reapplied on every scroll step, here without the
                // more-than-one-item check.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View view = recyclerView.getChildAt(i);
                    float scale = view.getLeft();
                    scale = 1 - Math.min(Env.screenWidth / 2, Math.abs(scale - margin)) * 0.2f / Env.screenWidth;
                    view.setScaleY(scale);
                }

            }
        });
        // Snaps to a single item after each fling or drag, so a settled banner shows one whole
        // card.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);

    }


    /**
     * Replaces the shared list with the given items and rebinds the cards; data and its focus list
     * must be non-null.
     */
    public void setData(LiveFocusData data) {
        //未预留空间情况下，再初始化一次
        boolean needInit = false;
        // Only a banner that held no items before counts as a first load and is moved to a
        // starting position.
        if (focusList.size() <= 0) {
            needInit = true;
        }
        focusList.clear();
        focusList.addAll(data.getFocus());
        if (data != null && data.getFocus().size() > 0) {

            adapter.notifyDataSetChanged();
            if (needInit) {
                // Start far from zero so the user can swipe back as well as forward. size * 1000
                // is a multiple of the size, so the first item shows: with 5 items, current is
                // 5000 and 5000 % 5 = 0.
                this.current = focusList.size() * 1000;
                recyclerView.scrollToPosition(current);
                // A one-pixel smooth scroll runs the scroll listener, which applies the vertical
                // scaling and, once settled, sets lastPosition and current from the visible item.
                recyclerView.smoothScrollBy(1, 0);
            }
        }
    }

    /**
     * Starts autoplay after a 5 s delay, but only when there is more than one item to rotate
     * through; onPause undoes it.
     */
    public void onResume() {
        canScroll = true;
        if (focusList.size() > 1) {
            recyclerView.postDelayed(autoScroll, 5000);
        }
    }

    public void onPause() {
        canScroll = false;
        // Removing the pending run as well as clearing the flag stops autoplay at once rather than
        // at the next tick.
        recyclerView.removeCallbacks(autoScroll);
    }

    /**
     * Jumps without animation back to current, the position left by autoplay or by the last
     * settled scroll.
     */
    public void resetFocusScroll() {
        if (recyclerView != null)
            recyclerView.scrollToPosition(current);
    }

    /**
     * Implements HomeRelativeLayout.OnRefreshListener; a refresh leaves the banner unchanged.
     */
    @Override
    public void onRefresh(boolean isPullUp) {

    }


    private final RecyclerView.Adapter adapter = new RecyclerView.Adapter<FocusViewHolder>() {

        @NonNull
        @Override
        public FocusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FocusViewHolder(View.inflate(parent.getContext(), R.layout.information_focusphoto_item_copy, null));
        }

        @Override
        public int getItemCount() {
            // Reports an effectively endless count so the banner loops; onBindViewHolder folds
            // each position onto focusList by modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public void onBindViewHolder(@NonNull FocusViewHolder holder, int position) {
            // With no items the holder is left as it was, since there is nothing to map the
            // position onto.
            if (focusList.size() > 0) {
                int index = position % focusList.size();
                InfoFocus focus = focusList.get(index);
                if (focus == null) return;
                String url = HttpManager.checkHttps(focus.getImage());
                // Loads the image only while the context is an Activity that is not destroyed,
                // because Glide rejects destroyed activities. If loading throws, the catch falls
                // back to the default focus drawable.
                if (holder.itemView.getContext() instanceof Activity && !((Activity) holder.itemView.getContext()).isDestroyed()) {
                    try {
                        Glide.with(holder.itemView.getContext())
                                .load(url)
                                //焦点默认图
                                .apply(new RequestOptions().transform(new RoundedCorners(20)).placeholder(R.drawable.app_thumb_focus_720_280).error(R.drawable.app_thumb_focus_720_280))
                                .into(holder.image);
                    } catch (Exception e) {
                        if (holder.image != null) holder.image.setImageResource(R.drawable.app_thumb_focus_720_280);
                    }
                }
                // The raw adapter position, not the list index, is stored so that onClick can fold
                // it back onto focusList.
                holder.itemView.setTag(com.aliyun.demo.R.id.imageView_drag, position);
                // 时长
                String durationSimple = focus.getDurationSimple();
                // The duration label shows only when the item has non-empty text for it.
                if (!TextUtils.isEmpty(durationSimple)) {
                    holder.time.setText(durationSimple);
                    holder.time.setVisibility(View.VISIBLE);
                } else {
                    holder.time.setVisibility(View.GONE);
                }
                // 广告tag
                if (focus.getType() == 12 && !"0".equals(focus.getShowAdTag())) {
                    // Shown for type 12 items unless showAdTag is exactly "0", so a null value
                    // also shows the badge.
                    holder.tag.setVisibility(View.VISIBLE);
                } else {
                    holder.tag.setVisibility(View.GONE);
                }
            }

        }

    };

    public class FocusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        TextView time;
        View tag;

        public FocusViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.information_foucusphoto);
            time = (TextView) itemView.findViewById(cn.com.fentara.android.browser.R.id.time);
            // 广告tag
            tag = itemView.findViewById(R.id.information_channel_gallery_ad);
            // The holder itself handles taps on the whole card.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Acts only when items are loaded and onBindViewHolder has already set a position tag.
            if (focusList.size() > 0 && v.getTag(com.aliyun.demo.R.id.imageView_drag) != null) {
                //埋点
                Mofang.onExtEvent(v.getContext(), 14690, "event", null, 0, null, null, null);

                int size = focusList.size();
                int position = (Integer) v.getTag(com.aliyun.demo.R.id.imageView_drag);
                // Fold the adapter position onto the list: position 5002 with 5 items opens item
                // 2.
                position = position % size;
                if (position < size) {
                    InfoFocus focus = focusList.get(position);
                    String uri = focus.getToUri();
                    // Opens the item's target URI; the card's context is cast to Activity, so it
                    // must be one.
                    AppUriJumpUtils.dispatchByUrl((Activity)v.getContext(),null,uri,0);
                }
            }

        }
    }
}
