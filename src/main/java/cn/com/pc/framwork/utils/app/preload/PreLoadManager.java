package cn.com.pc.framwork.utils.app.preload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Warms the HTTP cache at start: the preload config (a JSON document) is fetched from the network
 * and every http(s) URL it names is requested once, so later CACHE_FIRST requests find it cached.
 */
public class PreLoadManager {

    /**
     * Created under the class lock by the synchronized getter; each init call starts another full
     * preload.
     */
    private static PreLoadManager instance;
    public static synchronized PreLoadManager getInstants() {
        if (instance == null) {
            instance = new PreLoadManager();
        }
        return instance;
    }

    public void init(Context context, String preloadUrl) {
        if (TextUtils.isEmpty(preloadUrl)) {
            return;
        }
        HttpManager.getInstance().asyncRequest(preloadUrl, new HttpManager.RequestCallBack() {
            @Override
            public void onReceiveResponse(HttpManager.PCResponse pcResponse) {
                if (pcResponse == null || TextUtils.isEmpty(pcResponse.getResponse())) {
                    return;
                }
                // A LinkedHashSet drops duplicates, so a URL named twice in the config is
                // requested only once, in first-seen order.
                Set<String> urls = new LinkedHashSet<>();
                try {
                    // nextValue parses the whole document before any URL is collected, so
                    // malformed JSON leaves the set empty and nothing is requested.
                    collectUrls(new JSONTokener(pcResponse.getResponse()).nextValue(), urls);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (String url : urls) {
                    HttpManager.getInstance().asyncRequest(url, null, HttpManager.RequestType.FORCE_NETWORK, null);
                }
            }

            @Override
            public void onReceiveFailure(Exception e) {
            }
        }, HttpManager.RequestType.FORCE_NETWORK, null);
    }

    private static void collectUrls(Object value, Set<String> urls) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JSONArray names = object.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    collectUrls(object.opt(names.optString(i)), urls);
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                collectUrls(array.opt(i), urls);
            }
        } else if (value instanceof String) {
            String text = (String) value;
            if (text.startsWith("http://") || text.startsWith("https://")) {
                urls.add(text);
            }
        }
    }
}
