/*
 * Supplies the paged list base class with the request and parsing for one list of the current
 * user's collected videos. It builds the request URL for the current page and parses the JSON
 * reply into a CollectGreenVideo. It then reads the records and the page count from that object.
 * getParseData and getTotalPages cast their argument to CollectGreenVideo, so they must receive
 * the object that parseJsonData returned.
 */
package cn.com.fentara.android.fragment;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.module.video.BaseAbstractGreenVideoFragment;
import cn.com.fentara.android.browser.module.video.CollectGreenVideo;
import cn.com.fentara.android.browser.utils.AccountUtils;

import com.pc.utils.json.JsonUtil;

import java.util.List;

public class CollectGreenVideoFragment extends BaseAbstractGreenVideoFragment {



    @Override
    public Object parseJsonData(HttpManager.PCResponse response) {
        return JsonUtil.fromJson(response.getResponse(), CollectGreenVideo.class);
    }

    @Override
    public List<CarGreenBookVideoItem> getParseData(Object response) {
        // A reply without a data section yields null records here and zero pages below, instead of
        // throwing.
        CollectGreenVideo.CollectGreenVideoData data = ((CollectGreenVideo) response).getData();
        if (data != null) {
            return data.getRecords();
        }
        return null;
    }

    @Override
    public int getTotalPages(Object response) {
        CollectGreenVideo.CollectGreenVideoData data = ((CollectGreenVideo) response).getData();
        if (data != null) {
            return data.getPages();
        }
        return 0;
    }

    @Override
    public String requestUrl() {
        // The inherited pageNo is read each time this is called, so the URL must be rebuilt for
        // every page; each request asks for type 0 at 20 items per page for the current user id.
        return Urls.GREEN_VIDEO_COLLECT_LIST + "?realAccountId=" + AccountUtils.getUserId(DalbeliaBrowser.context)
                + "&type=0&pageSize=20&pageNo=" + pageNo;
    }

    @Override
    public String requestUrlTag() {
        // The tag is the bare endpoint without query parameters, so it stays the same for every
        // page.
        return Urls.GREEN_VIDEO_COLLECT_LIST;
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
