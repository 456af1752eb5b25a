package cn.com.dalbelia.android.livelibrary.im;

/**
 * Constants of the live IM.
 */
public class PCLiveIMDef {

    /** Connection state of the IM SDK. */
    public enum PCLiveIMStatus {
        IM_Status_Connecting,
        IM_Status_Connected,
        IM_Status_Failed,
        IM_Status_KickedOffline,
        IM_Status_UserSigExpired
    }
}
