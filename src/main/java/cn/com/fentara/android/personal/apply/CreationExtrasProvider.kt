/*
 * Supplies ViewModel creation extras from the caller's producer when one is given, and otherwise
 * falls back to the activity's default extras.
 */
package cn.com.fentara.android.personal.apply

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override operator fun invoke() =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
