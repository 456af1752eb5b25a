/*
 * Carries a forum event type code, one of the constants 202 to 207, and optionally a joined-forum
 * record. Each constructor writes the code into the inherited type field.
 */
package cn.com.fentara.android.browser.module.home.bbs.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;
import cn.com.fentara.android.browser.module.home.bbs.model.BBSJoinedModel;

import java.util.ArrayList;
import java.util.List;

public class BBSEvent extends BaseEvent {
    public static final int UPDATE_BBS_RECENT = 202;
    public static final int UPDATE_ATTENTION = 203;
    public static final int UPDATE_BBS_CER_SERIAL = 204;
    public static final int JOIN_BBS = 205;
    public static final int QUIT_BBS = 206;
    public static final int ENSURE_QUIT_BBS = 207;

    /**
     * Starts as an empty list rather than null, so readers can loop over it without a check.
     * Neither constructor fills it.
     */
    public List<BBSJoinedModel> mJoinedList = new ArrayList<>();
    public BBSJoinedModel bbsJoinedModel;

    public BBSEvent(int type) {
        this.type = type;
    }

    public BBSEvent(int type, BBSJoinedModel bbsJoinedModel) {
        this.type = type;
        this.bbsJoinedModel = bbsJoinedModel;
    }

}
