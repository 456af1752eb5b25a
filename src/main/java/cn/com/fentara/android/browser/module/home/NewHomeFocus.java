/*
 * Drives the home page's top focus banner, a horizontal RecyclerView that loops through InfoFocus
 * items from InfoFocus.parseInfoFocus, snaps to an item, advances on a timer and draws its own
 * page indicator. The constructor builds the auto-scroll runnable and the adapter. init then wires
 * the layout manager, item decoration, touch listener, scroll listener and snap helper, and
 * response binds the list. With more than one item, response starts the list far from position
 * zero. Adapter positions are virtual and map to items by position % focusAds.size(); current and
 * lastPosition hold virtual positions shared by the timer, the scroll listener and
 * bannerScrollToPosition. The host starts and stops the timer with onResume and onPause, and calls
 * screenSizeChanged when the width class changes.
 */
package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.ADBlockUtil;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.ad.i.AdReportCallback;
import cn.com.fentara.android.browser.ad.widget.AdCancel;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.InfoFocus;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.module.information.InformationChannelFragments;
import cn.com.fentara.android.browser.module.newhome.utils.UiUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.androidktx.CommonExtKt;
import cn.com.fentara.android.common.androidktx.ViewExtKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the refresh listener for HomeRelativeLayout; a refresh does not re-parse, it re-runs
 * response on the current focusAds list.
 */
public class NewHomeFocus implements HomeRelativeLayout.OnRefreshListener {
    /**
     * Posted on recyclerView, it reposts itself every interval ms only while canScroll is true and
     * more than one item exists, so clearing canScroll or removing the callback ends the chain.
     */
    private final Runnable autoScroll;
    private final Paint paint;
    /**
     * Last virtual position scrolled to, where -1 means none yet; bannerScrollToPosition compares
     * against it to drop an initial scroll to 0 and large jumps.
     */
    private final AtomicInteger lastPosition;
    private final RecyclerView recyclerView;
    /**
     * Replaced as a whole on parse and shrunk in place when an ad is removed; its size decides
     * looping, the indicator count and the modulo mapping.
     */
    private List<InfoFocus> focusAds;
    /**
     * Virtual adapter position the timer advances from; the scroll listener resyncs it after each
     * settle, so auto-scroll continues from where the user stopped.
     */
    private int current;
    private boolean isFirstLoad;
    private final RecyclerView.Adapter adapter;
    private boolean isHadInitLifecycle;
    /**
     * Pixel width applied to every bound item, recomputed by calItemWidth on holder creation and
     * on screen size change.
     */
    int itemWidth;
    /**
     * Horizontal gap in pixels that the decoration adds on both sides of each item, and also the
     * reference x for the scale effect.
     */
    private int margin;
    private boolean isOneColumnStyle;
    /**
     * Auto-scroll delay in milliseconds: 2500 on wide screens and 5000 otherwise, set in init and
     * screenSizeChanged.
     */
    private int interval;
    /**
     * Gate for the auto-scroll runnable, set by onResume and touch release and cleared by onPause
     * and touch down.
     */
    private boolean canScroll;
    /**
     * A SideAlignSnapHelper on wide screens or a PagerSnapHelper otherwise, kept so it can be
     * detached before being replaced.
     */
    private SnapHelper snapHelper;

    /**
     * Cached from UiUtils.isWideScreen and read by the layout manager and scroll listener to
     * switch the scale effect off.
     */
    private boolean isWideScreen = false;


    public NewHomeFocus(RecyclerView recyclerView, boolean isOneColumnStyle) {
        paint = new Paint();
        lastPosition = new AtomicInteger(-1);
        focusAds = new ArrayList<>();
        current = 0;
        isFirstLoad = true;
        isHadInitLifecycle = false;
        this.isOneColumnStyle = isOneColumnStyle;
        interval = 5000;
        autoScroll = new Runnable() {
            @Override
            public void run() {
                if (canScroll && focusAds.size() > 1) {
                    // Advances one virtual position, and the modulo in binding maps it to a real
                    // item, so 5001 with 5 items shows item 1.
                    current++;
                    bannerScrollToPosition(current);
                    recyclerView.postDelayed(this, interval);
                }
            }
        };
        adapter = new RecyclerView.Adapter<FocusViewHolder>() {
            @NonNull
            @Override
            public FocusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Recomputed for each new holder, so holders created after a width change use the
                // current width.
                calItemWidth();
                NewHomeFocus.FocusViewHolder holder = new NewHomeFocus.FocusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.information_focusphoto_item_home_new, parent, false));
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull NewHomeFocus.FocusViewHolder holder, int position) {
                // Overrides the width from generateDefaultLayoutParams with itemWidth;
                // requestLayout makes the change apply to recycled views too.
                holder.itemView.getLayoutParams().width = itemWidth;
                holder.itemView.requestLayout();
                // Reset first, so a recycled view that showed an ad tag does not keep it when the
                // bind returns early.
                holder.tag.setVisibility(View.GONE);
                if (focusAds.size() > 0) {
                    // Maps the virtual position to an item, so with 3 items position 3001 binds
                    // item 1.
                    int pos = position % focusAds.size();
                    InfoFocus ad = focusAds.get(pos);
                    if (ad == null) {
                        return;
                    }
                    // The content description is the item id followed by its real index in
                    // brackets.
                    holder.itemView.setContentDescription(ad.getId() + "#[" + pos + "]");
                    JSONObject properties = new JSONObject();

                    try {
                        String elmName = ad.getTitle();
                        // Type 12 items are reported as ads: the element name becomes the fixed ad
                        // label and dalbelia_is_ad is 1.
                        if (ad.getType() == 12) {
                            elmName = "广告";
                        }
                        properties.put("dalbelia_element_name", elmName);
                        properties.put("dalbelia_page_name", "首页");
                        properties.put("dalbelia_position_number", pos);
                        properties.put("dalbelia_is_ad", ad.getType() == 12 ? 1 : 0);
                        // The exposure key is home-banner-<index>, with -<id> appended when the id
                        // is non-empty, so index 2 and id 77 give home-banner-2-77.
                        String layout = "";
                        if (TextUtils.isEmpty(ad.getId())) {
                            layout = "home-banner-" + pos;
                        } else {
                            layout = "home-banner-" + pos + "-" + ad.getId();
                        }
                        DogCat.INSTANCE.trackExposure(holder.itemView, "DalbeLia_homePage_banner_exposure_v5230", layout, properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String url = HttpManager.checkHttps(ad.getImage());
                    // Glide throws for a destroyed Activity, so the image loads only when the
                    // context is a live Activity; otherwise the view keeps the image it already
                    // had.
                    if (holder.itemView.getContext() instanceof Activity && !((Activity) holder.itemView.getContext()).isDestroyed()) {
                        try {
                            Glide.with(holder.itemView.getContext()).load(url).apply(new RequestOptions().transform(new RoundedCorners(ViewExtKt.toDp(8))).placeholder(R.drawable.app_thumb_focus_720_280)
                                    .error(R.drawable.app_thumb_focus_720_280))
                                    .into(holder.image);
                        } catch (Exception e) {
                            // Any failure while setting up the request shows the placeholder
                            // drawable directly.
                            e.printStackTrace();
                            holder.image.setImageResource(R.drawable.app_thumb_focus_720_280);
                        }
                    }
                    // Stores the virtual position for onClick, which reduces it modulo the list
                    // size at click time.
                    holder.itemView.setTag(com.aliyun.demo.R.id.imageView_drag, position);
                    // The duration label shows only when the item supplies non-empty text.
                    String durationSimple = ad.getDurationSimple();
                    if (!TextUtils.isEmpty(durationSimple)) {
                        holder.time.setText(durationSimple);
                        holder.time.setVisibility(View.VISIBLE);
                    } else {
                        holder.time.setVisibility(View.GONE);
                    }

                    if (ad.getType() == 12) {
                        holder.tag.setVisibility(View.VISIBLE);
                        // Wires the ad tag's report and remove callbacks to this item's id.
                        holder.setAdBlockAction(ad);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.tag.getLayoutParams();
                        // The tag corner follows getTagPos: RT, RB, LT or LB, each inset by
                        // ViewExtKt.toDp(5) from the two edges it touches; any other value keeps
                        // the previous gravity and margins.
                        if (ad.getTagPos().equals("RT")) {
                            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                            layoutParams.setMargins(0, ViewExtKt.toDp(5), ViewExtKt.toDp(5), 0);
                        } else if (ad.getTagPos().equals("RB")) {
                            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                            layoutParams.setMargins(0, 0, ViewExtKt.toDp(5), ViewExtKt.toDp(5));
                        } else if (ad.getTagPos().equals("LT")) {
                            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                            layoutParams.setMargins(ViewExtKt.toDp(5), ViewExtKt.toDp(5), 0, 0);
                        } else if (ad.getTagPos().equals("LB")) {
                            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                            layoutParams.setMargins(ViewExtKt.toDp(5), 0, 0, ViewExtKt.toDp(5));
                        }
                    } else {
                        holder.tag.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public int getItemCount() {
                int size = focusAds.size();
                // More than one item reports Integer.MAX_VALUE so the banner scrolls endlessly
                // both ways; zero or one item is shown as is, with no looping.
                return size > 1 ? Integer.MAX_VALUE : size;
            }
        };
        this.recyclerView = recyclerView;
        recyclerView.setTag(this);
        focusAds = InfoFocus.parseInfoFocus();
        init();
        initData(false);
    }

    /**
     * isRefresh is not read, so the initial load and a refresh both just run response.
     */
    public void initData(boolean isRefresh) {
        response();
    }


    private void init() {

        // The one-column style uses the margin8 dimension, otherwise margin2.
        if (isOneColumnStyle) {
            margin = recyclerView.getResources().getDimensionPixelOffset(R.dimen.margin8);
        } else {
            margin = recyclerView.getResources().getDimensionPixelOffset(R.dimen.margin2);
        }

        isWideScreen = UiUtils.isWideScreen();
        interval = isWideScreen ? 2500 : 5000;

        RecyclerView.LayoutManager manager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL,
                false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // The default item keeps a 670:260 aspect ratio of the width left after both
                // margins: Env.screenWidth 1080 and margin 24 give 1032 wide by 400 high after
                // integer division. Binding later overrides the width.
                return new RecyclerView.LayoutParams(Env.screenWidth - margin * 2, (Env.screenWidth - margin * 2) * 260 / 670);
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // After layout, applies the same vertical scale as onScrolled, so items are scaled
                // before the first scroll.
                super.onLayoutChildren(recycler, state);
                for (int j = 0; j < recyclerView.getChildCount(); j++) {
                    View view = recyclerView.getChildAt(j);
                    if (isWideScreen) {
                        view.setScaleY(1.0f);
                    } else {
                        // Scale is 1 minus 0.2 times the item's distance from the margin (capped
                        // at half the screen) over the screen width, so it spans 1.0 to 0.9. With
                        // width 1080 and margin 24, left 24 gives 1.0 and left 564 gives 0.9. If
                        // Env.screenWidth is 0 the expression is 0/0, which is NaN, and 0.9 is
                        // used instead.
                        if (Float.isNaN(1.0f - (float) Math.min(Env.screenWidth / 2, Math.abs(view.getLeft() - margin)) * 0.2f / Env.screenWidth)) {
                            view.setScaleY(0.9f);
                        } else {
                            view.setScaleY(1.0f - (float) Math.min(Env.screenWidth / 2, Math.abs(view.getLeft() - margin)) * 0.2f / Env.screenWidth);
                        }
                    }
                }
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private View selectedView;
            private int selectedPosition;

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);

                // No indicator is drawn for fewer than two items.
                if (focusAds.size() < 2) {
                    return;
                }

                // The fully visible item picks the highlighted bar; while none is fully visible
                // mid-scroll, the previous selection stays.
                int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (pos != RecyclerView.NO_POSITION && focusAds.size() > 0) {
                    selectedView = parent.getLayoutManager().findViewByPosition(pos);
                    selectedPosition = pos % focusAds.size();
                }
                // Indicator strip width is 15 px per item plus 20, so 4 items give w = 80,
                // centered on the parent's width.
                int w = (focusAds.size()) * WIDTH + (WIDTH + 5);
                paint.setColor(0xFFAEB2C0);
                // Each grey bar is 7 px wide (+8 to +15 within its 15 px slot) and 6 px tall, 26
                // to 32 px above the bottom; zero radii make them plain rectangles.
                for (int i = 0; i < focusAds.size(); i++) {
                    c.drawRoundRect(parent.getWidth() / 2 - w / 2 + 8 + i * WIDTH, parent.getHeight() - 32,
                            parent.getWidth() / 2 - w / 2 + (i + 1) * WIDTH, parent.getHeight() - 26,
                            0, 0, paint);
                }
                paint.setColor(0xFFFFFFFF);
                if (selectedView != null) {
                    int leftPos = selectedView.getLeft();
                    int xdis = (parent.getWidth() - selectedView.getWidth()) / 2;
                    int width = selectedView.getWidth();
                    // The white bar for the selected item spans +4 to +17 of its slot, 13 px,
                    // drawn over the grey one.
                    c.drawRoundRect(parent.getWidth() / 2 - w / 2 + 4 + selectedPosition * WIDTH, parent.getHeight() - 32,
                            parent.getWidth() / 2 - w / 2 + 2 + (selectedPosition + 1) * WIDTH, parent.getHeight() - 26,
                            0, 0, paint);
                }
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds margin to the left and right of every item, and none above or below.
                outRect.set(margin, 0, margin, 0);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float lastX, lastY;
            boolean flag;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = e.getX();
                        lastY = e.getY();
                        flag = true;
                        // Touch down stops auto-scroll at once so the timer does not move the
                        // banner under the finger.
                        canScroll = false;
                        rv.removeCallbacks(autoScroll);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float gradX = Math.abs(e.getX() - lastX);
                        float gradY = Math.abs(e.getY() - lastY);
                        // Only the first move of a gesture decides. If horizontal travel exceeds
                        // vertical, the parent is told not to intercept, so the banner keeps
                        // horizontal drags and vertical drags reach the parent.
                        if (flag) {
                            boolean isInterceptRecylerView = gradX > gradY;
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(isInterceptRecylerView);
                            flag = false;
                        }
                        break;
                    // Release or cancel allows auto-scroll again after one full interval and
                    // frees the parent.
                    case MotionEvent.ACTION_UP:
                        canScroll = true;
                        rv.postDelayed(autoScroll, interval);
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        canScroll = true;
                        rv.postDelayed(autoScroll, interval);
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves event handling to RecyclerView; this listener only
                // observes.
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

                // Runs once per settle, on the change into idle from dragging or settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (pos != RecyclerView.NO_POSITION && focusAds.size() > 0) {
                        // Reports a view of the item now fully visible through its view counters
                        // and view URIs.
                        AdUtils.incCounterAsyn(focusAds.get(pos % focusAds.size()).getViewCounter());
                        AdUtils.incCounterAsyn(focusAds.get(pos % focusAds.size()).getView3dCounter());
                        AdUtils.excuAdCount(focusAds.get(pos % focusAds.size()).getVcArrUris());
                        // Syncs lastPosition and current to where the scroll stopped, so the next
                        // timer step and the jump check start from there.
                        lastPosition.set(pos);
                        current = pos;
                        Log.d("wll11", "SCROLL_STATE_IDLE ... current = " + current);

                    }
                    Mofang.onExtEvent(recyclerView.getContext(), 11996, "event", null, 0, null, null,
                            null);
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Wide screens keep every item at full height; narrow screens rescale the visible
                // children on every scroll step.
                if (!isWideScreen) {
                    for (int j = 0; j < recyclerView.getChildCount(); j++) {
                        View view = recyclerView.getChildAt(j);
                        if (Float.isNaN(1.0f - (float) Math.min(Env.screenWidth / 2, Math.abs(view.getLeft() - margin)) * 0.2f / Env.screenWidth)) {
                            view.setScaleY(0.9f);
                        } else {
                            view.setScaleY(1.0f - (float) Math.min(Env.screenWidth / 2, Math.abs(view.getLeft() - margin)) * 0.2f / Env.screenWidth);
                        }
                    }

                }
            }
        });
        // Wide screens align to item sides, while narrow screens snap one page at a time.
        if (isWideScreen) {
            snapHelper = new SideAlignSnapHelper();
        } else {
            snapHelper = new PagerSnapHelper();
        }
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void calItemWidth() {
        // Reads the screen width and the wide-screen flag afresh rather than using Env.screenWidth
        // or isWideScreen.
        int screenWidth = ScreenUtil.getScreenWidth(FentaraBrowser.context);
        if (UiUtils.isWideScreen()) {
            // Wide screens fit two items: 1080 px, margin 24 and Res.dp2px(24f) of 72 give (1080 -
            // 48 - 72) / 2 = 480. Narrow screens give 1080 - 72 = 1008.
            itemWidth = (screenWidth - margin * 2 - Res.dp2px(24f)) / 2;
        } else {
            itemWidth = (screenWidth - Res.dp2px(24f));
        }
    }

    public void setLifecycleListener(LifecycleOwner lifecycleOwner) {
        // Guarded by isHadInitLifecycle, so only the first non-null owner registers an observer.
        if (lifecycleOwner != null && !isHadInitLifecycle) {
            isHadInitLifecycle = true;
            CommonExtKt.getCommonEvent().observe(lifecycleOwner, it->{
                // Only the exact string updateHomeFocus triggers a reload, and the list is
                // re-parsed before onRefresh rebinds it.
                if(it instanceof String && "updateHomeFocus".equals(it)){
                    focusAds = InfoFocus.parseInfoFocus();
                    onRefresh(false);
                }
            });
        }
    }

    /**
     * Auto-scroll passes current + 1, so steps are normally one item; a rejected step leaves
     * lastPosition as it was.
     */
    private void bannerScrollToPosition(int position) {
        // No initial scroll to position 0
        if (lastPosition.get() == -1 && position == 0) {
            return;
        }

        // Ignore position jumps larger than 5
        if (lastPosition.get() != -1 && Math.abs(lastPosition.get() - position) > 5) {
            return;
        }

        Log.d("wll11", "bannerScrollToPosition ... position = " + position);
        // A smooth scroll passes through settling to idle, so the scroll listener counts the view
        // and resyncs current when it stops.
        recyclerView.smoothScrollToPosition(position);
        lastPosition.set(position);
    }

    private void response() {


        // A null or empty list posts delete on the common event instead of binding.
        if (focusAds == null || focusAds.isEmpty()) {
            CommonExtKt.getCommonEvent().postValue("delete");
        } else {
            adapter.notifyDataSetChanged();
            if(focusAds.size()>1) {
                // Starts 1000 full cycles in so the user can scroll backwards. The start is a
                // multiple of the size, so item 0 shows first; 4 items start at 4000.
                int currentPosition = focusAds.size() * 1000;
                current = currentPosition;
                lastPosition.set(currentPosition);
                // Jumps without animation. lastPosition is set to the same value, so the first
                // one-item timer step passes the jump check.
                recyclerView.scrollToPosition(currentPosition);
            }
        }
        isFirstLoad = false;
    }

    public void screenSizeChanged() {
        isWideScreen = UiUtils.isWideScreen();
        interval = isWideScreen ? 2500 : 5000;
        recyclerView.setOnFlingListener(null);       //先清除上次的SnapHelper onFling方法
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);   //清除上次的SnapHelper对象
        }
        if (isWideScreen) {
            snapHelper = new SideAlignSnapHelper();
        } else {
            snapHelper = new PagerSnapHelper();
        }
        // Width is recomputed before notifyDataSetChanged so the rebind applies it to existing
        // holders.
        calItemWidth();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Slot width in pixels of one indicator bar, used by the item decoration.
     */
    private static final int WIDTH = 15;

    /**
     * Stops the timer; onResume restarts it only after one full interval.
     */
    public void onPause() {
        canScroll = false;
        recyclerView.removeCallbacks(autoScroll);
    }
    public void resetFocusScroll(){
        if(recyclerView!=null) {
            // Jumps back without animation to the virtual position last recorded in current.
            recyclerView.scrollToPosition(current);
        }
    }

    @Override
    public void onRefresh(boolean deleteResult) {
        initData(true);
    }

    public void onResume() {
        canScroll = true;
        recyclerView.postDelayed(autoScroll, interval);
    }

    /**
     * Holder for one banner card; clicks on the whole item are handled here using the position tag
     * set in onBindViewHolder.
     */
    public class FocusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView time;
        AdCancel tag;
        CardView cv;

        public FocusViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.information_foucusphoto);
            time = view.findViewById(cn.com.fentara.android.browser.R.id.time);
            tag = view.findViewById(R.id.information_channel_gallery_ad);
            cv = view.findViewById(R.id.cv);
            view.setOnClickListener(this);
            // The card radius uses the same ViewExtKt.toDp(8) value as the RoundedCorners
            // transform on the image.
            cv.setRadius(ViewExtKt.toDp(8));
        }

        public void setAdBlockAction(InfoFocus ad) {
            tag.setAdReportCallBack(ad.getId(), new AdReportCallback() {
                @Override
                public void onRemoveSuccess(String id) {
                    // Removes the item with the matching id only if the returned index is in
                    // range, then rebinds. With one item left, getItemCount drops to 1 and looping
                    // stops.
                    int position = ADBlockUtil.INSTANCE.positionInADList(focusAds, id);
                    if (position >= 0 && position < focusAds.size()) {
                        focusAds.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onShowing() {
                    // Auto-scroll pauses while the tag's UI is showing and resumes when it is
                    // dismissed.
                    onPause();
                }

                @Override
                public void onDismiss() {
                    onResume();
                }
            });
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Needs items and a stored position tag; otherwise the click is ignored.
            if (focusAds.size() > 0 && v.getTag(com.aliyun.demo.R.id.imageView_drag) != null) {
                IntegrationViewModel.INSTANCE.onHomeRecommendedFocusClick();
                int size = focusAds.size();
                // Uses the list size at click time, so tag 4002 with 4 items selects item 2.
                int position = ((int) v.getTag(com.aliyun.demo.R.id.imageView_drag)) % size;
                if (position < size) {
                    Mofang.onExtEvent(v.getContext(), 11997, "event", null, 0, null, null,
                            null);
                    // An extra per-slot event is sent only for the first six positions, indexed
                    // into InformationChannelFragments.focusCount.
                    if (position < 6) {
                        Mofang.onExtEvent(v.getContext(), InformationChannelFragments.focusCount[position],
                                "event", null, 0, null, null, null);
                    }
                    InfoFocus clickAd = focusAds.get(position);
                    // Click reporting mirrors the view reporting in the scroll listener: both
                    // counters plus the click URIs.
                    AdUtils.incCounterAsyn(clickAd.getClickCounter());
                    AdUtils.incCounterAsyn(clickAd.getClick3dCounter());
                    AdUtils.excuAdCount(clickAd.getCcArrUris());

                    String toUri = clickAd.getToUri();
                    if (clickAd.getArticleType() != null) {
                        clickAd.getArticleType();
                    }
                    int type1 = clickAd.getType();
                    clickAd.getClassfy();
                    Log.d("banner点击", "onClick:---> type:" + type1);
                    // Both branches open the item's toUri with the same source label, and only the
                    // log text depends on whether the type is 12 or 19. The context is cast to
                    // Activity, so the item must be hosted in an Activity.
                    if (type1 != 12 && type1 != 19) {
                        String defaultUri = clickAd.getToUri();
                        Log.d("banner点击", "onClick:--->def toUri:" + defaultUri);
                        AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, defaultUri, 0,
                                "首页_顶部焦点图");
                    } else {
                        Log.d("banner点击", "onClick:--->12 19 toUri:" + toUri + "  结束");
                        AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, toUri, 0,
                                "首页_顶部焦点图");
                    }
                    // Click analytics failures are only printed; navigation has already been
                    // dispatched by then.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("dalbelia_banner_operation_content_name_click", clickAd.getTitle());
                        jsonObject.put("dalbelia_banner_operation_content_position_click", position);
                        SensorsDataAPI.sharedInstance().track("DalbeliaFirstageBannerOperationPositionClick"
                                , jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
