/*
 * Shows the material list as cards, each with a rounded cover image, a title and a line of
 * duration and usage, and handles taps on two child views of each card. convert binds each item
 * and registers both child views so that the single child-click listener set in the constructor
 * receives their taps. A tap on the card opens MaterialDetailActivity with the item. A tap on the
 * use button downloads the item's material file through DownloaderManager. On success the hosting
 * Activity is given a result holding the file path, media type and duration, and is then backed
 * out. The download path casts the stored context to Activity, so this adapter must be built with
 * an Activity for that path to work.
 */
package com.aliyun.demo.recorder.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.activity.MaterialDetailActivity;
import com.aliyun.demo.recorder.bean.MaterialBean;
import com.aliyun.downloader.DownloaderManager;
import com.aliyun.downloader.FileDownloaderCallback;
import com.aliyun.svideo.common.utils.ToastUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;

public class MaterialContentAdapter extends BaseQuickAdapter<MaterialBean.ResultListBean, BaseViewHolder> {
    /**
     * Rounded-corner (10dp) image settings, built once in the constructor and reused by every
     * convert call.
     */
    private ImageLoaderConfig config;
    /**
     * Kept for starting activities and, in the download callbacks, cast to Activity to post to the
     * UI thread, set a result and go back.
     */
    private Context context;

    public MaterialContentAdapter(Context context, @Nullable ArrayList<MaterialBean.ResultListBean> data) {
        super(R.layout.item_material_content, data);
        // The base adapter's mContext and this class's own field both point at the same context.
        mContext = this.context = context;
        RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder(context);
        transformationBuilder.cornerRadiusDp(10f).build();
        config = new ImageLoaderConfig.Builder().setRoundedTransformationBuilder(transformationBuilder).build();
        // One listener serves both registered child views and tells them apart by view id; views
        // not passed to addOnClickListener in convert never reach it.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("lgy", "onItemChildClick");
                MaterialBean.ResultListBean resultListBean = MaterialContentAdapter.this.getItem(position);
                if (view.getId() == R.id.material_content_item) {
                    ToastUtils.show(context,"跳转到视频详情页");
                    Intent intent = new Intent(context, MaterialDetailActivity.class);
                    intent.putExtra("item", resultListBean);
                    context.startActivity(intent);
                } else if (view.getId() == R.id.item_opt_use) {
                    downLoadFile(adapter, view, position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBean.ResultListBean item) {
        Log.i("lgy", "coverUrl==" + item.getCoverUrl());
        // The cover URL's scheme is switched from http to https before loading; a null cover URL
        // would throw here because replace is called on it.
        ImageLoader.load(item.getCoverUrl().replace("http://", "https://"), (ImageView) helper.getView(R.id.item_cover_img), config, null);
        ((TextView) helper.getView(R.id.item_title)).setText(item.getTitle());
        // Duration is in seconds, so 125 shows as "2:05". Usage above 10000 is shown in 万 with
        // integer division, so 25000 shows as "2万" and exactly 10000 shows as "10000".
        if (item.getDuration() > 0) {
            int m = item.getDuration() / 60;
            int s = item.getDuration() % 60;
            ((TextView) helper.getView(R.id.item_desc)).setText("时长 " + m + ":" + (s < 10 ? "0" + s : s) + "    使用量 " + (item.getUserNum() > 10000 ? item.getUserNum() / 10000 + "万" : item.getUserNum()));
        } else {
            ((TextView) helper.getView(R.id.item_desc)).setText("使用量 " + (item.getUserNum() > 10000 ? item.getUserNum() / 10000 + "万" : item.getUserNum()));
        }

        // Registered on every bind, because the base adapter only forwards child clicks for views
        // added this way.
        helper.addOnClickListener(R.id.material_content_item)
                .addOnClickListener(R.id.item_opt_use);
    }


    /**
     * 开始下载
     */
    private void downLoadFile(BaseQuickAdapter adapter, View view, int position) {
        // This item is captured at click time and read again in onFinish to choose the media type
        // and duration of the result.
        MaterialBean.ResultListBean itemBean = getItem(position);
        // The value returned by addTaskAndStart is only logged through getPreviewmp4; the outcome
        // is driven entirely by the callbacks below.
        Log.i("lgy", "downloadMode=" + DownloaderManager.getInstance().addTaskAndStart(itemBean.getMateriaUrl(), new FileDownloaderCallback() {
            // Each progress-type callback calls super and then only logs, so start, progress, wait
            // and stop leave the UI unchanged.
            @Override
            public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
                super.onStart(downloadId, soFarBytes, totalBytes, preProgress);
                Log.i("lgy", "onStart.downloadId=" + downloadId + ",soFarBytes=" + soFarBytes + ",totalBytes=" + totalBytes + ",preProgress=" + preProgress);
            }

            @Override
            public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
                super.onProgress(downloadId, soFarBytes, totalBytes, speed, progress);
                Log.i("lgy", "onProgress.downloadId=" + downloadId + ",soFarBytes=" + soFarBytes + ",totalBytes=" + totalBytes + ",speed=" + speed + ",progress=" + progress);
            }

            @Override
            public void onWait(int downloadId) {
                super.onWait(downloadId);
                Log.i("lgy", "onWait.downloadId=" + downloadId);
            }

            @Override
            public void onStop(int downloadId, long soFarBytes, long totalBytes, int progress) {
                super.onStop(downloadId, soFarBytes, totalBytes, progress);
                Log.i("lgy", "onStop.downloadId=" + downloadId + ",soFarBytes=" + soFarBytes + ",totalBytes=" + totalBytes + ",progress=" + progress);
            }

            @Override
            public void onFinish(int downloadId, String path) {
                super.onFinish(downloadId, path);
                Log.i("lgy", "onFinish.downloadId=" + downloadId + ",path=" + path);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file path is returned under the key "materPath".
                        Intent intent = new Intent();
                        intent.putExtra("materPath", path);
                        // A positive duration gives mediaType 2 and anything else gives mediaType
                        // 1. In both cases the duration is sent as a long, so an item with
                        // duration 0 returns 0.
                        if (itemBean.getDuration() > 0) {
                            intent.putExtra("mediaType", 2);
                            intent.putExtra("duration", (long) itemBean.getDuration());
                        } else {
                            intent.putExtra("mediaType", 1);
                            intent.putExtra("duration", (long) itemBean.getDuration());
                        }
                        ((Activity) context).setResult(28, intent);
                        ((Activity) context).onBackPressed();
                    }
                });
            }

            @Override
            public void onError(BaseDownloadTask task, Throwable e) {
                super.onError(task, e);
                Log.i("lgy", "onError");
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(context, "下载失败");
                    }
                });
            }
        }).getPreviewmp4());
    }

}
