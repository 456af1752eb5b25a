/*
 * Stores several server-supplied config objects as JSON strings in global storage through
 * SerializeUtils, each under its own key, and deserializes them with Gson type tokens on every
 * read instead of caching them. A setter has to run before its getter returns data. Until then, or
 * when the stored text fails to parse, getters yield null or an empty list and the derived
 * properties fall back to defaults.
 */
package cn.com.fentara.android.browser.utils

import android.text.TextUtils
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.GreyDataModel
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

object MyConfig {
    /**
     * 保存的关于我的config数据
     */
    private const val key_my_config = "key_my_config"
    /**
     * Overwrites whatever was stored under key_my_config; config and every property derived from
     * it read this value back.
     */
    fun setConfig(config: GreyDataModel.MyConfig?) {
        val json = JsonUtil.toJson(config)
        SerializeUtils.globalPut(key_my_config, json)
    }

    val config: GreyDataModel.MyConfig?
        get() {
            // Any failure while reading or parsing is swallowed, so callers cannot tell corrupt
            // data from data that was never saved.
            try {
                val jsonStr = SerializeUtils.globalGetString(key_my_config, "")
                return JsonUtil.fromJson<GreyDataModel.MyConfig>(
                    jsonStr,
                    object : TypeToken<GreyDataModel.MyConfig>() {}.type
                )
            } catch (t: Throwable) {
                return null
            }
        }

    /**
     * True only when a config is stored, its isOpen equals 1, and its version is "all" or contains
     * Env.versionName as a substring; for example, version "5.1.0,5.2.0" matches versionName
     * "5.2.0".
     */
    val isOpen: Boolean
        get() = config?.let { (MyConfig.config?.isOpen == 1) && (TextUtils.equals("all", it.version) || (it.version?:"").contains(
            Env.versionName )) }?: false

    val levelText: String
        get() = config?.levelText?:"领取等级权益"

    /**
     * An empty string means no URL is configured; the URL properties below follow the same rule.
     */
    val levelUrl: String
        get() = config?.levelCenterUrl?:""

    val signPageUrl: String
        get() = config?.signPageUrl?:""

    val pointUrl: String
        get() = config?.pointUrl?:""

    val mallUrl: String
        get() = config?.mallUrl?:""

    private const val key_my_car_certificate = "key_my_car_certificate"
    /**
     * Kept under its own key, so it is saved and read independently of the main config.
     */
    fun setCarCertificateConfig(config: GreyDataModel.CarCertificateConfig?) {
        val json = JsonUtil.toJson(config)
        SerializeUtils.globalPut(key_my_car_certificate, json)
    }

    val carCertificateConfig: GreyDataModel.CarCertificateConfig?
        get() {
            try {
                val jsonStr = SerializeUtils.globalGetString(key_my_car_certificate, "")
                return JsonUtil.fromJson<GreyDataModel.CarCertificateConfig>(
                    jsonStr,
                    object : TypeToken<GreyDataModel.CarCertificateConfig>() {}.type
                )
            } catch (t: Throwable) {
                return null
            }
        }

    //获取认证id
    val autoCertifyCode: String
        get() = carCertificateConfig?.autoCertifyCode?:""

    //获取banner
    val autoCertifyBannerUrl: String
        get() = carCertificateConfig?.bannerUrl?:""

    //获取banner封面
    val autoCertifyBannerCover: String
        get() = carCertificateConfig?.bannerCover?:""


    private const val key_my_user_creator_center_banner = "key_my_user_creator_center_banner"

    /**
     * A null banner is saved as an empty string, which getCreatorCenterBanner reads back as null.
     */
    fun setCreatorCenterBanner(json: GreyDataModel.CreatorCenterBanner?) {
        if (json ==null){
            SerializeUtils.globalPut(key_my_user_creator_center_banner, "")
            return
        }
        SerializeUtils.globalPut(key_my_user_creator_center_banner, JsonUtil.toJson(json))
    }

    fun getCreatorCenterBanner(): GreyDataModel.CreatorCenterBanner? {

        return try {
            val jsonStr = SerializeUtils.globalGetString(key_my_user_creator_center_banner, "")
            // An empty value or a bare "{}" returns null rather than a deserialized empty object.
            if (jsonStr.isNullOrEmpty() || "{}"==jsonStr){
                null
            }else {
                JsonUtil.fromJson<GreyDataModel.CreatorCenterBanner>(
                    jsonStr,
                    object : TypeToken<GreyDataModel.CreatorCenterBanner>() {}.type
                )
            }
        } catch (t: Throwable) {
            null
        }
    }

    private const val key_my_user_center_config = "key_my_user_center_config"

    fun setUserCenterConfigs(json: List<GreyDataModel.UserCenterConfig>) {
        SerializeUtils.globalPut(key_my_user_center_config, JsonUtil.toJson(json))
    }

    fun getUserCenterConfigs(): List<GreyDataModel.UserCenterConfig> {

        return try {
            val jsonStr = SerializeUtils.globalGetString(key_my_user_center_config, "")
            JsonUtil.fromJson<List<GreyDataModel.UserCenterConfig>>(
                jsonStr,
                object : TypeToken<List<GreyDataModel.UserCenterConfig>>() {}.type
            )
        } catch (t: Throwable) {
            // Any parse failure gives an empty list rather than null.
            listOf()
        }
    }

}
