/*
 * Opens the full-screen image viewer from a big-photo action link, but only when the network is
 * available; otherwise it shows a "network is poor" toast.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityConfigUtils {


    public static void gotoBigImage(Context sourceActivity,String url) {
        String allPics = url;
        // Strips the scheme prefix, so the rest must be a JSON object. For example
        // {"currentIndex":1,"photos":["a.jpg","b.jpg"]} yields pos 1 and images [a.jpg, b.jpg].
        allPics=allPics.replace("pcaction://big-photo?data=", "");
        ArrayList<String> images = new ArrayList<String>();
        try {
            JSONObject  obj = new JSONObject(allPics);
            // optInt returns 0 when the key is missing, so the viewer then starts at the first
            // image.
            int currentIndex = obj.optInt("currentIndex");
            JSONArray photosJson = obj.optJSONArray("photos");
            // A missing photos array leaves images empty instead of throwing.
            for (int i = 0; photosJson != null && i < photosJson.length(); i++){
                images.add(photosJson.optString(i));
            }
            Log.v("wb",allPics);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", currentIndex);
            // The whole JSON text is also passed on under "allpic", alongside the parsed list.
            bundle.putString("allpic", allPics);
            bundle.putStringArrayList("images", images);
            bundle.putString("mofang", "行家-文章大图");
            if (NetworkUtils.isNetworkAvailable(sourceActivity)) {
                IntentUtils.startActivity(sourceActivity, ImageShowActivity.class, bundle);
                Mofang.onEvent(sourceActivity, "article_link_400", "图片");
            } else {
                ToastUtils.show(sourceActivity, "网络不给力", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
