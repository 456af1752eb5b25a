package cn.com.fentara.android.browser.module.personal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.pc.framwork.module.imageloader.ImageLoader;

/**
 * Deprecated; only the avatar helper of the old personal screens remains.
 */
@Deprecated
public class PersonalService {

    /** Shows the logged-in user's avatar (the default head when none is stored). */
    public static void setUserAvatar(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        String url = AccountUtils.getHeadUrl();
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.app_user_icon_bg);
        } else {
            ImageLoader.load(url, imageView, R.drawable.app_user_icon_bg, R.drawable.app_user_icon_bg, null);
        }
    }
}
