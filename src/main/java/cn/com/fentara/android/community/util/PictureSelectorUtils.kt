/*
 * Configures and launches PictureSelector for choosing and previewing images. pickImages first
 * runs a permission check and then builds a gallery session. That session shares one UI style and
 * image engine, routes camera permission through the interceptor below and compresses each picked
 * file with Luban. When crop options are given, it hands each crop to UCrop. The chosen media come
 * back through the ActivityResultLauncher passed in, such as one made by pickImageCallback;
 * preview reuses the same style to show a given list.
 */
package cn.com.fentara.android.community.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.personal.loadImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.pc.utils.permission.Permissions
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

object PictureSelectorUtils {
    /**
     * Built once when the object is first used, so the dp sizes are converted at that point and
     * every selector session shares this one instance.
     */
    @JvmStatic
    val pictureSelectorUIStyle: PictureSelectorStyle =
        PictureSelectorStyle().also {
            // Preview gallery items are 55dp, grid items get 3dp spacing including the outer
            // edges, and the white bars pair with dark status bar icons so those stay visible.
            it.selectMainStyle = SelectMainStyle().apply {
                setPreviewDisplaySelectGallery(true)
                setAdapterPreviewGalleryItemSize(DisplayUtils.dp2px(55f))
                setAdapterItemIncludeEdge(true)
                setAdapterItemSpacingSize(DisplayUtils.dp2px(3f))
                setMainListBackgroundColor(Color.WHITE)
                setStatusBarColor(Color.WHITE)
                setNavigationBarColor(Color.WHITE)
                setDarkStatusBarBlack(true)
                setPreviewSelectBackground(R.drawable.selector_community_item_select)
            }
            it.titleBarStyle = TitleBarStyle().apply {
                setTitleBackgroundColor(Color.WHITE)
                setTitleTextColor(Color.BLACK)
                setTitleDrawableRightResource(R.drawable.img_arrow_bottom)
                setDisplayTitleBarLine(true)
                setTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_black_back)
                isHideCancelButton = true
            }
            it.bottomBarStyle = BottomNavBarStyle().apply {
                bottomNarBarBackgroundColor = Color.WHITE
                setBottomPreviewSelectTextColor(Color.WHITE)
                setBottomPreviewNormalTextColor(R.color.ps_color_9b)
                setBottomPreviewSelectTextColor(R.color.ps_color_fa632d)
            }
        }

    @JvmStatic
    val imageEngine: ImageEngine = GlideEngine.createGlideEngine()

    /**
     * Passed to every gallery session; the selector asks it both whether permissions are held and
     * to request missing ones.
     */
    val camaraOnPermissionsInterceptListener: OnPermissionsInterceptListener =
        object : OnPermissionsInterceptListener {
            override fun requestPermission(
                fragment: Fragment,
                permissionArray: Array<String>,
                call: OnRequestPermissionListener,
            ) {
                val context = fragment.context
                // With the fragment detached nothing can be requested, so the whole array is
                // reported as denied.
                if (context == null) {
                    call.onCall(permissionArray, false)
                } else {
                    // Only the CAMERA entry is requested, and the result is reported for that one
                    // permission alone; an array without it is reported denied at once.
                    permissionArray.firstOrNull { it == Manifest.permission.CAMERA }?.let {
                        Permissions.checkPermissionAndRequest(
                            context,
                            2
                        ) { _, granted ->
                            call.onCall(arrayOf(it), granted)
                        }
                    } ?: call.onCall(permissionArray, false)
                }
            }

            // Stops at the first denied permission; a detached fragment fails, and an empty array
            // passes.
            override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean {
                val context = fragment.context ?: return false
                permissionArray.forEach {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            it
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        return false
                    }
                }
                return true
            }
        }

    /**
     * maxSelectNum limits how many images can be chosen, hasSelectMedias preselects entries, and a
     * null cropOption skips cropping entirely.
     */
    fun pickImages(
        context: Context,
        result: ActivityResultLauncher<Intent>,
        cropOption: CropOption? = null,
        maxSelectNum: Int = 1,
        hasSelectMedias: List<LocalMedia> = emptyList(),
    ) {

        // The callback ignores both of its arguments, so the gallery is built and opened once the
        // check reports back, whatever the outcome.
        Permissions.checkPermissionAndRequest(
            context,
            8,
        ) { _, _ ->
            PictureSelector
                .create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(imageEngine)
                .isDisplayCamera(true)
                .isPageStrategy(true)
                .isCameraRotateImage(true)
                .isMaxSelectEnabledMask(true)
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(hasSelectMedias)
                .setSelectorUIStyle(pictureSelectorUIStyle)
                .setPermissionsInterceptListener(camaraOnPermissionsInterceptListener)
                .setCompressEngine(object : CompressFileEngine {
                    // Luban compresses each Uri, and each source is answered through the callback
                    // with either the compressed file's absolute path or null on error.
                    override fun onStartCompress(
                        context: Context?,
                        source: ArrayList<Uri>,
                        call: OnKeyValueResultCallbackListener?
                    ) {
                        Luban.with(context)
                            .load(source)
                            .setCompressListener(object : OnNewCompressListener {
                                // Nothing happens at start; the selector is only answered from
                                // onSuccess or onError.
                                override fun onStart() {
                                }

                                override fun onSuccess(source: String, compressFile: File) {
                                    call?.onCallback(source, compressFile.absolutePath)
                                }

                                override fun onError(source: String, e: Throwable?) {
                                    call?.onCallback(source, null)
                                }
                            }).launch()
                    }

                })
                .run {
                    // Crop is configured only here; without a cropOption the session goes straight
                    // to forResult.
                    if (cropOption != null) {
                        val options = buildOptions(
                            cropOption.isCropCircle,
                            cropOption.isDragCropImages,
                            cropOption.isCropDragSmoothToCenter,
                            cropOption.freeStyleCrop
                        )
                        // Runs for each image to crop: UCrop writes to destinationUri, keeps the
                        // cropOption aspect ratio and caps the output at resultX by resultY
                        // pixels.
                        this.setCropEngine { fragment, srcUri, destinationUri, list, requestCode ->
                            val uCrop = UCrop.of(srcUri, destinationUri, list)
                                .withAspectRatio(cropOption.aspectX, cropOption.aspectY)
                                .withMaxResultSize(cropOption.resultX, cropOption.resultY)
                        
                            // UCrop loads images through its own engine hook, so it is given one
                            // that fills image views and decodes bitmaps.
                            uCrop.setImageEngine(object : UCropImageEngine {
                                override fun loadImage(
                                    context: Context?,
                                    url: String?,
                                    imageView: ImageView
                                ) {
                                    imageView.loadImage(url)
                                }

                                override fun loadImage(
                                    context: Context,
                                    url: Uri,
                                    maxWidth: Int,
                                    maxHeight: Int,
                                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                                ) {
                                    // Glide decodes at no more than maxWidth by maxHeight; UCrop
                                    // is called back with the bitmap when loading succeeds and
                                    // with null when it fails.
                                    Glide.with(context).asBitmap()
                                        .apply(RequestOptions().override(maxWidth, maxHeight))
                                        .load(url).into(object : SimpleTarget<Bitmap>() {
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: Transition<in Bitmap>?
                                            ) {
                                                call.onCall(resource)
                                            }

                                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                                super.onLoadFailed(errorDrawable)
                                                call.onCall(null)
                                            }
                                        })
                                }
                            })
                            uCrop.withOptions(options)
                            // Started from the fragment so the crop result returns to it under
                            // requestCode, the code the selector supplied.
                            uCrop.start(fragment.requireActivity(), fragment, requestCode)
                        }
                    }
                    // Runs whether or not cropping was set up; the selection result is delivered
                    // through the launcher the caller passed in.
                    forResult(result)
                }
        }
    }

    /**
     * Opens the selector's preview screen over hasSelectMedias starting at index; the list is
     * copied into an ArrayList because that call takes one.
     */
    fun preview(
        context: Context,
        index:Int = 0,
        hasSelectMedias: List<LocalMedia> = emptyList()
    ){
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(imageEngine)
            .setSelectorUIStyle(PictureSelectorUtils.pictureSelectorUIStyle)
            .startActivityPreview(index, false, ArrayList(hasSelectMedias))
    }
}
