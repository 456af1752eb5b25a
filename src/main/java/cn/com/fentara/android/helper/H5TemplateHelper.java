/*
 * Supplies the HTML page template text, the matching closing markup and a helper for inline script
 * variables. loadH5Template fetches a remote config, downloads the template it names into app
 * storage and reads it into the shared static h5TempleBuilder. A failure along that path loads the
 * bundled asset article_common_temple.html instead. getH5Template reads the shared buffer and
 * loads the asset on demand if nothing has been loaded yet. getH5EndTag returns the configured
 * closing markup or a built-in default.
 */
package cn.com.fentara.android.helper;

import android.text.TextUtils;

import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.DownloadHttpHandler;
import com.pc.utils.http.IOkHttps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class H5TemplateHelper {
    private static StringBuilder h5TempleBuilder;
    private static String h5EndTag;

    public static void loadH5Template() {
        // The config response is a JSON object whose entries are keyed by app version name, with a
        // "default" entry as the fallback. Each entry is itself a JSON string holding "begin", the
        // template download URL, and "end", the closing markup.
        IOkHttps.getIns().get(UrlsConfig.URL_H5_TEMPLATE, new BaseHttpHandler<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String configStr = jsonObject.optString(Env.versionName);
                    if (TextUtils.isEmpty(configStr)) {
                        configStr = jsonObject.optString("default");
                    }
                    if (TextUtils.isEmpty(configStr)) {
                        initTempleFromAssets();
                        return;
                    }
                    JSONObject configJson = new JSONObject(configStr);
                    jsonObject = configJson;
                    String templateUrl = jsonObject.optString("begin");
                    // The end tag is stored before the begin URL is checked, so a configured end
                    // tag is kept even when the template falls back to the asset.
                    h5EndTag = jsonObject.optString("end");
                    if (TextUtils.isEmpty(templateUrl)) {
                        initTempleFromAssets();
                        return;
                    }
                    String folderName = ContextHelper.application.getFilesDir().getAbsolutePath() + "/h5Template/";
                    File file = new File(folderName);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The template is downloaded as h5_template_temp and renamed to h5_template
                    // only in onFinish, so the final name is given only after the download
                    // completes.
                    IOkHttps.getIns().getDownload(templateUrl, folderName, "h5_template_temp", new DownloadHttpHandler() {
                        @Override
                        public void onError(int code) {
                            initTempleFromAssets();
                        }

                        @Override
                        public void onFinish(File file, int code) {
                            try {
                                String toFileName = folderName + "h5_template";
                                String filePath = file.getAbsolutePath();
                                boolean ret = reNameFile(filePath, toFileName);
                                if (ret) {
                                    file.delete();
                                    File calFile = new File(toFileName);
                                    InputStream inputStream = new FileInputStream(calFile);
                                    initTemplateFromInputStream(inputStream);
                                    return;
                                }
                                initTempleFromAssets();
                            } catch (Exception e) {
                                initTempleFromAssets();
                            }
                        }

                        @Override
                        public void onProgress(long totalSize, long currentSize, float progress) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    initTempleFromAssets();
                }
            }

            // A failed config request loads nothing here. getH5Template later falls back to the
            // asset while the buffer is still empty.
            @Override
            public void onError(String e) {
            }
        });
    }

    /**
     * Returns false for an empty name without touching the file system. Otherwise it returns the
     * result of File.renameTo.
     */
    private static boolean reNameFile(String oldName, String newName) {
        if (TextUtils.isEmpty(oldName)) {
            return false;
        }
        if (TextUtils.isEmpty(newName)) {
            return false;
        }
        File oldFile = new File(oldName);
        File newFile = new File(newName);
        return oldFile.renameTo(newFile);
    }

    private static void initTempleFromAssets() {
        InputStream inputStream;
        try {
            inputStream = DalbeliaBrowser.context.getAssets().open("article_common_temple.html");
            initTemplateFromInputStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void initTemplateFromInputStream(InputStream inputStream) {
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            isr = new InputStreamReader(inputStream);
            reader = new BufferedReader(isr);
            // The buffer is replaced before reading, so each load discards the previous template.
            // Every line, including the last, is followed by a "\n", whatever line endings the
            // source used.
            h5TempleBuilder = new StringBuilder();
            String result = "";
            while ((result = reader.readLine()) != null) {
                h5TempleBuilder.append(result);
                h5TempleBuilder.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
                isr.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getH5Template() {
        // Example: before any load the buffer is null, so the asset is read during this call. If
        // that also fails, the method returns an empty string, not null.
        if (h5TempleBuilder == null || h5TempleBuilder.toString().isEmpty()) {
            initTempleFromAssets();
        }
        if (h5TempleBuilder != null && !h5TempleBuilder.toString().isEmpty()) {
            return h5TempleBuilder.toString();
        }
        return "";
    }

    public static String getH5EndTag() {
        // An empty or missing configured value falls back to the built-in closing tags.
        if (TextUtils.isEmpty(h5EndTag)) {
            return "</div></div></div></body></html>";
        } else {
            return h5EndTag;
        }
    }

    /**
     * Builds one line of script. For example, key "count" and value "a'b" give a newline followed
     * by var count = 'a\'b';. A null or empty value gives an empty string literal, and the key is
     * inserted unchanged.
     */
    public static String addScriptKeyValue(String key, String value) {
        StringBuilder builder = new StringBuilder();
        builder.append("\nvar ")
                .append(key)
                .append(" = '");
        if (!TextUtils.isEmpty(value)) {
            builder.append(escapeJsString(value));
        }
        builder.append("';");
        return builder.toString();
    }

    private static String escapeJsString(String value) {
        StringBuilder out = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '<': out.append("\\u003C"); break;
                // U+2028 and U+2029 are escaped because older JavaScript engines treat them as
                // line terminators, which would break the single-quoted literal.
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
