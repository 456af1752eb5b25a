/*
 * Shows the app's toasts. The plain and centred messages reuse one shared static toast, so a new
 * message replaces the text and duration of the last one. showCenter gives that shared toast
 * centre gravity, and the next show call cancels it and builds a new one. The custom-view toasts
 * build a new local Toast on every call. Other helpers map exceptions to fixed string resources or
 * to an error view's state. showSaveFlow keeps a static map of the last mode seen for each caller
 * flag, so the no-image notice appears only when that mode switches to no-image.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomExceptionCarModel;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONException;

public class ToastUtils {
	/**
	 * Created lazily and replaced only inside show and showCenter, which both hold the class lock.
	 */
	private static Toast toast;
	
	/**
	 * Maps each caller's flag to the last isNoImage value passed to showSaveFlow; entries are
	 * added or overwritten but never removed.
	 */
	private static HashMap<String, Boolean> saveFlowModes = new HashMap<String, Boolean>();
	
	/**
	 * A null context returns silently, and any exception from the toast calls is printed and
	 * swallowed.
	 */
	public synchronized static void show(Context c, String msg, int duration) {
		if (c == null) {
			return;
		}
		try {
			if (toast == null || toast.getGravity() == Gravity.CENTER) {
				if (toast != null) {
					// The centred toast is cancelled before it is replaced, so it is not left on
					// screen next to the new one.
					toast.cancel();
				}
				// Created on the first call, or anew after showCenter centred it, with the
				// application context. Other calls reuse it and change only its text and duration.
				toast = Toast.makeText(c.getApplicationContext(), msg, duration);
			}else {
				// Reusing the toast keeps only one instance; its text and duration are changed in
				// place before show.
				toast.setText(msg);
				toast.setDuration(duration);
			}
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /** Shows the message with the application context, briefly. */
    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /** Shows the message with the application context. */
    public static void show(String msg, int duration) {
        // If FentaraBrowser.context is null, show returns without doing anything.
        show(cn.com.fentara.android.browser.FentaraBrowser.context, msg, duration);
    }

    /** Shows the message briefly. */
    public static void show(Context c, String msg) {
        show(c, msg, Toast.LENGTH_SHORT);
    }

    /** Shows the message briefly (Toast.LENGTH_SHORT). */
    public static void showShortToast(Context c, String msg) {
        show(c, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Unlike show, this reuses the shared toast whatever its gravity, and it sets centre gravity
     * on every call.
     */
    public synchronized static void showCenter(Context c, String msg, int duration) {
        if (c == null) {
            return;
        }
        try {
            if (toast == null) {
                toast = Toast.makeText(c.getApplicationContext(), msg, duration);
            }else {
                toast.setText(msg);
                toast.setDuration(duration);
            }
            // Gravity is set on the shared toast; show() then replaces this centred toast with a
            // new one at the default position.
            toast.setGravity(Gravity.CENTER, 0, 0);
            // The class lock is held across set and show, so a concurrent show cannot swap the
            // toast in between.
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only the shared toast. Toasts created locally by showTaskCenter,
     * showFirstTaskCenter and showEggCenter are unaffected.
     */
    public static void onActivityPaused() {
        if (toast != null) {
            toast.cancel();
        }
    }



    /** The "network failed" message with the application context. */
    public static void showNetworkException() {
        showNetworkException(cn.com.fentara.android.browser.FentaraBrowser.context);
    }

    /** Shows the message for the long duration. */
    public static void showLongToast(Context c, String msg) {
        show(c, msg, Toast.LENGTH_LONG);
    }

    /** Shows the message centred, with the application context. */
    public static void showCenter(String msg, int duration) {
        showCenter(cn.com.fentara.android.browser.FentaraBrowser.context, msg, duration);
    }

    /** Shows the message centred, in white text on a dark rounded box, with the application context. */
    public static void showCenterTextColorWhite(String msg, int duration) {
        // Builds a new Toast with its own view, so the shared toast and onActivityPaused do not
        // affect it.
        Context c = cn.com.fentara.android.browser.FentaraBrowser.context;
        if (c == null) {
            return;
        }
        try {
            TextView text = new TextView(c);
            text.setText(msg);
            // Text is opaque white; the background below is black with alpha 0xCC, about 80%
            // opaque.
            text.setTextColor(0xFFFFFFFF);
            text.setTextSize(15);
            // The padding unit is 12dp in pixels; at density 2.0, pad is 24, so the sides get 48,
            // top and bottom get 24, and the corner radius is 16.
            int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
            text.setPadding(pad * 2, pad, pad * 2, pad);
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(pad / 1.5f);
            text.setBackground(bg);
            Toast t = new Toast(c);
            t.setView(text);
            t.setDuration(duration);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centred custom toast: white text on a dark rounded box, with an optional icon above the
     * text (null for text only), with the application context.
     */
    public static void showCustomerToast(String msg, android.graphics.drawable.Drawable icon) {
        Context c = cn.com.fentara.android.browser.FentaraBrowser.context;
        // A null message is skipped as well as a null context.
        if (c == null || msg == null) {
            return;
        }
        try {
            TextView text = new TextView(c);
            text.setText(msg);
            text.setTextColor(0xFFFFFFFF);
            text.setTextSize(15);
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
            text.setPadding(pad * 2, pad, pad * 2, pad);
            if (icon != null) {
                // The icon is a square of pad*3 (72px at density 2.0). setCompoundDrawables needs
                // bounds set first, or the icon would not be sized.
                icon.setBounds(0, 0, pad * 3, pad * 3);
                text.setCompoundDrawables(null, icon, null, null);
                text.setCompoundDrawablePadding(pad / 2);
            }
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(pad / 1.5f);
            text.setBackground(bg);
            Toast t = new Toast(c);
            t.setView(text);
            // The duration is always short; this method has no duration parameter.
            t.setDuration(Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Result toast of an ask-price submission: centred, success or failure text. */
    public static void showAskPriceSuccessToast(boolean success) {
        // Goes through showCenter, so it uses the shared toast with centre gravity.
        showCenter(success ? "询价成功" : "提交失败，请稍后重试", Toast.LENGTH_SHORT);
    }

    /**
     * The null check comes before getString, which needs a context to load the resource.
     */
    public static void showNetworkException(Context c){
    	if (c == null){
    		return;
    	}
		show(c, c.getString(R.string.hit_network_failure), Toast.LENGTH_SHORT);
	}
	
	/**
	 * Same pattern as showNetworkException, using the no-data string.
	 */
	public static void getDataFailure(Context c){
	    if (c == null){
            return;
        }
		show(c, c.getString(R.string.hit_no_data), Toast.LENGTH_SHORT);
	}

    /**
     * Also the fallback message used by exceptionToast.
     */
    public static void showLoadFailure(Context c){
        if (c == null){
            return;
        }
		show(c, c.getString(R.string.hit_load_data_failure), Toast.LENGTH_SHORT);
	}


    /**
     * Shows the same string resource as showNetworkException.
     */
    public static void showBadNetWork(Context c){
        if (c == null){
            return;
        }
        show(c, c.getString(R.string.hit_network_failure), Toast.LENGTH_SHORT);
    }

    public static void showNoNetWork(Context c){
        if (c == null){
            return;
        }
        show(c, c.getString(R.string.hit_no_network), Toast.LENGTH_SHORT);
    }
    

    /**
     * Resource message shown briefly through the shared toast.
     */
    public static void showLoadingToast(Context c){
        if (c == null){
            return;
        }
        show(c, c.getString(R.string.hit_in_business), Toast.LENGTH_SHORT);
    }
    
    public static void showSaveFlow(String uniqueFlag, boolean isNoImage, Context c){
        if (c == null) {
            return;
        }
        
        // When NetworkUtils reports state 1, the method returns without showing anything or
        // updating the map.
        int state = NetworkUtils.getNetworkState(c);
        if (state == 1) {
            return;
        }
        
        if (NetworkUtils.getNetworkState(c)!= 1) {
            // The notice appears only when isNoImage is true and the flag is either new or last
            // recorded false. Example: ("a", true) shows it; ("a", true) again stays silent; ("a",
            // false) stays silent but records false; ("a", true) then shows it again.
            if (saveFlowModes.containsKey(uniqueFlag)) {
                // Unboxing the stored Boolean is safe here, because only autoboxed primitives are
                // put into the map and containsKey has already passed.
                if (saveFlowModes.get(uniqueFlag) != isNoImage) {
                    if (isNoImage) {
                        show(c, "无图模式", Toast.LENGTH_LONG);
                    }
                }
            }else {
                if (isNoImage) {
                    show(c, "无图模式", Toast.LENGTH_LONG);
                }
            }
            // The current mode is recorded whether or not a toast was shown, so the next call
            // compares against it.
            saveFlowModes.put(uniqueFlag, isNoImage);
        }
    }
    
    /**
     * json解析失败，空指针，网络超时等
     * @param c context
     * @param e 异常
     */
    public static void exceptionToast(Context c,Exception e){
        // Exception types are checked in order, and anything unmatched falls through to the
        // load-failure message.
        if(e instanceof JSONException){
            ToastUtils.showLoadFailure(c);
        }else if(e instanceof NullPointerException){
            ToastUtils.getDataFailure(c);
        }else if(e instanceof UnknownHostException){
            ToastUtils.showNetworkException(c);
        }else if(e instanceof SocketTimeoutException){
            ToastUtils.showNetworkException(c);
        }else if (e instanceof IllegalStateException) {
            // Shows the exception's own message as is; for example, an IllegalStateException("x")
            // shows "x".
            ToastUtils.show(c, e.getMessage(), Toast.LENGTH_SHORT);
        }else {
            ToastUtils.showLoadFailure(c);
        }
    }
    
    /**
     * 显示异常提示
     * @param e 异常
     */
    public static void exceptionToastWithView(CustomException view, Exception e){
        if (view == null) {
            return;
        }
        // Only these two network exception types give the network state; every other exception
        // gives the load-failed state.
        if(e instanceof UnknownHostException){
       	 	view.setNetworkException();
        }else if(e instanceof SocketTimeoutException){
       	 	view.setNetworkException();
        } else {
       	 	view.setLoadFaileException();
        }
        // The view's state is set first, then the progress bar is hidden and the view and its
        // exception child are made visible.
        view.getProgressBar().setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        view.getExceptionView().setVisibility(View.VISIBLE);
    }

    /**
     * Same handling as the CustomException overload, for the car-model view type.
     */
    public static void exceptionToastWithView(CustomExceptionCarModel view, Exception e){
        if (view == null) {
            return;
        }
        if(e instanceof UnknownHostException){
            view.setNetworkException();
        }else if(e instanceof SocketTimeoutException){
            view.setNetworkException();
        } else {
            view.setLoadFaileException();
        }
        view.getProgressBar().setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        view.getExceptionView().setVisibility(View.VISIBLE);
    }

    public synchronized static void showTaskCenter(Context c, String msg, int duration,String number,String points) {
        if (c == null) {
            return;
        }
        try {

                // A local Toast is created each time, so the shared static toast is left
                // untouched.
                Toast toast = new Toast(c);
                LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the Toast holds the view itself.
                View view = inflater.inflate(R.layout.takstoast, null);
                TextView text = (TextView) view.findViewById(R.id.toast_txt);
                TextView num = (TextView) view.findViewById(R.id.toast_number);
                // For example, number "5" and points "X" give "+5" and "每天X就能拿分".
                num.setText("+"+number);
                text.setText("每天"+points+"就能拿分");
                toast.setView(view);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static void showFirstTaskCenter(Context c, String msg, int duration,String number,String points) {
        if (c == null) {
            return;
        }
        try {

            Toast toast = new Toast(c);
            LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.takstoast, null);
            TextView text = (TextView) view.findViewById(R.id.toast_txt);
            TextView num = (TextView) view.findViewById(R.id.toast_number);
            num.setText("+"+number);
            // Differs from showTaskCenter only in the missing "每天" prefix: points "X" gives
            // "X就能拿分".
            text.setText(points+"就能拿分");
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static void showEggCenter(Context c, String msg, int duration,String number,String points) {
        if (c == null) {
            return;
        }
        try {
            // A new local toast carries the custom view and texts, so the shared toast keeps its
            // plain text view.
                Toast toast = new Toast(c);
                // Uses the egg layout rather than the task layout.
                LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.eggtoast, null);
                TextView text = (TextView) view.findViewById(R.id.toast_txt);
                TextView num = (TextView) view.findViewById(R.id.toast_number);
                // Both texts are set as given, with no added prefix.
                num.setText(number);
                text.setText(points);
                toast.setView(view);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
