/*
 * Uploads forum post images and post text to the server using the logged-in account's session
 * cookie, and shrinks images before upload. The image uploads re-encode non-GIF files to JPEG
 * bytes and send GIFs as the raw file. They then read the server's JSON "files" array to pick a
 * display URL and size, which go back through the return value, a PostContentBean, a caller-owned
 * size list or a listener. compressQN and compressReplyQN decode and scale a picture, record its
 * dimensions in a BbsPicLog, and return either JPEG bytes or an empty array, with
 * compressWithWidth as their width-capping step. The remaining methods post text forms
 * synchronously or fetch post data asynchronously.
 */
package cn.com.fentara.android.bbs.browser.service.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsPicLog;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:手机发帖，最近添加回复，上传发帖内容及发帖图片
 */
public class UploadService {

    /**
     * MIME type that BitmapFactory reports in outMimeType for WebP files; the compress methods
     * compare against it to force a JPEG re-encode even for small files.
     */
    public static final String WEBP = "image/webp";

    /**
     * Synchronously uploads one image and returns the display URL chosen by getImgUrl, which may
     * also write a "width,height" string into size at index, so size must already hold at least
     * index+1 entries because List.set cannot grow it. Returns "" when compression fails, null
     * when the JSON cannot be read, and throws IllegalStateException when the request yields no
     * response body.
     */
    public static String uploadPhotos(Context context, String path, List<String> size, int index) throws Exception {
        String url = Urls.BBS_UPLOAD_IMG + "application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&keepSrc=yes";
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        Map<String, String> heads = new HashMap<String, String>();
        heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

        HttpManager.PCResponse pcResponse = null;
        // The suffix check is case-sensitive; a path ending in "gif" is sent unchanged, keeping
        // frames that a JPEG re-encode would lose, while everything else is decoded and re-encoded
        // within 1024x1024.
        if (!path.endsWith("gif")) {
            byte[] bs = null;
            try {
                bs = BitmapUtil.compressBitmap(path, 1024f, 1024f, 1024);
            } catch (Exception e) {
                return "";
            }

            // The multipart part is named "file" and the file name is the current time in
            // milliseconds plus ".jpg", so names only differ between calls made in different
            // milliseconds.
            pcResponse = HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".jpg", url, null,
                    HttpManager.RequestMediaType.IMAGE_JPG, bs, url, heads, null);
        } else {
            File file = new File(path);

            pcResponse = HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".gif", url, null,
                    HttpManager.RequestMediaType.FILE, file, url, heads, null);
        }
        // A null response or a null body falls through to the exception, so callers see a network
        // failure as a throw rather than as an empty string.
        if (pcResponse != null && pcResponse.getResponse() != null) {
            return getImgUrl(pcResponse.getResponse().trim(), size, index);
        }
        throw new IllegalStateException("SERVER REQUEST ERROR!!!");
    }

    /**
     * 上传其他图片 (owner certification and the like): the file is compressed to fit 1024x1024 and
     * sent as JPEG; the trimmed response is returned as it is. "" if compression fails; throws if
     * there is no response.
     */
    public static String uploadOtherPhotos(Context context, String picFilePath) throws Exception {
        // Uses a different application and a single command, and the response is passed back
        // unparsed, so the caller must read its JSON itself.
        String url = Urls.BBS_UPLOAD_IMG + "application=autoclub&command=53003&keepSrc=yes";
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        byte[] data;
        try {
            data = BitmapUtil.compressBitmap(picFilePath, 1024f, 1024f, 1024);
        } catch (Exception e) {
            return "";
        }
        Map<String, String> heads = new HashMap<String, String>();
        heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        HttpManager.PCResponse pcResponse = HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".jpg", url, null,
                HttpManager.RequestMediaType.IMAGE_JPG, data, url, heads, null);
        if (pcResponse != null && pcResponse.getResponse() != null) {
            return pcResponse.getResponse().trim();
        }
        throw new IllegalStateException("SERVER REQUEST ERROR!!!");
    }

    /**
     * 上传帖子中添加的图片
     *
     * @param bean
     *
     * @throws Exception response
     */
    public static boolean uploadPhotos(Context context, PostSendBean.PostContentBean bean) throws Exception {

        // Fills bean in place instead of returning a URL: on success bean gets the display URL,
        // width and height, and its crop flag is cleared. Returns false on compression failure,
        // missing response, malformed JSON or an empty files array.
        String path = bean.getLocalPath();
        // This command list is the one above plus 31011 and 31012; which files the server returns
        // for each command is decided on the server side.
        String url = Urls.BBS_UPLOAD_IMG + "application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&command=31011&command=31012&keepSrc=yes";
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        Map<String, String> heads = new HashMap<String, String>();
        heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

        HttpManager.PCResponse pcResponse = null;
        if (!path.endsWith("gif")) {
            byte[] bs = null;
            try {
                bs = BitmapUtil.compressBitmap(path, 1024f, 1024f, 1024);
            } catch (Exception e) {
                return false;
            }

            pcResponse = HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".jpg", url, null,
                    HttpManager.RequestMediaType.IMAGE_JPG, bs, url, heads, null);
        } else {
            File file = new File(path);

            pcResponse = HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".gif", url, null,
                    HttpManager.RequestMediaType.FILE, file, url, heads, null);
        }
        if (pcResponse != null && pcResponse.getResponse() != null) {
            try {
                JSONObject obj = new JSONObject(pcResponse.getResponse().trim());
                JSONArray arrays = obj.getJSONArray("files");
                for (int i = 0; i < arrays.length(); i++) {
                    JSONObject content = arrays.getJSONObject(i);
                    // The preferred entry is the first one whose fileName contains "_1024x1024";
                    // its URL is rewritten by substituting "_700x700" for that marker.
                    if (content.getString("fileName").contains("_1024x1024")) {
                        bean.setMsg(content.getString("url").replace("_1024x1024", "_700x700"));
                        // Width is capped at 700 and the height is scaled with integer math,
                        // multiplying before dividing: 1400x1050 becomes 700x525, while a 600x400
                        // image keeps its size.
                        if (content.optInt("width") > 700) {
                            bean.setWidth(700);
                            bean.setHeight(content.optInt("height") * 700 / content.optInt("width"));
                        } else {
                            bean.setWidth(content.optInt("width"));
                            bean.setHeight(content.optInt("height"));
                        }
                        if (bean.isCrop()) {
                            bean.setCrop(false);
                        }
                        return true;
                    }
                }
                // Fallback when no 1024 entry exists: the last file in the array is used, and its
                // reported width and height are stored without the 700 cap.
                if (arrays.length() > 0) {
                    JSONObject content = arrays.optJSONObject(arrays.length() - 1);
                    if (content == null) {
                        return false;
                    }
                    String imgUrl = content.getString("url");
                    // The segment from the last underscore up to the last dot is swapped for
                    // "_700x700", so ".../a_1024x768.jpg" becomes ".../a_700x700.jpg".
                    // String.replace swaps every occurrence of that segment, not only the final
                    // one.
                    if (!imgUrl.contains("_700x700.")) {
                        String suffix = imgUrl.substring(imgUrl.lastIndexOf("_"), imgUrl.lastIndexOf(".")).replace(".", "");
                        imgUrl = imgUrl.replace(suffix, "_700x700");
                    }
                    bean.setMsg(imgUrl);
                    bean.setWidth(content.optInt("width"));
                    bean.setHeight(content.optInt("height"));
                    if (bean.isCrop()) {
                        bean.setCrop(false);
                    }
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 上传直播帖回帖图片
     *
     * @param context
     * @param picFile
     * @param listener
     */
    public static void uploadPhoto(final Context context, final String picFile, final UploadServiceListener listener) {
        // The work runs on a new plain thread, so both listener callbacks arrive on that
        // background thread, not the main thread; a caller that updates views must switch threads
        // itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts from the framework's default headers and then adds the session cookie,
                // here with a trailing semicolon.
                Map<String, String> heads = HttpManager.getDefaultHeader(context);
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";");
                String url = Urls.BBS_UPLOAD_IMG + "application=bbs6&command=1&command=31001&command=31002&command=31003&command=31000&command=31100&command=31011&command=31012&command=31107&command=31901&command=31902&keepSrc=yes";
                HttpManager.PCResponse pcResponse = null;
                if (!picFile.endsWith("gif")) {
                    try {
                        // Bounds here are 5000x5000, far above the 1024 used by the other uploads,
                        // so live-post images keep much more of their resolution.
                        byte[] bs = BitmapUtil.compressBitmap(picFile, 5000f, 5000f, 5120);

                        pcResponse = HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".jpg", url, null,
                                HttpManager.RequestMediaType.IMAGE_JPG, bs, url, heads, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File file = new File(picFile);

                    pcResponse = HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".gif", url, null,
                            HttpManager.RequestMediaType.FILE, file, url, heads, null);
                }

                if (pcResponse != null && pcResponse.getResponse() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(pcResponse.getResponse());
                        // Success needs retCode 0 and a files entry with isorg equal to 1; the
                        // first such entry goes to onUploadSuccess with code 0, and the scan stops
                        // there.
                        if (jsonObject.optInt("retCode") == 0) {
                            JSONArray images = jsonObject.optJSONArray("files");
                            if (images != null && images.length() > 0) {
                                for (int i = 0; i < images.length(); i++) {
                                    JSONObject image = images.optJSONObject(i);
                                    if (image.optInt("isorg") == 1) {
                                        listener.onUploadSuccess(0, image);
                                        break;
                                    }
                                }
                            } else {
                                listener.onUploadFail(-1);
                            }
                        } else {
                            listener.onUploadFail(-1);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the JSON, for instance a non-object entry in
                        // files that makes optJSONObject return null, is reported as -1.
                        listener.onUploadFail(-1);
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Callback pair for uploadPhoto; in this class the success code passed is always 0 and the
     * failure code is always -1.
     */
    public interface UploadServiceListener {
        public void onUploadSuccess(int i, JSONObject imgUrl);

        public void onUploadFail(int i);
    }

    /**
     * 从返回结果中获取图片的URL
     *
     * @param str response
     *
     * @return 字符串
     */
    private static String getImgUrl(String str, List<String> size, int index) {
        // size is only updated for non-GIF results; a GIF match returns its URL with "_1024x1024"
        // removed and leaves size untouched. Null comes back on malformed JSON or an empty files
        // array.
        try {
            JSONObject obj = new JSONObject(str);
            JSONArray arrays = obj.getJSONArray("files");
            for (int i = 0; i < arrays.length(); i++) {
                JSONObject content = arrays.getJSONObject(i);
                if (content.getString("fileName").contains("_1024x1024")) {
                    if (content.getString("fileName").endsWith(".gif")) {
                        return content.getString("url").replace("_1024x1024", "");
                    }
                    // Same 700-wide cap as the bean upload: a 1400x1050 entry is stored as
                    // "700,525".
                    if (content.optInt("width") > 700) {
                        size.set(index, 700 + "," + content.optInt("height") * 700 / content.optInt("width"));
                    } else {
                        size.set(index, content.optInt("width") + "," + content.optInt("height"));
                    }
                    return content.getString("url").replace("_1024x1024", "_700x700");
                }
            }
            // Fallback stores the last file's raw size and rewrites its URL the same way as the
            // bean upload, e.g. "_1024x768" to "_700x700".
            if (arrays.length() > 0) {
                JSONObject file = arrays.getJSONObject(arrays.length() - 1);
                size.set(index, file.optInt("width") + "," + file.optInt("height"));
                String imgUrl = file.getString("url");
                if (!imgUrl.contains("_700x700.")) {
                    String suffix = imgUrl.substring(imgUrl.lastIndexOf("_"), imgUrl.lastIndexOf(".")).replace(".", "");
                    imgUrl = imgUrl.replace(suffix, "_700x700");
                }
                return imgUrl;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
         * 图片按比例大小压缩方法
         * @param bitmap （根据Bitmap图片压缩）
         * @param width 
         * @return
         */
    public static Bitmap compressWithWidth(Bitmap bitmap, int width) {
        // Only shrinks: a bitmap no wider than width keeps rate 1. For example, 2048x1536 with
        // width 1024 gives rate 0.5 and a 1024x768 result; both axes use the same rate, so the
        // aspect ratio is kept.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float rate = 0.0f;

        //缩放比例  
        if (w > width) {
            rate = width / (float) w;
        } else {
            rate = 1.0f;
        }

        //创建操作图片的用的矩阵对象  
        Matrix matrix = new Matrix();
        //计算缩放率，新尺寸除原始尺寸  
        matrix.postScale(rate, rate);

        // 创建新图片
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        // The input is recycled only when a new bitmap came back, because createBitmap can return
        // the same object when no scaling is needed. Callers must not use the bitmap they passed
        // in after this call.
        if (bitmap != bitmap2) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    /**
     * Send status codes, distinct int values from 0 to 7.
     */
    static public final int TYPE_SENDFAIL_PARAMETER_LACK = 0;
    static public final int TYPE_SENDFAIL_NETWORK_EXCEPTION = 1;
    static public final int TYPE_SENDFAIL_SERVER_EXCEPTION = 2;
    static public final int TYPE_SENDFAIL_NOT_LOGIN = 3;
    static public final int TYPE_SENDSUCCESS = 4;
    static public final int TYPE_SENDING = 5;
    static public final int TYPE_SEND_START = 6;
    static public final int TYPE_REPLYSUCCESS = 7;

    /**
     * 七牛压缩
     *
     * @param picPath
     *
     * @return
     */
    public static byte[] compressQN(String picPath, PostSendBean.PostContentBean bean, BbsPicLog log) {
        Bitmap bitmapOrg = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the bounds and MIME type without allocating pixels, so the
        // dimensions are known before the real decode.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;
        boolean isWebp = false;
        if (!TextUtils.isEmpty(options.outMimeType)) {
            isWebp = options.outMimeType.equals(WEBP) ? true : false;
        }
        int w = options.outWidth;
        int h = options.outHeight;
        log.setPicWidth(w);
        log.setPicHeight(h);
        // Subsampling uses the integer ratio to 1024: a 2500-wide image gets inSampleSize 2 and
        // decodes about 1250 wide, while anything 1024 or narrower decodes at full size. The
        // decoder may round the sample size down to a power of two.
        int size = w / 1024;
        if (w > 1024) {
            options.inSampleSize = size < 1 ? 1 : size;
        } else {
            options.inSampleSize = 1;
        }

        bitmapOrg = BitmapFactory.decodeFile(picPath, options);
        int newW = bitmapOrg.getWidth();
        int newH = bitmapOrg.getHeight();
        // The reported size is the decoded size capped at 700 wide, so 1250x1000 becomes 700x560.
        // These values go to the log and the bean even though the bytes returned below are encoded
        // at up to 1024 wide.
        if (newW > 700) {
            newH = (int) (newH * ((float) 700 / newW));
            newW = 700;
        }

        log.setPicPressWidth(newW);
        log.setPicPreeHeight(newH);
        if (bean != null) {
            bean.setWidth(newW);
            bean.setHeight(newH);
        }

        /*小于1m的图片直接上传*/
        File file = new File(picPath);
        // Files under 1 MiB (1048576 bytes) are not re-encoded and an empty array is returned, per
        // the direct-upload note above; WebP is the exception and is always turned into JPEG at
        // quality 100 from the subsampled bitmap.
        if (file.exists() && file.length() < 1024 * 1024) {
            if (isWebp) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                log.setPicSize(bytes.length);
                if (bitmapOrg != null && !bitmapOrg.isRecycled()) {
                    bitmapOrg.recycle();
                }
                return bytes;
            }
            log.setPicSize(file.length());
            return new byte[0];
        }

        // 缩放图片尺寸
        if (bitmapOrg.getWidth() > 1024) {
            bitmapOrg = compressWithWidth(bitmapOrg, 1024);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The size test uses whole KiB, so it triggers at 1048576 bytes or more. Each retry resets
        // the stream and re-encodes the same bitmap, so only the bytes of the last pass are
        // returned.
        if (baos.toByteArray().length / 1024 >= 1024) {
            baos.reset();
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        if (baos.toByteArray().length / 1024 >= 1024) {
            baos.reset();
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        }
        byte[] bytes = baos.toByteArray();
        log.setPicSize(bytes.length);
        if (bitmapOrg != null && !bitmapOrg.isRecycled()) {
            bitmapOrg.recycle();
        }
        return bytes;
    }

    /**
     * 压缩回帖图片
     *
     * @param picPath
     * @param size
     * @param index
     */
    public static byte[] compressReplyQN(String picPath, List<String> size, int index, BbsPicLog log) {
        Bitmap bitmapOrg = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;
        boolean isWebp = false;
        if (!TextUtils.isEmpty(options.outMimeType)) {
            isWebp = options.outMimeType.equals(WEBP) ? true : false;
        }
        int w = options.outWidth;
        int h = options.outHeight;
        log.setPicWidth(w);
        log.setPicHeight(h);
        // Same bounds decode, subsampling and 700-wide cap as compressQN, with the same numbers.
        int size$ = w / 1024;
        if (w > 1024) {
            options.inSampleSize = size$ < 1 ? 1 : size$;
        } else {
            options.inSampleSize = 1;
        }

        bitmapOrg = BitmapFactory.decodeFile(picPath, options);
        int newW = bitmapOrg.getWidth();
        int newH = bitmapOrg.getHeight();
        if (newW > 700) {
            newH = (int) (newH * ((float) 700 / newW));
            newW = 700;
        }

        log.setPicPressWidth(newW);
        log.setPicPreeHeight(newH);
        // Unlike compressQN, the capped size is written into the caller's list as "width,height"
        // at index, and that slot must already exist.
        size.set(index, newW + "," + newH);

        /*小于1m的图片直接上传*/
        File file = new File(picPath);
        if (file.exists() && file.length() < 1024 * 1024) {
            if (isWebp) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                log.setPicSize(bytes.length);
                if (bitmapOrg != null && !bitmapOrg.isRecycled()) {
                    bitmapOrg.recycle();
                }
                return bytes;
            }
            return new byte[0];
        }

        // 缩放图片尺寸
        if (bitmapOrg.getWidth() > 1024) {
            bitmapOrg = compressWithWidth(bitmapOrg, 1024);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 >= 1024) {
            baos.reset();
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        if (baos.toByteArray().length / 1024 >= 1024) {
            baos.reset();
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        }
        byte[] bytes = baos.toByteArray();
        if (bitmapOrg != null && !bitmapOrg.isRecycled()) {
            bitmapOrg.recycle();
        }
        return bytes;
    }

    /*帖子列表发帖*/
    public static String uploadPostContent(Context context, String url, Map<String, String> params) {
        // Returns the trimmed body, or null when not logged in or when any exception occurs,
        // including a missing response body. The x-requested-with header is sent here but not by
        // uploadLivePostNode.
        if (AccountUtils.isLogin(context)) {
            try {
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                headers.put("x-requested-with", "XMLHttpRequest");
                HttpManager.PCResponse response = HttpManager.getInstance().syncRequest(url, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers,
                        params);
                String result = response.getResponse().trim();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 上传直播帖回帖信息
     *
     * @param context
     * @param url
     * @param params
     *
     * @return
     */
    public static String uploadLivePostNode(Context context, String url, Map<String, String> params) {
        if (AccountUtils.isLogin(context)) {
            try {
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                HttpManager.PCResponse response = HttpManager.getInstance().syncRequest(url, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers,
                        params);
                String result = response.getResponse().trim();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取帖子编辑信息
     *
     * @param fid
     * @param tid
     * @param pid
     * @param back
     */
    public static void getPostContent(Context context, String fid, String tid, String pid, HttpManager.RequestCallBack back) {
        // When not logged in, nothing is sent and back is never called; otherwise the GET carries
        // fid, pid and tid as parameters and the result arrives through back.
        if (AccountUtils.isLogin(context)) {
            try {
                String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                headers.put("x-requested-with", "XMLHttpRequest");
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                params.put("pid", pid);
                params.put("tid", tid);
                HttpManager.getInstance().asyncRequest(Urls.BBS_GET_POST, back, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.BBS_GET_POST,
                        headers, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取直播帖回复信息
     *
     * @param nodeId
     * @param back
     */
    public static void getLivePostNode(String nodeId, RequestCallBackHandler back) {
        // No login check: headers are passed as null, so no session cookie is added here.
        Map<String, String> params = new HashMap<String, String>();
        params.put("nodeId", nodeId);
        HttpManager.getInstance().asyncRequest(Urls.LIVE_POST_GET_NODE, back, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                Urls.LIVE_POST_GET_NODE, null, params);
    }
}
