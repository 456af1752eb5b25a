/*
 * Supplies ViewModel creation extras, using the producer's result when both the producer and its
 * result are non-null, and the activity's defaults otherwise.
 */
package cn.com.fentara.android.personal.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class PersonalHomeViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
