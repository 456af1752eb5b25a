package cn.com.fentara.android.browser.module.more.utils;

import android.os.Bundle;

/**
 * Wraps a selection Bundle, keeping the reference passed in, which may be null.
 */
public class CarModelSelectedEvent {
	public Bundle bundle;

	public CarModelSelectedEvent(Bundle bundle) {
		this.bundle = bundle;
	}
}
