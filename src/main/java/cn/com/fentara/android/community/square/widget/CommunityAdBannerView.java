/*
 * An auto-scrolling horizontal ad banner built on a RecyclerView with a PagerSnapHelper. With two
 * or more items the adapter reports Integer.MAX_VALUE items and maps each position to a real item
 * modulo the data size, so paging can go on forward indefinitely. A main-looper Handler advances
 * one page every 3000 ms. It is started when the view attaches while resumed, on ON_RESUME while
 * attached, or by bindData while resumed, and it is stopped on detach or ON_PAUSE. Touch and
 * scroll listeners keep mTouch, mLastState and mPosition in step so a tick is skipped during user
 * interaction and resumes from the page the user left. An item decoration draws the page indicator
 * bars.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.adapter.CommunityAdBannerAdapter;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerBean;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean;
import cn.com.fentara.android.community.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityAdBannerView extends FrameLayout implements LifecycleObserver {

    private static final String TAG = "CommunityAdBannerView";

    private RecyclerView mAdRv;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint();
    private final List<CommunityAdBannerBean> mData = new ArrayList<>();
    private static final int WIDTH = 15;
    private CommunityAdBannerAdapter mAdAdapter;
    private final int Msg_Auto_Scroll = 1;
    private final int Auto_Scroll_Internal = 3000;
    private int mPosition = 0;
    private int mLastState, mLastPosition = 0;
    private boolean mTouch = false;
    public long mBelongId;
    /**
     * Each message re-posts itself after 3000 ms, so once started the loop keeps ticking until
     * stopAutoScroll removes it. A tick that falls during a touch or a non-idle scroll skips the
     * advance but still reschedules.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == Msg_Auto_Scroll) {
                if (!mTouch && mLastState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPosition = mPosition + 1;
                    // A gap above one means mPosition moved without the handler, so the list jumps
                    // instead of animating. For example, with mLastPosition at 3, a swipe lets the
                    // scroll listener set mPosition to 5; the next tick targets 6, and |6-3| = 3,
                    // so the list jumps. bindData's reset to 0 is handled the same way.
                    if (Math.abs(mPosition - mLastPosition) > 1) {
                        mAdRv.scrollToPosition(mPosition);
                    } else {
                        mAdRv.smoothScrollToPosition(mPosition);
                    }
                    mLastPosition = mPosition;
                    Log.d(TAG, "Msg_Auto_Scroll position = " + mPosition + " lastPosition = " + mLastPosition + " this.toString = " + CommunityAdBannerView.this.toString());
                } else {
                    Log.d(TAG, "Msg_Auto_Scroll touch = true ,position = " + mPosition + " this.toString = " + CommunityAdBannerView.this.toString());
                }
                mHandler.sendEmptyMessageDelayed(Msg_Auto_Scroll, Auto_Scroll_Internal);
            }
        }
    };
    public int mBelong = 0;
    /**
     * Width-to-height ratio of the banner, used by updateAdWidthAndHeight; it can be overridden by
     * the first attribute of the CommunityAdBannerView styleable.
     */
    private float bannerDimensionRatio = 5.0503597f;


    public CommunityAdBannerView(Context context) {
        this(context, null);
    }

    public CommunityAdBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CommunityAdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommunityAdBannerView);
            bannerDimensionRatio = a.getFloat(0, 5.0503597f);
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.view_community_ad_banner, this, true);
        mAdRv = findViewById(R.id.ad_rv);
        mAdRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass and does nothing else.
                mAdRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mAdRv.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Size is recomputed every time the RecyclerView attaches, when this view's layout
                // params and margins are available.
                updateAdWidthAndHeight();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        UiUtils.allCorner(mAdRv, 8);
        mAdRv.setLayoutManager(mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdRv.setAdapter(mAdAdapter = new CommunityAdBannerAdapter() {

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                CommunityAdBannerBean bean = getItem(position);
                if (getData().size() > 0) {
                    // Exposure is reported with the real data index, not the virtual adapter
                    // position. For example, adapter position 7 with 3 items reports index 1.
                    bannerExposure(holder, bean, position % getData().size());
                }
                if (bean != null) {
                    convert(holder, bean);
                }
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public int getItemCount() {
                // With zero or one item the count is exact, so a single banner neither loops nor
                // auto-scrolls.
                return mData.size() > 1 ? Integer.MAX_VALUE : mData.size();
            }

            @Override
            public CommunityAdBannerBean getItem(int position) {
                if (getData() != null && getData().size() > 0) {
                    // Maps a virtual position back into the data list, e.g. position 1000 with 3
                    // items gives item 1.
                    return super.getItem(position % getData().size());
                }
                return super.getItem(position);
            }
        });

        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mAdRv);

        mAdRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int left = Res.dp2px(8);
            private View firstView;
            private int position;
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // Indicators are drawn only with two or more items. The current index and first
                // visible view are cached in fields, so when no position is visible the previous
                // values are reused.
                if (mData.size() > 1) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        if (mData.size() > 0) {
                            firstView = parent.getLayoutManager().findViewByPosition(pos);
                            this.position = pos % mData.size();
                        }
                    }
                    // Total indicator width is used to centre the bars. With 3 items SPAN =
                    // 3*15+20 = 65. On a 1000 px wide parent the start is 500-32.5 = 467.5, and
                    // bar 0 runs from 475.5 to 482.5: each background bar is 7 px wide and 6 px
                    // tall, placed Res.dp2px(6) above the bottom.
                    int SPAN = mData.size() * WIDTH + 20;
                    mPaint.setColor(0x4CFFFFFF);
                    int bottom = Res.dp2px(6);
                    for (int index = 0; index < mData.size(); index++) {
                        c.drawRoundRect(parent.getWidth() / 2f - SPAN / 2f + 8f + index * WIDTH, parent.getHeight() - bottom - 6, parent.getWidth() / 2f - SPAN / 2f + (index + 1) * WIDTH, parent.getHeight() - bottom, 0f, 0f, mPaint);
                    }
                    // The current page is drawn on top in opaque white. It spans
                    // base+4+position*15 to base+2+(position+1)*15, so it is 13 px wide and covers
                    // its translucent bar.
                    mPaint.setColor(0xFFFFFFFF);
                    if (firstView != null) {
                        int left = firstView.getLeft();
                        int x = parent.getWidth() - (left + firstView.getWidth());
                        int t = firstView.getWidth();
                        int x2 = t - x;
                        c.drawRoundRect(parent.getWidth() / 2f - SPAN / 2f + 4f + position * WIDTH, parent.getHeight() - bottom - 6, parent.getWidth() / 2f - SPAN / 2f + 2f + (position + 1) * WIDTH, parent.getHeight() - bottom, 0f, 0f, mPaint);
                    }
                }
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            }
        });
        // This listener only observes touches: it sets mTouch on down and clears it on up or
        // cancel. It returns false, so RecyclerView keeps handling the gesture and the handler
        // skips ticks while a finger is down.
        mAdRv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    mTouch = true;
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mTouch = false;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        mAdRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On the transition into idle, the snapped first visible position becomes
                // mPosition, so the next tick continues from the page the user settled on.
                // mLastState also lets the handler skip ticks while a scroll is in progress.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastState != RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        if (mData.size() > 0) {
                            mPosition = pos;
                        }
                    }
                }
                mLastState = newState;


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Width is the screen width minus this view's horizontal padding and margins, and height
     * follows the ratio. For example, a 1080 px screen with 16 px margins on each side gives width
     * 1048 and height (int)(1048/5.0503597) = 207.
     */
    public void updateAdWidthAndHeight() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int margin = getPaddingStart() + getPaddingEnd();
        if (marginLayoutParams != null) {
            margin += marginLayoutParams.getMarginStart() + marginLayoutParams.getMarginEnd();
        }
        ViewGroup.LayoutParams layoutParams = mAdRv.getLayoutParams();
        layoutParams.width = Res.getScreenWidth(getContext()) - margin;
        layoutParams.height = (int) (layoutParams.width / bannerDimensionRatio);
        mAdRv.setLayoutParams(layoutParams);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachToWindow = true;
        Log.d(TAG, "onAttachedToWindow ...  this.toString = " + this.toString());
        if (mResumed) {
            startAutoScroll();
        }
    }


    public void stopAutoScroll() {
        // Passing null clears every pending message and callback on this handler, not just
        // auto-scroll ticks.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void startAutoScroll() {
        // Clearing first keeps repeated starts from running two loops in parallel. The list jumps
        // to mPosition at once, and the first advance comes 3000 ms later; nothing is scheduled
        // with fewer than two items.
        stopAutoScroll();
        if (mData.size() > 1) {
            mAdRv.scrollToPosition(mPosition);
            mHandler.sendEmptyMessageDelayed(Msg_Auto_Scroll, Auto_Scroll_Internal);
        }
    }


    private boolean mAttachToWindow = false;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachToWindow = false;
        Log.d(TAG, "onDetachedFromWindow ...  this.toString = " + this.toString());
        stopAutoScroll();
    }

    private boolean mResumed = false;

    /**
     * mBelong and mBelongId must be set before this call, because they are copied into the adapter
     * here. A null or empty list leaves mData empty, giving zero items and no auto-scroll.
     * Position resets to the first item, and scrolling restarts only if currently resumed.
     */
    public void bindData(CommunityAdBannerListBean listBean) {
        mAdAdapter.mBelong = this.mBelong;
        mAdAdapter.mBelongId = this.mBelongId;
        stopAutoScroll();
        mData.clear();
        if (listBean != null && listBean.adBanners != null && listBean.adBanners.size() > 0) {
            mData.addAll(listBean.adBanners);
        }
        mPosition = 0;
        mAdRv.scrollToPosition(0);
        mAdAdapter.setNewData(mData);
        if (mResumed) {
            startAutoScroll();
        }
    }


    /**
     * Invoked by the lifecycle owner this view is registered with. Auto-scroll starts only if the
     * view is also attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        Log.d(TAG, "onResume ...  this.toString = " + this.toString());
        mResumed = true;
        if (mAttachToWindow) {
            startAutoScroll();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Log.d(TAG, "onPause ...  this.toString = " + this.toString());
        mResumed = false;
        stopAutoScroll();
    }

    /**
     * Reports an exposure only when mBelong is 3. The given index goes into both the JSON payload
     * and the event identification, e.g. index 2 yields "home-banner-2".
     */
    void bannerExposure(BaseViewHolder holder, CommunityAdBannerBean bean, int position) {
        if (mBelong == 3 && mAdAdapter != null) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dalbelia_element_name", bean.name);
                jsonObject.put("dalbelia_source", mAdAdapter.getSource());
                jsonObject.put("dalbelia_position_number", position);
                String mEventIdentification =  "home-banner-" + position;
                DogCat.INSTANCE.trackExposure(holder.itemView, "DalbeLia_homePage_banner_exposure_v5230", mEventIdentification, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
