/*
 * Drives an endless, auto-advancing horizontal carousel inside the RecyclerView it is given. The
 * adapter reports Integer.MAX_VALUE items and maps each position onto the slide list by modulo.
 * notifyDataChange starts deep inside that range, so the user can swipe both ways. A runnable
 * moves one card every 5 seconds while canScroll is set. The touch listener pauses it during a
 * gesture, onResume and onPause turn it on and off, and a scroll listener copies the position
 * where a swipe ends into current. An item decoration draws the page dots, and cards are scaled
 * down vertically as they move away from the left margin.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.recommand.RoundedCorners;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFocus {
    private final RecyclerView recyclerView;
    /**
     * Card inset in pixels (15dp), set in init and used for card size, spacing and scaling.
     */
    private int margin;
    private final Paint paint = new Paint();
    /**
     * Pixel width of one indicator slot; each dot has radius WIDTH/4.
     */
    private static final int WIDTH = 20;
    private final List<Data.DataEntity.SlideShowEntity> focusList = new ArrayList<>();
    /**
     * Virtual adapter position that the next auto-advance starts from; set by notifyDataChange and
     * by the scroll listener when a scroll settles.
     */
    private int current = 0;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself, so the 5 second chain runs until canScroll is cleared
            // or the callback is removed.
            if (canScroll) {
                current++;
                recyclerView.smoothScrollToPosition(current);
                recyclerView.postDelayed(this, 5000);
            }
        }
    };

    private boolean canScroll;
    private final RecyclerView.Adapter adapter = new RecyclerView.Adapter<FocusViewHolder>() {
        @Override
        public FocusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FocusViewHolder(View.inflate(parent.getContext(), R.layout.dealer_focusphoto_item, null));
        }

        @Override
        public void onBindViewHolder(FocusViewHolder holder, int position) {
            if (focusList.size() > 0) {
                // The modulo maps a virtual position to a real slide, e.g. with 3 slides position
                // 3001 shows slide 1.
                Data.DataEntity.SlideShowEntity dataEntity = focusList.get(position % focusList.size());
                // The image is loaded only while the context is a live Activity, but the tag,
                // title and badge are still set in every case.
                if (holder.itemView.getContext() instanceof Activity && !((Activity) holder.itemView.getContext()).isDestroyed()) {
                    try {
                        Glide.with(holder.itemView.getContext()).load(dataEntity.getImg()).apply(new RequestOptions().transform(new RoundedCorners((int) (8 * holder.itemView.getResources().getDisplayMetrics().density))).error(R.drawable.app_thumb_default_320_240_night).placeholder(R.drawable.app_thumb_default_320_240_night)).into(holder.image);
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.image.setImageResource(R.drawable.app_thumb_default_320_240_night);
                    }
                }
                // The entity is kept on the view so onClick can read it back.
                holder.itemView.setTag(dataEntity);
                holder.time.setText(dataEntity.getTitle());
                if (dataEntity.getType() == 1) {
                    holder.tag.setVisibility(View.VISIBLE);
                } else {
                    holder.tag.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Reports a huge count so the carousel never runs out of positions; binding skips
            // everything while the slide list is empty.
            return Integer.MAX_VALUE;
        }
    };

    public HomeFocus(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        init();
    }

    private void init() {
        // For example, density 3 gives 45 px.
        margin = (int) (recyclerView.getResources().getDisplayMetrics().density * 15);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Width is the screen minus both margins, and height follows a 345:670 ratio, e.g.
                // screenWidth 1080 and margin 45 give 990 by 509 (integer division).
                return new RecyclerView.LayoutParams(Env.screenWidth - margin * 2, (Env.screenWidth - margin * 2) * 345 / 670);
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    // A card whose left edge sits at margin keeps scale 1. The offset is capped at
                    // half the screen, so the smallest scale is 0.9, e.g. 540 px off on a 1080
                    // screen gives 1 - 540*0.2/1080.
                    child.setScaleY(1f - Math.min(Env.screenWidth / 2, Math.abs(child.getLeft() - margin)) * 0.2f / Env.screenWidth);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int p;
            private View v;

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // This is -1 while no card is fully visible, for example mid-swipe; p and v then
                // keep the values from the last frame, so the indicator does not jump.
                int i = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (i != -1 && focusList.size() > 0) {
                    v = parent.getLayoutManager().findViewByPosition(i);
                    p = i % focusList.size();
                }


                // Total indicator width is one slot per slide plus half a slot, e.g. 5 slides give
                // 110 px; it is centered horizontally.
                int width = focusList.size() * WIDTH + WIDTH / 2;

                paint.setColor(0xff9e9e9e);
                for (int j = 0, focusListSize = focusList.size(); j < focusListSize; j++) {
                    // Dots up to the current index sit a quarter slot into their slot and later
                    // dots sit three quarters in, which leaves a gap after the current slot for
                    // the wider pill.
                    if (j <= p) {
                        c.drawCircle(parent.getWidth() / 2 - width / 2 + WIDTH / 4 + j * WIDTH, parent.getHeight() - 27, WIDTH / 4, paint);
                    } else {
                        c.drawCircle(parent.getWidth() / 2 - width / 2 + WIDTH * 3 / 4 + j * WIDTH, parent.getHeight() - 27, WIDTH / 4, paint);
                    }
                }


                paint.setColor(Color.WHITE);
                if (v != null) {
                    int left = 0;

                    left = (parent.getWidth() - v.getWidth()) / 2;
                    left += v.getWidth() / 2;
                    // The white pill covers exactly slot p, one WIDTH wide and 10 px tall,
                    // centered on the same line as the dots (height - 27).
                    int left1 = parent.getWidth() / 2 - width / 2 + p * WIDTH;
                    int right = parent.getWidth() / 2 - width / 2 + (p + 1) * WIDTH;
                    c.drawRoundRect(left1, parent.getHeight() - 32, right, parent.getHeight() - 22, WIDTH / 2, WIDTH / 2, paint);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Half a margin on each side, so neighbouring cards are a full margin apart.
                outRect.set(margin / 2, 0, margin / 2, 0);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float lastX;
            float lastY;
            boolean flag;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {


                switch (e.getAction()) {
                    // Any touch stops auto-advance until the gesture ends.
                    case MotionEvent.ACTION_DOWN:
                        lastX = e.getX();
                        lastY = e.getY();
                        flag = true;
                        canScroll = false;
                        rv.removeCallbacks(autoScroll);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float v1 = Math.abs(e.getX() - lastX);
                        float v2 = Math.abs(e.getY() - lastY);
                        // Only the first move decides: if it is mostly horizontal, the parent may
                        // not intercept and the carousel keeps the swipe; otherwise the parent may
                        // take the vertical scroll.
                        if (flag) {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(v1 > v2);
                            flag = false;
                        }
                        break;
                    // Restarts the 5 second timer once the finger lifts and lets the parent
                    // intercept again.
                    case MotionEvent.ACTION_UP:
                        canScroll = true;
                        rv.postDelayed(autoScroll, 5000);
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        canScroll = true;
                        // Removes any pending advance before reposting, so only this one is
                        // scheduled.
                        rv.removeCallbacks(autoScroll);
                        rv.postDelayed(autoScroll, 5000);
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returns false, so the RecyclerView still handles the gesture itself; this
                // listener only watches it.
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

                // Acts only on the change into idle, e.g. after a swipe snaps, and stores the
                // landed position so auto-advance continues from there rather than from a stale
                // index.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                    int i = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (i != -1 && focusList.size() > 0) {
                        current = i;
                    }
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Same scaling as in onLayoutChildren, applied again on every scroll step so it
                // follows the finger.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    child.setScaleY(1f - Math.min(Env.screenWidth / 2, Math.abs(child.getLeft() - margin)) * 0.2f / Env.screenWidth);
                }
            }
        });

        // Snaps to one card per fling, which makes each smoothScrollToPosition step land on one
        // whole card.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }


    public void notifyDataChange(List<Data.DataEntity.SlideShowEntity> slideShow) {
        // A null list leaves the current slides unchanged; an empty list clears them.
        if (slideShow != null) {
            focusList.clear();
            focusList.addAll(slideShow);
            adapter.notifyDataSetChanged();
            // Jumps to a multiple of the slide count so slide 0 shows with about 1000 rounds of
            // room on either side, e.g. 4 slides start at 4000; current is set to match.
            recyclerView.scrollToPosition(current = slideShow.size() * 1000);
            // A 1 px scroll fires the scroll callbacks, which scale the newly laid-out cards, and
            // the snap helper settles the card once scrolling stops.
            recyclerView.smoothScrollBy(1, 0);
        }
    }


    public void hide() {
        recyclerView.setVisibility(View.GONE);
    }

    public void onResume() {
        // Sets the flag first, since the runnable advances only while it is true.
        canScroll = true;
        recyclerView.postDelayed(autoScroll, 5000);
    }

    public void onPause() {
        // Clears both the flag and any pending callback so nothing advances while paused.
        canScroll = false;
        recyclerView.removeCallbacks(autoScroll);
    }

    public class FocusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView time;
        ImageView tag;

        public FocusViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.information_foucusphoto);
            time = itemView.findViewById(cn.com.fentara.android.browser.R.id.time);
            tag = itemView.findViewById(R.id.information_channel_gallery_ad);
            try {
                // The animated live badge is loaded once per holder; binding only shows it for
                // type 1 slides.
                Glide.with(itemView.getContext()).asGif().load(R.drawable.dealer_live_icon_2).into(tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            try {
                // Any exception here, such as a missing tag or a failure while opening a page, is
                // printed and the click does nothing more, including the event below.
                Data.DataEntity.SlideShowEntity dataEntity = (Data.DataEntity.SlideShowEntity) v.getTag();
                // Types 1 and 2 open the slide URL in PullScreenWebViewActivity, type 3 opens the
                // dealer discount page, and other types open nothing.
                if (dataEntity.getType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataEntity.getUrl());
                    IntentUtils.startActivity(v.getContext(), PullScreenWebViewActivity.class, bundle);
                } else if (dataEntity.getType() == 3) {
                    Uri uri = Uri.parse(dataEntity.getUrl());
                    Bundle bundle = new Bundle();
                    // The dealerId and newsId query values are copied onto the discount URL, e.g.
                    // "?dealerId=7&newsId=9"; a missing parameter is inserted as the text "null".
                    bundle.putString("url", Urls.DEALER_DISCOUNTS + "?dealerId=" + uri.getQueryParameter("dealerId") + "&newsId=" + uri.getQueryParameter("newsId"));
                    bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                    IntentUtils.startActivity(recyclerView.getContext(), DealerWebActivity.class, bundle);
                } else if (dataEntity.getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataEntity.getUrl());
                    IntentUtils.startActivity(v.getContext(), PullScreenWebViewActivity.class, bundle);
                }
                // Logged after any type, including ones that opened no page.
                Mofang.onExtEvent(v.getContext(), 13062, "event", null, 0, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
