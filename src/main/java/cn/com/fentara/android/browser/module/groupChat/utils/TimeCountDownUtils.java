/*
 * Counts down to a caller-supplied end time and, once per second, posts the hours, minutes and
 * seconds left to a caller's Handler. timeStart stores the end time, init turns it into whole
 * seconds left from the current clock and builds a fresh Timer and TimerTask, and timeStart then
 * schedules the task with no delay and a one-second period. All state is static, so only one
 * countdown exists at a time. The task runs on the Timer's own thread and reaches the Handler's
 * thread only through messages. stopTimer cancels the pair and drops any queued ticks.
 */
package cn.com.fentara.android.browser.module.groupChat.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeCountDownUtils {
	
	 public static int time = 21600 * 10;
	
	 /**
     * 定时器
     */
  public static Timer timer = null;
    /**
     * 定时器任务 用于分发handler
     */
  public static TimerTask timerTask = null;
    
    public static long startTime;
    public static long midTime;
    public static long endTime;
    
    private static void init(final Handler handler,final int handlerCode) {
    	
    	c = Calendar.getInstance();
    	startTime = c.getTimeInMillis();
    	
    	// endTime is in milliseconds, so dividing the difference by 1000 gives whole seconds left,
    	// with any fraction dropped; for example 3725400 ms left gives 3725.
    	midTime = (endTime - startTime)/1000;
    	
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
            	
            	// The decrement comes before the split, so even the first tick, sent at once,
            	// shows one second less than the computed difference.
            	midTime--;
            	
            	// Example: midTime 3725 gives hh 1, mm (3725/60)%60 = 62%60 = 2, ss 3725%60 = 5.
            	long hh = midTime/60/60;
            	
            	long mm = (midTime/60)%60;
            	
            	long ss = midTime%60;
            	
            	CountDownTime countDownTime = new CountDownTime();
            	
            	countDownTime.hh = hh;
            	
            	countDownTime.mm = mm;
            	
            	countDownTime.ss = ss;
            	
            	// The message carries handlerCode in what and the CountDownTime in obj, so the
            	// receiver must cast msg.obj back to CountDownTime.
            	Message message = handler.obtainMessage(handlerCode,countDownTime);
            	
                handler.sendMessage(message);
                
                Log.e("cww", "还剩"+hh+"小时"+mm+"分钟"+ss+"秒");
            }
        };
    }
    
    
    /**
     * 开始倒计时
     */
	public static void timeStart(long endTimes,final Handler handler,final int handlerInt) {
		endTime = endTimes;
        // init must run before schedule because it builds the timer and task that schedule uses; a
        // fresh Timer is needed each time because a cancelled java.util.Timer cannot take new
        // tasks.
        init(handler,handlerInt);
        timer.schedule(timerTask, 0, 1000);
    }

    
    public static Calendar c;  
    public static Date date;
    
    /**
     * Plain value holder for one tick's hours, minutes and seconds, built anew for every message.
     */
    public static class CountDownTime{
    	
    	public long hh;
    	
    	public long mm;
    	
    	public long ss;
    	
    }
    

    /**
     * 停止计时器并移除handler消息队列
     */
    public static void stopTimer(Handler handler) {
        // Both fields are set to null after cancel so a later timeStart starts from new objects,
        // and removeCallbacksAndMessages(null) clears every pending message and callback on that
        // handler, so no already-queued tick arrives after stopping.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   

	
}
