/*
 * Fills item rows with a scene image and name from a list of scene models. setDataList replaces
 * the whole content and redraws every row, and tapping a row passes its model to useSceneCallbacks
 * when one is set.
 */
package cn.com.fentara.android.ai.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ItemUseSceneBinding
import cn.com.fentara.android.ai.model.UseSceneModel
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

class UseSceneAdapter : RecyclerView.Adapter<UseSceneAdapter.UseSceneViewHolder>() {
    var useSceneCallbacks: UseSceneCallbacks? = null
    /**
     * The adapter keeps its own copy, so later changes to the caller's list show only after
     * setDataList is called again.
     */
    private val dataList = mutableListOf<UseSceneModel>()

    fun setDataList(list: List<UseSceneModel>) {
        dataList.clear()
        dataList.addAll(list)
        // A full refresh, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UseSceneViewHolder {
        return UseSceneViewHolder(
            ItemUseSceneBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: UseSceneViewHolder, position: Int) {
        // 这里的model不可空
        val model = dataList[position]
        // The listener is set at bind time, so a recycled holder reports the model it shows now;
        // useSceneCallbacks is read at click time, so a callback assigned after binding still gets
        // clicks.
        holder.binding.root.setOnClickListener {
            useSceneCallbacks?.onUseSceneClick(model)
        }
        holder.bind(model)
    }


    class UseSceneViewHolder(val binding: ItemUseSceneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: UseSceneModel) {
            GlideUtils.loadImage(data.minPic, binding.useSceneIv)
            binding.useSceneTv.text = data.name
        }
    }
}
