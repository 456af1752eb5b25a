/*
 * Lists the speeds slowest first; getVideoParamSpeed needs an exact float match, so an unlisted
 * value such as 3F makes first throw NoSuchElementException.
 */
@file:JvmName("SpeedKt")

package cn.com.fentara.android.video.data

val speedList = listOf(
    Speed.ZeroPointFive(),
    Speed.ZeroPointSevenFive(),
    Speed.One(),
    Speed.OnePointTwoFive(),
    Speed.OnePointFive(),
    Speed.Two()
)

fun getVideoParamSpeed(speed:Float):Speed{
    return speedList.first { it.speed == speed }
}
