/*
 * Builds a promotion row for a list header from the server answer for one url. The constructor
 * parses the answer cached in preferences under that url, then a background thread fetches the url
 * again and stores the new body without touching the parsed fields. The answer cached at creation
 * is what this instance shows, and the fetched one is used by the next instance. Callers check
 * canShow before show, which builds the views, counts a view and wires a tap to count a click and
 * open the link.
 */
package cn.com.fentara.android.browser.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.fentara.android.browser.ad.analysis.OkHttpUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

/**
 * A promotion row shown as a list header (e.g. above the article comments). Its content (a picture
 * and / or a text with a link) comes from the given url; the last answer is kept, so a page can
 * decide at once whether to show it, and each creation refreshes it for the next time.
 */
public class ExtensionAd {

    private static final String PREF_FILE = "extension_ad";

    private final Activity activity;
    private final String url;
    private String image;
    private String title;
    private String link;
    private String viewCounter;
    private String clickCounter;

    public ExtensionAd(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        if (activity != null && !TextUtils.isEmpty(url)) {
            // With no cached answer the empty default makes parse return at once, so the first
            // creation for a url shows nothing.
            parse(PreferencesUtil.getPreference(activity, PREF_FILE, url, ""));
            refresh();
        }
    }

    private void refresh() {
        final android.content.Context app = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpUtils.init();
                    String body = OkHttpUtils.get(url);
                    // A null body or a failed request leaves the cached answer as it was.
                    if (body != null) {
                        PreferencesUtil.setPreferences(app, PREF_FILE, url, body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "extension-ad").start();
    }

    /** Reads the first entry of the answer: an object, or the first element of its list. */
    private void parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            JSONObject item = json;
            // The first key in this order holding an object or a non-empty array wins; with none
            // of them the top-level object itself is read. Example:
            // {"data":[{"img":"a.png","title":"Hi"}]} gives image "a.png" and title "Hi".
            for (String key : new String[]{"data", "ad", "extend"}) {
                Object v = json.opt(key);
                if (v instanceof JSONObject) {
                    item = (JSONObject) v;
                    break;
                }
                if (v instanceof JSONArray && ((JSONArray) v).length() > 0) {
                    item = ((JSONArray) v).optJSONObject(0);
                    break;
                }
            }
            // optJSONObject(0) yields null when the first list element is not an object.
            if (item == null) {
                return;
            }
            image = first(item, "image", "img", "pic", "media");
            title = first(item, "title", "text", "content");
            link = first(item, "to-uri", "url", "link");
            viewCounter = first(item, "vc-uri");
            clickCounter = first(item, "cc-uri");
        } catch (Exception e) {
            // Text that is not a JSON object clears image and title, so canShow returns false.
            image = null;
            title = null;
        }
    }

    private static String first(JSONObject o, String... keys) {
        for (String k : keys) {
            String v = o.optString(k, "");
            // The text "null" counts as missing, so the next key in the list is tried.
            if (!TextUtils.isEmpty(v) && !"null".equals(v)) {
                return v;
            }
        }
        return null;
    }

    /** Whether there is something to show (a picture or a text). */
    public boolean canShow() {
        // A null activity also means the constructor read nothing, and show would fail building
        // views.
        return activity != null && (!TextUtils.isEmpty(image) || !TextUtils.isEmpty(title));
    }

    private int dp(float v) {
        // Converts dp to pixels for this screen, cutting off the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                activity.getResources().getDisplayMetrics());
    }

    /** The header view; a tap counts the click and opens the link. Counts a view. */
    public View show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(dp(12), dp(8), dp(12), dp(8));
        if (!TextUtils.isEmpty(image)) {
            ImageView iv = new ImageView(activity);
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(activity).load(image).into(iv);
        }
        if (!TextUtils.isEmpty(title)) {
            TextView tv = new TextView(activity);
            tv.setText(title);
            tv.setTextSize(14);
            tv.setTextColor(0xFF333333);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(0, dp(4), 0, dp(4));
            row.addView(tv);
        }
        // Without a link the row does not react to taps.
        if (!TextUtils.isEmpty(link)) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is counted before the jump, using the "cc-uri" value, which may be
                    // null.
                    AdUtils.incCounterAsyn(clickCounter);
                    AdJumpUtils.adJump(link, activity);
                }
            });
        }
        // The view is counted on each call, so building the header twice counts two views.
        AdUtils.incCounterAsyn(viewCounter);
        return row;
    }
}
