/*
 * Declares the Retrofit suspend calls for the personal-centre backend: creator application status,
 * detail, agreement, create, update and SMS code; shipping-address list, save, delete and default;
 * task work view and submit; and real-name info and submission. Every call returns a BaseResponse
 * envelope around its typed payload, so callers must check that envelope before using the data.
 * AddressRepository gets an implementation through apiDalbelia. Under Retrofit's URL rules, a path
 * that starts with "/" resolves from the host root and drops any path on the base URL, while the
 * other paths are appended to the base URL's path.
 */
package cn.com.fentara.android.personal

import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.personal.address.data.AddressApiModel
import cn.com.fentara.android.personal.address.data.EditAddressRequestBody
import cn.com.fentara.android.personal.apply.data.ApplyStatusListModel
import cn.com.fentara.android.personal.apply.data.ProtocolConfigApiModel
import cn.com.fentara.android.personal.kol.data.ApplyKolInfoApiModel
import cn.com.fentara.android.personal.kol.data.ApplyKolRequestBody
import cn.com.fentara.android.personal.kol.data.SendSmsForCreatorRequestBody
import cn.com.fentara.android.personal.realname.data.RealNameAuthApiModel
import cn.com.fentara.android.personal.realname.data.RealNameInfoApiModel
import cn.com.fentara.android.personal.realname.request.RealNameAuthRequestBody
import cn.com.fentara.android.personal.works.data.SubmitWorkRequestBody
import cn.com.fentara.android.personal.works.data.WorkInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Address, creator and real-name calls carry their arguments either as a JSON body, a {addressId}
 * path segment or a taskId query parameter. The delete and set-default calls take no body at all.
 */
interface PersonalService {
    /**
     * 获取申请创作者的状态信息
     */
    @GET("content/user/verify/statusList")
    suspend fun getAuthStatusList(): BaseResponse<ApplyStatusListModel>

    /**
     * 获取申请创作者的详情状态信息
     */
    @GET("content/creator/detail")
    suspend fun getApplyKolInfo(): BaseResponse<ApplyKolInfoApiModel>

    /**
     * 申请创作者的协议信息
     */
    @GET("/configs/agreement_config")
    suspend fun getAgreementConfig(): BaseResponse<ProtocolConfigApiModel>

    /**
     * 申请创作者
     */
    @POST("content/creator/create")
    suspend fun applyKolInfo(@Body registerKolRequestBody: ApplyKolRequestBody): BaseResponse<Any>

    /**
     * 编辑创作者
     */
    @POST("content/creator/update")
    suspend fun updateKolInfo(@Body registerKolRequestBody: ApplyKolRequestBody): BaseResponse<Any>

    /**
     * 发送创作者短信验证码
     */
    @POST("content/proxy/sendCode")
    suspend fun sendSmsForCreator(@Body phoneBody: SendSmsForCreatorRequestBody): BaseResponse<String>

    /**
     * 地址列表
     */
    @GET("/user-growth/address/list")
    suspend fun addressList(): BaseResponse<List<AddressApiModel>?>

    /**
     * 保存地址
     */
    @POST("/user-growth/address/save")
    suspend fun saveAddress(@Body addressRequestBody: EditAddressRequestBody): BaseResponse<AddressApiModel?>

    /**
     * 删除地址
     */
    @POST("user-growth/address/{addressId}/delete")
    suspend fun deleteAddress(@Path("addressId") addressId: Long): BaseResponse<String>

    /**
     * 设置默认地址
     */
    @POST("user-growth/address/{addressId}/setDefault")
    suspend fun setDefaultAddress(@Path("addressId") addressId: Long): BaseResponse<String>

    /**
     * 获取作品信息
     */
    @GET("content/task/viewWork")
    suspend fun getWorks(@Query("taskId") taskId: String): BaseResponse<WorkInfoResponse>

    /**
     * Posts the finished work for a task and returns the server's string payload inside the
     * envelope. It pairs with getWorks, which reads the same task's work by taskId.
     */
    @POST("content/task/submitWork")
    suspend fun submitWorks(@Body submitWorkRequestBody: SubmitWorkRequestBody): BaseResponse<String>

    /**
     * 实名信息
     */
    @POST("/wallet/auth/realNameAuth/info")
    suspend fun getRealNameAuthInfo(@Body body: Any = Any()): BaseResponse<RealNameInfoApiModel?>

    /**
     * 提交实名认证
     */
    @POST("/wallet/auth/realNameAuth")
    suspend fun realNameAuth(@Body request: RealNameAuthRequestBody): BaseResponse<RealNameAuthApiModel?>
}
