/*
 * Named TypeToken that keeps the nullable List of HotPointBannerModel as a runtime generic Type.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointBannerModel
import com.google.gson.reflect.TypeToken

class HotPointBannerTypeToken : TypeToken<List<HotPointBannerModel?>?>()
