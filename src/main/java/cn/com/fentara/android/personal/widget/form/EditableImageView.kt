/*
 * A rounded image box with a remove button. Clicks on the image and on the remove button go to a
 * single optional listener, and an image loads either from a drawable or from a URL through Glide.
 * The remove button is shown only while the view is editable and the last URL passed to load is
 * not blank, and updateUI re-applies that rule whenever either input changes. The default image
 * and the aspect ratio come from XML attributes in init.
 */
package cn.com.fentara.android.personal.widget.form

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewEditableImageBinding
import cn.com.fentara.android.community.util.UiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class EditableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    interface EditableImageViewClickListener {
        fun onRemoveClick()
        fun onImageClick(isEditable: Boolean)
    }

    /**
     * The setter re-runs updateUI only on a real change, so assigning the same value does not
     * touch the remove button.
     */
    var isEditable: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                updateUI()
            }
        }
    var imageConstraintRadio: String = "1:1"
        set(value) {
            field = value
            // Uses ConstraintLayout's width:height ratio syntax, for example "16:9". Reassigning
            // layoutParams requests a new layout so that the changed ratio takes effect.
            binding.image.apply {
                (layoutParams as LayoutParams).run {
                    dimensionRatio = value
                    layoutParams = this
                }
            }
        }

    @DrawableRes
    private var defaultImage: Int = 0
    private var imageUrl: String? = null
    public var scaleType: ImageView.ScaleType
        get() {
            return binding.image.scaleType
        }
        set(value) {
            binding.image.scaleType = value
        }

    /**
     * Declared above the init block because property initializers run in order, and the
     * imageConstraintRadio setter called from init already reads binding.
     */
    private val binding =
        ViewEditableImageBinding.inflate(LayoutInflater.from(context), this)

    private var listener: EditableImageViewClickListener? = null

    init {

        UiUtils.allCorner(this, 4)
        binding.run {
            remove.setOnClickListener {
                listener?.onRemoveClick()
            }
            image.setOnClickListener {
                // Passes the current editable flag so that one listener can react differently in
                // each mode.
                listener?.onImageClick(isEditable)
            }
        }

        context.obtainStyledAttributes(
            attrs, R.styleable.EditableImageView, 0, 0
        ).run {
            // Index 0 is the default image and index 1 is the ratio string, with "1:1" used when
            // the ratio is missing.
            defaultImage = getResourceId(0, 0)
            imageConstraintRadio = getString(1) ?: "1:1"
            recycle()
        }

        updateUI()
    }

    /**
     * Leaves imageUrl untouched, so the remove button keeps whatever visibility the last load call
     * gave it.
     */
    fun loadDrawable(drawable: Drawable?) {
        binding.image.setImageDrawable(drawable)
    }

    fun load(url: String?) {
        // The URL is stored before updateUI, which reads it to decide remove-button visibility.
        imageUrl = url
        Glide.with(binding.image)
            .load(url)
            .apply(RequestOptions().fallback(defaultImage))
            .into(binding.image)
        updateUI()
    }

    private fun updateUI() {
        binding.run {
            // For example, when editable with url "a.png" the button is visible, while a null or "
            // " URL, or isEditable false, hides it.
            remove.isVisible = isEditable && !imageUrl.isNullOrBlank()
        }
    }

    fun setEditableImageViewClickListener(listener: EditableImageViewClickListener) {
        this.listener = listener
    }

    /**
     * Wraps the two lambdas in a listener and replaces any listener set earlier. Either lambda
     * defaults to a no-op.
     */
    fun setEditableImageViewClickListener(
        onRemoveClick: (() -> Unit) = {},
        onImageClick: ((isEditable: Boolean) -> Unit) = {},
    ) {
        listener = object : EditableImageViewClickListener {
            override fun onRemoveClick() {
                onRemoveClick.invoke()
            }

            override fun onImageClick(isEditable: Boolean) {
                onImageClick.invoke(isEditable)
            }

        }
    }
}
