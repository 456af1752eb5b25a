/*
 * Records a driving trip, its location fixes and a device/user profile into local database tables.
 * startTrip builds and inserts the trip row, sets the shared trip id and the Triping flag;
 * updateTrip refreshes its end time, duration, distance and average speed; endTrip marks it
 * stopped, starts the upload service and empties the buffers. Motion samples are buffered by
 * addDataToMotionEntryList, and each saveTripGPS turns that buffer into two spread values stored
 * on the GPS row, then empties it and reopens buffering through setFlag. Idle fixes and the
 * device/user record are saved without touching trip state.
 */
package com.welnerio.utils;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;

import com.welnerio.DBHelper.DriverUserHelper;
import com.welnerio.DBHelper.GpsHelper;
import com.welnerio.DBHelper.IdleGpsHelper;
import com.welnerio.DBHelper.TripHelper;
import com.welnerio.Entry.DriverUserEntry;
import com.welnerio.Entry.GPSEntry;
import com.welnerio.Entry.IdleGPSEntry;
import com.welnerio.Entry.Motion;
import com.welnerio.Entry.TripEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverManager;
import com.welnerio.others.DriverUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 程序运行过程中，传过来的数据进行处理。然后写入数据库
 */

public class TripUtils {
    //行程实体类
    private TripEntry tripEntry;
    //是否结束取数标志
    private boolean setFlag = false;
    //数据处理后的带加速度标准差
    private double accStd = 0;
    //数据处理后的位置标准差
    private double positionStd = 0;
    //加速度x
    private LinkedList<Double> accelerationXList = new LinkedList<>();
    //加速度Y
    private LinkedList<Double> accelerationYList = new LinkedList<>();
    //加速度z
    private LinkedList<Double> accelerationZList = new LinkedList<>();
    //方位角
    private LinkedList<Double> azimuthList = new LinkedList<>();
    //俯仰角
    private LinkedList<Double> pitchList = new LinkedList<>();
    //翻滚角
    private LinkedList<Double> rollList = new LinkedList<>();

    /**
     * Holds between one and eleven Motion batches gathered since the last trip fix; trimmed by
     * addDataToMotionEntryList and emptied by clear.
     */
    private LinkedList<Motion> motionList = new LinkedList<>();

    /**
     * Triping is cleared even when no trip was started; clear then discards buffered motion so the
     * next trip does not inherit samples from this one.
     */
    public void endTrip() {
        DriverManager.Triping = false;
        if (tripEntry != null) {
            tripEntry.setStoped(1);
            TripHelper.getInstance().update(tripEntry);
        }

        DriverUtils.saveDriverLog("行程结束");
        DriverUtils.startUploadTripService();
        // 最后清空列表缓存
        clear();
    }

    /**
     * Duration comes from integer division of milliseconds into seconds: start 1,000,000 and end
     * 1,125,500 give 125 s, so a distance of 2500 gives an average of 20 per second. During the
     * first second the duration is 0 and the average is stored as 0 instead of dividing.
     */
    public void updateTrip(double distance) {
        if (tripEntry != null) {
            tripEntry.setTimestampEnd(System.currentTimeMillis());
            tripEntry.setDriveTime((tripEntry.getTimestampEnd() - tripEntry.getTimestamp()) / 1000);
            tripEntry.setDistance(distance);
            tripEntry.setAverageSpeed(tripEntry.getDriveTime() == 0 || Utils.isNullOrEmpty(distance / tripEntry.getDriveTime() + "") ? 0 : distance / tripEntry.getDriveTime());

            TripHelper.getInstance().update(tripEntry);
        }
    }


    /**
     * A startTime of 0 means "now"; the chosen value becomes both the trip id and the trip's start
     * timestamp.
     */
    public void startTrip(long startTime) {
        DriverUtils.saveDriverLog("行程开始");
        DriverManager.Triping = true;

        // 未传入开始时间时使用当前时间
        long tripId = startTime == 0 ? System.currentTimeMillis() : startTime;
        // saveTripGPS reads this shared id, which is how each GPS row is tied to the current trip.
        DriverUtils.driveConfig.setTripId(tripId);

        tripEntry = new TripEntry();
        tripEntry.setDriverId(DriverUtils.driveConfig.getDriver_id());
        tripEntry.setTimestamp(tripId);
        tripEntry.setTrackingId("");
        tripEntry.setDeviceMode("Android");
        tripEntry.setSessionId("");

        tripEntry.setAutoStart(DriverUtils.driveConfig.getAuto_drive() ? 1 : 0);
        tripEntry.setDeviceVersion(android.os.Build.VERSION.RELEASE);
        tripEntry.setDeviceType(android.os.Build.MODEL);
        tripEntry.setBuildNumber("2.0.1024");
        tripEntry.setTimezone(TimeZone.getDefault().getID());

        // Accelerometer frequency, idle time and minimum speed are fixed values written with every
        // trip, not measured.
        tripEntry.setAccelerometerFrequency(5);

        tripEntry.setMaxIdleTimeSeconds(0);
        tripEntry.setMinDriveSpeedMPS(0);
        tripEntry.setTripType("drive");
        tripEntry.setStoped(0);
        // The end timestamp starts equal to the start, so the stored duration stays zero until
        // updateTrip runs.
        tripEntry.setTimestampEnd(tripId);

        // The row id returned through the callback is written into the same entry object that
        // updateTrip and endTrip later pass to update.
        TripHelper.getInstance().insert(tripEntry, new ICallBack1MWithObject() {
            @Override
            public void callBack(Object object) {
                tripEntry.setId((Integer) object);
            }
        });
    }

    /**
     * 保存当前Gps信息到数据库
     * @param location gps单位信息
     */
    public void saveTripGPS(Location location) {
        // Runs first so the two spread values cover only motion gathered since the previous fix;
        // it also sets setFlag, which blocks new samples until the row is written.
        disposeData();

        GPSEntry gpsEntry = new GPSEntry();
        gpsEntry.setProvider(location.getProvider());
        gpsEntry.setAccuracy(location.getAccuracy());
        gpsEntry.setAltitude(location.getAltitude());
        gpsEntry.setCourse(location.getBearing());
        gpsEntry.setLatitude(Utils.convertGps(location.getLatitude()));
        gpsEntry.setLongitude(Utils.convertGps(location.getLongitude()));
        gpsEntry.setRawSpeed(Utils.convertSpeed(location.getSpeed()));
        gpsEntry.setTimestamp(System.currentTimeMillis());
        gpsEntry.setDriverId(DriverUtils.driveConfig.getDriver_id());
        gpsEntry.setTripId(DriverUtils.driveConfig.getTripId());
        // The satellite count is taken from the location's extras under the "SATELLITES" key.
        gpsEntry.setSatellites(location.getExtras().getShort("SATELLITES"));
        gpsEntry.setAccStd(accStd);
        gpsEntry.setPositionStd(positionStd);
        GpsHelper.getInstance().insert(gpsEntry);

        // Reopens the motion buffer for the interval up to the next fix.
        setFlag = false;
    }

    /**
     * 保存当前idleGps信息到数据库
     * @param location idle_gps信息
     */
    public void saveIdleGPS(Location location) {
        // Unlike saveTripGPS, no trip id or spread values are set and the motion buffers are left
        // alone.
        IdleGPSEntry gpsEntry = new IdleGPSEntry();
        gpsEntry.setProvider(location.getProvider());
        gpsEntry.setAccuracy(location.getAccuracy());
        gpsEntry.setAltitude(location.getAltitude());
        gpsEntry.setCourse(location.getBearing());
        gpsEntry.setLatitude(Utils.convertGps(location.getLatitude()));
        gpsEntry.setLongitude(Utils.convertGps(location.getLongitude()));
        gpsEntry.setRawSpeed(Utils.convertSpeed(location.getSpeed()));
        gpsEntry.setTimestamp(System.currentTimeMillis());
        gpsEntry.setDriverId(DriverUtils.driveConfig.getDriver_id());
        gpsEntry.setSatellites(location.getExtras().getShort("SATELLITES"));
        IdleGpsHelper.getInstance().insert(gpsEntry);
    }


    /**
     * 保存设备信息到数据库
     * @param applicationId app id
     * @param userId app用户id
     * @param sm 系统传感器
     */
    public void setDriverUser(String applicationId, String userId, SensorManager sm) {
        DriverUserEntry driverUserEntry = new DriverUserEntry();
        // The user id is the plain concatenation of both arguments, e.g. "app" and "42" give
        // "app42".
        driverUserEntry.setUserId(applicationId + userId);
        driverUserEntry.setGroupId("");
        driverUserEntry.setAttributes("");

        driverUserEntry.setTimestamp(System.currentTimeMillis());
        // Driver id and installation id come from the same call on the same combined user id.
        driverUserEntry.setDriverId(MD5.GetMD5Code(driverUserEntry.getUserId()));
        driverUserEntry.setInstallationId(MD5.GetMD5Code(driverUserEntry.getUserId()));
        driverUserEntry.setApplicationId(applicationId);

        List<Sensor> sensorList = sm.getSensorList(Sensor.TYPE_ALL);
        JSONObject sensorJSs = new JSONObject();
        // Sensor names are the JSON keys, so sensors sharing a name collapse into a single entry.
        for (Sensor s : sensorList) {
            try {
                sensorJSs.put(s.getName(), new JSONObject().put("available", true));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // Produces {"sensors":{name:{"available":true},...},"driver_version":...}; if JSON
            // building fails the device info stays unset but the row is still inserted.
            driverUserEntry.setDeviceInfo(new JSONObject().put("sensors", sensorJSs).put("driver_version", "2.0.1024").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DriverUserHelper.getInstance().insert(driverUserEntry);
    }

    /**
     * 处理数据，以便存入数据库
     */
    private void disposeData() {
        setFlag = true;
        //处理数据
        for (Motion entry : motionList) {
            for (Double d : entry.getAccelerationXList()) {
                accelerationXList.add(d);
            }
            for (Double d : entry.getAccelerationYList()) {
                accelerationYList.add(d);
            }
            for (Double d : entry.getAccelerationZList()) {
                accelerationZList.add(d);
            }
            for (Double d : entry.getAzimuthList()) {
                azimuthList.add(d);
            }
            for (Double d : entry.getPitchList()) {
                pitchList.add(d);
            }
            for (Double d : entry.getRollList()) {
                rollList.add(d);
            }
        }

        // Each value is the sum of three sample standard deviations rounded to 4 places; an axis
        // with fewer than two samples adds 0.
        accStd = Utils.triaxialTotal(accelerationXList, accelerationYList, accelerationZList);
        positionStd = Utils.triaxialTotal(azimuthList, pitchList, rollList);

        // Emptying both the batches and the flattened lists keeps samples from being counted again
        // at the next fix.
        clear();
    }

    /**
     * 添加数据到Cache,以便得到标准差值
     * @param motion 传感器数据
     */
    public void addDataToMotionEntryList(Motion motion) {
        // Samples are ignored while a fix is being processed; once more than 10 batches are held
        // the list is emptied before adding, so with 11 stored the twelfth call leaves just 1.
        if (!setFlag) {
            if (motionList.size() > 10 && !setFlag) {
                motionList.clear();
            }
            motionList.add(motion);
        }
    }

    /**
     * Shared by disposeData, after every fix, and endTrip, at trip end.
     */
    private void clear() {
        // 最后清空列表缓存
        if (motionList != null) {
            motionList.clear();
        }
        if (accelerationXList != null) {
            accelerationXList.clear();
        }
        if (accelerationYList != null) {
            accelerationYList.clear();
        }
        if (accelerationZList != null) {
            accelerationZList.clear();
        }
        if (azimuthList != null) {
            azimuthList.clear();
        }
        if (pitchList != null) {
            pitchList.clear();
        }
        if (rollList != null) {
            rollList.clear();
        }
    }
}
