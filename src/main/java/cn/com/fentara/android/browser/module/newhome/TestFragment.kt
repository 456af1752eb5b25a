/*
 * Fragment that shows a full-size, empty LinearLayout filled with a color string passed in its
 * arguments. newInstance stores the color under bgColor, and onCreateView reads it back, using
 * white when the key is absent.
 */
package cn.com.fentara.android.browser.module.newhome

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.com.fentara.android.browser.arch.BaseFragment

class TestFragment : BaseFragment() {


    companion object {
        fun newInstance(color: String): TestFragment {
            val bundle = Bundle()
            bundle.putString("bgColor", color)
            val fragment = TestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Color.parseColor throws IllegalArgumentException for an unparseable string. The
            // adapter only passes #FFFF00 or #FFFFFF.
            setBackgroundColor(Color.parseColor(arguments?.getString("bgColor") ?: "#FFFFFF"))

        }

        return view
    }

}
