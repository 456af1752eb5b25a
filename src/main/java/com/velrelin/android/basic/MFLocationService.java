/*
 * Requests a single location fix from the Baidu location SDK and hands it to a caller's listener.
 * startLocation builds a fresh service for each call and runs init with the application context.
 * init configures a LocationClient and registers a listener that copies the first non-null fix
 * into a LocationResult, passes it on and stops the client; it then starts the request. Setup
 * errors are printed and swallowed, so the caller gets neither a callback nor an error when setup
 * fails.
 */
package com.velrelin.android.basic;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

@SuppressWarnings("deprecation")
public class MFLocationService {

    /**
     * Used only for the log line written when the client can't be started.
     */
    private final String TAG = "FentaRaLocationService";

    /**
     * Created per instance in init; the registered listener reads it to stop the client after the
     * first result.
     */
    private LocationClient mLocationClient;

    public MFLocationService() {
        super();
    }

    /**
     * 开始定位的入口
     *
     * @param context
     * @param listener
     */
    public static void startLocation(Context context, LocationSuccessListener listener) {
        // A null context is ignored without any callback.
        if (context != null) {
            try {
                MFLocationService locationService = new MFLocationService();
                // The client receives the application context, which lives as long as the process,
                // rather than the context passed in.
                locationService.init(context.getApplicationContext(), listener);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e("ly", "baidu IllegalArgumentException ! ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化百度定位对象并开始定位
     *
     * @param context
     */
    private void init(Context context, final LocationSuccessListener locationListener) {
        mLocationClient = new LocationClient(context);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setAddrType("all"); // 设置地址信息，仅设置为“all”时有地址信息
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Null fixes are ignored, and the client keeps running until a non-null one
                // arrives.
                if (location == null) return;
                try {
                    LocationResult lr = new LocationResult();
                    lr.setProvince(location.getProvince())
                            .setCity(location.getCity())
                            .setDistrict(location.getDistrict())
                            .setAddress(location.getAddrStr())
                            .setStreet(location.getStreet())
                            .setStreetNum(location.getStreetNumber())
                            .setTime(location.getTime())
                            .setCityCode(location.getCityCode())
                            .setLatitude(location.getLatitude())
                            .setLngitude(location.getLongitude());

                    // The listener may be null; the client is still stopped after the first fix.
                    if (locationListener != null) {
                        locationListener.onLocationResult(lr);
                    }
                    // 停止定位
                    if (mLocationClient != null) {
                        mLocationClient.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A client created just above is normally not yet started; otherwise nothing is requested
        // and only a log line is written.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
            mLocationClient.start();
        } else {
            Log.v(TAG, "定位失败！");
        }
    }

    /**
     * Receives the fix built in init; the client is stopped right after this call returns.
     */
    public interface LocationSuccessListener {
        void onLocationResult(LocationResult locationResult);
    }

    /**
     * A non-static inner class, so it is built inside the listener, where an MFLocationService
     * instance exists. Each setter returns this so all fields can be filled in one chain, and the
     * coordinates use the bd09ll system chosen in init.
     */
    public class LocationResult {
        private String province;
        private String city;
        private String district;
        private String address;
        private String street;
        private String streetNum;
        private String time;
        private String cityCode;
        private double latitude;
        /**
         * Longitude of the fix; the field and its accessors keep this spelling, so callers must
         * use getLngitude.
         */
        private double lngitude;

        public String getProvince() {
            return province;
        }

        public LocationResult setProvince(String province) {
            this.province = province;
            return this;
        }


        public String getCity() {
            return city;
        }

        public LocationResult setCity(String city) {
            this.city = city;
            return this;
        }

        public String getDistrict() {
            return district;
        }

        public LocationResult setDistrict(String district) {
            this.district = district;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public LocationResult setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getStreet() {
            return street;
        }

        public LocationResult setStreet(String street) {
            this.street = street;
            return this;
        }

        public String getStreetNum() {
            return streetNum;
        }

        public LocationResult setStreetNum(String streetNum) {
            this.streetNum = streetNum;
            return this;
        }

        public String getTime() {
            return time;
        }

        public LocationResult setTime(String time) {
            this.time = time;
            return this;
        }

        public String getCityCode() {
            return cityCode;
        }

        public LocationResult setCityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }


        public double getLatitude() {
            return latitude;
        }

        public LocationResult setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public double getLngitude() {
            return lngitude;
        }

        public LocationResult setLngitude(double lngitude) {
            this.lngitude = lngitude;
            return this;
        }
    }

}
