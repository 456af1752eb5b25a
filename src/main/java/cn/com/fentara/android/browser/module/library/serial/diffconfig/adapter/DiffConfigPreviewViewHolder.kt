/*
 * Fills one preview page with an item's photo, external name and illustration text, and records
 * the item last bound to it.
 */
package cn.com.fentara.android.browser.module.library.serial.diffconfig.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemDiffConfigPreviewBinding
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.personal.loadImage

class DiffConfigPreviewViewHolder(private val binding: ItemDiffConfigPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
    private var diffConfigItem: CarSerialInfo.DiffConfig.DiffConfigItem? = null

    fun bindTo(item: CarSerialInfo.DiffConfig.DiffConfigItem) {
        // Kept per holder because the holder is reused, so it always reflects the most recent
        // bindTo call.
        this.diffConfigItem = item
        binding.configImage.loadImage(item.photoUrl)
        binding.configText.text = item.externalName
        binding.configImageType.text = item.illustration
    }
}
