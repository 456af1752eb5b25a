/*
 * Shows a centred, modal image popup for a position id and records that id so the same popup is
 * not offered again. showPop checks that the current activity is usable and that the id has not
 * been recorded, sets the shared PopupViewUtils flag, and shows the view through XPopup. When the
 * view is created, onCreate binds the image, the close button and the tap-to-open link, and stores
 * the id. onDismiss clears the flag, so the flag stays true from showPop until the popup is
 * dismissed.
 */
package cn.com.fentara.android.community.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.module.dialog.PopupViewUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.community.square.bean.ActPopResponse;
import cn.com.fentara.android.community.util.CommunityActivityUtil;

import com.aliyun.demo.R;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ActPopView extends CenterPopupView {
    private final ActPopResponse actPopResponse;
    private ImageView bgIv;
    private ImageView closeIv;

    public ActPopView(Context context, ActPopResponse actPopResponse) {
        super(context);
        this.actPopResponse = actPopResponse;
    }

    /**
     * Returns false without showing anything when there is no live activity or the position id is
     * already stored. Otherwise it returns true as soon as the show request has been made.
     */
    public static boolean showPop(ActPopResponse actPopResponse) {
        Activity activity = ContextHelper.INSTANCE.currentActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return false;
        List<String> actPopIds = CommunityActivityUtil.getActPopPositionId();
        // A null list of stored ids is treated as "nothing shown yet".
        if (actPopIds != null && actPopIds.contains(actPopResponse.positionId)) return false;
        PopupViewUtils.isCommunityActPopShowing = true;
        // Outside touches and dragging are disabled, so the popup can only be closed by the close
        // button or a successful link tap. Destroy-on-dismiss means each call to showPop builds a
        // fresh view.
        new XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .autoFocusEditText(false)
                .borderRadius(0)
                .enableDrag(false)
                .asCustom(new ActPopView(activity, actPopResponse))
                .show();
        return true;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        PopupViewUtils.isCommunityActPopShowing = false;
    }

    private void initView() {
        bgIv = findViewById(R.id.iv);
        // The close button is wired before the null check below, so it still works when the
        // response is null.
        closeIv = findViewById(cn.com.dalbelia.android.browser.R.id.closeIv);
        closeIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        if (actPopResponse == null) return;
        bgIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // A tap with an empty appUrl does nothing, and the popup stays open.
            if (!TextUtils.isEmpty(actPopResponse.appUrl)) {
                // The cast is valid because showPop creates the view with an Activity as its
                // context.
                AppUriJumpUtils.dispatchByUrl((Activity) getContext(), null, actPopResponse.appUrl, 0, "社区首页-弹窗");
                dismiss();
            }
        });
        if (!TextUtils.isEmpty(actPopResponse.cover)) {
            Glide.with(bgIv).load(actPopResponse.cover).into(bgIv);
        }
        // The id is stored when the view is created, not when it is tapped, so showing the popup
        // is enough to block this id later. This happens even if the user closes it at once.
        CommunityActivityUtil.setActPopPositionId(actPopResponse.positionId);
    }

    @Override
    protected int getImplLayoutId() {
        return cn.com.dalbelia.android.browser.R.layout.view_act_pop;
    }
}
