/*
 * Wraps one TCLiveAnnounceDetailInfo in data, which is reachable as a public field or through the
 * accessors and is null until set.
 */
package cn.com.fendevio.liveroom.bean;

/**
 * 公告response
 */
public class TCLiveAnnounceInfo extends BaseBean {
    public TCLiveAnnounceDetailInfo data;

    public TCLiveAnnounceDetailInfo getData() {
        return data;
    }

    public void setData(TCLiveAnnounceDetailInfo data) {
        this.data = data;
    }
}
