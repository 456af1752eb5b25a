package cn.com.fentara.android.browser.module.autobbs.mine.favorate;

import android.os.Bundle;

import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.module.favorate.FavorateMainActivity;

/**
 * Favourites page of the forum (favourite forums and posts): the app's favourites screen. It
 * keeps the favourites' storage mode ({@link #contentType}: FavorateService.TYPE_NETWORK when the
 * user's favourites live on the server, TYPE_LOCAL when only on the phone) for the favourite
 * services that sync removals.
 */
public class AutoBbsFavorateActivity extends FavorateMainActivity {

    /** Storage mode of the favourites, as last determined when this page opened. */
    public static int contentType = FavorateService.TYPE_NETWORK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FavorateService.initDateState(this);
        contentType = FavorateService.contentType;
        super.onCreate(savedInstanceState);
    }
}
