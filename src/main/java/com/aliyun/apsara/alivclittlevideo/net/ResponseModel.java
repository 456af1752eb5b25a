/*
 * Generic response envelope holding a status code, a payload of type T and a message.
 */
package com.aliyun.apsara.alivclittlevideo.net;

import java.io.Serializable;

public class ResponseModel<T> implements Serializable{
    private static final long serialVersionUID = -364229814573714288L;
    private int code;
    private T data;
    private String msg;
}
