/*
 * Requests the device location once through the Baidu LocationClient and hands it to a caller's
 * listener as a LocationResult. startLocation creates a fresh service object for each call. init
 * configures GPS, full address data and bd09ll coordinates, registers a callback and starts the
 * client. The callback copies address fields and coordinates into a LocationResult, passes it on
 * and stops the client after the first non-null fix.
 */
package cn.com.fentara.android.common.service;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class FentaRaLocationService {
    /**
     * Each instance owns its own client, created in init.
     */
    private LocationClient mLocationClient;
    private final String TAG = "FentaRaLocationService";


    public FentaRaLocationService() {
    }

    /**
     * 开始获取当前地址信息
     *
     * @param context
     * @param listener
     */
    public static void startLocation(Context context, LocationSuccessListener listener) {
        if (context == null) {
            // A null context ends the call with no client started, so the listener is never
            // called.
            return;
        }

        FentaRaLocationService that = new FentaRaLocationService();
        that.init(context, listener);
    }

    private void init(Context context, LocationSuccessListener successListener) {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        //打开GPS
        option.setOpenGps(true);
        //返回全部地址信息
        option.setAddrType("all");
        //可选，设置返回经纬度坐标类型
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    // A null fix returns before the stop below, so the client keeps running and
                    // waits for another fix.
                    return;
                }
                // Latitude and longitude come back in the bd09ll coordinate system chosen above.
                LocationResult result = new LocationResult()
                        .setProvince(bdLocation.getProvince())
                        .setCity(bdLocation.getCity())
                        .setDistrict(bdLocation.getDistrict())
                        .setAddress(bdLocation.getAddrStr())
                        .setStreet(bdLocation.getStreet())
                        .setStreetNum(bdLocation.getStreetNumber())
                        .setTime(bdLocation.getTime())
                        .setCityCode(bdLocation.getCityCode())
                        .setLatitude(bdLocation.getLatitude())
                        .setLngitude(bdLocation.getLongitude());

                // The listener is optional; the client stops even when it is null.
                if (successListener != null) {
                    successListener.onLocationResult(result);
                }

                // 收到结果后停止定位
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            }
        });
        // Starts the client only when it is not already running, calling requestLocation just
        // before start.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
            mLocationClient.start();
        }
    }

    /**
     * 定位监听
     */
    public interface LocationSuccessListener {
        /**
         * 返回结果
         *
         * @param result
         */
        void onLocationResult(LocationResult result);
    }

    /**
     * A non-static inner class, so each instance needs an enclosing service object. Every setter
     * returns this, which lets the callback build a result in one chained expression.
     */
    public class LocationResult {
        private String province; // 省
        private String city; // 市
        private String district; // 区
        private String address; // 地址
        private String street; // 街
        private String streetNum; // 街道编号
        /**
         * Kept as the string returned by the location SDK, not parsed.
         */
        private String time; // 获取该信息的时间
        private String cityCode; // 当前城市Code
        private double latitude; // 纬度
        private double lngitude; // 经度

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
