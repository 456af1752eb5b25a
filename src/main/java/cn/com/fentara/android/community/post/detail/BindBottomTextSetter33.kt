package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView

// 适配 bindBottom 的 suspend 式 setText
internal suspend fun bindBottomTextSetter33(textView: CustomDrawableSizeTextView, sequence: CharSequence?) {
    // Plain pass-through for bindBottom; the sequence, null included, goes straight to setText.
    textView.setText(sequence)
}
