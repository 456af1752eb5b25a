/*
 * Builds URLs whose query parameters live in a TreeMap. Keys are emitted in natural String order
 * whatever the insertion order, and a repeated key keeps only its last value. A ParamsBuilder
 * splits any existing query off the given URL and feeds it through paramStr; later calls add or
 * overwrite entries, and build joins them with UTF-8 value encoding plus an optional anchor.
 * Values under a fixed set of keys go through EncryptionAlgorithmUtil.encode before they are
 * stored.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;

import cn.com.fentara.android.browser.config.Env;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 传输参数 默认使用utf-8 urlencode
 */
public class EncodeUrlBuilder {

    public static ParamsBuilder url(String url) {
        return new ParamsBuilder(url);
    }

    /**
     * The "v" entry is always set, and "userId" only while AccountUtils reports a login.
     */
    public static ParamsBuilder urlWithBaseParam(String url) {
        ParamsBuilder builder = url(url)
                .param("v", Env.versionName);
        if (AccountUtils.isLogin()) {
            builder.param("userId", AccountUtils.getLoginAccount().getUserId());
        }
        return builder;
    }

    public static class ParamsBuilder {
        private final Map<String, String> params = new TreeMap<>();
        private final String url;
        private String anchor;

        /**
         * Only the first '?' splits the input. Existing query values are URL-decoded here and
         * encoded again by build, so they are not double-encoded.
         */
        public ParamsBuilder(String url) {
            int index = url.indexOf('?');
            if (index != -1) {
                paramStr(url.substring(index + 1));
                this.url = url.substring(0, index);
            } else {
                this.url = url;
            }
        }

        public ParamsBuilder anchor(String anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * The first put stores the raw string, and needEncode then overwrites it with the possibly
         * encoded value. A null value becomes an empty string, which build emits as "key=".
         */
        public ParamsBuilder param(String key, Object value) {
            params.put(key, value != null ? value.toString() : "");
            if (value != null) {
                needEncode(key, value.toString());
            } else {
                params.put(key, "");
            }
            return this;
        }

        public ParamsBuilder paramVersion() {
            params.put("v", Env.versionName);
            return this;
        }

        public ParamsBuilder paramStringIfNotEmpty(String key, String value) {
            if (TextUtils.isEmpty(value)) {
                return this;
            } else {
                return param(key, value);
            }
        }

        /**
         * Splits on '&' and then on the first '=' only, so "a=b=c" gives key "a" with value "b=c".
         * Values are URL-decoded, falling back to the raw text on malformed escapes, then routed
         * through needEncode. A pair with an empty value or no '=' keeps its key with an empty
         * value, and pairs with an empty key are dropped.
         */
        public ParamsBuilder paramStr(String paramStr) {
            if (!TextUtils.isEmpty(paramStr)) {
                String[] pairs = paramStr.split("&");
                for (final String param : pairs) {
                    final String[] valuesKey = param.split("=", 2);
                    if (valuesKey.length == 2 && !valuesKey[0].equals("") && !valuesKey[1].equals("")) {
                        needEncode(valuesKey[0], decodeValue(valuesKey[1]));
                    } else {
                        if (!valuesKey[0].equals("")) {
                            params.put(valuesKey[0], "");
                        }
                    }
                }
            }
            return this;
        }

        private static String decodeValue(String value) {
            try {
                return URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return value;
            }
        }

        /**
         * Keys match case-sensitively: "imei" and "IMEI" are both listed, but any other spelling
         * is stored unchanged.
         */
        public void needEncode(String key, String value) {
            switch (key) {
                case "gps":
                case "imei":
                case "anId":
                case "MAC":
                case "IMEI":
                case "IMSI":
                case "LONGITUDE":
                case "LATITUDE":
                    String encode = EncryptionAlgorithmUtil.encode(value);
                    params.put(key, encode);
                    break;
                default:
                    params.put(key, value);
            }
        }

        /**
         * With no parameters, the bare URL is returned. Every pair gets a trailing '&', and the
         * last one is removed after the loop; only values are URL-encoded, keys are not. With url
         * "a/b" and params {v=1, id=7}, the result is "a/b?id=7&v=1". The anchor is added
         * unencoded, and only when it has non-blank text.
         */
        public String build() {
            StringBuilder result = new StringBuilder(url);
            if (params.size() > 0) {
                result.append("?");
                for (String key : params.keySet()) {
                    try {
                        result.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    result.append("&");
                }
                result.deleteCharAt(result.length() - 1);
            }
            if (anchor != null && !"".equals(anchor.trim())) {
                result.append("#").append(anchor);
            }
            return result.toString();
        }
    }
}
