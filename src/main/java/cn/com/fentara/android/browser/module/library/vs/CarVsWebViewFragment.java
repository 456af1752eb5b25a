package cn.com.fentara.android.browser.module.library.vs;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.CommonWebViewFragment;
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.aliyun.svideo.common.AliUrls;
import com.pc.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车型对比模块fragment
 */
public class CarVsWebViewFragment extends CommonWebViewFragment {

    //图片类型
    public static final int IMAGE_TPYE = 1111;
    //车系类型
    public static final int SERIAL_TYPE = 2222;

    /**
     * Model ids in page order. newInstance fills the list, and delete and add events change it;
     * each change is followed by initUrl plus loadData to redraw the page.
     */
    private final List<String> ids = new ArrayList<>();

    /**
     * The %s receives the joined "-m<id>" segments. For example, ids [12, 34] give
     * ".../auto/pk/pic-m12-m34.html?from=...".
     */
    private final String imageVSUrl = AliUrls.getInstants().getCarVsUrl()+"/auto/pk/pic%s.html?from=pcandroid&v=" + Env.versionName + "&showLoading=true";
    /**
     * For series the leading "-" is cut off before formatting. For example, ids [5, 7] give
     * ".../auto/pk/sg5-sg7.html?...".
     */
    private final String serialVSUrl = AliUrls.getInstants().getCarVsUrl()+"/auto/pk/%s.html?from=pcandroid&v=" + Env.versionName + "&showLoading=true";
    /**
     * Reused by every initUrl call and cleared at the start of each one, so segments never pile up
     * between calls.
     */
    private final StringBuffer sb = new StringBuffer();
    private int pageType = IMAGE_TPYE;
    /**
     * Last "fals" query value taken from a change-model link. It is sent back to the page inside
     * the WebCarModel on event 60, so it reflects whichever change-model link came most recently.
     */
    private String fals = "";

    /**
     * Records the type in pageType, builds the URL and also stores it in mUrl. An unknown type
     * yields an empty string. The series branch expects at least one id, because substring(1)
     * drops the first character of the joined text.
     */
    public String initUrl(int type, List<String> ids) {
        pageType = type;
        sb.setLength(0);
        String tempUrl = "";
        if (IMAGE_TPYE == type) {
            for (String id : ids) {
                sb.append("-m").append(id);
            }
            tempUrl = String.format(imageVSUrl, sb.toString());
        } else if (SERIAL_TYPE == type) {
            for (String id : ids) {
                sb.append("-sg").append(id);
            }
            String strId = sb.toString().substring(1);
            tempUrl = String.format(serialVSUrl, strId);
        }
        mUrl = tempUrl;
        Log.d("对比页面", "initUrl:---->" + mUrl);
        return tempUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so onEvent receives CarEvents only during that
        // span.
        EventBus.getDefault().register(this);
        // Exposed to page scripts under the name webViewModel; see InJavaScriptViewMove.
        addJavascriptInterface(new InJavaScriptViewMove(), "webViewModel");
    }

    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("横屏切换"," web ---setUserVisibleHint:$isVisibleToUser:"+isVisibleToUser+"  type:"+pageType);
        // Kept so that onConfigurationChanged can tell whether this page is the one on screen.
        this.isVisibleToUser = isVisibleToUser;
    }

    public boolean interceptLandscape;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only when interceptLandscape is set and this page is not visible does a landscape
        // orientation hide the root view. Every other case makes it visible. The check reads the
        // activity's current configuration, not newConfig.
        if (interceptLandscape && !isVisibleToUser){
            Configuration configuration = this.getActivity().getResources().getConfiguration();
            if (configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
                rootView.setVisibility(View.INVISIBLE);
                return;
            }
        }
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With null ids the fragment gets no URL and mUrl stays unset. Otherwise the ids are added to
     * the fragment's own list before the URL is built.
     */
    public static CarVsWebViewFragment newInstance(int type, List<String> ids) {
        CarVsWebViewFragment fragment = new CarVsWebViewFragment();
        if (ids != null) {
            fragment.ids.addAll(ids);
            fragment.initUrl(type, ids);
        }
        return fragment;
    }

    private void toCarVsSelectCarModel(String serialId, String carSerialTitle, String carModelId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("carSerialTitle", carSerialTitle);
            bundle.putString("carSerialId", serialId);
            bundle.putString("modelId", carModelId);
            bundle.putInt("from", 16);
            Intent intent = new Intent(activity, CarVsAddItemHaveUnSaleActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Returns true for the pcaction links it handles, so the WebView does not load them. Any other
     * URL returns false and loads normally. show-error matches anywhere in the URL; the other
     * actions must be at the start.
     */
    @Override
    public boolean iShouldOverrideUrlLoading(WebView webView, String url) {
        if (url.contains("pcaction://show-error")) {
            showErrorView();
            return true;
        } else if (url.startsWith("pcaction://delete-model")) {
            Log.d("汽车对比", "iShouldOverrideUrlLoading: -----> 删除车型");
            Uri uri = Uri.parse(url);
            if (uri.getPath() != null) {
                String modelId = uri.getQueryParameter("modelId");
                if (!TextUtils.isEmpty(modelId)) {
                    Log.d("汽车对比", "iShouldOverrideUrlLoading: -----> modelId:" + modelId);
                    ids.remove(modelId);
                    // Always rebuilds the image-type URL, whatever pageType was. A CarEvent of
                    // type 40 then tells other listeners which model was removed.
                    loadData(initUrl(IMAGE_TPYE, ids));
                    EventBus.getDefault().post(new CarEvent(40, modelId));
                }
            }
            return true;
        } else if (url.startsWith("pcaction://change-model")) {
            Log.d("汽车对比", "iShouldOverrideUrlLoading: -----> 更换车型:" + url);
            Uri uri = Uri.parse(url);
            if (uri.getPath() != null) {
                String serialId = uri.getQueryParameter("serialId");
                String serialName = uri.getQueryParameter("serialName");
                String modelId = uri.getQueryParameter("modelId");
                fals = uri.getQueryParameter("fals");

                Log.d("汽车对比", "iShouldOverrideUrlLoading: -----> 更换车型serialId:" + serialId + "  serialName:" + serialName);
                toCarVsSelectCarModel(serialId, serialName, modelId);
            }
            return true;
        } else if (url.startsWith("pcaction://delete-serial")) {
            Log.d("汽车对比", "iShouldOverrideUrlLoading: -----> 删除车系");
            Uri uri = Uri.parse(url);
            if (uri.getPath() != null) {
                String serialId = uri.getQueryParameter("serialId");
                if (!TextUtils.isEmpty(serialId)) {
                    Log.d("汽车对比", "iShouldOverrideUrlLoading: -----> serialId:" + serialId);
                    // The serialId value goes straight into the series URL as its path segment,
                    // without the "sg" prefix and without changing ids.
                    loadData(String.format(serialVSUrl, serialId));
                }
            }
            return true;
        } else if (url.startsWith("pcaction://model-cmp-params")) {
            Log.d("汽车对比", "iShouldOverrideUrlLoading: -----> 跳转参配页");
            Uri uri = Uri.parse(url);
            if (uri.getPath() != null) {
                String ids = uri.getQueryParameter("modelIds");
                Log.d("汽车对比", "iShouldOverrideUrlLoading: -----> modelIdsStr:" + ids);
                // Expects a comma-separated modelIds value. For example, "101,202" becomes ["101",
                // "202"], which is passed on as the "ids" list.
                List<String> idList = Arrays.asList(ids.split(","));

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("ids", new ArrayList<>(idList));
                bundle.putStringArrayList("serial_id_list", new ArrayList<String>());
                IntentUtils.startActivity(getActivity(), CarVsActivity.class, bundle);
            }

            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread because it reloads the WebView. Type 20 adds the selected model in
     * image mode. Type 50 removes a model and reloads only if the model was in the list. Type 60
     * sends the selected model to the page in series mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent carEvent) {
        if (carEvent.type == 20) {
            if (IMAGE_TPYE == pageType && ids != null) {
                if (carEvent.carVsSelect != null && !TextUtils.isEmpty(carEvent.carVsSelect.getCarModelId())) {
                    // Inserted at index 0, so the newly chosen model appears first in the
                    // comparison.
                    ids.add(0, carEvent.carVsSelect.getCarModelId());
                    loadData(initUrl(IMAGE_TPYE, ids));
                } else {
                    ToastUtils.show("车型数据异常!");
                }
            }
        } else if (carEvent.type == 50) {
            if (IMAGE_TPYE == pageType) {
                if (ids != null && !ids.isEmpty()) {
                    boolean remove = ids.remove(carEvent.carModelId);
                    if (remove) {
                        loadData(initUrl(IMAGE_TPYE, ids));
                    }
                }
            }
        } else if (carEvent.type == 60) {
            if (SERIAL_TYPE == pageType) {
                if (carEvent.carVsSelect != null) {
                    CarVsSelect carVsSelect = carEvent.carVsSelect;
                    Log.d("汽车对比", "onEvent:----> fals:" + fals + "   WebCarModel:" + new WebCarModel(carVsSelect.getCarModelId(), carVsSelect.getCarSerialName(), carVsSelect.getPrice().replace("万", ""),fals));
                    // "万" is stripped from the price, so "12.5万" is sent as "12.5". toString turns
                    // the model into JSON, which gives a call like
                    // javascript:getModelItem({"id":...,"name":...,"price":"12.5","fals":...}).
                    loadData(String.format("javascript:getModelItem(%s)", new WebCarModel(carVsSelect.getCarModelId(), carVsSelect.getCarSerialName(), carVsSelect.getPrice().replace("万", ""),fals)), false);
                }
            }
        }
    }


    /**
     * Payload for the page's getModelItem. toString serializes it with JsonUtil, so the field
     * names id, name, price and fals become the JSON keys.
     */
    private class WebCarModel {

        public String id;
        public String name;
        public String price;
        public String fals;

        public WebCarModel(String id, String name, String price,String fals) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.fals = fals;
        }

        @Override
        public String toString() {
            return JsonUtil.toJson(this);
        }
    }


    class InJavaScriptViewMove {

        @JavascriptInterface
        public void webViewMove(boolean canMove) {
            FragmentActivity activity = getActivity();
            if (activity!=null){
                if (activity instanceof  CarVsTableActivity){
                    ((CarVsTableActivity) activity).mViewPager.setCanScroll(!canMove);
                }
            }
        }
    }
}
