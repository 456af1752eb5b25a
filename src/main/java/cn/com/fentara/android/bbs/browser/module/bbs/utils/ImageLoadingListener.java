/*
 * Callback contract with one method per image-load outcome (started, failed, complete or
 * cancelled), each given the image URI and the target view.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.view.View;

public interface ImageLoadingListener {
	public void onLoadingStarted(String imageUri, View view);

	public void onLoadingFailed(String imageUri, View view);

	public void onLoadingComplete(String imageUri, View view);

	public void onLoadingCancelled(String imageUri, View view);

}
