/*
 * Fills the home page's two tool rows from a remote JSON list and routes each tool's custom-scheme
 * url to a screen. init looks up an image ad and requests the tools url. It parses the reply into
 * a HomeTools instance and binds each row's children by index, but only when the list length
 * matches the row's child count. The bound views later call jump on tap. jump matches the url
 * against a fixed set of scheme prefixes and opens the first matching activity or tab; a url that
 * matches nothing does nothing.
 */
package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.MissionAgentActivity;
import cn.com.fentara.android.browser.module.information.newcar.CarNewActivity51100;
import cn.com.fentara.android.browser.module.information.newcar.NewCarHeaderActivity;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.brand.hotsalelist.HotSaleActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.module.superlist.terminalpage.TerminalPageActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Urls;

import java.util.List;

import org.json.JSONArray;

public class HomeTools {
    
    /**
     * Set only by JsonUtils.fromJson in init's onResponse; a null value hides both rows.
     */
    HomeToolsData functionEntries;

    /**
     * One shape serves both the wrapper and each entry: the wrapper uses the two lists, and each
     * entry uses title, subTitle, icon and url.
     */
    private static class HomeToolsData {
        private String title, subTitle, icon, url;
        private List<HomeToolsData> firstEntryList;
        private List<HomeToolsData> secondEntryList;
    }

    public static void init(View view) {
        AdUtils.AdInfo adInfo = AdUtils.getImageAd("auto.khd.sydingbfltb.");
        final JSONArray ads = adInfo != null ? adInfo.getImages() : null;
        // Ad images replace the first row's icons only when the ad carries exactly five images;
        // any other count, or no ad at all, keeps the icons from the response.
        final boolean hasAd = ads != null && ads.length() == 5;
        if (hasAd) {
            // The ad's view counter is bumped once per init call, before the tools request and
            // whatever its outcome.
            AdUtils.incCounterAsyn(adInfo.getViewCounter());
        }

        final ViewGroup tools1 = (ViewGroup) view.findViewById(R.id.tools1);
        final ViewGroup tools2 = (ViewGroup) view.findViewById(R.id.tools2);
        HttpManager.getInstance().asyncRequest(Urls.HOME_TOOLS_URL, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Returns null, so dataObj in onResponse is null and the parsing is done there
                // from the raw response text.
                return null;
            }

            @Override
            public void onResponse(Object dataObj, HttpManager.PCResponse response) {
                HomeTools data = JsonUtils.fromJson(response.getResponse(), HomeTools.class);
                if (data != null && data.functionEntries != null) {
                    List<HomeToolsData> dataList = data.functionEntries.firstEntryList;
                    // A row is shown only when the list length equals its child count. For
                    // example, four entries for five children hides the whole row instead of
                    // binding part of it.
                    if (dataList != null && dataList.size() == tools1.getChildCount()) {
                        tools1.setVisibility(View.VISIBLE);
                        for (int i = 0; i < tools1.getChildCount(); i++) {
                            // Every child of tools1 must be a HomeToolView1, and every child of
                            // tools2 a HomeToolView2, or this cast fails.
                            HomeToolView1 toolView = (HomeToolView1) tools1.getChildAt(i);
                            if (hasAd) {
                                // Ad image i goes to child i; the title, url and id still come
                                // from the response.
                                RecommandUtil.loadImage(ads.optString(i), toolView, R.drawable.app_thumb_default_80_60);
                            } else {
                                RecommandUtil.loadImage(dataList.get(i).icon, toolView, R.drawable.app_thumb_default_80_60);
                            }
                            toolView.setText(dataList.get(i).title);
                            toolView.setUrl(dataList.get(i).url);
                            // Ids count up from 11998 in the first row and from 12003 in the
                            // second. With five first-row children these are 11998 to 12002, so
                            // the two ranges do not overlap; HomeToolView2 sends its id with its
                            // click event.
                            toolView.setId(11998 + i);
                        }
                    } else {
                        tools1.setVisibility(View.GONE);
                    }

                    List<HomeToolsData> dataList2 = data.functionEntries.secondEntryList;
                    if (dataList2 != null && dataList2.size() == tools2.getChildCount()) {
                        tools2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < tools2.getChildCount(); i++) {
                            HomeToolView2 toolView = (HomeToolView2) tools2.getChildAt(i);
                            // Second-row icons load with rounded corners, and 0 is passed where
                            // the first row passes a default thumbnail resource.
                            RecommandUtil.loadImageRoundConner(dataList2.get(i).icon, toolView, 0);
                            toolView.setText1(dataList2.get(i).title);
                            toolView.setText2(dataList2.get(i).subTitle);
                            toolView.setUrl(dataList2.get(i).url);
                            toolView.setId(12003 + i);
                        }
                    } else {
                        tools2.setVisibility(View.GONE);
                    }
                } else {
                    // A reply that fails to parse, or has no functionEntries, hides both rows.
                    tools1.setVisibility(View.GONE);
                    tools2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Exception error) {

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.HOME_TOOLS_URL, null, null);
    }

    /**
     * Checks are substring matches tried in order, and only the first matching branch runs. Most
     * branches cast the context to Activity; the car-library and forum branches cast it to
     * MainTabActivity, so it must be that activity for those urls.
     */
    public static void jump(Context context, String url) {
        //爱看车热销榜
        if (url.contains("pcautobrowser://findCar-hot-sell/")) {
            Intent i = new Intent(context, HotSaleActivity.class);
            IntentUtils.startActivity((Activity) context, i);
        }
        //新车
        else if (url.contains("pcautobrowser://new-cars-info-list/")) {
            Intent intent11100 = new Intent(context, CarNewActivity51100.class);
            IntentUtils.startActivity((Activity) context, intent11100);
        }
        //选新车
        else if (url.contains("pcautobrowser://new-cars/")) {
            Intent intent = new Intent(context, NewCarHeaderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("currChannelId", "2");
            intent.putExtras(bundle);

            IntentUtils.startActivity((Activity) context, intent);
        }
        //购车计算器
        else if (url.contains("pcautobrowser://auto-calculator-native/")) {
            // serialName is stored under "name" and price under "price"; gzs and yqQdms are passed
            // on as strings and may be null.
            Uri uri = Uri.parse(url);
            String price = uri.getQueryParameter("serialName");
            String param = uri.getQueryParameter("price");
            Bundle bundle = new Bundle();
            bundle.putString("price", param);
            bundle.putString("name", price);
            String gzs = uri.getQueryParameter("gzs");
            bundle.putString("gzs", gzs);
            String qdms = uri.getQueryParameter("yqQdms");
            bundle.putString("yqQdms", qdms);
            // rjBzzw keeps the last "/"-separated segment as an int. "2/5" gives 5, and a missing
            // or empty value gives 4. "/" splits to an empty array, which also gives 4.
            String values = uri.getQueryParameter("rjBzzw");
            if (TextUtils.isEmpty(values)) {
                values = "4";
            } else {
                String[] v = values.split("/");
                if (v.length > 0) {
                    values = v[v.length - 1];
                } else {
                    values = "4";
                }
            }
            bundle.putInt("rjBzzw", Integer.parseInt(values));
            // pl and introduce are added only when present, so the calculator gets no key at all
            // rather than a default.
            if (!TextUtils.isEmpty(uri.getQueryParameter("pl"))) {
                bundle.putDouble("pl", Double.parseDouble(uri.getQueryParameter("pl")));
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("introduce"))) {
                bundle.putInt("introduce", Integer.parseInt(uri.getQueryParameter("introduce")));
            }
            IntentUtils.startActivity((Activity) context, InsuranceCalcActivity.class, bundle);
        }
        //车型对比
        else if (url.contains("pcautobrowser://findcar_pk/")) {
            // Started for a result under request code 2, unlike the neighbouring branches.
            IntentUtils.startActivityForResult((Activity) context, CarVsMainActivity.class, null, 2);
        }
        //条件选车
        else if (url.contains("pcautobrowser://conditon_find_car/")) {
            IntentUtils.startActivity((Activity) context, FindCarActivity.class, null);
        }
        //更多
        else if (url.contains("pcautobrowser://more/")) {
            // Removes every occurrence of the prefix and opens what remains; a "more" url written
            // without "?uri=" is passed on whole.
            String target = url.replace("pcautobrowser://more/?uri=", "");
            PullScreenWebView.startFullscreenWebView((Activity) context, PullScreenWebViewActivity.class, target);
        }
        //车型库
        else if (url.contains("pcautobrowser://chexingku/")) {
            ((MainTabActivity) context).top = 1;
            ((MainTabActivity) context).tabHost.setCurrentTab(2);
        }
        //论坛
        else if (url.contains("pcautobrowser://bbs-home-new/")) {
            // Sets LibConfig.top before switching to tab 1. The car-library branch above instead
            // sets the activity's own top field and switches to tab 2.
            LibConfig.top = 1;
            ((MainTabActivity) context).tabHost.setCurrentTab(1);
        }
        //简易选车
        else if (url.contains("pcautobrowser://ai_findCar_preference/")) {
            HomeFragment.jumpToPreferences(context);
        }
        //超级榜列表
        else if (url.contains("pcautobrowser://super_rank_list_detail/")) {
            Bundle bd = new Bundle();
            // The url's keyword parameter becomes the page's keyTag extra.
            String keyword = URLUtils.getParams(url).get("keyword");
            bd.putString("keyTag", keyword);
            IntentUtils.startActivity((Activity) context, TerminalPageActivity.class, bd);
        }
        //任务中心
        else if (url.contains("pcautobrowser://bonuspoint-task/")) {
            // Logged-out users go to login with mission_agent set to true. Logged-in users pass
            // through PostValidateActivity first when isDalbelia is set, hadBind is 0 and
            // isPcLogin holds; otherwise they open the task page directly.
            if (!AccountUtils.isLogin(context)) {
                Bundle b = new Bundle();
                b.putBoolean("mission_agent", true);
                IntentUtils.startLogingActivity(context, LoginActivity.class, b);
            } else {
                if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(context)) {
                    Intent intent = new Intent(context, PostValidateActivity.class);
                    // PostValidateActivity gets the task page's class as the "class" extra and is
                    // started for result 112.
                    intent.putExtra("class", MissionAgentActivity.class);
                    ((Activity) context).startActivityForResult(intent, 112);
                } else {
                    IntentUtils.startActivity((Activity) context, MissionAgentActivity.class, null);
                }
            }
        }
        // 我的收藏
        else if (url.contains("pcautobrowser://user-favorite/")) {
            IntentUtils.startActivity((Activity) context,
                    MyCollectionActivity.class,
                    null);
        }
    }
}
