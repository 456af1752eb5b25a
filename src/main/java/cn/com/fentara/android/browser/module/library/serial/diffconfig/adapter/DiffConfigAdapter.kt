/*
 * Backs a RecyclerView of diff-config cards from a private list that submitList replaces
 * wholesale. Each holder it creates gets the same click listener, and each bind hands the holder
 * the item at that position.
 */
package cn.com.fentara.android.browser.module.library.serial.diffconfig.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.CarSerialModelDiffConfigBinding
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.module.library.serial.diffconfig.OnDiffConfigClickListener

class DiffConfigAdapter(private val listener: OnDiffConfigClickListener) :
    RecyclerView.Adapter<DiffConfigViewHolder>() {

    private val configs = ArrayList<CarSerialInfo.DiffConfig.DiffConfigItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiffConfigViewHolder {
        val binding = CarSerialModelDiffConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiffConfigViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return configs.size
    }

    override fun onBindViewHolder(holder: DiffConfigViewHolder, position: Int) {
        holder.bindTo(configs[position])
    }

    fun submitList(configs: List<CarSerialInfo.DiffConfig.DiffConfigItem>) {
        // Copies the caller's list, so later changes to that list do not reach the adapter until
        // submitList is called again.
        this.configs.clear()
        this.configs.addAll(configs)
        // Rebinds every row with no diffing, since the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
