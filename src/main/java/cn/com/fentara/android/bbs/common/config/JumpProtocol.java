/*
 * An empty class marked deprecated; it declares no fields or methods.
 */
package cn.com.fentara.android.bbs.common.config;

@Deprecated
public class JumpProtocol {

}
