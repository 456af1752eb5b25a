package cn.com.fentara.android.browser.module.home.model

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity

import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass whose type resolves to HomeRecommendEntity for Gson parsing.
 */
class RecDataTypeToken: TypeToken<HomeRecommendEntity>(){
}
