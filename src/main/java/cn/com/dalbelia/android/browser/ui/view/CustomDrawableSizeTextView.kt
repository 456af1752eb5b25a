/*
 * Text view that gives its compound drawables explicit bounds, set from XML sizes or through
 * setCompoundDrawablesWithSize. For each side, a single size attribute sets both width and height.
 * Without it, separate width and height attributes apply, and any dimension still unset falls back
 * to the drawable's intrinsic size. The constructor reads all twelve attributes and then re-bounds
 * the drawables already declared in XML. Drawables added later get the same sizing only when
 * passed through setCompoundDrawablesWithSize.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.com.dalbelia.android.browser.ui.R

open class CustomDrawableSizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * -1 marks an unset dimension in all twelve fields, matching the defaults passed to
     * getDimensionPixelOffset.
     */
    private var mLeftWidth = -1
    private var mLeftHeight = -1
    private var mLeftSize = -1

    private var mTopWidth = -1
    private var mTopHeight = -1
    private var mTopSize = -1

    private var mRightWidth = -1
    private var mRightHeight = -1
    private var mRightSize = -1

    private var mBottomWidth = -1
    private var mBottomHeight = -1
    private var mBottomSize = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDrawableSizeTextView, 0, 0)

        mLeftWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableLeftWidth, -1)
        mLeftHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableLeftHeight, -1)
        mLeftSize = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableLeftSize, -1)

        mTopWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableTopWidth, -1)
        mTopHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableTopHeight, -1)
        mTopSize = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableTopSize, -1)

        mRightWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableRightWidth, -1)
        mRightHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableRightHeight, -1)
        mRightSize = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableRightSize, -1)

        mBottomWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableBottomWidth, -1)
        mBottomHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableBottomHeight, -1)
        mBottomSize = typedArray.getDimensionPixelOffset(R.styleable.CustomDrawableSizeTextView_drawableBottomSize, -1)
        typedArray.recycle()

        // Runs after the fields are read, so drawables declared in XML get the configured sizes.
        resizeCompoundDrawables()
    }

    private fun resizeCompoundDrawables() {
        resizeCompoundDrawables(compoundDrawablesRelative)
    }

    /**
     * Slots are in relative order (start, top, end, bottom), so the Left fields size the start
     * drawable and the Right fields size the end drawable. setCompoundDrawablesRelative uses the
     * bounds exactly as set here.
     */
    private fun resizeCompoundDrawables(drawables: Array<Drawable?>) {
        setCompoundDrawablesRelative(
            drawables.getOrNull(0)?.setDrawableBounds(mLeftSize, mLeftWidth, mLeftHeight),
            drawables.getOrNull(1)?.setDrawableBounds(mTopSize, mTopWidth, mTopHeight),
            drawables.getOrNull(2)?.setDrawableBounds(mRightSize, mRightWidth, mRightHeight),
            drawables.getOrNull(3)?.setDrawableBounds(mBottomSize, mBottomWidth, mBottomHeight)
        )
    }

    private fun Drawable?.setDrawableBounds(size: Int, width: Int, height: Int): Drawable? {
        if (this == null) return null
        // Size takes priority over width and height. Size 24 gives 24×24. With size unset, width
        // 30 and height unset on a 48×40 drawable give 30×40.
        var sizeSet = if (size != -1) size else if (width == -1) intrinsicWidth else width
        var sizeSet2 = if (size != -1) size else if (height == -1) intrinsicHeight else height
        this.setBounds(0, 0, sizeSet, sizeSet2)
        return this
    }

    fun setCompoundDrawablesWithSize(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?,
    ) {
        // A null argument stays null and clears that side.
        resizeCompoundDrawables(arrayOf(left, top, right, bottom))
    }
}
