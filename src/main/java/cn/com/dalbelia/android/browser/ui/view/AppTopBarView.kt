/*
 * A title bar view that inflates its layout into itself, reads its XML attributes into the title,
 * back icon, tint and title text size, style and color, and forwards back-icon clicks to
 * clickListener. Its properties read and write the bound child views directly. Window-inset
 * handling moves the top guideline down by the system-bar top inset, so the content sits below the
 * status bar.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.com.dalbelia.android.browser.ui.R
import cn.com.dalbelia.android.browser.ui.databinding.ViewAppTopBarBinding
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty

/**
 * 描述: 标题栏View
 */
class AppTopBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var title: CharSequence
        get() = binding.tvBarTitle.text
        set(value) {
            binding.tvBarTitle.text = value
        }

    var backIcon: Drawable?
        get() = binding.ivBack.drawable
        set(value) {
            binding.ivBack.setImageDrawable(value)
        }

    var backIconTint: ColorStateList?
        get() = binding.ivBack.imageTintList
        set(value) {
            // A null tint is ignored, so the current tint stays.
            if (value == null) {
                return
            }
            binding.ivBack.imageTintList = value
        }

    var titleTextSize: Float
        set(value) {
            // The value is in pixels, matching the getter's textSize, so reading and writing back
            // keeps the size.
            binding.tvBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
        get() = binding.tvBarTitle.textSize

    var titleTextStyle: Int?
        get() = binding.tvBarTitle.typeface?.style
        set(value) {
            // A null style is ignored. Passing a null typeface applies the style to the default
            // typeface.
            value?.also {
                binding.tvBarTitle.setTypeface(null, it)
            }
        }

    var titleColor: ColorStateList
        set(value) {
            binding.tvBarTitle.setTextColor(value)
        }
        get() = binding.tvBarTitle.textColors

    var clickListener: AppTopBarViewOnClickListener? = null

    /**
     * Bound lazily on first access, which works only after the layout has been inflated into this
     * view.
     */
    private val binding: ViewAppTopBarBinding by LazyViewBindingProperty<ViewGroup, ViewAppTopBarBinding> {
        ViewAppTopBarBinding.bind(this)
    }

    init {
        // Must run before any property below is set, because each setter reaches the children
        // through binding.
        inflate(context, R.layout.view_app_top_bar, this)

        // 绑定自定义属性
        val attributeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AppTopBarView,
            0, 0
        )

        // A missing title becomes empty text, a missing icon becomes ic_back, and a missing tint
        // becomes black.
        title = attributeArray.getText(R.styleable.AppTopBarView_title) ?: ""
        backIcon = attributeArray.getDrawable(R.styleable.AppTopBarView_backIcon)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_back)
        backIconTint = attributeArray.getColorStateList(R.styleable.AppTopBarView_backIconTint)
            ?: ColorStateList.valueOf(Color.BLACK)

        // Falls back to 18sp converted to pixels for the current display.
        titleTextSize =
            attributeArray.getDimension(R.styleable.AppTopBarView_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics))
        // 0 is Typeface.NORMAL.
        titleTextStyle = attributeArray.getInt(R.styleable.AppTopBarView_android_textStyle, 0)

        titleColor = attributeArray.getColorStateList(R.styleable.AppTopBarView_android_textColor)
            ?: context.getColorStateList(R.color.main_text_color)

        // Recycled only after every attribute has been read.
        attributeArray.recycle()

        // The click is passed on only when a clickListener is set.
        binding.ivBack.setOnClickListener {
            clickListener?.onBackClick(it.context)
        }

        // Returns the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val statusBarInsetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.gTop.setGuidelineBegin(statusBarInsetsCompat.top)
            return@setOnApplyWindowInsetsListener insets
        }
    }

    /**
     * Null insets go straight to the superclass. Otherwise the guideline is set from the
     * system-bar top inset, the same as in the listener above.
     */
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        if (insets == null) {
            return super.onApplyWindowInsets(insets)
        }
        val statusBarInsetsCompat =
            WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars())
        binding.gTop.setGuidelineBegin(statusBarInsetsCompat.top)
        return insets
    }

    interface AppTopBarViewOnClickListener {
        fun onBackClick(context: Context)
    }
}
