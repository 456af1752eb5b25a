package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity

import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass whose type resolves to HomeRecommendEntity for Gson parsing.
 *
 * Gson reads the generic HomeRecommendEntity type from this subclass's superclass.
 */
class RecDataTypeToken: TypeToken<HomeRecommendEntity>(){
}
