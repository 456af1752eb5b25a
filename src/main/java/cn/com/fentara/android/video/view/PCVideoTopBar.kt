/*
 * Header bar that wires the back, search, more and two AI buttons and forwards taps to an optional
 * ClickCallbacks owner, passing the current search text where relevant. Owners drive its state
 * through the setters: visibility of the whole bar or the search field, which AI button shows, and
 * the keyword text. Until clickCallbacks is set, every tap except back does nothing.
 */
package cn.com.fentara.android.video.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoTopBarBinding

class PCVideoTopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: ViewVideoTopBarBinding
    var clickCallbacks: ClickCallbacks? = null
    private var carSerial: String? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_top_bar, this, true)
        binding = ViewVideoTopBarBinding.bind(this)
        with(binding) {
            // Back only acts when the context is an Activity; in any other context the tap is
            // ignored.
            back.setOnClickListener {
                (context as? Activity)?.onBackPressed()
            }


            searchBar.setOnClickListener {
                // A null text is sent as an empty string, so the search and AI entry callbacks
                // always receive a non-null word.
                clickCallbacks?.onSearchClick(searchText.text?.toString() ?: "")
            }
            more.setOnClickListener {
                clickCallbacks?.onMoreClick()
            }
            aiEntry.setOnClickListener {
                clickCallbacks?.onAiEntryClick(searchText.text?.toString() ?: "")
            }
            aiLook.setOnClickListener {
                clickCallbacks?.onAiLookClick()
            }
        }
        // Starts with the AI entry shown and the AI look button gone.
        setAiLookVisible(false)
    }


    fun setSearchVisible(visible: Boolean) {
        // INVISIBLE keeps the bar's space in the layout, so content below it does not shift.
        binding.root.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setSearchInputVisible(visible: Boolean) {
        binding.searchBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setAiLookVisible(visible: Boolean) {
        // The two AI buttons are mutually exclusive: after each call exactly one of them is
        // visible.
        binding.aiLook.visibility = if (visible) View.VISIBLE else View.GONE
        binding.aiEntry.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun setKeyWord(key: String?, carSerial: String?) {
        // Posting defers the update to the text view's UI queue instead of applying it
        // immediately. A null key or serial is stored as an empty string.
        binding.searchText.post {
            binding.searchText.text = key ?: ""
            this.carSerial = carSerial ?: ""
        }
    }

    interface ClickCallbacks {
        fun onSearchClick(searchWord: String)
        fun onMoreClick()
        fun onAiEntryClick(searchWord: String)
        fun onAiLookClick()
    }
}
