/*
 * Suspend function that wraps a Boolean and a String, in argument order, into an
 * android.util.Pair.
 */
package cn.com.fentara.android.video.fragment

import android.util.Pair

class PairConstructorReference : suspend (Boolean, String) -> Pair<Boolean, String> {
    override suspend fun invoke(first: Boolean, second: String): Pair<Boolean, String> {
        return Pair(first, second)
    }

}
