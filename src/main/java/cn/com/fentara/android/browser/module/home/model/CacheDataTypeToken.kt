/*
 * A Gson TypeToken subclass whose type resolves to HomeRecommendEntity, so Gson can parse the
 * generic type.
 */
package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity

import com.google.gson.reflect.TypeToken

class CacheDataTypeToken : TypeToken<HomeRecommendEntity>()
