/*
 * Sends an event to one of three callbacks, depending on whether its getFromClass matches the
 * owning fragment and whether that fragment is resumed. Both sides are compared only up to their
 * first space. onRecevieBegin runs first, and onRecevieFinished runs last even when a callback
 * throws. shouldShowErrorLog reports true after a matching dispatch and false after the other
 * paths.
 */
package cn.com.fentara.android.common.adapter;

import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

/**
 * @description EventBus响应Adapter解析
 */
public abstract class BusEventAdapter<T> {

	private static final String TAG = "BusEventAdapter";

	public interface IEvent {
        /**
         * 获取目标fragment
         * @return
         */
		public String getFromClass();
	}

	private final Fragment fragment;

	private String mFromFragmentId;

	private boolean isShouldShowErrorLog = true;

	public BusEventAdapter(Fragment fragment) {
		this.fragment = fragment;
		// Fragment.toString is captured once here. The part before its first space is what
		// filterEvent compares against the event's origin.
		mFromFragmentId = this.fragment.toString();
	}

	public void filterEvent(T event) throws IllegalStateException {
		if (fragment == null) {
			return;
		}

		// Callers must pass IEvent instances; anything else throws before any callback runs.
		if (!(event instanceof IEvent)) {
			throw new IllegalStateException("event must be a instance of IEvent");
		}

		IEvent rev = (IEvent) event;

		try {
			onRecevieBegin(rev);
			if (!TextUtils.isEmpty(rev.getFromClass())) {
                // 获取目标fragment类名
				String fromClassName = rev.getFromClass().split(" ")[0];
                // 当前fragment类名
				String fragmentClassName = mFromFragmentId.split(" ")[0];

				// A match goes to the show callback. A mismatch goes to the hide callback if the
				// fragment is resumed, and to the background callback otherwise.
				if (fromClassName.equals(fragmentClassName)) {
					isShouldShowErrorLog = true;
					// 可显示
					onRecevieInforInOnResumeAndShow(rev);
				} else if (!fromClassName.equals(fragmentClassName) && fragment.isResumed()) {
                    // 隐藏
					onRecevieInforInOnResumeButHide(rev);
					isShouldShowErrorLog = false;
				} else {
					isShouldShowErrorLog = false;
					onRecevieInBack(rev);

				}
			} else {
				// An event with no origin always counts as a background event.
				isShouldShowErrorLog = false;
				onRecevieInBack(rev);

			}
			onRecevieFinished(rev);
		} catch (Exception e) {
			// Exceptions from the callbacks are logged and not rethrown here, and onRecevieFinished still runs.
			Log.e(TAG, "event callback failed", e);
			onRecevieFinished(rev);
		}
	}

	/**
	 * 判断fromClass 与 otherClass 的类名是否相同
	 * 
	 * @param fromClass
	 * @return
	 */
	public static boolean JudgeFromClass(String fromClass, String otherClass) {
		// A null argument raises NullPointerException, which is caught and reported as no match.
		try {
			String fromClassName = fromClass.split(" ")[0];
			String fragmentClassName = otherClass.split(" ")[0];
			if (fromClassName.equals(fragmentClassName)) // 可显示
				return true;
			else
				return false;
		} catch (NullPointerException nullPointerException) {
			return false;
		}

	}

	public boolean shouldShowErrorLog() {
		return isShouldShowErrorLog;

	}

	public abstract void onRecevieInforInOnResumeAndShow(IEvent event);

	public abstract void onRecevieInforInOnResumeButHide(IEvent event);

	public abstract void onRecevieInBack(IEvent event);

	public void onRecevieBegin(IEvent event) {
		// 接受类型开始
	};

	public void onRecevieFinished(IEvent event) {
		// 接受类型结束
	};
}
