/*
 * Top bar of an article page with back, more, listen and AI-entry buttons, plus a search box that
 * cycles through suggested questions. Button taps are forwarded to the NavigatorClick callback,
 * and taps are ignored while no callback is set. bindSearchQuestions keeps only questions that
 * have text and shows the first one. When there are two or more, it schedules a main-thread
 * runnable that moves to the next question every five seconds and reschedules itself. Rebinding
 * and detaching stop that chain. A tap on the search box follows the current question's appUrl
 * when it has one, and otherwise calls searchClick. The listen animation is shown only while
 * playback is reported and the listen button is visible.
 */
package cn.com.fentara.android.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeAiEntryView;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NavigatorView extends FrameLayout {

    private ImageView mBackIv;
    private ImageView mMoreIv;
    private ImageView mListenIv;
    private TextView mSearchTv;
    private View mSearchArea;

    /**
     * Set through setNavigatorClick or assigned directly; while it is null, button taps do
     * nothing.
     */
    public NavigatorClick mClick;

    /**
     * Bound to the main looper so that the rotation runnable updates views on the UI thread.
     */
    private final Handler mSearchRotateHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSearchRotateRunnable = new Runnable() {
        @Override
        public void run() {
            // With one question or none, the runnable returns without rescheduling, which ends the
            // rotation until the next bind.
            if (mSearchQuestionItems == null || mSearchQuestionItems.size() <= 1) {
                return;
            }
            // Wraps around the list: with 3 questions and index 2, (2 + 1) % 3 gives 0, back to
            // the first question.
            mSearchIndex = (mSearchIndex + 1) % mSearchQuestionItems.size();
            NewArticleBean.SearchQuestionBean item = mSearchQuestionItems.get(mSearchIndex);
            if (item != null) {
                String text = item.question;
                // A question without text leaves the current text on screen, but the index has
                // still advanced.
                if (!TextUtils.isEmpty(text)) {
                    mSearchTv.setText(text);
                }
            }
            // Reposts itself, so exactly one pending post keeps the cycle going;
            // stopSearchRotation removes it.
            mSearchRotateHandler.postDelayed(this, SEARCH_ROTATE_INTERVAL_MS);
        }
    };
    /**
     * Five seconds between question changes.
     */
    private static final long SEARCH_ROTATE_INTERVAL_MS = 5000L;
    private ImageView mListenAnimIv;
    private NewHomeAiEntryView mAiEntryView;

    public NavigatorView(Context context) {
        super(context);
        init(context);
    }

    public NavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout to this view, so the returned root is this
        // FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_view_navigator, this);
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) rootView.findViewById(R.id.navigator).getLayoutParams();
        // Pushes the bar below the status bar: the top margin is the status bar height plus 8dp.
        layoutParams1.topMargin = Res.getStatusBarHeight() + Res.dp2px(8);
        // The back button id comes from a different module's resource class, so the layout must
        // use that id.
        mBackIv = findViewById(com.aliyun.demo.R.id.iv_back);
        mMoreIv = findViewById(R.id.iv_more);
        mSearchTv = findViewById(R.id.tv_search);
        mSearchArea = findViewById(R.id.cl_search);
        mListenIv = (ImageView) findViewById(R.id.iv_listen);
        mAiEntryView = findViewById(R.id.view_ai_entry);
        mListenAnimIv = (ImageView) findViewById(R.id.iv_listen_anim);
        mMoreIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mClick != null) {
                    mClick.menuClick();
                }
            }
        });
        // One listener serves both the text and the surrounding area; the area is optional in the
        // layout.
        View.OnClickListener searchClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                onSearchAreaClick();
            }
        };
        mSearchTv.setOnClickListener(searchClickListener);
        if (mSearchArea != null) {
            mSearchArea.setOnClickListener(searchClickListener);
        }
        mBackIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mClick != null) {
                    mClick.backClick();
                }
            }
        });

        mListenIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mClick != null) {
                    mClick.listenClick();
                }
            }
        });
        mAiEntryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mClick != null) {
                    mClick.aiEntryClick();
                }
            }
        });
        // Glide errors are caught and printed so the rest of the setup still runs; the GIF view is
        // then hidden until bindListenAnimating shows it.
        try {
            Glide.with(context).asGif()
                    .load(R.drawable.img_article_listen_anim)
                    .into(mListenAnimIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mListenAnimIv != null) {
            mListenAnimIv.setVisibility(View.GONE);
        }

    }

    /**
     * Holds only non-null questions with text, or null when there are none; mSearchIndex is the
     * position of the question on screen.
     */
    private List<NewArticleBean.SearchQuestionBean> mSearchQuestionItems;
    private int mSearchIndex;

    /**
     * 点击搜索区域：当前搜索词带 appUrl 时按其跳转，否则走搜索回调。
     */
    private void onSearchAreaClick() {
        if (mSearchQuestionItems != null && !mSearchQuestionItems.isEmpty()) {
            // The index is clamped to the last element: index 4 with 3 questions reads item 2.
            NewArticleBean.SearchQuestionBean item = mSearchQuestionItems.get(Math.min(mSearchIndex, mSearchQuestionItems.size() - 1));
            if (item != null && !TextUtils.isEmpty(item.appUrl)) {
                Context ctx = getContext();
                // An Activity context uses the Activity overload of dispatchByUrl; any other
                // context uses the plain-context one.
                if (ctx instanceof Activity) {
                    AppUriJumpUtils.dispatchByUrl((Activity) ctx, null, item.appUrl, 0);
                } else {
                    AppUriJumpUtils.dispatchByUrl(ctx, item.appUrl);
                }
                return;
            }
        }
        if (mClick != null) {
            mClick.searchClick();
        }
    }

    /**
     * The old rotation is stopped and the state reset first, so a chain from an earlier list never
     * runs against the new one. The default hint is shown when the input is null or empty, or when
     * no item has text. Rotation starts only when at least two valid questions remain.
     */
    public void bindSearchQuestions(List<NewArticleBean.SearchQuestionBean> items) {
        stopSearchRotation();
        mSearchQuestionItems = null;
        mSearchIndex = 0;
        if (items == null || items.isEmpty()) {
            mSearchTv.setText(R.string.navigator_search_hint_default);
            return;
        }
        List<NewArticleBean.SearchQuestionBean> valid = new ArrayList<>();
        for (NewArticleBean.SearchQuestionBean item : items) {
            if (item == null) {
                continue;
            }
            String q = item.question;
            if (!TextUtils.isEmpty(q)) {
                valid.add(item);
            }
        }
        if (valid.isEmpty()) {
            mSearchTv.setText(R.string.navigator_search_hint_default);
            return;
        }
        mSearchQuestionItems = valid;
        mSearchTv.setText(valid.get(0).question);
        if (valid.size() > 1) {
            mSearchRotateHandler.postDelayed(mSearchRotateRunnable, SEARCH_ROTATE_INTERVAL_MS);
        }
    }

    /**
     * Hiding the listen button also hides its animation, but showing the button does not show the
     * animation.
     */
    public void bindListenVisibility(boolean canPlay) {
        if (mListenIv != null) {
            mListenIv.setVisibility(canPlay ? View.VISIBLE : View.GONE);
        }
        if (!canPlay && mListenAnimIv != null) {
            mListenAnimIv.setVisibility(View.GONE);
        }
    }

    public void bindListenAnimating(boolean playing) {
        if (mListenAnimIv == null || mListenIv == null) {
            return;
        }
        // The animation is visible only while playing and while the listen button itself is
        // visible.
        boolean visible = playing && mListenIv.getVisibility() == View.VISIBLE;
        mListenAnimIv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void stopSearchRotation() {
        mSearchRotateHandler.removeCallbacks(mSearchRotateRunnable);
    }

    /**
     * Removes the pending rotation post so the handler stops updating a detached view; reattaching
     * does not restart it, only a new bind does.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopSearchRotation();
        super.onDetachedFromWindow();
    }

    public void bindSerialData(String LogoUrl, String serialName, String safePriceRange, boolean isStop) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(serialName);
        if (!TextUtils.isEmpty(safePriceRange)) {
            stringBuilder.append(safePriceRange);
            stringBuilder.setSpan(
                    new ForegroundColorSpan(Res.getColor(R.color.c_10ba75)),
                    serialName.length(),
                    stringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
    }

    public void alwaysShow() {
        mBackIv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
        mMoreIv.setImageResource(R.drawable.smart_more);
    }

    //绑定价格按钮的数据
    public void bindPriceButtonData(NewArticleBean.PriceButtonBean priceButtonBean, boolean isLogin) {
        if (priceButtonBean != null && priceButtonBean.show == 1) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(priceButtonBean.text)) {
                stringBuilder.append(priceButtonBean.text);
            }
            if (!TextUtils.isEmpty(priceButtonBean.text2)) {
                // The newline is added only when the first line produced text, so a lone text2 has
                // no leading break.
                if (stringBuilder.toString().length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(priceButtonBean.text2);
            }
            if (!TextUtils.isEmpty(priceButtonBean.text)) {
                // The true flag makes 12 a dip value, and the span covers only the first line.
                stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), 0, priceButtonBean.text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }
    }

    public void changeState(int toolbarStyle) {

    }

    public void setNavigatorClick(NavigatorClick navigatorClick) {
        mClick = navigatorClick;
    }

    public interface NavigatorClick {

        void discountClick();

        void backClick();

        void menuClick();

        void serialNameClick();

        /**
         * 点击搜索框（含猜你想搜）
         */
        void searchClick();

        /**
         * 收听文章
         */
        void listenClick();

        /**
         * AI 入口
         */
        void aiEntryClick();
    }
}
