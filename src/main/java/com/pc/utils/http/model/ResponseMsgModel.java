/*
 * Mutable holder for an intercepted response's HTTP code and body, with a separate status field.
 * AliLogInterceptor sets only code and body, so status keeps its default of 0 in that path. The
 * two checks below apply one success rule to status and to code.
 */
package com.pc.utils.http.model;

import java.io.Serializable;

import okhttp3.ResponseBody;

/**
 * 响应体
 */
public class ResponseMsgModel implements Serializable {
    private static final long serialVersionUID = -8568340233575177204L;

    public int status;
    public int code;
    public ResponseBody body;

    /**
     * Only 0, 1 and 200 count as success: status 404 gives true and 0 gives false. Because status
     * defaults to 0, a status that was never set is never an error.
     */
    public boolean statusIsError() {
        return status != 0 && status != 1 && status != 200;
    }

    /**
     * The same rule applied to the HTTP code: 500 gives true and 200 gives false, while 201 or 204
     * also give true.
     */
    public boolean codeIsError() {
        return code != 0 && code != 1 && code != 200;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int code() {
        return this.code;
    }

    public ResponseBody body() {
        return this.body;
    }

    public void setBody(ResponseBody resonseBody) {
        this.body = resonseBody;
    }

    @Override
    public String toString() {
        return "ResponseMsgModel{" +
            "status=" + status +
            ", code=" + code +
            ", body=" + body +
            '}';
    }
}
