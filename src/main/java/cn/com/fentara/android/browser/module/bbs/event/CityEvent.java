/*
 * Bus event carrying a city name and the id of the fragment that raised it. Its setters return
 * this so they can be chained, and getFromClass reports that id.
 */
package cn.com.fentara.android.browser.module.bbs.event;

import cn.com.fentara.android.common.adapter.BusEventAdapter;

public class CityEvent implements BusEventAdapter.IEvent {
	public String mName;
	
	/**
	 * Starts empty rather than null, so getFromClass returns a non-null string until setId is
	 * called.
	 */
	public String mFromFragmentId = "";
	

	public CityEvent setId(String id) {
		mFromFragmentId = id;
		return this;
	}

	public CityEvent setName(String cityName) {
		mName = cityName;
		return this;
	}
	
	@Override
	public String getFromClass() {
		return mFromFragmentId;
	}
}
