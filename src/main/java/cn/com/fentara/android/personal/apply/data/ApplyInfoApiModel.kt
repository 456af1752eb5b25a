package cn.com.fentara.android.personal.apply.data

/**
 * 申请信息的网络请求模型
 */
data class ApplyInfoApiModel (
    val status: Int?, // 审核状态
    val authStatus: Int?, // 认证状态
    val allTagVOList: List<TagVO>?, // 所有可供选择的标签
    val authorUpdateStatus: Int?, // 作者更新状态
    val cardImg: String?, // 身份证照片
    val cardName: String?, // 身份证姓名
    val cardNum: String?, // 身份证号
    val city: String?, // 城市
    val cityCode: Int?, // 城市 code
    val cityId: Int?, // 城市id
    val contentDescription: String?, // 作品描述
    val email: String?, // 邮箱
    val headPic: String?, // 作者头像
    val identityCardPics: List<String>?, // 身份证照片
    val introduce: String?, // 作者简介
    val name: String?, // 作者昵称
    val phone: String?, // 电话
    val productionUrl: String?, // 作品Url
    val province: String?, // 省份
    val provinceCode: Int?, // 省份code
    val provinceId: Int?, // 省份id
    val tagVOList: List<TagVO>?, // 标签list
    val thirdPartyPics: List<String>?, // 第三方平台照片
    val wechat: String?, // 微信
    val wxAccount: String?, // 微信号
    val wxName: String?, // 微信名称
    val wxUrl: String?, // 微信链接
    val authRemark: String?, // 认证备注
    ) {
    /**
     * One tag type serves both allTagVOList, the selectable tags, and tagVOList, the chosen ones.
     * Both fields are nullable, so callers must handle a tag that has no id or no name.
     */
    data class TagVO (
        val tagId: Int?, // 标签 ID
        val tagName: String?, // 标签名称
    )
}
