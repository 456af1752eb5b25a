/*
 * Wraps an API reply's code, messages, time and payload, with checks treating code 200, or
 * sometimes 0, as success.
 */
package cn.com.fentara.android.community.bean

data class BaseResponse<T>(
    val code: Int?,
    val msg: String?,
    val time: String?,
    val data: T?,
    val message: String?
) {
    companion object {
        @JvmOverloads
        fun <T> error(msg: String? = null): BaseResponse<T> {
            // Code -1 with no payload makes every success check false.
            return BaseResponse(-1, msg, null, null, null)
        }
    }

    /**
     * Prefers msg, then message, then an empty string.
     */
    val realMsg get() = msg ?: message.orEmpty()

    fun isSuccess():Boolean{
        return code == 200 && data != null
    }

    fun isSuccessWithDataNull():Boolean{
        return code == 200
    }

    /**
     * 接口有的成功code为0
     * 暂时用这个方法处理下
     *
     */
    fun isSuccess2WithDataNull():Boolean{
        return code == 200 || code == 0
    }
}

/** 请求成功且 data 为 true */
fun BaseResponse<Boolean>?.isSuccessWithDataTrue(): Boolean = this != null && code == 200 && data == true

/** 成功时的 data，失败或无响应时为 null */
fun <T> BaseResponse<T>?.getResultOrNull(): T? = if (this?.isSuccess() == true) data else null
