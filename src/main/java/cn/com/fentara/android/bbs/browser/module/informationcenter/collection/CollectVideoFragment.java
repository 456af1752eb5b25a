/*
 * Shows the user's collected videos in a list, opens a player screen chosen by media type when a
 * row is tapped, and lets entries be removed. Data comes either from the local store on a
 * background thread or from the network, and both paths end in the same handler listener, which
 * copies the list into videos and feeds the adapter. The videos list and the adapter rows are kept
 * index-aligned: a cancellation removes the same position from both, and the tap handler reads
 * videos by row id.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.model.VideoBean;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 *
 * 类说明  收藏视频的Fragment
 */
public class CollectVideoFragment extends BaseCollectionFragment {
    /**
     * Mirror of the rows shown by the adapter; its positions are used as row positions for taps
     * and cancellations.
     */
    private List<VideoBean.Data> videos = new ArrayList<>();
    private CollectVideoAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * 条目的点击事件
     */
    @Override
    protected AdapterView.OnItemClickListener getListener() {
        // Built lazily and cached, so each later call returns the same listener instance.
        if(onItemClickListener == null) {
            onItemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps are ignored while the activity's shared editing flag for the "视频" tab
                    // is set, so selecting rows for removal does not open a player; the size check
                    // keeps a row id past the end of the list from being read.
                    if (videos != null && videos.size() > id && !(MyCollectionActivity.editingStates.get("视频"))) {
                        VideoBean.Data videoBean = videos.get((int) id);
                        int type = videoBean.getMediaType();//代表视频类型
                        Bundle bundle = new Bundle();
                        // Media type picks the target screen, looked up by name in
                        // ClassConfig.classMap: types 1 and 2 pass the media id and cover under
                        // different keys, type 0 passes only the id, and any other type opens
                        // nothing.
                        switch (type) {
                            case 1:
                                Class lv=ClassConfig.classMap.get("LocationVideoActivity");
                                bundle.putString("vid", "" + videoBean.getId());
                                bundle.putString("mediaId", videoBean.getMediaId());
                                bundle.putString("mediaUrl", videoBean.getMediaId());
                                bundle.putString("cover", videoBean.getCover());
                                IntentUtils.startActivity(getActivity(), lv, bundle);
                                break;
                            case 2:
                                Class yv=ClassConfig.classMap.get("YoukuVideoActivity");
                                bundle.putString("vid", videoBean.getMediaId());
                                bundle.putString("xId", "" + videoBean.getId());
                                bundle.putString("cover", videoBean.getCover());
                                IntentUtils.startActivity(getActivity(), yv, bundle);
                                break;
                            case 0:
                                Class dv=ClassConfig.classMap.get("InformationVedioActivity");
                                bundle.putString("id", "" + videoBean.getId());
                                IntentUtils.startActivity(getActivity(), dv, bundle);
                                break;


                        }
                    }
                }
            };
        }
        return onItemClickListener;
    }

    /**
     * 从本地拿视频收藏数据
     */
    @Override
    protected void getDataFromDataBase() {
        // The database read runs off the UI thread; its result is posted as message 16 to the same
        // handler the network path uses, so both sources share one display routine.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.obj = CollectService4Local.getVideoList();
                msg.what = 16;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 从网络获取视频收藏数据
     */
    @Override
    protected void getDataFromNetWork(boolean isRefresh) {
        // Skipped when detached, since the network request needs an activity context.
        if(getActivity() == null) {
            return;
        }
        CollectService4Network.getVideoCollect(getActivity(), handler);
    }

    /**
     * handle 处理视频收藏的逻辑
     */
    private CollectListener handler = new CollectListener() {
        @Override
        public void getVideoList(List<VideoBean.Data> list) {
            super.getVideoList(list);
            setLoading(false);
            mExceptionView.loaded();
            if(list != null && list.size() > 0) {
                videos.clear();
                videos.addAll(list);
                hideNoDataView();
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            } else {
                showNoDataView("视频");
            }
        }

        @Override
        public void onFailure() {
            super.onFailure();
            mExceptionView.setVisible(false, true);
            mExceptionView.setLoadFaileException();
        }
    };

    @Override
    protected BaseDataAdapter getAdapter() {
        // Created once with no data; rows arrive later through the handler.
        if(adapter == null) {
            adapter = new CollectVideoAdapter(getActivity(), null);
        }
        return adapter;
    }

    @Override
    protected void cancelLocalData(Context context, int position) {
        // Positions at or past the end of the list are ignored.
        if(videos != null && videos.size() > position) {
            cancelLocalData(videos.get(position), position);
        }
    }

    @Override
    protected void cancelOnLineData(Context context, final int position) {
        if(videos != null && videos.size() > position) {
            final VideoBean.Data data = videos.get(position);
            if(data == null) {
                return;
            }
            // The server is asked first; the local row is removed only when the response JSON has
            // code 0, and a missing code reads as -1 and leaves the row in place.
            CollectService4Network.cancelVideo(context, "" + data.getId(), new CollectListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    if(jsonObject != null && jsonObject.optInt("code", -1) == 0) {
                        // The row is found again by id because the list can change while the
                        // request is in flight: if row 0 was removed meanwhile, the item captured
                        // at position 3 now sits at 2.
                        int current = indexOfVideo(data);
                        if(current >= 0) {
                            CollectVideoFragment.this.cancelLocalData(data, current);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the first index whose id matches, comparing ids as strings, or -1 when the item is
     * no longer present.
     */
    private int indexOfVideo(VideoBean.Data data) {
        for(int i = 0; i < videos.size(); i++) {
            VideoBean.Data item = videos.get(i);
            if(item != null && ("" + item.getId()).equals("" + data.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void cancelLocalData(VideoBean.Data data, int position) {
        // Type 8 is the value the activity's broadcast receiver maps to the video tab at position
        // 2.
        CollectService4Local.cancel554("" + data.getId(), 8);
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        // Removing the same position from videos keeps it aligned with the adapter; once the
        // adapter holds no rows, the no-data view for "视频" is shown.
        if(videos.size() > position) {
            videos.remove(position);
        }
        if(adapter.getCount() == 0) {
            showNoDataView("视频");
        }
    }
}
