/*
 * Implements a two-cursor price range slider over a row of eleven numeric labels. After each
 * layout pass the label centres become a map from pixel x to price, with one entry for every
 * integer price between neighbouring labels. A touch on the price line picks a cursor. Each move
 * then repositions that cursor through its margin, looks up its price in the map and reports the
 * (left, right) pair to the callback. When the two prices come within 2 of each other, the dragged
 * cursor pushes the other one along.
 */
package cn.com.fentara.android.ai.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewAiPriceLayoutBinding
import cn.com.fentara.android.browser.utils.Res

class AIChooseCarPriceLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAiPriceLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Maps pixel x to price. mutableMapOf keeps insertion order, and entries are added left to
     * right, so reading the keys back as a list gives positions in ascending x.
     */
    private val pos = mutableMapOf<Int, Int>()

    private var dp8 = Res.dp2px(8f)
    private var dp12 = Res.dp2px(12f)
    private var dp16 = Res.dp2px(16f)
    private var dp28 = Res.dp2px(28f)

    private var callback: ((Int, Int) -> Unit)? = null
    private var leftTop = true
    private var leftValue = 0
    private var rightValue = Int.MAX_VALUE

    private var oneStep = Res.dp2px(6f)

    /**
     * Set on ACTION_DOWN and read on each ACTION_MOVE: true moves the left cursor, false the right
     * one, and null means the gesture ignores movement.
     */
    private var leftDrag: Boolean? = null

    init {
        val list = arrayListOf<TextView>(
                binding.p1,
                binding.p2,
                binding.p3,
                binding.p4,
                binding.p5,
                binding.p6,
                binding.p7,
                binding.p8,
                binding.p9,
                binding.p10,
                binding.p11,
        )
        // Runs on every global layout pass, so the map follows the labels' current positions.
        binding.priceLine.viewTreeObserver.addOnGlobalLayoutListener {
            fillPositions(list)
        }
        binding.priceLine.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val padding = binding.cursorLeft1.x
                        val leftRadius = binding.cursorLeft1.width.div(2)
                        val right = binding.cursorRight1.x
                        val rightRadius = binding.cursorRight1.width.div(2)
                        // With leftTop, the left cursor wins where the hit areas overlap, and both
                        // areas are widened by 30 px on each side. Otherwise the right cursor is
                        // tested first, using only its exact bounds.
                        leftDrag = if (leftTop) {
                            if (event.x > binding.cursorLeft1.left - 30 && event.x < binding.cursorLeft1.right + 30) {
                                true
                            } else if (event.x > binding.cursorRight1.left - 30 && event.x < binding.cursorRight1.right + 30) {
                                false
                            } else {
                                null
                            }
                        } else {
                            if (event.x > binding.cursorRight1.left && event.x < binding.cursorRight1.right) {
                                false
                            } else if (event.x > binding.cursorLeft1.left && event.x < binding.cursorLeft1.right) {
                                true
                            } else {
                                null
                            }
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        when (leftDrag) {
                            true -> {
                                updateLeft(event.x)
                                updateRightValue(event.x.toInt())
                            }

                            false -> {
                                updateRight(event.x)
                                updateLeftValue(event.x.toInt())
                            }

                            else -> {

                            }
                        }
                    }
                }
                // Consuming ACTION_DOWN is what lets this listener receive the ACTION_MOVE events
                // that follow.
                return true
            }
        })

    }

    fun setCallback(callback: (Int, Int) -> Unit) {
        this.callback = callback
    }

    // Maps x positions on the price line to price values, interpolating between the labels.
    private fun fillPositions(tvs: ArrayList<TextView>) {

        // Cleared first so that positions from an earlier layout don't remain as extra keys.
        pos.clear()
        tvs.forEachIndexed { index, textView ->
            val currentText = textView.text.toString().toIntOrNull() ?: Integer.MAX_VALUE
            val currentPosition = textView.left + textView.width / 2
            pos[currentPosition] = currentText

            // Example: labels 0 and 5 centred at 100 and 200 give countBetween 5 and
            // distanceBetween 20. That adds 120→1, 140→2, 160→3 and 180→4, and integer division
            // truncates the spacing.
            if (index < tvs.size - 2) {
                val nextText = tvs[index + 1].text.toString().toInt()
                val nextViewPosition = tvs[index + 1].left + tvs[index + 1].width / 2

                val countBetween = nextText - currentText
                val distanceBetween = (nextViewPosition - currentPosition) / countBetween

                repeat(countBetween - 1) {
                    pos[currentPosition + (it + 1) * distanceBetween] = it + 1 + currentText
                }

            }
        }
    }

    private fun findValue(centerX: Int): Int {
        val list = pos.keys.toList()
        var valueResult: Int? = null
        // Snaps x to the nearer of the two keys around it, scanning every pair except the last two
        // keys. Example: with keys 100 and 120, x 108 is under the midpoint 110, so it returns the
        // price at 100.
        list.slice(0 until (list.size - 2)).forEachIndexed { index, i ->
            val left = i
            val right = list[index + 1]
            val center = left + (right - left).div(2)
            if (centerX in left..right) {
                valueResult = if (centerX <= center) {
                    pos[left]
                } else {
                    pos[list[index + 1]]
                }
            }
        }

        // An x outside every scanned pair falls back to Int.MAX_VALUE from 300 upward and to 0
        // below that.
        return valueResult ?: if (centerX >= 300) {
            Int.MAX_VALUE
        } else {
            0
        }
    }

    /**
     * Returns the first key holding the given price. If no key matches, it returns 0 for negative
     * prices and 60 otherwise.
     */
    private fun findKey(value: Int): Int {
        pos.forEach { (key, mapValue) ->
            if (value == mapValue) {
                return key
            }
        }

        return if (value < 0) 0 else 60
    }
    
    private fun updateLeft(x: Float) {
        val realLeft = binding.cursorLeft1
        val realLeftParams = realLeft.layoutParams as LayoutParams
        // The cursor is drawn dp8 left of the finger, and its margin is clamped to run from dp12
        // up to dp12 short of the p10 label's right edge.
        realLeftParams.leftMargin = (x.toInt() - dp8).coerceAtLeast(dp12).coerceAtMost(binding.p10.right - dp12)
        leftValue = findValue(x.toInt())
        callback?.invoke(leftValue, rightValue)
        realLeft.layoutParams = realLeftParams
    }

    private fun updateRight(x: Float) {
        val realRight = binding.cursorRight1
        val realRightParams = realRight.layoutParams as LayoutParams


        // The right margin is the distance from x to the root's right edge minus dp8. It is at
        // least dp12 and at most the margin that would place the cursor at the third key.
        realRightParams.rightMargin = ((binding.root.width - x.toInt() - dp8).coerceAtLeast(dp12)).coerceAtMost(binding.root.width - pos.keys.toList()[2] - dp8)
        // get value by KEY {RIGHT}
        rightValue = findValue(x.toInt()).coerceAtLeast(if (leftDrag == false) 2 else 0)
        callback?.invoke(leftValue, rightValue)
        realRight.layoutParams = realRightParams
    }

    private fun updateRightValue(x1: Int) {
        // Acts only when the gap between the prices is 2 or less.
        if (rightValue - leftValue > 2) {
            return
        }
        val list = pos.keys.toList()
        var right: Int? = null
        for (index in 0 until list.lastIndex - 1) {
            if (list[index] <= x1 && x1 <= list[index + 1]) {
                if (index < list.lastIndex - 3) {
                    if (x1 - list[index] != 0) {
                        // Carries x's fraction through its segment over to the segment two keys
                        // further right. Example: keys 100, 120, 140, 160 and x1 110 give a 0.5
                        // and right 150.
                        val a = (x1 - list[index]).toFloat().div(list[index + 1] - list[index])
                        right = (list[index + 2] + (list[index + 3] - list[index + 2]).times(a)).toInt()
                    }
                } else {
                    right = pos.keys.last()
                }
            }
        }
        // Moves the right cursor only forward, when the target lies past its current position.
        if (right != null && right > binding.cursorRight1.left + dp8) {
            updateRight(right.toFloat())
        }
    }

    private fun updateLeftValue(x1: Int) {
        if (rightValue - leftValue > 2) {
            return
        }
        val list = pos.keys.toList()
        var left: Int? = null
        for (index in 0 until list.lastIndex - 1) {
            val listX1 = binding.cursorLeft1.left + dp8
            if (list[index] <= listX1 && listX1 <= list[index + 1] && index < list.lastIndex - 3) {
                if (x1 - list[index] == 0) {
                    continue
                }
                // Places x1's fraction within the segment two keys ahead back onto the segment
                // that holds the left cursor, so the left cursor trails by two steps.
                val a = (x1 - list[index + 2]).toFloat().div(list[index + 3] - list[index + 2])
                left = ((list[index + 1] - list[index]) * a + list[index]).toInt()
            }
        }
        // When rightValue is 60, the left cursor goes to the fourth key from the end. Otherwise,
        // if no segment matched, it goes to the key whose price is rightValue − 2.
        if (rightValue == 60) {
            left = list[list.size - 4]
        } else if (left == null && (rightValue < 60)) {
            for (entry in pos) {
                if (rightValue - 2 == entry.value) {
                    left = entry.key
                }
            }
        }
        // Moves the left cursor only backward, so a push never drags it toward the right cursor.
        if (left != null && left < binding.cursorLeft1.left + dp8) {
            updateLeft(left.toFloat())
        }
    }
}
