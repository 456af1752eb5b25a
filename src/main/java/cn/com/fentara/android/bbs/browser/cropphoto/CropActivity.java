package cn.com.fentara.android.bbs.browser.cropphoto;

/**
 * Same thing as {@link cn.com.fentara.android.browser.cropphoto.CropActivity}: this package's name for it (layouts and bbs code use this one).
 */
public class CropActivity extends cn.com.fentara.android.browser.cropphoto.CropActivity {
}
