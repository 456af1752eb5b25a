/*
 * Builds a wrapping row of small TextViews inside a FlexboxLayout, one per related entry.
 * submitList rebuilds the layout from scratch on each call, buildView applies the shared styling
 * to one TextView, and bindTo sets its click handler, text and colour, adding a trailing icon for
 * ExpandOrCollapse entries.
 */
package cn.com.fentara.android.community.post.detail.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.entity.ExpandOrCollapse
import cn.com.fentara.android.community.entity.PostDetailRelation

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PostDetailRelationAdapterV2(
    private val flexboxLayout: FlexboxLayout,
    private val onItemClickListener: (PostDetailRelation) -> Unit
) {
    
    fun submitList(data:List<PostDetailRelation>){
        flexboxLayout.flexWrap = FlexWrap.WRAP
        flexboxLayout.flexDirection = FlexDirection.ROW
        //清空原有的
        flexboxLayout.removeAllViews()

        // Since all earlier views were removed, the layout ends up with one view per entry in list
        // order, and an empty list leaves it blank.
        for (item in data) {
            val lp = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val dp8 = Res.dp2px(8f)
            // Only the right and bottom margins are set, so 8dp gaps appear between cells and
            // between rows but not along the leading edges.
            lp.setMargins(0, 0, dp8, dp8)

            flexboxLayout.addView(buildView(item), lp)
        }
    }

    fun buildView(bean: PostDetailRelation): TextView {
        return TextView(flexboxLayout.context).apply {
            setBackgroundResource(R.drawable.shape_post_detail_topics_bg)

            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            compoundDrawablePadding = Res.dp2px(4f)
            includeFontPadding = false
            setPadding(Res.dp2px(8f), Res.dp2px(4f), Res.dp2px(8f), Res.dp2px(4f))
            textSize = 12f
            bindTo(this,bean)
        }


    }

    fun bindTo(textView: TextView, item:PostDetailRelation) {
        textView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            onItemClickListener.invoke(item)
        }
        textView.text = item.showName
        // Resetting the icon and the grey colour first means a TextView rebound from an
        // ExpandOrCollapse entry to a plain one loses its icon and dark colour.
        textView.setCompoundDrawables(null, null, null,null)
        textView.setTextColor(Color.parseColor("#848792"))

        if (item is ExpandOrCollapse) {
            val drawable = ContextCompat.getDrawable(textView.context, item.iconResId)
            // setCompoundDrawables draws a drawable within its own bounds, so they are set here to
            // 8 by 5 dp; a missing resource leaves the drawable null, and no icon is shown.
            drawable?.setBounds(0, 0, Res.dp2px( 8f), Res.dp2px(5f))
            textView.setCompoundDrawables(  null, null, drawable,null)
            textView.setTextColor(Color.parseColor("#2D313E"))
        }
    }


}
