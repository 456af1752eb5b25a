package cn.com.dalbelia.android.livelibrary.im;

/**
 * Result of an IM operation (login, join/quit group, send message).
 */
public interface PCLiveIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
