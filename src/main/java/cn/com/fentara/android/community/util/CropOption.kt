package cn.com.fentara.android.community.util

/**
 * 剪裁配置
 * @param aspectX  以裁剪的宽度比例
 * @param aspectY  裁剪的高度比例
 * @param resultX  最终的宽度大小
 * @param resultY  裁剪后最终的高度大小
 * @param isCropCircle  是否裁剪为圆形
 * @param isDragCropImages  是否可以拖动
 * @param isCropDragSmoothToCenter  拖动时,是否自动滑动到中心
 */
data class CropOption(
    val aspectX: Float = 0F,
    val aspectY: Float = 0F,
    val resultX: Int = Int.MAX_VALUE,
    val resultY: Int = Int.MAX_VALUE,
    val isCropCircle: Boolean = false,
    val isDragCropImages: Boolean = true,
    val isCropDragSmoothToCenter: Boolean = true,
    val freeStyleCrop: Boolean = false//是否动态调整裁剪框大小
)
