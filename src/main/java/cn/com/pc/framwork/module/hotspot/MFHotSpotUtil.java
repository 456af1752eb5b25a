/*
 * Starts and stops a phone Wi-Fi hotspot together with a NanoHTTPD file server. openHotSpotServer
 * turns client Wi-Fi off and drops saved networks with the same SSID. It then fills the one static
 * WifiConfiguration and enables the access point through setWifiApEnabled by reflection. Last, it
 * starts an MFNanoServer whose async runner shares the server's map. If either step fails,
 * closeHotSpotServer stops the server and disables the access point with that same configuration.
 */
package cn.com.pc.framwork.module.hotspot;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.velrelin.android.basic.util.MFNetworkUtils;

import fi.iki.elonen.NanoHTTPD;

import java.lang.reflect.Method;
import java.util.List;

/**
 * wifi热点及分发服务器
 *
 */
public class MFHotSpotUtil {
    /**
     * Reused by every open and close call, so closing passes the configuration last set by
     * openHotSpotServer.
     */
    private static WifiConfiguration wifiConfiguration;
    private static MFNanoServer server;
    /**
     * 广播常量
     */
    public static final String MF_HOTSPOT_CONNECT_ACTION = "MF_HOTSPOT_CONNECT_ACTION";

    public static final String CONNECTION_COUNT = "CONNECTION_COUNT";

    static {
        wifiConfiguration = new WifiConfiguration();
    }

    /**
     * 打开热点
     * @param context
     * @param SSID
     * @param Pwd
     * @param port
     * @param rootDir
     * @return
     */
    public static boolean openHotSpotServer(Context context, String SSID, String Pwd, int port, String rootDir){
        boolean ret = false;

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        //判断wifi打开状态，如果打开先关闭
        int wifiStatus = MFNetworkUtils.getWifiIsEnabled(context);
        if(wifiStatus == 0){
            wifiManager.setWifiEnabled(false);
        }

        //判断有无添加过此热点设置过则删除
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if(configurations != null){
            for (WifiConfiguration wifiConfiguration : configurations) {
                if(wifiConfiguration.SSID.equals(SSID)){
                    wifiManager.removeNetwork(wifiConfiguration.networkId);
                }
            }
        }

        //配置wifi热点信息
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.SSID = SSID;
        //设置密码
        if(Pwd != null && !"".equals(Pwd)){
            wifiConfiguration.preSharedKey = Pwd;
            //是否为隐藏SSID，默认为false
            wifiConfiguration.hiddenSSID = false;
            //配置加密信息
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        }else{
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        try {
            // The method is looked up at runtime because it is not part of the public WifiManager
            // API; its Boolean result becomes ret, and any exception in this block returns false.
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            ret = (Boolean) method.invoke(wifiManager, wifiConfiguration, true);
            if(ret){
                ret = startNanoServer(context, port, rootDir);
            }

            // Rolls back a half-finished start, so an access point that came up without its server
            // is switched off again.
            if(!ret){
                closeHotSpotServer(context);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return ret;
        }
    }

    /**
     * 开启nanoServer
     * @param context
     * @param port
     * @param rootDir
     * @return
     */
    private static boolean startNanoServer(Context context, int port, String rootDir){
        // Stops any earlier server before the reference is replaced.
        closeNanoServer();
        server = new MFNanoServer(context, port, rootDir);
        // Hands the runner the server's own map so both read and remove the same handler-to-string
        // entries.
        server.setAsyncRunner(new MFAsyncRunner(context, server.map));

        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the reference so a later closeNanoServer skips the server that never started.
            server = null;
            return false;
        }
        return true;
    }

    /**
     * 关闭热点及分发服务器
     * @param context
     * @return
     */
    public static boolean closeHotSpotServer(Context context){
        boolean ret = false;

        // Stops the server before the access point goes down.
        closeNanoServer();

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        try {
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            ret = (Boolean) method.invoke(wifiManager, wifiConfiguration, false);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 关闭server
     */
    private static void closeNanoServer(){
        if(server != null){
            server.stop();
        }
    }
}
