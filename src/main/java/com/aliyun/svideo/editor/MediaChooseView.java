/*
 * Hosts a gallery picker that lets the user choose videos and pictures, collects them in a
 * reorderable strip, and turns the selection into an edit session. Gallery taps arrive through
 * MediaStorage's listener. Each tap is copied with a computed duration and sent both to the strip
 * adapter and to the Transcoder, which are kept in the same order. A next button starts
 * transcoding behind a cancelable progress dialog. On completion the list is either handed back
 * through MediaChooseViewInteries or opened in EditorActivity. Crop screens started from the strip
 * report back through onActivityResult.
 */
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.demo.crop.AliyunImageCropActivity;
import com.aliyun.demo.crop.AliyunVideoCropActivity;
import com.aliyun.demo.crop.bean.AlivcCropInputParam;
import com.aliyun.demo.crop.bean.AlivcCropOutputParam;
import com.aliyun.svideo.base.widget.ProgressMediaDialog;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.editor.EditorActivity;
import com.aliyun.svideo.media.GalleryDirChooser;
import com.aliyun.svideo.media.GalleryMediaChooser;
import com.aliyun.svideo.media.JsonExtend.JSONSupportImpl;
import com.aliyun.svideo.media.MediaDir;
import com.aliyun.svideo.media.MediaImageLoader;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.media.MediaStorage;
import com.aliyun.svideo.media.SelectedMediaAdapter;
import com.aliyun.svideo.media.SelectedMediaViewHolder;
import com.aliyun.svideo.media.ThumbnailGenerator;
import com.aliyun.svideo.media.pc.utils.commom.PcMediaBase;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.duanqu.transcode.NativeParser;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Its onResume, onStop, onSaveInstanceState(Bundle) and onRestoreInstanceState(Bundle) are plain
 * methods with Activity-like names, and nothing inside the view calls them, so the host has to
 * forward those events for a saved selection to come back.
 */
public class MediaChooseView extends LinearLayout implements View.OnClickListener {

    /*
     * 当前显示的视频或图片
     * */
    public static int currentTab = 0;
    /**
     * Selection modes for mediaSelectType. MEDIA_DEFAULT shows both tabs and the bottom strip, and
     * appends every tap. MEDIA_ONLY_PIC hides them, starts on the picture tab and toggles a tapped
     * item on or off. Neither is final, so both are mutable statics.
     */
    public static int MEDIA_DEFAULT = 1;
    public static int MEDIA_ONLY_PIC = 2;
    /**
     * Compared in onComplete: when requestCode equals 22 the transcoded list goes to
     * MediaChooseViewInteries.addClip instead of opening the editor.
     */
    public static final int ADD_VIDEO_REQUEST = 22;
    public static final int ADD_VIDEO_RESULT = 23;
    private static final String TAG = MediaChooseView.class.getSimpleName();
    /**
     * Bundle key under which onSaveInstanceState stores the transcoder's media list and
     * onRestoreInstanceState reads it back.
     */
    private static final String BUNDLE_KEY_SAVE_MEDIAS = "bundle_key_save_transcoder";

    /**
     * Holds the selected media in the same order as mSelectedVideoAdapter; every add, remove and
     * swap on the strip is mirrored here, and both next buttons read its video count and start
     * transcode on it.
     */
    private Transcoder mTransCoder;
    private RecyclerView galleryView;
    private RecyclerView galleryView2;
    private RelativeLayout re_video_tab;
    private RelativeLayout re_pic_tab;
    private RelativeLayout ll_media_bottom;
    private TextView tv_video_tab;
    private TextView tv_pic_tab;
    private LinearLayout ll_tab;
    /**
     * Created on each accepted next-button press and null before the first one, which is why every
     * callback checks it before use; a dialog that is already showing blocks a second press.
     */
    private ProgressMediaDialog progressDialog;
    private MediaStorage storage;
    private Button mBtnNextStep;
    private ImageButton back;
    private GalleryMediaChooser galleryMediaChooser;
    private GalleryMediaChooser galleryMediaChooser2;
    private ThumbnailGenerator thumbnailGenerator;
    private TextView title;
    private TextView title2;
    private TextView mTvTotalDuration;
    private SelectedMediaAdapter mSelectedVideoAdapter;
    /**
     * Request codes passed to the crop screens and switched on in onActivityResult: 1 for video, 2
     * for image.
     */
    private static final int REQUEST_CODE_VIDEO_CROP = 1;
    private static final int REQUEST_CODE_IMAGE_CROP = 2;
    private List<MediaInfo> mTranscodeResult;
    /**
     * Strip item last tapped and its position, recorded in onItemPhotoClick and used by
     * onActivityResult to replace that item after a crop.
     */
    private MediaInfo mCurrMediaInfo;
    private int mCropPosition;
    /**
     * Selection read from a Bundle; onResume re-adds it and onStop drops it, so it is applied only
     * on the resume that follows a restore.
     */
    private ArrayList<MediaInfo> mBundleSaveMedias;
    /**
     * Mirrors the strip's onDurationChange error flag; while true both next buttons refuse to
     * start and show the max-duration toast instead.
     */
    private boolean mIsReachedMaxDuration = false;
    /**
     * Passed with durations to EditorActivity.startEdit in picture-only mode; the overridden getId
     * and setId read and write this field.
     */
    private int id;
    /**
     * Set before initcww only by the three-argument constructor; the other constructors keep
     * MEDIA_DEFAULT.
     */
    private int mediaSelectType = MEDIA_DEFAULT;
    View view = null;
    /**
     * Defaults to 0; only ADD_VIDEO_REQUEST sends the transcoded result to addClip, and any other
     * value opens the editor.
     */
    private int requestCode;
    private MediaChooseViewInteries mediaChooseViewInteries = null;
    /**
     * Per-position durations in milliseconds for still pictures, indexed by the index the storage
     * listener supplies; a missing entry falls back to IMAGE_DURATION.
     */
    private ArrayList<Integer> durations;
    /**
     * Default length of a still picture or single-frame GIF in the strip: 3 × 1000 = 3000 ms.
     */
    private static final int IMAGE_DURATION = 3 * 1000;

    public MediaChooseView(Context context) {
        super(context);
        initcww(context);
    }

    /**
     * The only constructor that sets durations and mediaSelectType; both are assigned before
     * initcww, so the layout, tabs and listeners it builds see the chosen mode.
     */
    public MediaChooseView(Context context, ArrayList<Integer> durations, int mediaSelectType) {
        super(context);
        this.durations = durations;
        this.mediaSelectType = mediaSelectType;
        initcww(context);
    }

    /**
     * Replaces the per-picture durations. Later taps read the new list, and items already in the
     * strip keep the duration they were given when tapped.
     */
    public void setDurations(ArrayList<Integer> durations) {
        this.durations = durations;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public MediaChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initcww(context);
    }

    public MediaChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initcww(context);
    }

    /**
     * Order matters. The folder is prepared first, the layout is inflated before init looks up its
     * views, and currentTab is set before init wires the gallery. currentTab is only forced to 1
     * here and never back to 0, so a default view keeps whatever tab an earlier instance left in
     * the shared static.
     */
    private void initcww(Context context) {
        initDir();
        view = View.inflate(context, R.layout.alivc_media_activity_media_import, this);
        if (mediaSelectType == MEDIA_ONLY_PIC) {
            currentTab = 1;
        }
        initData();
        init();
    }

    /**
     * Points the shared PcMediaBase.videopicDir at a "dirs" folder under external storage, and
     * creates it when it is missing or is not a directory.
     */
    private void initDir() {
        PcMediaBase.videopicDir = new File(Environment.getExternalStorageDirectory(), "/dirs");
        if (!PcMediaBase.videopicDir.exists() || !PcMediaBase.videopicDir.isDirectory()) {
            PcMediaBase.videopicDir.deleteOnExit();
            PcMediaBase.videopicDir.mkdirs();
        }
    }

    /**
     * Builds a default edit configuration: ratio 3, fill scaling, HD, 25 fps and GOP 125, which
     * gives one keyframe every 125 / 25 = 5 s. It copies these into mInputParam, substituting HD,
     * hardware H.264 and FILL when the builder returns null for quality, codec or scale mode.
     */
    private void initData() {
        AlivcEditInputParam build1 = new AlivcEditInputParam.Builder()
                .setRatio(3)
                .setScaleMode(VideoDisplayMode.FILL)
                .setVideoQuality(VideoQuality.HD)
                .setFrameRate(25).setGop(125)
                .build();
        int frame = build1.getFrameRate();
        int gop = build1.getGop();
        int mRatioMode = build1.getRatio();
        VideoQuality videoQuality = build1.getVideoQuality();
        if (videoQuality == null) {
            videoQuality = VideoQuality.HD;
        }
        int resolutionMode = build1.getResolutionMode();
        VideoCodecs videoCodecs = build1.getVideoCodec();
        if (videoCodecs == null) {
            videoCodecs = VideoCodecs.H264_HARDWARE;
        }

        int crf = build1.getCrf();
        float scaleRate = build1.getScaleRate();
        VideoDisplayMode mScaleModeVal = build1.getScaleMode();
        if (mScaleModeVal == null) {
            mScaleModeVal = VideoDisplayMode.FILL;
        }

        boolean hasTailAnimation = build1.isHasTailAnimation();
        boolean canReplaceMusic = build1.isCanReplaceMusic();
        boolean hasWaterMark = build1.isHasWaterMark();

        // mInputParam has to exist before init runs, because the next buttons, the crop launch and
        // the transcode callback all read it.
        mInputParam = new AlivcEditInputParam.Builder()
                .setFrameRate(frame)
                .setGop(gop)
                .setRatio(mRatioMode)
                .setVideoQuality(videoQuality)
                .setResolutionMode(resolutionMode)
                .setVideoCodec(videoCodecs)
                .setCrf(crf)
                .setScaleRate(scaleRate)
                .setScaleMode(mScaleModeVal)
                .setHasTailAnimation(hasTailAnimation)
                .setCanReplaceMusic(canReplaceMusic)
                .setHasWaterMark(hasWaterMark)
                .build();
    }

    /*
     * 初始化转码回调、下一步按钮、相册列表以及已选媒体列表
     * 转码完成之后进入编辑页面
     */
    public void init() {

        // The transcoder is created and its callback attached before any button is wired, so every
        // transcode started from this view reports back here.
        mTransCoder = new Transcoder();

        mTransCoder.init(getContext());
        mTransCoder.setTransCallback(new Transcoder.TransCallback() {
            // Posts the dialog dismissal and toast to the hosting Activity's UI thread; the cast
            // means getContext() has to be an Activity.
            @Override
            public void onError(Throwable e, final int errorCode) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // -20004001 and every unknown code show the same crop-failed message; only
                        // -20004002 gets the unsupported-audio text.
                        switch (errorCode) {
                            // 不支持的音频
                            case -20004002:
                                ToastUtil.showToast(getContext(), R.string.alivc_crop_video_tip_not_supported_audio);
                                break;
                            // 裁剪失败
                            case -20004001:
                                ToastUtil.showToast(getContext(), R.string.alivc_crop_video_tip_crop_failed);
                                break;
                            default:
                                ToastUtil.showToast(getContext(), R.string.alivc_crop_video_tip_crop_failed);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                // Forwards progress to the dialog when one exists; with no dialog the value is
                // dropped.
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            public void onComplete(List<MediaInfo> mediaInfos) {
                Log.d("TRANCODE", "ONCOMPLETED, dialog : " + (progressDialog == null));
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }


                // The transcoded list, not the original picks, becomes the edit input; the cast
                // requires the transcoder to deliver an ArrayList.
                mInputParam.setMediaInfos((ArrayList<MediaInfo>) mediaInfos);

                // With requestCode 22 the list goes back to the listener and no screen is opened.
                // With any other code the editor starts, and picture-only mode also passes
                // durations, id and the mode.
                if (requestCode != -1 && requestCode == ADD_VIDEO_REQUEST) {//MediaChooseActivity add video request code

                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("addVideos", (ArrayList<MediaInfo>) mediaInfos);
                    if (mediaChooseViewInteries != null) {
                        mediaChooseViewInteries.addClip((ArrayList<MediaInfo>) mediaInfos);
                    }

                } else {//first open MediaChooseActivity request code
                    if (mediaSelectType == MEDIA_ONLY_PIC) {
                        EditorActivity.startEdit(getContext(), mInputParam, durations, id, mediaSelectType);
                    } else {
                        EditorActivity.startEdit(getContext(), mInputParam);
                    }
                }
            }

            // Runs after a cancel finishes and re-enables, on the UI thread, the next button that
            // OnCancelListener disabled.
            @Override
            public void onCancelComplete() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBtnNextStep.setEnabled(true);
                    }
                });
            }
        });
        mBtnNextStep = (Button) view.findViewById(R.id.btn_next_step);
        mBtnNextStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard order: ignore rapid repeat taps, refuse while the strip is over its
                // duration limit, then require at least one selected item and no dialog already
                // showing. Only then is the cancelable dialog shown and transcoding started with
                // the configured scale mode.
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                if (mIsReachedMaxDuration) {
                    ToastUtil.showToast(getContext(), R.string.alivc_media_message_max_duration_import);
                    return;
                }

                if (mTransCoder.getVideoCount() <= 0 || (progressDialog != null && progressDialog.isShowing())) {
                    ToastUtil.showToast(getContext(), R.string.alivc_media_please_select_video);
                    return;
                }

                progressDialog = ProgressMediaDialog.show(getContext(), null, "系统合成中...");
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                // Cancelling the dialog disables this button and cancels the transcoder;
                // onCancelComplete turns the button back on.
                progressDialog.setOnCancelListener(new OnCancelListener(MediaChooseView.this));
                mTransCoder.transcode(mInputParam.getScaleMode());
            }
        });
        galleryView = (RecyclerView) view.findViewById(R.id.gallery_media);
        galleryView2 = (RecyclerView) view.findViewById(R.id.gallery_media2);

        re_video_tab = (RelativeLayout) view.findViewById(R.id.re_video_tab);
        re_pic_tab = (RelativeLayout) view.findViewById(R.id.re_pic_tab);
        tv_video_tab = (TextView) view.findViewById(R.id.tv_video_tab);
        tv_pic_tab = (TextView) view.findViewById(R.id.tv_pic_tab);
        ll_tab = (LinearLayout) view.findViewById(R.id.ll_tab);
        ll_media_bottom = (RelativeLayout) view.findViewById(R.id.ll_media_bottom);

        // Picture-only mode hides the tab bar and bottom strip and uses the top next button, which
        // runs the same checks as the bottom one; the default mode shows the strip and hides that
        // button.
        if (mediaSelectType == MEDIA_ONLY_PIC) {
            ll_tab.setVisibility(GONE);
            ll_media_bottom.setVisibility(GONE);
            view.findViewById(R.id.btn_top_next).setVisibility(VISIBLE);
        } else {
            ll_tab.setVisibility(VISIBLE);
            ll_media_bottom.setVisibility(VISIBLE);
            view.findViewById(R.id.btn_top_next).setVisibility(GONE);
        }

        view.findViewById(R.id.btn_top_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                if (mIsReachedMaxDuration) {
                    ToastUtil.showToast(getContext(), R.string.alivc_media_message_max_duration_import);
                    return;
                }

                if (mTransCoder.getVideoCount() <= 0 || (progressDialog != null && progressDialog.isShowing())) {
                    ToastUtil.showToast(getContext(), R.string.alivc_media_please_select_video);
                    return;
                }

                progressDialog = ProgressMediaDialog.show(getContext(), null, "系统合成中...");
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnCancelListener(new OnCancelListener(MediaChooseView.this));
                mTransCoder.transcode(mInputParam.getScaleMode());
            }
        });


        // Tab clicks update the static currentTab as well as visibility and styling, because
        // canScrollVertically and the folder listener read it to know which grid is live.
        re_video_tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                galleryView.setVisibility(VISIBLE);
                galleryView2.setVisibility(GONE);
                tv_video_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_pic_tab.setTypeface(Typeface.DEFAULT);
                tv_video_tab.setTextColor(getResources().getColor(R.color.color_333333));
                tv_pic_tab.setTextColor(getResources().getColor(R.color.color_999999));
            }
        });
        re_pic_tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                galleryView.setVisibility(GONE);
                galleryView2.setVisibility(VISIBLE);
                tv_pic_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_video_tab.setTypeface(Typeface.DEFAULT);
                tv_pic_tab.setTextColor(getResources().getColor(R.color.color_333333));
                tv_video_tab.setTextColor(getResources().getColor(R.color.color_999999));
            }
        });


        // Both grid titles start as all media; only the video-grid title follows later folder
        // changes.
        title = (TextView) view.findViewById(R.id.gallery_title);
        title2 = (TextView) view.findViewById(R.id.gallery_title2);
        title.setText(R.string.alivc_media_gallery_all_media);
        title2.setText(R.string.alivc_media_gallery_all_media);
        back = (ImageButton) view.findViewById(R.id.gallery_closeBtn);
        back.setOnClickListener(this);

        // 视频与图片数据集合
        storage = new MediaStorage(getContext(), new JSONSupportImpl());

        // One thumbnail generator is shared by the folder chooser and the media chooser, and
        // onDestroy cancels its pending tasks.
        thumbnailGenerator = new ThumbnailGenerator(getContext());
        // 获取视频列表选择类
        GalleryDirChooser dirChooser = new GalleryDirChooser(getContext(), view.findViewById(R.id.topPanel), thumbnailGenerator, storage);

        // The chooser drives both grids. The storage sort mode (1 for picture-only, 2 otherwise)
        // and the visible grid are set before startFetchmedias begins loading.
        galleryMediaChooser = new GalleryMediaChooser(galleryView, galleryView2, dirChooser, storage, thumbnailGenerator, mediaSelectType);
        if (mediaSelectType == MEDIA_ONLY_PIC) {
            storage.setSortMode(1);
            galleryView2.setVisibility(VISIBLE);
            galleryView.setVisibility(GONE);
        } else {
            storage.setSortMode(2);
            galleryView2.setVisibility(GONE);
            galleryView.setVisibility(VISIBLE);
        }

        // Loading media requires storage permission; a SecurityException here only shows a
        // no-permission toast.
        try {
            storage.startFetchmedias();
        } catch (SecurityException e) {
            ToastUtils.show(getContext(), getResources().getString(R.string.alivc_common_no_permission));
        }

        // 添加目录变化监听器
        storage.setOnMediaDirChangeListener(new MediaStorage.OnMediaDirChange() {
            // For a specific folder the title shows its name, and the chooser reloads that folder
            // into the grid for currentTab.
            @Override
            public void onMediaDirChanged(int index) {
                MediaDir currentDir = storage.getCurrentDir();
                // id 为 -1 表示全部媒体
                if (currentDir.id == -1) {
                    title.setText(getContext().getString(R.string.alivc_media_gallery_all_media));
                } else {
                    title.setText(currentDir.dirName);
                }
                galleryMediaChooser.changeMediaDir(currentDir, currentTab);
            }
        });
        storage.setOnCompletionListener(new MediaStorage.OnCompletion() {
            // When loading finishes with a specific folder already current, the title and the grid
            // for tab 0 switch to it; the all-media case keeps the default title.
            @Override
            public void onCompletion() {
                MediaDir currentDir = storage.getCurrentDir();
                if (currentDir != null && currentDir.id != -1) {
                    title.setText(currentDir.dirName);
                    galleryMediaChooser.changeMediaDir(currentDir, 0);
                }
            }
        });

        //当前选择的实体类监听器
        storage.setOnCurrentMediaInfoChangeListener(new MediaStorage.OnCurrentMediaInfoChange() {

            // Each gallery tap builds a fresh MediaInfo copy, so the duration set here leaves the
            // gallery's own object untouched. Videos keep their own duration, a GIF with more than
            // one frame is relabelled video, and other pictures take durations[index] or
            // IMAGE_DURATION. Example: with durations [2000, 5000], index 1 gives 5000 ms and
            // index 2 gives 3000 ms.
            @Override
            public void onCurrentMediaInfoChanged(final MediaInfo mediaInfo, final int index) {
                Log.i(TAG, "log_editor_video_path : " + mediaInfo.filePath);

                //图片转化为视频有可能有长度
                MediaInfo info = new MediaInfo();
                info.addTime = mediaInfo.addTime;
                info.mimeType = mediaInfo.mimeType;
                if (mediaInfo.mimeType.startsWith("image")) {
                    if (mediaInfo.filePath.endsWith("gif") || mediaInfo.filePath.endsWith("GIF")) {
                        NativeParser mNativeParser = new NativeParser();
                        mNativeParser.init(mediaInfo.filePath);
                        int length = 0;
                        // A frame count that cannot be parsed shows a playback-error toast and
                        // drops the tap, so nothing is added; the parser is released on both
                        // paths.
                        try {
                            // 4: gif 帧数
                            length = Integer.parseInt(mNativeParser.getValue(4));
                        } catch (Exception e) {
                            ToastUtils.show(getContext(), R.string.alivc_editor_error_tip_play_video_error);
                            return;
                        } finally {
                            mNativeParser.release();
                            mNativeParser.dispose();
                        }
                        // A multi-frame GIF becomes a video clip whose duration comes from the
                        // parser's duration field divided by 1000; a single-frame GIF is handled
                        // like a still picture.
                        if (length > 1) {
                            info.mimeType = "video";
                            // 3: 时长
                            info.duration = Integer.parseInt(mNativeParser.getValue(3)) / 1000;
                        } else {
                            // durations[index] applies only when the list has an entry at that
                            // position; otherwise, or if reading it throws, the still gets 3000
                            // ms.
                            if (durations != null && durations.size() > 0) {
                                try {
                                    if (durations.size() > index) {
                                        info.duration = durations.get(index);
                                    } else {
                                        info.duration = IMAGE_DURATION;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    info.duration = IMAGE_DURATION;
                                }
                            } else {
                                info.duration = IMAGE_DURATION;
                            }
                        }
                    } else {
                        if (durations != null && durations.size() > 0) {
                            try {
                                if (durations.size() > index) {
                                    info.duration = durations.get(index);
                                } else {
                                    info.duration = IMAGE_DURATION;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                info.duration = IMAGE_DURATION;
                            }
                        } else {
                            info.duration = IMAGE_DURATION;
                        }
                    }
                } else {
                    info.duration = mediaInfo.duration;
                }

                info.filePath = mediaInfo.filePath;
                info.id = mediaInfo.id;
                info.isSquare = mediaInfo.isSquare;
                info.thumbnailPath = mediaInfo.thumbnailPath;
                info.title = mediaInfo.title;
                info.type = mediaInfo.type;
                // Picture-only mode treats a tap as a toggle. The item's id is searched in the
                // strip: a match is removed from both the strip and the transcoder, otherwise the
                // item is added to both.
                if (mediaSelectType == MEDIA_ONLY_PIC) {
                    // 已选中的再次点击则取消选中
                    boolean flag = false;
                    int id = info.id;
                    if (mSelectedVideoAdapter != null && mSelectedVideoAdapter.getmDataList() != null) {
                        for (int i = 0; i < mSelectedVideoAdapter.getmDataList().size(); i++) {
                            if (id == mSelectedVideoAdapter.getmDataList().get(i).id) {
                                flag = true;
                                break;
                            }
                        }
                    }

                    if (!flag) {
                        mSelectedVideoAdapter.addMedia(info);
                        mTransCoder.addMedia(info);
                    } else {
                        int position = 0;
                        if (mSelectedVideoAdapter != null && mSelectedVideoAdapter.getmDataList() != null && mSelectedVideoAdapter.getmDataList().size() > 0) {
                            List<MediaInfo> mediaInfoList = mSelectedVideoAdapter.getmDataList();
                            for (int i = 0; i < mediaInfoList.size(); i++) {
                                if (mediaInfoList.get(i).id == id) {
                                    position = i;
                                    break;
                                }
                            }
                            if (position >= 0) {
                                mSelectedVideoAdapter.getmDataList().remove(position);
                                mTransCoder.removeMedia(info);
                                mSelectedVideoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // The default mode appends to both strip and transcoder without looking for an
                    // existing entry, and the matching appends keep their orders aligned.
                    mSelectedVideoAdapter.addMedia(info);
                    mTransCoder.addMedia(info);
                }

            }


        });

        // 已点中视频列表
        RecyclerView rvSelectedVideo = (RecyclerView) view.findViewById(R.id.rv_selected_video);
        mTvTotalDuration = (TextView) view.findViewById(R.id.tv_duration_value);
        // Horizontal strip of picked items. Its adapter works out the total duration and reports
        // it through onDurationChange; the display starts from a zero total, not in error.
        mSelectedVideoAdapter = new SelectedMediaAdapter(new MediaImageLoader(getContext()), 300 * 1000L);
        rvSelectedVideo.setAdapter(mSelectedVideoAdapter);
        rvSelectedVideo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTvTotalDuration.setText(convertDuration2Text(0));
        mTvTotalDuration.setActivated(false);

        // Long-press drag reorders the strip, and swiping is disabled. Each move swaps the adapter
        // items and the transcoder entries at the same adapter positions, so the order that is
        // transcoded matches what the user sees.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag directions are left and right, matching the horizontal strip; the up and
                // down swipe flags have no effect because swiping is turned off above.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.DOWN | ItemTouchHelper.UP);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                mSelectedVideoAdapter.swap((SelectedMediaViewHolder) source, (SelectedMediaViewHolder) target);
                mTransCoder.swap(source.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        touchHelper.attachToRecyclerView(rvSelectedVideo);

        // 已选媒体条目的点击、删除与时长变化回调
        mSelectedVideoAdapter.setItemViewCallback(new SelectedMediaAdapter.OnItemViewCallback() {
            // The tapped item and its position are stored before the fast-click check. A GIF is
            // refused. A video or image opens the matching crop screen on the hosting Activity
            // with the current edit settings and action 1, and the result returns to
            // onActivityResult with request code 1 or 2.
            @Override
            public void onItemPhotoClick(MediaInfo mediaInfo, int position) {
                mCurrMediaInfo = mediaInfo;

                mCropPosition = position;
                if (FastClickUtil.isFastClickActivity(MediaChooseView.class.getSimpleName())) {
                    return;
                }
                // gif 暂不支持裁剪
                if (mediaInfo.filePath.endsWith("gif") || mediaInfo.filePath.endsWith("GIF")) {
                    Toast.makeText(getContext(), R.string.alivc_crop_media_gif_not_support, Toast.LENGTH_SHORT).show();
                    return;
                }

                AlivcCropInputParam cropInputParam = new AlivcCropInputParam.Builder()
                        .setRatioMode(mInputParam.getRatio())
                        .setResolutionMode(mInputParam.getResolutionMode())
                        .setCropMode(mInputParam.getScaleMode())
                        .setFrameRate(mInputParam.getFrameRate())
                        .setGop(mInputParam.getGop())
                        .setQuality(mInputParam.getVideoQuality())
                        .setVideoCodecs(mInputParam.getVideoCodec())
                        .setAction(1)
                        .build();
                if (mediaInfo.mimeType.startsWith("video")) {
                    cropInputParam.setPath(mediaInfo.filePath);
                    AliyunVideoCropActivity.startVideoCropForResult((Activity) getContext(),
                            cropInputParam, REQUEST_CODE_VIDEO_CROP);
                } else if (mediaInfo.mimeType.startsWith("image")) {
                    cropInputParam.setPath(mediaInfo.filePath);
                    AliyunImageCropActivity.startImageCropForResult((Activity) getContext(),
                            cropInputParam, REQUEST_CODE_IMAGE_CROP);
                }
            }

            // Keeps the transcoder in step when an item is deleted from the strip.
            @Override
            public void onItemDeleteClick(MediaInfo mediaInfo) {
                mTransCoder.removeMedia(mediaInfo);
            }

            // isError marks the total as over the limit: the text is shown activated, and both
            // next buttons stay blocked until a later change clears the flag.
            @Override
            public void onDurationChange(long duration, boolean isError) {
                mTvTotalDuration.setText(convertDuration2Text(duration));
                mTvTotalDuration.setActivated(isError);
                mIsReachedMaxDuration = isError;
            }

        });


    }

    /**
     * Requires RESULT_OK, a non-null data Intent and an "outputParam" extra. A video crop updates
     * the strip duration at mCropPosition, removes the item from the transcoder, rewrites its
     * path, start time and duration, and reinserts it at the index removeMedia returned, so its
     * place in the order is kept. An image crop swaps only the file path the same way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            AlivcCropOutputParam outputParam = (AlivcCropOutputParam) data.getSerializableExtra("outputParam");
            if (outputParam == null) {
                return;
            }
            String outputPath = outputParam.getOutputPath();

            switch (requestCode) {
                case REQUEST_CODE_VIDEO_CROP:
                    long duration = outputParam.getDuration();
                    long startTime = outputParam.getStartTime();

                    if (!TextUtils.isEmpty(outputPath) && duration > 0 && mCurrMediaInfo != null) {
                        // adapter操作
                        mSelectedVideoAdapter.changeDurationPosition(mCropPosition, duration);

                        // transAdapter操作
                        int index = mTransCoder.removeMedia(mCurrMediaInfo);
                        mCurrMediaInfo.filePath = outputPath;
                        mCurrMediaInfo.startTime = startTime;
                        mCurrMediaInfo.duration = (int) duration;
                        mTransCoder.addMedia(index, mCurrMediaInfo);
                    }
                    break;
                case REQUEST_CODE_IMAGE_CROP:
                    if (!TextUtils.isEmpty(outputPath) && mCurrMediaInfo != null) {
                        int index = mTransCoder.removeMedia(mCurrMediaInfo);
                        mCurrMediaInfo.filePath = outputPath;
                        mTransCoder.addMedia(index, mCurrMediaInfo);
                    }
                    break;
                default:
                    break;
            }
        }


    }


    /**
     * Rounds milliseconds to whole seconds, then splits them into hours, minutes and seconds for
     * the localized format. Example: 3725400 ms becomes 3725 s, which is 1 h with 125 s left,
     * giving 2 min 5 s; 1500 ms rounds up to 2 s.
     */
    private String convertDuration2Text(long totalDur) {
        int totalDurInSec = Math.round(totalDur / 1000f);
        int hour = totalDurInSec / 3600;
        int min = totalDurInSec % 3600 / 60;
        int sec = totalDurInSec % 60;
        String format = getContext().getString(R.string.alivc_media_video_duration);
        format = String.format(format, hour, min, sec);
        return format;
    }

    /**
     * 视频编辑完成后携带视频列表数据进入编辑界面
     */
    private AlivcEditInputParam mInputParam;

    /**
     * Teardown shared by exitInit and exitInitScroll. It schedules deletion of transcoded files,
     * saves the current folder to the storage cache, stops media loading and thumbnail work, and
     * releases the transcoder.
     */
    protected void onDestroy() {

        // 删除转码的文件
        deleteTranscodeFile();
        // 保存最后的相册缓存
        storage.saveCurrentDirToCache();
        storage.cancelTask();
        mTransCoder.release();
        thumbnailGenerator.cancelAllTask();
    }

    /**
     * Deletion runs on a worker thread and touches only existing files whose path contains
     * "_transcode", so files without that marker are left in place.
     */
    private void deleteTranscodeFile() {
        if (mTranscodeResult != null) {
            // 在子线程中删除
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    for (MediaInfo info : mTranscodeResult) {
                        if (info.filePath.contains("_transcode")) {
                            File file = new File(info.filePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Re-adds a restored selection to both strip and transcoder in saved order; without a prior
     * restore, or after onStop, it does nothing.
     */
    public void onResume() {
        if (mBundleSaveMedias != null) {
            for (MediaInfo mediaInfo : mBundleSaveMedias) {
                mSelectedVideoAdapter.addMedia(mediaInfo);
                mTransCoder.addMedia(mediaInfo);
            }
        }
    }

    /**
     * Clearing here stops a later resume from adding the same restored items a second time.
     */
    public void onStop() {
        mBundleSaveMedias = null;
    }

    /**
     * Saves the transcoder's getOriginalVideos list under BUNDLE_KEY_SAVE_MEDIAS for
     * onRestoreInstanceState to pick up.
     */
    public void onSaveInstanceState(Bundle outState) {
        ArrayList<MediaInfo> mediaInfos = mTransCoder.getOriginalVideos();
        outState.putParcelableArrayList(BUNDLE_KEY_SAVE_MEDIAS, mediaInfos);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The view's own state is empty; the Bundle is this method's, not a view state.
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        // A missing or empty list leaves mBundleSaveMedias unchanged.
        ArrayList<MediaInfo> mediaInfos = savedInstanceState.getParcelableArrayList(BUNDLE_KEY_SAVE_MEDIAS);
        if (mediaInfos != null && mediaInfos.size() != 0) {
            mBundleSaveMedias = mediaInfos;
        }

    }

    /**
     * Only the close button is wired to this listener; it clears the selection and tears the view
     * down.
     */
    @Override
    public void onClick(View v) {
        if (v == back) {
            exitInit();
        }
    }

    /**
     * Clears the gallery checks, the transcoder and the strip, runs onDestroy while storage
     * exists, then asks the listener to rebuild the view. The clearing happens only when the
     * chooser has a selection list.
     */
    public void exitInit() {
        if (galleryMediaChooser.mediaSelects != null) {
            galleryMediaChooser.mediaSelects.clear();
            mTransCoder.clear();
            if (galleryMediaChooser != null) {
                galleryMediaChooser.clearSelect();
            }
            if (mSelectedVideoAdapter != null) {
                mSelectedVideoAdapter.getmDataList().clear();
                mSelectedVideoAdapter.notifyDataSetChanged();
            }
        }
        if (storage != null) {
            onDestroy();
        }

        if (mediaChooseViewInteries != null) {
            mediaChooseViewInteries.reInitView();
        }

    }

    /**
     * Performs the same reset and teardown as exitInit, but does not call reInitView.
     */
    public void exitInitScroll() {
        if (galleryMediaChooser.mediaSelects != null) {
            galleryMediaChooser.mediaSelects.clear();
            mTransCoder.clear();
            if (galleryMediaChooser != null) {
                galleryMediaChooser.clearSelect();
            }

            if (mSelectedVideoAdapter != null) {
                mSelectedVideoAdapter.getmDataList().clear();
                mSelectedVideoAdapter.notifyDataSetChanged();
            }
        }
        if (storage != null) {
            onDestroy();
        }


    }

    public void setMediaChooseViewInteries(MediaChooseViewInteries mediaChooseViewInteries) {
        this.mediaChooseViewInteries = mediaChooseViewInteries;
    }

    /**
     * Callbacks to the host: addClip receives the transcoded list when requestCode is
     * ADD_VIDEO_REQUEST, and reInitView is called at the end of exitInit.
     */
    public interface MediaChooseViewInteries {

        void addClip(ArrayList<MediaInfo> addClip);

        void reInitView();
    }

    /**
     * Holds the view only through a WeakReference, so the dialog's listener does not keep the view
     * reachable; if the view has been collected, a cancel does nothing.
     */
    private static class OnCancelListener implements DialogInterface.OnCancelListener {

        private WeakReference<MediaChooseView> weakReference;

        public OnCancelListener(MediaChooseView helper) {
            weakReference = new WeakReference<>(helper);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            MediaChooseView helper = weakReference.get();
            if (helper != null) {
                helper.mBtnNextStep.setEnabled(false);
                helper.mTransCoder.cancel();
            }
        }
    }

    /**
     * Packs every edit setting and the media list into extras under fixed keys and starts the
     * Intent; a null inputParam does nothing.
     */
    public static void startImport(Context context, AlivcEditInputParam inputParam) {
        if (inputParam != null) {
            Intent intent = new Intent(context, MediaChooseView.class);
            intent.putExtra("mFrame", inputParam.getFrameRate());
            intent.putExtra("mGop", inputParam.getGop());
            intent.putExtra("mRatioMode", inputParam.getRatio());
            intent.putExtra("mVideoQuality", inputParam.getVideoQuality());
            intent.putExtra("mResolutionMode", inputParam.getResolutionMode());
            intent.putExtra("mVideoCodec", inputParam.getVideoCodec());
            intent.putExtra("mCrf", inputParam.getCrf());
            intent.putExtra("mScaleRate", inputParam.getScaleRate());
            intent.putExtra("mScaleMode", inputParam.getScaleMode());
            intent.putExtra("mHasTailAnimation", inputParam.isHasTailAnimation());
            intent.putExtra("canReplaceMusic", inputParam.isCanReplaceMusic());
            intent.putExtra("hasWaterMark", inputParam.isHasWaterMark());
            intent.putParcelableArrayListExtra("mediaInfos", inputParam.getMediaInfos());
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same extras as the two-argument overload, plus the per-picture durations list and
     * id.
     */
    public static void startImport(Context context, AlivcEditInputParam inputParam, ArrayList<Integer> durations, int id) {
        if (inputParam != null) {
            Intent intent = new Intent(context, MediaChooseView.class);
            intent.putExtra("mFrame", inputParam.getFrameRate());
            intent.putExtra("mGop", inputParam.getGop());
            intent.putExtra("mRatioMode", inputParam.getRatio());
            intent.putExtra("mVideoQuality", inputParam.getVideoQuality());
            intent.putExtra("mResolutionMode", inputParam.getResolutionMode());
            intent.putExtra("mVideoCodec", inputParam.getVideoCodec());
            intent.putExtra("mCrf", inputParam.getCrf());
            intent.putExtra("mScaleRate", inputParam.getScaleRate());
            intent.putExtra("mScaleMode", inputParam.getScaleMode());
            intent.putExtra("mHasTailAnimation", inputParam.isHasTailAnimation());
            intent.putExtra("canReplaceMusic", inputParam.isCanReplaceMusic());
            intent.putExtra("hasWaterMark", inputParam.isHasWaterMark());
            intent.putParcelableArrayListExtra("mediaInfos", inputParam.getMediaInfos());
            intent.putIntegerArrayListExtra("durations", durations);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same extras plus requestCode, and starts for a result on the context, which has to
     * be an Activity for the cast.
     */
    public static void startImportForResult(Context context, AlivcEditInputParam inputParam, int requestCode) {
        if (inputParam != null) {
            Intent intent = new Intent(context, MediaChooseView.class);
            intent.putExtra("mFrame", inputParam.getFrameRate());
            intent.putExtra("mGop", inputParam.getGop());
            intent.putExtra("mRatioMode", inputParam.getRatio());
            intent.putExtra("mVideoQuality", inputParam.getVideoQuality());
            intent.putExtra("mResolutionMode", inputParam.getResolutionMode());
            intent.putExtra("mVideoCodec", inputParam.getVideoCodec());
            intent.putExtra("mCrf", inputParam.getCrf());
            intent.putExtra("mScaleRate", inputParam.getScaleRate());
            intent.putExtra("mScaleMode", inputParam.getScaleMode());
            intent.putExtra("mHasTailAnimation", inputParam.isHasTailAnimation());
            intent.putExtra("canReplaceMusic", inputParam.isCanReplaceMusic());
            intent.putExtra("hasWaterMark", inputParam.isHasWaterMark());
            intent.putParcelableArrayListExtra("mediaInfos", inputParam.getMediaInfos());
            intent.putExtra("requestCode", requestCode);

            ((Activity) context).startActivityForResult(intent, requestCode);

        }
    }

    /**
     * Reports whether the grid for currentTab can still scroll up (direction -1). It answers true
     * when that grid is null or when currentTab is neither 0 nor 1.
     */
    public boolean canScrollVertically() {
        boolean canScroll = true;
        if (currentTab == 0) {
            if (galleryView != null) {
                canScroll = galleryView.canScrollVertically(-1);
            }
        } else if (currentTab == 1) {
            if (galleryView2 != null) {
                canScroll = galleryView2.canScrollVertically(-1);
            }
        }
        return canScroll;

    }
}
