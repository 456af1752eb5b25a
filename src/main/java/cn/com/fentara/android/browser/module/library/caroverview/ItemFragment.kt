/*
 * Shows DummyContent.ITEMS in a RecyclerView, as one column or as a grid depending on the column
 * count that newInstance stores in the arguments. It subscribes to the common event stream for the
 * lifetime of its view. Each visibility and lifecycle change is reported to the tracking helper.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.library.caroverview.dummy.DummyContent
import cn.com.fentara.android.common.androidktx.getCommonEvent

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * A fragment representing a list of Items.
 */
class ItemFragment : Fragment() {

    /**
     * Stays 1 when no arguments were set, which gives a single-column linear list.
     */
    private var columnCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 when the key is absent from a non-null bundle, and 0 also takes the
            // linear-list branch below.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this@ItemFragment, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // The owner passed is the view lifecycle rather than the fragment itself.
        getCommonEvent().observe(viewLifecycleOwner, this::onCommonEvent)
    }

    private fun onCommonEvent(bean: Any?) {
        when (bean) {
            is PagerEntity -> {
            }
            is SelectEntity -> {

            }
            is String -> {
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_item_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            // If the layout root is not a RecyclerView, the view is returned with no layout
            // manager or adapter.
            with(view) {
                // Example: columnCount 3 gives a three-column grid, while 1, 0 or a negative count
                // give a vertical list.
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }
                adapter =
                    MyItemRecyclerViewAdapter(
                        DummyContent.ITEMS
                    )
            }
        }
        return view
    }

    /**
     * This hook and the ones below call super first and then pass the same state change on to the
     * tracking helper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * Keeping columnCount in the arguments lets it survive fragment recreation; onCreate reads
         * it back.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            ItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
