/*
 * Holds two backend endpoint addresses. Each one chooses the staging or production host from
 * PCLiveManager.isIsTest() once, when the class is first initialized.
 */
package cn.com.dalbelia.android.livelibrary;

/**
 * @Description: 对应业务后台接口地址
 */
public class PCLiveUrls {

    public static String USER_SIG = PCLiveManager.isIsTest() ? "https://stream-staging.example/userSig" : "https://stream.example/userSig";
    public static String PUSH_IM = PCLiveManager.isIsTest() ? "https://stream-staging.example/pushIm" : "https://stream.example/pushIm";

}
