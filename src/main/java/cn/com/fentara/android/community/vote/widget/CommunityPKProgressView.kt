/*
 * Draws a two-colored bar split by the left option's vote share, with the vote-count labels from
 * the inflated layout laid over it. bind fills the labels and selection markers and stores the
 * left option's percent as progress. onLayout derives a minimum width for each segment from the
 * labels' measured sizes. onDraw then builds two paths, a left shape with a slanted right edge and
 * a right shape with a matching slanted left edge, separated by a gap of space.
 */
package cn.com.fentara.android.community.vote.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCommunityPkProgressBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.vote.HotVoteModel
import kotlin.math.max

class CommunityPKProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewCommunityPkProgressBinding.inflate(LayoutInflater.from(context), this)

    private val leftPaint: Paint
    private val rightPaint: Paint
    private val path: Path

    private val corner = Res.dp2px(4f).toFloat()
    /**
     * This is the horizontal run of both slanted edges; each shape's edge moves dp12 to the left
     * from top to bottom, so the two edges stay parallel.
     */
    private val dp12 = Res.dp2px(12f)// 数字后面的三角形cell
    private var progress = 0.5f
    /**
     * This starting value is used only until the first onLayout replaces it.
     */
    private var progressMinWidth = Res.dp2px(34f)//进度条两侧的最小值

    private var space = Res.dp2px(8f)//中间的间距

    init {

        leftPaint = Paint().apply {
            color = Color.parseColor("#FFE1E1")
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }

        rightPaint = Paint().apply {
            color = Color.parseColor("#D5EBFF")
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        path = Path()
        // A ViewGroup skips onDraw unless this flag is cleared, so without it the bar would never
        // be painted.
        setWillNotDraw(false)

    }

    fun setStyle(isLittleStyle: Boolean){
        // The bar's height comes from this vertical padding on both progress containers: 5dp each
        // side in the little style and 8dp otherwise.
        var h=Res.dp2px(if (isLittleStyle) 5f else 8f)
        binding.leftProgressLl.setPadding(0,h,0,h)
        binding.rightProgressLl.setPadding(0,h,0,h)
    }

    fun bind(voteModel: HotVoteModel,isLittleStyle: Boolean = true) {

        if (voteModel.options.size < 2) {
            return
        }

        val leftOption = voteModel.options[0]
        val rightOption = voteModel.options[1]


        setStyle(isLittleStyle)

        binding.leftVotesNumTv.text = "${leftOption.votesNum}票"
        binding.rightVotesNumTv.text = "${rightOption.votesNum}票"


        val drawableSize = Res.dp2px(12f)

        // Only a selected option gets a marker. The left marker sits after its count and the right
        // marker sits before its count.
        val leftDrawable = if (leftOption.isSelected) {
            Res.getDrawable(R.drawable.img_pk_left_selected)
        } else {
            null
        }

        val rightDrawable = if (rightOption.isSelected) {
            Res.getDrawable(R.drawable.img_pk_right_selected)
        } else {
            null
        }

        // setCompoundDrawables draws using the drawable's own bounds, so each marker needs bounds
        // set first or it would have no size.
        leftDrawable?.setBounds(0, 0, drawableSize, drawableSize)
        rightDrawable?.setBounds(0, 0, drawableSize, drawableSize)

        binding.leftVotesNumTv.setCompoundDrawables(null, null, leftDrawable, null)
        binding.rightVotesNumTv.setCompoundDrawables(rightDrawable, null, null, null)

        // The drawing formula treats this as a fraction from 0 to 1; it takes effect at the next
        // draw.
        progress = leftOption.percent

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)



        // Each segment keeps at least the wider label's width plus its start margin on both sides.
        // For example, labels of 40 and 52 px with a 6 px margin give 52 + 12 = 64.
        progressMinWidth =
            max(binding.leftVotesNumTv.measuredWidth, binding.rightVotesNumTv.measuredWidth)

        val lp = binding.leftVotesNumTv.layoutParams as MarginLayoutParams
        val lm = lp.marginStart
       progressMinWidth+=2*lm


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = corner

        // For example, width 300, min 60 and space 16 give leftW = 164 * p + 60. That is 60 at p =
        // 0, 142 at p = 0.5, and 224 at p = 1, which leaves 60 px for the right segment after the
        // gap.
        val leftW = (width-progressMinWidth*2-space) * progress+ progressMinWidth

        val w = width.toFloat()
        val h = height.toFloat()


        val toRight = leftW + space
        path.reset()

        //左侧
        path.moveTo(0f, radius)
        // The left shape has rounded top-left, top-right and bottom-left corners. Its right edge
        // runs from (leftW, radius) down to (leftW - dp12, h).
        path.arcTo(RectF(0f, 0f, 2*radius, 2*radius), -180f, 90f, false)
        path.lineTo(radius, 0f)
        path.lineTo(leftW - radius, 0f)

        path.arcTo(RectF(leftW - 2*radius, 0f, leftW, 2*radius), -90f, 90f, false)
        path.lineTo(leftW, radius)
        path.lineTo(leftW - dp12, h)
        path.lineTo(radius+ 0f, h)
        path.arcTo(RectF(0f, h - 2*radius, 2*radius, h), 90f, 90f, false)
        path.lineTo(0f, h - radius)
        path.close()

        canvas.drawPath(path, leftPaint)

        path.reset()
        // The right shape starts dp12 to the right of the left shape's bottom corner and ends with
        // its rounded bottom-left corner at toRight - dp12. This keeps the horizontal gap between
        // the shapes equal to space at every height.
        path.moveTo(toRight, 0f)
        path.lineTo(w - radius, 0f)

        path.arcTo(RectF(w - 2*radius, 0f, w, 2*radius), -90f, 90f)
        path.lineTo(w, radius)
        path.lineTo(w, h - radius)
        path.arcTo(RectF(w - 2*radius, h - radius*2, w, h), 0f, 90f)
        path.lineTo(w - radius, h)
        path.lineTo(toRight - dp12 + radius, h)
        path.arcTo(RectF(toRight - dp12, h - 2*radius, toRight - dp12+radius*2, h), 90f, 90f)
        path.lineTo(toRight - dp12, h - radius)
        path.close()
        canvas.drawPath(path, rightPaint)
    }


}
