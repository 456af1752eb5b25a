/*
 * Provides static helpers for the car-series screens: a falling "add" animation, launching the
 * car-model page, and showing or toggling a series' favourite state. startAnim positions a view
 * inside its FrameLayout parent and plays the set built by getAddVsAnimationSet, hiding the view
 * when it ends. The favourite helpers both consult CarSerialFavoriteService.isInDataBase, so the
 * icon state and the add-or-delete choice follow the same stored record.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.com.fentara.android.browser.model.CarSerialFavoritebean;
import cn.com.fentara.android.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;

public class CarSerialService {

    /**
     * Does nothing unless v's parent is a FrameLayout, since the margins below are
     * FrameLayout.LayoutParams. The view is pinned top-left at (left - deviationLeft, right -
     * deviationTop). It then slides left by left - 20 and drops to 50 px past the bottom of the
     * screen. Example: left=300, right=800, deviationLeft=20, deviationTop=100 gives margins 280
     * and 700; with Env.screenHeight 1920 the drop is 1920 - 700 + 50 = 1270 px over 500 ms.
     */
    public static void startAnim(final View v, final int left, final int right, final int deviationLeft, final int deviationTop) {
        ViewGroup viewGroup = null;
        if (v != null) {
            viewGroup = (ViewGroup) v.getParent();
        }
        if (viewGroup != null && viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            param.gravity = Gravity.LEFT | Gravity.TOP;
            param.leftMargin = left - deviationLeft;
            param.topMargin = right - deviationTop;
            v.setLayoutParams(param);
            int paddingBottom = 50;
            final AnimationSet askAnimation = getAddVsAnimationSet(-left + 20, Env.screenHeight - param.topMargin + paddingBottom, 500);
            v.setVisibility(View.VISIBLE);
            v.startAnimation(askAnimation);
            askAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Fill-after keeps the view drawn at its end point, so hiding it here is what
                    // removes it once the flight is over.
                    v.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * A null activity is a silent no-op. A missing params, class or URL instead shows a short
     * toast and starts nothing.
     */
    public static void toCarModelActivity(Activity act, CarModelService.CarModelParams params) {

        if (act == null)
            return;
        if (params == null || params.getCls() == null || params.getUrl() == null) {
            ToastUtils.show(act, "暂无该款车型信息", Toast.LENGTH_SHORT);
            return;
        }
        String modelId = URLUtils.decodeKeyValue(params.getUrl());
        Bundle bundle = URLUtils.decodeUrl(params.getUrl());
        if (bundle == null)
            bundle = new Bundle();
        // A "serialId" decoded from the URL wins over the id carried in params; the params value
        // is only the fallback when the URL has none or it is empty.
        if (TextUtils.isEmpty(bundle.getString("serialId"))) {
            bundle.putString("carSerialId", params.getCarSerialId());
        } else {
            bundle.putString("carSerialId", bundle.getString("serialId"));
        }
        bundle.putString("carSerialTitle", params.getCarModelTitle());
        bundle.putString("id", modelId);
        // The car-model page is started for a result with request code 3, so the calling
        // activity's onActivityResult sees that code.
        IntentUtils.startActivityForResult(act, params.getCls(), bundle, 3);
    }

    /**
     * v must be a ScaleAnimationImageView, or the cast throws. A null or empty serialId leaves the
     * view's current state untouched.
     */
    public static void setFavoriteBgW(View v, String serialId) {
        if (v == null || serialId == null || "".equals(serialId)) {
            return;
        }
        if (CarSerialFavoriteService.isInDataBase(serialId)) {
            ((ScaleAnimationImageView) v).setCollectState(true);
        } else {
            ((ScaleAnimationImageView) v).setCollectState(false);
        }

    }

    /**
     * Toggles the favourite: a series already stored is deleted by its id, otherwise the item is
     * added. The listener is passed through to whichever service call runs.
     */
    public static void setFavoriteOrCancel(Activity act, CarSerialFavoritebean.CarSerialFavoriteItem carSerialFavoriteItem,
                                           CarSerialFavoriteService.CarSerialFavoriteListener listener) {
        if (act == null || carSerialFavoriteItem == null)
            return;
        String serialId = carSerialFavoriteItem.getSerialId();

        String label = "车系收藏";
        List<CarSerialFavoritebean.CarSerialFavoriteItem> list = new ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>();
        list.add(carSerialFavoriteItem.setLabel(label));
        if (CarSerialFavoriteService.isInDataBase(serialId)) {
            CarSerialFavoriteService.deleteCarSerilSubscribe(act, carSerialFavoriteItem.getSerialId(), listener);
        } else {
            CarSerialFavoriteService.addCarSerilSubscribe(act, carSerialFavoriteItem, listener);
        }

    }

    /**
     * Builds the arc used by startAnim. sharing is off, so each translation keeps its own
     * interpolator: x moves linearly while y accelerates, which makes the path curve downward like
     * a throw. The duration set on the AnimationSet is applied to both children, and fill-after
     * keeps the end position.
     */
    public static AnimationSet getAddVsAnimationSet(float xComponent, float yComponent, long duration) {
        AnimationSet askAnim = new AnimationSet(false);
        TranslateAnimation horizontalAnimation = new TranslateAnimation(0.0f, xComponent, 0.0f, 0.0f);
        horizontalAnimation.setInterpolator(new LinearInterpolator());
        TranslateAnimation verticalAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, yComponent);
        verticalAnimation.setInterpolator(new AccelerateInterpolator());
        askAnim.addAnimation(horizontalAnimation);
        askAnim.addAnimation(verticalAnimation);
        askAnim.setDuration(duration);
        askAnim.setFillAfter(true);
        return askAnim;
    }
}
