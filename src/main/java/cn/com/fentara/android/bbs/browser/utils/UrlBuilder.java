/*
 * Builds a URL from a base address, query parameters and an optional anchor. url() creates a
 * ParamsBuilder that parses any existing query into a sorted map. param calls then add or
 * overwrite entries. build() writes the base, the URL-encoded parameters in key order and the
 * anchor back into one string.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class UrlBuilder {

    /**
     * 注意：url中已有的参数会被解析出来，同名参数可被param覆盖
     * @param url
     * @return
     */
    public static ParamsBuilder url(String url) {
        return new ParamsBuilder(url);
    }

    public static class ParamsBuilder {

        /**
         * The TreeMap keeps keys sorted, so build() emits parameters alphabetically and a repeated
         * key keeps only its last value.
         */
        private Map<String, String> params = new TreeMap<String, String>();

        private String url;

        private String anchor;

        public ParamsBuilder(String url) {
            // Only the first '?' splits base from query. The url must be non-null, since indexOf
            // is called on it.
            int i = url.indexOf('?');
            if(i != -1) {
                paramStr(url.substring(i+1, url.length()));
                url= url.substring(0, i);
            }
            this.url = url;
        }

        /**
         * 在url后面添加锚点*
         * 
         * @param anchor
         * @return
         */
        public ParamsBuilder anchor(String anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * 添加参数
         * 
         * @param key
         *            参数名
         * @param value
         *            值
         * @return
         */
        public ParamsBuilder param(String key, Object value) {
            // A null value is stored as an empty string, so it builds as "key=".
            params.put(key, value != null ? value.toString() : "");
            return this;
        }

        /**
         * 值不为空时添加参数
         *
         * @param key
         *            参数名
         * @param value
         *            值
         * @return
         */
        public ParamsBuilder paramStringIfNotEmpty(String key, String value) {

            // A null or empty value is skipped entirely, leaving any existing entry for that key
            // in place.
            if(TextUtils.isEmpty(value)) {
                return this;
            }
            return param(key, value);
        }

        public ParamsBuilder paramStr(String param){

            String[] allParams = param.split("&");

            for(String everyParam : allParams) {

                // The limit of 2 keeps later '=' characters in the value: "a=b=c" gives key a with
                // value "b=c". "flag" gives flag with an empty value. Pieces with an empty key,
                // such as "=x" or the gap in "&&", are dropped.
                String[] keyValue = everyParam.split("=", 2);
                if(keyValue.length == 2 && ! keyValue[0].equals("")){
                    params.put(keyValue[0], decodeValue(keyValue[1]));
                }
                else if (!keyValue[0].equals("")){
                    params.put(keyValue[0], "");
                }
            }
            return this;
        }

        private static String decodeValue(String value) {
            try {
                // UTF-8 decoding also turns '+' into a space. A malformed escape such as "%zz"
                // makes decode throw IllegalArgumentException, and the raw text is kept instead.
                return URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return value;
            } catch (IllegalArgumentException e) {
                return value;
            }
        }
        /**
         * 构建Url
         * 
         * @return
         */
        public String build() {
            StringBuilder sb = new StringBuilder(url);
            if (params.size() > 0)
                sb.append("?");
            for (String key : params.keySet()) {
                try {
                    sb.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sb.append("&");
            }
            // Removes the trailing '&' left by the loop.
            if (params.size() > 0)
                sb.deleteCharAt(sb.length() - 1);
            // A null or whitespace-only anchor is skipped; any other anchor is appended without
            // encoding.
            if (anchor != null && !"".equals(anchor.trim())) {
                sb.append("#").append(anchor);
            }
            return sb.toString();
        }
    }

}
