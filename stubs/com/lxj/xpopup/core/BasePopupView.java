// Stand-in for the XPopup 2.x library (com.lxj.xpopup), which no registry serves: the members this app calls, written from its callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * A full-window layer (shadow background) holding the popup's container, into which the layout of
 * getImplLayoutId() is inflated. It is shown in a full-screen Dialog, or added to the activity's
 * decor view in view mode / click-through mode.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int DISMISS = 0, SHOWING = 1, SHOW = 2, DISMISSING = 3;

    public PopupInfo popupInfo;
    private final FrameLayout container;
    private View popupImplView;
    private int status = DISMISS;
    private boolean created, destroyed, inViewMode, downOutside, lifecycleObserved;
    private Dialog dialog;
    private PopupAnimator animator;
    private Runnable dismissRunnable;
    private int rootWidth, rootHeight;
    private int keyboardBase = -1, keyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = this::checkKeyboard;

    public BasePopupView(@NonNull Context context) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(
                        limit(widthMeasureSpec, rootWidth, getPopupWidth(), BasePopupView.this.getMaxWidth(), fillWidth()),
                        limit(heightMeasureSpec, rootHeight, getPopupHeight(), BasePopupView.this.getMaxHeight(), false));
            }
        };
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static int limit(int spec, int root, int size, int max, boolean fill) {
        int avail = root > 0 ? root : MeasureSpec.getSize(spec);
        if (max > 0) avail = Math.min(avail, max);
        if (size > 0) return MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(size, max) : size, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(avail, fill ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** Where the container sits in the window; subclasses in this package choose. */
    int popupGravity() {
        return Gravity.CENTER;
    }

    /** Whether the container takes the full available width when no popup width is set. */
    boolean fillWidth() {
        return false;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    protected void onKeyboardHeightChange(int height) {
    }

    /** Returning true consumes the back key. */
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * A null animator, which every popup type here but the bottom one gets, makes the content
     * appear and vanish at once in this stub; XPopup instead falls back to a default animator
     * chosen by popup type, such as scale-and-alpha for centred popups.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected int getPopupWidth() {
        return popupInfo != null ? popupInfo.popupWidth : 0;
    }

    protected int getPopupHeight() {
        return popupInfo != null ? popupInfo.popupHeight : 0;
    }

    protected int getMaxWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    protected int getAnimationDuration() {
        return popupInfo != null ? popupInfo.animationDuration : 300;
    }

    /** The container that holds the inflated layout and that animators move. */
    public View getPopupContentView() {
        return container;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (status != DISMISS || activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        status = SHOWING;
        destroyed = false;
        boolean first = !created;
        if (first) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                container.addView(popupImplView);
            }
        }
        applyOptions();
        beforeShow();
        inViewMode = popupInfo.isViewMode || popupInfo.isClickThrough;
        if (inViewMode) {
            if (getParent() == null) {
                ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            setFocusableInTouchMode(true);
            requestFocus();
            setOnKeyListener((v, keyCode, event) -> processKeyEvent(keyCode, event));
        } else {
            if (dialog == null) {
                if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
                dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setCancelable(false);
                dialog.setOnKeyListener((d, keyCode, event) -> processKeyEvent(keyCode, event));
                dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // isMoveUpToKeyboard only picks the dialog window's resize mode here and does
                // nothing in view mode, whereas XPopup itself moves the popup up by the keyboard's
                // height.
                window.setSoftInputMode(popupInfo.isMoveUpToKeyboard
                        ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
            dialog.show();
        }
        observeLifecycle(activity);
        if (first) onCreate();
        if (container.isLaidOut() && !container.isLayoutRequested()) {
            post(this::startShow);
        } else {
            container.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    container.removeOnLayoutChangeListener(this);
                    post(BasePopupView.this::startShow);
                }
            });
        }
        return this;
    }

    private void applyOptions() {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.gravity = popupGravity();
        lp.leftMargin = popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        container.setLayoutParams(lp);
        // The shadow colour is set at once here rather than faded in as XPopup does, and this stub
        // never reads hasBlurBg, enableDrag, hasStatusBar, hasNavigationBar, hasStatusBarShadow,
        // positionByWindowCenter or popupPosition, so there is no blurred background and no
        // drag-to-close bottom popup.
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        if (popupInfo.borderRadius > 0 && popupImplView != null) {
            final float radius = popupInfo.borderRadius;
            popupImplView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            popupImplView.setClipToOutline(true);
        }
    }

    private void startShow() {
        if (status != SHOWING) return;
        animator = getPopupAnimator();
        int duration = 0;
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
            duration = animator.animationDuration;
        }
        postDelayed(this::doAfterShow, duration);
    }

    private void doAfterShow() {
        if (status != SHOWING) return;
        status = SHOW;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        if (popupInfo.autoFocusEditText) {
            EditText editText = findEditText(container);
            if (editText != null) {
                editText.requestFocus();
                if (popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(editText);
            }
        }
    }

    public void dismiss() {
        if (status == DISMISS || status == DISMISSING) return;
        status = DISMISSING;
        KeyboardUtils.hideSoftInput(this);
        int duration = 0;
        if (animator != null) {
            animator.animateDismiss();
            duration = animator.animationDuration;
        }
        postDelayed(this::doAfterDismiss, duration);
    }

    /** Dismisses and runs {@code runnable} once the popup is gone. */
    public void dismissWith(Runnable runnable) {
        dismissRunnable = runnable;
        dismiss();
    }

    private void doAfterDismiss() {
        if (status != DISMISSING) return;
        detach();
        status = DISMISS;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable runnable = dismissRunnable;
        dismissRunnable = null;
        if (runnable != null) runnable.run();
        if (popupInfo.isDestroyOnDismiss) destroyPopup();
    }

    private void detach() {
        if (inViewMode) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        } else if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the host window is already gone
            }
        }
    }

    private void destroyPopup() {
        if (destroyed) return;
        destroyed = true;
        dialog = null;
        onDestroy();
    }

    private void observeLifecycle(Activity activity) {
        if (lifecycleObserved || !(activity instanceof LifecycleOwner)) return;
        lifecycleObserved = true;
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event != Lifecycle.Event.ON_DESTROY) return;
            if (status != DISMISS) {
                status = DISMISS;
                detach();
            }
            destroyPopup();
        });
    }

    /** Back closes the popup unless the popup or its callback consumes it. */
    protected boolean processKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnBackPressed
                && !onBackPressed()
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
            dismiss();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        rootWidth = MeasureSpec.getSize(widthMeasureSpec);
        rootHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect rect = new Rect();
        container.getHitRect(rect);
        boolean outside = !rect.contains((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) downOutside = outside;
        if (outside && popupInfo != null && popupInfo.isClickThrough) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && outside && downOutside
                && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        keyboardBase = -1;
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int hidden = Math.max(0, getRootView().getHeight() - visible.bottom);
        if (keyboardBase < 0) keyboardBase = hidden;
        int height = Math.max(0, hidden - keyboardBase);
        if (height == keyboardHeight) return;
        keyboardHeight = height;
        onKeyboardHeightChange(height);
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onKeyBoardStateChanged(this, height);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
