/*
 * Reports soft keyboard visibility and height for a root view through onKeyboardChange. On Android
 * R and later it reads the IME inset on every insets dispatch. On older versions it compares the
 * visible display frame with the root height after each global layout.
 */
package cn.com.fentara.android.common.dialog

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets

class KeyboardListener(
    private val rootView: View,
    private val onKeyboardChange: (visible: Boolean, height: Int) -> Unit
) {
    var keyboardHeight = 0
    private var lastKeyboardHeight = 0
    private var isKeyboardVisible = false

    init {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This path calls back on every insets dispatch, not only on changes, so repeated show
            // or hide reports can arrive.
            rootView.setOnApplyWindowInsetsListener { _, insets ->
                val imeHeight = insets.getInsets(WindowInsets.Type.ime()).bottom

                when {
                    imeHeight > 0 -> {

                        keyboardHeight = imeHeight
                        isKeyboardVisible = true
                        onKeyboardChange(true, imeHeight)
                    }

                    else -> {
                        isKeyboardVisible = false
                        onKeyboardChange(false, imeHeight)
                    }
                }

                insets // 不消费 insets
            }
        } else {

            rootView.viewTreeObserver.addOnGlobalLayoutListener {

                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = rootView.rootView.height
                // The part of the root view below the visible frame is taken as the keyboard
                // height.
                val heightDiff = screenHeight - rect.bottom

                // A gap over 15% counts as a keyboard: a 2000 px root with the frame bottom at
                // 1200 gives 800 > 300, so the keyboard is visible.
                val heightChanged = heightDiff > screenHeight * 0.15

                // Only transitions are reported here, so repeated layouts in the same state do not
                // call back.
                if (heightChanged && !isKeyboardVisible) {
                    keyboardHeight = heightDiff
                    isKeyboardVisible = true
                    onKeyboardChange(true, keyboardHeight)
                } else if (!heightChanged && isKeyboardVisible) {
                    isKeyboardVisible = false
                    onKeyboardChange(false, heightDiff)
                }


            }
        }

    }
}
