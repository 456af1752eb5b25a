/*
 * Fixed set of playback speeds, each pairing a multiplier with its display label; the type is
 * Serializable so a chosen speed can be stored or passed on.
 */
package cn.com.fentara.android.video.data

import java.io.Serializable

sealed class Speed(val speed:Float,val showText:String): Serializable{
    class ZeroPointFive:Speed(0.5F,"0.5x")
    class ZeroPointSevenFive:Speed(0.75F,"0.75x")
    class One:Speed(1F,"1.0x")
    class OnePointTwoFive:Speed(1.25F,"1.25x")
    class OnePointFive:Speed(1.5F,"1.5x")
    class Two:Speed(2F,"2.0x")
}
