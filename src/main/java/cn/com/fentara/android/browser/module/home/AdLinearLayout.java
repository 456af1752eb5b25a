/*
 * LinearLayout that paints a stored ad image behind its children. The static block runs once per
 * class load: it looks up one ad by key, maps the last path segment of its media URI to a file in
 * the app's external Pictures directory, and sets hasAd only if that file exists. Each instance
 * then decodes the file, sizes it, and increments the ad's view counter asynchronously.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.common.config.Env;

import java.io.File;

public class AdLinearLayout extends LinearLayout {
    private static AdUtils.AdInfo ad = AdUtils.getAd("auto.khd.sydtbc.");
    private static boolean hasAd;
    private static File adFile;
    private BitmapDrawable drawable;

    static {
        if (ad != null) {
            String filename = Uri.parse(ad.getMedia()).getLastPathSegment();
            adFile = new File(DalbeliaBrowser.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename);
            if (adFile.exists()) {
                hasAd = true;
            }
        }
    }

    public AdLinearLayout(Context context) {
        super(context);
        init();
    }

    public AdLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (hasAd) {
            drawable = new BitmapDrawable(getResources(), adFile.getAbsolutePath());
            // Bounds form a square anchored at the top-left; with a screenWidth of 1080 the image
            // covers 0,0 to 1080,1080.
            drawable.setBounds(0, 0, Env.screenWidth, Env.screenWidth);
            AdUtils.incCounterAsyn(ad.getViewCounter());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // The image is drawn first, so anything super.onDraw draws lands on top of it.
        super.onDraw(canvas);
    }

    public static boolean hasAd() {
        return hasAd;
    }

    /**
     * This dereferences ad without a null check, so call it only when hasAd() is true.
     */
    public static void viewCount() {
        AdUtils.incCounterAsyn(ad.getViewCounter());
    }
}
