/*
 * Base RecyclerView adapter in which each item's type also serves as the layout resource inflated
 * for its row. Rows read from data, which submitList replaces wholesale. Each created holder gets
 * the adapter, a lifecycle observer registration and the click listener. Attach and detach keep
 * activeViewHolders current, and scroll events from the ScrollHelper built in
 * onAttachedToRecyclerView fan out to those holders. A scroll-to-bottom listener set before
 * attachment is stored and handed to that helper later.
 */
package cn.com.fentara.android.browser.arch.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Holds only holders currently attached to the window, so scroll callbacks reach visible rows
     * alone.
     */
    val activeViewHolders = mutableListOf<BaseViewHolder>()
    var lifecycleOwner: LifecycleOwner? = null
    var scroll2BottomListener: ScrollHelper.OnScroll2BottomListener? = null
    var data: List<RecyclerItem?>? = null
    var onItemClickListener: OnItemClickListener? = null
    lateinit var recyclerView: RecyclerView
    var scrollHelper: ScrollHelper? = null
    val index: Int = 0

    /**
     * @param parent
     * @param viewType 需要渲染View的类型
     * @return ViewHolder操作类
     * @see BaseViewHolder
     */
    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = createItemView(parent, viewType)
        // When a subclass returns null, an empty placeholder holder is returned and skips all the
        // wiring below, including setting its adapter.
        val holder = onCreateHolder(parent, viewType, itemView)
                ?: return BaseViewHolder(View(parent.context))
        holder.adapter = this@BaseAdapter
        // Lifecycle callbacks reach the holder only if lifecycleOwner was set before this holder
        // was created.
        lifecycleOwner?.lifecycle?.addObserver(holder)
        holder.onClickListener = onItemClickListener
        holder.itemView.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            onItemClickListener?.apply {
                // The position is read at click time, so it reflects moves since binding;
                // RecyclerView reports NO_POSITION (-1) while a layout update is pending.
                onItemClick(holder.itemView, holder.adapterPosition)
            }
        }
        holder.onInit()
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        if (null != item) {
            holder.onBind(item, position)
        }
    }

   open fun getItem(position: Int): RecyclerItem? {
        // Null data yields null, while a position outside the list throws from get.
        return data?.run { get(position) }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, or null data, maps to view type 0.
        return if (null != item) item.type else 0
    }

    open fun submitList(list: List<RecyclerItem?>?) {
        data = list;
        // Redraws every row without diffing; BaseListAdapter overrides this to diff instead.
        notifyDataSetChanged()
    }

    open fun currentList(): List<RecyclerItem?>? {
        return data
    }

    override fun getItemCount(): Int {
        return data?.run { size } ?: 0
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        holder.onViewRecycled()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        activeViewHolders.add(holder)
        holder.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        activeViewHolders.remove(holder)
        holder.onViewDetached()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // A helper is created only on the first attach; later attaches keep the existing one.
        scrollHelper ?: run {
            scrollHelper = ScrollHelper(recyclerView, this).also {
                scroll2BottomListener?.also { l ->
                    it.onScroll2BottomListener = l
                }
            }
        }
    }

    open fun createItemView(parent: ViewGroup, viewType: Int): View {
        // viewType is passed straight in as a layout id, so an item whose type is R.layout.foo
        // inflates foo.
        return LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    }

    /**
     * Goes to the live helper when one exists; otherwise it is kept for onAttachedToRecyclerView
     * to pass on.
     */
    fun setOnScroll2BottomListener(l: ScrollHelper.OnScroll2BottomListener) {
        scrollHelper?.run {
            onScroll2BottomListener = l
        } ?: run {
            this.scroll2BottomListener = l
        }
    }

    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        activeViewHolders.forEach { it.onScrollStateChanged(recyclerView, newState) }
    }

    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activeViewHolders.forEach { it.onScrolled(recyclerView, dx, dy) }
    }
}
