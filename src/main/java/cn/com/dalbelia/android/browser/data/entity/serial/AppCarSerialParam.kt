package cn.com.dalbelia.android.browser.data.entity.serial

import java.io.Serializable

//
//  车系参数
//
data class AppCarSerialParam(val id: Long, //参数id
                        val icon: String, //参数对应icon
                        val paramName: String, //参数名称
                        val paramValue: String) : Serializable {//参数取值
}
