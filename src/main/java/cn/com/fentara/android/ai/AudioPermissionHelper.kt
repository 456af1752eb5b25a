/*
 * Runs a caller's action only once microphone permission is granted; otherwise it shows a dialog
 * whose OK button opens the app's system settings. Both public methods pass the same permission
 * code 9 to Permissions, so the two must change together.
 */
package cn.com.fentara.android.ai

import android.content.Context
import cn.com.fentara.android.browser.utils.SettingsUtils
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import com.pc.utils.permission.Permissions

/**
 * 麦克风权限辅助类
 */
object AudioPermissionHelper {

    @JvmStatic
    fun checkAudioPermissionAndDoAction(context: Context, action: () -> Unit) {
        Permissions.checkPermissionAndRequest(context, 9, object : Permissions.OnPermissionHandler {
            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                // The action runs whatever allGranted says.
                action.invoke()
            }

            override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                // Every denial leads to the settings dialog, whether or not doNotAskAgain is set,
                // and no second request is made.
                showAudioPermissionDialog(context)
            }
        })
    }

    @JvmStatic
    fun hasAudioPermission(context: Context): Boolean {
        // Only reads the current state and never prompts the user, unlike the method above.
        return Permissions.hasPermissions(context, 9)
    }

    /**
     * 显示麦克风权限设置弹窗
     *
     * @param context 上下文
     */
    private fun showAudioPermissionDialog(context: Context) {
        CommunityAlertDialog.Builder(context).apply {
            content("无法访问麦克风接受你的语音消息，请前往设置-示例应用，打开麦克风权限")
            okText("打开设置")
            isLeftHighlight(false)
            onCommunityAlertDialogButtonListener(object : CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    SettingsUtils.goSettingsInterface(context)
                }

                override fun onCancelClick() {
                    /* do nothing */
                }
            })
        }.build().show()
    }

}
