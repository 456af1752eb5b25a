/*
 * Shows one address row and turns its taps into MyAddressItemIntent values for the listener. Click
 * handlers are set once, when the holder is built, while bindTo refreshes the texts and check
 * states each time the row is reused. create inflates the row layout with attachToRoot false,
 * since RecyclerView attaches the view itself.
 */
package cn.com.fentara.android.personal.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemMyAddressBinding
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.address.entity.Address
import java.util.Locale

class MyAddressViewHolder(
    private val binding: ItemMyAddressBinding,
    private val listener: (MyAddressItemIntent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Handlers read bindingAdapterPosition at click time, so a recycled holder reports the row it
     * now shows; just after its item is removed this can be RecyclerView.NO_POSITION (-1).
     */
    init {
        UiUtils.allCorner(binding.root, 8)
        binding.root.setOnClickListener {
            listener.invoke(MyAddressItemIntent.Select(bindingAdapterPosition))
        }
        binding.cbDefault.setOnClickListener {
            listener.invoke(MyAddressItemIntent.Default(bindingAdapterPosition))
        }
        binding.btnEdit.setOnClickListener {
            listener.invoke(MyAddressItemIntent.Edit(bindingAdapterPosition))
        }
        binding.btnDelete.setOnClickListener {
            listener.invoke(MyAddressItemIntent.Delete(bindingAdapterPosition))
        }
    }

    private var curItem: Address? = null

    fun bindTo(item : Address) {
        curItem = item
        binding.run {
            tvAddress.text = item.getFullAddress()
            tvNamePhone.text = String.format(Locale.CHINA,
                "%s  %s", item.userName, item.phone)
            cbDefault.isChecked = item.isDefaultAddress
            // The default address's checkbox cannot be tapped, so Default intents come only from
            // non-default rows.
            cbDefault.isClickable = !item.isDefaultAddress
            root.isSelected = item.isSelect
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            listener : (MyAddressItemIntent) -> Unit
        ) : MyAddressViewHolder {
            return MyAddressViewHolder(
                ItemMyAddressBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false), listener)
        }
    }
}
