package com.pc.livelibrary.utils;

import cn.com.fendevio.tcloud.widget.danmu.TCDanmuMgr;

/**
 * Bullet comments of the new live room. cmd is the IM command that carried the message; every
 * command is shown the same way, in the landscape size.
 */
public class LiveDanmuMgr extends TCDanmuMgr {

    public LiveDanmuMgr() {
        super(null);
    }

    public void addDanmu(String msg, boolean self, String cmd) {
        addDanmu(msg, self, true);
    }
}
