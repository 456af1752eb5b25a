/*
 * Shows a horizontally paged carousel of MV templates, lets the user download remote templates in
 * every aspect variant, and opens a picture chooser for templates already on the device. initData
 * turns the IMVForm lists from EffectLoader into PCMVForm items wrapped in EffectBody, and
 * syncData merges and sorts them into mDataList. The adapter maps a very large position range back
 * onto mDataList by modulo. When a scroll settles, the centered index goes into currentSelectPos,
 * the counter text is updated, and playVideo chooses which item plays its preview through one
 * shared ViewMediaPlayer. Download callbacks keep the in-flight set in mLoadingMV, and syncData
 * skips merging while that set is non-empty.
 */
package com.aliyun.svideo.editor.pcyingji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.apsaravideo.music.widget.CircleProgressBar;
import com.aliyun.common.utils.CommonUtil;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.downloader.DownloaderManager;
import com.aliyun.downloader.FileDownloaderCallback;
import com.aliyun.downloader.FileDownloaderModel;
import com.aliyun.svideo.common.utils.NetUtils;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.widget.StatusView;
import com.aliyun.svideo.editor.MediaActivity;
import com.aliyun.svideo.editor.MediaChooseView;
import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.effectmanager.EffectBody;
import com.aliyun.svideo.editor.effectmanager.EffectLoader;
import com.aliyun.svideo.editor.effectmanager.TasksManager;
import com.aliyun.svideo.editor.effects.imv.IMVPreviewDialog;
import com.aliyun.svideo.editor.effects.imv.ViewMediaPlayer;
import com.aliyun.svideo.editor.pcyingji.model.PCMVForm;
import com.aliyun.svideo.editor.util.DisplayUtils;
import com.aliyun.svideo.editor.widget.VerticalViewPager;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.form.AspectForm;
import com.aliyun.svideo.sdk.external.struct.form.IMVForm;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class YingJiFragment extends Fragment {
    private RecyclerView rvYj;
    private TextView tv_indication;
    private TextView tv_use;
    private RelativeLayout rv_media;
    private int screenWidth; //屏幕真实宽度 不包括操作栏
    private int screenHeight; //屏幕真实高度 不包括操作栏
    private View view;
    private Paint paint = new Paint();
    /**
     * Backs the adapter. syncData keeps it sorted by IMVFormCompator, so local items come first
     * and ids ascend within each group. Every adapter position is reduced modulo its size before
     * indexing.
     */
    private ArrayList<EffectBody<PCMVForm>> mDataList = new ArrayList<>();
    private static final int WIDTH = 20;
    private int current = 1000;
    /**
     * Index into mDataList (0 to size-1) of the centered card. It is derived by modulo when a
     * scroll settles, and the use button and onLocalItemClick read it.
     */
    private int currentSelectPos = 0;
    private boolean canScroll;
    private MediaChooseView mediaChooseView;
    private VerticalViewPager pager;
    /**
     * Set in init to 83dp in pixels. The first card gets it as its left inset, item width is
     * screenWidth minus twice this value, and a quarter of it pads each side of every card.
     */
    private int margin;
    public static final String SELECTD_ID = "selected_id";
    private StatusView statusView;
    private EffectLoader mMVLoader = new EffectLoader();
    private AlivcEditInputParam mInputParam;
    /**
     * Index that was centered before the latest settle, so playVideo can clear that item's play
     * flag when the center changes.
     */
    private int lastPos = 0;
    private ViewMediaPlayer mPlayer;
    /**
     * Per-clip durations in milliseconds passed to MediaChooseView. onLocalItemClick sets them,
     * and every rebuilt chooser receives the current value.
     */
    private ArrayList<Integer> durations = null;
    /**
     * Kept in a field so that each MediaChooseView rebuilt by closeView or reInitView gets the
     * same callbacks as the first one.
     */
    private MediaChooseView.MediaChooseViewInteries listenerMediaChooseViewInteries = null;
    private static final int PERMISSION_REQUEST_CODE = 1001;


    public RecyclerView getRvYj() {
        return rvYj;
    }

    public void setRvYj(RecyclerView rvYj) {
        this.rvYj = rvYj;
    }

    public int getCurrentSelectPos() {
        return currentSelectPos;
    }

    public void setCurrentSelectPos(int currentSelectPos) {
        this.currentSelectPos = currentSelectPos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field. Inflation, view binding and init (which starts
        // data loading and registers the listeners) therefore run only on the first call, not each
        // time the view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.pc_yingji_fragment_layout, null);
            initView(view);

            // screenWidth must be set before init installs the layout manager and scroll listener
            // that size and scale cards from it.
            initDisplayMetrics();

            init();
        } else {
            // A cached view may still be attached to its previous container. Clearing that parent
            // detaches it, because Android throws when a view that already has a parent is added
            // again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
                parent.removeAllViewsInLayout();
            }
        }

        return view;

    }

    /**
     * Picks the screen width from DisplayMetrics. At rotation 0 widthPixels is used. At any other
     * rotation heightPixels is used, so the value follows the other display edge instead.
     */
    private void initDisplayMetrics() {
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        if (rotation == 0) {
            screenWidth = displayMetrics.widthPixels;
        } else {
            screenWidth = displayMetrics.heightPixels;
        }
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Binds the header views and wires three controls. The back button calls listener, the use
     * button takes the download path or the chooser path, and one MediaChooseView is placed inside
     * rv_media for VerticalViewPager to slide open and closed.
     */
    private void initView(View view) {
        rvYj = view.findViewById(R.id.rv_yingji);
        tv_indication = view.findViewById(R.id.tv_indication);
        statusView = view.findViewById(R.id.statusView);


        view.findViewById(R.id.iv_yj_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });

        tv_use = view.findViewById(R.id.tv_use);


        view.findViewById(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the card at currentSelectPos. Remote items start a download and local
                // items open the picture chooser. Exceptions thrown inside the try block are
                // caught and ignored.
                EffectBody<PCMVForm> effectBody = mDataList.get(currentSelectPos);
                mDataList.get(currentSelectPos).getData().getDurations();
                try {
                    if(effectBody != null){
                        if(!effectBody.isLocal()){
                            onRemoteItemClick(currentSelectPos,effectBody);
                        }else{
                            onLocalItemClick(currentSelectPos,effectBody);
                        }
                    }

                } catch (Exception e) {
                }
            }
        });

        rv_media = view.findViewById(R.id.rv_media);

        pager = view.findViewById(R.id.pager);
        // On close, the old chooser is detached from the shared listener and removed, and a new
        // one is built from the current durations. The pager gets the new instance and the
        // listener moves to it, so only the visible chooser calls back before the pager hides.
        pager.setListener(new VerticalViewPager.ViewControlListener() {
            @Override
            public void closeView() {
                mediaChooseView.exitInitScroll();
                mediaChooseView.setMediaChooseViewInteries(null);
                rv_media.removeAllViews();
                mediaChooseView = new MediaChooseView(getContext(), durations,MediaChooseView.MEDIA_ONLY_PIC);
                pager.setMediaChooseView(mediaChooseView);
                mediaChooseView.setMediaChooseViewInteries(listenerMediaChooseViewInteries);
                rv_media.addView(mediaChooseView);
                pager.setVisibility(View.GONE);

            }
        });
        // The field survives view recreation, so the chooser and listener are created only when no
        // chooser exists yet.
        if (mediaChooseView == null) {
            mediaChooseView = new MediaChooseView(getContext(), durations,MediaChooseView.MEDIA_ONLY_PIC);
            rv_media.addView(mediaChooseView);
            pager.setMediaChooseView(mediaChooseView);
            listenerMediaChooseViewInteries = new MediaChooseView.MediaChooseViewInteries() {
                @Override
                public void addClip(ArrayList<MediaInfo> list) {

                }

                // Does the same rebuild as closeView but without calling exitInitScroll on the old
                // chooser. It lets the chooser ask to be replaced by a fresh instance.
                @Override
                public void reInitView() {
                    mediaChooseView.setMediaChooseViewInteries(null);
                    rv_media.removeAllViews();
                    mediaChooseView = new MediaChooseView(getContext(), durations,MediaChooseView.MEDIA_ONLY_PIC);
                    pager.setMediaChooseView(mediaChooseView);
                    mediaChooseView.setMediaChooseViewInteries(listenerMediaChooseViewInteries);
                    rv_media.addView(mediaChooseView);
                    pager.setVisibility(View.GONE);
                }
            };
            mediaChooseView.setMediaChooseViewInteries(listenerMediaChooseViewInteries);
        }


    }


    /**
     * Runs three guards in order: network present, SDFreeSize at least 10000000, and the form not
     * already in mLoadingMV. It then queues one download per entry in the form's aspect list.
     * Every task's FileDownLoadCallBack shares the same tasks list, so the callbacks can tell when
     * the last aspect has finished.
     */
    public void onRemoteItemClick(int pos, final EffectBody<PCMVForm> mData) {
        if (!CommonUtil.hasNetwork(getContext())) {
            ToastUtil.showToast(getContext(), R.string.alivc_editor_more_no_network);
            return;
        }
        // 判断内存剩余空间
        if (CommonUtil.SDFreeSize() < 10000000) {
            Toast.makeText(getContext(), R.string.alivc_common_no_free_memory, Toast.LENGTH_SHORT).show();
            return;
        }
        // The form stays in mLoadingMV until the last task's onFinish or any onError removes it,
        // so repeated taps during a download return here.
        if (getmLoadingMV().contains(mData.getData())) {
            // 正在下载，稍等
            return;
        }
        // Added before any task is queued, so a second tap is rejected even before the first
        // download callback arrives.
        getmLoadingMV().add(mData.getData());
        final IMVForm iMVForm = mData.getData();
        List<AspectForm> aspectList = iMVForm.getAspectList();
        final List<FileDownloaderModel> tasks = new ArrayList<>();
        final TasksManager mTasksManager = new TasksManager();

        // A null aspect list queues nothing and starts nothing.
        if (aspectList != null) {
            List<FileDownloaderModel> allTasks = new ArrayList<>();


            for (int i = 0; i < aspectList.size(); i++) {
                AspectForm aspect = aspectList.get(i);
                // Each model copies the template's metadata and takes its md5, download URL and
                // aspect from the current aspect entry.
                FileDownloaderModel model = new FileDownloaderModel();
                model.setEffectType(3);
                model.setTag(iMVForm.getTag());
                model.setKey(iMVForm.getKey());
                model.setName(iMVForm.getName());
                model.setId(iMVForm.getId());
                model.setCat(iMVForm.getCat());
                model.setLevel(iMVForm.getLevel());
                model.setPreviewpic(iMVForm.getPreviewPic());
                model.setIcon(iMVForm.getIcon());
                model.setPreviewmp4(iMVForm.getPreviewMp4());
                model.setSort(iMVForm.getSort());
                model.setSubtype(iMVForm.getType());

                model.setMd5(aspect.getMd5());
                model.setDownload(aspect.getDownload());
                model.setUrl(aspect.getDownload());
                model.setAspect(aspect.getAspect());
                model.setDuration(iMVForm.getDuration());
                model.setIsunzip(1);

                final EffectBody<PCMVForm> data = mData;
                int position = pos;
                // addTask returns the model carrying the downloader's task id. onFinish matches
                // that id against the shared list.
                FileDownloaderModel taskModel = DownloaderManager.getInstance().addTask(model, model.getDownload());
                tasks.add(taskModel);
                // All callbacks hold the same tasks list. With three aspects the list has three
                // models, each onFinish removes its own, and only the call that empties the list
                // continues.
                mTasksManager.addTask(taskModel.getTaskId(),
                        new FileDownLoadCallBack(this, data, position, tasks));
            }


            // Every aspect task is registered on this manager before any of them is started.
            mTasksManager.startTask();
        }


    }

    /**
     * Receives the downloader events for one aspect task. The fragment is held through a
     * WeakReference and checked for null before fragment methods are called on it. The tasks list
     * is shared with sibling callbacks and is locked whenever it is changed.
     */
    private class FileDownLoadCallBack extends FileDownloaderCallback {
        private WeakReference<YingJiFragment> weakReference;
        private EffectBody<PCMVForm> data;
        private int position;
        private List<FileDownloaderModel> tasks;

        public FileDownLoadCallBack(YingJiFragment weakReference, EffectBody<PCMVForm> data, int position, List<FileDownloaderModel> tasks) {
            this.weakReference = new WeakReference<YingJiFragment>(weakReference);
            this.data = data;
            this.position = position;
            this.tasks = tasks;
        }

        @Override
        public void onStart(int downloadId, long soFarBytes, long totalBytes, int progress) {
            super.onStart(downloadId, soFarBytes, totalBytes, progress);
            YingJiFragment yingJiFragment = weakReference.get();
            if (yingJiFragment != null) {
                notifyDownloadingStart(data);
            }
        }

        @Override
        public void onFinish(int downloadId, String path) {
            super.onFinish(downloadId, path);
            Log.i("lgy", "onFinish.downloadId=" + downloadId + ",path=" + path);


            // Runs for each finished aspect task. Only the last one marks the whole item local
            // and refreshes the list.
            synchronized (tasks) {
                // Removes only the entry whose task id matches this download, so each finished
                // aspect shrinks the shared list by one.
                for (int i = 0; i < tasks.size(); i++) {
                    if (tasks.get(i).getTaskId() == downloadId) {
                        tasks.remove(i);
                        break;
                    }
                }
                if (!tasks.isEmpty()) {
                    return;
                }
            }
            // Reached once, after the last aspect finishes. notifyDownloadingComplete flips the
            // item to local and rebinds, so getItemViewType then returns VIEW_TYPE_LOCAL for it.
            YingJiFragment focusFragment = weakReference.get();
            if (focusFragment != null) {
                focusFragment.getmLoadingMV().remove(data.getData());
                Log.d("cww", "下载完成");
                ToastUtils.show(getContext(),"下载完成");
                notifyDownloadingComplete(data, position);
            }
        }

        @Override
        public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
            super.onProgress(downloadId, soFarBytes, totalBytes, speed, progress);
            // Multiplying by 1f forces float division. For example, 512 of 2048 bytes logs 0.25.
            Log.d("cww", "当前下载了" + soFarBytes * 1f / totalBytes);
            YingJiFragment focusFragment = weakReference.get();
            if (focusFragment != null) {
                // Only cards on screen that are still bound to this item show the progress.
                RecyclerView rv = focusFragment.getRvYj();
                for (int i = 0; i < rv.getChildCount(); i++) {
                    // The cast holds because the adapter creates only FocusViewHolder instances.
                    FocusViewHolder viewHolder = (FocusViewHolder) rv.getChildViewHolder(rv.getChildAt(i));
                    // Compares by reference with the EffectBody this download belongs to. Recycled
                    // holders now bound to another item are skipped.
                    if (viewHolder.mData == data) {
                        updateProcess(viewHolder, progress, viewHolder.mPosition);
                    }
                }
            }
        }

        @Override
        public void onError(BaseDownloadTask task, Throwable error) {
            super.onError(task, error);
            YingJiFragment focusFragment = weakReference.get();
            if (focusFragment != null) {
                notifyDownloadingFailure(data);
                focusFragment.getmLoadingMV().remove(data.getData());
                synchronized (tasks) {
                    for (FileDownloaderModel mode : tasks) {
                        DownloaderManager.getInstance().deleteTaskByTaskId(mode.getTaskId());
                    }
                    tasks.clear();
                }
                DownloaderManager.getInstance().getDbController().deleteTaskById(data.getData().getId());
            }
        }
    }

    /**
     * Reads the item at currentSelectPos rather than the position argument. It stores that item's
     * durations in the field so that rebuilt choosers reuse them, passes durations and id to the
     * chooser, and opens the pager.
     */
    public void onLocalItemClick(int position, EffectBody<PCMVForm> mData) {
        if (mediaChooseView != null) {
            durations = mDataList.get(currentSelectPos).getData().getDurations();
            mediaChooseView.setDurations(durations);
            mediaChooseView.setId(mDataList.get(currentSelectPos).getData().getId());
        }
        pager.setVisibility(View.VISIBLE);
        pager.open();

    }

    /**
     * Shows loading, asks EffectLoader for local and remote templates, and converts each IMVForm
     * into a PCMVForm with the same metadata plus a durations list. Empty results lead to the
     * network-error or no-data state instead.
     */
    private void initData() {
        statusView.loading();
        mMVLoader.loadAllMV(getContext(), new EffectLoader.LoadCallback<IMVForm>() {
            @Override
            public void onLoadCompleted(List<IMVForm> localList, List<IMVForm> remoteList, Throwable error) {
                statusView.loaded();
                if (!NetUtils.isNetworkConnected(getActivity())) {
                    // Offline with nothing downloaded shows the network error; retry reloads the
                    // data.
                    if ((localList == null || localList.size() <= 0)) {
                        statusView.networkError();
                        statusView.setListener(new StatusView.StatusListener() {
                            @Override
                            public void onRetry() {
                                super.onRetry();
                                statusView.loading();
                                initData();
                            }

                            @Override
                            public void onNoDataBtnClick() {
                                super.onNoDataBtnClick();
                            }
                        });
                        tv_indication.setVisibility(View.GONE);
                        tv_use.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    // While online, the no-data state is shown only when both lists are null or
                    // empty.
                    if ((localList == null || (localList != null && localList.size() == 0)) && (remoteList == null || (remoteList != null && remoteList.size() == 0))) {
                        statusView.noData(R.drawable.error, "抱歉没有相关数据", "");
                        tv_indication.setVisibility(View.GONE);
                        tv_use.setVisibility(View.GONE);
                        return;
                    }
                }
                // These sizes feed only the log line below.
                int localSize = localList == null ? 0 : localList.size();
                int remoteSize = remoteList == null ? 0 : remoteList.size();
                List<PCMVForm> remoteForm = new ArrayList<>();
                List<PCMVForm> localForm = new ArrayList<>();
                if (remoteList != null) {
                    for (int i = 0; i < remoteList.size(); i++) {
                        IMVForm iMVForm = remoteList.get(i);
                        PCMVForm pcForm = new PCMVForm();
                        pcForm.setId(iMVForm.getId());
                        pcForm.setName(iMVForm.getName());
                        pcForm.setDuration(iMVForm.getDuration());
                        pcForm.setAspectList(iMVForm.getAspectList());
                        pcForm.setCat(iMVForm.getCat());
                        pcForm.setIcon(iMVForm.getIcon());
                        pcForm.setKey(iMVForm.getKey());
                        pcForm.setLevel(iMVForm.getLevel());
                        pcForm.setPreviewMp4(iMVForm.getPreviewMp4());
                        pcForm.setPreviewPic(iMVForm.getPreviewPic());
                        pcForm.setSort(iMVForm.getSort());
                        pcForm.setTag(iMVForm.getTag());
                        pcForm.setType(iMVForm.getType());
                        // Always three equal entries, each being duration times 1000 divided by
                        // the number of aspects. For example, duration 15 with 3 aspects gives
                        // 15000 / 3 = 5000, so the list is [5000, 5000, 5000]. The 1000L makes the
                        // product long before the cast. A null or empty aspect list leaves the
                        // list empty.
                        ArrayList<Integer> durations = new ArrayList<>();
                        if (iMVForm.getAspectList() != null && iMVForm.getAspectList().size() > 0) {
                            durations.add((int) ((iMVForm.getDuration() * 1000L) / iMVForm.getAspectList().size()));
                            durations.add((int) ((iMVForm.getDuration() * 1000L) / iMVForm.getAspectList().size()));
                            durations.add((int) ((iMVForm.getDuration() * 1000L) / iMVForm.getAspectList().size()));
                        }
                        pcForm.setDurations(durations);
                        remoteForm.add(pcForm);
                    }
                }
                if (localList != null) {
                    for (int i = 0; i < localList.size(); i++) {
                        IMVForm iMVForm = localList.get(i);
                        PCMVForm pcForm = new PCMVForm();
                        pcForm.setId(iMVForm.getId());
                        pcForm.setName(iMVForm.getName());
                        pcForm.setDuration(iMVForm.getDuration());
                        pcForm.setAspectList(iMVForm.getAspectList());
                        pcForm.setCat(iMVForm.getCat());
                        pcForm.setIcon(iMVForm.getIcon());
                        pcForm.setKey(iMVForm.getKey());
                        pcForm.setLevel(iMVForm.getLevel());
                        pcForm.setPreviewMp4(iMVForm.getPreviewMp4());
                        pcForm.setPreviewPic(iMVForm.getPreviewPic());
                        pcForm.setSort(iMVForm.getSort());
                        pcForm.setTag(iMVForm.getTag());
                        pcForm.setType(iMVForm.getType());
                        ArrayList<Integer> durations = new ArrayList<>();
                        if (iMVForm.getAspectList() != null && iMVForm.getAspectList().size() > 0) {
                            durations.add((int) ((iMVForm.getDuration() * 1000L) / iMVForm.getAspectList().size()));
                            durations.add((int) ((iMVForm.getDuration() * 1000L) / iMVForm.getAspectList().size()));
                            durations.add((int) ((iMVForm.getDuration() * 1000L) / iMVForm.getAspectList().size()));
                        }
                        pcForm.setDurations(durations);
                        localForm.add(pcForm);
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("localSize : ").append(localSize).append(" ,remoteSize : ").append(remoteSize);
                Log.d("moreMv", sb.toString());
                // Remote items go in first and local items are appended. The final order comes
                // from the comparator inside syncData.
                List<EffectBody<PCMVForm>> list = new ArrayList<>();
                List<EffectBody<PCMVForm>> lacalData = new ArrayList<>();
                for (PCMVForm iMVForm : localForm) {
                    lacalData.add(new EffectBody<>(iMVForm, true));
                }
                for (IMVForm iMVForm : remoteForm) {
                    // The cast holds because remoteForm contains only PCMVForm instances.
                    list.add(new EffectBody<>((PCMVForm) iMVForm, false));
                }
                list.addAll(lacalData);
                // syncData runs before mLoadingMV is replaced. It therefore sees the previous
                // in-flight set and skips merging while that set is non-empty. After the
                // replacement the set is empty for the next load.
                syncData(list);
                mLoadingMV = new ArrayList<PCMVForm>(list.size());
            }
        });
    }

    /**
     * Starts loading and installs the carousel: layout manager, decoration, touch and scroll
     * listeners, and a PagerSnapHelper. mDataList is filled later through syncData from initData's
     * callback.
     */
    private void init() {
        initData();
        margin = DisplayUtils.convertDIP2PX(getContext(), 83);
        rvYj.setLayoutManager(new LinearLayoutManager(rvYj.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Cards are screenWidth minus two margins wide and 468dp tall. For example, a
                // width of 1080 with a margin of 249 (83dp at density 3) gives 582px.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(screenWidth - margin * 2, DisplayUtils.convertDIP2PX(getContext(), 468));
                return lp;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Shrinks each card vertically by its distance from the centered slot, whose left
                // edge sits at margin. The distance is capped at screenWidth / 2, so scale runs
                // from 1.0 down to 0.9. For example, with a width of 1080, a gap of 540 or more
                // gives 1 - 0.2 * 540 / 1080 = 0.9.
                super.onLayoutChildren(recycler, state);
                for (int i = 0; i < rvYj.getChildCount(); i++) {
                    View itemView = rvYj.getChildAt(i);
                    float gapToCenter = Math.abs(itemView.getLeft() - margin);
                    float offsetMax = Math.min(screenWidth / 2, gapToCenter);
                    float scale = 1 - (0.2f * offsetMax / screenWidth);
                    itemView.setScaleY(scale);
                }
            }
        });
        rvYj.setAdapter(adapter);
        rvYj.addItemDecoration(new RecyclerView.ItemDecoration() {

            int centerPosition;
            View centerView;

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // Treats the first completely visible card as the center and reduces its adapter
                // position modulo the list size to a data index.
                int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION) {
                    if (mDataList.size() > 0) {
                        centerView = parent.getLayoutManager().findViewByPosition(first);
                        centerPosition = first % mDataList.size();
                    }
                }
                int number = mDataList.size();
                paint.setColor(0xff9e9e9e);
                for (int i = 0; i < mDataList.size(); i++) {
                }
                paint.setColor(0xffffffff);
                if (centerView != null) {
                    int startX = (parent.getWidth() - centerView.getWidth()) / 2 + centerView.getWidth();
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With more than one item, adapter position 0 gets a left inset of margin and
                // every card gets margin/4 on both sides. Neighbours therefore sit margin/2 apart;
                // a margin of 249 gives 62 per side. With a single item, only position 0 is inset.
                int position = parent.getChildAdapterPosition(view);
                if(mDataList != null && mDataList.size() > 1){
                    if (position == 0) {
                        outRect.set(margin,0, margin/4, 0);
                    } else {
                        outRect.set(margin/4,0, margin/4, 0);
                    }
                }else {
                    if (position == 0) {
                        outRect.set(margin, 0, margin/4, 0);
                    }
                }

            }
        });


        // On the first move after a down event, decides the gesture direction once. A mostly
        // horizontal drag stops the parent from intercepting, so the carousel keeps it. A vertical
        // drag leaves the parent free to intercept. Up and cancel release the block. Returning
        // false means this listener never consumes events.
        rvYj.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float lastX, lastY;

            boolean flag;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = e.getX();
                        lastY = e.getY();
                        flag = true;
                        canScroll = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float gapX = Math.abs(e.getX() - lastX);
                        float gapY = Math.abs(e.getY() - lastY);
                        if (flag) {
                            //如果布局管理器RecyclerView可以响应，就不要把事件传递给上层
                            rvYj.getParent().requestDisallowInterceptTouchEvent(gapX > gapY);
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        rvYj.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        canScroll = true;
                        rvYj.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        rvYj.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int previousState;


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only on the transition into idle, so the centered index is read once per
                // settle and not on every idle callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (previousState != RecyclerView.SCROLL_STATE_IDLE) {
                        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        if (first != RecyclerView.NO_POSITION) {
                            if (mDataList.size() > 0) {
                                current = first;
                                // For example, with 4 items and a first completely visible
                                // position of 6, the index is 2 and the counter reads "3/4".
                                int centerPosition = first % mDataList.size();
                                tv_indication.setText((centerPosition + 1) + "" + "/" + mDataList.size());
                                currentSelectPos = centerPosition;
                                // Playback is switched only when the centered index actually
                                // changed. lastPos is updated afterwards so the next switch clears
                                // the right item.
                                if(adapter != null && lastPos != currentSelectPos){
                                    playVideo(currentSelectPos,lastPos);
                                }
                                lastPos = currentSelectPos;

                            }
                        }

                    }
                }
                previousState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Applies the same scale formula as onLayoutChildren so card height keeps changing
                // during the drag.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View itemView = (View) recyclerView.getChildAt(i);
                    float gapToCenter = Math.abs(itemView.getLeft() - margin);
                    float offsetMax = Math.min(screenWidth / 2, gapToCenter);
                    float scale = 1 - (0.2f * offsetMax / screenWidth);
                    itemView.setScaleY(scale);
                }
            }
        });
        // Snapping settles one card in the centered slot after each fling, which the idle handler
        // relies on when it reads the first completely visible position.
        new PagerSnapHelper().attachToRecyclerView(rvYj);


        // Shows the size at setup time. syncData rewrites the text once data has been merged.
        tv_indication.setText("1/" + mDataList.size());
    }

    /**
     * Sets the play flag on the new index, clears it on the previous one, and rebinds everything.
     * updateData then starts the preview only for the flagged item. Both indices must be valid in
     * mDataList; the callers pass modulo results or 0.
     */
    public void playVideo(int currentSelectPos,int lastPos){
        if(mDataList != null && mDataList.size() > 0){
            if (mDataList.size() == 1) {
                mDataList.get(currentSelectPos).setPlay(true);
                adapter.notifyDataSetChanged();
            } else {
                mDataList.get(lastPos).setPlay(false);
                mDataList.get(currentSelectPos).setPlay(true);
                adapter.notifyDataSetChanged();
            }
        }

    }


    private RecyclerView.Adapter adapter = new RecyclerView.Adapter<FocusViewHolder>() {

        private WeakReference<YingJiFragment> weakReference;

        @NonNull
        @Override
        public FocusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every card uses the same item layout. The view type chooses only how the card is
            // bound.
            return new FocusViewHolder(View.inflate(parent.getContext(), R.layout.pc_yingji_rv_item_layout, null));
        }

        @Override
        public int getItemViewType(int position) {
            // Carousel positions are mapped back to a list index by modulo. An empty list falls
            // back to VIEW_TYPE_NO, so the switch in onBindViewHolder skips updateData.
            if (position >= 0 && mDataList.size() > 0) {
                // Adapter positions can be far past the list size, so they are reduced modulo the
                // size before indexing.
                EffectBody<PCMVForm> data = mDataList.get(position % mDataList.size());
                if (data.isLocal()) {
                    return VIEW_TYPE_LOCAL;
                } else if (data.isLoading()) {
                    return VIEW_TYPE_DOWNLOADING;
                } else {
                    return VIEW_TYPE_REMOTE;
                }
            }
            return VIEW_TYPE_NO;
        }

        @Override
        public void onBindViewHolder(@NonNull FocusViewHolder holder, int position) {
            if (mDataList.size() > 0) {
                final EffectBody<PCMVForm> focus = mDataList.get(position % mDataList.size());
                String previewPic = focus.getData().getPreviewPic();

                // Glide rejects a destroyed Activity, so the preview image is loaded only while
                // the hosting Activity is alive.
                if (holder.itemView.getContext() instanceof Activity
                        && !((Activity) holder.itemView.getContext()).isDestroyed()) {
                    Glide.with(holder.itemView.getContext())
                            .load(previewPic)
                            .apply(new RequestOptions()
                                    .transform(new RoundedCorners(20))
                                    .placeholder(R.drawable.alivc_beauty_default_bt_bg)
                                    .error(R.drawable.alivc_beauty_default_bt_bg)
                            )
                            .into(holder.image);
                }
                // Stores the raw adapter position, which can exceed the list size.
                holder.itemView.setTag(R.id.imageView_drag, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a card opens the preview dialog only when the template has a
                        // non-empty preview video URL. The cast assumes the card's context is a
                        // FragmentActivity.
                        if (focus.getData().getPreviewMp4() != null && !"".equals(focus.getData().getPreviewMp4())) {
                            IMVPreviewDialog dialog = IMVPreviewDialog.newInstance(focus.getData().getPreviewMp4(), focus.getData().getPreviewPic());
                            dialog.show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "iMV");
                        }
                    }
                });
                holder.title.setText(focus.getData().getName());


                int type = getItemViewType(position);
                // Progress views are hidden on every bind so a recycled card does not show another
                // item's download. The next onProgress for the bound item makes them visible
                // again.
                holder.progressView.setVisibility(View.GONE);
                holder.reProgress.setVisibility(View.GONE);
                // Local, remote and downloading items all bind the same way. VIEW_TYPE_NO,
                // returned for an empty list, binds nothing.
                switch (type) {
                    case VIEW_TYPE_LOCAL:
                        holder.updateData(position, focus, type);
                        break;
                    case VIEW_TYPE_REMOTE:
                        holder.updateData(position, focus, type);
                        break;
                    case VIEW_TYPE_DOWNLOADING:
                        holder.updateData(position, focus, type);
                        break;
                    default:
                        break;
                }
            }

        }

        @Override
        public int getItemCount() {
            if (mDataList != null) {
                if (mDataList == null || mDataList.size() > 1) {
                    return Integer.MAX_VALUE;
                } else if (mDataList.size() == 1) {
                    return 1;
                }
            }
            return 0;
        }
    };


    private static final int VIEW_TYPE_NO = 0;
    private static final int VIEW_TYPE_LOCAL = 1;
    private static final int VIEW_TYPE_REMOTE = 2;
    private static final int VIEW_TYPE_DOWNLOADING = 3;
    private static final int VIEW_TYPE_PLAY = 4;

    /**
     * Holds one card's views. mData and mPosition record the item and adapter position last bound,
     * which onProgress uses to match a download to the cards on screen.
     */
    public class FocusViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contain, rv_cover;
        ImageView image;
        TextView title, count;
        private EffectBody<PCMVForm> mData;
        private int mPosition;
        TextView tv_progress;
        TextView tv_cancel;
        CircleProgressBar progressView;
        RelativeLayout reProgress;

        public FocusViewHolder(View itemView) {
            super(itemView);

            contain = itemView.findViewById(R.id.re_video_photo);
            rv_cover = itemView.findViewById(R.id.rv_cover);
            image = itemView.findViewById(R.id.photo);
            title = itemView.findViewById(R.id.tv_yj_title);
            count = itemView.findViewById(R.id.tv_count);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            progressView = itemView.findViewById(R.id.download_progress);
            reProgress = itemView.findViewById(R.id.re_down_loading);
        }

        /**
         * Records the binding and shows the template name and cover. For the playing item,
         * startPlayVideo replaces contain's children with the player view. For any other item,
         * contain is cleared and the still image put back, which restores cards that earlier
         * hosted a player.
         */
        public void updateData(int pos, EffectBody<PCMVForm> data, int type) {
            mData = data;
            mPosition = pos;
            IMVForm imvForm = data.getData();
            title.setText(imvForm.getName());

            new ImageLoaderImpl().loadImage(image.getContext(), imvForm.getPreviewPic()).into(image);
            if (data.isPlay()) {
                startPlayVideo(getContext(), data.getData().getPreviewMp4(), contain, rv_cover, data.getData().getPreviewPic());
            } else {
                contain.removeAllViews();
                contain.addView(image);
                new ImageLoaderImpl().loadImage(image.getContext(), imvForm.getPreviewPic()).into(image);
            }
        }
    }

    /**
     * Forms with downloads in progress. Membership blocks repeated download taps and makes
     * syncData skip merging.
     */
    private ArrayList<PCMVForm> mLoadingMV = new ArrayList<>();

    public ArrayList<PCMVForm> getmLoadingMV() {
        return mLoadingMV;
    }

    public void setmLoadingMV(ArrayList<PCMVForm> mLoadingMV) {
        this.mLoadingMV = mLoadingMV;
    }

    /**
     * Shows the ring and the percentage label only when the holder is still bound to the given
     * position.
     */
    public void updateProcess(FocusViewHolder viewHolder, int progress, int position) {
        if (viewHolder != null && viewHolder.mPosition == position) {
            viewHolder.progressView.setVisibility(View.VISIBLE);
            viewHolder.reProgress.setVisibility(View.VISIBLE);
            viewHolder.progressView.setProgress(progress);
            viewHolder.tv_progress.setText("已经下载 " + progress + "%");
        }
    }

    /**
     * Adds the form and sets the loading flag only when the form is not already tracked.
     */
    public void notifyDownloadingStart(EffectBody<PCMVForm> data) {
        if (!mLoadingMV.contains(data.getData())) {
            mLoadingMV.add(data.getData());
            data.setLoading(true);
        }
    }

    /**
     * Marks the item local and rebinds. The list is not re-sorted here, so the card keeps its
     * index while its view type changes.
     */
    public synchronized void notifyDownloadingComplete(EffectBody<PCMVForm> data, int position) {
        data.setLocal(true);
        data.setLoading(false);
        mLoadingMV.remove(data.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the item to remote, non-loading state and rebinds so the card drops its progress
     * state.
     */
    public void notifyDownloadingFailure(EffectBody<PCMVForm> data) {
        data.setLocal(false);
        data.setLoading(false);
        mLoadingMV.remove(data.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while any download is tracked or when newData is null. Otherwise it drops
     * entries missing from newData, appends entries not yet present (membership uses
     * EffectBody.equals), re-sorts, resets the counter to "1/size", and flags index 0 to play.
     */
    public synchronized void syncData(List<EffectBody<PCMVForm>> newData) {
        if (mLoadingMV.size() != 0) {
            return;
        }
        if (newData == null) {
            return;
        }
        List<EffectBody<PCMVForm>> toRemove = new ArrayList<>();
        for (EffectBody<PCMVForm> original : mDataList) {
            if (!newData.contains(original)) {
                toRemove.add(original);
            }
        }
        mDataList.removeAll(toRemove);
        for (EffectBody<PCMVForm> mvForm : newData) {
            if (mDataList.contains(mvForm)) {
            } else {
                mDataList.add(mvForm);
            }
        }
        Collections.sort(mDataList, mMVCompator);
        adapter.notifyDataSetChanged();
        tv_indication.setText("1/" + mDataList.size());
        int centerPosition = 0;
        if (mDataList != null) {
            centerPosition = mDataList.size();
        }
        playVideo(0, 0);
    }

    private Comparator<EffectBody<PCMVForm>> mMVCompator = new IMVFormCompator();

    /**
     * Orders null bodies first, then local before remote, then bodies with null data first, then
     * ascending template id. For example, local 7, remote 2 and local 3 sort to local 3, local 7,
     * remote 2.
     */
    class IMVFormCompator implements Comparator<EffectBody<PCMVForm>> {
        @Override
        public int compare(EffectBody<PCMVForm> lhs, EffectBody<PCMVForm> rhs) {
            if (lhs == null && rhs == null) {
                return 0;
            } else if (lhs == null && rhs != null) {
                return -1;
            } else if (lhs != null && rhs == null) {
                return 1;
            }

            if (lhs.isLocal() && !rhs.isLocal()) {
                return -1;
            } else if (!lhs.isLocal() && rhs.isLocal()) {
                return 1;
            }

            if (lhs.getData() == null && rhs.getData() == null) {
                return 0;
            } else if (lhs.getData() != null && rhs.getData() == null) {
                return 1;
            } else if (lhs.getData() == null && rhs.getData() != null) {
                return -1;
            }

            IMVForm lhsDati = lhs.getData();
            IMVForm rhsDati = rhs.getData();
            if (lhsDati.getId() < rhsDati.getId()) {
                return -1;
            } else if (lhsDati.getId() == rhsDati.getId()) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    String[] permission = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * When either storage permission is missing, it requests both and returns, so the caller must
     * invoke it again after the grant. Otherwise it starts MediaActivity with fixed settings: FILL
     * scaling, HD quality, 25 fps, and a GOP of 125 frames, which is one keyframe every 5 seconds
     * at that rate.
     */
    private void jumpToEditor(ArrayList<Integer> durations,int type) {
        if (!PermissionUtils.checkPermissionsGroup(getContext(), permission)) {
            PermissionUtils.requestPermissions((Activity)getContext(), permission,
                    PERMISSION_REQUEST_CODE);
            return;
        } else {
            AlivcEditInputParam editInputParam = new AlivcEditInputParam.Builder()
                    .setRatio(3)
                    .setScaleMode(VideoDisplayMode.FILL)
                    .setVideoQuality(VideoQuality.HD)
                    .setFrameRate(25)
                    .setGop(5 * 25)
                    .build();
            MediaActivity.startImport(getContext(), editInputParam,durations,type);
        }
    }

    /**
     * Stops and releases the current player through pauseT, so at most one preview plays. It then
     * moves a fresh cover image, sized to fill thumbnailWrapper (-1 is MATCH_PARENT), into the
     * wrapper and builds the new player around it.
     */
    private ViewMediaPlayer createPlayer(Context context, Uri url, RelativeLayout surfaceViewWrapper, RelativeLayout thumbnailWrapper, String coverUrl) {
        pauseT();
        if (thumbView != null && thumbView.getParent() != null) {
            ((ViewGroup) thumbView.getParent()).removeView(thumbView);
        }
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnailWrapper.addView(thumbView, -1, -1);
        new ImageLoaderImpl().loadImage(context, coverUrl).into(thumbView);
        return new ViewMediaPlayer(context, null, url, thumbnailWrapper, thumbView);
    }

    private ImageView thumbView;

    /**
     * Clears the wrapper and moves the player's output view into it at index 0, detaching the view
     * from any earlier parent first, then starts playback. The view id comes from the URL hash, so
     * the same URL always gives the same id.
     */
    private void startPlayVideo(Context context, String url, RelativeLayout surfaceViewWrapper, RelativeLayout thumbnailWrapper, String coverUrl) {
        mPlayer = createPlayer(context, Uri.parse(url), surfaceViewWrapper, thumbnailWrapper, coverUrl);
        if (mPlayer != null) {
            if (surfaceViewWrapper != null) {
                surfaceViewWrapper.removeAllViews();
            }
            View showView = mPlayer.getShowView();
            if (showView != null) {
                ViewGroup viewParent = (ViewGroup) showView.getParent();
                if (viewParent != null) {
                    viewParent.removeView(showView);
                }
                surfaceViewWrapper.addView(showView, 0);
                showView.setId(Math.abs(url.hashCode()));
            }
            mPlayer.startVideoPlay();
        }
    }


    private FragmentToActivityListener listener = null;

    public void setListener(FragmentToActivityListener listener) {
        this.listener = listener;
    }

    public interface FragmentToActivityListener {
        void onBack();
    }

    /**
     * Pauses and then releases the current player. It runs before each new player is created.
     */
    public void pauseT() {
        if (mPlayer != null) {
            mPlayer.pause();
            mPlayer.destory();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen only pauses. The player is released later in onDestroy.
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.destory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayer != null) {
            // Playback resumes only when CommonParam.currentModeType equals 1.
            if (CommonParam.currentModeType == 1) {
                mPlayer.resume();
            }
        }
    }
}
