/*
 * Builds Sensors Data analytics events for the app's login, car-selection, form, home and search
 * screens and sends them one call at a time. Each tracking method creates a fresh JSONObject and
 * fills it with fixed Chinese page or form labels plus the caller's values. It then hands the
 * object either straight to the SDK singleton or, in the methods from trackSearchEnter on, to
 * DogCat.INSTANCE.track. Nearly every method wraps its work in a catch that only prints the
 * exception, so a tracking failure usually does not reach the caller. The login methods bind the
 * SDK identity to a user id, and the two id getters cache the SDK's ids in the "dalbelia"
 * preferences.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.model.Account;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static constants and static methods live here, and nothing here holds changing state. The
 * only state these methods touch is the SDK singleton and the "dalbelia" preferences file.
 */
public class SensorsUtil {

    /**
     * These constants are passed to the SDK verbatim as event names, so editing a string changes
     * the name that is sent. The trailing notes label the screen or action each one stands for.
     */
    public static final String HOME_TAB_ICON = "DalbeLiaBottonIconClick";//底部tab
    public static final String LOGIN_AND_REGISTER_ACTION_1 = "DalbeLia_login_oneClickAuthentication_click_v5230";//登录注册(一键登录授权)
    public static final String LOGIN_AND_REGISTER_ACTION_2 = "DalbeLia_login_bindingPhone_click_v5230";//登录注册(请绑定手机号 点击)
    public static final String LOGIN_AND_REGISTER_ACTION_3 = "DalbeLia_login_wechatRegist_click_v5230";//登录注册(微信授权登录 点击)
    public static final String LOGIN_AND_REGISTER_ACTION_4 = "DalbeLia_login_oneClickLogin_click_v5230";//登录注册(一键登录 点击)
    public static final String LOGIN_AND_REGISTER_ACTION_5 = "DalbeLia_login_phoneQuicklyLogin_click_v5230";//登录注册(手机号快速登录 点击)
    public static final String LOGIN_AND_REGISTER_ACTION_6 = "DalbeLia_login_accountLogin_click_v5230";//登录注册(账号登录点击)
    public static final String LOGIN_AND_REGISTER_ACTION_7 = "DalbeLia_login_wechatRegist_pageView_v5230";//登录注册(微信授权登录 页面进入)
    public static final String LOGIN_AND_REGISTER_ACTION_8 = "DalbeLia_login_oneClickAuthentication_pageView_v5230";//登录注册(一键登录授权 页面进入)
    public static final String LOGIN_AND_REGISTER_ACTION_9 = "DalbeLia_login_phoneQuicklyLogin_pageView_v5230";//登录注册(手机号快速登录 页面进入)
    public static final String LOGIN_AND_REGISTER_ACTION_10 = "DalbeLia_login_accountLogin_pageView_v5230";//登录注册(账号登录进入)
    public static final String LOGIN_AND_REGISTER_ACTION_11 = "DalbeLia_login_oneClickLogin_pageView_v5230";//登录注册(一键登录页面进入)
    public static final String LOGIN_AND_REGISTER_ACTION_12 = "DalbeLia_login_bindingPhone_pageView_v5230";//登录注册(请绑定手机号)

    public static final String CHOOSECAR_PAGEVIEW = "DalbeLia_ChooseCar_chooseCar_pageView_v5230";//选车主页面访问
    public static final String NEWENERGY_PAGEVIEW = "DalbeLia_chooseCar_newEnergy_pageView_v5230";//新能源页面访问
    public static final String NEW_ENERGY_CLICK = "DalbeLiaNewEnergySelectSeriesClick";//新能源车系点击
    public static final String NEW_ENERGY_RECOMMEND = "DalbeLiaNewEnergyRecommendBrandClick";//新能源页面品牌推荐
    public static final String CHOOSE_CAR_RECOMMEND = "DalbeLiaChooseCarRecommendBrandClick";//选车页面品牌推荐
    public static final String CHOOSE_SERIES_RECOMMEND = "DalbeLiaChooseCarRecommendSeriesClick";//选车页面车系推荐

    public static final String SMART_PAGEVIEW = "DalbeLia_chooseCar_smartCar_pageView_v5240";//智能汽车页面访问
    public static final String SMART_CAR_CLICK = "DalbeLiaSmartCarSelectSeriesClick";//智能汽车页面点击

    public static final String DALBELIA_PAGE_ELEMENT_EXPOSURE = "DalbeLiaPageElementExposure";//网页元素曝光
    public static final String DALBELIA_PAGE_ELEMENT_CLICK = "DalbeLiaPageElementClick";//网页元素点击

    public static final String SHORTVIDEO_PLAYPAGE_RELATED_CLICK = "DalbeLiaShortVideoPlayPageRelatedClick";//短视频播放页相关推荐点击
    public static final String SHORTVIDEO_RELATED_PAGEVIDEO_CLICK = "DalbeLiaShortVideoRelatedPageVideoClick";//相关推荐视频-视频点击

    public static final String DALBELIA_MYPAGE_ELEMENT = "DalbeLiaMyPageElementClick";//我的页面点击事件
    public static final String DALBELIA_MYPAGE_MSG = "DalbeLiaMyPageMsgClick";//我的页面消息

    /**
     * The first two constants are property keys rather than event names, the kind of string
     * trackTab and track(String, String, String) take as their first argument. DALBELIA_PAGE_VIEW
     * is again an event name.
     */
    public static final String SENSOR_TRACK_TAB_KEY_NAME = "tab_name";
    public static final String SENSOR_TRACK_TAB_DALBELIA_PAGE_NAME = "dalbelia_page_name";
    public static final String DALBELIA_PAGE_VIEW = "DalbeLiaPageView";//公共标识:页面进入

    public static void track25(Object m) {
        try {
            JSONObject properties = new JSONObject();
            SensorsUtil.transform(properties, m);
            Log.i("zeng", "track25");
            SensorsDataAPI.sharedInstance().track("DalbeLiaGetlowPriceClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void track49(Object m) {
    }

    /**
     * Reads getDeclaredFields of m's runtime class, so fields inherited from a superclass are
     * never read, while private ones are opened with setAccessible. Only fields carrying
     * SensorsName count, and the annotation's value() becomes the property key. Any exception
     * stops the loop at that field and is printed, not thrown. Whatever was already put stays in
     * properties.
     */
    public static void transform(JSONObject properties, Object m) {
        try {
            Class c = m.getClass();
            Field[] fields = c.getDeclaredFields();//可以获得私有的
            for (Field field : fields) {
                // 将带有 SensorsName 注解的属性值写入埋点属性，列表转为字符串数组
                field.setAccessible(true);
                if (field.isAnnotationPresent(SensorsName.class)) {
                    SensorsName sensorsName = field.getAnnotation(SensorsName.class);
                    // A List value always overwrites its key, and each element is stored as its
                    // toString. A field holding [3, 7] becomes the array ["3","7"]. An empty list
                    // gives an empty array. A null element throws, which ends the whole field
                    // loop.
                    if (field.get(m) instanceof List) {
                        List<?> list = (List<?>) field.get(m);
                        JSONArray val = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            val.put(list.get(i).toString());
                        }
                        properties.put(sensorsName.value(), val);
                    } else {
                        // Other values are added only when non-null and the key is still absent.
                        // If two annotated fields share one key, the first non-null one in
                        // getDeclaredFields order keeps it, and that order is not guaranteed by
                        // reflection. A later List field would still replace it. A null List fails
                        // instanceof, lands here, and is skipped.
                        if (field.get(m) != null && !properties.has(sensorsName.value())) {
                            properties.put(sensorsName.value(), field.get(m));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null method omits dalbelia_login_method. A null failReason drops dalbelia_fail_reason.
     */
    public static void track12(String method, boolean isLogin, boolean isSuccess, String failReason) {

        // Sends PCautologinSuccess. register calls this after a successful registration, passing a
        // method string it has already mapped.
        try {
            JSONObject properties = new JSONObject();
            if (method != null)
                properties.put("dalbelia_login_method", method);
            // The success flag is sent as an integer: true becomes 1 and false becomes 0. register
            // uses the same encoding for its own event.
            properties.put("dalbelia_is_success", isSuccess ? 1 : 0);
            properties.put("dalbelia_fail_reason", failReason);
            SensorsDataAPI.sharedInstance().track("PCautologinSuccess", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 任务中心操作埋点
     *
     * @param dalbelia_task_type   任务类型（视频、文章、签到、评论
     * @param dalbelia_task_theme  任务标题
     * @param dalbelia_reward_gold 金币数
     * @param dalbelia_operate_type 操作方式（跳转、领取奖励）
     */
    public static void track58(String dalbelia_task_type, String dalbelia_task_theme, int dalbelia_reward_gold,String dalbelia_operate_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_task_type", dalbelia_task_type);
            properties.put("dalbelia_task_theme", dalbelia_task_theme);
            properties.put("dalbelia_reward_gold", dalbelia_reward_gold);
            properties.put("dalbelia_operate_type", dalbelia_operate_type);
            SensorsDataAPI.sharedInstance().track("DalbeLiaOperateTask", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends eventName with the single property {key: str}. The body matches track(String, String,
     * String), so the two send identical payloads. A null key throws inside put, the catch prints
     * it, and nothing is sent.
     */
    public static void trackTab(String key, String str, String eventName){
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, str);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same one-property payload as trackTab. For example, key "tab_name" and str "首页" give
     * {"tab_name":"首页"}.
     */
    public static void track(String key, String str, String eventName){
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, str);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the caller's object through unchanged, with no fixed labels added, so the caller
     * decides every property. Note that the object comes first and the event name second, the
     * reverse of the other overloads.
     */
    public static void track(JSONObject jsonObject, String event) {
        try {
            SensorsDataAPI.sharedInstance().track(event, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page name is fixed to "选车". The id goes under exactly one key, dalbelia_brand_id when
     * isBrand and dalbelia_series_id otherwise, never both. The ad flag is sent as 1 or 0.
     */
    public static void trackFindCarLib(String eventName, boolean isBrand, boolean isAd, String brandOrSeriesId, String position) {
        // The position goes out as the caller's string. trackSmartInfo, by contrast, sends its
        // position as an int.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "选车");
            if (isBrand) {
                properties.put("dalbelia_brand_id", brandOrSeriesId);
            } else {
                properties.put("dalbelia_series_id", brandOrSeriesId);
            }
            if (isAd) {
                properties.put("dalbelia_is_ad", 1);
            } else {
                properties.put("dalbelia_is_ad", 0);
            }
            properties.put("dalbelia_position_number", position);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page label is fixed to "新能源". The brand is described twice, by id and by display name,
     * and the position is sent as a string.
     */
    public static void trackElectCar(String eventName, String brand_id, String brandName, String position) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "新能源");
            properties.put("dalbelia_brand_id", brand_id);
            properties.put("dalbelia_click_brand", brandName);
            properties.put("dalbelia_position_number", position);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fixed "新能源" page label as trackElectCar, but it identifies a series plus a category
     * instead of a brand.
     */
    public static void trackElectSerialCar(String eventName, String series_id, String position,String category) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "新能源");
            properties.put("dalbelia_series_id", series_id);
            properties.put("dalbelia_category", category);
            properties.put("dalbelia_position_number", position);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bare event name. No property object is built here, so null is what the SDK
     * receives as properties.
     */
    public static void trackNormal(String eventName) {
        try {
            SensorsDataAPI.sharedInstance().track(eventName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Links the SDK identity to the account's user id and attaches its bound phone as the "phone"
     * property. A null account returns before any SDK call. Only JSONException is caught, so an
     * unchecked exception from login propagates to the caller, unlike in the track methods.
     */
    public static void trackLoginInfo(Account account) {
        Log.d("登录埋点", "trackLoginInfo: ---->");
        if (account == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", account.getBindPhoneNum());
            SensorsDataAPI.sharedInstance().login(account.getUserId(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackLoginInfo2(String phone) {
        // The user id is not passed in. It is looked up through AccountUtils with the activity
        // PcAcManager reports as current at call time, while the phone comes from the caller. Only
        // JSONException is caught here as well.
        String s = AccountUtils.getUserId(PcAcManager.getInstance().getCurrentActivity());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            SensorsDataAPI.sharedInstance().login(s, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackLoginInfo3(String uid) {
        Log.d("登录埋点", "trackLoginInfo3: ---->");
        JSONObject jsonObject = new JSONObject();
        try {
            // The "phone" property is put as an empty string. The login therefore carries the key
            // without a number, and only the uid identifies the user.
            jsonObject.put("phone", "");
            SensorsDataAPI.sharedInstance().login(uid, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends DalbeLiaRegisterSuccess after normalising the login channel into a Chinese label.
     * Because method is reassigned before it is put, the mapped label, not the raw code, is what
     * gets sent and also what is forwarded to track12.
     */
    public static void register(boolean isSuccess, String method, String failReason, String phone) {
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(method)) {
                // Raw channel codes are mapped to labels: "qq_auto_app" becomes "QQ", and
                // "weixin_auto_app" becomes "微信". "sina_auto_android", or any method containing
                // "新浪", becomes "微博". Any other non-empty method, such as "手机号快捷登录", passes
                // through unchanged.
                if ("qq_auto_app".equals(method)) {
                    method = "QQ";
                } else if ("sina_auto_android".equals(method) || method.contains("新浪")) {
                    method = "微博";
                } else if ("weixin_auto_app".equals(method)) {
                    method = "微信";
                }
            } else {
                // An empty or null method is inferred from the phone instead. A non-empty phone
                // yields "手机号快捷登录", and no phone yields "本机号一键登录".
                if (!TextUtils.isEmpty(phone)) {
                    method = "手机号快捷登录";
                } else {
                    method = "本机号一键登录";
                }
            }
            properties.put("dalbelia_regist_method", method);
            properties.put("dalbelia_is_success", isSuccess ? 1 : 0);
            // The fail reason is attached only on failure. A successful registration never carries
            // dalbelia_fail_reason on this event, even if the caller passed one.
            if (!isSuccess) {
                properties.put("dalbelia_fail_reason", failReason);
            }
            SensorsDataAPI.sharedInstance().track("DalbeLiaRegisterSuccess", properties);
            // A successful registration also sends PCautologinSuccess through track12 with the
            // already-mapped method, so one call yields two events, register first. A failed
            // registration sends only DalbeLiaRegisterSuccess.
            if (isSuccess) {
                track12(method, isSuccess, true, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录注册行为部分
     *
     * @param eventName       埋点名称
     * @param dalbelia_regist_binding_type pc汽车绑定类型
     * @param dalbelia_element_name pc汽车元素名称
     * @param dalbelia_page_name pc汽车页面名称
     */
    public static void dalbeliaOneKeyAction(String eventName, String dalbelia_regist_binding_type, String dalbelia_element_name, String dalbelia_page_name) {
        try {
            JSONObject properties = new JSONObject();
            // The same channel mapping as register is applied, but here an empty or null binding
            // type omits dalbelia_regist_binding_type entirely instead of inferring a label.
            if (!TextUtils.isEmpty(dalbelia_regist_binding_type)) {
                if ("qq_auto_app".equals(dalbelia_regist_binding_type)) {
                    dalbelia_regist_binding_type = "QQ";
                } else if ("sina_auto_android".equals(dalbelia_regist_binding_type) || dalbelia_regist_binding_type.contains("新浪")) {
                    dalbelia_regist_binding_type = "微博";
                } else if ("weixin_auto_app".equals(dalbelia_regist_binding_type)) {
                    dalbelia_regist_binding_type = "微信";
                }
                properties.put("dalbelia_regist_binding_type", dalbelia_regist_binding_type);
            }
            // dalbelia_element_name must be non-null. Otherwise contains() throws, the catch
            // swallows it, and no event is sent.
            if(dalbelia_element_name.contains("新浪"))
                dalbelia_element_name = "微博";
            // The replacement swaps the whole name, not the substring. For example, "新浪微博登录" is
            // sent as "微博".
            properties.put("dalbelia_element_name", dalbelia_element_name);
            properties.put("dalbelia_page_name", dalbelia_page_name);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 中间页曝光
     *
     * @param eventName
     * @param dalbelia_page_name
     */
    public static void dalbeliaExposure(String eventName, String dalbelia_page_name) {
        // Sends only the caller's page name under the given event, with no fixed labels added.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", dalbelia_page_name);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 智能汽车页面维度点击
     *
     * @param dalbelia_series_id     车系id
     * @param dalbelia_position_number      车位置
     * @param dalbelia_has_test 是否有试乘试驾
     */
    public static void trackSmartInfo(int dalbelia_series_id, int dalbelia_position_number, boolean dalbelia_has_test) {
        // The page label is fixed to "智能汽车", and the event is always SMART_CAR_CLICK. Ids and
        // position are ints, and dalbelia_has_test goes out as a JSON boolean, not as the 1/0 used
        // by trackFindCarLib.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "智能汽车");
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_position_number", dalbelia_position_number);
            properties.put("dalbelia_has_test", dalbelia_has_test);
            SensorsDataAPI.sharedInstance().track(SMART_CAR_CLICK, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 车型详情点击
     *
     * @param dalbelia_element_name     pc汽车元素名称
     * @param dalbelia_model_id pc汽车车型id
     */
    public static void trackModelDetailClick(String dalbelia_element_name, String dalbelia_model_id) {
        // The page label is fixed to "车型详情页", and the event name is hard-coded, so callers supply
        // only the element and the model id.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_element_name", dalbelia_element_name);
            properties.put("dalbelia_page_name", "车型详情页");
            properties.put("dalbelia_model_id", dalbelia_model_id);
            SensorsDataAPI.sharedInstance().track("DalbeLia_chooseCar_modelDetail_click_v5240", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分期购车
     * @param pageName 页面名称
     * @param dalbelia_source 点击入口
     * @param dalbelia_series_id 车系id
     * @param dalbelia_model_id 车型id
     * @param dalbelia_dealer_id 经销商id
     */
    public static void trackFenQi(String pageName, String dalbelia_source, String dalbelia_series_id, String dalbelia_model_id, String dalbelia_dealer_id) {
        // Everything here comes from the caller, including the page name. This is the last
        // tracking method that calls the SDK singleton directly.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", pageName);
            properties.put("dalbelia_source", dalbelia_source);
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_model_id", dalbelia_model_id);
            properties.put("dalbelia_dealer_id", dalbelia_dealer_id);
            SensorsDataAPI.sharedInstance().track("DalbeLiaCarPurchaseClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全局搜索
     * @param dalbelia_source 点击入口
     */
    public static void trackSearchEnter(String dalbelia_source) {
        // From this method on, every tracking method sends through DogCat.INSTANCE.track instead
        // of the SDK singleton. The property objects are built the same way.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_source", dalbelia_source);
            DogCat.INSTANCE.track("DalbeLiaSearchClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全局搜索 搜索提交
     * @param dalbelia_keyword 搜索关键词
     * @param dalbelia_operate_type 操作方式
     * @param dalbelia_source 搜索入口
     */
    public static void trackSearchSubmit(String dalbelia_keyword, String dalbelia_operate_type, String dalbelia_source) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_keyword", dalbelia_keyword);
            properties.put("dalbelia_operate_type", dalbelia_operate_type);
            properties.put("dalbelia_source", dalbelia_source);
            DogCat.INSTANCE.track("DalbeLiaSearchSubmit", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  快捷选车 热门标签点击
     *
     */
    public static void trackQuickChoose(int position,String tag,String pageName) {
        // The tag, its position and the page name are all caller-supplied. The position is put as
        // an int.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_content_tag", tag);
            properties.put("dalbelia_position_number", position);
            properties.put("dalbelia_page_name", pageName);
            DogCat.INSTANCE.track("DalbeLiaChooseCarHotTagClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  快捷选车 已看过车系
     *
     */
    public static void trackSerialHistory(int dalbelia_position_number,int dalbelia_series_id,String dalbelia_element_name) {
        // Series id and position are ints, and the element name is caller-supplied. No page label
        // is added.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_position_number", dalbelia_position_number);
            properties.put("dalbelia_element_name", dalbelia_element_name);
            DogCat.INSTANCE.track("DalbeLiaChooseCarHasSeenSeries", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取底价、试驾表单元素点击
     * @param isBottomPrice
     * @param dalbelia_element_name
     */
    public static void trackDalbeLiaFormElementClick(boolean isBottomPrice, String dalbelia_element_name) {
        try {
            JSONObject properties = new JSONObject();
            // One flag chooses both labels together. true gives page "获取底价浮层" with form "获取底价",
            // and false gives "预约试驾浮层" with "预约试驾".
            properties.put("dalbelia_page_name", isBottomPrice?"获取底价浮层":"预约试驾浮层");
            properties.put("dalbelia_form_name", isBottomPrice?"获取底价":"预约试驾");
            properties.put("dalbelia_element_name", dalbelia_element_name);
            DogCat.INSTANCE.track("DalbeLiaFormElementClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 询价表单提交
     * @param dalbelia_series_id 车系ID
     * @param dalbelia_model_id 车型ID
     * @param dalbelia_choice_dealer 选择经销商ID
     * @param dalbelia_buy_city 购车城市
     * @param dalbelia_phone 手机号
     * @param dalbelia_form_time_consume 表单耗时
     * @param dalbelia_is_switch_model 是否切换车型
     * @param dalbelia_is_switch_city 是否切换城市
     * @param dalbelia_is_change_dealer 是否更改经销商
     */
    public static void trackDalbeLiaInquirySubmit(String dalbelia_series_id, String dalbelia_model_id, List<Integer> dalbelia_choice_dealer, String dalbelia_buy_city, String dalbelia_phone, long dalbelia_form_time_consume, boolean dalbelia_is_switch_model, boolean dalbelia_is_switch_city, boolean dalbelia_is_change_dealer) {
        // This conversion runs before the try. A null element in dalbelia_choice_dealer therefore
        // throws its NullPointerException to the caller instead of being swallowed. Ids become
        // strings: [101, 202] turns into ["101", "202"].
        List choiceDealer = new ArrayList();
        if (dalbelia_choice_dealer != null) {
            Iterator<Integer> iterator = dalbelia_choice_dealer.iterator();
            while (iterator.hasNext()) {
                choiceDealer.add(iterator.next().intValue()+"");
            }
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "获取底价浮层");
            properties.put("dalbelia_form_name", "我要询价");
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_model_id", dalbelia_model_id);
            // A null or empty dealer list is sent as an empty string, not an empty array. A
            // non-empty list is put as the converted List object itself.
            properties.put("dalbelia_choice_dealer", choiceDealer.isEmpty()?"":choiceDealer);
            properties.put("dalbelia_buy_city", dalbelia_buy_city);
            properties.put("dalbelia_phone", dalbelia_phone);
            properties.put("dalbelia_form_time_consume", dalbelia_form_time_consume);
            properties.put("dalbelia_is_switch_model", dalbelia_is_switch_model);
            properties.put("dalbelia_is_switch_city", dalbelia_is_switch_city);
            properties.put("dalbelia_is_change_dealer", dalbelia_is_change_dealer);
            DogCat.INSTANCE.track("DalbeLiaInquirySubmit", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 询价结果
     * @param dalbelia_series_id 车系ID
     * @param dalbelia_model_id 车型ID
     * @param dalbelia_choice_dealer 选择经销商ID
     * @param dalbelia_buy_city 购车城市
     * @param dalbelia_phone 手机号
     * @param dalbelia_called 呼叫的经销商ID
     * @param dalbelia_is_success 是否成功
     * @param dalbelia_fail_reason 失败归因
     */
    public static void trackDalbeLiaInquiryResult(String dalbelia_series_id, String dalbelia_model_id, List<Integer> dalbelia_choice_dealer, String dalbelia_buy_city, String dalbelia_phone, String dalbelia_called, boolean dalbelia_is_success, String dalbelia_fail_reason) {
        // This performs the same outside-the-try string conversion as trackDalbeLiaInquirySubmit.
        // A null element therefore throws to the caller here too, and [5] becomes ["5"].
        List choiceDealer = new ArrayList();
        if (dalbelia_choice_dealer != null) {
            Iterator<Integer> iterator = dalbelia_choice_dealer.iterator();
            while (iterator.hasNext()) {
                choiceDealer.add(iterator.next().intValue()+"");
            }
        }
        try {
            JSONObject properties = new JSONObject();
            // Unlike the submit event, no page or form label is added. The result is identified
            // only by its event name, and dalbelia_is_success goes out as a JSON boolean.
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_model_id", dalbelia_model_id);
            properties.put("dalbelia_choice_dealer", choiceDealer.isEmpty()?"":choiceDealer);
            properties.put("dalbelia_buy_city", dalbelia_buy_city);
            properties.put("dalbelia_phone", dalbelia_phone);
            properties.put("dalbelia_called", dalbelia_called);
            properties.put("dalbelia_is_success", dalbelia_is_success);
            properties.put("dalbelia_fail_reason", dalbelia_fail_reason);
            DogCat.INSTANCE.track("DalbeLiaInquiryResult", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预约试驾表单提交
     * @param dalbelia_series_id 车系ID
     * @param dalbelia_model_id 车型ID
     * @param dalbelia_buy_city 购车城市
     * @param dalbelia_called 呼叫的经销商ID
     * @param dalbelia_phone 手机号
     * @param dalbelia_choice_dealer 选择经销商ID
     * @param dalbelia_choice_dealer_num 选择的经销商数量
     * @param dalbelia_form_time_consume 表单耗时
     * @param dalbelia_is_switch_model 是否切换车型
     * @param dalbelia_is_switch_city 是否切换城市
     */
    public static void trackDalbeLiaBookTestDriveSubmit(String dalbelia_series_id, String dalbelia_model_id, String dalbelia_buy_city, String dalbelia_called, String dalbelia_phone, List<Integer> dalbelia_choice_dealer,  int dalbelia_choice_dealer_num, long dalbelia_form_time_consume, boolean dalbelia_is_switch_model, boolean dalbelia_is_switch_city) {
        // Same string conversion and empty-list rule as trackDalbeLiaInquirySubmit.
        // dalbelia_choice_dealer_num is sent as passed, not derived from the list size.
        List choiceDealer = new ArrayList();
        if (dalbelia_choice_dealer != null) {
            Iterator<Integer> iterator = dalbelia_choice_dealer.iterator();
            while (iterator.hasNext()) {
                choiceDealer.add(iterator.next().intValue()+"");
            }
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "预约试驾浮层");
            properties.put("dalbelia_form_name", "预约试驾");
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_model_id", dalbelia_model_id);
            properties.put("dalbelia_buy_city", dalbelia_buy_city);
            properties.put("dalbelia_called", dalbelia_called);
            properties.put("dalbelia_phone", dalbelia_phone);
            properties.put("dalbelia_choice_dealer", choiceDealer.isEmpty()?"":choiceDealer);
            properties.put("dalbelia_choice_dealer_num", dalbelia_choice_dealer_num);
            properties.put("dalbelia_form_time_consume", dalbelia_form_time_consume);
            properties.put("dalbelia_is_switch_model", dalbelia_is_switch_model);
            properties.put("dalbelia_is_switch_city", dalbelia_is_switch_city);
            DogCat.INSTANCE.track("DalbeLiaBookTestDriveSubmit", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预约试驾结果
     * @param dalbelia_series_id 车系ID
     * @param dalbelia_model_id 车型ID
     * @param dalbelia_choice_dealer 选择经销商ID
     * @param dalbelia_buy_city 购车城市
     * @param dalbelia_phone 手机号
     * @param dalbelia_called 呼叫的经销商ID
     * @param dalbelia_choice_dealer_num 选择的经销商数量
     * @param dalbelia_is_success 是否成功
     * @param dalbelia_fail_reason 失败归因
     */
    public static void trackDalbeLiaBookTestDrive(String dalbelia_series_id, String dalbelia_model_id, List<Integer> dalbelia_choice_dealer, String dalbelia_buy_city, String dalbelia_phone, String dalbelia_called, int dalbelia_choice_dealer_num, boolean dalbelia_is_success, String dalbelia_fail_reason) {
        List choiceDealer = new ArrayList();
        if (dalbelia_choice_dealer != null) {
            Iterator<Integer> iterator = dalbelia_choice_dealer.iterator();
            while (iterator.hasNext()) {
                choiceDealer.add(iterator.next().intValue()+"");
            }
        }
        try {
            JSONObject properties = new JSONObject();
            // The page label here is "预约试驾", not the "预约试驾浮层" used by the submit event, so the two
            // events carry different page values.
            properties.put("dalbelia_page_name", "预约试驾");
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_model_id", dalbelia_model_id);
            properties.put("dalbelia_choice_dealer", choiceDealer.isEmpty()?"":choiceDealer);
            properties.put("dalbelia_buy_city", dalbelia_buy_city);
            properties.put("dalbelia_phone", dalbelia_phone);
            properties.put("dalbelia_called", dalbelia_called);
            properties.put("dalbelia_choice_dealer_num", dalbelia_choice_dealer_num);
            properties.put("dalbelia_is_success", dalbelia_is_success);
            properties.put("dalbelia_fail_reason", dalbelia_fail_reason);
            DogCat.INSTANCE.track("DalbeLiaBookTestDrive", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页模块 - 车榜 卡片点击
     * @param ranking_list_name 榜名称
     * @param dalbelia_position_number 点击位置
     * @param dalbelia_series_id 车系ID
     */
    public static void trackDalbeLiaHomeRankingListCardClick(String ranking_list_name, int dalbelia_position_number, String dalbelia_series_id) {
        // All three values come from the caller. The position is an int, while the series id is a
        // string.
        try {
            JSONObject properties = new JSONObject();
            properties.put("ranking_list_name", ranking_list_name);
            properties.put("dalbelia_position_number", dalbelia_position_number);
            properties.put("dalbelia_series_id", dalbelia_series_id);
            DogCat.INSTANCE.track("DalbeLiaHomeRankingListCardClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页模块 - 车榜 按钮点击
     * @param dalbelia_button_name 按钮名称
     */
    public static void trackDalbeLiaHomeRankingListButtonClick(String dalbelia_button_name) {
        // Sends only the button name. No page label is added.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_button_name", dalbelia_button_name);
            DogCat.INSTANCE.track("DalbeLiaHomeRankingListButtonClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description: 首页 - 图标运营位点击事件
     */
    public static void trackDalbeliaFirstageIconOperationPositionClick(String dalbelia_icon_operation_content_name_click, int dalbelia_icon_operation_content_position_click) {
        // Sends the icon's content name and its int position, using the event's long, specific
        // property keys.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_icon_operation_content_name_click", dalbelia_icon_operation_content_name_click);
            properties.put("dalbelia_icon_operation_content_position_click", dalbelia_icon_operation_content_position_click);
            DogCat.INSTANCE.track("DalbeliaFirstageIconOperationPositionClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 - 快讯 卡片点击
     * @param dalbelia_content_name 内容名称
     * @param dalbelia_content_id 内容id
     * @param newsType 新闻类型
     * @param dalbelia_show_position 显示位置
     */
    public static void trackDalbeLiaHomeNewsFlashClick(String dalbelia_content_name, String dalbelia_content_id,int newsType,int dalbelia_show_position) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_content_name", dalbelia_content_name);
            properties.put("dalbelia_content_id", dalbelia_content_id);
            // Maps the numeric newsType to a content label: 1 becomes "文字快讯", 2 "图片快讯", 3 "视频快讯",
            // 4 "文章", and 5 "视频". Any other value, for example 0 or 6, keeps the initial "文章", so
            // it is indistinguishable from 4.
            String type = "文章";
            switch (newsType) {
                case 1:
                    type = "文字快讯";
                    break;
                case 2:
                    type = "图片快讯";
                    break;
                case 3:
                    type = "视频快讯";
                    break;
                case 4:
                    type = "文章";
                    break;
                case 5:
                    type = "视频";
                    break;
            }
            properties.put("dalbelia_content_type", type);
            properties.put("dalbelia_show_position", dalbelia_show_position);
            DogCat.INSTANCE.track("DalbeLiaHomeNewsFlashClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 - 顶部 右上角运营位点击
     * @param dalbelia_operation_name 运营模块名称
     * @param dalbelia_content_form 内容形式
     */
    public static void trackDalbeLiaHomeTopRightOperationClick(String dalbelia_operation_name, String dalbelia_content_form) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_operation_name", dalbelia_operation_name);
            properties.put("dalbelia_content_form", dalbelia_content_form);
            DogCat.INSTANCE.track("DalbeLiaHomeTopRightOperationClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页 - 首页顶部tab切换事件
     * @param tabName tab名称
     */
    public static void trackDalbeLiaHomeTabClick(String tabName) {
        // The tab name is logged before sending and put under the literal key "tab_name", the same
        // string as SENSOR_TRACK_TAB_KEY_NAME.
        Log.d("首页埋点", "onIndicatorSelected: ----> tabName:"+tabName);
        try {
            JSONObject properties = new JSONObject();
            properties.put("tab_name", tabName);
            DogCat.INSTANCE.track("DalbeLiaHomeTabClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查成交价表单提交
     * @param dalbelia_series_id 车系ID
     * @param dalbelia_model_id 车型ID
     * @param dalbelia_buy_city 选择的购车城市
     * @param dalbelia_phone 手机号
     * @param dalbelia_form_time_consume 表单耗时
     * @param dalbelia_is_switch_model 是否切换车型
     * @param dalbelia_is_switch_city 是否切换城市
     */
    public static void trackDalbeLiaCheckPriceSubmit(String dalbelia_series_id, String dalbelia_model_id,
                                                   String dalbelia_buy_city, String dalbelia_phone,
                                                   long dalbelia_form_time_consume, boolean dalbelia_is_switch_model,
                                                   boolean dalbelia_is_switch_city){
        try {
            JSONObject properties = new JSONObject();
            // Page and form labels are fixed. The form time is sent as the caller's long value,
            // with no unit conversion here.
            properties.put("dalbelia_page_name", "查成交价浮层");
            properties.put("dalbelia_form_name", "查最低成交价");
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_model_id", dalbelia_model_id);
            properties.put("dalbelia_buy_city", dalbelia_buy_city);
            properties.put("dalbelia_phone", dalbelia_phone);
            properties.put("dalbelia_form_time_consume", dalbelia_form_time_consume);
            properties.put("dalbelia_is_switch_model", dalbelia_is_switch_model);
            properties.put("dalbelia_is_switch_city", dalbelia_is_switch_city);
            DogCat.INSTANCE.track("DalbeLiaCheckPriceSubmit", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查成交价结果
     * @param dalbelia_series_id 车系ID
     * @param dalbelia_model_id 车型ID
     * @param dalbelia_buy_city 选择的购车城市
     * @param dalbelia_phone 手机号
     * @param dalbelia_called 呼叫的经销商ID
     * @param dalbelia_is_success 是否成功
     * @param dalbelia_fail_reason 失败归因
     */
    public static void trackDalbeLiaCheckPriceResult(String dalbelia_series_id, String dalbelia_model_id,
                                                   String dalbelia_buy_city, String dalbelia_phone,
                                                   String dalbelia_called, boolean dalbelia_is_success,
                                                   String dalbelia_fail_reason){
        try {
            JSONObject properties = new JSONObject();
            // No page or form label is added, only the caller's values. dalbelia_is_success goes
            // out as a JSON boolean.
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_model_id", dalbelia_model_id);
            properties.put("dalbelia_buy_city", dalbelia_buy_city);
            properties.put("dalbelia_phone", dalbelia_phone);
            properties.put("dalbelia_called", dalbelia_called);
            properties.put("dalbelia_is_success", dalbelia_is_success);
            properties.put("dalbelia_fail_reason", dalbelia_fail_reason);
            DogCat.INSTANCE.track("DalbeLiaCheckPriceResult", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询成功页表单提交
     * @param dalbelia_position_number 点击位置
     * @param dalbelia_series_id 车系ID
     * @param dalbelia_phone 手机号
     * @param dalbelia_is_success 是否成功
     * @param dalbelia_fail_reason 失败归因
     */
    public static void trackDalbeLiaCheckPriceRecmmendSubmit(int dalbelia_position_number, String dalbelia_series_id, String dalbelia_phone,
                                                           boolean dalbelia_is_success, String dalbelia_fail_reason){
        try {
            JSONObject properties = new JSONObject();
            // The page label is fixed to "成交价查询成功页", and the position is an int.
            properties.put("dalbelia_page_name", "成交价查询成功页");
            properties.put("dalbelia_position_number", dalbelia_position_number);
            properties.put("dalbelia_series_id", dalbelia_series_id);
            properties.put("dalbelia_phone", dalbelia_phone);
            properties.put("dalbelia_is_success", dalbelia_is_success);
            properties.put("dalbelia_fail_reason", dalbelia_fail_reason);
            DogCat.INSTANCE.track("DalbeLiaCheckPriceRecmmendSubmit", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 车系详情页进入
     * @param dalbelia_series_id 车系ID
     * @param dalbelia_source 进入车系详情页的来源，为空时记为其他
     */
    public static void trackSerialView(String dalbelia_series_id, String dalbelia_source){
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_series_id", dalbelia_series_id);
            // A null or empty source is recorded as "其他", so dalbelia_source is always present on
            // this event.
            if (!TextUtils.isEmpty(dalbelia_source)) {
                properties.put("dalbelia_source", dalbelia_source);
            } else {
                properties.put("dalbelia_source", "其他");
            }
            properties.put("dalbelia_page_name", "车系详情页");
            DogCat.INSTANCE.track("DalbeLiaSeriesDetailView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFormatTime(long time) {
        // Formats a millisecond timestamp as "yyyy-MM-dd HH:mm:ss" on a 24-hour clock. It uses the
        // device's default time zone and locale, since the formatter is built with only a pattern.
        // A new formatter is made on each call, so none is shared between threads.
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = sdf.format(date);
        return dateTime;
    }

    /**
     * 查经销商价点击
     * @param dalbelia_page_name 页面名称
     * @param dalbelia_source 点击入口名称
     * @param dalbelia_series_id 车系ID
     */
    public static void trackSerialDelearPrice(String dalbelia_page_name, String dalbelia_source, String dalbelia_series_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", dalbelia_page_name);
            properties.put("dalbelia_source", dalbelia_source);
            properties.put("dalbelia_series_id", dalbelia_series_id);
            // The model id is always the literal string "-1" here. Only the series is taken from
            // the caller.
            properties.put("dalbelia_model_id", "-1");
            DogCat.INSTANCE.track("DalbeLiaCheckPriceClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the pop-up's URL and content type, both caller-supplied, under
     * DalbeLiaHomePopUpExposure.
     */
    public static void trackDalbeLiaHomePopUpExposure(String current_url, String dalbelia_content_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("current_url", current_url);
            properties.put("dalbelia_content_type", dalbelia_content_type);
            DogCat.INSTANCE.track("DalbeLiaHomePopUpExposure", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two properties as the exposure event, plus how the user acted on the pop-up.
     */
    public static void trackDalbeLiaHomePopUpClick(String current_url, String dalbelia_content_type, String dalbelia_operate_type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("current_url", current_url);
            properties.put("dalbelia_content_type", dalbelia_content_type);
            properties.put("dalbelia_operate_type", dalbelia_operate_type);
            DogCat.INSTANCE.track("DalbeLiaHomePopUpClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页卡片曝光
     * @param view 曝光的视图
     * @param pageId 页面id
     * @param location 卡片位置
     * @param cardLabel 卡片标签
     */
    public static void trackDalbeLiaBottomSuctionExposure(View view, String pageId, int location, String cardLabel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "首页");
            // The card position goes under "dalbelia_stage" and its label under "dalbelia_text".
            // The page label is fixed to "首页".
            properties.put("dalbelia_stage", location);
            properties.put("dalbelia_text", cardLabel);
            // Two calls share one properties object. The event is tracked immediately, then the
            // view is registered for exposure tracking with pageId, which is used only there. If
            // the first call throws, the second is skipped.
            DogCat.INSTANCE.track("DalbeLiaBottomSuctionExposure", properties);
            DogCat.INSTANCE.trackExposure(view, "DalbeLiaBottomSuctionExposure", pageId, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页卡片点击
     * @param location 卡片位置
     * @param cardLabel 卡片标签
     * @param operateType 操作方式
     */
    public static void trackDalbeLiaBottomSuctionClick(int location, String cardLabel, String operateType) {
        // Uses the same page, stage and text keys as the exposure event, plus the operate type. No
        // view is registered.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "首页");
            properties.put("dalbelia_stage", location);
            properties.put("dalbelia_text", cardLabel);
            properties.put("dalbelia_operate_type", operateType);
            DogCat.INSTANCE.track("DalbeLiaBottomSuctionClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getClassTypeByUrl(String url){
        // Classifies a deep link by prefix, testing in the order written, and the first match
        // wins. For example, a url beginning with the auto-video prefix returns "原创视频". The
        // activity prefix must include its "?url=" part to match.
        if (!TextUtils.isEmpty(url)){
            if (url.startsWith("pcautobrowser://information-article/")){
                return "原创文章";
            } else if (url.startsWith("pcautobrowser://auto-video/")){
                return "原创视频";
            } else if (url.startsWith("pcautobrowser://hj-article/")){
                return "行家文章";
            } else if (url.startsWith("pcautobrowser://hj-video-article/")){
                return "行家视频";
            } else if (url.startsWith("pcautobrowser://bbs-topic/")){
                return "论坛精选帖";
            } else if (url.startsWith("pcautobrowser://dalbelia-push-active/?url=")){
                return "专题(活动)";
            } else if (url.startsWith("pcautobrowser://liveVertical_list/") || url.startsWith("pcautobrowser://live-article/")){
                return "直击";
            } else if (url.startsWith("pcautobrowser://expert-small-video/")){
                return "行家小视频";
            }
        }
        // Null, empty and unmatched urls all fall through to "异常".
        return "异常";
    }


    /**
     * Every non-empty id from the SDK is written to the "dalbelia" preferences under
     * "sensor_distinct_id". When the SDK returns empty, the last stored id is returned, or "" if
     * none was ever stored.
     */
    public static String getSensorDistinctId() {
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        if (!TextUtils.isEmpty(distinctId)) {
            PreferencesUtil.setPreferences(ContextHelper.application, "dalbelia", "sensor_distinct_id", distinctId);
            return distinctId;
        } else {
            return PreferencesUtil.getPreference(ContextHelper.application, "dalbelia", "sensor_distinct_id", "");
        }
    }

    /**
     * This works like getSensorDistinctId but under its own key, "sensor_anonymous_id", so the two
     * cached ids never overwrite each other. Every non-empty SDK value rewrites the stored one,
     * and an empty value returns the last stored id or "".
     */
    public static String getSensorAnonymousId() {
        String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
        if (!TextUtils.isEmpty(anonymousId)) {
            PreferencesUtil.setPreferences(ContextHelper.application, "dalbelia", "sensor_anonymous_id", anonymousId);
            return anonymousId;
        } else {
            return PreferencesUtil.getPreference(ContextHelper.application, "dalbelia", "sensor_anonymous_id", "");
        }
    }



}
