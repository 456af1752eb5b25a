/*
 * Holds the intent action string constant for single-person voice calls.
 */
package cn.com.fentara.android.common.rongyun.call;

public class RongVoIPIntent {

    /**
     * 单人语音通话
     */
    public static final String RONG_INTENT_ACTION_VOIP_SINGLEAUDIO = "cn.com.dalbelia.browser.intent.action.voip.SINGLEAUDIO";

}
