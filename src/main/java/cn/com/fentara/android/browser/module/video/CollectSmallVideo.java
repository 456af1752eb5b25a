/*
 * Holds one page of video entries in data, alongside the paging fields inherited from
 * BaseDataBean.
 */
package cn.com.fentara.android.browser.module.video;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;

import java.util.List;

/**
 * 我的-收藏小视频
 **/
public class CollectSmallVideo extends BaseDataBean {
    public List<LittleMineVideoInfo.VideoListBean> data;
}
