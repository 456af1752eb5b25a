/*
 * Edit text that passes each selection change, after the base class has handled it, to a list of
 * listeners. Listeners run in the order they were added and receive the view and the new start and
 * end offsets.
 */
package cn.com.fentara.android.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SelectionChangeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Stays null until the first listener is added, and then the same list is reused.
     */
    private var listeners: MutableList<OnSelectionChangeListener>? = null
    interface OnSelectionChangeListener {
        fun onChange(editText: SelectionChangeEditText, selStart: Int, selEnd: Int)
    }

    // 添加监听器
    fun addOnSelectionChange(onSelectionChangeListener: OnSelectionChangeListener) {
        if (listeners == null) {
            listeners = mutableListOf()
        }
        listeners?.add(onSelectionChangeListener)
    }

    // 移除监听器
    fun removeOnSelectionChange(onSelectionChangeListener: OnSelectionChangeListener?) {
        // Removing a listener that is not in the list leaves the list unchanged.
        listeners?.remove(onSelectionChangeListener)
    }


    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Does nothing while no listener has been added.
        listeners?.forEach { listener ->
            listener.onChange(this, selStart, selEnd)
        }
    }

}
