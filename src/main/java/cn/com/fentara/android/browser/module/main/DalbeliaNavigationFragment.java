/*
 * Supplies the two lookup tables that the navigation base class needs. The first maps a menu
 * entry's view key to the fragment class shown in the content frame, and the second maps a view
 * key to a click counter id. Both maps are built again each time the base fragment creates its
 * view. The keys must match the view strings read from the menu config, and a view key with no
 * class here gets no content fragment.
 */
package cn.com.fentara.android.browser.module.main;

import cn.com.fentara.android.browser.module.bbs.BBSMainFragment;
import cn.com.fentara.android.browser.module.information.InformationMainFragment;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.more.MoreMainFragment;
import cn.com.fentara.android.browser.module.photo.list.PhotolibMainFragment;
import cn.com.fentara.android.browser.module.subscibe.SubscribeMainFragmentNew;
import cn.com.fentara.android.common.config.Config;

import java.util.HashMap;

public class DalbeliaNavigationFragment extends NavigationFragment {

	@Override
	protected HashMap<String, Class<?>> initMenu() {
		HashMap<String, Class<?>> dalbeliaNavigationMenuMaps = new HashMap<String, Class<?>>();

		dalbeliaNavigationMenuMaps.put("information-home/", InformationMainFragment.class);
		dalbeliaNavigationMenuMaps.put("information-serial/", SubscribeMainFragmentNew.class);
		dalbeliaNavigationMenuMaps.put("store-home/",
				CarModellibMainFragment.class);
		dalbeliaNavigationMenuMaps
				.put("bbs-home/", BBSMainFragment.class);
		dalbeliaNavigationMenuMaps
				.put("album-list/", PhotolibMainFragment.class);
		dalbeliaNavigationMenuMaps.put("more/", MoreMainFragment.class);

		return dalbeliaNavigationMenuMaps;
	}

	@Override
	protected HashMap<String, Integer> initMenuCounterId() {
		// Only four of the six view keys get a counter id, so excuteMenuCounter's containsKey
		// check fails for "information-serial/" and "album-list/".
		HashMap<String, Integer> dalbeliaMenuCounterIds = new HashMap<String, Integer>();

		dalbeliaMenuCounterIds.put("information-home/", Config.COUNTER_HOME);
		dalbeliaMenuCounterIds.put("store-home/", Config.COUNTER_LIBRARY);
		dalbeliaMenuCounterIds.put("bbs-home/", Config.COUNTER_BBS);
		dalbeliaMenuCounterIds.put("more/", Config.COUNTER_FEATURE);
		return dalbeliaMenuCounterIds;
	}
}
