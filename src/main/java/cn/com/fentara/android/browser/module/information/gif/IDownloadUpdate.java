/*
 * Callback for code that reports download progress through a FileState.
 */
package cn.com.fentara.android.browser.module.information.gif;

public interface IDownloadUpdate {
	public void onUpdate(FileState fileState);
}
