/*
 * Runs the home page's looping banner carousel: a horizontal RecyclerView that pages one card at a
 * time, auto-advances every five seconds, scales side cards and draws its own indicator dots. The
 * constructor configures the view, then requests focus items from the network. Server items are
 * merged with locally parsed ad entries into focusList; on failure, the last cached server list is
 * used instead. The adapter reports Integer.MAX_VALUE items and maps each adapter position to
 * position % focusList.size(). The auto-scroll runnable, the touch listener and the scroll
 * listener all share the current and canScroll fields. Clicks open a screen chosen by the item's
 * type.
 */
package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.model.InfoFocus;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationChannelFragments;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandData;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HomeFocus implements HomeRelativeLayout.OnRefreshListener {

    /**
     * Used both as the horizontal pitch of each indicator dot and as the Glide corner radius for
     * card images.
     */
    private static final int WIDTH = 20;
    /**
     * Pixel gap from R.dimen.margin20. Card width is the screen width minus two margins, and half
     * a margin is added on each side of every card.
     */
    private int margin;
    private RecyclerView recyclerView;
    /**
     * Items currently shown. Every position lookup takes a modulo of its size, so all position
     * maths guards against an empty list first.
     */
    private List<InfoFocus> focusList = new ArrayList<>();
    /**
     * Ad entries parsed once in the constructor and merged into each list that is loaded, whether
     * it comes from the network or from the cache.
     */
    private List<InfoFocus> focusAds;
    /**
     * Adapter position the auto-scroll moves to next. It is reset to size * 1000 on the first load
     * and resynced to the settled page whenever scrolling goes idle, so auto-scroll continues from
     * where the user left off.
     */
    private int current = 1000;
    private Paint paint = new Paint();
    private TextView homeHeadText;
    /**
     * Gate for the auto-scroll loop. It is false while a finger is down or the host is paused, so
     * a runnable that was already posted stops without re-posting.
     */
    private boolean canScroll;
    /**
     * Self-rescheduling loop: each run advances one page and posts itself again after 5000 ms. The
     * loop ends once canScroll is false or the callbacks are removed.
     */
    private Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (canScroll) {
                current++;
                recyclerView.smoothScrollToPosition(current);
                recyclerView.postDelayed(this, 5000);
            }
        }
    };
    private float dianMargin = 0;

    /**
     * The view is tagged with this controller so that code holding only the RecyclerView can reach
     * it. init() must finish before initData(), because the data callbacks scroll through the
     * layout manager it installs.
     */
    public HomeFocus(RecyclerView recyclerView, TextView homeHeadText) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(this);
        this.homeHeadText = homeHeadText;
        focusAds = InfoFocus.parseInfoFocus();
        init();
        initData();
    }

    private void init() {
        margin = recyclerView.getResources().getDimensionPixelOffset(R.dimen.margin20);
        dianMargin = recyclerView.getResources().getDimensionPixelOffset(R.dimen.margin5);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Gives cards their size, because items are inflated with a null parent and so
                // carry no layout params. With a screen width of 1080 and a margin of 40, a card
                // is 1000 wide and 1000*264/680 = 388 tall.
                return new RecyclerView.LayoutParams(Env.screenWidth - margin * 2, (Env.screenWidth - margin * 2) * 264 / 680);
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View view = recyclerView.getChildAt(i);
                    view.setScaleY(1f - (Math.min(Env.screenWidth / 2, Math.abs(view.getLeft() - margin)) * 0.2f / Env.screenWidth));
                }
            }
        });

        recyclerView.setAdapter(adapter);

        // Indicator dots are drawn over the cards instead of being separate views, so they need no
        // layout and always sit at the bottom centre of the RecyclerView.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private View firstView;
            private int position;

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // Only a fully visible card updates the remembered page. While the carousel is
                // mid-swipe, none qualifies, so the previous position is kept and the highlight
                // does not flicker.
                int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (pos != RecyclerView.NO_POSITION && focusList.size() > 0) {
                    //可见的焦点
                    firstView = parent.getLayoutManager().findViewByPosition(pos);
                    position = pos % focusList.size();
                    //当前实时的position
                }
                // The total dot strip is one extra pitch wider than the dots themselves, and it is
                // centred on parent.getWidth()/2. For 5 items it is 120 px wide.
                int width = WIDTH + focusList.size() * WIDTH;

                // 底部指示点：先画全部黑点，再在当前位置画白点
                paint.setColor(Color.BLACK);
                // Each dark dot is 12 px wide (from +8 to +20 within its 20 px slot) and 6 px
                // tall, between 32 and 26 px above the bottom edge.
                for (int i = 0; i < focusList.size(); i++) {
                    if (i <= position) {
                        c.drawRoundRect(parent.getWidth()/2 - (width /2) + 8 + i * WIDTH , parent.getHeight() - 32, parent.getWidth()/2 - (width /2) + ( i + 1)* WIDTH, parent.getHeight() - 26, 12, 10, paint);
                    }else {
                        c.drawRoundRect(parent.getWidth()/2 - (width /2) + 8 + i * WIDTH , parent.getHeight() - 32, parent.getWidth()/2 - (width /2) + ( i + 1)* WIDTH, parent.getHeight() - 26, 12, 10, paint);
                    }
                }
                // The white highlight is drawn last, over the dark dot. It runs from +4 to +22
                // within the current slot, so it is wider than a plain dot. With 5 items on a
                // 1080-wide view, the strip starts at 480 and page 2 spans 524 to 542.
                paint.setColor(Color.WHITE);
                if (firstView != null) {
                    c.drawRoundRect(parent.getWidth()/2 - (width /2) + 4 + position * WIDTH , parent.getHeight() - 32, parent.getWidth()/2 - (width /2) + 2 + ( position + 1)* WIDTH, parent.getHeight() - 26, 12, 10, paint);
                }

            }


            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Half a margin on each side makes adjacent cards sit one full margin apart.
                // Together with the card width this gives a paging stride of screenWidth - margin.
                outRect.set(margin / 2, 0, margin / 2, 0);
            }
        });

        // Watches gestures without consuming them, so that auto-scroll pauses while the user
        // touches the carousel and any enclosing scroll container does not take away horizontal
        // swipes.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float lastX;
            float lastY;
            boolean flag;//滑动一次事件.只需消费一次

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
                // ACTION_DOWN stops auto-scroll and arms a one-time direction check. ACTION_UP and
                // ACTION_CANCEL restart auto-scroll after 5000 ms and let the parent intercept
                // again.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = e.getX();
                        lastY = e.getY();
                        flag = true;
                        canScroll = false;
                        rv.removeCallbacks(autoScroll);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = Math.abs(e.getX() - lastX);
                        float currentY = Math.abs(e.getY() - lastY);
                        // The direction is decided only on the first MOVE of a gesture. If
                        // horizontal travel exceeds vertical, the parent is told not to intercept,
                        // so the carousel keeps the swipe. Otherwise the parent may take the
                        // gesture for vertical scrolling.
                        if (flag) {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(currentX > currentY);
                        }
                        flag = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        canScroll = true;
                        rv.postDelayed(autoScroll, 5000);
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        canScroll = true;
                        rv.postDelayed(autoScroll, 5000);
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the events to the RecyclerView's own scrolling and
                // snapping. This listener only observes them.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts once per settle: only on the transition into IDLE, not on repeated IDLE
                // callbacks.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (pos != RecyclerView.NO_POSITION && focusList.size() > 0) {
                        // Fires the view counters of the item that has settled on screen. The raw
                        // adapter position is folded into the list with a modulo, for example 5003
                        // % 5 = item 3.
                        AdUtils.incCounterAsyn(focusList.get(pos % focusList.size()).getViewCounter());
                        AdUtils.incCounterAsyn(focusList.get(pos % focusList.size()).getView3dCounter());
                        AdUtils.excuAdCount(focusList.get(pos % focusList.size()).getVcArrUris());
                        // Resyncing current here means a manual swipe moves the auto-scroll's
                        // starting point, so the next tick advances from the page the user chose.
                        current = pos;
                    }
                    //发送首页切换焦点监听
                    Mofang.onExtEvent(recyclerView.getContext(), 11996/*首页切换焦点统计*/, "event", null, 0, null, null, null);
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View view = recyclerView.getChildAt(i);
                    view.setScaleY(1f - (Math.min(Env.screenWidth / 2, Math.abs(view.getLeft() - margin)) * 0.2f / Env.screenWidth));
                }
            }
        });
        // The snap helper settles every fling on a single card, which is what makes
        // findFirstCompletelyVisibleItemPosition meaningful once scrolling goes idle.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * Fetches focus items with FORCE_NETWORK. It is called from the constructor and again from
     * onRefresh. The callbacks fill focusList, notify the adapter and also initialise the head
     * text view.
     */
    private void initData() {
        HttpManager.getInstance().asyncRequest(Urls.HOME_FOCUS + "?v=5.17.4", new RequestCallBackHandler(recyclerView.getContext()) {

            @Override
            public void onFailure(int errorCode, Exception e) {
                // Falls back to the JSON that the last successful response cached under the
                // "RecommandData"/"Focus" preference. With no cache, focusList is left as it was.
                String result = PreferencesUtils.getPreference(recyclerView.getContext(), "RecommandData", "Focus", null);
                // Jumping to a start position only happens when the list was empty before, so a
                // failed refresh does not reset the page the user is looking at.
                boolean scroll = focusList.size() <= 0;
                if (result != null) {
                    List<InfoFocus> data = new Gson().fromJson(result, new TypeToken<List<InfoFocus>>() {
                    }.getType());
                    focusList.clear();
                    focusList.addAll(InfoFocus.mergeInfoFocus(data, focusAds));
                    adapter.notifyDataSetChanged();
                    if (scroll) {
                        // Starting at size * 1000 gives an item-0 page, because 5000 % 5 = 0 for
                        // five items. It also leaves ample positions to swipe backwards in the
                        // virtually endless list.
                        current = focusList.size() * 1000;
                        recyclerView.scrollToPosition(current);
                        // The one-pixel nudge makes onScrolled run, which applies the card
                        // scaling. The snap helper then settles on a page.
                        recyclerView.smoothScrollBy(1, 0);
                    }
                }
                HomeHeadText.init(homeHeadText, null);
            }

            @Override
            public void onResponse(Object key, HttpManager.PCResponse responseObj) {
                RecommandData data = new Gson().fromJson(responseObj.getResponse(), RecommandData.class);
                List<InfoFocus> infoFocuses = data.getFocus();

                boolean scroll = focusList.size() <= 0;
                // The list is cleared even when the response holds no focus items. In that case
                // the adapter is not notified and no cache is written.
                focusList.clear();
                if (infoFocuses != null && infoFocuses.size() > 0) {
                    focusList.addAll(InfoFocus.mergeInfoFocus(infoFocuses, focusAds));
                    adapter.notifyDataSetChanged();
                    if (scroll) {
                        current = focusList.size() * 1000;
                        recyclerView.scrollToPosition(current);
                        recyclerView.smoothScrollBy(1, 0);
                    }
                    //缓存
                    PreferencesUtils.setPreferences(recyclerView.getContext(), "RecommandData", "Focus", JsonUtils.toJson(infoFocuses));
                }
                // The head text is initialised even when no focus items arrived, with the
                // response's like-serials value. The failure path passes null instead.
                HomeHeadText.init(homeHeadText, data.getLikeSerials());
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse responseObj) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "", null, null);

    }

    /**
     * Reports Integer.MAX_VALUE items, so the list can be scrolled in either direction practically
     * without end. Each bind maps its position onto focusList with a modulo, and binds nothing
     * while the list is empty.
     */
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter<FocusViewHolder>() {
        @NonNull
        @Override
        public FocusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FocusViewHolder viewHolder = new FocusViewHolder(View.inflate(parent.getContext(), R.layout.information_focusphoto_item, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull FocusViewHolder holder, int position) {
            if (focusList.size() > 0) {
                InfoFocus infoFocus = focusList.get(position % focusList.size());
                String urlfocus = HttpManager.checkHttps(infoFocus.getImage());
                // Image loading is skipped when the hosting Activity has already been destroyed.
                // The text fields and the tag are still bound.
                if (holder.itemView.getContext() instanceof Activity && !((Activity) holder.itemView.getContext()).isDestroyed()) {
                    // When AdLinearLayout reports an ad, the first list item shows a bundled
                    // drawable instead of its remote image.
                    if (position % focusList.size() == 0 && AdLinearLayout.hasAd()) {
                        Glide.with(holder.itemView.getContext()).load(R.drawable.app_home_ad).into(holder.image);
                    } else {

                        Glide.with(holder.itemView.getContext())
                                .load(urlfocus)
                                .apply(new RequestOptions()
                                        .transform(new RoundedCorners(HomeFocus.WIDTH))
                                        .placeholder(R.drawable.app_thumb_default_640_330_night)
                                        .error(R.drawable.app_thumb_default_640_330_night))
                                .into(holder.image);
                    }
                }
                // Stores the raw adapter position on the item view. The click handler reduces it
                // with a modulo again to find the InfoFocus.
                holder.itemView.setTag(com.aliyun.demo.R.id.imageView_drag, position);
                String time = infoFocus.getDurationSimple();
                if (!TextUtils.isEmpty(time)) {
                    holder.time.setText(time);
                    holder.time.setVisibility(View.VISIBLE);
                } else {
                    holder.time.setVisibility(View.GONE);
                }
                if (infoFocus.getType() == 12) {
                    holder.tag.setVisibility(View.VISIBLE);
                } else {
                    holder.tag.setVisibility(View.GONE);
                }
                // Sends an exposure event on every bind. A card rebound after recycling or paging
                // round the loop is reported again.
                track("DalbeLiaContentExposure",infoFocus,position);
            }
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }
    };

    /**
     * The host must call this on resume to start the five-second auto-scroll loop.
     */
    public void onResume() {
        canScroll = true;
        recyclerView.postDelayed(autoScroll, 5000);
    }

    /**
     * The host must call this on pause. It clears the flag and removes the pending runnable, so no
     * scroll runs while hidden.
     */
    public void onPause() {
        canScroll = false;
        recyclerView.removeCallbacks(autoScroll);
    }

    /**
     * Pull-to-refresh simply repeats the network request. Because focusList is not empty at that
     * point, the current page is kept.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Binds the image, the duration label and a marker view shown only for type 12. It also routes
     * clicks to the screen for the item's type.
     */
    public class FocusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView time;
        View tag;


        public FocusViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.information_foucusphoto);
            this.time = itemView.findViewById(com.aliyun.demo.R.id.time);
            this.tag = itemView.findViewById(R.id.information_channel_gallery_ad);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (focusList.size() <= 0) {
                return;
            }
            int length = focusList.size();
            // Recovers the item from the raw adapter position saved during binding. For example,
            // position 5007 with 5 items gives index 2.
            int index = ((int) v.getTag(com.aliyun.demo.R.id.imageView_drag)) % length;
            if(index < length){
                Mofang.onExtEvent(v.getContext() , 11997/*首页点击焦点统计*/, "event", null, 0, null, null, null);
                // Per-slot click statistics exist only for the first six list positions. Later
                // slots fire only the general click event.
                if (index < 6) {//焦点按钮数据统计
                    Mofang.onExtEvent(v.getContext(), InformationChannelFragments.focusCount[index], "event", null, 0, null, null, null);
                }

                InfoFocus infoFocus = focusList.get(index);
                AdUtils.incCounterAsyn(infoFocus.getClickCounter());
                AdUtils.incCounterAsyn(infoFocus.getClick3dCounter());
                AdUtils.excuAdCount(infoFocus.getCcArrUris());

                String jumpUrl = infoFocus.getToUri();
                String articleType = "";
                if(infoFocus.getArticleType() != null){
                    articleType = infoFocus.getArticleType();
                }
                int type = infoFocus.getType();//焦点图类型：1文章、2论坛、3图片、9视频、22专家视频
                String classFy = infoFocus.getClassfy();
                // Branch order matters. Types 12 and 19 go to URI dispatch, and type 22 goes to
                // the expert video screen. After those, any item whose articleType is "n" opens as
                // an article, whatever its numeric type.
                if(type == 12 || type == 19) {
                    AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, jumpUrl);
                } else if(type == 22) {//卡饭专家视频页
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoFocus.getId());
                    IntentUtils.startActivity((Activity) v.getContext(), ExpertVideoActivity.class, bundle);
                } else if (articleType.equals("n") || type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoFocus.getId());
                    bundle.putInt("pageNo", infoFocus.getPageNo());
                    bundle.putString("channelId", "1");
                    bundle.putInt("fromCount", Config.HOME_DETAIL);
                    IntentUtils.startActivity((Activity) v.getContext(), InformationArticleActivity.class, bundle);
                } else if (type == 2) {// 帖子
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoFocus.getId());
                    bundle.putString("channelId", "1");
                    bundle.putString("type", String.valueOf(type));
                    IntentUtils.startActivity((Activity) v.getContext(), PostsActivity.class, bundle);
                } else if (type == 3) {// 图片
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoFocus.getId());
                    bundle.putString("channelId", "1");
                    bundle.putString("type", String.valueOf(type));
                    bundle.putString("title",infoFocus.getTitle());
                    IntentUtils.startActivity((Activity) v.getContext(), PhotosBigImageActivity.class, bundle);
                }  else if (type == 0) {
                    // Type 0 has three outcomes: the VR classification opens a full-screen web
                    // view, a URL matching the comment-page pattern opens the native owner-review
                    // screen, and anything else is dispatched by URL.
                    if (!TextUtils.isEmpty(classFy) && classFy.equalsIgnoreCase("VR")) {
                        Intent intent = new Intent(v.getContext(), FullScreenWebView3DActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", infoFocus.getUrl());
                        intent.putExtras(bundle);
                        v.getContext().startActivity(intent);
                    } else {
                        String url = infoFocus.getUrl();//添加规则匹配到评论页，进入原生评论页
                        Matcher matcher_f = Pattern.compile("^(http[s]?://).*\\.carsite\\.example(/auto)?/comment/").matcher(infoFocus.getUrl());
                        boolean find_f = matcher_f.find();
                        if (find_f) {
                            Bundle bundle = new Bundle();
                            // The URL is split on slashes to pull two ids. The segment containing
                            // "sg" gives the serial id with "sg" removed, and the segment
                            // containing "view_" gives the comment id.
                            String[] urlSplit = infoFocus.getUrl().split("/");
                            for (String s : urlSplit) {
                                if (s.contains("sg")) {
                                    bundle.putString(Config.KEY_CAR_SERIAL_ID, s.replace("sg", ""));//车系id
                                } else if (s.contains("view_")) {
                                    // The comment id is taken from index 5 up to the first dot, so
                                    // "view_123.html" yields "123".
                                    bundle.putString("commentId", s.substring(5,s.indexOf(".")));
                                }
                            }
                            IntentUtils.startActivity((Activity) v.getContext(), CarOwnerReviewActivity.class, bundle);
                        } else {
                            AppUriJumpUtils.dispatchByUrlNo((Activity) v.getContext(), null, url,type);
                        }
                    }
                } else if (type == 9) {//视频
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoFocus.getId());
                    // mediaType selects the player: 0 opens the information video screen, 1 the
                    // local video screen and 2 the Youku screen. Any other value opens nothing.
                    switch (infoFocus.getMediaType()) {
                        case 0:
                            bundle.putString("id",infoFocus.getId());
                            IntentUtils.startActivity((Activity) v.getContext(), InformationVedioActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putString("vid", infoFocus.getId());
                            bundle.putString("mediaId", infoFocus.getMediaId());//媒体视频信息
                            bundle.putString("mediaUrl", infoFocus.getMediaId());
                            bundle.putString("cover", infoFocus.getCover());
                            IntentUtils.startActivity((Activity) v.getContext(),LocationVideoActivity.class, bundle);
                            break;
                        case 2:
                            bundle.putString("vid", infoFocus.getMediaId());
                            bundle.putString("xId", infoFocus.getId());
                            bundle.putString("cover", infoFocus.getCover());
                            IntentUtils.startActivity((Activity) v.getContext(), YoukuVideoActivity.class, bundle);
                            break;
                    }
                } else if (type == 21 && infoFocus.getPictureConditions() != null) {//去车型、内外饰、细节页 车型、内饰、外观、细节
                    // Rebuilds the photo browser's current type, model and colour selections from
                    // pictureConditions, turning the ids into strings. Type 21 without
                    // pictureConditions falls through to the generic URL dispatch below.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", infoFocus.getPictureConditions().getSeq());//当前tab位置
                    bundle.putString("carSerialId", infoFocus.getPictureConditions().getSerialId()+"");//车系Id
                    bundle.putSerializable("modelName", infoFocus.getPictureConditions().getTitle());//车系名称
                    CarPhotoOptionType currentTypeModel = new CarPhotoOptionType(infoFocus.getPictureConditions().getTypeId()+"", "");
                    CarPhotoOptionModel currentModel = new CarPhotoOptionModel();
                    currentModel.setId(infoFocus.getPictureConditions().getModelId()+"");
                    CarPhotoOptionColor currentColorModel = new CarPhotoOptionColor();
                    currentColorModel.setId(infoFocus.getPictureConditions().getColorId()+"");
                    bundle.putSerializable("curTypeOption", currentTypeModel);//当前选择的类型
                    bundle.putSerializable("curModelOption", currentModel);//当前选择的车型
                    bundle.putSerializable("curColorOption", currentColorModel);//当前选择的颜色
                    bundle.putString("modelId", infoFocus.getPictureConditions().getModelId()+"");
                    IntentUtils.startActivity((Activity) v.getContext(), PhotosCarModelActivity.class, bundle);
                }else{
                    // Any remaining type is dispatched by its URL, with 0 passed as the type.
                    String url = infoFocus.getUrl();
                    AppUriJumpUtils.dispatchByUrlNo((Activity) v.getContext(), null, url , 0);
                }
                // Sends the click event after navigation has started, with the already reduced
                // list index.
                track("DalbeLiaContentClick",infoFocus,index);
            }
        }
    }

    /**
     * Sends one analytics event describing the item. JSON or SDK exceptions are caught and
     * printed, so a tracking failure never interrupts binding or click handling.
     */
    private void track(String name,InfoFocus infoFocus,int pos){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_content_id",infoFocus.getId());
            jsonObject.put("dalbelia_content_type",infoFocus.getClassfy());
            jsonObject.put("dalbelia_content_category",infoFocus.getType());
            jsonObject.put("dalbelia_publish_time",infoFocus.getPubDate());
            jsonObject.put("dalbelia_page_name","首页");
            jsonObject.put("dalbelia_belong_module","首页轮播图");
            // The position is reduced modulo the list size, so bind calls passing raw adapter
            // positions and click calls passing list indexes report the same slot.
            jsonObject.put("dalbelia_show_position",pos % focusList.size());
            jsonObject.put("dalbelia_exposure_preseat","自动刷新");
            SensorsDataAPI.sharedInstance().track(name , jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
