/*
 * Checked exception that carries a string code alongside the usual message and cause. The code
 * stays null only with the no-argument constructor.
 */
package cn.com.fentara.android.browser.arch;

public class ApiException extends Exception {
    public String code;

    public ApiException() {
        super();
    }

    public ApiException(String code) {
        super();
        this.code = code;
    }

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public ApiException(String message, Throwable cause, String code) {
        super(message, cause);
        this.code = code;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
