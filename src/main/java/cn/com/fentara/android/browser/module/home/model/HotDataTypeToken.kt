package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity

import com.google.gson.reflect.TypeToken

/**
 * Supplies the HomeRecommendEntity type that doInBackground below passes to GSON.fromJson.
 *
 * Gson reads the generic HomeRecommendEntity type from this subclass's superclass.
 */
class HotDataTypeToken :TypeToken<HomeRecommendEntity>(){
}
