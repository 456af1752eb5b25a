/*
 * Shows a popup list of up to six preset questions for a sales contact, and tapping one opens a
 * conversation screen with that question as the text to send. The constructor trims the list and
 * sets up the window, then inflates the layout and installs the adapter through the overridden
 * setContentView, which also wires the back key. Each show override dims the host Activity window
 * by animating its alpha down to mShowAlpha. dismiss animates the alpha back to 1 and tells the
 * OnViewClickListener that the popup is hidden. The context passed in must be an Activity for that
 * dimming to work.
 */
package cn.com.fentara.android.common.rongyun;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class IMSerialQuesPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used to inflate the layout, check login, start activities, and, cast to Activity, to reach
     * the window whose alpha is animated.
     */
    private final Context mContext;
    private final String serialStr;
    private final GoldenSalesBean mSaleEntry;
    /**
     * Either the caller's list or a subList view of its first six entries, held by reference
     * rather than copied.
     */
    private List<String> mDatas;
    /**
     * Remembered so that turning outside touch off and on again restores the same background;
     * stays null until setOutsideTouchable(true) or setBackgroundDrawable assigns it.
     */
    private Drawable mBackgroundDrawable;
    /**
     * May be null; a question tap then only dismisses the popup and opens no conversation.
     */
    private final CarSerialDealer.GoldSale goldSale;

    /**
     * Visibility callback; only dismiss calls it, and always with false.
     */
    public static interface OnViewClickListener {
        void onViewShow(boolean isShow);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * mDatas must be non-null because its size is read straight away. For example, a list of 9
     * questions keeps entries 0 to 5, while a list of 4 is used as it is.
     */
    public IMSerialQuesPopupWindow(Context context, List<String> mDatas, CarSerialDealer.GoldSale goldSale,
                                   String serialStr, GoldenSalesBean mSaleEntry) {
        super(context);
        this.mContext = context;
        // show at most 6 questions
        if (mDatas.size() > 6) {
            this.mDatas = mDatas.subList(0, 6);
        } else {
            this.mDatas = mDatas;
        }
        this.goldSale = goldSale;
        this.serialStr = serialStr;
        this.mSaleEntry = mSaleEntry;
        // Window flags and the transparent background are set before the content view is attached.
        initPopupWindow();
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the root's layout params are not applied during
        // inflation.
        View view = View.inflate(mContext, R.layout.popupwindow_im_serial_ques, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_im_recyclerview);
        QuestAdapter questAdapter = new QuestAdapter(mDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(questAdapter);
        setContentView(view);
        AppUtils.checkTheme4View(view);
    }

    @Override
    public void setContentView(View contentView) {
        // A null view is ignored. Otherwise the view is measured with unspecified specs (0 is
        // MeasureSpec.UNSPECIFIED with size 0) so its measured size is known before showing, and
        // the back-key handler is attached.
        if (contentView != null) {
            contentView.measure(0, 0);
            super.setContentView(contentView);
            addKeyListener(contentView);
        }
    }

    private void initPopupWindow() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        // Outside touch plus focus let a tap outside or a back press close the popup. Enabling
        // outside touch first creates a transparent background, which the next call replaces with
        // another transparent one.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        // Ties the window background to outside touch. When enabled, the window gets the stored
        // drawable, created as transparent if none exists. When disabled, the window loses its
        // background while mBackgroundDrawable keeps it for later.
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (mBackgroundDrawable == null) {
                mBackgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(mBackgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The drawable is stored, then reapplied through setOutsideTouchable so it reaches the
        // window only while outside touch is on. Passing null with touch on ends up as a new
        // transparent drawable.
        mBackgroundDrawable = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dimming starts only after the window is shown; each show overload does the same.
        super.showAtLocation(parent, gravity, x, y);
        final ValueAnimator animation = showAnimator();
        animation.start();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        final ValueAnimator animation = showAnimator();
        animation.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        final ValueAnimator animation = showAnimator();
        animation.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        final ValueAnimator animation = showAnimator();
        animation.start();
    }

    @Override
    public void dismiss() {
        // The window closes before the restore animation starts, so the un-dimming plays on the
        // Activity window after the popup is gone. The listener is told at once, not when the
        // animation ends.
        super.dismiss();
        final ValueAnimator animation = dismissAnimator();
        animation.start();
        if (onViewClickListener != null) {
            onViewClickListener.onViewShow(false);
        }
    }

    /**
     * Alpha of the dimmed Activity window. Both animators share it, so dismiss starts exactly
     * where show ended.
     */
    private final float mShowAlpha = 0.88f;

    // 显示动画
    private ValueAnimator showAnimator() {
        // Each frame writes the animated value to the window alpha, going from 1.0 down to 0.88
        // over 360 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, mShowAlpha);
        animator.setDuration(360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setWindowBackgroundAlpha((Float) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    //隐藏动画
    private ValueAnimator dismissAnimator() {
        // Reverse of showAnimator: from 0.88 back to 1.0 over 320 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(mShowAlpha, 1f);
        animator.setDuration(320);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setWindowBackgroundAlpha((Float) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    public Context getContext() {
        return mContext;
    }

    private void setWindowBackgroundAlpha(float alpha) {
        // Casting the stored Context means a non-Activity context throws ClassCastException here,
        // on the first animation frame. The alpha applies to the whole Activity window, not to the
        // popup.
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    private void addKeyListener(final View contentView) {
        if (contentView != null) {
            // The content view must be able to take focus for its key listener to receive the back
            // key.
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the back key is handled. It runs dismiss for each back-key event
                    // whatever its action and consumes it; other keys return false and propagate.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            return true;
                    }
                    return false;
                }
            });
        }
    }

    public void showPopUp(View view) {
        // The offsets are converted from dp, placing the popup 10 dp left of and 120 dp above the
        // normal drop-down spot under the anchor.
        showAsDropDown(view, DisplayUtils.dp2px(-10), DisplayUtils.dp2px(-120));
    }


    @Override
    public void onClick(View v) {
        // Only reports the click to the analytics helper and does nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Adapter for the question rows; its click handling reads goldSale, serialStr and mSaleEntry
     * from the enclosing popup.
     */
    private class QuestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestAdapter(List<String> data) {
            super(R.layout.item_popup_im_quest, data);

            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // convert registers only the question text view as a child click target, so
                    // this case is the path that opens the chat.
                    switch (view.getId()) {
                        case R.id.item_popup_im_text:
                            if (goldSale != null) {
                                // Numeric ids from goldSale are turned into strings with
                                // String.valueOf. The dealer name fills both the dealer name and
                                // the short name.
                                PcConversation conversation = new PcConversation(String.valueOf(goldSale.getImUserId()));
                                conversation.setTargetName(goldSale.getName());
                                conversation.setSalesId(String.valueOf(goldSale.getSalesId()));
                                conversation.setPortraitUrl(goldSale.getHeadUrl());
                                conversation.setId(String.valueOf(goldSale.getImId()));
                                conversation.setMobile(goldSale.getMobile());
                                conversation.setDealerName(goldSale.getDealerName());
                                conversation.setDealerId(String.valueOf(goldSale.getDealerId()));
                                conversation.setLevel(goldSale.getIdentity());
                                conversation.setDealerShortName(goldSale.getDealerName());

                                Bundle bundle = new Bundle();
                                // These bundle keys must match the ones read by whatever receives
                                // the bundle.
                                bundle.putParcelable("conversation", conversation);
                                bundle.putSerializable("GoldSaleEntry" , mSaleEntry);
                                bundle.putString("serial", serialStr);
                                // The tapped row's displayed question becomes the text to send;
                                // view is the TextView registered in convert.
                                bundle.putString("sendText", ((TextView) view).getText().toString());

                                // Logged-in users go straight to ConversationActivity, and others
                                // go through login with the same target and bundle.
                                if (AccountUtils.isLogin(mContext)) {
                                    IntentUtils.startActivity(mContext, ConversationActivity.class, bundle);
                                } else {
                                    IntentUtils.startLoginActivity(mContext, ConversationActivity.class, bundle);
                                }
                            }
                            break;
                    }
                    // Runs after every child click, including when goldSale is null.
                    dismiss();
                }
            });

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView view = helper.getView(R.id.item_popup_im_text);
            view.setText(item);
            // Registers the text view so taps on it reach the child click listener set up in the
            // constructor.
            helper.addOnClickListener(R.id.item_popup_im_text);
            View layoutView = helper.getView(R.id.item_popup_im_layout);
            // Any touch event on the row container dismisses the popup. Returning false leaves the
            // event unconsumed so it keeps travelling.
            layoutView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    return false;
                }
            });
        }

    }
}
