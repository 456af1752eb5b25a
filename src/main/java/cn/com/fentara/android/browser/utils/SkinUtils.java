package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;

import java.io.File;

/**
 * Skin images for the browser screens (see {@link cn.com.fentara.common.android.utils.SkinUtils}):
 * a named PNG in the skin folder replaces a view's image or background; without it the view keeps
 * its built-in look.
 */
public class SkinUtils extends cn.com.fentara.common.android.utils.SkinUtils {

    /** The top banner's background from the skin. */
    public static boolean setTopBannerSkin(Context context, View banner, String fileName) {
        return setSkin(context, banner, fileName);
    }

    /** An image view's picture (its src) from the skin; other views get it as background. */
    public static boolean setSkin4Src(Context context, View view, String fileName) {
        if (context == null || view == null || fileName == null) {
            return false;
        }
        File file = getSkinFile(context, fileName);
        if (!file.isFile()) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return false;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
        return true;
    }

    /** The tab bar's background from the skin. */
    public static boolean setTabWidgeBackground(Context context, TabWidget tabWidget, String fileName) {
        if (context == null || tabWidget == null || fileName == null) {
            return false;
        }
        File file = getSkinFile(context, fileName);
        if (!file.isFile()) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return false;
        }
        tabWidget.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        return true;
    }
}
