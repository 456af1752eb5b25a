package cn.com.fentara.android.personal.kol.data

/**
"id": long类型，申请id
"nickName": 昵称,string类型。
"realName": string类型，真实姓名
"cardNum": 身份证号
"status": 审核状态
"wechat": 微信id
"phoneNumber": 手机号
"smsCode": 短信验证码
"personalBio": 个人简介
"applicationType": 申请类型
"creationAbilityDescription": 创作能力描述
"brandSeries": 意向品牌车系
"mainSocialMedia": 主要创作平台
"homepageScreenshotUrl": 主页截图地址
"workLinks1": 作品链接1
"workLinks2": 作品链接2
"workLinks3": 作品链接3
 */
data class ApplyKolRequestBody(
    val id: Long?,
    val nickName: String?,
    val realName: String?,
    val cardNum: String?,
    val status: Int?,
    val wechat: String?,
    val phoneNumber: String?,
    val smsCode: String?,
    val personalBio: String?,
    val applicationType: Int?,
    val mainSocialMedia: String?,
    val homepageScreenshotUrl: String?,
    val workLinks1: String?,
    val workLinks2: String?,
    val workLinks3: String?,
    val creationAbilityDescription: String?,
    val brandSeries: String?
)
