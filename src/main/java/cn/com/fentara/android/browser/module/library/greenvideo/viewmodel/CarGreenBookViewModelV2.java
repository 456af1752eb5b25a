/*
 * Turns the green-book video response into per-tab flat row lists for list adapters, and finds
 * where a chosen video sits in them. loadData fetches the response and hands a non-empty tab list
 * to parseData. parseData clears every map, sends each tab to the parser for its id "1" to "4",
 * then publishes the kept tabs and any matched selection through LiveData. The four parsers share
 * the maps, tabList and selectVideoResultBean as output. They read selectVideo and selectTabId as
 * input, so both must be set before the data arrives for a selection to be found.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import cn.com.fentara.android.browser.arch.BaseViewModel;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookAdapterData;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookListResponseBean;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookSecondSectionBean;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookSectionBean;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookTabBean;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 汽车绿皮书
 */
public class CarGreenBookViewModelV2 extends BaseViewModel {

    private static final String TAG = CarGreenBookViewModelV2.class.getSimpleName();

    /**
     * 选择的视频
     */
    public CarGreenBookVideoItem selectVideo;

    /**
     * Limits the search for selectVideo to the tab with this id; when null or empty, every tab is
     * searched, and the last match in parse order wins.
     */
    public String selectTabId;
    /**
     * Counter settings built once in the constructor; nothing else in this class changes them.
     */
    public IntegrationCounterData integrationCounterData;

    /**
     * Set only when a parse finds selectVideo, so a parse with no match leaves the previous value
     * in place.
     */
    public MediatorLiveData<SelectVideoResultBean> selectVideoPosLiveData = new MediatorLiveData<>();
    /**
     * Receives the tabList field itself rather than a copy, so observers hold the same list that
     * the next parse clears and refills.
     */
    public MediatorLiveData<List<GreenBookTabBean>> tabListLiveData = new MediatorLiveData<>();
    /**
     * tab滚动到列表页结果
     */
    SelectVideoResultBean selectVideoResultBean;
    /**
     * Tab id to its full flat row list. Each row's type is 2 for a section header, 3 for a
     * second-level header, or 1 for a video.
     */
    public final Map<String, ArrayList<GreenBookAdapterData>> adapterDataMap = new HashMap<>();

    /**
     * 使用section分组的data
     */
    public final Map<String, ArrayList<GreenBookAdapterData>> adapterDataBySectionMap = new HashMap<>();
    /**
     * 使用section分组的video list
     */
    public final Map<String, List<CarGreenBookVideoItem>> videoListBySectionMap = new HashMap<>();
    /**
     * Only tabs that a parser accepted, in response order; unknown tab ids and tabs without
     * sections are left out.
     */
    public final List<GreenBookTabBean> tabList = new ArrayList<>();
    /**
     * Tab id to the non-null videos of that tab, in the same order as their rows in
     * adapterDataMap.
     */
    public final Map<String, List<CarGreenBookVideoItem>> videoListByTabIdMap = new HashMap<>();
    // Section信息
    public final Map<String, LastSectionInfoBean> lastSectionInfoMap = new HashMap<>();

    /**
     * Configures the counter data for PageType.KNOW_CHOOSE_CAR: top percent Top4, no progress
     * display, list type on, and a fixed customer text.
     */
    public CarGreenBookViewModelV2() {
        super();
        integrationCounterData = IntegrationCounterData.Companion.create(PageType.KNOW_CHOOSE_CAR);
        integrationCounterData.setTopPercent(IntegrationCounterTopPercent.Top4);
        integrationCounterData.setShowProgress(false);
        integrationCounterData.setCustomerText("选择内容开始");
        integrationCounterData.setListType(true);
    }

    /**
     * TextUtils.equals treats null as unequal to "4", so a null tab id matches none of the four
     * checks.
     */
    public static boolean isTab4(String tabId) {
        return TextUtils.equals("4", tabId);
    }

    public static boolean isTab3(String tabId) {
        return TextUtils.equals("3", tabId);
    }

    public static boolean isTab2(String tabId) {
        return TextUtils.equals("2", tabId);
    }

    public static boolean isTab1(String tabId) {
        return TextUtils.equals("1", tabId);
    }

    /**
     * True only when no non-null section holds more than one video. Null and empty inputs give
     * false, and sections with a null list count as single. Sizes [1,1,0] give true, and [1,2]
     * give false.
     */
    private boolean isSingleVideoBySection(List<GreenBookSectionBean> sectionList) {
        if (sectionList == null || sectionList.isEmpty()) return false;
        boolean isSingle = true;
        for (GreenBookSectionBean item : sectionList) {
            if (item == null) continue;
            if (item.videoList != null && item.videoList.size() > 1) {
                isSingle = false;
                break;
            }
        }
        return isSingle;
    }

    /**
     * Flattens a tab into one header row per section followed by its video rows. Sections that are
     * null or have no videos get no rows and keep their old positions. For sections A (2 videos)
     * and B (1 video), the rows are [A, v, v, B, v]: A.adapterPosition is 0 and B.adapterPosition
     * is 3.
     */
    private void parseTab1Data(GreenBookTabBean item) {
        if (item == null || item.sections == null || item.sections.size() <= 0) return;
        ArrayList<GreenBookAdapterData> adapterDataList = new ArrayList<>();
        List<CarGreenBookVideoItem> videoItemList = new ArrayList<>();
        for (int sectionPos = 0; sectionPos < item.sections.size(); sectionPos++) {
            GreenBookSectionBean sectionBean = item.sections.get(sectionPos);
            if (sectionBean == null || sectionBean.videoList == null || sectionBean.videoList.isEmpty())
                continue;
            sectionBean.sectionPosition = sectionPos;

            GreenBookAdapterData sectionAdapterData = new GreenBookAdapterData();
            sectionAdapterData.type = 2;
            sectionAdapterData.sectionBean = sectionBean;
            adapterDataList.add(sectionAdapterData);
            sectionBean.adapterPosition = adapterDataList.size() - 1;

            // 最后一个section用来记录位置
            if (sectionPos == item.sections.size() - 1) {
                LastSectionInfoBean sectionInfoBean = new LastSectionInfoBean();
                sectionInfoBean.sectionAdapterPosition = sectionBean.adapterPosition;
                // Counts null entries in videoList as well, although those entries get no rows
                // below.
                sectionInfoBean.videoCount = sectionBean.videoList.size();
                lastSectionInfoMap.put(item.tabId, sectionInfoBean);
            }
            for (int videoPos = 0; videoPos < sectionBean.videoList.size(); videoPos++) {
                CarGreenBookVideoItem videoItem = sectionBean.videoList.get(videoPos);
                if (videoItem == null) continue;
                GreenBookAdapterData videoAdapterData = new GreenBookAdapterData();
                videoAdapterData.type = 1;
                videoAdapterData.videoBean = videoItem;
                videoAdapterData.sectionBean = sectionBean;
                adapterDataList.add(videoAdapterData);
                videoItemList.add(videoItem);
                // Matches when selectTabId is empty or equals this tab, comparing ids with ==. In
                // the example above, choosing A's second video gives selectPosition 2.
                if ((TextUtils.isEmpty(selectTabId) || !TextUtils.isEmpty(selectTabId) && TextUtils.equals(item.tabId, selectTabId))
                        && selectVideo != null && videoItem.getId() == selectVideo.getId()) {
                    int selectVideoPos = adapterDataList.size() - 1;
                    selectVideoResultBean = new SelectVideoResultBean();
                    selectVideoResultBean.tabId = item.tabId;
                    selectVideoResultBean.selectPosition = selectVideoPos;
                    selectVideoResultBean.sectionName = sectionBean.sectionName;
                }
            }
        }
        // The tab is stored even if every section was skipped, leaving an empty row list.
        adapterDataMap.put(item.tabId, adapterDataList);
        videoListByTabIdMap.put(item.tabId, videoItemList);
        tabList.add(item);
    }

    /**
     * Like parseTab1Data, but each section holds second-level sections. The rows go section
     * header, then each second header followed by its videos. For section S with X (2 videos) and
     * Y (1 video), the rows are [S, X, v, v, Y, v], and choosing Y's video gives selectPosition 5.
     */
    private void parseTab2Data(GreenBookTabBean item) {
        if (item == null || item.sections == null || item.sections.size() <= 0) return;
        ArrayList<GreenBookAdapterData> adapterDataList = new ArrayList<>();
        List<CarGreenBookVideoItem> videoItemList = new ArrayList<>();
        for (int sectionPos = 0; sectionPos < item.sections.size(); sectionPos++) {
            GreenBookSectionBean sectionBean = item.sections.get(sectionPos);
            if (sectionBean == null || sectionBean.secondSections == null || sectionBean.secondSections.isEmpty())
                continue;
            sectionBean.sectionPosition = sectionPos;

            GreenBookAdapterData sectionAdapterData = new GreenBookAdapterData();
            sectionAdapterData.type = 2;
            sectionAdapterData.sectionBean = sectionBean;
            adapterDataList.add(sectionAdapterData);
            sectionBean.adapterPosition = adapterDataList.size() - 1;

            // Stays null for every section but the last, so only the last section's totals are
            // recorded.
            LastSectionInfoBean sectionInfoBean = null;
            // 最后一个section用来记录位置
            if (sectionPos == item.sections.size() - 1) {
                sectionInfoBean = new LastSectionInfoBean();
                sectionInfoBean.sectionAdapterPosition = sectionBean.adapterPosition;
                sectionInfoBean.secondSectionCount = sectionBean.secondSections.size();
                lastSectionInfoMap.put(item.tabId, sectionInfoBean);
            }
            for (int secondSectionPos = 0; secondSectionPos < sectionBean.secondSections.size(); secondSectionPos++) {
                GreenBookSecondSectionBean secondSectionBean = sectionBean.secondSections.get(secondSectionPos);
                if (secondSectionBean == null || secondSectionBean.videoList == null || secondSectionBean.videoList.isEmpty())
                    continue;
                secondSectionBean.secondSectionPosition = secondSectionPos;
                GreenBookAdapterData secondAdapterData = new GreenBookAdapterData();
                secondAdapterData.type = 3;
                secondAdapterData.secondSectionBean = secondSectionBean;
                secondAdapterData.sectionBean = sectionBean;
                adapterDataList.add(secondAdapterData);
                if (sectionInfoBean != null) {
                    // Adds up the videos of all non-empty second sections under the last section.
                    // In the example, this gives 3 with secondSectionCount 2.
                    sectionInfoBean.videoCount += secondSectionBean.videoList.size();
                }
                for (int videoPos = 0; videoPos < secondSectionBean.videoList.size(); videoPos++) {
                    CarGreenBookVideoItem videoItem = secondSectionBean.videoList.get(videoPos);
                    if (videoItem == null) continue;
                    GreenBookAdapterData videoAdapterData = new GreenBookAdapterData();
                    videoAdapterData.type = 1;
                    videoAdapterData.videoBean = videoItem;
                    videoAdapterData.sectionBean = sectionBean;
                    videoAdapterData.secondSectionBean = secondSectionBean;
                    adapterDataList.add(videoAdapterData);
                    videoItemList.add(videoItem);
                    if ((TextUtils.isEmpty(selectTabId) || !TextUtils.isEmpty(selectTabId) && TextUtils.equals(item.tabId, selectTabId))
                            && selectVideo != null && videoItem.getId() == selectVideo.getId()) {
                        int selectVideoPos = adapterDataList.size() - 1;
                        selectVideoResultBean = new SelectVideoResultBean();
                        selectVideoResultBean.tabId = item.tabId;
                        selectVideoResultBean.selectPosition = selectVideoPos;
                        selectVideoResultBean.sectionName = sectionBean.sectionName;
                    }
                }
            }
        }
        adapterDataMap.put(item.tabId, adapterDataList);
        videoListByTabIdMap.put(item.tabId, videoItemList);
        tabList.add(item);
    }

    /**
     * Flattens a tab with videos directly under each section. Header rows are added only if some
     * section has more than one video.
     */
    private void parseTab3Data(GreenBookTabBean item) {
        if (item == null || item.sections == null || item.sections.size() <= 0) return;
        ArrayList<GreenBookAdapterData> adapterDataList = new ArrayList<>();
        List<CarGreenBookVideoItem> videoItemList = new ArrayList<>();
        boolean isSingleVideoBySection = isSingleVideoBySection(item.sections);
        for (int sectionPos = 0; sectionPos < item.sections.size(); sectionPos++) {
            GreenBookSectionBean sectionBean = item.sections.get(sectionPos);
            if (sectionBean == null || sectionBean.videoList == null || sectionBean.videoList.isEmpty())
                continue;
            // In single-video mode no header rows exist, so sectionPosition and adapterPosition
            // are left untouched. selectPosition then simply counts video rows from 0.
            if (!isSingleVideoBySection) {
                sectionBean.sectionPosition = sectionPos;
                GreenBookAdapterData sectionAdapterData = new GreenBookAdapterData();
                sectionAdapterData.type = 2;
                sectionAdapterData.sectionBean = sectionBean;
                adapterDataList.add(sectionAdapterData);

                sectionBean.adapterPosition = adapterDataList.size() - 1;
            }

            // This tab writes nothing to lastSectionInfoMap.
            for (int videoPos = 0; videoPos < sectionBean.videoList.size(); videoPos++) {
                CarGreenBookVideoItem videoItem = sectionBean.videoList.get(videoPos);
                if (videoItem == null) continue;
                GreenBookAdapterData videoAdapterData = new GreenBookAdapterData();
                videoAdapterData.type = 1;
                videoAdapterData.videoBean = videoItem;
                videoAdapterData.sectionBean = sectionBean;
                adapterDataList.add(videoAdapterData);

                videoItemList.add(videoItem);
                if ((TextUtils.isEmpty(selectTabId) || !TextUtils.isEmpty(selectTabId) && TextUtils.equals(item.tabId, selectTabId))
                        && selectVideo != null && videoItem.getId() == selectVideo.getId()) {
                    int selectVideoPos = adapterDataList.size() - 1;
                    selectVideoResultBean = new SelectVideoResultBean();
                    selectVideoResultBean.tabId = item.tabId;
                    selectVideoResultBean.selectPosition = selectVideoPos;
                    selectVideoResultBean.sectionName = sectionBean.sectionName;
                }
            }
        }
        adapterDataMap.put(item.tabId, adapterDataList);
        videoListByTabIdMap.put(item.tabId, videoItemList);
        tabList.add(item);
    }

    /**
     * Builds the full tab row list and also a separate row list per section, without the section
     * header. Positions for second sections and the selection are indices into that per-section
     * list, not into the tab list.
     */
    private void parseTab4Data(GreenBookTabBean item) {
        if (item == null || item.sections == null || item.sections.size() <= 0) return;
        ArrayList<GreenBookAdapterData> adapterDataList = new ArrayList<>();
        List<CarGreenBookVideoItem> videoItemList = new ArrayList<>();
        for (int sectionPos = 0; sectionPos < item.sections.size(); sectionPos++) {
            GreenBookSectionBean sectionBean = item.sections.get(sectionPos);
            if (sectionBean == null || sectionBean.secondSections == null || sectionBean.secondSections.isEmpty())
                continue;
            sectionBean.sectionPosition = sectionPos;

            GreenBookAdapterData sectionAdapterData = new GreenBookAdapterData();
            sectionAdapterData.type = 2;
            sectionAdapterData.sectionBean = sectionBean;
            adapterDataList.add(sectionAdapterData);

            sectionBean.adapterPosition = adapterDataList.size() - 1;

            // Made fresh for each section, and stored only if the section's last second section is
            // non-empty.
            LastSectionInfoBean sectionInfoBean = new LastSectionInfoBean();
            // 用来记录二级Section在一级Section下面的位置
            ArrayList<GreenBookAdapterData> sectionAdapterDataList = new ArrayList<>();
            // 一级Section下的视频列表
            List<CarGreenBookVideoItem> sectionVideoItemList = new ArrayList<>();
            for (int secondSectionPos = 0; secondSectionPos < sectionBean.secondSections.size(); secondSectionPos++) {
                GreenBookSecondSectionBean secondSectionBean = sectionBean.secondSections.get(secondSectionPos);
                if (secondSectionBean == null || secondSectionBean.videoList == null || secondSectionBean.videoList.isEmpty())
                    continue;
                secondSectionBean.secondSectionPosition = secondSectionPos;
                GreenBookAdapterData secondAdapterData = new GreenBookAdapterData();
                secondAdapterData.type = 3;
                secondAdapterData.secondSectionBean = secondSectionBean;
                secondAdapterData.sectionBean = sectionBean;
                adapterDataList.add(secondAdapterData);

                // 设置二级Section在一级Section下面的位置
                sectionAdapterDataList.add(secondAdapterData);
                // For X (2 videos) and Y (1 video), the per-section rows are [X, v, v, Y, v], so X
                // gets 0 and Y gets 3.
                secondSectionBean.adapterPosition = sectionAdapterDataList.size() - 1;

                // 最后一个section用来记录位置
                if (secondSectionPos == sectionBean.secondSections.size() - 1) {
                    // The key combines tab id and section name, as in "4_S". The entry records the
                    // last second header's per-section index (3 in the example), a fixed count of
                    // 1, and only that header's videos (1).
                    sectionInfoBean.sectionAdapterPosition = secondSectionBean.adapterPosition;
                    sectionInfoBean.secondSectionCount = 1;
                    sectionInfoBean.videoCount += secondSectionBean.videoList.size();
                    lastSectionInfoMap.put(item.tabId + "_" + sectionBean.sectionName, sectionInfoBean);
                }
                for (int videoPos = 0; videoPos < secondSectionBean.videoList.size(); videoPos++) {
                    CarGreenBookVideoItem videoItem = secondSectionBean.videoList.get(videoPos);
                    if (videoItem == null) continue;
                    GreenBookAdapterData videoAdapterData = new GreenBookAdapterData();
                    videoAdapterData.type = 1;
                    videoAdapterData.videoBean = videoItem;
                    videoAdapterData.sectionBean = sectionBean;
                    videoAdapterData.secondSectionBean = secondSectionBean;
                    adapterDataList.add(videoAdapterData);

                    videoItemList.add(videoItem);
                    sectionAdapterDataList.add(videoAdapterData);
                    sectionVideoItemList.add(videoItem);
                    if ((TextUtils.isEmpty(selectTabId) || !TextUtils.isEmpty(selectTabId) && TextUtils.equals(item.tabId, selectTabId))
                            && selectVideo != null && videoItem.getId() == selectVideo.getId()) {
                        // Choosing X's second video gives 2, its index in the per-section list.
                        // The tab-wide index would include the section header.
                        int selectVideoPos = sectionAdapterDataList.size() - 1;
                        selectVideoResultBean = new SelectVideoResultBean();
                        selectVideoResultBean.tabId = item.tabId;
                        selectVideoResultBean.selectPosition = selectVideoPos;
                        selectVideoResultBean.sectionName = sectionBean.sectionName;
                    }
                }
            }
            // Keyed by section name alone, so a later section with the same name replaces the
            // earlier entry, even one from another tab.
            adapterDataBySectionMap.put(sectionBean.sectionName, sectionAdapterDataList);
            videoListBySectionMap.put(sectionBean.sectionName, sectionVideoItemList);
        }
        adapterDataMap.put(item.tabId, adapterDataList);
        videoListByTabIdMap.put(item.tabId, videoItemList);
        tabList.add(item);
    }

    /**
     * Every output is cleared first, so each call rebuilds all state from this response only.
     */
    private void parseData(List<GreenBookTabBean> tabList) {
        this.tabList.clear();
        adapterDataMap.clear();
        adapterDataBySectionMap.clear();
        lastSectionInfoMap.clear();
        videoListBySectionMap.clear();
        videoListByTabIdMap.clear();
        selectVideoResultBean = null;
        // Each tab id goes to its matching parser. Tabs with other ids are dropped without
        // entering tabList.
        for (GreenBookTabBean item : tabList) {
            if (item == null) continue;
            if (isTab1(item.tabId)) {
                parseTab1Data(item);
                continue;
            }
            if (isTab2(item.tabId)) {
                parseTab2Data(item);
                continue;
            }
            if (isTab3(item.tabId)) {
                parseTab3Data(item);
                continue;
            }
            if (isTab4(item.tabId)) {
                parseTab4Data(item);
            }
        }
        // LiveData.setValue must run on the main thread. The selection is published after the tab
        // list, so observers of it can already read the filled maps.
        tabListLiveData.setValue(this.tabList);
        if (selectVideoResultBean != null) {
            selectVideoPosLiveData.setValue(selectVideoResultBean);
        }
    }

    /**
     * Posts with no body to one of two gateway hosts chosen by EnvUtil.isTest, with serialGroupId
     * added to the path. The status is set to 10 on start. It becomes 11 after a non-empty tab
     * list is parsed, and 20 on error, on missing data or on an empty list.
     */
    public void loadData(String serialGroupId) {
        String url = (EnvUtil.isTest ? "https://qa-model-gateway.autosite.example/library/green/video/"
                : "https://model-gateway.autosite.example/library/green/video/") + serialGroupId;
        IOkHttps.getIns().post(url, null, new BaseHttpHandler<GreenBookListResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                getMStatus().setValue(10);
            }

            @Override
            public void onSuccess(GreenBookListResponseBean data) {
                if (data.data != null) {
                    if (data.data.tabList != null && data.data.tabList.size() > 0) {
                        parseData(data.data.tabList);
                        getMStatus().setValue(11);
                    } else {
                        getMStatus().setValue(20);
                    }
                    // The basic info is cached whenever it is present, even if the tab list was
                    // empty.
                    if (data.data.serialGroupBasicInfo != null) {
                        SerializeUtils.cacheBean("green_book_serialGroupBasicInfo", data.data.serialGroupBasicInfo);
                    }
                } else {
                    getMStatus().setValue(20);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Log.d(TAG, "loadData... onError:" + errorMessage);
                getMStatus().setValue(20);
            }
        });
    }

    /**
     * Last-section totals kept in lastSectionInfoMap by parseTab1Data, parseTab2Data and
     * parseTab4Data. Each parser fills the fields in its own way.
     */
    public static class LastSectionInfoBean {
        /**
         * A tab-wide row index in tabs 1 and 2, but an index in the per-section row list in tab 4.
         */
        public int sectionAdapterPosition;
        public int secondSectionCount;
        public int videoCount;
    }

    /**
     * Where the chosen video was found: the tab, the row index, and the name of its top-level
     * section.
     */
    public static class SelectVideoResultBean {
        public String tabId;
        /**
         * 在tabId中的第几个
         */
        public int selectPosition;
        /**
         * section名称
         */
        public String sectionName;

        @Override
        public String toString() {
            return "SelectVideoResultBean{" +
                    "tabId='" + tabId + '\'' +
                    ", selectPosition=" + selectPosition +
                    ", sectionName='" + sectionName + '\'' +
                    '}';
        }
    }
}
