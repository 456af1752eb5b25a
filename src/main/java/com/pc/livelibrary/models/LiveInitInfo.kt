/*
 * Wraps one nullable Boolean flag, compared by value as a data class.
 */
package com.pc.livelibrary.models

data class LiveInitInfo(val flag: Boolean?)
