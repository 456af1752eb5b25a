/*
 * Declares a single string constant, BASE_SP_NAME, for referencing code.
 */
package cn.com.fentara.android.common.localh5;

public interface SpConstant {
    public final static String BASE_SP_NAME = "dalbelia_base_sp_v2";
}
