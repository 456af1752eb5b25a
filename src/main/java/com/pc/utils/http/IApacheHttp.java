/*
 * Performs blocking HTTP PUT uploads of a file or a byte array with the Apache HttpClient and
 * reports success as a boolean. Each call rewrites the URL through AppHttpHost, builds a new
 * DefaultHttpClient and shuts its connection manager down in finally. The byte-array variant can
 * also store the response body, read by getStringByInputStream_2, in a JSONObject the caller
 * supplies.
 */
package com.pc.utils.http;

import android.util.Log;

import cn.com.pc.framwork.module.http.AppHttpHost;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public final class IApacheHttp {

    public static final String TAG = "阿帕奇网络工具";

    /**
     * 同步上传文件
     */
    public static boolean syncPutFile(String url, File file) {
        HttpClient httpClient = null;
        try {
            URL httpUrl = new URL(AppHttpHost.rewrite(url));
            Log.d("上传图片文件", "upFile: " + httpUrl);

            httpClient = new DefaultHttpClient();
            HttpPut httpPost = new HttpPut(httpUrl.toString());
            httpPost.setEntity(new FileEntity(file, ""));
            // Any completed exchange returns true whatever its status code; only an exception
            // returns false, and that includes a malformed rewritten URL.
            HttpResponse res = httpClient.execute(httpPost);
            if (res.getEntity() != null) {
                res.getEntity().consumeContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("上传图片文件", "upFile: " + Log.getStackTraceString(e));
            return false;
        } finally {
            // Runs after both the true and the false returns, so each client is shut down once.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return true;
    }

    /**
     * 同步上传文件
     */
    public static boolean syncPutByteArray(String url, byte[] bytes, JSONObject map) {
        HttpClient httpClient = null;
        try {
            URL httpUrl = new URL(AppHttpHost.rewrite(url));
            Log.d("上传图片文件", "upFile: " + httpUrl);

            httpClient = new DefaultHttpClient();
            HttpPut httpPost = new HttpPut(httpUrl.toString());
            httpPost.setEntity(new ByteArrayEntity(bytes));
            HttpResponse res = httpClient.execute(httpPost);
            // A null map skips reading the body. Failures while reading or putting are swallowed,
            // so the upload still returns true. The key uses the caller's url, not the rewritten
            // one.
            if (map != null) {
                try (InputStream inputStream = res.getEntity().getContent()) {
                    String responseString = getStringByInputStream_2(inputStream);
                    map.put("上传文件-" + url, responseString);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("上传图片文件", "upFile: " + Log.getStackTraceString(e));
            return false;
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return true;
    }


    public static String getStringByInputStream_2(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        try {
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            // streams are only closed when reading fails
            try {
                is.close();
                reader.close();
            } catch (Exception e1) {
            }
            // A read failure yields null rather than a partial string.
            return null;
        }
    }
}
