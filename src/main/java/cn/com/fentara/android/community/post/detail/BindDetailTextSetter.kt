package cn.com.fentara.android.community.post.detail

import androidx.appcompat.widget.AppCompatTextView

// 适配 bindDetail 的 suspend 式 setText
internal suspend fun bindDetailTextSetter(textView: AppCompatTextView, sequence: CharSequence?) {
    // Plain pass-through for bindDetail; the sequence, null included, goes straight to setText.
    textView.setText(sequence)
}
