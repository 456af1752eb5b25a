/*
 * Shows one Work as a card with a link field, a snapshot grid and a delete button, and turns each
 * edit into a call on the listener. Edits never change the bound Work in place. Each handler
 * copies curItem with the new link or snapshot list and sends it with the row's current adapter
 * position, so the owner must store the result and rebind. Every handler does nothing until bindTo
 * has set curItem.
 */
package cn.com.fentara.android.personal.works.adapter

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemMyWorksBinding
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.observerText
import cn.com.fentara.android.personal.widget.medias.ImageListener
import cn.com.fentara.android.personal.works.entity.Work

class MyWorkViewHolder(
    private val binding: ItemMyWorksBinding,
    private val listener: MyWorksAdapter.MyWorksListener,
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        UiUtils.allCorner(binding.root, 8f)
        
        binding.tvWorksDelete.setOnClickListener {
            // The position is read when the click happens rather than at bind time, so it follows
            // any moves made after binding.
            listener.deleteWork(bindingAdapterPosition)
        }
        
        // Update the works when the input focus lost
        binding.fevWorksLink.configureInputEditTextView {
            filters = arrayOf(InputFilter.LengthFilter(200))
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    curItem?.let {
                        val updatedItem = it.copy(workLink = binding.fevWorksLink.content.toString())
                        listener.updateWork(bindingAdapterPosition, updatedItem)
                    }
                }
            }
        }

        // Handle adding, removing and previewing snapshots
        binding.mgvMedias.listener = object : ImageListener {
            override fun addImage() {
                curItem?.let {
                    listener.addWorkImage(bindingAdapterPosition, it)
                }
            }

            override fun removeImage(media: WritePostMedia) {
                curItem?.let {
                    // Editing a mutable copy leaves the bound Work's list untouched, and remove
                    // drops only the first equal media.
                    val newSnapshots = it.snapshots.toMutableList().apply {
                        remove(media)
                    }
                    val updatedItem = it.copy(snapshots = newSnapshots)
                    listener.updateWork(bindingAdapterPosition, updatedItem)
                }
            }

            override fun onImageClick(media: WritePostMedia, isEditable: Boolean) {
                curItem?.let {
                    // If the media is not in the list, indexOf gives -1, and that index is passed
                    // on unchanged.
                    val index = it.snapshots.indexOf(media)
                    listener.previewImage(it.snapshots, index)
                }
            }
        }
    }

    private var curItem: Work? = null

    fun bindTo(item: Work, canChange: Boolean) {
        curItem = item
        
        // Rows are numbered from one, so position 0 shows 作品1.
        binding.flvWorksCount.title = "作品${bindingAdapterPosition + 1}"
        binding.fevWorksLink.observerText(item.workLink)
        binding.mgvMedias.updateMedias(item.snapshots)

        // A read-only work with no snapshots hides both the grid and its label. Editable rows
        // always show them so that images can be added.
        binding.mgvMedias.isVisible = canChange || item.snapshots.isNotEmpty()
        binding.ftvWorksSnapshot.isVisible = canChange || item.snapshots.isNotEmpty()

        // Disable for snapshots and links
        binding.mgvMedias.isEditable = canChange
        binding.fevWorksLink.state = if (!canChange) 1 else 0
        binding.ftvWorksSnapshot.isOptionEnabled = canChange
        
        // Init delete buttons
        binding.tvWorksDelete.isVisible = canChange
        binding.vWorksDeleteDivider.isVisible = canChange

    }

    companion object {

        fun create(
            parent: ViewGroup,
            listener: MyWorksAdapter.MyWorksListener,
        ): MyWorkViewHolder {
            val binding = ItemMyWorksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyWorkViewHolder(binding, listener)
        }
    }
}
