/*
 * Request body carrying only the phone number for a creator SMS send.
 */
package cn.com.fentara.android.personal.kol.data

data class SendSmsForCreatorRequestBody(val phone: String)
