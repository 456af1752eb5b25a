/*
 * Holds one compared car's display strings and serial id, together with its scored categories.
 */
package cn.com.fentara.android.video.data

data class VideoPkResultCarInfo(
    val carImage: String,
    val carShowName: String,
    val price: String,
    val carSerialId: Long,
    val aebScore: String,
    val categories: List<VideoPkResultCate>
)
