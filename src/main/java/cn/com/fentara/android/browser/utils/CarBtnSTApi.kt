package cn.com.fentara.android.browser.utils

import retrofit2.http.GET

/**
 * Config of the car series whose price / test-drive buttons are disabled (see CarBtnStatusUtil).
 */
interface CarBtnSTApi {
    /**
     * The leading slash resolves against the host of the base URL and drops any base path.
     */
    @GET("/configs/dalbelia_car_btn_status_config")
    suspend fun btnStatusConfig(): CarBtnStatusModel
}
