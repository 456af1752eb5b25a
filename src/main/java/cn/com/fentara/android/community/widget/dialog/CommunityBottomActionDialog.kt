/*
 * Shows a bottom action sheet with a column of buttons built from a list of actions, plus a
 * separate cancel button. The factory stores the actions and the style. On first show, onCreate
 * reads both to choose the sheet layout and the button layout, inflates one view per action and
 * adds the views in list order. So set the actions and style before the first show; later changes
 * do not rebuild the buttons. Any button tap runs its listener and then dismisses the sheet.
 */
package cn.com.fentara.android.community.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.fentara.android.community.util.UiUtils

import com.aliyun.demo.R
import cn.com.dalbelia.android.browser.R as BrowserR

class CommunityBottomActionDialog(context: Context) : Dialog(context, R.style.BottomActionDialog) {

    private lateinit var root: View
    private lateinit var buttons: LinearLayout
    private lateinit var cancel: FrameLayout
    /**
     * Read in onCreate and buildButton. STYLE_NO_ICON_CENTER_TEXT shares the sheet layout and
     * rounded corners of STYLE_HAS_ICON, but it uses the icon-less button layout.
     */
    private var style = STYLE_HAS_ICON
    private val actions = mutableListOf<CommunityBottomAction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(if (style == STYLE_HAS_ICON || style == STYLE_NO_ICON_CENTER_TEXT) {
            BrowserR.layout.dialog_bottom_action
        } else {
            BrowserR.layout.dialog_bottom_action_no_icon
        })
        root = findViewById(R.id.root)
        buttons = findViewById(BrowserR.id.buttons)
        cancel = findViewById(R.id.cancel)

        // The cancel button goes through the same builder as the actions, so it takes the current
        // style's button layout and shows its icon only under STYLE_HAS_ICON.
        val cancelButton = buildButton(CommunityBottomAction(
                text = "取消",
                icon = BrowserR.drawable.ic_bottom_action_cancel,
                onClick = View.OnClickListener { dismiss() }
                )
        )
        cancel.addView(cancelButton)


        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.navigationBarColor = Color.TRANSPARENT

        // Tapping the area outside the buttons closes the dialog
        root.setOnClickListener { dismiss() }

        if (style == STYLE_HAS_ICON || style == STYLE_NO_ICON_CENTER_TEXT) {
            UiUtils.allCorner(buttons, 8)
            UiUtils.allCorner(cancel, 8)
        }


        // Buttons are built only here, so actions given to withActions after the first show are
        // not displayed. An empty list leaves only the cancel button.
        actions.map {
            buildButton(it)
        }.forEach {
            buttons.addView(it)
        }
    }

    /**
     * Replaces the stored list instead of appending to it. Duplicates are kept, and each one
     * becomes its own button.
     */
    fun withActions(actions: List<CommunityBottomAction>) {
        this.actions.clear()
        this.actions.addAll(actions)
    }

    private fun buildButton(action: CommunityBottomAction): View {
        val view = if (style == STYLE_HAS_ICON) {
            LayoutInflater.from(context).inflate(BrowserR.layout.include_bottom_action_button, null)
        } else {
            LayoutInflater.from(context).inflate(BrowserR.layout.include_bottom_action_button_no_icon, null)
        }

        val rootView = view.findViewById<View>(R.id.root)
        val iconView = view.findViewById<ImageView>(BrowserR.id.button_icon)
        val textView = view.findViewById<TextView>(BrowserR.id.button_text)

        rootView.isEnabled = action.enable
        // A disabled view does not deliver taps to this listener, so enable = false blocks both
        // the action and the dismiss.
        rootView.setOnClickListener {
            action.onClick?.onClick(it)
            this.dismiss()
        }

        action.icon?.let {
            // The safe call handles a button layout with no view of this id by skipping the icon.
            iconView?.setImageResource(it)
        }

        textView.text = action.text
        action.color?.let {
            textView.setTextColor(it)
        }
        return view
    }

    class CommunityBottomAction @JvmOverloads constructor(
            val text: String,
            val icon: Int? = null,
            val color: Int? = null,
            val enable: Boolean = true,
            val onClick: View.OnClickListener? = null
    )



    companion object {
        const val STYLE_HAS_ICON = 1
        const val STYLE_NO_ICON = 2
        const val STYLE_NO_ICON_CENTER_TEXT = 3

        /**
         * Sets style after construction but before onCreate runs, which is the first point where
         * it is read.
         */
        @JvmStatic
        fun newInstance(context: Context, actions: List<CommunityBottomAction>, style: Int = STYLE_HAS_ICON): CommunityBottomActionDialog {
            val dialog = CommunityBottomActionDialog(context)
            dialog.withActions(actions)
            dialog.style = style
            return dialog
        }


    }
}
