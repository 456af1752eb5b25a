package cn.com.dalbelia.android.livelibrary.im;

import com.tencent.imsdk.v2.V2TIMSDKListener;

/**
 * Connection listener of the live IM SDK; subclasses override the events they handle.
 */
public class PCIMSDKListener extends V2TIMSDKListener {
}
