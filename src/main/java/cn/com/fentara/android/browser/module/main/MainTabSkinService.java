/*
 * Applies named skin images to the main tab bar's icons and item backgrounds through SkinUtils.
 * Each icon method maps tab indices 0 to 4 to a default or focused image name and, for most
 * indices, passes along the view's own layout params after resizing them. Any other index changes
 * nothing.
 */
package cn.com.fentara.android.browser.module.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.common.android.utils.SkinUtils;

public class MainTabSkinService {

    /**
     * Changes the view's existing params in place to full width and the shared tab height; returns
     * null, untouched, when the view has no params yet.
     */
    private static ViewGroup.LayoutParams getViewParams(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = Env.tabHeight;
        }
        return lp;
    }

    public static void setMainTabDefaultSkin(Context context, final int index, ImageView v) {
        if(context == null || v == null) {
            return;
        }
        ViewGroup.LayoutParams lp = getViewParams(v);
        if(index == 0) {
            SkinUtils.setSkin(context, v, "app_information_tab_default.png", lp);
        }else if(index == 1) {
            SkinUtils.setSkin(context, v, "app_subscibe_tab_default.png", lp);
        }else if(index == 2) {
            SkinUtils.setSkin(context, v, "app_bbs_tab_default.png", lp);
        }else if(index == 3) {
            SkinUtils.setSkin(context, v, "app_car_tab_default.png", lp);
        }else if(index == 4) {
            // Index 4 uses the overload without layout params, unlike the other indices and the
            // focused skin for the same tab.
            SkinUtils.setSkin(context, v, "app_more_tab_default.png");
        }
    }
    
    public static void setMainTabItemDefaultBg(Context context,View v) {
    }

    public static void setMainTabSelectedSkin(Context context, final int index, ImageView v) {
        if(context == null || v == null) {
            return;
        }
        ViewGroup.LayoutParams lp = getViewParams(v);
        if(index == 0) {
            SkinUtils.setSkin(context, v, "app_information_tab_focused.png", lp);
        }else if(index == 1) {
            SkinUtils.setSkin(context, v, "app_subscibe_tab_focused.png", lp);
        }else if(index == 2) {
            SkinUtils.setSkin(context, v, "app_bbs_tab_focused.png", lp);
        }else if(index == 3) {
            SkinUtils.setSkin(context, v, "app_car_tab_focused.png", lp);
        }else if(index == 4) {
            SkinUtils.setSkin(context, v, "app_more_tab_focused.png", lp);
        }
    }
    
    /**
     * Applies the same background image for every tab, since no index is taken.
     */
    public static void setMainTabItemSelectedBg(Context context,View v) {
        if(context == null || v == null) {
            return;
        }
        SkinUtils.setSkin(context, v, "app_tab_item_focused_bg.png");
    }

}
