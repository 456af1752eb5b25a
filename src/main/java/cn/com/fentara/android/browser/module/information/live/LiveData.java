/*
 * Holds one parsed page of the live channel: paging counters and the list of live items.
 * InformationLiveChannelFragment builds it from the response with JsonUtils.fromJson and hands the
 * items to the adapter. DataEntity carries both what a row shows and what tapping it opens.
 */
package cn.com.fentara.android.browser.module.information.live;

import java.util.List;

public class LiveData {

    private int pageNo;
    private int pageSize;
    private int total;

    /**
     * Null when the response carries no item list; the fragment then keeps the items it already
     * has.
     */
    private List<DataEntity> data;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A live item of the home feed's live list, with the exposure tracking properties set by
     * HandleSensorData (how it came on screen, page and channel).
     */
    public static class ResultListEntity extends DataEntity {
        public String dalbelia_exposure_preseat;
        public String dalbelia_page_name;
        public String dalbelia_content_channel;
    }

    /**
     * One live item. The adapter reads zbType ("0" to "3") to choose the screen a tap opens, with
     * zbId and zbUrl as its target. It reads zbState ("1" for live, anything else ended) for the
     * status badge, and uses banner, titile, zbTime and count to fill the row.
     */
    public static class DataEntity {
        private String zbId;
        private String zbType;
        private String banner;
        private int count;
        private String zbTime;
        private String zbUrl;
        private String zbState;
        private String titile;

        public void setZbId(String zbId) {
            this.zbId = zbId;
        }

        public void setZbType(String zbType) {
            this.zbType = zbType;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setZbTime(String zbTime) {
            this.zbTime = zbTime;
        }

        public void setZbUrl(String zbUrl) {
            this.zbUrl = zbUrl;
        }

        public void setZbState(String zbState) {
            this.zbState = zbState;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getZbId() {
            return zbId;
        }

        public String getZbType() {
            return zbType;
        }

        public String getBanner() {
            return banner;
        }

        public int getCount() {
            return count;
        }

        public String getZbTime() {
            return zbTime;
        }

        public String getZbUrl() {
            return zbUrl;
        }

        public String getZbState() {
            return zbState;
        }

        public String getTitile() {
            return titile;
        }
    }
}
