/*
 * Helpers for picking images with PictureSelector and cropping them with UCrop. The
 * pickImageCallback extensions register a launcher whose result is decoded into a list of
 * LocalMedia and passed to the callback. buildOptions produces the UCrop styling used when a crop
 * is requested.
 */
@file:JvmName("PictureSelectorUtil")

package cn.com.fentara.android.community.util

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop

fun ComponentActivity.pickImageCallback(callback:(List<LocalMedia>)->Unit): ActivityResultLauncher<Intent> {
    // AndroidX requires this registration before the component is started; any result other than
    // RESULT_OK, such as a cancel, never reaches the callback.
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainSelectorList(result.data)
            callback(selectList.toList())
        }
    }
}

fun Fragment.pickImageCallback(callback:(List<LocalMedia>)->Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainSelectorList(result.data)
            callback(selectList.toList())
        }
    }
}

/**
 * The defaults give a circular, draggable crop that slides back to center, with free-form resizing
 * off; the crop frame, grid and bottom controls are hidden whatever the arguments.
 */
fun buildOptions(
    isCropCircle: Boolean = true,
    isDragCropImages: Boolean = true,
    isCropDragSmoothToCenter: Boolean = true,
    freeStyleCrop: Boolean = false,
): UCrop.Options {
    return UCrop.Options().apply {
        // 修改状态栏颜色
        isDarkStatusBarBlack(true)
        setStatusBarColor(Color.WHITE)
        // 开启圆形裁剪功能, 默认false关闭
        setCircleDimmedLayer(isCropCircle)
        // 控制底部工具栏显示
        setHideBottomControls(true)
        // 隐藏裁剪框
        setShowCropFrame(false)
        // 设置裁剪框内外图片操作（true为框内框外图片都可裁剪）
        isDragCropImages(isDragCropImages)
        // 裁剪框横竖线网格显示隐藏
        setShowCropGrid(false)
        // 拖拽平滑居中
        isCropDragSmoothToCenter(isCropDragSmoothToCenter)
        // 是否开启自由裁剪
        setFreeStyleCropEnabled(freeStyleCrop)
    }
}
