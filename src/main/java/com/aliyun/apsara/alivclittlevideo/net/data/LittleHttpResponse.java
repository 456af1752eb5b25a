/*
 * Defines a response envelope of result, requestId, message and code, plus one subclass per
 * payload type that adds a data field. GreenVideoShareDataResponse is the exception: it adds its
 * own codeBinary, msg and status fields instead of data. Because every subclass inherits the
 * envelope, a caller can check result or code the same way for any payload and then read the typed
 * data. Some subclasses are static nested classes and others are inner classes; an inner one can
 * be created with new only through an enclosing LittleHttpResponse instance.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.aliyun.svideo.common.beans.GoldDataBean;

import java.util.ArrayList;

/**
 * Unlike the data classes it wraps, this envelope does not implement Serializable.
 */
public class LittleHttpResponse {

    public boolean result;
    public String requestId;
    public String message;
    public int code;

    @Override
    public String toString() {
        // Subclasses other than LittleUserInfoResponse and GreenVideoShareDataResponse inherit
        // this method, so their text shows the LittleHttpResponse label and leaves out data.
        return "LittleHttpResponse{" +
                "result=" + result +
                ", requestId='" + requestId + '\'' +
                ", message='" + message + '\'' +
                ", code=" + code +
                '}';
    }


    public static class LittleArticleListResponse extends LittleHttpResponse {

        public LittleArticleListData data;
    }

    public static class LittleVideoUploadAuthResponse extends LittleHttpResponse {
        public LittleVideoUploadAuthInfo data;
    }

    public static class LittleImageUploadAuthResponse extends LittleHttpResponse {
        public LittleImageUploadAuthInfo data;
    }

    public static class LittleLiveListResponse extends LittleHttpResponse {
        public LittleLiveVideoInfo data;
    }

    public class LittlePublishResponse extends LittleHttpResponse {
        public LittleMineVideoInfo.VideoListBean data;
    }

    public static class GoldDataResponse extends LittleHttpResponse {
        public GoldDataBean data;
    }

    public class LittleStsInfoResponse extends LittleHttpResponse {
        public StsTokenInfo data;
    }

    public static class LittleMyVideoListResponse extends LittleHttpResponse {

        public LittleMineVideoInfo data;
    }


    public class LittleUserInfoResponse extends LittleHttpResponse {

        public LittleUserInfo data;

        @Override
        public String toString() {
            // Prints only data, relying on its own toString, so result, requestId, message and
            // code are left out of this text.
            return "LittleUserInfoResponse{" +
                    "userData=" + data +
                    '}';
        }
    }


    public class LittleCollectionListResponse extends LittleHttpResponse {

        public ArrayList<LittleMineVideoInfo.VideoListBean> data;
    }

    public static class SmallVideoSHareDataResponse extends LittleHttpResponse {
        public SmallVideoCodeInfoBean data;
    }

    /**
     * Declares msg and status alongside the inherited message and code, and its toString prints
     * only these three declared fields.
     */
    public static class GreenVideoShareDataResponse extends LittleHttpResponse {
        public String codeBinary;
        public String msg;
        public int status;

        @Override
        public String toString() {
            return "GreenVideoShareDataResponse {" +
                    "status=" + status +
                    ", codeBinary='" + codeBinary + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
