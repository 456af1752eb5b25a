/*
 * Shows and hides the soft keyboard through the system InputMethodManager, either for one view or
 * for an activity's window. The activity variants that open the keyboard work after a delay on a
 * one-shot background Timer, 300 ms by default, and cancel that timer once it has fired. Hiding
 * for an activity clears focus on the window's decor view first.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class SoftInputUtils {

    public static void openSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    public static void closedSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    public static void closedSoftInput(Activity activity) {
    	// Returns without doing anything when there is no activity, no window or no focused view,
    	// so the keyboard is only hidden while something holds focus.
    	if(activity == null || activity.getCurrentFocus() == null || activity.getWindow() == null)
    		return;
    	// Clearing focus before hiding keeps the focused view from reopening the keyboard.
    	activity.getWindow().getDecorView().clearFocus(); 
    	InputMethodManager inputMethodManager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
    	if (inputMethodManager != null) { 
    		inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);	
    	}
    }

    /**
     * Same as the two-argument version with the delay fixed at 300 ms.
     */
    public static void openSoftInput(final Activity activity) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the current keyboard state, so if the keyboard is already
                // showing this hides it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // Cancelling ends the timer's thread after its single run.
                timer.cancel();
            }
        }, 300);
    }
    
    /**
     * delayTime is in milliseconds, and the toggle runs on the timer thread rather than the UI
     * thread.
     */
    public static void openSoftInput(final Activity activity, int delayTime) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, delayTime);
    }
}
