/*
 * Lists new-energy articles by swapping the base request for Urls.NEW_ENERGY with pageSize 20;
 * OtherFragment adds pageNo and does all loading, paging and display.
 */
package cn.com.fentara.android.browser.module.information.newenergy;

import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.information.other.OtherFragment;
import cn.com.fentara.android.common.config.Urls;

public class NewEnergyFragment extends OtherFragment {

    @Override
    protected UrlBuilder.ParamsBuilder initUrl() {
        return UrlBuilder.url(Urls.NEW_ENERGY)
                         .param("pageSize", 20);
    }
}
