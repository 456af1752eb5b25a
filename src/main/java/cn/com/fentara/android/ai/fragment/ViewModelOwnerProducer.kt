/*
 * Wraps an untyped producer as a ViewModelStoreOwner producer; a result of another type fails the
 * cast with ClassCastException.
 */
package cn.com.fentara.android.ai.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
