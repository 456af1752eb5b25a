/*
 * Builds an ad query string from device and location values held in MFStatInfo plus network
 * details, and refreshes the stored location that the string reads. getLocationGPS stores
 * location_latitude and location_longitude as six-decimal strings when MFLocationService reports a
 * fix. getADUrlParams sends an empty gps value while both of those are unset or "0".
 */
package com.velrelin.android.basic.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import com.velrelin.android.basic.MFLocationService;
import com.velrelin.android.basic.MFStatInfo;

public class MFURLUtils {

    /**
     * 获取广告参数
     * @param context context
     * @return string类型广告参数
     */
    public static String getADUrlParams(Context context){
        try {
            StringBuilder builder = new StringBuilder();

            // If MFStatInfo hands back null here, StringBuilder appends the literal text "null".
            String mid = MFStatInfo.getString("mac_addr", null);
            String meimd = Base64Util.encodeData(MFStatInfo.getString("device_id", null));
            String latitude = MFStatInfo.getString("location_latitude", "0");
            String longitude = MFStatInfo.getString("location_longitude", "0");
            // gps is empty only when both values are exactly "0"; otherwise e.g.
            // "39.900000x116.400000x100.0".
            String gps = ("0".equals(latitude) && "0".equals(longitude)) ? "" : latitude + "x" + longitude+"x"+"100.0";
            String network = MFNetworkUtils.getNetWorkType(context);
            String wifiname = MFNetworkUtils.getwifiName(context);
            String osver = MFStatInfo.getString("os_ver", "");
            // Only the model goes through Uri.encode; every other value is appended as it is.
            String deviceModel = Uri.encode(Build.MODEL,"UTF-8");
            String anId = MFStatInfo.getString("dev_id", "");

            builder.append("os=");
            builder.append(0);builder.append("&");
            builder.append("mId=");builder.append(mid);builder.append("&");
            builder.append("meiMD=");builder.append(meimd);builder.append("&");
            builder.append("gps=");builder.append(gps);builder.append("&");
            builder.append("network=");builder.append(network);builder.append("&");
            builder.append("wifiname=");builder.append(wifiname);builder.append("&");
            builder.append("osver=");builder.append(osver);builder.append("&");
            builder.append("deviceModel=");builder.append(deviceModel);builder.append("&");
            builder.append("anId=");builder.append(anId);

            return builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /** 调用MFLocationService获取gps信息 **/
    public static void getLocationGPS(Context context) {
        // Returns at once; the coordinates are stored only when the listener fires.
        MFLocationService.startLocation(context, new MFLocationService.LocationSuccessListener() {
            @Override
            public void onLocationResult(MFLocationService.LocationResult locationResult) {
                try {
                    double lng = locationResult.getLngitude();
                    double lat = locationResult.getLatitude();

                    // Locale.US keeps '.' as the decimal point, e.g. 116.4 becomes "116.400000"; a
                    // fix at 0.0 is stored as "0.000000", which is not the "0" that getADUrlParams
                    // checks for.
                    String lngValue = String.format(Locale.US, "%.6f", lng);
                    String latValue = String.format(Locale.US, "%.6f", lat);

                    if(lngValue==null || TextUtils.isEmpty(lngValue)) {
                        lngValue = "0";
                    }

                    if(latValue==null || TextUtils.isEmpty(latValue)) {
                        latValue = "0";
                    }

                    // The same keys that getADUrlParams reads.
                    MFStatInfo.putString("location_latitude", latValue);
                    MFStatInfo.putString("location_longitude", lngValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
