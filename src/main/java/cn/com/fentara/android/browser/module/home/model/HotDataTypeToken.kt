package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity

import com.google.gson.reflect.TypeToken

/**
 * Supplies the HomeRecommendEntity type that doInBackground below passes to GSON.fromJson.
 */
class HotDataTypeToken :TypeToken<HomeRecommendEntity>(){
}
