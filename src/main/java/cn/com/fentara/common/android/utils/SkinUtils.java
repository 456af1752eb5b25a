package cn.com.fentara.common.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

/**
 * Applies skin images: a skin is a set of PNG files under the app's "skin" files directory. When
 * the named file is there it replaces the view's image (ImageView) or background; otherwise the
 * view keeps its built-in look.
 */
public class SkinUtils {

    public static final String SKIN_DIR = "skin";

    public static File getSkinFile(Context context, String fileName) {
        return new File(new File(context.getFilesDir(), SKIN_DIR), fileName);
    }

    /** Returns true when a skin image was applied. */
    public static boolean setSkin(Context context, View view, String fileName) {
        return setSkin(context, view, fileName, null);
    }

    /**
     * Like {@link #setSkin(Context, View, String)}; when a skin image is applied and lp is not
     * null, lp becomes the view's layout params.
     */
    public static boolean setSkin(Context context, View view, String fileName, ViewGroup.LayoutParams lp) {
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
        if (lp != null) {
            view.setLayoutParams(lp);
        }
        return true;
    }
}
