package cn.com.fentara.android.browser.http;

public enum PCHttpStatus {

    IDLE,      //空闲
    LOADING,   //加载中
    SUCCESS,   //成功
    NET_ERROR,   //网络错误
    DATA_ERROR,   //解析错误
}
