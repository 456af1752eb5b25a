/*
 * Supplies the small-video list base class with the request and parsing for a paged list of the
 * current user's collected short videos. It builds the page URL, parses the JSON reply into
 * CollectSmallVideo, and reads the video list and total page count straight from its fields.
 * getParseData and getTotalPages cast their argument, so they must be given the object
 * parseJsonData returned.
 */
package cn.com.fentara.android.fragment;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.video.BaseAbstractSmallVideoFragment;
import cn.com.fentara.android.browser.module.video.CollectSmallVideo;
import cn.com.fentara.android.browser.utils.AccountUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.pc.utils.json.JsonUtil;

import java.util.List;

public class CollectSmallVideoFragment extends BaseAbstractSmallVideoFragment {
    @Override
    public Object parseJsonData(HttpManager.PCResponse response) {
        return JsonUtil.fromJson(response.getResponse(), CollectSmallVideo.class);
    }

    @Override
    public List<LittleMineVideoInfo.VideoListBean> getParseData(Object response) {
        // The list field is returned as is, so if the reply had none the caller receives null.
        return ((CollectSmallVideo) response).data;
    }

    @Override
    public int getTotalPages(Object response) {
        return ((CollectSmallVideo) response).totalPage;
    }

    @Override
    public String requestUrl() {
        // Same query shape as the other collect list: current user id, type 0, 20 per page, and
        // the inherited pageNo read at call time.
        return Urls.SMALL_VIDEO_COLLECT + "?realAccountId=" + AccountUtils.getUserId(DalbeliaBrowser.context)
                + "&type=0&pageSize=20&pageNo=" + pageNo;
    }

    @Override
    public String requestUrlTag() {
        return Urls.SMALL_VIDEO_COLLECT;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public boolean needShowNoDataUI() {
        return true;
    }

    @Override
    public int videoType() {
        return 4;
    }
}
