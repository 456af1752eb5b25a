/*
 * Immutable event value that carries a single action string.
 */
package com.velrelin.android.develop.sns

data class ShareCloseEvent(val action: String)
