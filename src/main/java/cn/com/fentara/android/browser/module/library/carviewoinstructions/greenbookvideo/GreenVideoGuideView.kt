/*
 * A one-time guide overlay. All three constructors run init, which inflates the guide layout and
 * makes a tap anywhere on the view call hideGuide. showGuide makes the view visible only while a
 * stored flag is still false. hideGuide writes that flag as true, hides the view and detaches it
 * from its parent, so the guide is gone for good after one tap.
 */
package cn.com.fentara.android.browser.module.library.carviewoinstructions.greenbookvideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.PreferencesUtil

class GreenVideoGuideView : FrameLayout, View.OnClickListener {

    /**
     * Kept from init so that the preference calls in showGuide and hideGuide have a context.
     */
    private lateinit var mContext: Context

    constructor(context: Context):super(context){
        init(context)
    }

    constructor(context: Context,attr: AttributeSet?):super(context,attr){
        init(context)
    }

    constructor(context: Context,attr: AttributeSet?,defStyleAttr: Int):super(context,attr,defStyleAttr){
        init(context)
    }

    private fun init(context: Context){
        mContext = context
        // Inflates with this view as the root, so the layout's children become children of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_green_video_guide, this)
        setOnClickListener(this)
    }

    fun showGuide(){

        // The default is false, so the guide appears until a dismissal has been recorded; when the
        // flag is already true, visibility is left as it was.
        if (!PreferencesUtils.getPreference(mContext, "green_video_config", "green_guide", false)){
            visibility = View.VISIBLE
        }
    }

    fun hideGuide(){
        // Records the dismissal under the same file and key names that showGuide reads, before the
        // view removes itself.
        PreferencesUtil.setPreferences(mContext, "green_video_config", "green_guide", true)
        visibility = View.GONE
        (parent as ViewGroup).removeView(this)
    }

    override fun onClick(v: View) {
        hideGuide()
    }

}
