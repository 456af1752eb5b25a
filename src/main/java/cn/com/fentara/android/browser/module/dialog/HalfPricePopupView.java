/*
 * Centered XPopup dialog showing a half-price promotion image that opens the bean's link when
 * tapped. When no bean is given, it builds one with the Urls.HALF_PRICE1 link and an empty image
 * URL. The exposure and both clicks are logged against the link URL. The close button only
 * dismisses, while tapping the image dismisses and then dispatches the link from the activity that
 * PcAcManager reports as current.
 */
package cn.com.fentara.android.browser.module.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.dialog.bean.HalfPriceBean;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.SensorsUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class HalfPricePopupView extends CenterPopupView {

    /**
     * This field is public and is read again in onCreate and in the click listeners, so a value
     * set before the popup is created is the one used.
     */
    public HalfPriceBean halfPriceBean;
    private ImageView imageView;

    public HalfPricePopupView(Context context, HalfPriceBean halfPriceBean) {
        super(context);
        this.halfPriceBean = halfPriceBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.half_price_popup_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (halfPriceBean == null) {
            halfPriceBean = new HalfPriceBean();
            halfPriceBean.setHpLinkUrl(Urls.HALF_PRICE1);
            halfPriceBean.setHpImgUrl("");
        }
        imageView = findViewById(R.id.iv_bg);
        AppUtils.checkThemeRangeAll(getRootView());
        // With an empty image URL nothing is loaded and iv_bg keeps whatever its layout sets;
        // otherwise Glide shows half_price_bg if the load fails.
        if (!halfPriceBean.getHpImgUrl().isEmpty()) {
            try {
                Glide.with(imageView)
                        .load(halfPriceBean.getHpImgUrl())
                        .apply(new RequestOptions().error(R.drawable.half_price_bg))
                        .into(imageView);
            } catch (Exception e) {
                // If starting the load throws, the bundled background is set directly instead.
                e.printStackTrace();
                imageView.setImageResource(R.drawable.half_price_bg);
            }
        }
        SensorsUtil.trackDalbeLiaHomePopUpExposure(halfPriceBean.getHpLinkUrl(), "半价购");
        findViewById(com.aliyun.demo.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                SensorsUtil.trackDalbeLiaHomePopUpClick(halfPriceBean.getHpLinkUrl(), "半价购", "点击关闭");
                dismiss();
            }
        });
        findViewById(R.id.iv_bg).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismissWith(() -> {
                SensorsUtil.trackDalbeLiaHomePopUpClick(halfPriceBean.getHpLinkUrl(), "半价购", "点击弹窗");
                // This runs after dismissal finishes, and it uses the current activity from
                // PcAcManager rather than the popup's own context.
                AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), null, halfPriceBean.getHpLinkUrl(), 0);
            });
        });
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? XPopupUtils.getAppWidth(getContext()) : popupInfo.maxWidth;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
