/*
 * An image view that scales its bitmap to the view width and lets the user drag it vertically
 * within the view's bounds. onMeasure sizes the view to the bitmap's aspect ratio, capped at
 * MAX_HEIGHT, then rebuilds bitmapMatrix. The GestureDetector's onScroll post-translates that same
 * matrix and assigns it to imageMatrix. The bitmap field is set only in setImageBitmap, so images
 * set another way are neither sized nor scrolled by this code.
 */
package cn.com.fentara.android.personal.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import cn.com.fentara.android.browser.utils.Res

/**
 *  解决上下滑动可以滑出图片的问题
 */
class GestureImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "GestureImageView"
    }

    private val gestureDetector: GestureDetector
    private var bitmap: Bitmap? = null

    /**
     * 保存当前的图片的matrix
     */
    private var overallScale = 1F
    private val bitmapMatrix: Matrix = Matrix()
    private val matrixArray = FloatArray(9)

    // 图片默认最高为最高屏幕高度的80%，
    private val MAX_HEIGHT = (Res.getScreenHeight() * 0.8f).toInt()

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            // Returning true from onDown lets the detector go on to report scrolls for the
            // gesture.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // distanceY is the last position minus the current one, so dy is positive when the
                // finger moves down.
                bitmap?.let { bmp ->
                    val dy = -distanceY

                    bitmapMatrix.getValues(matrixArray)
                    val transY = matrixArray[Matrix.MTRANS_Y]
                    // Lowest allowed translation, where the image bottom meets the view bottom; a
                    // 1000px bitmap at scale 1.5 in a 900px view gives -600.
                    val maxTransY = -(bmp.height * overallScale - this@GestureImageView.height)

                    // 图片高度未超出控件高度时无需滑动
                    if (maxTransY >= 0F) {
                        return true
                    }

                    if (e1 != null) {
                        if (dy > 0) {
                            // up
                            if (transY + dy > 0) {
                                // Clamps at the top edge: transY -20 with dy 50 is moved by 20 to
                                // land on 0.
                                bitmapMatrix.postTranslate(0F, -transY)
                            } else {
                                bitmapMatrix.postTranslate(0F, dy)
                            }
                        } else {
                            // down
                            if (transY + dy < maxTransY) {
                                // Clamps at the bottom edge: transY -580 with dy -50 and maxTransY
                                // -600 is moved by -20 to land on -600.
                                bitmapMatrix.postTranslate(0F, maxTransY - transY)
                            } else {
                                bitmapMatrix.postTranslate(0f, dy)
                            }
                        }

                        imageMatrix = bitmapMatrix
                        Log.d(
                            TAG,
                            "onScroll ... dy = $dy ,transY = $transY ,maxTransY = " +
                                    "$maxTransY ,height = ${this@GestureImageView.height} ,bitmapHeight = ${bmp.height * overallScale}"
                        )
                    }
                }
                return true
            }
        })
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                // 滑动图片
                postInvalidate()
            }
        }
        return true
    }


    override fun setImageBitmap(bm: Bitmap?) {
        initMatrix(bm)
        bitmap = bm
        super.setImageBitmap(bm)
    }

    /**
     * The matrix is rebuilt from identity with only the scale, so any scroll offset is reset to
     * the top.
     */
    private fun initMatrix(bitmap: Bitmap?) {
        bitmapMatrix.reset()
        bitmap?.let { bmp ->
            if (measuredWidth > 0 && bmp.width > 0) {
                overallScale = measuredWidth.toFloat() / bmp.width
                bitmapMatrix.preScale(overallScale, overallScale)
            }
        }
        imageMatrix = bitmapMatrix
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val bmHeight = bitmap?.height ?: 0
        // Without a bitmap, height 0 over width 1 gives scaledHeight 0 and the incoming height is
        // kept; a 540x2000 bitmap in a 1080 wide spec gives 4000, then capped at MAX_HEIGHT.
        val bmWidth = bitmap?.width ?: 1

        val scaledHeight = bmHeight * (width.toFloat() / bmWidth).toFloat()
        if (scaledHeight > 0F) {
            height = scaledHeight.toInt()
        }

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(if (height > MAX_HEIGHT) MAX_HEIGHT else height, mode)
        )
        Log.d(TAG, "onMeasure ... measuredWidth = $measuredWidth ,measuredHeight = $measuredHeight")
        // Runs after super.onMeasure so measuredWidth is current; this resets the scroll on every
        // measure pass.
        initMatrix(bitmap)
    }
}
