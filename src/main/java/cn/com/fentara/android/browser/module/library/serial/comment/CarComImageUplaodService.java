/*
 * Uploads one comment picture to the image server under the logged-in session and returns the URL
 * the server gives it. uploadPhotos2Upc compresses non-GIF images to JPEG bytes, sends GIFs as the
 * raw file, and passes the trimmed response to getImgUrl. getImgUrl picks a URL and may write the
 * picture's width and height into the caller's sizeList at the given index. The integer constants
 * are message codes the upload service sends to its listener.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.content.Context;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.common.config.Urls;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarComImageUplaodService {
    public  final static int SENDING=5701;
    public  final static int START=5702;
    public  final static int SENDSUCCESS = 5703;
    public  final static int NETWORK_EXCEPTION=5704;
    public  final static int SERVER_EXCEPTION=5705;
    public  final static int SUBMITSUCCESS=5706;
    public  final static int TYPE_SENDFAIL_PARAMETER_LACK=1;
    /**
     * Returns "" when compression throws and null when the response can't be parsed, and
     * CarCommentTask treats both as a failed upload; a missing response throws instead. The
     * endsWith check is case-sensitive, so a path ending in "GIF" takes the JPEG branch.
     */
    public  static String uploadPhotos2Upc(Context context,String path,List<String> sizeList,int index) throws Exception {
        HttpManager.PCResponse pcResponse;
        String action = Urls.COMMENT_UPLOAD_IMG;
        String paramUrl = "application=autocomment&command=6001&command=6000&command=6002&keepSrc=yes";
        // The query string is appended verbatim, with no separator added between it and the base
        // URL.
        action=action+paramUrl;
        // A logged-in account is required here because the result of getLoginAccount is
        // dereferenced directly.
        String cookieValue = AccountUtils.getLoginAccount(context).getSessionId();
        Map<String, String> headers = new HashMap();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + cookieValue);
        if(!path.endsWith("gif")){
            byte[] bytes=null;
            try{
                bytes=BitmapUtil.compressBitmap(path,1024f,1024f,1024);
            }catch (Exception E){
                return "";
            }
            // The file name is the current time in milliseconds plus the extension, so a time of
            // 1234 ms gives 1234.jpg.
            pcResponse=HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".jpg", action, null, HttpManager.RequestMediaType.IMAGE_JPG,bytes, action, headers, null);
        }else{
            File file=new File(path);
            pcResponse=HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime() + ".gif", action, null, HttpManager.RequestMediaType.FILE,file, action, headers, null);
        }
        if (pcResponse != null && pcResponse.getResponse() != null) {
            String response=pcResponse.getResponse().trim();
            String redData = CarComImageUplaodService.getImgUrl(response, sizeList, index);
            return redData;
        }else
        {
            throw new IllegalStateException("SERVER REQUEST ERROR!!!");
        }
    }
    /**
     * Prefers the first entry whose isorg contains "1" and returns its url without touching
     * sizeList. Failing that, it takes the last entry, stores its size as "width,height" in
     * sizeList[index], and returns its url; for example "800,600", with 0 for a missing field. An
     * empty files array or bad JSON gives null.
     */
    private static String getImgUrl(String response, List<String> sizeList, int index) {
        String imgUrl=null;
        try {
            JSONArray jsonArray=new JSONObject(response).getJSONArray("files");
            for (int i=0; i<jsonArray.length(); i++){
                JSONObject imageObject=jsonArray.getJSONObject(i);
                if (imageObject.getString("isorg").contains("1")){
                   imgUrl=imageObject.getString("url");
                    return imgUrl;
               }
            }
            if (jsonArray.length()>0){
                JSONObject imageObject=jsonArray.getJSONObject(jsonArray.length()-1);
                sizeList.set(index,imageObject.optInt("width")+","+imageObject.optInt("height"));
                imgUrl=imageObject.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imgUrl;
    }
}
