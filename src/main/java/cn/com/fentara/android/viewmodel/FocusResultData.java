/*
 * Carries an author follow outcome: the server's result flag and message, built by
 * loadAuthorFocus.
 */
package cn.com.fentara.android.viewmodel;

public class FocusResultData {

    public boolean isSuccess;
    public String errorMsg;

    public FocusResultData(boolean isSuccess, String errorMsg) {
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
    }

}
