/*
 * Wraps the Android LocationManager to deliver filtered fixes through an ICallBack1MWithObject.
 * start picks an accuracy limit from the interval, chooses the best enabled provider, posts the
 * update request through MyHandler and registers for GPS status events. Those events keep a count
 * of satellites used in the fix, which is attached to each delivered location. Each fix passes
 * through gpsCheck, which rejects implausible speeds and inaccurate readings against state shared
 * in DriverUtils.driveConfig and records accepted fixes there. stop and onDestroy unregister
 * everything.
 */
package com.welnerio.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.util.Log;

import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;

public class OKLocation implements LocationListener,GpsStatus.Listener{
    private LocationManager lm;
    private LocationListener listener;
    /**
     * Counts fixes rejected in 50 m mode; it is reset by start and logged by stop.
     */
    private int gpsFilternum = 0;
    /**
     * Number of satellites used in the fix at the latest status event; it is copied into each
     * delivered location's extras.
     */
    private short satellites;
    private ICallBack1MWithObject callBack;
    private Location newLocation = null;
    /**
     * Static so the static MyHandler can run permission checks; each new instance overwrites it.
     */
    private static Context mContext;
    private MyHandler handler;

    private static final int PERMISSION_REQUEST_CODE = 1000;

    public OKLocation(Context context, ICallBack1MWithObject callBack0) {
        callBack = callBack0;
        mContext=context;
        lm=(LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
        listener=this;
        // The no-argument Handler binds to the constructing thread's Looper, so updates are
        // requested on that thread, and construction fails on a thread without one.
        handler = new MyHandler(lm,listener);
    }

    public void start(long interval){
        // 1000*60*30 = 1,800,000 ms (30 minutes) is the only interval that selects the loose 200 m
        // limit; any other interval uses 50 m.
        if(1000*60*30l==interval){
            DriverUtils.saveDriverLog("WIFI环境下定位开始");
            DriverUtils.driveConfig.setMinAccuracy(200);
        }else{
            DriverUtils.saveDriverLog("定位开始");
            DriverUtils.driveConfig.setMinAccuracy(50);
        }

        String provider = getProvider(lm);
        // An empty provider means none is enabled: the callback gets null at once and no update
        // request is posted.
        if (!"".equals(provider)){
            Bundle bundle = new Bundle();
            bundle.putString("provider",provider);
            bundle.putLong("interval",interval);
            Message message = new Message();
            message.setData(bundle);
            handler.sendMessage(message);
        }else{
            callBack.callBack(null);
        }

        gpsFilternum=0;
        if (ActivityCompat.checkSelfPermission(mContext,Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
            DriverUtils.saveDriverLog("缺少 ACCESS_FINE_LOCATION 权限");
        }else{
            lm.addGpsStatusListener(this);
        }
    }

    public void stop(){
        DriverUtils.saveDriverLog("定位结束："+gpsFilternum);
        lm.removeUpdates(this);
        lm.removeGpsStatusListener(this);
    }

    private String getProvider(LocationManager lm) {
        // getProviders(true) lists only enabled providers, and they are preferred in the order
        // GPS, then network, then passive.
        List<String> providers = lm.getProviders(true);
        if (providers !=null&&providers.size()>0) {
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                return LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                return LocationManager.NETWORK_PROVIDER;
            } else if(providers.contains(LocationManager.PASSIVE_PROVIDER)){
                return LocationManager.PASSIVE_PROVIDER;
            }
        }
        return "";
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location !=null){
            newLocation = gpsCheck(location);
            // In 50 m mode a rejected fix is only counted and never reported. In 200 m mode even a
            // rejected fix reaches the callback, as null.
            if(null==newLocation&&50==DriverUtils.driveConfig.getMinAccuracy()){
                gpsFilternum++;
            }else{
                Bundle b =new Bundle();
                // This replaces any extras the provider attached, so only SATELLITES survives.
                b.putShort("SATELLITES",satellites);
                location.setExtras(b);
                callBack.callBack(newLocation);
                // 200 m mode is one-shot: updates stop after the first callback, whether or not
                // the fix was accepted.
                if(DriverUtils.driveConfig.getMinAccuracy()==200){
                    stop();
                }
            }
        }else{
            callBack.callBack(null);
            DriverUtils.saveDriverLog("定位为空");
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Disabling any provider this listener is registered with shuts the driver service down.
        DriverUtils.saveDriverLog("GPS手动关闭");
        DriverUtils.closeDriverService(false);
    }

    @Override
    public void onGpsStatusChanged(int event) {
        if(GpsStatus.GPS_EVENT_SATELLITE_STATUS==event){
            // Reset before recounting, so the value reflects only the latest event; it stays 0
            // when the fine-location permission is missing.
            satellites = 0;
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                DriverUtils.saveDriverLog("缺少 ACCESS_FINE_LOCATION 权限");
            }else{
                GpsStatus gpsStatus = lm.getGpsStatus(null);
                Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                while (iters.hasNext()){
                    GpsSatellite sat = iters.next();
                    if(sat.usedInFix()){
                        satellites ++;
                    }
                }
            }
        }
    }

    /**
     * Returns the fix if it passes the speed and accuracy checks, and otherwise returns null; an
     * accepted fix becomes the stored current location that the next call compares against.
     */
    private Location gpsCheck(Location location) {
        long currentTimeStamp=0;currentTimeStamp = System.currentTimeMillis();
        if(DriverUtils.driveConfig.getCurrentLocationInfo()!=null){//根据与上一定位点之间的速度，驳回不合理的定位信息
            double distanceTravelled=Maths.calculateDistance(location.getLatitude(), location.getLongitude(), DriverUtils.driveConfig.getCurrentLocationInfo().getLatitude(),DriverUtils.driveConfig.getCurrentLocationInfo().getLongitude());
            // The gap is truncated to whole seconds; for example, a distance of 1000 over 2 s
            // gives a speed of 500, which exceeds 357 and is rejected. For fixes in the same
            // second, the double division gives Infinity, which is rejected, or NaN when the
            // distance is 0, which passes.
            long timeDifference=(Math.abs(((location.getTime())-(DriverUtils.driveConfig.getCurrentLocationInfo().getTime()))))/1000;
            double speed=distanceTravelled/timeDifference;
            if(speed>357.0){
                return null;
            }
        }

        // Fixes with no accuracy, or with an accuracy of exactly 0, are always rejected.
        if (location.hasAccuracy() && location.getAccuracy() != 0) {
            if (DriverUtils.driveConfig.getMinAccuracy() < Math.abs(location.getAccuracy())) {//如果传感器的精度超过人为设置的精度，至于不用
                // firstRetryTimeStamp marks the start of a run of inaccurate fixes, and 0 means no
                // run is open.
                if (DriverUtils.driveConfig.getFirstRetryTimeStamp() == 0) {
                    DriverUtils.driveConfig.setFirstRetryTimeStamp(System.currentTimeMillis());
                }
                // Inside the 60 s window the fix is dropped. After the window it is also dropped,
                // and the timestamp is cleared so the next inaccurate fix opens a new window.
                if (currentTimeStamp-DriverUtils.driveConfig.getFirstRetryTimeStamp() <= 60000L) {
                    Log.d("aaa(1)", "已丢弃不精确点:" + location.getAccuracy());
                    return null;
                }else if (currentTimeStamp-DriverUtils.driveConfig.getFirstRetryTimeStamp() > 60000L) {
                    Log.d("aaa(2)", "已丢弃不精确点:" + location.getAccuracy());
                    DriverUtils.driveConfig.setFirstRetryTimeStamp(0);
                    return null;
                }
                DriverUtils.driveConfig.setFirstRetryTimeStamp(0);
            }

            if((DriverUtils.driveConfig.hasValidLocation()))  {
                double distanceTraveled = Maths
                        .calculateDistance(
                                location.getLatitude(),
                                location.getLongitude(),
                                DriverUtils.driveConfig.getCurrentLatitude(),
                                DriverUtils.driveConfig.getCurrentLongitude()
                        );
                if(0.00000d>distanceTraveled)  {
                    return null;
                }
            }
            // On acceptance the retry window is cleared and the fix is stored for the next speed
            // comparison.
            DriverUtils.driveConfig.setFirstRetryTimeStamp(0);
            DriverUtils.driveConfig.setCurrentLocationInfo(location);
            return location;
        } else {
            return null;
        }
    }

    public void onDestroy() {
        stop();
        // Clearing queued messages stops a pending request from registering the listener again
        // after stop.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the manager and listener through soft references, so queued messages do not keep them
     * strongly reachable; if either has been cleared, the message is ignored.
     */
    private static class MyHandler extends Handler {
        private SoftReference<LocationManager> lmInstance;
        private SoftReference<LocationListener> llInstance;

        public MyHandler(LocationManager lm,LocationListener listener){
            this.lmInstance = new SoftReference<LocationManager>(lm);
            this.llInstance = new SoftReference<LocationListener>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LocationManager lm = lmInstance == null ? null :lmInstance.get();
            LocationListener listener = llInstance == null ? null : llInstance.get();
            if(lm==null||listener==null){
                return;
            }
            Bundle result = msg.getData();
            // Both fine and coarse permissions are required; without them the code only logs, no
            // updates are requested and the callback never fires.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED||ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                DriverUtils.saveDriverLog("缺少 ACCESS_FINE_LOCATION 或 ACCESS_COARSE_LOCATION 权限");
            }else{
                // A minimum distance of 0 means updates are throttled by time alone.
                lm.requestLocationUpdates(result.getString("provider"),result.getLong("interval"),0.0f,listener);
            }
        }
    }
}
