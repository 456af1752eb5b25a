/*
 * Holds a user's id and name, with profile fields that subclasses may override.
 */
package cn.com.dalbelia.android.browser.data.entity

open class AppUser(
    open val id: Long?,
    open val userName: String) {

    open val userAvatar: String = ""
    open val userTitle: String = ""
    open val userIcon: String = ""

    val labelName: String
        get() {
            // For userName "tom" this yields "@tom".
            return "@${this.userName}"
        }

}
