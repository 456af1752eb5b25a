package cn.com.fendevio;

/**
 * Global settings of the Tencent cloud live module. SECRETKEY holds the IM user signature
 * (userSig) fetched from the live server before the IM login.
 */
public class TCGlobalConfig {

    /** IM user signature of the logged-in user; set after the userSig request succeeds. */
    public static String SECRETKEY = "";
}
