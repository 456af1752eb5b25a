/*
 * Gson TypeToken that captures MinePageModel; MyConfigDataCallback uses its type when parsing.
 */
package cn.com.fentara.android.personal.center

import cn.com.fentara.android.browser.module.inforCenter.models.MinePageModel
import com.google.gson.reflect.TypeToken

class MinePageTypeToken : TypeToken<MinePageModel>()
