/*
 * Lays out recommended-community cards in one, two or three horizontal rows and picks the row
 * count from an estimated total card width. It can also play a short back-and-forth scroll hint.
 * Data flows from bindData to computeLayout, then to the one-, two- or three-row handler, then to
 * setAdapter, which builds one CommunityRecommendItemView per bean. An entry whose id is "0" is
 * moved to the start of the last used row and mirrored by a separate overlay card that is placed
 * once layout finishes. mScrollAnim is shared by the start and stop methods, touch dispatch and
 * detach handling.
 */
package cn.com.fentara.android.community.square.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewCommunityRecommendBinding;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.square.bean.CommunityRecommendBean;
import cn.com.fentara.android.community.square.bean.CommunityRecommendItemBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityRecommendView extends FrameLayout {
    private ViewCommunityRecommendBinding mBinding;
    /**
     * Used only to measure names at 13sp for the width estimate; it never draws.
     */
    private final TextPaint mTextPaint = new TextPaint();
    /**
     * Null until startScrollAnim first runs; each start replaces it.
     */
    private ValueAnimator mScrollAnim;

    public CommunityRecommendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public CommunityRecommendView(Context context) {
        this(context, null);
    }

    public CommunityRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    private void initView(Context context) {
        mBinding = ViewCommunityRecommendBinding.inflate(LayoutInflater.from(context), this);
        mTextPaint.setTextSize(DisplayUtils.spTopx(13));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // While the hint animation runs, ACTION_DOWN is consumed here and not passed to
                // children, so no tap or drag can begin on the cards mid-animation.
                if (mScrollAnim != null && mScrollAnim.isRunning()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startScrollAnim() {
        // Posting defers the work until pending layout has run; before that the first card's
        // getWidth() would still be 0.
        post(() -> {
            if (mBinding.rowOneLl.getChildCount() > 0) {
                // The scroll goes from 0 to half the first card's width and back. For a 200px card
                // it scrolls 0 → 100 → 0 over 1000 ms.
                int targetLength = mBinding.rowOneLl.getChildAt(0).getWidth() / 2;
                // The old animator is cancelled first so two animators never drive scrollTo at
                // once.
                stopScrollAnim();
                mScrollAnim = ValueAnimator.ofInt(0, targetLength, 0);
                mScrollAnim.addUpdateListener(animation -> {
                    int animatedValue = (int) animation.getAnimatedValue();
                    mBinding.scrollLayout.scrollTo(animatedValue, 0);
                });
                mScrollAnim.setDuration(1000);
                mScrollAnim.start();
            }
        });
    }

    public void stopScrollAnim() {
        if (mScrollAnim != null) {
            mScrollAnim.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the animator from scrolling a view that is no longer shown.
        stopScrollAnim();
    }

    public void bindData(CommunityRecommendBean bean) {
        if (bean == null) {
            return;
        }
        // A null or empty list returns early and leaves the rows built by the previous bind on
        // screen.
        if (bean.recommendClues != null && bean.recommendClues.size() > 0) {
            computeLayout(bean.recommendClues);
        }
    }

    /**
     * Mutates the caller's list: it sets each item's position and removes and reinserts the id "0"
     * entry.
     */
    private void computeLayout(List<CommunityRecommendItemBean> list) {
        // Available width is screen width minus 12dp. At density 3 on a 1080px screen this is
        // 1044px, so a total up to 1566px gives one row, up to 2610px two rows, and anything wider
        // three rows.
        int maxWidth = Res.getScreenWidth() - Res.dp2px(12);
        float totalWidth = 0;
        CommunityRecommendItemBean allClubBean = null;
        int index = 0;
        int allClubIndex = -1;
        for (CommunityRecommendItemBean item : list) {
            // Positions follow the original order before the "0" entry is moved, so analytics keep
            // the server order.
            item.position = index;
            // If several items have id "0", only the last one's index is kept.
            if (TextUtils.equals("0", item.id)) {
                allClubIndex = index;
            }
            totalWidth += getItemWidth(item);
            index++;
        }
        // The overlay stays hidden unless the layout callback in setFloatAllClubLayout later shows
        // it.
        mBinding.floatAllClubCl.setVisibility(INVISIBLE);
        if (allClubIndex != -1) {
            // remove(int) removes by index and returns the removed bean.
            allClubBean = list.remove(allClubIndex);
            if (allClubBean != null) {
                mBinding.floatAllClubView.bindData(allClubBean);
            }
        }
        if (totalWidth <= maxWidth * 1.5f) {
            if (allClubBean != null) {
                // Insertion indices 0, 1 and 2 match the round-robin split, so the entry becomes
                // the first card of the last row. Index 1 with two rows lands in row two, and
                // index 2 with three rows lands in row three.
                list.add(0, allClubBean);
            }
            handleOneRow(list);
            if (allClubBean != null) {
                setFloatAllClubLayout(mBinding.rowOneLl);
            }
        } else if (totalWidth <= maxWidth * 2.5f) {
            if (allClubBean != null) {
                list.add(1, allClubBean);
            }
            handleTwoRow(list);
            if (allClubBean != null) {
                setFloatAllClubLayout(mBinding.rowTwoLl);
            }
        } else {
            if (allClubBean != null) {
                list.add(2, allClubBean);
            }
            handleThreeRow(list);
            if (allClubBean != null) {
                setFloatAllClubLayout(mBinding.rowThreeLl);
            }
        }
    }

    private void setFloatAllClubLayout(final LinearLayout parentView) {
        // Waits for the row's layout so its getTop() is valid. Removing the listener on the first
        // call makes it run once per bind.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.floatAllClubCl.getLayoutParams();
                if (params != null) {
                    // Copying the row's top into the overlay's top margin lines the overlay up
                    // with that row.
                    params.topMargin = parentView.getTop();
                    mBinding.floatAllClubCl.setLayoutParams(params);
                    mBinding.floatAllClubCl.setVisibility(VISIBLE);
                    mBinding.floatAllClubView.setContentBackgroundRes(R.drawable.shape_recommend_club_all_bg);
                    if (parentView.getChildCount() > 0) {
                        // The in-row copy is made transparent instead of removed, so it keeps its
                        // space and the row widths do not change.
                        parentView.getChildAt(0).setAlpha(0f);
                    }
                }
            }
        });
    }

    private CommunityRecommendItemBean getAllClubBean() {
        CommunityRecommendItemBean bean = new CommunityRecommendItemBean();
        bean.iconUrl = "https://static.example/app/2024/mipmap/xhdpi/25.png";
        bean.name = "全部社区";
        return bean;
    }

    private void handleOneRow(List<CommunityRecommendItemBean> data) {
        setAdapter(mBinding.rowOneLl, data);
        mBinding.rowTwoLl.setVisibility(GONE);
        mBinding.rowThreeLl.setVisibility(GONE);
    }

    private void handleThreeRow(List<CommunityRecommendItemBean> data) {
        List<CommunityRecommendItemBean> rowOne = new ArrayList<>();
        List<CommunityRecommendItemBean> rowTwo = new ArrayList<>();
        List<CommunityRecommendItemBean> rowThree = new ArrayList<>();
        // Item i goes to row i mod 3. With 7 items, row one gets 0, 3 and 6, row two gets 1 and 4,
        // and row three gets 2 and 5. The first two branches handle a final group of one or two
        // items.
        for (int i = 0; i < data.size(); i += 3) {
            if (i == data.size() - 1) {
                rowOne.add(data.get(i));
            } else if (i + 1 == data.size() - 1) {
                rowOne.add(data.get(i));
                rowTwo.add(data.get(i + 1));
            } else {
                rowOne.add(data.get(i));
                rowTwo.add(data.get(i + 1));
                rowThree.add(data.get(i + 2));
            }
        }
        setAdapter(mBinding.rowOneLl, rowOne);
        setAdapter(mBinding.rowTwoLl, rowTwo);
        setAdapter(mBinding.rowThreeLl, rowThree);
    }

    private void handleTwoRow(List<CommunityRecommendItemBean> data) {
        List<CommunityRecommendItemBean> rowOne = new ArrayList<>();
        List<CommunityRecommendItemBean> rowTwo = new ArrayList<>();
        // Even indices go to row one and odd indices to row two. With 5 items the rows are 0, 2, 4
        // and 1, 3.
        for (int i = 0; i < data.size(); i += 2) {
            if (i == data.size() - 1) {
                rowOne.add(data.get(i));
            } else {
                rowOne.add(data.get(i));
                rowTwo.add(data.get(i + 1));
            }
        }
        setAdapter(mBinding.rowOneLl, rowOne);
        setAdapter(mBinding.rowTwoLl, rowTwo);
        mBinding.rowThreeLl.setVisibility(GONE);
    }

    private void setAdapter(LinearLayout container, List<CommunityRecommendItemBean> data) {
        // Clearing first keeps a rebind from stacking duplicate cards. An empty or null list hides
        // the row.
        container.removeAllViews();
        if (data == null || data.isEmpty()) {
            container.setVisibility(GONE);
            return;
        }
        container.setVisibility(VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            CommunityRecommendItemView itemView = new CommunityRecommendItemView(getContext());
            CommunityRecommendItemBean bean = data.get(i);
            itemView.bindData(bean);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 3dp end margin is the gap between cards.
            params.setMarginEnd(Res.dp2px(3));
            container.addView(itemView, params);
        }
    }

    private float getItemWidth(CommunityRecommendItemBean bean) {
        // Estimated width is the measured name plus a fixed 76dp for the rest of the card. At
        // density 3, a 100px name gives 100 + 228 = 328px.
        float recommendTextWidth = mTextPaint.measureText(bean.name);
        float paddingHorizontal = Res.dp2px(76);
        return recommendTextWidth + paddingHorizontal;
    }
}
