/*
 * Lets the user finish a short video before publishing: it shows a cover image, collects a text
 * description, a related car series and a city, then uploads the video and cover and registers the
 * post with the server. onCreate finds the views, reads brand and series choices from
 * PcBaseRelateCarUtils, reads the config path, thumbnail and ratio from the launching intent, and
 * prepares a compose instance. Tapping publish checks the description and calls upload, which asks
 * for an image credential and a video credential at the same time and starts
 * AlivcVideoPublishView's upload only once both have arrived. MyUploadCompleteListener then sends
 * the post metadata through LittleHttpManager.videoPublish. The cover, series and city pickers
 * report back through onActivityResult, and the selected brand and series fields, the two
 * credential flags and the static city fields in AlivcLittleVideoCommon are shared across these
 * steps.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.apsara.alivclittlevideo.common.AlivcLittleVideoCommon;
import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.dialog.DialogUtils;
import com.aliyun.apsara.alivclittlevideo.net.HttpEngine;
import com.aliyun.apsara.alivclittlevideo.net.LittleHttpManager;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleHttpResponse;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleImageUploadAuthInfo;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleVideoUploadAuthInfo;
import com.aliyun.apsara.alivclittlevideo.view.mine.AlivcLittleUserManager;
import com.aliyun.apsara.alivclittlevideo.view.publish.AlivcVideoPublishView;
import com.aliyun.apsara.alivclittlevideo.view.publish.OnAuthInfoExpiredListener;
import com.aliyun.apsara.alivclittlevideo.view.video.OnUploadCompleteListener;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.demo.recorder.view.dialog.DeleteLastClipDialog;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.svideo.base.pc.model.RelateCarList;
import com.aliyun.svideo.base.pc.utils.PcBasePocketLinkUtils;
import com.aliyun.svideo.base.pc.utils.PcBaseRelateCarUtils;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.NetUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.aliyun.svideo.editor.publish.ComposeFactory;
import com.aliyun.svideo.editor.util.DisplayUtils;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PublishActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Extra key for the float width-to-height ratio; initData reads it and startPreview passes it
     * on to the cover preview.
     */
    public static final String KEY_PARAM_VIDEO_RATIO = "key_param_video_ratio";

    /**
     * Keys that onClick writes into an intent when publishing; KEY_CITY_NAME and KEY_CITY_ID are
     * also read back from the city picker's result under request code 20.
     */
    public static final String KEY_PARAM_DESCRIBE = "svideo_describe";
    public static final String KEY_SERIES_ID = "serialIds";
    public static final String KEY_SERIES_NAME = "serialNames";
    public final static String KEY_BRAND_ID = "branIds";
    public static final String KEY_BRAND_NAME = "brandNames";
    public final static String KEY_ADDRESS_ID = "key_address_id";
    public final static String KEY_CITY_NAME = "cityName";
    public final static String KEY_CITY_ID = "cityId";

    /**
     * Keys read from the launching intent in initData; startPreview passes the config path on to
     * the cover preview as well.
     */
    public static final String KEY_PARAM_THUMBNAIL = "svideo_thumbnail";
    public static final String KEY_PARAM_CONFIG = "project_json_path";
    /**
     * Key under which the serializable AliyunVideoParam is read in initData and passed to the
     * cover preview.
     */
    private static final String KEY_PARAM_VIDEO_PARAM = "videoParam";

    private ImageView mIvLeft;
    private TextView mTvPublish;
    private ImageView mIvCover;
    private EditText mEtVideoDescribe;

    /**
     * Read from the launching intent and only passed on to the cover preview activity.
     */
    private AliyunVideoParam mVideoPram;
    /**
     * Starts as the thumbnail extra and is replaced when a cover comes back from the preview;
     * upload does nothing beyond showing the publish view when this is empty.
     */
    private String mThumbnailPath;
    private String mConfigPath;
    private Context mContext;

    // 标题最小输入
    private static final int MIN_INPUT_DESC_LENGTH = 5;
    // 标题最大输入
    private static final int MAX_INPUT_DESC_LENGTH = 55;

    /**
     * Request code for the cover preview, matched in onActivityResult.
     */
    public static final int PUBLISH_SELECT_COVER = 11;
    /**
     * Request code whose result makes onActivityResult rebuild the car series label.
     */
    public static final int REQUEST_CARSERIES_CODE = 6;

    private RelativeLayout re_carseries;
    private RelativeLayout re_publish_root;

    private TextView tv_carseries_name ;
    private TextView tv_cg;
    private TextView tv_address_name;

    private ProgressBar mProgress;
    private RelativeLayout reProgress;
    private TextView mComposeProgress;

    /**
     * Taken from the ComposeFactory singleton in onCreate and set to null once released, so every
     * release site checks for null first, because either onComposeCompleted or onDestroy may have
     * released it already.
     */
    private AliyunIVodCompose mCompose;
    private boolean mComposeCompleted;
    private int videoWidth;
    private int videoHeight;
    private float videoRatio;
    private AliyunIThumbnailFetcher aliyunIThumbnailFetcher;

    private boolean isHeCheng = false ;//视频是否已合成完成

    /**
     * Brand and series selection, filled from requestPublishCarParam in initCarParam and again
     * when publish is tapped; the upload success callback sends these values to the server. The
     * empty defaults are what gets sent if the lookup never succeeds.
     */
    private String selectSeriesName="";
    private String selectSeriesId="";
    private String getSelectSeriesName="";

    private String selectBrandId="";
    private String selectBrandName="";

    private String mOutputPath = "";

    /**
     * Description captured when upload starts, so both credential callbacks pass the same text to
     * startUpload even if the field is edited while the requests are pending.
     */
    private String mVideoDesc;

    private boolean canPublish = true;

    /**
     * Compose callbacks that update this activity: the progress and completion handlers touch
     * views only inside runOnUiThread, so they work whichever thread calls them.
     */
    private final AliyunIComposeCallBack mCallback = new AliyunIComposeCallBack() {
        @Override
        public void onComposeError(int errorCode) {
            isHeCheng = false ;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onComposeProgress(final int progress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress is shown as a whole percent, for example 42 becomes the text 42%,
                    // and the overlay is made visible on the first update.
                    mComposeProgress.setText(progress + "%");
                    mProgress.setProgress(progress);
                    reProgress.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onComposeCompleted() {
            isHeCheng =true ;
            // Registers the output file as video/mp4 with the media scanner so other apps can find
            // it, then hands the same file to the thumbnail fetcher over the range 0 to
            // Integer.MAX_VALUE.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                    mOutputPath}, new String[]{"video/mp4"}, null);
            mComposeCompleted = true;
            aliyunIThumbnailFetcher.addVideoSource(mOutputPath, 0, Integer.MAX_VALUE, 0);
            aliyunIThumbnailFetcher.setParameters(videoWidth, videoHeight,
                    AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE,
                    8);

            PublishActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reProgress.setVisibility(View.GONE);
                    // Release runs on the UI thread; the null check covers the case where
                    // onDestroy already released the instance.
                    if (mCompose != null) {
                        mCompose.release();
                        mCompose = null;
                    }
                }
            });

        }
    };
    /**
     * initView must run before initData, because initData loads the cover into mIvCover, which
     * initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alivc_little_activity_publish);
        mContext = this;
        initView();
        initCarParam();
        initData();
        aliyunIThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        // The compose instance is initialized with the application context rather than this
        // activity. It is released once composing completes, or when the activity is destroyed.
        mCompose.init(getApplicationContext());
    }

    /**
     * Expects the list to hold brand id, brand name, series id and series name at indexes 0 to 3,
     * in that order. Any exception, such as a null list, fewer than four items or an element that
     * is not a String, is printed and swallowed, so the fields assigned before the failure keep
     * their new values and the rest keep their old ones.
     */
    private void initCarParam(){
        ArrayList informationList = PcBaseRelateCarUtils.requestPublishCarParam(mContext);
        try{
            selectBrandId = (String) informationList.get(0);
            selectBrandName = (String) informationList.get(1);
            selectSeriesId = (String) informationList.get(2);
            selectSeriesName = (String) informationList.get(3);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the launching extras; a missing ratio becomes 0.0f. The thumbnail is loaded with
     * memory and disk caching skipped, so the image is read from the file rather than from a
     * cached copy for the same path.
     */
    private void initData() {
        Intent intent = getIntent();
        mConfigPath = intent.getStringExtra(KEY_PARAM_CONFIG);
        mThumbnailPath = intent.getStringExtra(KEY_PARAM_THUMBNAIL);
        videoRatio = intent.getFloatExtra(KEY_PARAM_VIDEO_RATIO,0.0f) ;
        mVideoPram = (AliyunVideoParam) intent.getSerializableExtra(KEY_PARAM_VIDEO_PARAM);
        ImageLoaderImpl loader = new ImageLoaderImpl();
        loader.loadImage(this, mThumbnailPath,
                new ImageLoaderOptions.Builder()
                        .skipMemoryCache()
                        .skipDiskCacheCache()
                        .build())
                .into(mIvCover);
    }


    /**
     * Finds the views and makes this activity the click handler for the back icon, the publish
     * button and the cover, then sets up the draft and city rows.
     */
    private void initView() {
        re_publish_root = findViewById(R.id.re_publish_root);
        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvPublish = findViewById(R.id.tv_publish);
        mTvPublish.setOnClickListener(this);
        mProgress = (ProgressBar) findViewById(R.id.publish_progress);
        reProgress = (RelativeLayout)findViewById(R.id.re_hecheng);
        mComposeProgress = (TextView) findViewById(R.id.compose_progress_text);
        mIvCover = findViewById(R.id.iv_cover);
        mIvCover.setOnClickListener(this);
        mEtVideoDescribe = findViewById(R.id.et_video_describe);
        // Gives the description field focus with the cursor at the start.
        mEtVideoDescribe.requestFocus();
        mEtVideoDescribe.setSelection(0);
        re_carseries = findViewById(R.id.re_carseries);

        tv_carseries_name = findViewById(R.id.tv_carseries_name);
        // Needs tv_carseries_name and re_carseries to have been found first, since it writes to
        // both.
        displayRelateCar();

        tv_cg = (TextView) findViewById(R.id.tv_cg);
        tv_cg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is kept in a field so the cancel callback can dismiss it; the confirm
                // callback only shows a toast.
                dialog = DialogUtils.showReSendPicDialog(PublishActivity.this, new DeleteLastClipDialog.callBack() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();

                    }

                    @Override
                    public void yes() {
                    ToastUtils.show(PublishActivity.this,"存至草稿箱");

                    }
                });
            }
        });

        tv_address_name = (TextView) findViewById(R.id.tv_address_name);
        tv_address_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen city comes back through onActivityResult under request code 20.
                PcBasePocketLinkUtils.recorderToAppChooseCityActivity(PublishActivity.this);
            }
        });

        // Shows the city from the static field if one is set, otherwise the placeholder prompt.
        if(!TextUtils.isEmpty(AlivcLittleVideoCommon.locationCity)){
            tv_address_name.setText(""+AlivcLittleVideoCommon.locationCity);
        }else{
            tv_address_name.setText("添加地点");
        }
    }

    /**
     * Text for the car series label, cleared before each rebuild in displayRelateCar and
     * onActivityResult.
     */
    private String result = "" ;
    /**
     * 显示关联车系内容
     */
    private void displayRelateCar() {
        // Builds the label from the stored related cars: names are joined with two spaces, and the
        // loop stops after the third name, adding "...". With A, B, C, D the label is "A  B
        // C...", with exactly A, B, C it is also "A  B  C...", and with A, B it is "A  B". When
        // cars exist, the label is disabled and the row click does nothing. Otherwise it shows the
        // placeholder, and the row opens the series chooser, with any exception printed and
        // swallowed.
        RelateCarList relateCarList = PcBaseRelateCarUtils.getRalateCar(PublishActivity.this);
        if(relateCarList != null && relateCarList.getRelateCarModels()!=null && relateCarList.getRelateCarModels().size()>0){
            result = "";
            for (int i = 0; i < relateCarList.getRelateCarModels().size(); i++) {
                if(i == 0){
                    result += relateCarList.getRelateCarModels().get(i).getSerialName();
                }else{
                    result += "  "+relateCarList.getRelateCarModels().get(i).getSerialName();
                }

                if(i == 2){
                    result += "..." ;
                    break ;
                }
            }

            tv_carseries_name.setText(result);
            tv_carseries_name.setEnabled(false);

            re_carseries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }else{
            tv_carseries_name.setText("关联车源");
            tv_carseries_name.setEnabled(true);
            re_carseries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PcBasePocketLinkUtils.recorderToAppChooseSerialActivity(PublishActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Created only the first time upload runs; null until then.
     */
    private AlivcVideoPublishView mAlivcVideoPublishView;

    /**
     * Creates the publish view, attaches handlers that refresh expired credentials and report when
     * the upload is done, and adds it to the root filling the parent with a 15dp top margin. It
     * stays hidden until upload shows it.
     */
    private void initUploadView() {
        mAlivcVideoPublishView = new AlivcVideoPublishView(this);
        // AlivcVideoPublishView可以设置监听点播账号上传过程中的凭证过期或是视频上传完毕
        mAlivcVideoPublishView.setOnAuthInfoExpiredListener(new OnAuthInfoExpiredListener() {
            @Override
            public void onImageAuthInfoExpired() {
                // 请求上传封面图所需的凭证，传入页面，刷新凭证

                LittleHttpManager.getInstance().requestImageUploadAuth(
                        new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleImageUploadAuthResponse>() {

                    @Override
                    public void onResponse(boolean success, String errorMessage, LittleHttpResponse.LittleImageUploadAuthResponse data) {
                        // A failed refresh, or a view that no longer exists, is ignored, so the
                        // view is left holding the expired credential.
                        if (success && mAlivcVideoPublishView != null) {
                            mAlivcVideoPublishView.refreshImageUploadAuthInfo(
                                    data.data.getImageId(),
                                    data.data.getImageURL(),
                                    data.data.getUploadAddress(),
                                    data.data.getUploadAuth());
                        }
                    }
                });
            }

            @Override
            public void onVideoAuthInfoExpired(String videoId) {
                // 通过点播账号视频id刷新视频凭证

                LittleHttpManager.getInstance().refreshVideoUploadAuth(videoId, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleVideoUploadAuthResponse>() {
                    @Override
                    public void onResponse(boolean success, String errorMessage, LittleHttpResponse.LittleVideoUploadAuthResponse videoUploadAuthResponse) {
                        // The refreshed video credential gives only the upload address and auth;
                        // the video id stays the one passed in.
                        if (success && mAlivcVideoPublishView != null) {
                            mAlivcVideoPublishView.refreshVideoAuth(videoUploadAuthResponse.data.getUploadAddress(),
                                    videoUploadAuthResponse.data.getUploadAuth());
                        }
                    }
                });
            }
        });
        // 设置OnUploadCompleteListener监听视频上传成功/失败的回调
        mAlivcVideoPublishView.setOnUploadCompleteListener(new MyUploadCompleteListener(PublishActivity.this));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = DisplayUtils.convertDIP2PX(this, 15);
        re_publish_root.addView(mAlivcVideoPublishView, layoutParams);
        mAlivcVideoPublishView.setVisibility(View.GONE);
    }


    /**
     * Receives the upload outcome. On success it posts the video metadata to the server, and on
     * both outcomes it clears the credential flags and allows the user to be changed again. The
     * activity is held through a WeakReference.
     */
    private class MyUploadCompleteListener implements OnUploadCompleteListener {

        WeakReference<PublishActivity> ref;

        MyUploadCompleteListener(PublishActivity activity) {
            this.ref = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(final String videoId, String imageUrl, String videoUrl) {

            canPublish = true;

            // Hides the publish view as soon as the upload result arrives, before the server post
            // is made.
            mAlivcVideoPublishView.setVisibility(View.GONE);

            if (null == ref) {
                return;
            }


            final PublishActivity activity = ref.get();

            final String  brandId = selectBrandId;
            final String  brandName = selectBrandName;


            final String  seriesId = selectSeriesId;
            final String  seriesName = selectSeriesName;

            // Sends the current brand and series selection, the city from the static fields, and
            // the uploaded video id, image URL and video URL; the remaining arguments are filled
            // with empty strings and zeros. Because of the string concatenation, a null city field
            // is sent as the text null.
            LittleHttpManager.getInstance().videoPublish(PublishActivity.this,
                    brandId,
                    brandName,
                    seriesId,
                    seriesName,
                    ""+AlivcLittleVideoCommon.locationCityId,
                    ""+AlivcLittleVideoCommon.locationCity,
                    videoId,
                    imageUrl,
                    "",
                    videoUrl,
                    "",
                    0.0f,
                    0, 0,
                    "",
                    new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittlePublishResponse>() {
                @Override
                public void onResponse(boolean success, String errorMessage, LittleHttpResponse.LittlePublishResponse data) {
                    if (null == ref) {
                        return;
                    }
                    final PublishActivity activity = ref.get();
                    // Clearing both flags makes the next upload wait for two fresh credentials
                    // instead of reusing this round's.
                    activity.isImageUploadAuthRequestSuccess = false;
                    activity.isVideoUploadAuthRequestSuccess = false;
                    // Allows the user to be changed again now that the publish round has ended;
                    // upload blocked this when it started.
                    AlivcLittleUserManager.getInstance().setAllowChangeUser(true);
                    if (success) {
                        if (activity == null) {
                            return;
                        }
                        activity.mAlivcVideoPublishView.showSuccess();
                        // After a successful post, shows success and hands navigation to
                        // PcBasePocketLinkUtils.
                        PcBasePocketLinkUtils.videoPublishEndToAppMainActivity(PublishActivity.this);
                    } else {
                        activity.mAlivcVideoPublishView.showFailed(activity.getResources().getString(R.string.alivc_little_main_tip_publish_error)+errorMessage);
                    }
                }
            });
        }

        /**
         * Resets the same state as the success path and shows the publish error text followed by
         * the upload's error message.
         */
        @Override
        public void onFailure(String videoId, final String errorMessage) {
            canPublish = true;
            mAlivcVideoPublishView.setVisibility(View.GONE);

            if (null == ref) {
                return;
            }
            final PublishActivity activity = ref.get();
            activity.isImageUploadAuthRequestSuccess = false;
            activity.isVideoUploadAuthRequestSuccess = false;

            AlivcLittleUserManager.getInstance().setAllowChangeUser(true);

            if (null == ref) {
                return;
            }
            activity.mAlivcVideoPublishView.showFailed(activity.getResources().getString(R.string.alivc_little_main_tip_publish_error)+errorMessage);
        }
    }
    /**
     * Each credential callback sets its own flag and starts the upload only if the other flag is
     * already set, so the callback that finishes second starts the upload. upload resets both
     * flags before sending the requests.
     */
    private boolean isVideoUploadAuthRequestSuccess = false;
    private boolean isImageUploadAuthRequestSuccess = false;

    /**
     * Credential payloads held until both have arrived, then read field by field by startUpload.
     */
    private LittleImageUploadAuthInfo mImageUploadAuthInfo;
    private LittleVideoUploadAuthInfo mVideoUploadAuthInfo;

    /**
     * The composed file's path under LittleVideoParamConfig.DIR_COMPOSE, for example DIR_COMPOSE
     * plus /output_compose_video.mp4. The same file name is sent when requesting the video
     * credential.
     */
    private String mComposeFileName = "output_compose_video.mp4";
    private String mComposeOutputPath = LittleVideoParamConfig.DIR_COMPOSE + "/"
            + mComposeFileName;

    /**
     * Creates the publish view on first use and shows it. With a thumbnail present, it blocks user
     * changes, captures the description, resets both flags and sends both credential requests,
     * whose callbacks may arrive in either order.
     */
    private void upload() {
        if (mAlivcVideoPublishView == null) {
            initUploadView();
        }
        mAlivcVideoPublishView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(mThumbnailPath)) {
            AlivcLittleUserManager.getInstance().setAllowChangeUser(false);

            //获取当前视频描述
            mVideoDesc = mEtVideoDescribe.getText().toString();
            isImageUploadAuthRequestSuccess = false;
            isVideoUploadAuthRequestSuccess = false;
            //请求图片和视频的上传凭证参数，两者都成功后开始上传
            LittleHttpManager.getInstance().requestImageUploadAuth(
                    new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleImageUploadAuthResponse>() {
                        @Override
                        public void onResponse(boolean success, String errorMessage, LittleHttpResponse.LittleImageUploadAuthResponse data) {
                            if (success) {
                                isImageUploadAuthRequestSuccess = true;
                                mImageUploadAuthInfo = data.data;
                                if (isVideoUploadAuthRequestSuccess) {
                                    mAlivcVideoPublishView.startUpload(mConfigPath, mComposeOutputPath
                                            , mVideoUploadAuthInfo.getVideoId()
                                            , mVideoUploadAuthInfo.getUploadAddress()
                                            , mVideoUploadAuthInfo.getUploadAuth()
                                            , mVideoDesc
                                            , mThumbnailPath
                                            , mImageUploadAuthInfo.getImageId()
                                            , mImageUploadAuthInfo.getImageURL()
                                            , mImageUploadAuthInfo.getUploadAddress()
                                            , mImageUploadAuthInfo.getUploadAuth());
                                }
                            } else {
                                // On failure only the toast and the user-change unlock happen; the
                                // other flag may still be set, so no upload starts until both
                                // flags are set again.
                                ToastUtil.showToast(PublishActivity.this, errorMessage);
                                AlivcLittleUserManager.getInstance().setAllowChangeUser(true);
                            }
                        }
                    });

            // The video credential is requested with the type "video" and the compose file name.
            LittleHttpManager.getInstance().requestVideoUploadAuth("video", mComposeFileName, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleVideoUploadAuthResponse>() {
                @Override
                public void onResponse(boolean success, String errorMessage, LittleHttpResponse.LittleVideoUploadAuthResponse data) {
                    if (success) {
                        isVideoUploadAuthRequestSuccess = true;
                        mVideoUploadAuthInfo = data.data;
                        if (isImageUploadAuthRequestSuccess) {
                            mAlivcVideoPublishView.startUpload(mConfigPath, mComposeOutputPath
                                    , mVideoUploadAuthInfo.getVideoId()
                                    , mVideoUploadAuthInfo.getUploadAddress()
                                    , mVideoUploadAuthInfo.getUploadAuth()
                                    , mVideoDesc
                                    , mThumbnailPath
                                    , mImageUploadAuthInfo.getImageId()
                                    , mImageUploadAuthInfo.getImageURL()
                                    , mImageUploadAuthInfo.getUploadAddress()
                                    , mImageUploadAuthInfo.getUploadAuth());
                        }
                    } else {
                        ToastUtil.showToast(PublishActivity.this, errorMessage);
                        AlivcLittleUserManager.getInstance().setAllowChangeUser(true);
                    }
                }
            });
        }
    }

    /**
     * Handles three request codes; resultCode is not checked, so any result that carries an intent
     * is acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_CARSERIES_CODE){
            if(data!=null){
                // Reads the stored related cars again rather than the returned intent, building
                // the label with the same rule as displayRelateCar. With no cars stored, the label
                // is left unchanged.
                RelateCarList relateCarList = PcBaseRelateCarUtils.getRalateCar(PublishActivity.this);
                if(relateCarList != null && relateCarList.getRelateCarModels()!=null && relateCarList.getRelateCarModels().size()>0){
                   result = "";
                   for (int i = 0; i < relateCarList.getRelateCarModels().size(); i++) {
                        if(i == 0){
                            result += relateCarList.getRelateCarModels().get(i).getSerialName();
                        }else{
                            result += "  "+relateCarList.getRelateCarModels().get(i).getSerialName();
                        }

                        if(i == 2){
                            result += "..." ;
                            break ;
                        }
                    }
                    tv_carseries_name.setText(result);
                    tv_carseries_name.setEnabled(false);
                }
            }
        }else if (requestCode == PUBLISH_SELECT_COVER) {
            if (data != null) {
                // The new cover path comes from the "thumbnail" extra. When it is empty, the
                // current thumbnail is loaded again with the default options, caching included.
                String path = data.getStringExtra("thumbnail");
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (!TextUtils.isEmpty(path)) {
                    mThumbnailPath = path;
                    mIvCover.setImageBitmap(bitmap);
                } else {
                    ImageLoaderImpl loader1 = new ImageLoaderImpl();
                    loader1.loadImage(PublishActivity.this, mThumbnailPath, new ImageLoaderOptions.Builder()
                            .build())
                            .into(mIvCover);
                }
            }
        }else if(requestCode == 20){
            if(data!=null){
                // The chosen city is written to static fields, so it outlives this activity and is
                // what the upload success callback sends.
                AlivcLittleVideoCommon.locationCity = data.getStringExtra(KEY_CITY_NAME);
                AlivcLittleVideoCommon.locationCityId = data.getStringExtra(KEY_CITY_ID);
                if(!TextUtils.isEmpty(AlivcLittleVideoCommon.locationCity)){
                    tv_address_name.setText(""+AlivcLittleVideoCommon.locationCity);
                }else{
                    tv_address_name.setText("添加地点");
                }
            }
        }
    }

    /**
     * Last draft dialog shown, dismissed by that dialog's cancel callback.
     */
    Dialog dialog = null ;

    /**
     * Publish goes through a fast-click guard, then a network check, then description checks, and
     * only after that re-reads the car parameters and calls upload.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_left) {
            onBackPressed();

        } else if (i == R.id.tv_publish) {

            if (FastClickUtil.isFastClick()) {
                return;
            }
            if(!NetUtils.isNetworkConnected(PublishActivity.this)){
                ToastUtils.show(PublishActivity.this,"网络异常");
                return;
            }

            canPublish = false;

            String videoDesc = mEtVideoDescribe.getText().toString();

            // Rejects an empty description or one made only of whitespace. The length checks that
            // follow count the untrimmed text, so " ab  " (5 characters) passes the minimum of 5.
            if (TextUtils.isEmpty(videoDesc) || !TextUtils.isEmpty(videoDesc)&&TextUtils.isEmpty(videoDesc.trim())) {
                ToastUtils.show(PublishActivity.this,"视频描述不能为空");
                return;
            } else if (videoDesc.length() < MIN_INPUT_DESC_LENGTH) {
                ToastUtils.show(PublishActivity.this,"请添加至少5个字的描述");
                return;
            } else if (videoDesc.length() > MAX_INPUT_DESC_LENGTH) {
                ToastUtils.show(PublishActivity.this,"请将描述控制在20字内");
                return;
            }

            Intent intent = new Intent(PublishActivity.this, VideoListActivity.class);
            intent.putExtra(KEY_PARAM_THUMBNAIL, mThumbnailPath);
            intent.putExtra(KEY_PARAM_CONFIG, mConfigPath);

            // The car parameters are read again at publish time so that the upload success
            // callback uses the current selection.
            ArrayList informationList = PcBaseRelateCarUtils.requestPublishCarParam(mContext);
            try{
                selectBrandId = (String) informationList.get(0);
                selectBrandName = (String) informationList.get(1);
                selectSeriesId = (String) informationList.get(2);
                selectSeriesName = (String) informationList.get(3);
            }catch (Exception e){
                e.printStackTrace();
            }

            intent.putExtra(KEY_BRAND_ID, ""+selectBrandId);
            intent.putExtra(KEY_BRAND_NAME, ""+selectBrandName);
            intent.putExtra(KEY_SERIES_ID, ""+selectSeriesId);
            intent.putExtra(KEY_SERIES_NAME, ""+selectSeriesName);
            intent.putExtra(KEY_CITY_NAME, ""+AlivcLittleVideoCommon.locationCity);
            intent.putExtra(KEY_CITY_ID, ""+AlivcLittleVideoCommon.locationCityId);
            intent.putExtra(KEY_PARAM_DESCRIBE, videoDesc);
            upload();

        }else if(i == R.id.iv_cover){
            startPreview();

        }
    }

    /**
     * Opens the cover preview with the config path, video parameters and ratio; the chosen cover
     * comes back under PUBLISH_SELECT_COVER.
     */
    private void startPreview(){
        Intent intent = new Intent(PublishActivity.this, AlivcLittlePreviewCoverActivity.class);
        intent.putExtra(KEY_PARAM_CONFIG, mConfigPath);
        intent.putExtra(KEY_PARAM_VIDEO_PARAM,mVideoPram);
        intent.putExtra(KEY_PARAM_VIDEO_RATIO,videoRatio);
        startActivityForResult(intent, PUBLISH_SELECT_COVER);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Rebuilds the car series label each time the activity returns to the foreground, for example
     * after the series chooser closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        displayRelateCar();
    }

    /**
     * Releases the compose instance if completion has not already released it, before the base
     * class tears down.
     */
    @Override
    protected void onDestroy() {
        if (mCompose != null) {
            mCompose.release();
            mCompose = null;
        }
        super.onDestroy();
    }
}
