package cn.com.fentara.android.video.fragment

import android.util.Pair

/**
 * Wraps the two values in android.util.Pair and does nothing else.
 */
class PairConstructorReference : suspend (Boolean, String) -> Pair<Boolean, String> {
    override suspend fun invoke(p1: Boolean, p2: String): Pair<Boolean, String> {
        return Pair(p1, p2)
    }

}
