package cn.com.fendevio.liveroom.bean;

/**
 * Reply of the live room list request: one page of rooms in data.
 */
public class TCLiveListDataBean extends BaseBean {

    private TCLiveListBean data;

    public TCLiveListBean getData() {
        return data;
    }

    public void setData(TCLiveListBean data) {
        this.data = data;
    }
}
