/*
 * Turns a MotionEvent action code into the name of its constant for five basic actions; any other
 * code yields "Unknow:id=" followed by the number.
 */
package com.aliyun.svideo.common.widget.adapter.util;

import android.view.MotionEvent;

/**
 * 触摸事件工具
 */
public class TouchEventUtil {

    /**
     * 获取触摸事件动作
     * @param action 触摸事件Id
     * @return String
     */
    public static String getTouchAction(int action) {
        // This default stays whenever no case matches. The switch compares the raw value, so an
        // action that still carries pointer index bits also falls through to this text.
        String au = "Unknow:id=" + action;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                au = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_UP:
                au = "ACTION_UP";
                break;
            case MotionEvent.ACTION_MOVE:
                au = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_CANCEL:
                au = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                au = "ACTION_OUTSIDE";
                break;
        }

        return au;
    }
}
