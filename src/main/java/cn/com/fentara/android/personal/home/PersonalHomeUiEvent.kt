/*
 * One-off personal home events: a list refresh request, or a user focus change with its success
 * flag and error message.
 */
package cn.com.fentara.android.personal.home

sealed class PersonalHomeUiEvent {

    object RefreshList : PersonalHomeUiEvent()

    data class FocusUser(
        val userId: String, val userName: String,
        val newFocus: Boolean, val isSuccess: Boolean, val errorMsg: String
    ) : PersonalHomeUiEvent()
}
