package cn.com.fendevio.liveroom.event;

import cn.com.fendevio.liveroom.bean.AskPopBean;

/**
 * Event-bus message: open the ask-price layer of the live room with this data.
 */
public class AskPopEvent {

    private final AskPopBean askPopBean;

    public AskPopEvent(AskPopBean askPopBean) {
        this.askPopBean = askPopBean;
    }

    public AskPopBean getAskPopBean() {
        return askPopBean;
    }
}
