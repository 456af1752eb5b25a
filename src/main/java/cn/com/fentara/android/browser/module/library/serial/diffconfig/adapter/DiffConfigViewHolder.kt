/*
 * Shows one diff-config card and reports taps on it to the shared listener. The click handler is
 * set once, when the holder is created, and reads whichever item was bound last, so a recycled
 * holder reports its current item.
 */
package cn.com.fentara.android.browser.module.library.serial.diffconfig.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.CarSerialModelDiffConfigBinding
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.module.library.serial.diffconfig.OnDiffConfigClickListener
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.loadImage

class DiffConfigViewHolder(private val binding: CarSerialModelDiffConfigBinding, val listener: OnDiffConfigClickListener) : RecyclerView.ViewHolder(binding.root) {
    private var diffConfigItem: CarSerialInfo.DiffConfig.DiffConfigItem? = null

    init {
        // Done in init so it runs once per created view, not on every bind.
        UiUtils.allCorner(binding.root, 8f)
        binding.root.setOnClickListener {
            // Ignores taps that land before the first bindTo, when no item is set yet.
            val item = diffConfigItem ?: return@setOnClickListener

            listener.onItemClick(it, item)
        }
    }

    fun bindTo(item: CarSerialInfo.DiffConfig.DiffConfigItem) {
        this.diffConfigItem = item
        binding.configImage.loadImage(item.photoUrl)
        binding.configText.text = item.externalName
    }
}
