/*
 * Keeps a process-wide registry of services keyed by string. Callers register a NavService or a
 * lambda, then fetch or invoke it by key with a Bundle. Registering a key again replaces the
 * earlier service.
 */
package cn.com.fentara.android.browser

import android.os.Bundle

object Navigation {

    interface NavService<out T> {
        fun invokeMethod(bundle: Bundle?): T
    }

    val services = hashMapOf<String, NavService<*>>()

    fun <T> register(key: String, service: NavService<T>) {
        services[key] = service
    }

    inline fun <T> register(key: String, crossinline block: (Bundle?) -> T) {
        register(key, object : NavService<T> {
            override fun invokeMethod(bundle: Bundle?): T {
                return block.invoke(bundle)
            }
        })
    }

    fun <T> service(key: String): NavService<T>? {
        // The cast is unchecked, so a wrong T fails only where the result is used.
        return services[key] as NavService<T>?
    }

    fun <T> invokeService(key: String, bundle: Bundle?): T? {
        // Returns null when no service is registered under the key.
        return service<T>(key)?.invokeMethod(bundle)
    }
}
