/*
 * Keeps one static list of listeners for the whole process. notifyDataSetChange calls success() on
 * each registered listener in registration order. Every access to the list happens under its lock.
 */
package cn.com.fentara.android.browser.module.information;

import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;

public class DetecSubscription {
	private static ArrayList<AsyncSubListenter> mObservers =new ArrayList<AsyncSubListenter>();
	
	public static void registeListener(AsyncSubListenter listenter) {
		synchronized (mObservers) {
			// A listener equal to one already present is not added again.
			if(!mObservers.contains(listenter))
				mObservers.add(listenter);
		}
	}
	public static void notifyDataSetChange() {
		synchronized (mObservers) {
			int size = mObservers.size();
			Logs.d("subtag", "DetecSubscription mObserver size : " + size);
			for(int i = 0; i < size; i++ ) {
				mObservers.get(i).success();
			}
		}
	}
	
	public static void unregisteListener(AsyncSubListenter listenter) {
		synchronized (mObservers) {
			int size = mObservers.size();
			for(int i =0; i < size; i++) {
				// Matches by reference and removes only the first match.
				if(mObservers.get(i) == listenter) {
					mObservers.remove(i);
					return ;
				}
			}
		}
	}
	
	public interface AsyncSubListenter {
		public void success();
	}
}
