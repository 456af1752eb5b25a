package cn.com.fentara.android.personal.works.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.works.entity.Work

class MyWorksAdapter(
    private val listener: MyWorksListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ADD = 0
        const val TYPE_WORKS = 1
    }

    /**
     * Also passed to every work row as its editable flag, so a change has to rebind all rows.
     */
    var canAddWorks: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    private val works = arrayListOf<Work>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADD) {
            AddWorksViewHolder.create(parent, listener)
        } else {
            MyWorkViewHolder.create(parent, listener)
        }
    }

    /**
     * The add row is appended last, e.g. 3 works give 4 items with the add row at position 3.
     */
    override fun getItemCount(): Int = works.size + if (canAddWorks) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (canAddWorks && position == works.size) TYPE_ADD else TYPE_WORKS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyWorkViewHolder) {
            // Work rows come before the add row, so position indexes works directly.
            val work = works[position]
            holder.bindTo(work, canAddWorks)
        }
    }

    fun updateWorks(works: List<Work>) {
        // Only a list equal to the current one, work by work in order, counts as unchanged and
        // causes no refresh.
        if (works != this.works) {
            // Copies into the adapter's own list, so later changes to the caller's list do not
            // show here.
            this.works.clear()
            this.works.addAll(works)
            notifyDataSetChanged()
        }
    }

    interface MyWorksListener {

        /**
         * Add the new works
         */
        fun addWork()

        /**
         * Delete the work with index
         */
        fun deleteWork(index: Int)

        /**
         * Preview the images of a work
         */
        fun previewImage(medias: List<WritePostMedia>, index: Int)

        /**
         * Add the image to the specified works
         */
        fun addWorkImage(index: Int, work: Work)

        /**
         * Update the works with index
         */
        fun updateWork(index: Int, work: Work)
    }
}
