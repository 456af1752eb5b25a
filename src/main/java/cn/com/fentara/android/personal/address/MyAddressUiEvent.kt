/*
 * Carries one-off events to the fragment; ShowToast holds the text to display.
 */
package cn.com.fentara.android.personal.address

sealed interface MyAddressUiEvent {
    data class ShowToast(val toast:String):MyAddressUiEvent
}
