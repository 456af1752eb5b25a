/*
 * Lazily supplies ViewModel creation extras, using the caller's producer when it yields non-null
 * extras and otherwise falling back to the activity's default extras.
 */
package cn.com.fentara.android.personal.modify

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ModifyPersonalInfoActivityCreationExtras(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke()
    return extras ?: activity.defaultViewModelCreationExtras
  }
}
