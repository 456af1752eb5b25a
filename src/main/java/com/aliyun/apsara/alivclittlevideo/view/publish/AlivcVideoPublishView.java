package com.aliyun.apsara.alivclittlevideo.view.publish;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.apsara.alivclittlevideo.view.video.OnUploadCompleteListener;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.svideo.editor.publish.ComposeFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Publishing progress of a short video: composes the edited project into one file, uploads the
 * cover image and then the video to the VOD storage (OSS, with the upload address and STS
 * credentials the server handed out), and reports the outcome to its
 * {@link OnUploadCompleteListener}. An expired credential is reported to the
 * {@link OnAuthInfoExpiredListener}; the upload goes on once the new one is passed in.
 */
public class AlivcVideoPublishView extends FrameLayout {

    private static final String ERROR_TOKEN_EXPIRED = "SecurityTokenExpired";
    private static final String ERROR_INVALID_KEY = "InvalidAccessKeyId";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TextView mStateText;
    private final ProgressBar mProgressBar;

    private OnAuthInfoExpiredListener mOnAuthInfoExpiredListener;
    private OnUploadCompleteListener mOnUploadCompleteListener;
    private AliyunIVodCompose mCompose;

    private String mComposeOutputPath;
    private String mVideoId;
    private String mVideoUploadAddress;
    private String mVideoUploadAuth;
    private String mThumbnailPath;
    private String mImageId;
    private String mImageUrl;
    private String mImageUploadAddress;
    private String mImageUploadAuth;
    private boolean mImageUploaded;

    public AlivcVideoPublishView(Context context) {
        super(context);
        setBackgroundColor(0xCC000000);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        content.addView(mProgressBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mStateText = new TextView(context);
        mStateText.setTextColor(Color.WHITE);
        mStateText.setGravity(Gravity.CENTER);
        content.addView(mStateText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnAuthInfoExpiredListener(OnAuthInfoExpiredListener listener) {
        mOnAuthInfoExpiredListener = listener;
    }

    public void setOnUploadCompleteListener(OnUploadCompleteListener listener) {
        mOnUploadCompleteListener = listener;
    }

    /**
     * Composes configPath into composeOutputPath, then uploads the cover (thumbnailPath) and the
     * video with the given VOD ids, upload addresses and credentials. desc is the video's text.
     */
    public void startUpload(String configPath, String composeOutputPath, String videoId, String videoUploadAddress,
                            String videoUploadAuth, String desc, String thumbnailPath, String imageId,
                            String imageUrl, String imageUploadAddress, String imageUploadAuth) {
        mComposeOutputPath = composeOutputPath;
        mVideoId = videoId;
        mVideoUploadAddress = videoUploadAddress;
        mVideoUploadAuth = videoUploadAuth;
        mThumbnailPath = thumbnailPath;
        mImageId = imageId;
        mImageUrl = imageUrl;
        mImageUploadAddress = imageUploadAddress;
        mImageUploadAuth = imageUploadAuth;
        mImageUploaded = false;
        showState("正在合成视频", 0);

        if (mCompose == null) {
            mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
            mCompose.init(getContext().getApplicationContext());
        }
        mCompose.compose(configPath, composeOutputPath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(final int errorCode) {
                mMainHandler.post(() -> fail("视频合成失败(" + errorCode + ")"));
            }

            @Override
            public void onComposeProgress(final int progress) {
                mMainHandler.post(() -> showState("正在合成视频", progress));
            }

            @Override
            public void onComposeCompleted() {
                mMainHandler.post(() -> uploadImage());
            }
        });
    }

    /** New credentials for the cover image after an expiry; the image upload starts again. */
    public void refreshImageUploadAuthInfo(String imageId, String imageUrl, String uploadAddress, String uploadAuth) {
        mImageId = imageId;
        mImageUrl = imageUrl;
        mImageUploadAddress = uploadAddress;
        mImageUploadAuth = uploadAuth;
        if (!mImageUploaded && mVideoId != null) {
            uploadImage();
        }
    }

    /** New credentials for the video after an expiry; the video upload starts again. */
    public void refreshVideoAuth(String uploadAddress, String uploadAuth) {
        mVideoUploadAddress = uploadAddress;
        mVideoUploadAuth = uploadAuth;
        if (mImageUploaded) {
            uploadVideo();
        }
    }

    public void showSuccess() {
        showState("发布成功", 100);
    }

    public void showFailed(String message) {
        mStateText.setText(message);
    }

    private void uploadImage() {
        if (TextUtils.isEmpty(mThumbnailPath)) {
            mImageUploaded = true;
            uploadVideo();
            return;
        }
        showState("正在上传封面", 0);
        upload(mImageUploadAddress, mImageUploadAuth, mThumbnailPath, true);
    }

    private void uploadVideo() {
        showState("正在上传视频", 0);
        upload(mVideoUploadAddress, mVideoUploadAuth, mComposeOutputPath, false);
    }

    private void upload(String uploadAddress, String uploadAuth, String filePath, final boolean isImage) {
        JSONObject address;
        JSONObject auth;
        try {
            address = decode(uploadAddress);
            auth = decode(uploadAuth);
        } catch (JSONException | IllegalArgumentException e) {
            fail("上传凭证无效");
            return;
        }
        OSSStsTokenCredentialProvider credentials = new OSSStsTokenCredentialProvider(
                auth.optString("AccessKeyId"), auth.optString("AccessKeySecret"), auth.optString("SecurityToken"));
        OSS oss = new OSSClient(getContext().getApplicationContext(), address.optString("Endpoint"), credentials);
        final String objectUrl = oss.presignPublicObjectURL(address.optString("Bucket"), address.optString("FileName"));
        PutObjectRequest request = new PutObjectRequest(address.optString("Bucket"), address.optString("FileName"), filePath);
        request.setProgressCallback((req, currentSize, totalSize) -> {
            if (totalSize > 0) {
                final int progress = (int) (currentSize * 100 / totalSize);
                mMainHandler.post(() -> mProgressBar.setProgress(progress));
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                mMainHandler.post(() -> {
                    if (isImage) {
                        mImageUploaded = true;
                        uploadVideo();
                    } else if (mOnUploadCompleteListener != null) {
                        mOnUploadCompleteListener.onSuccess(mVideoId, mImageUrl, objectUrl);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                final String code = serviceException == null ? null : serviceException.getErrorCode();
                final String message = serviceException != null ? serviceException.getRawMessage()
                        : clientException != null ? clientException.getMessage() : "";
                mMainHandler.post(() -> {
                    boolean expired = ERROR_TOKEN_EXPIRED.equals(code) || ERROR_INVALID_KEY.equals(code);
                    if (expired && mOnAuthInfoExpiredListener != null) {
                        if (isImage) {
                            mOnAuthInfoExpiredListener.onImageAuthInfoExpired();
                        } else {
                            mOnAuthInfoExpiredListener.onVideoAuthInfoExpired(mVideoId);
                        }
                    } else {
                        fail(message);
                    }
                });
            }
        });
    }

    private void fail(String message) {
        showFailed(message);
        if (mOnUploadCompleteListener != null) {
            mOnUploadCompleteListener.onFailure(mVideoId, message);
        }
    }

    private void showState(String text, int progress) {
        mStateText.setText(text);
        mProgressBar.setProgress(progress);
    }

    /** The VOD upload address and credential are Base64-encoded JSON objects. */
    private static JSONObject decode(String base64Json) throws JSONException {
        if (TextUtils.isEmpty(base64Json)) {
            throw new JSONException("empty");
        }
        byte[] bytes = Base64.decode(base64Json, Base64.DEFAULT);
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCompose != null) {
            mCompose.release();
            mCompose = null;
        }
    }
}
