/*
 * Static helpers for URLs and a WebView. They pull a path segment from a framework URL, split
 * query strings into a Bundle or Map, and percent-encode or decode with UTF-8. They also match
 * URLs against a regex, build and rewrite query parameters, and make two blocking HTTP calls that
 * check a status code or read a body. Both network helpers pass the address through
 * AppHttpHost.rewrite first. The only shared state is the public, non-final isUrlRegex, which
 * isUrl reads on each call, so reassigning it changes every later check. removeParametersFromUrl
 * parses the query with parseQueryString and rebuilds it with buildQueryString.
 */
package cn.com.fentara.android.browser.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import cn.com.pc.framwork.module.http.AppHttpHost;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URLUtils
 */
public class URLUtils {
    private static final String TAG = "URLUtils";
    public static final String JS_SCHEMA = "javascript:";

    /**
     * Both the f/ht scheme choice and the optional s are fixed by the first groups, so https,
     * http, ftp and ftps are accepted. The string is public and non-final.
     */
    public static String isUrlRegex = "(ht|f)tp(s?)\\:\\/\\/" +
                    "[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)" +
                    "([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?";

    /**
     * 解码键值,主要解码框架Url
     *
     * @param frameWorkUrl app://触发事件/<键>/<值>?[参数]
     * @return 返回键--<键>
     */
    public static String decodeKeyValue(String frameWorkUrl) {
        // Null and "" both return null.
        if (TextUtils.isEmpty(frameWorkUrl)) {
            return null;
        }

        final int end = frameWorkUrl.indexOf("?");
        // Math.max turns a missing '/' (-1) into 0. With no '/' and no '?', start stays 0 and the
        // method returns null.
        final int start = Math.max(0, end > -1 ? frameWorkUrl.lastIndexOf("/", end) : frameWorkUrl.lastIndexOf("/"));

        // A string ending in '/' passes here and returns "".
        if (end > start) {
            return frameWorkUrl.substring(start + 1, end);
        } else if (start > 0) {
            return frameWorkUrl.substring(start + 1);
        }

        return null;
    }


    /**
     * 解码url链接，将返回一个bundle，包含全部url上参数的键值对
     *
     * @param url 形如"http://site.example?a=1&b=2"
     * @return bundle，包含{"a" : "1", "b" : "2"}
     */
    public static Bundle decodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        final int pos = url.indexOf("?");
        // With no '?', the whole string is parsed as the query.
        if (pos > -1) {
            url = url.substring(pos + 1);
        }

        final Bundle bundle = new Bundle();
        if (!url.trim().equals("")) {
            String[] nameValuePairArrays = url.split("&");
            for (String nameValuePair : nameValuePairArrays) {
                String[] keyValue = nameValuePair.split("=");
                // String.split drops trailing empty strings, so "a" and "a=" give one element and
                // are skipped. For "a=b=c" only "b" is kept, and a repeated key keeps its last
                // value.
                if (keyValue.length > 1) {
                    try {
                        bundle.putString(URLDecoder.decode(keyValue[0], "UTF-8"),
                                URLDecoder.decode(keyValue[1], "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bundle;
    }

    /**
     * 调用系统的编码url
     *
     * @param urlWithParams 一般是此参数形式需要编码：换行符/回车 与 空格， 避免其影响url合法性
     */
    public static String encodeURL(String urlWithParams) {

        try {
            // This is form encoding, so a space becomes "+" and '/', ':' and '?' are
            // percent-encoded as well. A null input reaches the catch and yields null.
            return URLEncoder.encode(urlWithParams, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 调用系统的解码url
     *
     * @param urlWithParams 一般是此参数形式需要编码：换行符/回车 与 空格， 避免其影响url合法性
     */
    public static String decodeURL(String urlWithParams) {
        try {
            // "+" becomes a space. A malformed escape such as "%zz" throws
            // IllegalArgumentException, which this catch does not handle.
            return URLDecoder.decode(urlWithParams, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断URL地址是否存在
     *
     * @param urlString
     * @return true if this url is available
     */
    public static boolean isURLExist(String urlString) {

        try {
            URL url = new URL(AppHttpHost.rewrite(urlString));
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // getResponseCode blocks until the server answers. Only status 200 counts; any other
            // status or any exception gives false.
            int state = con.getResponseCode();
            return state == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isUrl(String lastUrl) {
        if (TextUtils.isEmpty(lastUrl)) {
            return false;
        }
        // The pattern is recompiled on every call. matches() requires the whole trimmed string to
        // fit, not just a prefix.
        Pattern p = Pattern.compile(isUrlRegex);
        Matcher matcher = p.matcher(lastUrl.trim());

        return matcher.matches();
    }

    /**
     * 获取paramString链接
     * [a, b]==>方式：a=x&a=y
     */
    public static String getParamString(Map<?, ?> params) {
        StringBuilder sb = new StringBuilder(256);
        int appended = 0;
        // Keys must be Strings and values String[], or the casts throw ClassCastException. A null
        // map throws NullPointerException.
        for (Iterator iterator = params.keySet().iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            String values[] = (String[]) params.get(key);
            int count = values.length;
            for (int i = 0; i < count; i++) {
                String value = values[i];
                // appended only marks that the first pair is written, so '&' goes before every
                // later pair. Example: {a:[x,y], b:[z]} gives "a=x&a=y&b=z", with keys in the
                // map's iteration order. A key with an empty array adds nothing.
                if (appended == 0) {
                    appended++;
                } else {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                try {
                    // Only the value is encoded; the key is written as is.
                    sb.append(java.net.URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, "Exception happens when getParamString " + e.toString());
                }
            }
        }

        return sb.toString();
    }


    public static String url2Str(String strUrl) {
        HttpURLConnection con = null;
        URLConnection uc1 = null;
        try {// 处理传递的数据 生成连接的url
            StringBuilder builder = new StringBuilder();
            URL url = new URL(AppHttpHost.rewrite(strUrl));
            // con is the connection whose body is read.
            con = (HttpURLConnection) url.openConnection();

            // A second connection is opened only to read the Content-Type header, so the URL is
            // requested twice.
            uc1 = url.openConnection();
            uc1.connect();

            String encode = uc1.getContentType();

            // A missing Content-Type header makes encode null. The NullPointerException is then
            // caught below, and the method returns null.
            int charsetPosition = encode.indexOf("charset=");

            String charset;

            if (charsetPosition == -1) {
                charset = "UTF-8";
            } else {
                // Everything after "charset=" is taken as the charset name. Example: "text/html;
                // charset=GBK" gives "GBK".
                charset = encode.substring(charsetPosition + 8);
            }

            final InputStream reader2 = con.getInputStream();// 得到输入流
            try {
                final InputStreamReader ir2 = new InputStreamReader(reader2, charset);// 以输入流创建输入流读取器
                final BufferedReader bufreader2 = new BufferedReader(ir2);// 以输入流读取器创建缓冲区流读取器
                String line = "";
                while ((line = bufreader2.readLine()) != null) {
                    builder.append(line);
                    // Every line, including the last, ends with "\n", so any non-empty body gets a
                    // trailing newline.
                    builder.append("\n");
                }
                bufreader2.close();
                ir2.close();
            } finally {
                reader2.close();
            }
            return builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both connections are disconnected whether reading succeeded or failed.
            if (con != null) {
                con.disconnect();
            }
            if (uc1 instanceof HttpURLConnection) {
                ((HttpURLConnection) uc1).disconnect();
            }
        }
        return null;
    }

    /**
     * 获取url参数 返回一个Map
     *
     * @param url url链接
     * @return Map<String, String> params
     */
    public static Map<String, String> getParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        // url must not be null, because this call runs before the try. When there is no '?',
        // indexOf returns -1 and +1 gives 0, so the whole string is parsed.
        url = url.substring(url.indexOf("?") + 1);
        try {
            String[] arrys = url.split("&");
            if (arrys.length > 0) {
                for (String param : arrys) {
                    if (param.contains("=")) {
                        // The split is at the first '=', so "a=b=c" maps a to "b=c" and "a=" maps
                        // a to "". Values are not decoded, and a repeated key keeps its last
                        // value.
                        params.put(param.substring(0, param.indexOf("=")), param.substring(param.indexOf("=") + 1));

                    }

                }
            }
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /***
     * 拼接JS方法，使其web页面加载单独的js方法，必须是在网页加载完成以后
     * @param webView
     * @param js
     */
    public static void loadJsMethod(WebView webView, String js) {

        if (webView != null) {
            String methodName = JS_SCHEMA + js;

            // JSHookAop.loadUrl gets the same "javascript:" string before the WebView loads it.
            JSHookAop.loadUrl(webView, methodName);
            webView.loadUrl(methodName);
        }
    }


    /**
     * 替换access_token
     *
     * @param url         传入url
     * @param accessToken 传入的新的accessToken值
     * @return 返回替换后的url
     */
    public static String replaceAccessToken(String url, String parameterName, String accessToken) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(accessToken)) {
            return url;
        }

        // Only the first occurrence of parameterName followed by '=' is found, wherever it appears
        // in the string. When it is absent, the url is returned unchanged.
        int pos = url.indexOf(parameterName + "=");
        if (pos != -1) {
            StringBuilder builder = new StringBuilder();
            builder.append(url.substring(0, pos));
            builder.append(parameterName + "=");
            builder.append(accessToken);
            // The old value runs up to the next '&'. Everything from that '&' on is kept, and with
            // no '&' the rest is dropped. Example: "p?t=1&b=2" with "t" and "9" gives "p?t=9&b=2".
            int end = url.indexOf("&", pos);
            if (end != -1) {
                builder.append(url.substring(end));
            }
            url = builder.toString();
        }

        return url;
    }


    public static String replace(String url, String parameterName, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(parameterName)) {
            return url;
        }
        // parameterName goes into the regex unescaped, so regex metacharacters in it change what
        // matches.
        Pattern p = Pattern.compile("(" + parameterName + "=[^&]*)");
        Matcher matcher = p.matcher(url);
        // Every match is replaced, not just the first: "?a=1&a=2" with a and 3 becomes "?a=3&a=3".
        // '$' or '\' in value are treated as replacement syntax. With no match, the url comes back
        // unchanged.
        url = matcher.replaceAll(parameterName + "=" + value);
        return url;
    }

    /**
     * 删除url中的指定参数
     *
     * @param url
     * @param parameterList
     * @return
     */
    public static String removeParametersFromUrl(String url, List<String> parameterList) {
        if (TextUtils.isEmpty(url)) {
            // Null or "" gives "", not null.
            return "";
        }
        try {
            String baseUrl = url;
            String queryString = "";
            int queryIndex = url.indexOf("?");
            if (queryIndex != -1) {
                baseUrl = url.substring(0, queryIndex);
                queryString = url.substring(queryIndex + 1);
            }

            // Parsing into a HashMap collapses repeated keys to their last value. The rebuilt
            // query then follows HashMap order, not the original order.
            Map<String, String> queryParamMap = parseQueryString(queryString);

            Map<String, String> queryParamResultMap = new HashMap<>();
            for (Map.Entry<String, String> entry : queryParamMap.entrySet()) {
                // A null parameterList throws here. The catch below then returns the original url.
                if (!parameterList.contains(entry.getKey())) {
                    queryParamResultMap.put(entry.getKey(), entry.getValue());
                }
            }

            String queryParamString = buildQueryString(queryParamResultMap);

            StringBuilder sb = new StringBuilder(baseUrl);
            // If no parameters remain, the '?' is left off as well.
            if (!TextUtils.isEmpty(queryParamString)) {
                sb.append("?");
                sb.append(queryParamString);
            }

            url = sb.toString();
        } catch (Exception e) {

        }

        return url;
    }

    private static Map<String, String> parseQueryString(String queryString) {
        Map<String, String> queryParamMap = new HashMap<>();

        if (TextUtils.isEmpty(queryString)) {
            return queryParamMap;
        }

        final String[] params = queryString.split("&");
        for (String param : params) {
            String[] keyValue = param.split("=");
            // "k=" splits to one element and is stored with value "". "a=b=c" splits to three
            // elements and is dropped. Keys and values stay encoded.
            if (keyValue.length == 2) {
                queryParamMap.put(keyValue[0], keyValue[1]);
            } else if (keyValue.length == 1) {
                queryParamMap.put(keyValue[0], "");
            }
        }

        return queryParamMap;
    }

    private static String buildQueryString(Map<String, String> queryParamMap) {
        StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, String> entry : queryParamMap.entrySet()) {
            if (buf.length() > 0) {
                buf.append("&");
            }
            buf.append(entry.getKey());
            // An empty value writes the bare key without '=', so "k=" and "k" both come out as
            // "k".
            if (!TextUtils.isEmpty(entry.getValue())) {
                buf.append("=");
                buf.append(entry.getValue());
            }
        }

        return buf.toString();
    }
}
