/*
 * Routes links tapped inside an article page to native screens. handleProtocol is the single entry
 * point: it tests the URL against a chain of scheme and host prefixes, and the first match wins.
 * Each branch either sends analytics and builds a Bundle inline, or hands off to a private helper
 * that parses the URL and starts an activity through the weakly held Activity. Instance state
 * shared across calls is the serial id and name bound before links arrive, plus a photo-zoom flag
 * that a video link clears and resetCanBigPhoto restores. The static members switch between the
 * new article screen and the legacy article protocols.
 */
package cn.com.fentara.android.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.config.ClassConfig;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationChannelActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelParamsActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.SensorsExtKt;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.video.NewVideoActivity;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleHandlerProtocol {

    /**
     * Held weakly so this handler does not keep a finished Activity alive. handleProtocol returns
     * early once it is cleared, and every helper below relies on that check having passed just
     * before it runs.
     */
    private final WeakReference<Activity> mRefActivity;
    private final String mChannelId;
    private final String mChannelName;

    /**
     * Process-wide flag shared by every instance; only setIsOpenNewActivity also registers the
     * legacy protocols when it is switched off.
     */
    public static boolean isOpenNewActivity = true;

    // 图片是否可以点击放大（跳转视频后禁用）
    private boolean canBigPhoto = true;


    public ArticleHandlerProtocol(Activity activity, String channelId, String channelName) {
        mRefActivity = new WeakReference<>(activity);
        this.mChannelId = channelId;
        this.mChannelName = channelName;
    }


    /**
     * 恢复点击图片可以放大（禁用场景：跳转视频）
     */
    public void resetCanBigPhoto() {
        canBigPhoto = true;
    }


    /**
     * Serial bound by the host screen. It fills in missing ids and titles in the serial, model,
     * price, test-drive and channel jumps, and gates the reserve-drive jump entirely.
     */
    private String mCarSerialId;
    private String mCarSerialName;


    public void bindSerialId(String serialId) {
        mCarSerialId = serialId;
    }

    public void bindSerialName(String serialName) {
        mCarSerialName = serialName;
    }


    /**
     * Returns true when the URL was consumed, and false only when no prefix matches. A cleared
     * activity, an empty URL or the local development address also return true, so nothing further
     * happens with them. Branch order matters because matching uses startsWith: the
     * "serial-list-pk2/" form with a slash is caught before the later form without one.
     */
    public boolean handleProtocol(String url) {
        if (mRefActivity == null || mRefActivity.get() == null || TextUtils.isEmpty(url)) return true;
        // 「http://localhost:8090」地址不做跳转
        if (url.startsWith("http://localhost:8090")) return true;

        if (url.startsWith("pcaction://big-photo")) {
            if (canBigPhoto) {
                try {
                    // The payload arrives percent-encoded. It is decoded before gotoBigImage
                    // strips the prefix and parses the JSON that follows "data=".
                    url = URLDecoder.decode(url, "UTF-8");
                    gotoBigImage(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (url.startsWith("pcautobrowser://information-channel/")) {
            gotoChannel();
        } else if (url.startsWith("pcautobrowser://chezhudianping/")) {
            gotoCarComment(url);
        } else if (url.startsWith("pcautobrowser://article-to-vrLook/")) {
            gotoVrLook(url);
        } else if (url.startsWith("pcautobrowser://serial-list-pk2/")) {
            try {
                Uri uri = Uri.parse(url);
                String serialId = uri.getQueryParameter("serialId");

                Bundle bundle = new Bundle();
                bundle.putString("id", serialId);
                String reportId = uri.getQueryParameter("reportId");
                // Zero, "undefined" or a missing reportId means there is no evaluation report, so
                // the parameter screen opens in its plain mode.
                if (!TextUtils.isEmpty(reportId) && !"0".equals(reportId) && !"undefined".equals(reportId)) {
                    bundle.putBoolean("isICT", true);
                    bundle.putString("evaluationId", reportId);
                } else {
                    bundle.putBoolean("isICT", false);
                }
                IntentUtils.startActivity(mRefActivity.get(), CarParameterOverActivity.class, bundle);
                Mofang.onExtEvent(mRefActivity.get(), Config.INFORMATION_ARTICLE_RELATIVE_SERIAL_PK2, "event", "", 0, null, null, null);
            } catch (Exception e) {
                Log.e("ArticleHandlerProtocol", "Exception happens " + e);
            }
        } else if (url.startsWith("pcautobrowser://serial-Photo/")) {
            gotoSerialPhoto(url);
        } else if (url.startsWith("pcautobrowser://car-parameter/")) {
            gotoParameter(url);
        } else if (url.startsWith("pcautobrowser://agents-detail/?")) {
            gotoAgents(url);
        } else if (url.startsWith("pcautobrowser://serial/")) {
            Uri uri = Uri.parse(url);
            try {
                // A numeric androidId becomes the analytics event id. If it is missing or
                // non-numeric, parseInt throws (Integer.parseInt(null) throws
                // NumberFormatException too) and the fixed serial event id is used instead.
                int androidId = Integer.parseInt(uri.getQueryParameter("androidId"));
                Mofang.onExtEvent(mRefActivity.get(), androidId, "event", "", 0, null, null, null);
            } catch (NumberFormatException e) {
                Mofang.onExtEvent(mRefActivity.get(), Config.ART_DETAIL_CAR_SERIAL, "event", "", 0, null, null, null);
            }
            String jqdjAd = uri.getQueryParameter("jqdjAd");
            if ("1".equals(jqdjAd)) {
                //广告链接，跳转至广告页
                Bundle bundle = new Bundle();
                // Everything after the first "url=" is taken as the ad address, including any
                // later query pairs. For example, "...&url=path&k=1" gives "path&k=1", and the
                // replacement below turns it into "path?k=1".
                String adUrl = url.substring(url.indexOf("url=") + 4);
                //第一个&替换为?
                adUrl = adUrl.replaceFirst("&", "?");
                bundle.putString("url", adUrl);
                IntentUtils.startActivity(mRefActivity.get(), CarAdActivity.class, bundle);
            } else {
                //正常跳转车系
                gotoSerial(url);
            }
            Mofang.onEvent(mRefActivity.get(), "article-click", "相关车系");
        } else if (url.startsWith("pcaction://live-article/")) {
            gotoAlive(url);
            Mofang.onEvent(mRefActivity.get(), "article-click", "相关车系");
        } else if (url.startsWith("pcautobrowser://modelPayment/")) {
            gotoFenQi(url);
        } else if (url.startsWith("pcaction://user-center/")) {
            toUserCenter(url);
        } else if (url.startsWith("pcaction://expert-article/")) { //专家主题文章
            try {
                // The id is the raw path after the prefix. A non-numeric value throws and is
                // swallowed, so no screen opens.
                String tempId = url.substring("pcaction://expert-article/".length());
                if (!TextUtils.isEmpty(tempId)) {
                    int expertId = Integer.parseInt(tempId);
                    Bundle bundle = new Bundle();
                    bundle.putInt("expertId", expertId);
                    IntentUtils.startActivity(mRefActivity.get(), ExpertSubjectNewActivity.class, bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("pcautobrowser://new-ask-price/") || url.startsWith("pcautobrowser://auto-ask-price/")) {

            Uri uri = Uri.parse(url);
            try {
                // Unlike the serial branch, a bad androidId here only logs, and no fallback event
                // is sent.
                int androidId = Integer.parseInt(uri.getQueryParameter("androidId"));
                Mofang.onExtEvent(mRefActivity.get(), androidId, "event", null, 0, null, null, null);
            } catch (NumberFormatException e) {
                Log.e("ArticleHandlerProtocol", "NumberFormatException happens " + e);
            }
            try {
                String pageName = uri.getQueryParameter("pageName");
                String sourceType = uri.getQueryParameter("sourceType");
                String dealerId = uri.getQueryParameter("dealerId");
                String serialId = uri.getQueryParameter("serialId");
                String modelId = uri.getQueryParameter("modelId");
                // The analytics event is sent only when a serialId is present; a missing model or
                // dealer id is reported as "-1". The price page opens whether or not the event was
                // sent.
                if (!TextUtils.isEmpty(serialId)) {
                    Map<String, Object> sensorMap = new HashMap<>();
                    sensorMap.put("eventName", "DalbeLiaGetlowPriceClick");
                    sensorMap.put("dalbelia_page_name", pageName);
                    sensorMap.put("dalbelia_source", sourceType);
                    sensorMap.put("dalbelia_model_id", TextUtils.isEmpty(modelId) ? "-1" : modelId);
                    sensorMap.put("dalbelia_series_id", serialId);
                    sensorMap.put("dalbelia_dealer_id", TextUtils.isEmpty(dealerId) ? "-1" : dealerId);

                    SensorsExtKt.toSensorPost(sensorMap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            gotoQueryPricePage(url);
        } else if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/") || url.startsWith("pcaction://drive-dialog/")) {

            Uri uri = Uri.parse(url);
            try {
                int androidId = Integer.parseInt(uri.getQueryParameter("androidId"));
                Mofang.onExtEvent(mRefActivity.get(), androidId, "event", null, 0, null, null, null);
            } catch (NumberFormatException e) {
                Log.e("ArticleHandlerProtocol", "Exception happens " + e);
            }

            // Both prefixes share the analytics step above. The appoint form needs the bound
            // serial id, while the dialog form can take serialId from the query.
            if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {
                toCarModelReserveDriveActivity(uri);
            } else {
                toCarModelDriveDialog(uri);
            }

        } else if (url.startsWith("pcautobrowser://model/")) { //车型页
            gotoCarModelPage(url);
        } else if (url.startsWith("pcautobrowser://user-center/")) {
            Uri uri = Uri.parse(url);
            try {
                String uid = uri.getQueryParameter("uid");
                String isEditor = uri.getQueryParameter("isEditor");
                // Only editor profiles open here, through a subject URL built as
                // ARTICLE_SUBJECT?uid=<uid>&fromapp=app&hiddenShareBtn=1. For any other uid the
                // link is consumed without navigation.
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(isEditor) && "YES".equals(isEditor)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(Urls.ARTICLE_SUBJECT)
                            .append("?")
                            .append("uid=" + uid)
                            .append("&")
                            .append("fromapp=app")
                            .append("&")
                            .append("hiddenShareBtn=1");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", sb.toString());
                    IntentUtils.startActivity(mRefActivity.get(), MyArtMainActivity.class, bundle);
                }
            } catch (NumberFormatException e) {
                Log.e("ArticleHandlerProtocol", "Exception happens " + e);
            }

        } else if (url.startsWith("pcaction://serial-list-pk")) { //车系对比
            Mofang.onEvent(mRefActivity.get(), "autolib_compare", "查看更多车型参数配置对比");
            Mofang.onExtEvent(mRefActivity.get(), Config.CAR_PAGRAM_VS_ARTCLE, "event", null, 0, null, null, null);
            if (!TextUtils.isEmpty(url)) {
                ArrayList<String> ids = new ArrayList<String>();
                // The ids are read from the first bracketed list after "?". For example,
                // "?ids=[101,202]" gives idstr "101,202" and the list ["101","202"]. Empty
                // brackets end the method with true and open nothing.
                String params = url.substring(url.indexOf("?") + 1);
                String idstr = params.substring(params.indexOf("[") + 1, params.indexOf("]"));
                if (TextUtils.isEmpty(idstr)) return true;

                if (idstr.contains(",")) {
                    String[] idArr = idstr.split(",");
                    Collections.addAll(ids, idArr);
                } else {
                    ids.add(idstr);
                }
                Bundle mBundle = new Bundle();
                mBundle.putStringArrayList("ids", ids);
                mBundle.putString("fromwhere", "artcle"); //车系对比统计用的
                IntentUtils.startActivity(mRefActivity.get(), CarVsActivity.class, mBundle);
            }
        } else if (url.startsWith("http://www1.dalbelia.com.cn/piclib/") || url.startsWith("https://www1.dalbelia.com.cn/piclib/")) {
            Intent intent = new Intent(mRefActivity.get(), FullScreenWebView3DActivity.class);
            intent.putExtra("url", url);
            mRefActivity.get().startActivity(intent);
            // 新链接打开车型大图
        } else if (url.contains("/cars/md/")) {
            String modelId = "";
            try {
                // The model id lies between the first "-m" and ".html". For example,
                // ".../cars/md/x-m3456.html" yields "3456". If either marker is missing, substring
                // throws, modelId stays empty, and nothing opens.
                modelId = url.substring(url.indexOf("-m") + 2, url.indexOf(".html"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(modelId)) {
                Bundle bundle = new Bundle();
                bundle.putString("detailModelId", modelId);
                IntentUtils.startActivity(mRefActivity.get(), PhotosScreenBigImageActivity.class, bundle);
            }

        } else if (url.startsWith("http://m.dalbelia.pcvideo.com.cn/") || url.startsWith("https://m.dalbelia.pcvideo.com.cn/")) {
            // Once a video has been opened, big-photo taps are ignored until resetCanBigPhoto is
            // called.
            canBigPhoto = false;
            return toVideoActivity(url);

        } else if (url.startsWith("pcaction://webview_tel/")) {
            try {
                // The number is the text after the prefix. The call starts only after the user
                // confirms, and the confirm handler checks again that the number is non-empty.
                final String number = url.replace("pcaction://webview_tel/", "");
                AlertDialog dialog = new AlertDialog.Builder(mRefActivity.get()).setTitle("确认")
                        .setMessage("确认拨打电话:" + number + "?")//设置显示的内容
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                if (number != null && !"".equals(number)) {
                                    // 电话咨询
                                    Mofang.onEvent(mRefActivity.get(), "车型库询底价", "电话咨询");
                                    AppUriJumpUtils.callPhone(mRefActivity.get(), number);
                                }
                            }
                        }).setNegativeButton("取消", (di, which) -> {
                            SensorsDataAutoTrackHelper.trackDialog(di, which);
                            di.cancel();
                        }).create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("pcautobrowser://serial-list-pk2")) {
            // This branch handles the form without the trailing slash, such as
            // "serial-list-pk2?...". The slash form is handled earlier and never reaches this
            // point. Here a fixed event id is sent and an empty title is added.
            Mofang.onExtEvent(mRefActivity.get(), 11915, "event", "", 0, null, null, null);
            Uri uri = Uri.parse(url);
            Bundle bundle = new Bundle();
            bundle.putString("id", uri.getQueryParameter("serialId"));
            String reportId = uri.getQueryParameter("reportId");
            if (!TextUtils.isEmpty(reportId) && !"0".equals(reportId) && !"undefined".equals(reportId)) {
                bundle.putBoolean("isICT", true);
                bundle.putString("evaluationId", reportId);
            } else {
                bundle.putBoolean("isICT", false);
            }
            bundle.putString("carSerialTitle", "");
            //全网评测配置参数
            IntentUtils.startActivity(mRefActivity.get(), CarParameterOverActivity.class, bundle);

        } else if (url.startsWith("pcautobrowser://findcar-vrcar")) {
            Mofang.onExtEvent(mRefActivity.get(), 11914, "event", "", 0, null, null, null);
            Uri uri = Uri.parse(url);
            // VR车型
            Intent intent = new Intent(mRefActivity.get(), FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            // The page to load comes from the "uri" query parameter, not from the link itself.
            bundle.putString("url", uri.getQueryParameter("uri"));
            bundle.putString("title", uri.getQueryParameter("title"));
            intent.putExtras(bundle);
            mRefActivity.get().startActivity(intent);

        } else if (url.startsWith("pcautobrowser://hj-article")) {
            Intent intent2 = new Intent(mRefActivity.get(), NewArticleActivity.class);
            Bundle bundle2 = new Bundle();
            // Everything after the prefix, including any query string, becomes the article id.
            bundle2.putString("id", url.replace("pcautobrowser://hj-article/", ""));
            bundle2.putString("type", "hj");

            intent2.putExtras(bundle2);
            mRefActivity.get().startActivity(intent2);
        } else if (url.startsWith("pcautobrowser://ip_item")) {
            // 带参数进入IP详情
            try {
                Map<String, String> maps = URLUtils.getParams(url);
                if (maps != null) {
                    String type = "";
                    String kindId = "";
                    String ipId = "";
                    String versionName = Env.versionName;
                    String vTemp = "";

                    // A missing type, kindId or ipId becomes an empty string. A missing "v" falls
                    // back to the running app's version name.
                    type = maps.containsKey("type") ? maps.get("type") : type;
                    kindId = maps.containsKey("kindId") ? maps.get("kindId") : kindId;
                    ipId = maps.containsKey("ipId") ? maps.get("ipId") : ipId;
                    vTemp = maps.containsKey("v") ? maps.get("v") : versionName;
                    IpChannelUtils.startIpChannelActivity(mRefActivity.get(), type, kindId, ipId, vTemp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (url.startsWith("pcaction://show-toast-message")) {

            Uri uri = Uri.parse(url);
            try {
                String msg = uri.getQueryParameter("msg");
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(mRefActivity.get(), msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                Log.e("ArticleHandlerProtocol", "Exception happens " + e);
            }
        } else {
            // Only unmatched URLs reach this point; every matched branch falls through to return
            // true, even when its own checks stopped navigation.
            return false;
        }
        return true;

    }


    /**
     * Splits "serial-Photo/<id>?<query>" into the id and the query. A query param of
     * "serialGroupId" opens the atlas for a serial; any other value treats the id as a model. When
     * param is absent, nothing opens.
     */
    private void gotoSerialPhoto(String url) {
        String path = url.substring(0, url.indexOf("?"));
        String Id = path.replace("pcautobrowser://serial-Photo/", "");
        String param = url.replace(path + "?", "");
        if (param == null)
            return;
        Bundle bundle = CarService.decodeUrl(param);
        String paramString = bundle.getString("param");
        Bundle extras = new Bundle();
        if (paramString != null) {
            if ("serialGroupId".equals(paramString)) {
                extras.putString("carSerialId", Id);
                extras.putString("where", "CarSerialActivity");
            } else {
                extras.putString("carModelId", Id);
                extras.putString("where", "CarModelAactivity");
            }
            IntentUtils.startActivity(mRefActivity.get(), CarAtlasActivity.class, extras);
        }
    }

    private void gotoParameter(String url) {
        Bundle extras = new Bundle();
        extras.putString("carModelId", url.replace("pcautobrowser://car-parameter/", ""));
        IntentUtils.startActivity(mRefActivity.get(), CarModelParamsActivity.class, extras);
    }

    /**
     * Decodes the query after "?" into a Bundle and copies its modelId under the carModelId key
     * the dealer screen reads.
     */
    private void gotoAgents(String url) {
        String param = url.replace(url.substring(0, url.indexOf("?")) + "?", "");
        if (param == null)
            return;
        Bundle bundle = CarService.decodeUrl(param);
        bundle.putString("carModelId", bundle.getString("modelId"));
        IntentUtils.startActivity(mRefActivity.get(), CarModelDealerActivity.class, bundle);
    }

    private void gotoSerial(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getPath() != null) {
            String id = uri.getPath().replace("/", "");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                if (id.equals(mCarSerialId)) {
                    bundle.putString("carSerialTitle", mCarSerialName);
                }
                bundle.putString("pageFrom", "文章详情页_其他");
                Mofang.onEvent(mRefActivity.get(), "article_reads_400", "车系页面");
                IntentUtils.startActivity(mRefActivity.get(), CarSerialActivity.class, bundle);
            }
        }
    }

    private void gotoAlive(String url) {
        String id = url.replace("pcaction://live-article/", "");
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtils.startActivity(mRefActivity.get(), InformationLiveArticleActivity.class, bundle);
    }


    /**
     * Builds a parameter object with the bound serial, but only the URL is passed on to the price
     * screen.
     */
    private void gotoQueryPricePage(String url) {
        if (url == null) return;

        // 统一使用carmodelservice处理询价逻辑
        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
        params.setUrl(url);
        params.setCls(CarModelQueryPriceActivity.class);
        if (!TextUtils.isEmpty(mCarSerialId)) {
            params.setCarSerialId(mCarSerialId);
            params.setCarSerialName(mCarSerialName);
        }
        params.setNeedChooseCity(true);

        CarModelService.toCarModelQueryPriceActivity(mRefActivity.get(), params.getUrl());
    }

    /**
     * Returns without navigating when no serial id has been bound, even if the link carries one.
     */
    private void toCarModelReserveDriveActivity(Uri uri) {
        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
        if (TextUtils.isEmpty(mCarSerialId)) return;
        params.setCarSerialId(mCarSerialId)
                .setEntryId(uri.getQueryParameter("entryid"))
                .setCls(CarModelReserveDriveActivity.class)
                .setCarSerialName(mCarSerialName);
        CarModelService.toCarModelReserveDriveActivity(mRefActivity.get(), params);
    }

    /**
     * Type 1 is passed to the ask-price screen. A serialId in the query takes precedence over the
     * bound one, and nothing opens if both are empty.
     */
    private void toCarModelDriveDialog(Uri uri) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("Type", 1);
            String serialId = uri.getQueryParameter("serialId");
            if (TextUtils.isEmpty(serialId)) {
                serialId = mCarSerialId;
            }
            bundle.putString("SerialId", serialId);
            bundle.putString("EntryId", uri.getQueryParameter("entryid"));
            if (!TextUtils.isEmpty(serialId)) {
                IntentUtils.startActivity(mRefActivity.get(), AskPriceActivity.class, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The model id is the slash-stripped path. Serial details are added only when a serial is
     * bound, and the query serialId then overrides the bound id.
     */
    private void gotoCarModelPage(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getPath() != null) {
            String id = uri.getPath().replace("/", "");
            String serialId = uri.getQueryParameter("serialId");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                if (!TextUtils.isEmpty(mCarSerialId)) {
                    bundle.putString("carSerialTitle", mCarSerialName);
                    bundle.putString("carSerialId", TextUtils.isEmpty(serialId) ? mCarSerialId : serialId);
                }
                Mofang.onEvent(mRefActivity.get(), "article_reads_400", "车型页面");
                IntentUtils.startActivity(mRefActivity.get(), CarModelActivity.class, bundle);
            }
        }
    }

    /**
     * The user id is the URI path with slashes removed; it is passed even when empty.
     */
    private void toUserCenter(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            String uId = uri.getPath().replace("/", "");
            Bundle bundle = new Bundle();
            bundle.putString("userId", uId);
            IntentUtils.startActivity(mRefActivity.get(), OtherInforCenterMainActivity.class, bundle);
        }
    }

    /**
     * The path must match /v_<anything>.html. The vid is the path with the 3-character "/v_" and
     * the 5-character ".html" cut off: "/v_abc123.html" (length 14) gives substring(3, 9) =
     * "abc123". mediaType "2" opens the external player with mediaId, and "1" opens the in-app
     * player with vid. Every outcome returns true.
     */
    private boolean toVideoActivity(String url) {


        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        Pattern p = Pattern.compile("/v_.*.html");
        Matcher m = p.matcher(path);
        if (m.matches()) {
            String vid = path.substring(3, path.length() - 5);
            String mediaType = uri.getQueryParameter("mediaType");
            String mediaId = uri.getQueryParameter("mediaId");
            String cover = uri.getQueryParameter("cover");
            if (TextUtils.isEmpty(mediaType)) return true;
            if (TextUtils.isEmpty(vid)) return true;

            if ("2".equals(mediaType)) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", mediaId);
                bundle.putString("xId", vid);
                bundle.putString("cover", cover);

                IntentUtils.startActivity(mRefActivity.get(), YoukuVideoActivity.class, bundle);
            } else if ("1".equals(mediaType)) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                IntentUtils.startActivity(mRefActivity.get(), NewVideoActivity.class, bundle);
            }
        }

        return true;
    }


    private void gotoFenQi(String url) {
        Uri uri = Uri.parse(url);
        try {
            // A numeric androidId picks the event; otherwise the fixed by-stages event id is used.
            int androidId = Integer.parseInt(uri.getQueryParameter("androidId"));
            Mofang.onExtEvent(mRefActivity.get(), androidId, "event", "", 0, null, null, null);
        } catch (NumberFormatException e) {
            Mofang.onExtEvent(mRefActivity.get(), Config.ART_DETAIL_BY_STAGES, "event", "", 0, null, null, null);
        }

        String ext = "";
        try {
            // Takes the text between the first and second "url=". With no "url=" at all, index 1
            // throws, the exception is ignored, and ext stays empty, so nothing opens.
            ext = url.split("url=")[1];
        } catch (Exception ignored) {

        }


        if (!TextUtils.isEmpty(ext)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", ext);
            mBundle.putInt("type", 1);
            IntentUtils.startActivity(mRefActivity.get(), PullScreenWebViewActivityForFenqi.class, mBundle);
        }
    }


    private void gotoVrLook(String url) {

        url = url.replace("pcautobrowser://article-to-vrLook/", "");
        url = "https://" + url;
        Intent intent = new Intent(mRefActivity.get(), FullScreenWebView3DActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        mRefActivity.get().startActivity(intent);
        Mofang.onExtEvent(mRefActivity.get(), Config.INFORMATION_ARTICLE_RELATIVE_SERIAL_VR, "event", "", 0, null, null, null);
    }


    private void gotoCarComment(String url) {
        String carSerialId = url.replace("pcautobrowser://chezhudianping/", "");
        Bundle mBundle = new Bundle();
        mBundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        IntentUtils.startActivity(mRefActivity.get(), CarOwnerCommentActivity.class, mBundle);
    }


    /**
     * Reuses the channel id and name given to the constructor and the bound serial id. Any of
     * these may be null if never set.
     */
    private void gotoChannel() {
        Mofang.onEvent(mRefActivity.get(), "article_link_400", "文章列表");
        Mofang.onEvent(mRefActivity.get(), "article-click", "页面头部文章标签");
        Bundle mBundle = new Bundle();
        mBundle.putString("channelId", mChannelId);
        mBundle.putString("carserialId", mCarSerialId);
        mBundle.putString("channelName", mChannelName);
        IntentUtils.startActivity(mRefActivity.get(), InformationChannelActivity.class, mBundle);
    }


    /**
     * Expects the decoded JSON after "data=" with a "photos" array and an optional "currentIndex"
     * (optInt gives 0 when absent). A missing array ends the method silently. The whole JSON is
     * also passed on as "allpic". The viewer opens only when the network is available; otherwise a
     * toast is shown.
     */
    private void gotoBigImage(String url) {
        url = url.replace("pcaction://big-photo?data=", "");
        ArrayList<String> concern_urls = new ArrayList<String>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(url);
            int currentIndex = jsonObject.optInt("currentIndex");
            JSONArray array = jsonObject.optJSONArray("photos");
            if (array == null)
                return;
            for (int i = 0; i < array.length(); i++) {
                concern_urls.add(array.optString(i));
            }
            Bundle extras = new Bundle();
            extras.putInt("pos", currentIndex);
            extras.putStringArrayList("images", concern_urls);
            extras.putString("allpic", url);
            extras.putString("mofang", "资讯-文章大图");
            if (NetworkUtils.isNetworkAvailable(mRefActivity.get())) {
                IntentUtils.startActivity(mRefActivity.get(), ImageShowActivity.class, extras);
                Mofang.onEvent(mRefActivity.get(), "article_link_400", "图片");
            } else {
                ToastUtils.show("网络不给力", Toast.LENGTH_SHORT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Switching off registers the legacy article classes and their information-article and
     * hj-article protocols in the shared jump tables, and dismisses the floating article helper.
     * Switching on only sets the flag and leaves anything registered earlier in place.
     */
    public static void setIsOpenNewActivity(boolean isOpenNewActivity) {
        ArticleHandlerProtocol.isOpenNewActivity = isOpenNewActivity;
        if (!isOpenNewActivity) {
            // 注册旧文章页协议
            ClassConfig.classMap.put("ArticleActivity", ArticleActivity.class);
            ClassConfig.classMap.put("InformationArticleActivity", InformationArticleActivity.class);
            Map<String, AppUriJumpUtils.URIInfo> protocols = new HashMap<>();
            protocols.put(FentaraBrowser.schema + "://information-article/", new AppUriJumpUtils.URIInfo("资讯文章", InformationArticleActivity.class));
            protocols.put(FentaraBrowser.schema + "://hj-article/", new AppUriJumpUtils.URIInfo("行家文章", ArticleActivity.class));
            AppUriJumpUtils.addProtocols(protocols);
            ArticleFloatHelper.dismiss();
        }
    }

    public static void gotoNewActivity(Context context, boolean isCms, String id, String jumpUrl, String channelId, String channelName,String articleSourceType) {
        gotoNewActivity(context, isCms, id, jumpUrl, channelId, channelName, articleSourceType, false);
    }

    /**
     * Does nothing unless the context is an Activity. isCms selects type "cms" or "hj".
     * Notification launches go through the share-jump helper, and all others use a plain
     * startActivity.
     */
    public static void gotoNewActivity(Context context, boolean isCms, String id, String jumpUrl, String channelId, String channelName,String articleSourceType, boolean isFromNotification) {
        if (context instanceof Activity){
            Intent mIntent = new Intent(context, NewArticleActivity.class);
            mIntent.putExtra("type", isCms ? "cms" : "hj");
            mIntent.putExtra("id",id);
            mIntent.putExtra("jumpUrl", jumpUrl);
            mIntent.putExtra("channelId", channelId);
            mIntent.putExtra("channelName", channelName);
            mIntent.putExtra("article_source", articleSourceType);
            if (isFromNotification) {
                AppShareViewJumpUtils.INSTANCE.startActivityByShare(context, mIntent, null);
            } else {
                context.startActivity(mIntent);
            }
        }
    }
}
