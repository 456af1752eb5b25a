/*
 * Shows share targets in two horizontal rows at the bottom of the screen, above an optional area
 * that holds either a preview bitmap or a caller's view. The Builder creates the dialog and passes
 * only the callbacks; rows and content are then set through the fluent setters, before or after
 * show. Clicks on either row go through onTargetClick to the callbacks. Dismissing a visible
 * dialog, by the cancel button, an outside touch or otherwise, reports onDismiss. updateContent
 * decides which content is shown and resizes the window, which onCreate sizes first on show.
 */
package cn.com.fentara.android.community.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewShareBottomBinding;
import cn.com.fentara.android.community.share.adapter.ShareAdapter;
import cn.com.fentara.android.community.share.bean.ShareTargetBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 分享底部弹窗：上下两行分享目标（topList / bottomList），可选的自定义内容视图（customView）
 * 或分享图预览（bitmap）。点击目标交给 {@link ShareBottomCallbacks}，取消或关闭时回调 onDismiss。
 * topList / bottomList / customView / bitmap 可在显示前后设置，返回自身以便链式调用。
 */
public class ShareBottomDialog extends Dialog {

    /**
     * Inflated in the constructor so every setter can update views before the dialog is shown.
     */
    private final ViewShareBottomBinding mBinding;
    private final ShareAdapter mTopAdapter = new ShareAdapter();
    private final ShareAdapter mBottomAdapter = new ShareAdapter();
    private ShareBottomCallbacks mCallbacks;
    private Bitmap mBitmap;
    private View mCustomView;

    /**
     * Private; instances come from Builder.build.
     */
    private ShareBottomDialog(@NonNull Context context) {
        super(context, R.style.dialog_bottom_style);
        mBinding = ViewShareBottomBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        mBinding.rv1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rv1.setAdapter(mTopAdapter);
        mBinding.rv2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rv2.setAdapter(mBottomAdapter);
        // Both rows share onTargetClick, which ignores null items.
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> onTargetClick(mTopAdapter.getItem(position)));
        mBottomAdapter.setOnItemClickListener((adapter, view, position) -> onTargetClick(mBottomAdapter.getItem(position)));
        mBinding.cancelTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        // Nothing is set yet, so this hides both the preview and the custom area.
        updateContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs on the first show, so the height follows whatever bitmap is set at that
        // moment; later changes are applied by updateContent.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 有分享图预览时占满屏幕，其余只占内容高度
            lp.height = mBitmap != null ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private void onTargetClick(ShareTargetBean bean) {
        if (bean != null && mCallbacks != null) {
            mCallbacks.onShareItemClick(bean);
        }
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss because isShowing is false afterwards, so dismissing a dialog
        // that is not showing fires no onDismiss. Outside touches cancel the dialog, and
        // Dialog.cancel ends in dismiss, so they report it too.
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && mCallbacks != null) {
            mCallbacks.onDismiss();
        }
    }

    public ShareBottomDialog callbacks(ShareBottomCallbacks callbacks) {
        mCallbacks = callbacks;
        return this;
    }

    public ShareBottomDialog topList(List<ShareTargetBean> list) {
        // The list is copied, so later changes by the caller do not reach the adapter. A null or
        // empty list clears the row and hides it.
        mTopAdapter.setNewData(list == null ? new ArrayList<>() : new ArrayList<>(list));
        mBinding.rv1.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public ShareBottomDialog bottomList(List<ShareTargetBean> list) {
        mBottomAdapter.setNewData(list == null ? new ArrayList<>() : new ArrayList<>(list));
        mBinding.rv2.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public ShareBottomDialog customView(View view) {
        mCustomView = view;
        updateContent();
        return this;
    }

    public ShareBottomDialog bitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        updateContent();
        return this;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** 自定义视图与分享图预览互斥，优先显示分享图 */
    private void updateContent() {
        // Cleared first so the custom view is never added twice.
        mBinding.customFl.removeAllViews();
        if (mBitmap != null) {
            mBinding.picIv.setImageBitmap(mBitmap);
            mBinding.picScrollView.setVisibility(View.VISIBLE);
            mBinding.picIv.setVisibility(View.VISIBLE);
            mBinding.customFl.setVisibility(View.GONE);
        } else {
            mBinding.picIv.setImageDrawable(null);
            mBinding.picScrollView.setVisibility(View.GONE);
            mBinding.picIv.setVisibility(View.GONE);
            if (mCustomView != null) {
                // A View can have only one parent, so it is detached from any previous one before
                // addView.
                if (mCustomView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                }
                mBinding.customFl.addView(mCustomView);
                mBinding.customFl.setVisibility(View.VISIBLE);
            } else {
                mBinding.customFl.setVisibility(View.GONE);
            }
        }
        Window window = getWindow();
        // Only a showing window is resized here; before that, onCreate applies the same height
        // rule.
        if (window != null && isShowing()) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = mBitmap != null ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Carries only the callbacks; lists and content are set on the built dialog.
     */
    public static class Builder {
        private final Context mContext;
        private ShareBottomCallbacks mCallbacks;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder callbacks(ShareBottomCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        public ShareBottomDialog build() {
            return new ShareBottomDialog(mContext).callbacks(mCallbacks);
        }
    }
}
