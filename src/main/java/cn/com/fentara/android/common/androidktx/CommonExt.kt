/*
 * Small Kotlin helpers for Android code: they pack key-value pairs into a Bundle, post work to the
 * main thread, convert to and from JSON with Gson, branch on a Boolean while returning an Else for
 * the other case, lazily read Intent extras or Fragment arguments, and read arrays with a bounds
 * check. Parsing uses the shared GSON below, while toJson goes through JsonUtil's Gson instead.
 */
package cn.com.fentara.android.common.androidktx

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import cn.com.fentara.android.common.gson.BooleanTypeAdapter
import cn.com.fentara.android.common.gson.IntTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil

/**
 * One process-wide LiveData that holds values of any type, so each observer has to check the type
 * it receives.
 */
val commonEvent = MutableLiveData<Any>()

fun Array<out Pair<String, Any?>>.toBundle(): Bundle = Bundle().apply {
    // Branches are checked from top to bottom, so a value that is both Serializable and Parcelable
    // is stored with putSerializable. A value that matches no branch is skipped and leaves no
    // entry under its key.
    forEach { (key, value) ->
        value.run {
            // 空值
            if (this == null) {
                // 处理为空情况
                putSerializable(key, null)
                // Storing an explicit null keeps the key in the Bundle, and return@run skips the
                // type checks below.
                return@run
            }
            val push = this
            when (this) {
                // 基本类型
                is Int -> putInt(key, this)
                is Long -> putLong(key, this)
                is CharSequence -> putCharSequence(key, this)
                is String -> putString(key, this)
                is Float -> putFloat(key, this)
                is Double -> putDouble(key, this)
                is Char -> putChar(key, this)
                is Short -> putShort(key, this)
                is Boolean -> putBoolean(key, this)
                // 序列化类型
                is java.io.Serializable -> putSerializable(key, this)
                is Parcelable -> putParcelable(key, this)
                // 基本类型数组
                is IntArray -> putIntArray(key, this)
                is LongArray -> putLongArray(key, this)
                is FloatArray -> putFloatArray(key, this)
                is DoubleArray -> putDoubleArray(key, this)
                is CharArray -> putCharArray(key, this)
                is ShortArray -> putShortArray(key, this)
                is BooleanArray -> putBooleanArray(key, this)
                // 对象数组
                is Array<*> -> {
                    when {
                        // 先处理字符串
                        this.isArrayOf<CharSequence>() -> {
                            putCharSequenceArray(key, push as Array<CharSequence>?)
                        }
                        this.isArrayOf<String>() -> {
                            putStringArray(key, push as Array<out String>?)
                        }
                        // 然后是Parcelable
                        this.isArrayOf<Parcelable>() -> {
                            putParcelableArray(key, push as Array<out Parcelable>?)
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}

fun runOnUIThread(action: () -> Unit) {
    // A new main-looper Handler is made on each call, and the action is always posted. Even on the
    // main thread, it runs only after the current message finishes.
    Handler(Looper.getMainLooper()).post {
        action()
    }
}

/**
 * Uses JsonUtil.getGson() rather than GSON, so the Int and Boolean adapters below play no part
 * here.
 */
fun Any.toJson():String = JsonUtil.getGson().toJson(this)

/**
 * Each adapter is registered for both the primitive and the boxed class, so both int and Integer
 * fields use it.
 */
val GSON: com.google.gson.Gson = GsonBuilder()
    .registerTypeAdapter(Int::class.javaPrimitiveType,IntTypeAdapter())
    .registerTypeAdapter(Int::class.javaObjectType,IntTypeAdapter())
    .registerTypeAdapter(Boolean::class.javaPrimitiveType,BooleanTypeAdapter())
    .registerTypeAdapter(Boolean::class.javaObjectType,BooleanTypeAdapter()).create()

inline fun <reified T> String.toBean(): T {
    // The anonymous TypeToken keeps the full reified type, such as List<User>, so the element
    // types survive erasure. Malformed JSON throws.
    return GSON.fromJson(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> String?.toBeanOrNull(): T? {
    // Null or blank input returns null without parsing, and any parse exception also becomes null.
    return if (this == null || this.isBlank()) null else runCatching<T> {
        GSON.fromJson<T>(this, object : TypeToken<T>() {}.type)
    }.getOrNull()
}



/**
 * 为 true 允许做某事.
 */
fun Boolean.trueLet(trueBlock: (Boolean) -> Unit): Else {
    // The block runs only for true. The result is a NotDoElse after the block ran, or a DoElse
    // otherwise, for a chained elseLet.
    return if (this) {
        trueBlock.invoke(this)
        NotDoElse(this)
    } else DoElse(this)
}

/**
 * 为 false 允许做某事.
 */
fun Boolean.falseLet(falseBlock: (Boolean) -> Unit): Else {
    return if (!this) {
        falseBlock.invoke(this)
        NotDoElse(this)
    } else DoElse(this)
}

/**
 * 获取Activity通过Intent传递的参数 by value
 *
 *  activity:是Activity或Activity的子类；
 *  key:是Intent传递的key-value中的Key，无默认
 *  defaultValue:取不到或类型不符时返回的值，默认空(null)
 */
inline fun <reified T> Activity.getValue(key: String, defaultValue: T? = null) = lazy {
    // The lazy read happens on first access. A missing extra or one of another type, such as a
    // String read as Int, gives defaultValue.
    val value = intent?.extras?.get(key)
    if (value is T) value else defaultValue
}

/**
 * 获取Activity通过Intent传递的参数 by non nullable
 */
inline fun <reified T : Any> Activity.getValueNonNull(key: String, defaultValue: T? = null) = lazy {
    val value = intent?.extras?.get(key)
    // Throws IllegalArgumentException, with the key as its message, when the lookup and
    // defaultValue both give null.
    requireNotNull((if (value is T) value else defaultValue) ) { "$key" }
}

/**
 * 获取Fragment通过arguments传递的参数 by value
 */
inline fun <reified T> Fragment.getValue(key: String, defaultValue: T? = null) = lazy {
    // Same rules as the Activity version, but it reads arguments on first access.
    val value = arguments?.get(key)
    if (value is T) value else defaultValue
}

/**
 * 获取Fragment通过arguments传递的参数 by non nullable
 */
inline fun <reified T : Any> Fragment.getValueNonNull(key: String, defaultValue: T? = null) = lazy {
    val value = arguments?.get(key)
    requireNotNull((if (value is T) value else defaultValue) ) { "$key" }
}

/**
 * 提供无异常取值.
 */
fun <T> Array<T>.safeGet(index: Int): T? {
    // An index below zero or at or past size gives null, so for a size of 3, index 3 gives null. A
    // stored null element also gives null.
    return if (index !in indices) null else this[index]
}
