/*
 * A dialog fragment that shows a vertical list of string options, one inflated row each, with the
 * preselected index marked. setData supplies the items, the selected index and the listener, and
 * must run before onViewCreated, because the rows are built only once there. Choices are reported
 * through one callback: the row index for a tap, -1 for a tap on the already selected row, and -2
 * whenever the dialog is dismissed.
 */
package cn.com.fentara.android.common.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.items.OnItemClickListener2
import cn.com.fentara.android.browser.common.viewbinding.viewBinding
import cn.com.fentara.android.browser.databinding.DialogOptionBinding
import cn.com.fentara.android.browser.utils.SystemBarUtil

class OptionDialog : DialogFragment(R.layout.dialog_option) {

    private val binding by viewBinding(DialogOptionBinding::bind)

    private var items = listOf<String>()
    /**
     * -1 matches no index, so no row starts selected.
     */
    private var selectedItem = -1
    private var onItemClickListener: OnItemClickListener2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomActionDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()

        // The window is drawn edge to edge, so the window's bottom inset is applied as the end
        // offset of the gBottom guideline to keep the content above the system bar.
        dialog?.window?.run {
            SystemBarUtil.of(this)
                .edgeToEdgeMode(true)
                .statusBarIconIsDark(true)
                .windowInset(decorView) {
                    binding.gBottom.setGuidelineEnd(it.bottom)
                }
        }
    }

    private fun initView() {
        // Tapping the root area or cancel dismisses, and both paths report -2 through onDismiss.
        binding.root.setOnClickListener { dismiss() }

        binding.cancel.setOnClickListener { dismiss() }


        items.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_option_item, null, false)
            val line = view.findViewById<View>(R.id.line)
            // The divider is hidden on the last row only: with 3 items, rows 0 and 1 show it and
            // row 2 does not.
            line.visibility = if (index != items.size - 1) View.VISIBLE else View.GONE
            val itemTv = view.findViewById<TextView>(R.id.text)
            itemTv.text = item
            itemTv.isSelected = index == selectedItem

            binding.list.addView(view)

            // Clicking the already selected item reports -1 (deselect)
            view.setOnClickListener {
                // The tap neither dismisses the dialog nor changes isSelected, so the reported
                // value depends only on the selection given to setData.
                onItemClickListener?.onItemClick(view, if (itemTv.isSelected) -1 else index, item)
            }
        }
    }

    /**
     * Stores the given list and listener directly, and does not rebuild rows that already exist.
     */
    fun setData(items: List<String>, selectedItem: Int, onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
        this.items = items
        this.selectedItem = selectedItem
    }

    /**
     * Runs on every way of closing, so a listener can get -2 after an index it already received
     * from a row tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // -2 signals that the dialog was dismissed
        onItemClickListener?.onItemClick(binding.root, -2, null)
    }
}
