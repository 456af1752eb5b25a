package cn.com.fentara.android.browser.module.information;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelParamsActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Article screen. The goto methods turn links clicked in the page into native screens, and each
 * takes its id from the link text.
 */
@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface, ShareLayout.PicCradInitInterface {

    public ArticleModel articleModel;

    /**
     * This is the base for the counter urls and the preUrl of price requests. The counters append
     * "&uuid=" directly to it.
     */
    private String webViewUrl = null;

    private String channelId, channelName, articleId, uuid;

    private boolean isCollected, show;
    private int countChannelId;
    private String carserialId;
    private TextView messageNums;
    private boolean isCollecting;
    private CustomException exceptionView;
    private BottomSheetDialog menuDialog;
    private String transferSerialId;

    // 是否加载失败
    private boolean isLoadFailed;

    private ArticleModel.RelatedSerial relatedSerial;
    // 关联车款布局
    private LinearLayout head_serial_layout1, head_serial_layout2;
    // 关联车款图片
    private ImageView serial_picIm1, serial_picIm2;
    // 车款名称
    private TextView serial_titleTv1, serial_titleTv2;
    // 关联车款价格
    private TextView serial_priceTv1, serial_priceTv2;
    // 关联车款类型
    private TextView serial_typeTv1, serial_typeTv2;
    // 跳转类型 1=询底价 2=预约试驾，其他不显示类型
    private int jumpPageType;
    /**
     * Handles the reply to the comment count request made in updateCommentsInfor.
     */
    private RequestCallBackHandler getCommentNumHandler;

    private void gotoAlive(String url) {
        // If the link lacks this prefix, the whole link is passed on as the id.
        String aliveId = url.replace(
                "pcaction://live-article/", "");
        Bundle mBundle = new Bundle();
        mBundle.putString("id", aliveId);
        IntentUtils.startActivity(this,
                InformationLiveArticleActivity.class, mBundle);
    }

    /**
     * The link is not read here. The channel comes from this screen's own channel fields.
     */
    private void gotoChannel(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("carserialId", carserialId);
        bundle.putString("channelName", channelName);
        IntentUtils.startActivity(this,
                InformationChannelActivity.class, bundle);
    }

    private void gotoChezhudianping(String url) {
        // Everything after the prefix is used as the serial id.
        String id = url.replace("pcautobrowser://chezhudianping/", "");
        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_SERIAL_ID, id);
        IntentUtils.startActivity(this,
                CarOwnerCommentActivity.class, bundle);
    }

    private void gotoSeriselPhoto(String url) {
        // The link must contain '?', otherwise indexOf gives -1 and substring throws. The id sits
        // between the prefix and the '?'.
        String host = url.substring(0, url.indexOf("?"));
        String id = host.replace("pcautobrowser://serial-Photo/", "");
        // Only the query string is left for decoding.
        url = url.replace(host + "?", "");

        if (url != null) {
            Bundle params = CarService.decodeUrl(url);
            String type = params.getString("param");
            Bundle bundle = new Bundle();
            if (type != null) {
                // "serialGroupId" opens the serial's photos, and any other param value opens the
                // model's photos. With no param, nothing opens.
                if (type.equals("serialGroupId")) {
                    bundle.putString("carSerialId", id);
                    bundle.putString("where", "CarSerialActivity");
                } else {
                    bundle.putString("carModelId", id);
                    bundle.putString("where", "CarModelAactivity");
                }
                IntentUtils
                        .startActivity(this, CarPhotoAllActivity.class, bundle);
            }
        }
    }

    private void gotoParameter(String url) {
        Bundle bundle = new Bundle();
        String carmodelId = url.replace(
                "pcautobrowser://car-parameter/", "");
        bundle.putString("carModelId", carmodelId);
        IntentUtils.startActivity(this,
                CarModelParamsActivity.class, bundle);
    }

    private void gotoAgents(String url) {
        // The link must contain '?', and only the query string after it is decoded.
        String host = url.substring(0, url.indexOf("?"));
        url = url.replace(host + "?", "");

        if (url != null) {
            Bundle params = CarService.decodeUrl(url);
            // The dealer screen reads carModelId, so the decoded modelId is copied under that key.
            // All other decoded params are passed through unchanged.
            params.putString("carModelId",
                    params.getString("modelId"));
            IntentUtils.startActivity(this,
                    CarModelDealerActivity.class, params);
        }
    }

    private void gotoBigImage(String url) {
        // The text after the prefix is parsed as JSON. A missing currentIndex opens the gallery at
        // position 0.
        String data = url.replace("pcaction://big-photo?data=",
                "");
        try {
            ArrayList<String> gall = new ArrayList<String>();
            JSONObject object = new JSONObject(data);
            int currentIndex = object.optInt("currentIndex");
            JSONArray array = object.optJSONArray("photos");
            for (int i = 0; i < array.length(); i++) {
                gall.add(array.optString(i));
            }
            object.optJSONArray("all_pic");
            Bundle bundle = new Bundle();
            bundle.putInt("pos", currentIndex);
            bundle.putStringArrayList("images", gall);
            // The full raw JSON is passed on as well, not just the photo list.
            bundle.putString("allpic", data);
            bundle.putString("mofang", "资讯-文章大图");
            // The gallery opens only with a network. Otherwise a toast is shown and no event is
            // logged.
            if (NetworkUtils.isNetworkAvailable(this)) {
                IntentUtils.startActivity(this, ImageShowActivity.class,
                        bundle);
                Mofang.onEvent(this, "article_link_400", "图片");
            } else {
                ToastUtils.show(this, "网络不给力", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void gotoAriticleTagPage(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getPath() != null) {
            // Every slash is removed, so "/a/b" becomes "ab". An empty result opens nothing.
            String articleTag = uri.getPath().replace("/", "");
            String title = uri.getQueryParameter("tagTitle");
            if (!TextUtils.isEmpty(articleTag)) {
                Bundle bundle = new Bundle();
                bundle.putString("articleTag", articleTag);
                bundle.putString("channelName", title);
                IntentUtils.startActivity(this, InformationChannelActivity.class, bundle);
            }
        }
    }

    private void gotoQueryPricePage(String url) {
        // 询底价逻辑
        if (url != null) {
            CarModelService.CarModelParams params = new CarModelService.CarModelParams();
            params.setUrl(url);
            params.setCls(CarModelQueryPriceActivity.class);
            params.setPreUrl(webViewUrl);
            if (articleModel != null) {
                params.setCarSerialId(articleModel.getSerialId());
                params.setCarSerialName(articleModel.getSerialName());
                params.setCarModelTitle(articleModel.getTitle());
            }
            params.setNeedChooseCity(true);
            // A link containing "modelId" anywhere counts as a model-level price request. All
            // other links count as photo-page requests.
            if (url.contains("modelId")) {
                // 车款底价询价
                Mofang.onExtEvent(this, Config.ARTICLE_NORMAL_ASK_PRICE,
                        "event", "", 0, null, null, null);
                params.setFrom(Config.QUERY_PRICE_SUCCESS_ARTICLE_MAIN);
            } else {
                // 车款图库询价
                Mofang.onExtEvent(this, Config.ARTICLE_PHOTO_ASK_PRICE,
                        "event", "", 0, null, null, null);
                params.setFrom(Config.QUERY_PRICE_SUCCESS_ARTICLE_PHOTO);
            }
            CarModelService.toCarModelQueryPriceActivity(this,
                    params.getUrl());
        }
    }

    /**
     * 跳转车款页
     */
    private void gotoCarModelPage(String page) {
        Uri uri = Uri.parse(page);
        if (uri.getPath() != null) {
            String source = uri.getPath().replace("/", "");
            String serialId = uri.getQueryParameter("serialId");
            if (!TextUtils.isEmpty(source)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", source);
                if (articleModel != null) {
                    // A serialId in the link wins over the article's own serial id. Without a
                    // loaded article, only the model id is passed.
                    if (TextUtils.isEmpty(serialId)) {
                        serialId = articleModel.getSerialId();
                    }

                    bundle.putString("carSerialTitle", articleModel.getSerialName());
                    bundle.putString("carSerialId", serialId);
                }
                Mofang.onEvent(this, "article_reads_400",
                        "车型页面");
                IntentUtils.startActivity(this, CarModelActivity.class, bundle);
            }
        }
    }

    public void incArticleCount() {
        // The uid stays empty for visitors who are not logged in.
        String uid = "";
        if (AccountUtils.isLogin(this)) {
            uid = AccountUtils.getLoginAccount(this).getUserId();
        }
        // Serial id priority is the transfer id first, then the article's serial id, then none.
        // Each branch increments both counters with the same url.
        if (!TextUtils.isEmpty(transferSerialId)) {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webViewUrl
                    + "&uuid=" + transferSerialId, countChannelId, uid);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webViewUrl
                    + "&uuid=" + transferSerialId, countChannelId, uid);
        } else if (articleModel != null) {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webViewUrl
                    + "&uuid=" + articleModel.getSerialId(), countChannelId,
                    uid);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webViewUrl
                    + "&uuid=" + articleModel.getSerialId(), countChannelId,
                    uid);
        } else {
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE, webViewUrl,
                    countChannelId, uid);
            CountUtils.incCounterAsyn(Config.COUNTER_ARTICLE_NEW, webViewUrl,
                    countChannelId, uid);
        }
    }

    public void updateCommentsInfor() {
        // The comment count is looked up by the topic url. Without one, the page is marked as
        // failed and the network error view is shown.
        if (articleModel != null && articleModel.getTopicUrl() != null) {
            String url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_COMMENT_NUM_URL)
                    .param("url", articleModel.getTopicUrl())
                    .build();
            HttpManager.getInstance().asyncRequest(url, getCommentNumHandler,
                    HttpManager.RequestType.NETWORK_FIRST,
                    HttpManager.RequestMode.GET, url, null, null);
        } else {
            isLoadFailed = true;
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }
    }

    private void showRelateSerialCar(ArticleModel model) {
        if (model != null) {
            relatedSerial = model.getRelatedSerial();
            if (relatedSerial != null) {
                // A serial id of 0 means there is no related serial, so both header layouts are
                // hidden. A null related serial leaves their visibility unchanged.
                if (relatedSerial.getSerialId() != 0) {
                    head_serial_layout1.setVisibility(View.VISIBLE);
                    head_serial_layout2.setVisibility(View.VISIBLE);
                    ImageLoader.load(relatedSerial.getBaiPic_80x60(), serial_picIm1, R.drawable.artical_default_image,
                            R.drawable.artical_default_image, null);
                    ImageLoader.load(relatedSerial.getBaiPic_80x60(), serial_picIm2, R.drawable.artical_default_image,
                            R.drawable.artical_default_image, null);
                    serial_titleTv1.setText(relatedSerial.getSerialName());
                    serial_titleTv2.setText(relatedSerial.getSerialName());
                    serial_priceTv1.setText(relatedSerial.getLowestPrice());
                    serial_priceTv2.setText(relatedSerial.getLowestPrice());

                    jumpPageType = relatedSerial.getJumpPageType();
                    // 1 shows the lowest-price label and 2 the test-drive label. Any other value
                    // hides the type text on both layouts.
                    if (jumpPageType == 1) {
                        serial_typeTv1.setText("询底价");
                        serial_typeTv2.setText("询底价");
                    } else if (jumpPageType == 2) {
                        serial_typeTv1.setText("预约试驾");
                        serial_typeTv2.setText("预约试驾");
                    } else {
                        serial_typeTv1.setVisibility(View.GONE);
                        serial_typeTv2.setVisibility(View.GONE);
                    }
                } else {
                    head_serial_layout1.setVisibility(View.GONE);
                    head_serial_layout2.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Comment count, comment settings and collect state are requested first. The read history
     * entry, of type 0, is written only once the model is loaded.
     */
    private void firstLoadSuccess() {
        updateCommentsInfor();
        getCommentSetting();
        getCollectInfo();

        ReadHistory readHistory = new ReadHistory();
        readHistory.setReadType(0);
        if (articleModel != null) {
            readHistory.setReadId(articleModel.getId());
            readHistory.setReadTittl(articleModel.getTitle());
            readHistory.setReadUrl(articleModel.getUrl());
            ReadHistoryUtil.setReadForArticle(readHistory);
        }
    }

    private void changeColletionState() {
        if (articleModel == null || articleModel.getTitle() == null) {
            ToastUtils.show(this, "无法收藏", 0);
            return;
        }
        // While the comment count still reads "...", collecting is refused. The local record below
        // stores this text as its comment count.
        if ("...".equals(messageNums.getText().toString())) {
            ToastUtils.show(this, "无法收藏", 0);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "无法联网，操作无法执行", 0);
            return;
        }
        // Blocks a second request while one is in flight. Every callback path and the local branch
        // set the flag back to false.
        if (isCollecting) {
            ToastUtils.show(this, "正在请求，请稍侯……", 0);
            return;
        }
        // The type 4 update broadcast is sent before the outcome is known, so listeners get it
        // even when the request later fails.
        Intent intent = new Intent();
        intent.putExtra("type", 4);
        intent.setAction("collection_update_broadcast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        isCollecting = true;
        if (AccountUtils.isLogin(this)) {
            if (!isCollected) {
                CollectService4Network.collectArticle(this, articleModel.getId(), new CollectListener() {

                            @Override
                            public void onSuccess(JSONObject obj) {
                                // An empty message counts as failure even when the code is 1. Only
                                // a non-empty message with code 1 marks the article as collected.
                                if (TextUtils.isEmpty(obj.optString("message"))) {
                                    ToastUtils.show(InformationArticleActivity.this, "收藏失败", 0);
                                } else {
                                    if (obj.optInt("code") == 1) {
                                        try {
                                            menuDialog.dismiss();
                                            showCardInText(card_text_collect);
                                            ToastUtils.show(InformationArticleActivity.this, "收藏成功", 0);
                                            Mofang.onEvent(InformationArticleActivity.this, "车系收藏统计", "文章");
                                            Mofang.onEvent(InformationArticleActivity.this, "article-click", "收藏按钮");
                                            isCollected = true;
                                            checkCollect();
                                    /*
                                     * 收藏文章成功
									 */
                                            Mofang.onExtEvent(InformationArticleActivity.this,
                                                    Config.ARTICLE_COLLECT_SUCCESS, "event", null,
                                                    0, new String[]{uuid}, null, null);
                                        } catch (Exception e) {
                                            ToastUtils.show(InformationArticleActivity.this, "收藏失败", 0);
                                        }
                                    } else {
                                        ToastUtils.show(InformationArticleActivity.this, "收藏失败", 0);
                                    }
                                }
                                isCollecting = false;
                            }

                            @Override
                            public void onFailure() {
                                isCollecting = false;
                                ToastUtils.show(InformationArticleActivity.this, "收藏失败", 0);
                            }
                        });
            } else {
                CollectService4Network.cancelArticle(this, articleModel.getId(), new CollectListener() {

                            @Override
                            public void onSuccess(JSONObject obj) {
                                // On cancel, an empty message shows no toast and only clears the
                                // in-flight flag.
                                if (!TextUtils.isEmpty(obj.optString("message"))) {
                                    if (obj.optInt("code") == 1) {
                                        menuDialog.dismiss();
                                        ToastUtils.show(InformationArticleActivity.this, "取消收藏成功", 0);
                                        Mofang.onEvent(InformationArticleActivity.this, "article-click", "取消收藏按钮");
                                        // After a network cancel, the local copy is removed as
                                        // well, so both stores agree.
                                        CollectService4Local.cancelArticle(articleId);
                                        isCollected = false;
                                        checkCollect();
                                    } else {
                                        ToastUtils.show(InformationArticleActivity.this, "取消收藏失败", 0);
                                    }
                                }
                                isCollecting = false;
                            }

                            @Override
                            public void onFailure() {
                                isCollecting = false;
                                ToastUtils.show(InformationArticleActivity.this, "取消收藏失败", 0);
                            }
                        });
            }
        } else {
            // When not logged in, only the local store is used. It completes at once, so the flag
            // is cleared and the dialog closed right here.
            if (isCollected) {
                CollectService4Local.cancelArticle(articleId);
                Mofang.onEvent(InformationArticleActivity.this, "article-click", "取消收藏按钮");
                ToastUtils.show(this, "取消收藏成功", 0);
                isCollected = false;
            } else {
                showCardInText(card_text_collect);
                // The two "0" arguments are fixed, and the publish date is turned into a string by
                // appending an empty string.
                CollectService4Local.collectArticle(articleId, articleModel.getTitle(),
                        articleModel.getGuidePic(), "0", "0", channelId,
                        channelName, messageNums.getText().toString(),
                        articleModel.getPubDate()
                                + "");
                ToastUtils.show(this, "收藏成功", 0);
                Mofang.onEvent(InformationArticleActivity.this, "article-click", "收藏按钮");
                Mofang.onEvent(InformationArticleActivity.this, "车系收藏统计", "文章");
        /*
         * 收藏文章成功
		 */
                Mofang.onExtEvent(InformationArticleActivity.this,
                        Config.ARTICLE_COLLECT_SUCCESS, "event", null, 0,
                        new String[]{uuid}, null, null);
                isCollected = true;
            }
            isCollecting = false;
            checkCollect();
            menuDialog.dismiss();
        }
        // RESULT_OK is set whenever a request was started, whatever its outcome.
        setResult(Activity.RESULT_OK);
    }

    /**
     * 到用户中心页
     */
    private void toUserCenter(String uri) {
        Uri uriData = Uri.parse(uri);
        if (uriData != null && uriData.getPath() != null) {
            // All slashes are removed from the path, so "/123" gives the user id "123".
            String userId = uriData.getPath().replace("/", "");
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            IntentUtils
                    .startActivity(InformationArticleActivity.this, OtherInforCenterMainActivity.class, bundle);
        }
    }

    private boolean toVideoActivity(String url) {
        Uri uri = Uri.parse(url);

        String serialId = uri.getPath();
        // Drops the first 3 and last 5 characters of the path, so a 12-character path keeps the
        // characters at index 3 to 6. The path must be at least 8 characters long, or substring
        // throws.
        serialId = serialId.substring(3, serialId.length() - 5);

        String videoType = uri.getQueryParameter("mediaType");
        String mediaId = uri.getQueryParameter("mediaId");
        String cover = uri.getQueryParameter("cover");

        // All four values must be present before the type is compared, so the equals calls below
        // never run on a null type.
        if (TextUtils.isEmpty(videoType) || TextUtils.isEmpty(serialId)
                || TextUtils.isEmpty(mediaId) || TextUtils.isEmpty(cover)) {
            // 参数检测错误，请求失败
            return false;
        }

        // 2 为优酷视频
        if (videoType.equals("2")) {
            Bundle bundle = new Bundle();
            bundle.putString("vid", mediaId);
            bundle.putString("xId", serialId);
            bundle.putString("cover", cover);
            IntentUtils.startActivity(this, YoukuVideoActivity.class, bundle);
            return true;

        } else if (videoType.equals("1")) {
            // 1 视频播放
            int lastSepratorIndex = cover.lastIndexOf("_");
            if (lastSepratorIndex > -1) {

                String mediaUrl = cover.substring(0,
                        lastSepratorIndex) + ".mp4";
                Bundle bundle = new Bundle();
                bundle.putString("vid", serialId);
                bundle.putString("cover", cover);
                bundle.putString("mediaId", mediaUrl);
                bundle.putString("mediaUrl", mediaUrl);
                IntentUtils.startActivity(this,
                        LocationVideoActivity.class, bundle);

                return true;
            }
        }
        return false;
    }

}
