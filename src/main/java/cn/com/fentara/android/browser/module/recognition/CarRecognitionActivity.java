/*
 * Camera screen that shows a live preview on a TextureView, takes a photo or lets the user pick
 * one from the gallery, and passes the image's file path to CarRecognitionResultActivity through
 * the "path" extra. The camera is opened when the texture surface becomes available, or in
 * onResume if the surface already exists, and it is released in onPause. An
 * OrientationEventListener keeps degrees current, and the capture callback rotates the photo by
 * that angle before saving it. The path field is shared: the capture callback and the gallery
 * result write it, and the confirm button reads it.
 */
package cn.com.fentara.android.browser.module.recognition;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CarRecognitionActivity extends BaseFragmentActivity {
    public static final int GET_PERMISSION_REQUEST = 100; // 权限申请自定义码


    private TextureView mVideoView;
    private View previewLayout;
    private ImageView previewImg;
    private ImageView lightBtn;    //是否开启闪光灯
    /**
     * This flag only records the user's choice; the flash itself is changed at capture time by
     * flashHandler.
     */
    private boolean lightOn = false;
    /**
     * This is the rotation applied to each captured bitmap; it stays 0 until the first orientation
     * event arrives.
     */
    private int degrees;    //角度
    private OrientationEventListener eventListener;

    private SurfaceTexture surfaceTexture;

    private Camera camera;
    private String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_recognition);
        mVideoView = (TextureView) findViewById(R.id.video_preview);
        previewLayout = findViewById(R.id.sel_pic_review_layout);
        previewImg = (ImageView) findViewById(R.id.preview_img);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.pic_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 200 matches the branch in onActivityResult that loads the chosen
                // image into the preview overlay.
                startActivityForResult(intent, 200);
            }
        });
        findViewById(R.id.sel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the overlay, and path keeps the picked value until it is next
                // overwritten.
                previewLayout.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.sel_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewLayout.setVisibility(View.GONE);
                Intent intent = new Intent(CarRecognitionActivity.this, CarRecognitionResultActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        lightBtn = (ImageView) findViewById(R.id.light_btn);
        lightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle changes only the flag and the icon; no camera parameters are touched
                // here.
                if (lightOn) {
                    lightOn = false;
                    lightBtn.setImageResource(R.drawable.btn_camera_light_close);
                } else {
                    lightOn = true;
                    lightBtn.setImageResource(R.drawable.btn_camera_light_on);
                }
            }
        });
        findViewById(R.id.tack_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                // Runs before takePicture so that any flash mode change applies to this shot; a
                // second tap during a capture makes takePicture throw, which the catch below
                // absorbs.
                flashHandler();
                // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(degrees);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        // The filtered createBitmap applies the rotation matrix to the whole
                        // image, so at 90 or 270 degrees the width and height swap in the new
                        // bitmap.
                        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        try {
                            //保存照片
                            path = getExternalFilesDir(Environment.DIRECTORY_DCIM) + File.separator + System.currentTimeMillis() + ".JPEG";
                            FileOutputStream fos = new FileOutputStream(path);
                            // The photo is compressed again at quality 50, and the media scanner
                            // broadcast is sent only if compress reports success.
                            if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)) {
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.fromFile(new File(path)));
                                sendBroadcast(intent);
                            }
                            fos.flush();
                            fos.close();
                            // The preview stops once a picture is taken, so it is restarted here
                            // so that the preview runs again when the user comes back.
                            camera.stopPreview();
                            camera.startPreview();
                            Intent intent = new Intent(CarRecognitionActivity.this, CarRecognitionResultActivity.class);
                            intent.putExtra("path", path);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                } catch (RuntimeException e) {
                    // A capture is already in progress; this tap is ignored.
                    e.printStackTrace();
                }
            }
        });
        eventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // -1 means the orientation is unknown, for example when the device lies flat, so
                // the previous angle is kept.
                if (-1 == orientation) {
                    return;
                }
                // Rounds to the nearest quarter turn and adds 90. For example, 10 gives 55/90=0,
                // so the result is 90; 100 gives 145/90=1, so the result is 180; 350 gives
                // 395/90=4, so the result is 450. The result therefore ranges from 90 to 450, and
                // 450 rotates the same as 90.
                degrees = (orientation + 45) / 90 * 90 + 90;
            }
        };
        initCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start surfaceTexture is still null, so the camera is opened from the texture
        // listener instead; this branch handles returning from onPause while the surface still
        // exists.
        if (surfaceTexture != null && camera == null) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera lets other apps use it, and clearing the field lets onResume reopen
        // it.
        if (null != camera) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void flashHandler() {
        // When the flag is set, each call flips the mode between off and torch; any other flash
        // mode is left unchanged.
        if (!lightOn) return;
        Camera.Parameters mParameters = camera.getParameters();
        if (mParameters != null) {
            if (Camera.Parameters.FLASH_MODE_OFF.equals(mParameters.getFlashMode())) {
                turnOn(mParameters);
            } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(mParameters.getFlashMode())) {
                turnOff(mParameters);
            }
        }
    }

    private void turnOn(Camera.Parameters mParameters) {
        mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(mParameters);
        lightBtn.setImageResource(R.drawable.btn_camera_light_on);
    }

    private void turnOff(Camera.Parameters mParameters) {
        mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(mParameters);
        lightBtn.setImageResource(R.drawable.btn_camera_light_close);
    }

    private void initCamera() {
        mVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The orientation listener runs only while a surface exists and is disabled again
                // when the surface is destroyed.
                eventListener.enable();
                surfaceTexture = surface;
                if (camera == null) {
                    openCamera();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true tells the TextureView that the texture has been released here;
                // the camera field is cleared so that the next available surface opens the camera
                // again.
                surface.release();
                surfaceTexture = null;
                eventListener.disable();
                camera = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private void openCamera() {
        try {
            // Opens camera id 0; if that fails, for example because permission is denied or the
            // camera is in use, the user sees a toast and the screen closes.
            camera = Camera.open(0);
        } catch (RuntimeException e) {
            ToastUtils.show(this, "打开相机失败，请检查相关权限", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        Camera.Parameters params = camera.getParameters();
        Camera.Size picSize = CameraParamUtil.getInstance().getPictureSize(params.getSupportedPictureSizes(), 1200, 0);
        params.setPictureSize(picSize.width, picSize.height);
        if (CameraParamUtil.getInstance().isSupportedFocusMode(params.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        if (CameraParamUtil.getInstance().isSupportedPictureFormats(params.getSupportedPictureFormats(), ImageFormat.JPEG)) {
            params.setPictureFormat(ImageFormat.JPEG);
            // The capture is requested at full JPEG quality, and the save step later re-encodes it
            // at quality 50.
            params.setJpegQuality(100);
        }
        // All of the parameter changes above take effect together in this single setParameters
        // call.
        camera.setParameters(params);
        // This rotates only the on-screen preview, not the captured data, which is why the capture
        // callback rotates the bitmap itself.
        camera.setDisplayOrientation(90);

        // 每秒自动对焦一次，出错时停止
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends only on an exception, such as autoFocus failing once the camera is
                // released, or a NullPointerException once the field is null; each call to
                // openCamera starts another such thread.
                boolean isRuning = true;
                while (isRuning) {
                    try {
                        Thread.sleep(1000);
                        camera.autoFocus(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        isRuning = false;

                    }
                }
            }
        }).start();
        try {
            // The preview must be bound to the TextureView's surface before startPreview, or
            // nothing is shown.
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException ioe) {
            // ignored
        }
        camera.startPreview();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (resultCode == RESULT_OK) {
                Uri.fromFile((new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName())));
            }
        } else if (requestCode == 200) {
            // A cancelled pick can return null data, so both the intent and its data string are
            // checked.
            if (data != null && data.getDataString() != null) {
                String path;
                if (data.getDataString().contains("content")) {
                    path = getRealPathFromURI(data.getData());
                } else {
                    path = data.getDataString().replace("file://", "");
                }
                this.path = path;
                // The picked image is shown in the overlay, and the sel_ok button then forwards
                // this path.
                previewLayout.setVisibility(View.VISIBLE);
                ImageLoader.load(new File(path), previewImg, null, null);
            }
        }
    }

    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = this.getContentResolver().query(contentUri, null, null, null, null);
        // If the resolver returns no cursor, the URI's own path is used as a fallback.
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // Reads the DATA column of the first row, and the finally block closes the cursor
            // whether or not the read succeeds.
            cursor.moveToFirst();
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }
}
