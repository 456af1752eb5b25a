/*
 * Counts the connections a NanoHTTPD server hands out and broadcasts that count. exec starts each
 * client handler on its own daemon thread. When the string the shared map holds for that handler
 * ends in "apk", exec also adds the handler to a tracked list, and closed and closeAll remove
 * handlers from it again. Every change to that list sends an Intent whose extra is the list's
 * current size, so receivers see the live number of apk transfers.
 */
package cn.com.pc.framwork.module.hotspot;

import android.content.Context;
import android.content.Intent;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * AsyncRunner类 .NanoHTTPD虚假器,用于计算连接数和连接发送广播.
 *
 */
public class MFAsyncRunner extends NanoHTTPD.DefaultAsyncRunner{
    private Context context;

    //用于计算apk请求连接数
    private final List<NanoHTTPD.ClientHandler> apkHandlers;

    private final List<NanoHTTPD.ClientHandler> running;

    private long requestCount;

    /**
     * Shared with the server that supplies it: exec expects an entry for each handler before it
     * runs, and this class removes entries when handlers close.
     */
    private Map<NanoHTTPD.ClientHandler, String> map;

    public MFAsyncRunner(Context context, Map<NanoHTTPD.ClientHandler, String> map){
        this.apkHandlers = Collections.synchronizedList(new ArrayList<NanoHTTPD.ClientHandler>());
        this.running = Collections.synchronizedList(new ArrayList<NanoHTTPD.ClientHandler>());
        this.context = context;
        this.map = map;
    }

    /**
     * 发送广播
     */
    private void sendBroadcast(){
        Intent intent = new Intent(MFHotSpotUtil.MF_HOTSPOT_CONNECT_ACTION);
        intent.putExtra(MFHotSpotUtil.CONNECTION_COUNT, this.apkHandlers.size());
        context.sendBroadcast(intent);
    }

    public List<NanoHTTPD.ClientHandler> getRunning(){
        return this.running;
    }

    @Override
    public void closeAll(){
        // copy of the list for concurrency
        for (final NanoHTTPD.ClientHandler clientHandler : new ArrayList<NanoHTTPD.ClientHandler>(this.running)) {
            clientHandler.close();
        }
        this.apkHandlers.clear();
        this.map.clear();
        // Broadcasts a count of zero, since the apk list has just been cleared.
        this.sendBroadcast();
    }

    @Override
    public void closed(NanoHTTPD.ClientHandler clientHandler){
        this.running.remove(clientHandler);
        //如果为apk类型,移除计数
        this.apkHandlers.remove(clientHandler);
        this.map.remove(clientHandler);
        this.sendBroadcast();
    }

    @Override
    public void exec(NanoHTTPD.ClientHandler clientHandler){
        // Numbers threads by call order, so the third request's thread is named "NanoHttpd Request
        // Processor (#3)".
        ++this.requestCount;
        if (this.map.get(clientHandler).endsWith("apk")) {
            //如果为apk类型,计数并发送广播
            this.apkHandlers.add(clientHandler);
            this.sendBroadcast();
        }
        Thread t = new Thread(clientHandler);
        t.setDaemon(true);
        t.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
        this.running.add(clientHandler);
        t.start();
    }
}
