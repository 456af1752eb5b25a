package cn.com.fendevio.tcloud.common.net;

import org.json.JSONObject;

/**
 * Result callbacks of the live module's server and IM requests.
 */
public class TCHTTPMgr {

    public interface Callback {
        /** data: the response data (for the IM login: the user id that logged in). */
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
