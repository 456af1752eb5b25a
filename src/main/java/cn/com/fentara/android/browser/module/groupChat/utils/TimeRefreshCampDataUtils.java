/*
 * Sends a bare message with the caller's code to a Handler every 30 seconds, as a periodic refresh
 * trigger, with nothing sent at start. timeStart has init build a new Timer and TimerTask in
 * static fields and then schedules the task; stopTimer cancels and clears both, empties the
 * handler's queue and logs.
 */
package cn.com.fentara.android.browser.module.groupChat.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeRefreshCampDataUtils {

	public static Calendar c;
	public static Date date;
	
	 public static int time = 21600 * 10;
	
	 /**
    * 定时器
    */
  public static Timer timer = null;
    /**
     * 定时器任务 用于分发handler
     */
  public static TimerTask timerTask = null;
    
    
    
    private static void init(final Handler handler,final int handlerCode) {
    	
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The message holds only the what code and no payload, so the receiver decides by
                // code alone what to refresh.
                Message message = handler.obtainMessage(handlerCode);
                handler.sendMessage(message);
                
            }
        };
    }

    /**
     * 开始定时刷新，每30秒发送一次消息
     */
	public static void timeStart(final Handler handler,final int handlerInt) {
        init(handler,handlerInt);
        // Both the first delay and the period are 30000 ms, so the first message comes 30 seconds
        // after start, not at once.
        timer.schedule(timerTask, 30 * 1000, 30 * 1000);
    }

    

    /**
     * 停止计时器并移除handler消息队列
     */
    public static void stopTimer(Handler handler) {
        try {
            // Cancel and null both objects so the next timeStart builds new ones; a cancelled
            // Timer cannot be scheduled again.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (handler != null) {
                // Passing null removes all of the handler's pending messages, including other
                // codes the caller may have queued on it.
                handler.removeCallbacksAndMessages(null);
            }
            Log.e("cww", "停止TimeRefreshCampDataUtils");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   
}
