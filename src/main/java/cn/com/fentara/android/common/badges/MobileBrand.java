/*
 * Lower-case phone brand names kept as string constants and marked deprecated. MEIZU is used by
 * MeizuModelImpl to build its error text.
 */
package cn.com.fentara.android.common.badges;

/**
 * 定义手机厂商
 */
@Deprecated
public class MobileBrand {

    public static final String GOOGLE = "google";
    public static final String MEIZU = "meizu";
    public static final String VIVO = "vivo";
    public static final String OPPO = "oppo";
    public static final String NOVA = "nova";
    public static final String HUAWEI = "huawei";
    public static final String SAMSUNG = "samsung";
    public static final String XIAOMI = "xiaomi";
    public static final String HTC = "htc";
    public static final String SONY = "sony";

}
