/*
 * Shows one certification row with a title, an introduction, an optional divider and an action
 * button. Title and introduction come from XML attributes at construction. The status field drives
 * the button's text and selected state, and callers attach a click handler through onButtonClick.
 */
package cn.com.fentara.android.personal.apply.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewApplyListCertificationBinding

class ApplyCertificationView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding:ViewApplyListCertificationBinding = ViewApplyListCertificationBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ApplyCertificationView, 0, 0).also {
            // index 1: title attribute, index 0: introduce attribute
            title = it.getString(1)?: ""
            introduce = it.getString(0)?: ""
            it.recycle()
        }
    }

    companion object{
        const val STATUS_NO_CERTIFY = 0//未认证
        const val STATUS_CERTIFYING = 1//认证中
        const val STATUS_CERTIFIED = 2//已认证
    }

  var title:CharSequence set(value) {binding.title.text = value} get() = binding.title.text

  var introduce:CharSequence set(value) {binding.introduce.text = value} get() = binding.introduce.text

  var showDivider:Boolean get() = binding.divider.visibility == View.VISIBLE
      set(value){binding.divider.visibility = if(value) View.VISIBLE else View.GONE}

    /**
     * Starts at STATUS_NO_CERTIFY, and the setter refreshes the button only on a change, so
     * assigning 0 to a fresh view leaves the button as the layout defines it.
     */
    var status: Int = 0
        set(value) {
            if(field != value) {
                field = value
                updateButtonStatus(field)
            }
        }
    private fun updateButtonStatus(status:Int){
        // Values other than the three constants match no branch and leave the button unchanged.
        when(status){
            STATUS_NO_CERTIFY -> {updateButtonUI("未认证", true)}
            STATUS_CERTIFYING -> {updateButtonUI("认证中", false)}
            STATUS_CERTIFIED -> {updateButtonUI("去查看", false)}
        }
    }
    private fun updateButtonUI(text:String, isNoCertify:Boolean){
        // Selected for certifying and certified, unselected only for the uncertified case.
        binding.button.isSelected = !isNoCertify
        binding.button.text = text
    }

    fun onButtonClick(onClickListener: OnClickListener){
        // Replaces any earlier listener on the button; clicks elsewhere on the row are not handled
        // here.
        binding.button.setOnClickListener(onClickListener)
    }

}
