/*
 * Shows a centered popup with a QR code image loaded from a URL and, on confirm, saves that image
 * to the device album. The companion showDialog wraps a new instance in an XPopup and shows it.
 * onCreate binds the layout and wires the close and confirm buttons. saveQrCode asks for a
 * permission, loads the URL as a Bitmap with Glide and passes it to saveToAlbum, which inserts it
 * through ImageUtils and reports the result in a toast.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import cn.com.fentara.android.bbs.browser.module.bbs.R
import cn.com.fentara.android.bbs.browser.module.bbs.databinding.DialogSaveQrcodeBinding
import cn.com.fentara.android.bbs.browser.utils.ImageUtils
import cn.com.fentara.android.browser.utils.DateUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.gilde.GlideUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.pc.utils.permission.Permissions
import java.io.IOException

class SaveQrCodeDialog(context: Context, private val qrCodeUrl: String) :
    CenterPopupView(context) {
    /**
     * Assigned only in onCreate, so reading it before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSaveQrcodeBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_qrcode
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view XPopup inflated from the layout returned by getImplLayoutId.
        binding = DialogSaveQrcodeBinding.bind(popupImplView)
        GlideUtils.loadImage(qrCodeUrl, binding.qrCodeIv, 0)
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.okTv.setOnClickListener {
            saveQrCode()
        }
    }

    fun saveQrCode() {
        Permissions.checkPermissionAndRequest(
            context, 1,
            object : Permissions.OnPermissionHandler {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // An empty URL skips saving without any toast, even though permission was
                    // granted.
                    if (!TextUtils.isEmpty(qrCodeUrl)) {
                        // Loads the image again as a Bitmap, separately from the display load in
                        // onCreate, because inserting into the album needs a Bitmap.
                        Glide.with(context).asBitmap().load(qrCodeUrl)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    saveToAlbum(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                            })
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                }
            })
    }

    private fun saveToAlbum(
        decodedByte: Bitmap,
        successMsg: String = "保存成功",
        errorMsg: String = "保存失败"
    ) {
        try {
            // The same timestamp-based string serves as both the title and the description of the
            // inserted image.
            val time = "${DateUtils.getConfigNowTime()}_dalbelia"
            val insertImage = ImageUtils.insertImage(
                context.contentResolver,
                decodedByte,
                "",
                time,
                time
            )

            // TextUtils.equals is null-safe, so a null result from insertImage is reported as
            // success; only the "[hassaved]" marker is reported as failure.
            if (TextUtils.equals(insertImage, "[hassaved]")) {
                ToastUtils.show(errorMsg)
            } else {
                ToastUtils.show(successMsg)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.show(e.message)
        }
    }

    companion object {
        @JvmStatic
        fun showDialog(context: Context?, qrCodeUrl: String) {
            // A null context returns without showing anything.
            context ?: return
            XPopup.Builder(context)
                .hasShadowBg(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .asCustom(SaveQrCodeDialog(context, qrCodeUrl))
                .show()
        }
    }
}
