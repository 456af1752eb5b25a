/*
 * A public class that declares no fields, methods or constructors.
 */
package cn.com.fentara.android.common.config;

public class MofangPagerConfig {

}
