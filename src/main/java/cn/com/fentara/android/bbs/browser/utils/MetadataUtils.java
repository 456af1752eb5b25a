package cn.com.fentara.android.bbs.browser.utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the metadata that article, post and video pages carry for the app: a JSON object placed
 * after the word "metadata" (e.g. {@code <!--metadata{...}-->}, {@code var metadata = {...}} or
 * {@code <script id="metadata">{...}</script>}), and the page's {@code <meta name content>} tags.
 * JSON values keep their kind: whole numbers become Long, other numbers Double, true/false Boolean,
 * arrays JSONArray and objects JSONObject. A meta tag only fills a key the JSON lacks.
 */
public class MetadataUtils {

    private static final Pattern MARKER = Pattern.compile("metadata", Pattern.CASE_INSENSITIVE);
    private static final Pattern META_TAG = Pattern.compile(
            "<meta\\s+[^>]*?name\\s*=\\s*[\"']([^\"']+)[\"'][^>]*?content\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>",
            Pattern.CASE_INSENSITIVE);

    /** The metadata of a page, key to value. */
    public static class Metadata extends HashMap<String, Object> {

        /** The value as text; def when the key is missing or null. */
        public String getString(String key, String def) {
            Object value = get(key);
            if (value == null || value == JSONObject.NULL) {
                return def;
            }
            return String.valueOf(value);
        }

        /** The value as an int; def when missing or not a number. */
        public int getInt(String key, int def) {
            Object value = get(key);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            if (value instanceof String) {
                try {
                    return (int) Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException ignored) {
                }
            }
            return def;
        }

        /** The value as a long; def when missing or not a number. */
        public long getLong(String key, long def) {
            Object value = get(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            if (value instanceof String) {
                try {
                    return (long) Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException ignored) {
                }
            }
            return def;
        }
    }

    /**
     * The metadata of html; empty when the page has none, null for null html. (The spelling of
     * the name is the one its callers use.)
     */
    public static Metadata praseHtml(String html) {
        if (html == null) {
            return null;
        }
        Metadata metadata = new Metadata();
        Matcher marker = MARKER.matcher(html);
        while (marker.find()) {
            int brace = html.indexOf('{', marker.end());
            if (brace < 0) {
                break;
            }
            // only a "{" that follows the marker closely (separators, "=", ":", tag ends) counts
            String between = html.substring(marker.end(), brace);
            if (between.length() > 200 || !between.matches("(?s)[\\s=:\"'>\\-;a-zA-Z_]*")) {
                continue;
            }
            try {
                Object value = new JSONTokener(html.substring(brace)).nextValue();
                if (value instanceof JSONObject) {
                    JSONObject json = (JSONObject) value;
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        metadata.put(key, normalize(json.opt(key)));
                    }
                    break;
                }
            } catch (Exception ignored) {
                // not JSON after this marker; try the next one
            }
        }
        Matcher tag = META_TAG.matcher(html);
        while (tag.find()) {
            String key = tag.group(1).trim();
            if (!metadata.containsKey(key)) {
                metadata.put(key, tag.group(2));
            }
        }
        return metadata;
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONArray || value instanceof JSONObject) {
            return value;
        }
        return value;
    }
}
