/*
 * Text size choices, each pairing a scale factor with its display label.
 */
package cn.com.fentara.android.video.data

sealed class TextFont(val times:Float,val showText:String){
    open class Small:TextFont(0.75F,"小")
    class Middle:TextFont(1F,"中")
    class Big:TextFont(1.5F,"大")
}
