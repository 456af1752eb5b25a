/*
 * Static helpers for the car library screens. They turn JSON from bundled config files or server
 * responses into model objects and format price text for display. They also keep the car
 * comparison selection in three places: a list in CarVsDao mirrored by the static
 * CAR_VS_SELECT_IDS list, a reversed JSON copy in preferences, and top and bottom slots in
 * SharedPreferences backed by the static vs* fields. Each call to getCarVsSelectedData reloads the
 * list from CarVsDao and replaces the static list, so the mutators load first, change the loaded
 * list and then save it back. handleModelSelectResulte records a brand, serial or model pick in
 * preferences, posts it on the event bus and closes the calling Activity.
 */
package cn.com.fentara.android.browser.module.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.dao.CarVsDao;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.ArticleListBean;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandA;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandB;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandC;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandD;
import cn.com.fentara.android.browser.model.CarFind;
import cn.com.fentara.android.browser.model.CarFind.CarFindA;
import cn.com.fentara.android.browser.model.CarFind.CarFindB;
import cn.com.fentara.android.browser.model.CarFindMatch;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.browser.model.CarPhotos.CarPhoto;
import cn.com.fentara.android.browser.model.CarPhotosSort;
import cn.com.fentara.android.browser.model.CarResult;
import cn.com.fentara.android.browser.model.CarResult.CarResultA;
import cn.com.fentara.android.browser.model.CarSearch;
import cn.com.fentara.android.browser.model.CarSearch.CarSearchItem;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.browser.model.CarSerial.CarSerialItem;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.model.CarSerialList.CarSerialListA;
import cn.com.fentara.android.browser.model.CarSerialList.CarSerialListB;
import cn.com.fentara.android.browser.model.CarserialList4Cal;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.library.brand.hotsalelist.HotSaleActivity;
import cn.com.fentara.android.browser.module.library.electriccar.beans.ElectCarBean;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;

import com.aliyun.demo.R;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Car 公用Service **/
public class CarService {
    private static final String TAG = "CarService";
    /**
     * Created once when the class loads and handed out by getSingleInstanceCarService.
     */
    private static CarService service = new CarService();

    public static final String CAR_MODEL = "CarModelAactivity";
    public static final String CAR_COMMENT = "CarOwnerReviewFragment";
    // 车款页面 跳转到车系对比页面，请求码
    public static final int CAR_MODEL_TO_VS_LIST = 3;
    // 车系页面 跳转到车系对比页面，请求码
    public static final int CAR_SERIAL_TO_VS_LIST = 2;
    // 车系页面 跳转到车款页面，请求码
    public static final int CAR_SERIAL_TO_MODEL_REQUEST = 1;

    public static final String CAR_SERIAL = "CarSerialActivity";
    public static final int CAR_MODEL_TO_PARAMS = 4;
    public static final int CAR_MODEL_TO_CITY = 5;
    public static final int CAR_BRAND_TO_MODEL = 6;
    /**
     * Each of these file names is passed to InternalConfigUtil.getJsonObjectByFile by the loaders
     * below, so a name here must match the file that call opens.
     */
    public static final String BRAND_CONFIG = "brand.config";
    public static final String ELCETCAR_BRAND_CONFIG = "elect_car_brand.config";
    public static final String CAR_PIC_VS_CONFIG = "car_pic_compare.config";
    public static final String HOT_CONFIG = "hot_car_serial.config";
    public static final String SEARCH_CONFIG = "search.config";
    public static final String FIND_CONFIG = "find.config";

    /** 图片vs_选择两个车系图片配置文件 */
    public static final String CAR_PIC_VS_SELECT = "car_pic_select.config";

    /** 车系vs_选择车系 */
    public static final String CAR_SERIAL_VS_SELECT = "car_serial_select.config";

    /** 车图片 排序 **/
    public static final String SORT_CONFIG = "sort.config";

    /** 热门品牌配置json文件 **/
    public static final String HOT_BRAND_CONFIG = "hot_brand.config";

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_KEY = "result_id";
    public static final String RESULT_NAME = "result_name";
    public static final int PAGE_SIZE = 20;

    /** 图片vs 上、下两个选择位置 **/
    public static final int CAR_PIC_SELECT_TOP = 11;
    /**
     * setCarPicVS compares its argument against these two values only, so any other number writes
     * nothing.
     */
    public static final int CAR_PIC_SELECT_BOTTOM = 12;

    /** 车系vs 上、下两个选择位置 **/
    public static final int CAR_SERIAL_SELECT_TOP = 111;
    /**
     * setCarSerialVS compares against these two values the same way; 111 chooses the sid1, sname1
     * and sphoto1 keys, and 122 chooses the keys ending in 2.
     */
    public static final int CAR_SERIAL_SELECT_BOTTOM = 122;
    /* 车款VS选择车型ID **/
    public static  String vsModelId1 = "";
    /**
     * These static fields are shared by every screen in the process. Slot 1 is the top pick and
     * slot 2 the bottom pick; setCarPicVS saves one slot to CAR_PIC_VS_SELECT and getCarPicVS
     * reloads both, so assign the fields before calling setCarPicVS.
     */
    public static  String vsModelId2 = "";
    /* 车款VS选择车型名称**/
    public static  String vsModelName1 ="";
    public static  String vsModelName2 ="";
    /* 车款VS选择车系名称 **/

    public static  String vsSerialName1= "";
    public static  String vsSerialName2= "";
    /** 车款的图片地址 **/
    public static  String vsPhoto1= "";
    public static  String vsPhoto2= "";
    public static boolean CLICK_MENU_ITEM = false;
    /** 车系VS版本 选择的车系ID**/
    public static String vsSerialId1="";
    /**
     * Saved by setCarSerialVS and reloaded by getCarSerialVS under the keys sid1/sid2,
     * sname1/sname2 and sphoto1/sphoto2 in CAR_SERIAL_VS_SELECT.
     */
    public static String vsSerialId2="";
    /** 车系VS版本选择的车系名称**/
    public static String serialName1="";
    public static String serialName2="";
    /** 车系VS版本中车系的照片地址 **/
    public static String sPhoto1="";
    public static String sPhoto2="";
    public static boolean isPicVs = false;
    private static String tmpPhoto = "";
    public static Bundle CAR_VS_BUNDLE;

    /**
     * The getter below returns this same list object, so callers change it in place; nothing in
     * this class saves it or clears it.
     */
    private static ArrayList<String> CAR_VS_DELETE_ITEM_ID = new ArrayList<String>();

    public static ArrayList<String> getSingleInstanceCarVsDeleteItemId() {
        return CAR_VS_DELETE_ITEM_ID;
    }

    public static CarService getSingleInstanceCarService() {
        return service;
    }

    // 品牌车系选择，可添加到VS中
    private static ArrayList<CarVsSelect> CAR_VS_SELECT_IDS = new ArrayList<CarService.CarVsSelect>();
    public static final int CAR_VS_MAX_NUMN = 100;

    /**
     * CAR_VS_SELECT_IDS holds the comparison list in memory. getLocalSelectVsData replaces the
     * whole list object with the result of CarVsDao.query, so a reference taken before a reload
     * may no longer be the current list.
     */
    private static ArrayList<CarVsSelect> getCarVsSelecSingleInstance() {
        return CAR_VS_SELECT_IDS;
    }

    /**
     * Every call reloads from CarVsDao and returns a new list object. Code that changes the result
     * has to save that same object before the next reload replaces it.
     */
    public static ArrayList<CarVsSelect> getCarVsSelectedData(Context context) {
        return getLocalSelectVsData(context);
    }

    /**
     * 存放车款id
     **/
    public static ArrayList<String> getCarVsSelectedData2StringArr(Context context) {
        // Passing -1 means every stored entry is taken.
        return getCarVsSelectedData2StringArr(context, -1);
    }

    /**
     * 存放车款id
     **/
    public static ArrayList<String> getCarVsSelectedData2StringArr(Context context, int num) {
        // A num of zero or less means all entries. For example, with five stored entries and num
        // 3, only the first three model ids are read. Entries whose model id is empty are skipped,
        // so the result can be shorter than num.
        ArrayList<CarService.CarVsSelect> selectList = getLocalSelectVsData(context);
        int size = selectList.size();
        if (num <= 0) {
            num = size;
        }
        // The capacity is only a sizing hint; the list holds just the ids that pass the empty
        // check.
        ArrayList<String> result = new ArrayList<String>(num);
        for (int i = 0; i < num; i++) {
            String id = selectList.get(i).getCarModelId();
            if (!TextUtils.isEmpty(id))
                result.add(id);
        }
        return result;
    }

    /**
     * The caller's list object itself becomes CAR_VS_SELECT_IDS, so later changes the caller makes
     * to it show up here. A null list or context returns before anything is stored.
     */
    public static void setCarVsSelectData(Context context,ArrayList<CarVsSelect> vsSelects) {

        if (vsSelects != null && context != null) {
            CAR_VS_SELECT_IDS = vsSelects;
        } else {
            return;
        }
        // Saving goes through CarVsDao.insertIfNotExist with the whole list just set.
        saveSelectCarVsToLocal(context);
    }


    /**
     * Same replacement as setCarVsSelectData, but the list is written as reversed JSON to
     * preferences instead of to CarVsDao. A JSONException is printed and swallowed, which leaves
     * the preference unchanged.
     */
    public static void setCarVsSelectDataBigToSmall(Context context,ArrayList<CarVsSelect> vsSelects) {

        if (vsSelects != null && context != null) {
            CAR_VS_SELECT_IDS = vsSelects;
        } else {
            return;
        }
        try {
            saveSelectCarVsToLocalBigToSmall(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * setCarVsSelectItem sets both flags to true; this class never sets them back to false.
     */
    public static boolean CAR_VS_VALUE_CHANGED = false;
    public static boolean CAR_VS_VALUE_CHANGED_ONPAUSE = false;

    /**
     * 设置全局vs，先清空list，在存新的数据
     *
     * @param serialId
     * @param carModeId
     * @param title
     * @param photo
     * @param context
     */
    public static void setCarVsSelectItem(String serialId, String carModeId, String title, String photo, Context context) {

        if (context == null){
            return;
        }

        // Loading first refreshes CAR_VS_SELECT_IDS from CarVsDao, so the clear below empties that
        // freshly loaded list object.
        ArrayList<CarVsSelect> selectVsData = getCarVsSelectedData(context);

        if (selectVsData == null){
            return;
        }
        CarVsSelect select = new CarVsSelect();
        select.setCarSerialId(serialId).setCarModelId(carModeId).setTitle(title).setSelected(true);
        if (photo != null) {
            select.setPhoto(photo);
        }
        // After the clear, the in-memory list holds just the new entry. The save then passes only
        // that one entry to insertIfNotExist, and nothing in this method deletes rows already
        // stored in CarVsDao.
        getCarVsSelecSingleInstance().clear();
        getCarVsSelecSingleInstance().add(select);

        CAR_VS_VALUE_CHANGED = true;
        CAR_VS_VALUE_CHANGED_ONPAUSE = true;
        saveSelectCarVsToLocal(context);
    }

    /**
     * 是否添加到vs中
     *
     * @param carModelId
     * @return
     */
    public static boolean isAddVs(Context context, String carModelId) {

        // A null context or a null or empty id gives false without reading storage.
        if (context == null || carModelId == null || "".equals(carModelId)) {
            return false;
        }
        if (getCarVsSelectedData(context).size() > 0) {
            // The search runs from the last entry to the first. Each getCarVsSelectedData call in
            // the condition and the loop reloads from CarVsDao, so every index is read from a
            // fresh list.
            for (int i = getCarVsSelectedData(context).size(); i > 0; i--) {

                if (carModelId.equals(getCarVsSelectedData(context).get(i - 1).getCarModelId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除指定的Vs
     *
     * @param carModelId
     * @param context
     */
    public static void deleteCarVsSelectData(Context context, String carModelId) {

        // Only the id is checked here; a null or empty id returns before storage is touched or
        // saved.
        if (carModelId == null || "".equals(carModelId)) {
            return;
        }
        if (!getCarVsSelectedData(context).isEmpty()) {
            for (int i = getCarVsSelectedData(context).size(); i > 0; i--) {
                if (carModelId.equals(getCarVsSelectedData(context).get(i - 1).getCarModelId())) {
                    // The entry is removed from the list just loaded, which at this point is
                    // CAR_VS_SELECT_IDS. The row is then deleted from CarVsDao. The break stops
                    // after the first match counted from the end, so a second entry with the same
                    // id stays in the in-memory list.
                    getCarVsSelectedData(context).remove(i - 1);
                    if(carVsDao == null){
                        carVsDao = CarVsDao.getInstance(context);
                    }
                    carVsDao.delete(carModelId);
                    break;
                }
            }
        }
        // This runs whether or not a match was found, and gives the remaining in-memory entries to
        // insertIfNotExist.
        saveSelectCarVsToLocal(context);
    }

    /**
     * Created lazily by deleteCarVsSelectData and reassigned from CarVsDao.getInstance on every
     * saveSelectCarVsToLocal call.
     */
    private static CarVsDao carVsDao;

    private static void saveSelectCarVsToLocalBigToSmall(Context context) throws JSONException {
        int size = getCarVsSelecSingleInstance().size();
        JSONObject jsonA = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // The loop walks from the last index down to 0, so a list [A, B, C] is stored as [C, B,
        // A].
        for (int i = size - 1; i > -1; i--) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", getCarVsSelecSingleInstance().get(i).getCarModelId());
            jsonObject.put("carSerialId", getCarVsSelecSingleInstance().get(i).getCarSerialId());
            // The "id" and "deleted" keys match the @SerializedName names on CarVsSelect, so Gson
            // can map these objects back to that class.
            jsonObject.put("deleted", getCarVsSelecSingleInstance().get(i).getIsdelete());
            jsonObject.put("selected", getCarVsSelecSingleInstance().get(i).getSelected());
            jsonObject.put("photo", getCarVsSelecSingleInstance().get(i).getPhoto());
            jsonObject.put("title", getCarVsSelecSingleInstance().get(i).getTitle());
            jsonArray.put(jsonObject);
        }
        jsonA.put("jsonObjectItem", jsonArray);
        // The preference file and key are both "carvsselect". This class writes the value here but
        // reads the comparison list only from CarVsDao.
        PreferencesUtils.setPreferences(context, "carvsselect", "carvsselect", jsonA.toString());
    }

    /**
     * 保存已选择的vs
     */
    private static void saveSelectCarVsToLocal(Context context) {
        // The DAO is fetched again on every save, so the shared field always points at the
        // instance from the latest context.
        carVsDao = CarVsDao.getInstance(context);
        carVsDao.insertIfNotExist(getCarVsSelecSingleInstance());
    }

    /**
     * 获取已选择的vs
     */
    @SuppressLint("WorldReadableFiles")
    private static ArrayList<CarVsSelect> getLocalSelectVsData(Context context) {
        ArrayList<CarVsSelect> carVsSelects = getCarVsSelecSingleInstance();
        // The clear empties the old list object before it is replaced, so a caller still holding
        // the previous list sees it empty from now on.
        carVsSelects.clear();
        // The query result becomes the new shared list; the context argument is not passed to the
        // query.
        carVsSelects = CarVsDao.query();
        CAR_VS_SELECT_IDS = carVsSelects;
        return CAR_VS_SELECT_IDS;
    }

    public static void setImageFetcherOnScrollStateChanged(int paramInt) {
    }

    /**
     * 计算出车系品牌列表的宽度，布局使用
     *
     * @param context
     * @return
     */
    public static int getCarSerialLayoutWidth(Context context) {

        if (context != null) {

            // The width is the screen width minus the pixel value convertDIP2PX returns for 65; if
            // that call returns 195 on a 1080-pixel screen, the result is 885.
            return Env.screenWidth - DisplayUtils.convertDIP2PX(context, 65);

        }

        // With no context the pixel conversion can't run, so the fixed 300 is used.
        return 300;

    }

    public static int getAreLayoutWidth(Context context) {

        if (context != null) {

            // Same as getCarSerialLayoutWidth with a 100 margin; if convertDIP2PX returns 300 on a
            // 1080-pixel screen, the result is 780.
            return Env.screenWidth - DisplayUtils.convertDIP2PX(context, 100);

        }

        return 300;

    }

    public static void setRelativeLayoutParams(int screenWidth, View secondView) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // ALIGN_TOP only works when the view with this id is a sibling in the same RelativeLayout
        // as secondView; the view is also pinned to the parent's right edge at the given width and
        // full height.
        params.addRule(RelativeLayout.ALIGN_TOP, cn.com.dalbelia.android.browser.R.id.car_brand_alphabetlistview);

        secondView.setLayoutParams(params);

    }

    public static void setRelativeLayoutParams1(int screenWidth, View secondView) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Same layout as setRelativeLayoutParams, but aligned to the top of the area list view.
        params.addRule(RelativeLayout.ALIGN_TOP, cn.com.dalbelia.android.browser.R.id.choose_area_item_listview);

        secondView.setLayoutParams(params);

    }


    public static void setFrameLayoutParams(int screenWidth, int topmargin, View secondView) {

        if (secondView != null) {

            // Full height at the given width, placed at the right edge of a FrameLayout; a null
            // view is ignored.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.MATCH_PARENT);

            params.gravity = Gravity.RIGHT;

            // Only a positive margin is applied, so 0 or a negative value leaves the view flush
            // with the top.
            if (topmargin > 0) {

                params.topMargin = topmargin;

            }

            secondView.setLayoutParams(params);

        }

    }

    public static void setFrameLayoutParams1(int screenWidth, View secondView) {

        if (secondView != null) {

            // Same as setFrameLayoutParams without any top margin.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.MATCH_PARENT);

            params.gravity = Gravity.RIGHT;

            secondView.setLayoutParams(params);

        }

    }

    /**
     * 获取品牌列表
     *
     * @param context
     * @return
     */
    public static CarBrand getCarBrandDataList(Context context, boolean showHotSerial) {

        // Returns null for a null context or when reading the config file throws IOException, so
        // callers must handle null.
        if (context != null) {
            try {
                // The flag decides whether the entry named "热门车系" is kept when the brands are
                // parsed.
                return getCarBrandJsonData(InternalConfigUtil.getJsonObjectByFile(context, BRAND_CONFIG), showHotSerial);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static ElectCarBean getElectCarBrandDataList(Context context) {

        if (context != null) {
            try {
                JSONObject jsonObject = InternalConfigUtil.getJsonObjectByFile(context, ELCETCAR_BRAND_CONFIG);
                // Gson parses the text form of the JSONObject straight into the ElectCarBean tree.
                ElectCarBean electCarBean = new Gson().fromJson(String.valueOf(jsonObject), ElectCarBean.class);
                return electCarBean;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Flattens every section's serial groups into one list, in section order. A null bean, or
     * sections that are missing or empty, give an empty list, never null.
     */
    public static ArrayList<ElectCarBean.Sections.ElectBrand> getElectBrands(ElectCarBean mElectCarBean) {
        ArrayList<ElectCarBean.Sections.ElectBrand> mElectBrands = new ArrayList<ElectCarBean.Sections.ElectBrand>();
        if (mElectCarBean != null) {
            List<ElectCarBean.Sections> mSections = mElectCarBean.getSections();
            mSections = mElectCarBean.getSections();
            if (mSections != null && !mSections.isEmpty()) {
                for (int i = 0, size = mSections.size(); i < size; i++) {
                    List<ElectCarBean.Sections.ElectBrand> mElectBrandLists = mSections.get(i).getSerialGroups();
                    if (mElectBrandLists != null && !mElectBrandLists.isEmpty()) {
                        for (int j = 0, carBrandBsize = mElectBrandLists.size(); j < carBrandBsize; j++) {
                            mElectBrands.add(mElectBrandLists.get(j));
                        }
                    }
                }
            }
        }
        return mElectBrands;
    }

    /**
     * 车型对比里面的图片对比，选择品牌
     *
     * @param context
     * @return
     */
    public static CarBrand getPicVsCarBrandDataList(Context context) {

        if (context != null) {
            try {

                // Reads the picture-compare brand file with the hot-serial entry kept.
                return getCarBrandJsonData(InternalConfigUtil.getJsonObjectByFile(context, CAR_PIC_VS_CONFIG), true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Same as the two-argument overload with showHotSerial set to true.
     */
    public static CarBrand getCarBrandDataList(Context context) {

        if (context != null) {
            try {

                return getCarBrandJsonData(InternalConfigUtil.getJsonObjectByFile(context, BRAND_CONFIG), true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static ArrayList<CarSearch.CarSearchItem> getCarSearchDataList(Context context) {

        if (context != null) {

            try {

                // Parses the "data" array of the search config; this is the list
                // getCarSearchMatchDataList falls back to.
                return getCarSearchJsonData(InternalConfigUtil.getJsonObjectByFile(context, SEARCH_CONFIG));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    /**
     * 获取匹配到的汽车搜索列表。
     *
     * @param context
     * @param list
     * @param strEt
     * @return
     */
    public static ArrayList<CarSearch.CarSearchItem> getCarSearchMatchDataList(Context context, ArrayList<CarSearch.CarSearchItem> list, String strEt) {

        // The result stays null when the context is null or the query is empty. Otherwise a new
        // list is returned, which can be empty.
        ArrayList<CarSearch.CarSearchItem> newList = null;

        if (context != null && !TextUtils.isEmpty(strEt)) {

            // With no list passed in, the full list is loaded from the search config on each call.
            if (list == null) {

                list = getCarSearchDataList(context);

            }

            newList = new ArrayList<CarSearch.CarSearchItem>();

            if (list != null && !list.isEmpty()) {

                for (int i = 0, size = list.size(); i < size; i++) {

                    // Only the query is upper-cased, not the name, so the query "bmw" becomes
                    // "BMW" and matches the names that contain "BMW" in capitals.
                    if (list.get(i).getName().indexOf(strEt.toUpperCase()) != -1) {

                        newList.add(list.get(i));
                    }

                }


            }

        }

        return newList;
    }

    /**
     * 将车系转换为列表格式，进行选择使用
     *
     * @param data
     * @param newList
     * @return
     */
    public static ArrayList<CarSerialList.CarSerialListB> getDataListFromCarResult(CarResult data, ArrayList<CarSerialList.CarSerialListB> newList) {

        // With no list passed in, a new list is made, so the result is never null.
        if (newList == null) {

            newList = new ArrayList<CarSerialList.CarSerialListB>();

        }

        if (data != null && data.getItemList() != null) {

            ArrayList<CarResult.CarResultA> list = data.getItemList();

            for (int i = 0, size = list.size(); i < size; i++) {

                CarSerialList.CarSerialListB b = new CarSerialList.CarSerialListB();
                // Each entry is copied field by field: title becomes name and price becomes
                // priceRange. New entries are added after whatever newList already holds.
                b.setId(list.get(i).getId());
                b.setKind(list.get(i).getKind());
                b.setName(list.get(i).getTitle());
                b.setPriceRange(list.get(i).getPrice());
                b.setMinPrice(list.get(i).getMinPrice());
                b.setPhoto(list.get(i).getPhoto());
                newList.add(b);

            }

        }

        return newList;
    }

    /**
     * Adds one more page of results to the end of dataList and returns it, or a new list when
     * dataList is null; an empty or missing page leaves it unchanged.
     */
    public static ArrayList<CarResult.CarResultA> getAddItemToDataListFromCarResult(CarResult newData, ArrayList<CarResult.CarResultA> dataList) {


        if (dataList == null) {

            dataList = new ArrayList<CarResult.CarResultA>();

        }

        if (newData != null) {

            ArrayList<CarResult.CarResultA> list = newData.getItemList();

            if (list != null && !list.isEmpty()) {

                dataList.addAll(list);

            }

        }

        return dataList;

    }

    public static void setCarPicVS(Context context, final int SELECT_TOP) {
        if (SELECT_TOP == CAR_PIC_SELECT_TOP) {
            // Writes only the slot named by SELECT_TOP, using the current static vs* values;
            // commit writes synchronously before returning.
            SharedPreferences settings = context.getSharedPreferences(
                    CAR_PIC_VS_SELECT, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("vsModelId1", vsModelId1);
            editor.putString("vsModelName1", vsModelName1);
            editor.putString("vsSerialName1", vsSerialName1);
            editor.putString("vsPhoto1", vsPhoto1);
            editor.commit();
        } else if (SELECT_TOP == CAR_PIC_SELECT_BOTTOM) {
            SharedPreferences settings = context.getSharedPreferences(
                    CAR_PIC_VS_SELECT, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("vsModelId2", vsModelId2);
            editor.putString("vsModelName2", vsModelName2);
            editor.putString("vsSerialName2", vsSerialName2);
            editor.putString("vsPhoto2", vsPhoto2);
            editor.commit();
        }

    }

    public static void getCarSerialVS(Context context) {
        SharedPreferences setting = context.getSharedPreferences(
                CAR_SERIAL_VS_SELECT, Context.MODE_PRIVATE);
        // A missing key reads back as the empty string, so an unset slot leaves its fields empty.
        vsSerialId1 = setting.getString("sid1", "");
        vsSerialId2 = setting.getString("sid2", "");
        serialName1 = setting.getString("sname1","");
        serialName2 = setting.getString("sname2","");
        sPhoto1 = setting.getString("sphoto1","");
        sPhoto2 = setting.getString("sphoto2","");
    };
     //车系VS设置车系选择
    public static void setCarSerialVS(Context context, final int SELECT_TOP) {
        if (SELECT_TOP == CAR_SERIAL_SELECT_TOP) {
            // The top slot writes the static fields ending in 1 and the bottom slot those ending
            // in 2; any other value writes nothing.
            SharedPreferences settings = context.getSharedPreferences(
                    CAR_SERIAL_VS_SELECT, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("sid1", vsSerialId1);
            editor.putString("sname1", serialName1);
            editor.putString("sphoto1", sPhoto1);
            editor.commit();
        } else if (SELECT_TOP == CAR_SERIAL_SELECT_BOTTOM) {
            SharedPreferences settings = context.getSharedPreferences(
                    CAR_SERIAL_VS_SELECT, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("sid2", vsSerialId2);
            editor.putString("sname2", serialName2);
            editor.putString("sphoto2", sPhoto2);
            editor.commit();
        }
    };

    public static void getCarPicVS(Context context) {
        SharedPreferences setting = context.getSharedPreferences(
                CAR_PIC_VS_SELECT, Context.MODE_PRIVATE);
        // Reloads both slots into the static fields, so any values set in memory but not saved are
        // overwritten.
        vsModelId1 = setting.getString("vsModelId1", "");
        vsModelName1 = setting.getString("vsModelName1", "");
        vsSerialName1 = setting.getString("vsSerialName1", "");
        vsPhoto1 = setting.getString("vsPhoto1","");
        vsModelId2 = setting.getString("vsModelId2", "");
        vsModelName2 = setting.getString("vsModelName2", "");
        vsSerialName2 = setting.getString("vsSerialName2", "");
        // The default is the top photo just read, so if no bottom photo was ever saved, vsPhoto2
        // repeats vsPhoto1.
        vsPhoto2 = setting.getString("vsPhoto2", vsPhoto1);
    }

    /**
     * Returns each section's index in section order, so position i in this list matches section i;
     * a null brand list or no sections give an empty list.
     */
    public static ArrayList<String> getAlphatbetList(CarBrand carBrandList) {
        ArrayList<String> alphabetList = new ArrayList<String>();
        if (carBrandList != null) {

            ArrayList<CarBrandA> carBrandA = carBrandList.getCarBrandAList();

            if (carBrandA != null && !carBrandA.isEmpty()) {

                for (int i = 0, size = carBrandA.size(); i < size; i++) {
                    alphabetList.add(carBrandA.get(i).getIndex());
                }
            }
        }
        return alphabetList;
    }


    /**
     * 获取汽车品牌列表
     */
    public static ArrayList<CarBrandB> getCarBrandDataList(CarBrand carBrandList) {

        // Flattens the brands of every section into one list in display order, skipping sections
        // whose brand list is null or empty.
        ArrayList<CarBrandB> carBrandBList = new ArrayList<CarBrand.CarBrandB>();

        if (carBrandList != null) {

            ArrayList<CarBrandA> carBrandA = carBrandList.getCarBrandAList();

            if (carBrandA != null && !carBrandA.isEmpty()) {

                for (int i = 0, size = carBrandA.size(); i < size; i++) {

                    ArrayList<CarBrandB> carBrandB = carBrandA.get(i).getCarBrandBList();

                    if (carBrandB != null && !carBrandB.isEmpty()) {

                        for (int j = 0, carBrandBsize = carBrandB.size(); j < carBrandBsize; j++) {

                            carBrandBList.add(carBrandB.get(j));
                        }

                    }
                }
            }
        }

        return carBrandBList;
    }

    /**
     * 获取汽车车系列表
     *
     * @param carserialList
     * @return
     */
    public static ArrayList<CarSerialListB> getCarSerialDataList(CarSerialList carserialList) {

        // Flattens the serials of every manufacturer in order; a null input or no manufacturers
        // give an empty list.
        ArrayList<CarSerialListB> carSerialBList = new ArrayList<CarSerialListB>();

        if (carserialList != null) {

            ArrayList<CarSerialListA> carSerialA = carserialList.getCarSerialAList();

            if (carSerialA != null && !carSerialA.isEmpty()) {

                for (int i = 0, size = carSerialA.size(); i < size; i++) {

                    ArrayList<CarSerialListB> carSerialB = carSerialA.get(i).getCarSerialBList();

                    if (carSerialB != null && !carSerialB.isEmpty()) {

                        for (int j = 0, carSerialBsize = carSerialB.size(); j < carSerialBsize; j++) {

                            carSerialBList.add(carSerialB.get(j));

                        }

                    }
                }
            }
        }
        return carSerialBList;
    }

    /**
     * 解析jsonobject到对象中
     *
     * @param json
     * @return
     */
    public static CarBrand getCarBrandJsonData(JSONObject json, boolean showHotSerial) {
        if (json != null) {
            CarBrand o = new CarBrand();

            // A missing "total" reads as 0.
            o.setTotal(json.optInt("total"));

            ArrayList<CarBrandA> carBrands = new ArrayList<CarBrand.CarBrandA>();

            JSONArray carBrandsJsonArray = json.optJSONArray("sections");

            if (carBrandsJsonArray != null) {

                for (int i = 0, size = carBrandsJsonArray.length(); i < size; i++) {

                    JSONObject jsonTemp = carBrandsJsonArray.optJSONObject(i);

                    if (jsonTemp != null) {

                        // A null result from Json4Object.fromJson drops that section and all its
                        // brands.
                        CarBrandA carBrandA = Json4Object.fromJson(jsonTemp, CarBrandA.class);

                        if (carBrandA == null) {
                            continue;
                        }

                        JSONArray carBrandsBJsonArray = jsonTemp.optJSONArray("brands");

                        if (carBrandsBJsonArray != null) {

                            ArrayList<CarBrandB> carBrandsB = new ArrayList<CarBrand.CarBrandB>();

                            for (int j = 0, sizeB = carBrandsBJsonArray.length(); j < sizeB; j++) {

                                JSONObject jsonTempB = carBrandsBJsonArray.optJSONObject(j);

                                CarBrandB carBrandB = Json4Object.fromJson(jsonTempB, CarBrandB.class);

                                if (carBrandB != null) {

                                    // The brand named "热门车系" is kept only when showHotSerial is
                                    // true; with false, that entry is dropped and every other
                                    // brand is kept.
                                    if (!"热门车系".equals(carBrandB.getName()) || showHotSerial) {

                                        // The section is set from the letter field, so brands
                                        // group under their letter when the list is shown.
                                        carBrandB.setSection(carBrandB.getLetter());

                                        carBrandsB.add(carBrandB);
                                    }
                                }
                            }

                            // When "brands" is missing, setCarBrandBList is never called and the
                            // section keeps CarBrandA's own default.
                            carBrandA.setCarBrandBList(carBrandsB);
                        }

                        carBrands.add(carBrandA);
                    }
                    // The same list object is set on each pass. When "sections" is missing or
                    // empty this line never runs, so the brand list stays at CarBrand's own
                    // default.
                    o.setCarBrandAList(carBrands);
                }
            }

            ArrayList<CarBrandC> carBrandsC = new ArrayList<CarBrand.CarBrandC>();

            // "choose" is parsed the same way into filter groups, each with its "option" entries.
            JSONArray carBrandsCJsonArray = json.optJSONArray("choose");

            if (carBrandsCJsonArray != null) {
                for (int i = 0, size = carBrandsCJsonArray.length(); i < size; i++) {

                    JSONObject jsonTemp = carBrandsCJsonArray.optJSONObject(i);

                    if (jsonTemp != null) {

                        CarBrandC carBrandC = Json4Object.fromJson(jsonTemp, CarBrandC.class);

                        if (carBrandC == null) {
                            continue;
                        }

                        JSONArray carBrandsDJsonArray = jsonTemp.optJSONArray("option");

                        if (carBrandsDJsonArray != null) {

                            ArrayList<CarBrandD> carBrandsD = new ArrayList<CarBrand.CarBrandD>();


                            for (int j = 0, sizeB = carBrandsDJsonArray.length(); j < sizeB; j++) {

                                JSONObject jsonTempD = carBrandsDJsonArray.optJSONObject(j);

                                CarBrandD carBrandD = Json4Object.fromJson(jsonTempD, CarBrandD.class);

                                if (carBrandD != null) {

                                    carBrandsD.add(carBrandD);

                                }

                            }

                            carBrandC.setCarBrandDList(carBrandsD);

                        }


                        carBrandsC.add(carBrandC);
                    }

                    // Like the sections list, this is set only when "choose" has at least one
                    // element.
                    o.setCarBrandCList(carBrandsC);
                }
            }

            // A non-null json always gives a CarBrand, even when both arrays are absent.
            return o;
        }
        return null;
    }

    /**
     * 解析json到车系列表
     *
     * @param json
     * @return
     */
    public static CarSerialList getCarSerialListJsonData(JSONObject json, boolean isKind) {
        if (json != null) {
            CarSerialList o = new CarSerialList();
            ArrayList<CarSerialListA> carSerialA = new ArrayList<CarSerialListA>();
            JSONArray carSerialAJsonArray = json.optJSONArray("manufacturers");
            if (carSerialAJsonArray != null) {

                for (int i = 0, size = carSerialAJsonArray.length(); i < size; i++) {
                    CarSerialListA carSerialListItemA = new CarSerialListA();
                    JSONObject jsonTemp = carSerialAJsonArray.optJSONObject(i);

                    // Text fields are trimmed, and a missing key reads as the empty string.
                    carSerialListItemA.setBrandName(jsonTemp.optString("brandName").trim());
                    carSerialListItemA.setName(jsonTemp.optString("name").trim());
                    carSerialListItemA.setBrandIntroduction(jsonTemp.optString("brandIntroduction").trim());


                    JSONArray carSerialsBJsonArray = jsonTemp.optJSONArray("serials");
                    if (carSerialsBJsonArray != null) {
                        ArrayList<CarSerialListB> carSerialsB = new ArrayList<CarSerialListB>();
                        for (int j = 0, sizeB = carSerialsBJsonArray.length(); j < sizeB; j++) {

                            JSONObject jsonTempB = carSerialsBJsonArray.optJSONObject(j);
                            if (jsonTempB != null) {
                                CarSerialListB carSerialListB = new CarSerialListB();
                                String kind = jsonTempB.optString("kind").trim();
                                // With isKind set, serials are grouped by category label; without
                                // it, they are grouped under the manufacturer's name.
                                if (isKind) {
                                    // Only these six labels become their own section; every other
                                    // kind, including an empty one, falls under "主打车型".
                                    if (kind.equals("最新上市") || kind.equals("SUV 风潮") || kind.equals("家用经济") || kind.equals("豪华气派") || kind.equals("多变空间") || kind.equals("性能操控")) {
                                        carSerialListB.setSection(kind);
                                    } else {
                                        carSerialListB.setSection("主打车型");
                                    }
                                } else {
                                    carSerialListB.setSection(carSerialListItemA.getName());
                                }
                                carSerialListB.setId(jsonTempB.optString("id").trim());
                                carSerialListB.setName(jsonTempB.optString("name").trim());
                                carSerialListB.setKind(kind);
                                carSerialListB.setFullviewLink(jsonTempB.optString("fullviewLink"));
                                carSerialListB.setSellStatus(jsonTempB.optInt("sellStatus"));
                                // Only the integer 1 counts as new; a missing field reads as 0,
                                // which is not new.
                                if (jsonTempB.optInt("isNew") == 1) {
                                    carSerialListB.setIsNew(true);
                                } else {
                                    carSerialListB.setIsNew(false);
                                }
                                String priceRange = jsonTempB.optString("priceRange");
                                String min_price = "";
                                // A JSON null reads back from optString as the text "null", which
                                // is shown as "暂无报价". Any other text is kept as given.
                                if (priceRange.equals("null")) {
                                    min_price = "暂无报价";
                                } else {
                                    min_price = priceRange;
                                }

                                if (min_price == null || min_price.equals("") || !min_price.matches(".*\\d.*") || min_price.equals("国内未发售")) {
                                } else if (min_price.equals("未量产发售")) {
                                } else if (min_price.equals("暂无报价")) {
                                } else {
                                    min_price = "" + min_price;
                                }
                                carSerialListB.setPriceRange(min_price);
                                // The photo comes from the "baipic" field, not from a field named
                                // photo.
                                carSerialListB.setPhoto(jsonTempB.optString("baipic").trim());

                                carSerialListB.setCount(jsonTempB.optInt("count"));
                                carSerialsB.add(carSerialListB);
                            }
                        }

                        carSerialListItemA.setCarSerialBList(carSerialsB);

                    }
                    carSerialA.add(carSerialListItemA);
                }
                o.setCarSerialAList(carSerialA);
            }
            // A json without "manufacturers" still gives an empty CarSerialList with no
            // manufacturer list set.
            return o;
        }
        return null;

    }

    /**
     * 解析json到找车条件
     *
     * @param json
     * @return
     */
    public static CarFind getCarFindJsonData(JSONObject json) {

        if (json != null) {

            CarFind carFind = new CarFind();

            ArrayList<CarFindA> carFindA = new ArrayList<CarFind.CarFindA>();

            JSONArray carFindAJsonArray = json.optJSONArray("criterion");

            if (carFindAJsonArray != null) {

                for (int i = 0, size = carFindAJsonArray.length(); i < size; i++) {

                    JSONObject jsonTemp = carFindAJsonArray.optJSONObject(i);

                    if (jsonTemp != null) {

                        // The local value only decides which criteria are skipped and which are
                        // multi-select. The value stored on the item is taken from the "key" field
                        // below.
                        String value = jsonTemp.optString("value").trim();
                        String name = jsonTemp.optString("name").trim();

                        CarFindA carFindAItem = new CarFindA();

                        if (value.equals("cluster_price")) {

                            value = "price";

                        } else if (value.equals("cluster_kind")) {

                            value = "jb";

                        } else if (value.equals("cluster_std_displacement")) {

                            value = "pl";

                        } else if (value.equals("cluster_gearbox")) {

                            value = "bsx";

                        } else if (value.equals("cluster_brand")) {

                            carFindAItem.setMultiple(true);

                            // Brand criteria are left out of the result altogether.
                            continue;

                        } else {

                            // Criteria with other cluster values are told apart by their display
                            // name; "配置" is the only one of these marked as multi-select.
                            if (name.equals("国别")) {
                                value = "country";
                            } else if (name.equals("车身类型")) {
                                value = "mkid";
                            } else if (name.equals("驱动方式")) {
                                value = "qdfs";
                            } else if (name.equals("进气方式")) {
                                value = "jq";
                            } else if (name.equals("产地")) {
                                value = "carf";
                            } else if (name.equals("燃料")) {
                                value = "rl";
                            } else if (name.equals("座位数")) {
                                value = "zw";
                            } else if (name.equals("是否承载式车身")) {
                                value = "isCz";
                            } else if (name.equals("配置")) {
                                value = "pz";
                                carFindAItem.setMultiple(true);
                            } else if (name.equals("自定义最低价") || name.equals("自定义最高价") || name.equals("品牌") || value.equals("bid")) {
                                // 这些条件不在筛选项中展示
                                continue;
                            }
                        }


                        carFindAItem.setName(jsonTemp.optString("name").trim());

                        carFindAItem.setSection(jsonTemp.optString("name").trim());

                        // The filter value used for queries is the criterion's "key" field.
                        carFindAItem.setValue(jsonTemp.optString("key").trim());

                        JSONArray carFindBJsonArray = jsonTemp.optJSONArray("cris");

                        if (carFindBJsonArray != null) {

                            ArrayList<CarFindB> carFindB = new ArrayList<CarFind.CarFindB>();

                            for (int j = 0, bsize = carFindBJsonArray.length(); j < bsize; j++) {

                                JSONObject jsonTempB = carFindBJsonArray.optJSONObject(j);

                                if (jsonTempB != null) {

                                    CarFindB carFindBItem = new CarFindB();

                                    if (value.equals("pl")) {

                                        carFindBItem.setName(jsonTempB.optString("name").trim());
                                        carFindBItem.addValue(jsonTempB.optString("value").trim());

                                    } else {
                                        carFindBItem.setName(jsonTempB.optString("name").trim());
                                        carFindBItem.addValue(jsonTempB.optString("value").trim());
                                    }

                                    // The count is kept as trimmed text, not parsed as a number.
                                    carFindBItem.setCount(jsonTempB.optString("count").trim());

                                    carFindB.add(carFindBItem);
                                }
                            }

                            carFindAItem.setCarFindBList(carFindB);

                        }

                        carFindA.add(carFindAItem);
                    }

                    // The same list object is set after each element; a missing or empty
                    // "criterion" leaves the list unset on the returned CarFind.
                    carFind.setCarFindAList(carFindA);

                }

            }
            return carFind;
        }

        return null;
    }

    /**
     * json解析到匹配结果条数
     *
     * @param json
     * @return
     */
    public static CarFindMatch getCarFindMatchNumJsonData(JSONObject json) {

        if (json != null) {

            CarFindMatch carFindNum = new CarFindMatch();

            // The total is kept as text; a missing field gives the empty string.
            carFindNum.setTotal(json.optString("total").trim());

            return carFindNum;
        }

        return null;

    }

    /**
     * 解析json到车系搜索
     *
     * @param json
     * @return
     */

    public static ArrayList<CarSearchItem> getCarSearchJsonData(JSONObject json) {

        if (json != null) {

            // The result is null when json is null or has no "data" array, and an empty list when
            // "data" is empty.
            ArrayList<CarSearchItem> carsearchs = null;

            JSONArray carSearchJsonArray = json.optJSONArray("data");

            if (carSearchJsonArray != null) {

                carsearchs = new ArrayList<CarSearch.CarSearchItem>();

                for (int i = 0, size = carSearchJsonArray.length(); i < size; i++) {

                    JSONObject jsonTemp = carSearchJsonArray.optJSONObject(i);

                    if (jsonTemp != null) {

                        CarSearchItem item = new CarSearchItem();

                        item.setId(jsonTemp.optString("id"));

                        item.setKind(jsonTemp.optString("kind"));

                        item.setMaxPrice(jsonTemp.optString("maxPrice"));

                        item.setMinPrice(jsonTemp.optString("minPrice"));

                        item.setName(jsonTemp.optString("name"));

                        item.setPhoto(jsonTemp.optString("photo"));

                        item.setPrice(jsonTemp.optString("price"));

                        item.setPriceRange(jsonTemp.optString("priceRange"));

                        item.setSerialId(jsonTemp.optString("serialId"));

                        item.setTitle(jsonTemp.optString("title"));

                        carsearchs.add(item);

                    }

                }

            }

            return carsearchs;
        }

        return null;
    }

    /**
     * 解析json到找车结果列表
     *
     * @param json
     * @return
     */
    public static CarResult getCarFindResultJsonData(JSONObject json) {
        if (json != null) {

            // Paging fields are kept as trimmed text, and empty when missing.
            CarResult carSerialSearchResult = new CarResult();

            carSerialSearchResult.setPageCount(json.optString("pageCount").trim());

            carSerialSearchResult.setPageNo(json.optString("pageNo").trim());

            carSerialSearchResult.setPageSize(json.optString("pageSize").trim());

            carSerialSearchResult.setTotal(json.optString("total").trim());

            JSONArray carSerialResutjsonArray = json.optJSONArray("data");

            if (carSerialResutjsonArray != null) {

                ArrayList<CarResultA> carSerialListResult = new ArrayList<CarResult.CarResultA>();

                carSerialSearchResult.setItemList(carSerialListResult);

                for (int i = 0, size = carSerialResutjsonArray.length(); i < size; i++) {

                    JSONObject jsonTemp = carSerialResutjsonArray.optJSONObject(i);

                    if (jsonTemp != null) {

                        CarResult.CarResultA carSerialSearchResultA = new CarResult.CarResultA();

                        // The item is added to the list before its fields are filled.
                        carSerialListResult.add(carSerialSearchResultA);

                        carSerialSearchResultA.setDisplacement(jsonTemp.optString("displacement").trim());

                        carSerialSearchResultA.setGearbox(jsonTemp.optString("gearbox").trim());

                        carSerialSearchResultA.setHorsePower(jsonTemp.optString("horsePower").trim());

                        carSerialSearchResultA.setId(jsonTemp.optString("id").trim());

                        carSerialSearchResultA.setKind(jsonTemp.optString("kind").trim());

                        carSerialSearchResultA.setPhoto(jsonTemp.optString("photo").trim());

                        carSerialSearchResultA.setSerialId(jsonTemp.optString("serialId").trim());

                        carSerialSearchResultA.setSerialName(jsonTemp.optString("serialName"));

                        carSerialSearchResultA.setName(jsonTemp.optString("title").trim());

                        carSerialSearchResultA.setPrice(jsonTemp.optString("price").trim());

                        carSerialSearchResultA.setSize(jsonTemp.optString("size").trim());

                        carSerialSearchResultA.setTitle(jsonTemp.optString("title").trim());

                        String min_price = jsonTemp.optString("lowestPrice").trim();

                        String priceRange = jsonTemp.optString("priceRange").trim();

                        // Empty or digit-free text becomes "暂无报价", which ends in "价" and passes
                        // through the later steps unchanged.
                        if ("".equals(min_price) || !min_price.matches(".*\\d.*")) {
                            min_price = "暂无报价";
                        }
                        // Whole numbers above 10000 are turned into units of 10,000. "158000"
                        // gives 15.8 as a float; BigDecimal rounds it half-up to 15.80, and
                        // doubleValue prints 15.8, so the text becomes "15.8万". A digit string
                        // above 2147483647 makes Integer.valueOf throw NumberFormatException,
                        // which leaves this method.
                        if (min_price.matches("[0-9]+") && Integer.valueOf(min_price) > 10000) {
                            double minPrice = Double.valueOf(min_price);
                            min_price = String.valueOf(new BigDecimal((float) (minPrice / 10000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万";
                        }

                        // Text ending in "万" gets "起", so "15.8万" becomes "15.8万起"; text ending in
                        // "价" stays as it is, and anything else gets "万起", so "9.98" becomes
                        // "9.98万起".
                        if (min_price.endsWith("万") || min_price.endsWith("价")) {
                            if (min_price.endsWith("万")) {
                                min_price = min_price + "起";
                            }
                        } else {
                            min_price = min_price + "万起";
                        }
                        // A zero price, "0" becoming "0万起", is shown as "暂无报价".
                        if (min_price.equals("0万起")) {
                            min_price = "暂无报价";
                        }

                        // Lowest price and min price get the same formatted text; the raw
                        // priceRange is stored without formatting.
                        carSerialSearchResultA.setLowestPrice(min_price);

                        carSerialSearchResultA.setMinPrice(min_price);

                        carSerialSearchResultA.setPriceRange(priceRange);

                    }

                }

            }
            return carSerialSearchResult;
        }

        return null;

    }

    /**
     * 解析json到车系搜索结果列表
     *
     * @param json
     * @return
     */
    public static CarResult getCarSearchJsonDatas(JSONObject json) {
        if (json != null) {

            // Paging fields are kept as trimmed text, and empty when missing.
            CarResult carSerialSearchResult = new CarResult();

            carSerialSearchResult.setPageCount(json.optString("pageCount").trim());

            carSerialSearchResult.setPageNo(json.optString("pageNo").trim());

            carSerialSearchResult.setPageSize(json.optString("pageSize").trim());

            carSerialSearchResult.setTotal(json.optString("total").trim());

            JSONArray carSerialResutjsonArray = json.optJSONArray("data");

            if (carSerialResutjsonArray != null) {

                ArrayList<CarResultA> carSerialListResult = new ArrayList<CarResult.CarResultA>();

                carSerialSearchResult.setItemList(carSerialListResult);

                for (int i = 0, size = carSerialResutjsonArray.length(); i < size; i++) {

                    // The item is added to the result list before its fields are filled, so an
                    // exception part way through would leave a half-filled entry in the list.
                    // Price rules below: an empty or digit-free "minPrice" becomes "暂无报价". Text
                    // ending in "万", "起" or "价" is kept as is, and anything else gets "万起" appended. A
                    // result of "0万起" falls back to "暂无报价". Examples: "9.98" gives "9.98万起", "12万"
                    // stays "12万", "0" gives "暂无报价".
                    JSONObject jsonTemp = carSerialResutjsonArray.optJSONObject(i);

                    if (jsonTemp != null) {

                        CarResult.CarResultA carSerialSearchResultA = new CarResult.CarResultA();

                        carSerialListResult.add(carSerialSearchResultA);

                        carSerialSearchResultA.setId(jsonTemp.optString("id").trim());

                        carSerialSearchResultA.setKind(jsonTemp.optString("kind").trim());

                        carSerialSearchResultA.setMaxPrice(jsonTemp.optString("maxPrice").trim());

                        carSerialSearchResultA.setName(jsonTemp.optString("name").trim());

                        carSerialSearchResultA.setPhoto(jsonTemp.optString("photo").trim());

                        carSerialSearchResultA.setPrice(jsonTemp.optString("price").trim());

                        carSerialSearchResultA.setPriceRange(jsonTemp.optString("priceRange").trim());

                        carSerialSearchResultA.setSerialId(jsonTemp.optString("serialId").trim());

                        carSerialSearchResultA.setTitle(jsonTemp.optString("title").trim());

                        String min_price = jsonTemp.optString("minPrice");

                        if ("".equals(min_price) || !min_price.matches(".*\\d.*")) {
                            min_price = "暂无报价";
                        }
                        if (min_price.matches("[0-9]+") && Integer.valueOf(min_price) > 10000) {
                            double minPrice = Double.valueOf(min_price);
                            // Unlike getCarFindResultJsonData, the converted text already ends in
                            // "万起", so "158000" gives "15.8万起" and the suffix check below leaves
                            // it as it is. A digit string above 2147483647 makes Integer.valueOf
                            // throw NumberFormatException.
                            min_price = String.valueOf(new BigDecimal((float) (minPrice / 10000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万起";
                        }

                        if (!min_price.endsWith("万") && !min_price.endsWith("起") && !min_price.endsWith("价")) {
                            min_price = min_price + "万起";
                        }

                        if (min_price.equals("0万起")) {
                            min_price = "暂无报价";
                        }

                        carSerialSearchResultA.setMinPrice(min_price);

                    }

                }

            }
            return carSerialSearchResult;
        }
        return null;

    }

    /**
     * json到车系
     *
     * @param json
     * @return
     */
    public static CarSerial getCarSerialJsonData(JSONObject json) {
        if (json != null) {

            CarSerial carSerial = new CarSerial();

            carSerial.setAdvantage(json.optString("advantage").trim());

            carSerial.setBbsId(json.optString("bbsId").trim());

            carSerial.setBrand(json.optString("brand").trim());

            carSerial.setBrandId(json.optString("brandId").trim());

            carSerial.setDisadvatage(json.optString("disadvatage").trim());

            carSerial.setDisplacement(json.optString("displacement").trim());

            carSerial.setGearbox(json.optString("gearbox").trim());

            // The kind is stored with the "级别：" prefix, so a kind of "SUV" becomes "级别：SUV", and
            // an empty kind leaves just the prefix.
            carSerial.setKind("级别：" + json.optString("kind").trim());

            carSerial.setModelTotal(json.optString("modelTotal").trim());

            String priceRange = json.optString("priceRange").trim();

            // Empty or digit-free text becomes "暂无报价"; anything with a digit is kept as it is.
            priceRange = priceRange.equals("") || !priceRange.matches(".*\\d.*") ? "暂无报价" : priceRange;

            carSerial.setPriceRange(priceRange);

            carSerial.setPhoto(json.optString("photo").trim());

            carSerial.setPhotoTotal(json.optInt("photoTotal"));

            carSerial.setSerialGroupName(json.optString("serialGroupName").trim());

            carSerial.setStructure(json.optString("structure").trim());

            ArrayList<CarSerialItem> itemList = new ArrayList<CarSerial.CarSerialItem>();

            JSONArray jsonArray = json.optJSONArray("sections");

            if (jsonArray != null) {

                for (int i = 0, size = jsonArray.length(); i < size; i++) {

                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    if (jsonObject != null) {

                        JSONArray dataJsonArray = jsonObject.optJSONArray("data");

                        // A section without "data" gives a loop size of 0 and adds nothing.
                        for (int j = 0, jsonArraySize = dataJsonArray == null ? 0 : dataJsonArray.length(); j < jsonArraySize; j++) {

                            JSONObject data = dataJsonArray.optJSONObject(j);

                            if (data != null) {

                                CarSerialItem item = new CarSerialItem();

                                // The section status is read from the key spelled "stutas".
                                item.setSuperStatus(jsonObject.optString("stutas").trim());

                                item.setSection(jsonObject.optString("title").trim());

                                // The section title is kept in full, and the "(即将上市)" marker is
                                // removed from the super title only.
                                item.setSuperTitle(jsonObject.optString("title").trim().replace("(即将上市)", ""));

                                item.setId(data.optString("id").trim());

                                item.setPhoto(data.optString("photo").trim());

                                item.setConfig(data.optString("config").trim());

                                item.setIntroduce(data.optInt("introduce"));

                                item.setRjBzzw(data.optString("rjBzzw"));

                                item.setPl(data.optDouble("pl"));

                                String price = data.optString("price").trim();

                                // A price with a digit gets "万", so "12.5" becomes "12.5万"; text
                                // such as "面议" has no digit and becomes "暂无报价".
                                price = price.equals("") || !price.matches(".*\\d.*") ? "暂无报价" : price;

                                if (price.equals("暂无报价")) {

                                    item.setPrice(price);

                                } else {

                                    item.setPrice(price + "万");

                                }

                                item.setStatus(data.optString("status").trim());

                                item.setTitle(data.optString("title").trim());

                                String vendorPrice = data.optString("vendorPrice").trim();

                                // The vendor price follows the same rule as price.
                                vendorPrice = vendorPrice.equals("") || !vendorPrice.matches(".*\\d.*") ? "暂无报价" : vendorPrice;

                                if (vendorPrice.equals("暂无报价")) {

                                    item.setVendorPrice(vendorPrice.trim());

                                } else {

                                    item.setVendorPrice(vendorPrice.trim() + "万");

                                }

                                String min_price = data.optString("minPrice").trim();

                                // The min price gets "万起" when it has a digit, so "9.98" becomes
                                // "9.98万起"; empty or digit-free text becomes "暂无报价".
                                if ("".equals(min_price) || !min_price.matches(".*\\d.*")) {

                                    min_price = "暂无报价";

                                } else
                                    min_price = min_price + "万起";

                                item.setMinPrice(min_price);

                                // Every parsed model starts out not added.
                                item.setIsAdd(false);

                                item.setIsYqPlcc(data.optString("isYqPlcc"));

                                item.setGzs(data.optString("gzs"));

                                item.setYqQdms(data.optString("yqQdms"));

                                itemList.add(item);

                            }

                        }

                    }

                }
                // The item list is set only when "sections" exists, so a response without it
                // leaves CarSerial's own default.
                carSerial.setItemList(itemList);
            }
            return carSerial;
        }
        return null;

    }

    /**
     * Returns str when it has text; otherwise returns key, or "" when key is null. For example,
     * (null, "无") gives "无", ("", null) gives "", and ("a", "b") gives "a".
     */
    public static String isString(String str, String key) {
        if (str == null || "".equals(str)) {
            if (key != null) {
                return key;
            }
            str = "";
        }
        return str;
    }

    /**********************************
     * 查看图片
     ****************************/

    /**
     * 获取配置文件中的选项
     *
     * @param context
     * @return
     */
    public static ArrayList<CarPhotosSort> getCarPhotosSortData(Context context) {
        if (context != null) {
            try {

                // Returns null for a null context or when reading sort.config throws IOException.
                return getCarPhotosSortJsonData(InternalConfigUtil.getJsonObjectByFile(context, SORT_CONFIG));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    /**
     * 获取图片排序选项
     */
    public static ArrayList<CarPhotosSort> getCarPhotosSortJsonData(JSONObject json) {
        if (json != null) {
            // A non-null json gives a list even without "types"; elements that are not objects are
            // skipped.
            ArrayList<CarPhotosSort> list = new ArrayList<CarPhotosSort>();
            JSONArray typesArray = json.optJSONArray("types");
            if (typesArray != null) {
                for (int i = 0, size = typesArray.length(); i < size; i++) {

                    JSONObject jsonTemp = typesArray.optJSONObject(i);

                    if (jsonTemp != null) {

                        CarPhotosSort carPhotoSort = new CarPhotosSort();

                        carPhotoSort.setId(jsonTemp.optString("id"));

                        carPhotoSort.setName(jsonTemp.optString("name"));

                        // A missing total reads as 0.
                        carPhotoSort.setTotal(jsonTemp.optInt("total"));

                        list.add(carPhotoSort);
                    }
                }
            }
            return list;
        }
        return null;
    }

    /**
     * @category 解析Json到车系图片
     * @param jsonObjectItem
     * @return
     */
    public static CarPhotos getCarSerialPhotosSortJsonData(JSONObject jsonObjectItem) {

        if (jsonObjectItem != null) {

            CarPhotos carSerialPhotos = new CarPhotos();

            // Page count, number and size are kept as trimmed text, while total is an int that is
            // 0 when missing.
            carSerialPhotos.setPageCount(jsonObjectItem.optString("pageCount").trim());

            carSerialPhotos.setPageNo(jsonObjectItem.optString("pageNo").trim());

            carSerialPhotos.setPageSize(jsonObjectItem.optString("pageSize").trim());

            carSerialPhotos.setTotal(jsonObjectItem.optInt("total"));

            JSONArray jsonArrayItem = jsonObjectItem.optJSONArray("data");

            if (jsonArrayItem != null) {

                ArrayList<CarPhoto> CarPhotoList = new ArrayList<CarPhotos.CarPhoto>();

                for (int i = 0, size = jsonArrayItem.length(); i < size; i++) {

                    JSONObject jsonTemp = jsonArrayItem.optJSONObject(i);

                    if (jsonTemp != null) {

                        CarPhoto carPhoto = new CarPhoto();

                        carPhoto.setBigPhoto(jsonTemp.optString("bigPhoto").trim());

                        carPhoto.setSmallPhoto(jsonTemp.optString("smallPhoto").trim());

                        carPhoto.setBigPath(jsonTemp.optString("bigPath").trim());

                        carPhoto.setSmallPath(jsonTemp.optString("smallPath").trim());

                        CarPhotoList.add(carPhoto);

                    }

                }

                // The photo list is set only when "data" exists.
                carSerialPhotos.setPhotos(CarPhotoList);

            }

            return carSerialPhotos;

        }

        return null;
    }

    /********************************************************************************************************/

    public static ArrayList<CarPhoto> getCarPhotoList(JSONObject json) {

        if (json != null) {

            // Only the big and small paths are copied, untrimmed; the photo URL fields are left
            // unset.
            ArrayList<CarPhoto> photoList = new ArrayList<CarPhotos.CarPhoto>();

            JSONArray jsonArry = json.optJSONArray("data");

            if (jsonArry != null) {

                for (int i = 0, size = jsonArry.length(); i < size; i++) {

                    JSONObject jsonTemp = jsonArry.optJSONObject(i);

                    if (jsonTemp != null) {

                        CarPhoto carPhoto = new CarPhoto();

                        carPhoto.setBigPath(jsonTemp.optString("bigPath"));

                        carPhoto.setSmallPath(jsonTemp.optString("smallPath"));

                        photoList.add(carPhoto);

                    }

                }

            }

            return photoList;
        }

        return null;

    }

    /**
     * @category 解析车系文章Json
     * @param json
     * @return
     */
    public static ArticleListBean getCarArticleJsonData(JSONObject json) {

        if (json != null) {

            ArticleListBean articleListBean = new ArticleListBean();

            articleListBean.setPageCount(json.optInt("pageCount"));

            articleListBean.setPageNo(json.optInt("pageNo"));

            articleListBean.setPageSize(json.optInt("pageSize"));

            JSONArray jsonArray = json.optJSONArray("data");

            // The article list is set only when "data" has at least one element; otherwise the
            // bean carries only paging numbers.
            if (jsonArray == null || jsonArray.length() <= 0) {

            } else {

                int jsonArraySize = jsonArray.length();

                List<ArticlListItem> articleList = new ArrayList<ArticlListItem>();

                articleListBean.setArticleList(articleList);

                for (int i = 0; i < jsonArraySize; i++) {

                    JSONObject jsonTemp = jsonArray.optJSONObject(i);

                    ArticlListItem itemTemp = new ArticlListItem();

                    if (jsonTemp != null) {

                        itemTemp.setChannel(jsonTemp.optString("channel"));
                        itemTemp.setCmtCount(jsonTemp.optInt("commentNum"));
                        itemTemp.setId(jsonTemp.optString("id"));
                        itemTemp.setImage(jsonTemp.optString("image"));
                        itemTemp.setPubDate(jsonTemp.optString("pubDate"));
                        // mtime and mustWatch use -1 as the default when the field is missing, so
                        // callers can tell missing apart from 0.
                        itemTemp.setMtime(jsonTemp.optLong("mtime",-1));
                        itemTemp.setTitle(jsonTemp.optString("title"));
                        itemTemp.setMustWatch(jsonTemp.optInt("mustWatch",-1));
                        itemTemp.setGuidePic(jsonTemp.optString("guidePic"));
                        // A new item is made for every index, but only the items with a JSON
                        // object are added.
                        articleList.add(itemTemp);
                    }
                }

            }
            return articleListBean;

        }

        return null;
    }

    public static String encode(String str) {

        if (str != null) {

            try {
                // UTF-8 form encoding, so "a b&c" becomes "a+b%26c". If the exception is thrown,
                // the input is returned unchanged; null input gives null.
                str = URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return str;
        }

        return null;

    }

    /**
     * Parse a URL query into a Bundle of name-value parameter pairs.
     *
     * @param url
     * @return
     */
    public static Bundle decodeUrl(String url) {
        if (url != null) {
            // Only the text after the first "?" is used; a string with no "?" is taken as the
            // query itself.
            int q = url.indexOf("?");
            if (q > -1) {
                url = url.substring(q + 1);
            }
            Bundle params = new Bundle();
            if (url != null && !url.trim().equals("")) {
                String array[] = url.split("&");
                for (String parameter : array) {
                    // Each pair is split on "=" and the first two parts are used, so "a=b=c" keeps
                    // only "b". "a=" or a bare "a" has no value and is dropped. A repeated name
                    // keeps the last value. For example, "x?id=5&name=a%20b" gives id 5 and name
                    // "a b".
                    String v[] = parameter.split("=");
                    if (v.length > 1) {
                        params.putString(URLDecoder.decode(v[0]),
                                URLDecoder.decode(v[1]));
                    }
                }
            }
            // A null url gives null, and an empty query gives an empty Bundle.
            return params;
        }

        return null;

    }

    public static void setAddVsNumber(Context context, TextView addVsNumberTv, View isHavadView) {
        if (context == null || addVsNumberTv == null) {
            return;
        }

        // The container view is made visible whenever the context and text view are present, even
        // when the count ends up hidden.
        isHavadView.setVisibility(View.VISIBLE);

        if (getCarVsSelectedData(context) != null) {
            if (getCarVsSelectedData(context).size() > 0) {
                addVsNumberTv.setVisibility(View.VISIBLE);
                // Counts above 99 show as "99+", so 150 entries show "99+" and 7 show "7"; an
                // empty list hides the badge. Each getCarVsSelectedData call here reloads from
                // CarVsDao.
                if (getCarVsSelectedData(context).size() > 99) {
                    addVsNumberTv.setText("99+");
                } else {
                    addVsNumberTv.setText(getCarVsSelectedData(context).size() + "");
                }

            } else {
                addVsNumberTv.setVisibility(View.GONE);
            }
        } else {
            addVsNumberTv.setVisibility(View.GONE);
        }

    }

    public static String getCarModelSelectIds(Context context, String serialId) {
        String cmodelIds = "";
        if (context == null) {
            return cmodelIds;
        }
        if (serialId != null) {
            if (getCarVsSelectedData(context) != null
                    && !getCarVsSelectedData(context).isEmpty()) {
                // Entries are read from last to first, so with stored [m1 of s1, m2 of s2, m3 of
                // s1] and serialId s1 the result is "m3,m1".
                for (int i = getCarVsSelectedData(context).size(); i > 0; i--) {
                    if (serialId.equals(getCarVsSelectedData(context).get(i - 1).getCarSerialId())) {
                        cmodelIds = cmodelIds + getCarVsSelectedData(context).get(i - 1).getCarModelId() + ",";
                    }
                }
            }
        }

        // The trailing comma is removed; no match or a null serialId gives "".
        if (cmodelIds.endsWith(",") && cmodelIds.length() > 1) {
            cmodelIds = cmodelIds.substring(0, cmodelIds.length() - 1);
        }
        return cmodelIds;
    }

    public static void addTopLayout(ViewGroup appGroup, LayoutInflater inflater) {
        if (appGroup != null && inflater != null) {
            // The banner is inflated with no parent, so its root layout attributes are not
            // applied, and addView gives it the group's default layout params.
            appGroup.addView(inflater.inflate(cn.com.dalbelia.android.browser.R.layout.app_top_banner, null));
        }
    }

    public static void addTopLayout51100(ViewGroup appGroup, LayoutInflater inflater) {
        if (appGroup != null && inflater != null) {
            appGroup.addView(inflater.inflate(cn.com.dalbelia.android.browser.R.layout.app_top_banner_51100, null));
        }
    }


    @SuppressLint("InlinedApi")
    public static void setNightTheme(Context context) {
        ViewUtils.initNightMode(context);
    }

    /**
     * One comparison entry as stored in CarVsDao and in the preference JSON. The setters return
     * this, so the calls can be chained as in setCarVsSelectItem.
     */
    public static class CarVsSelect implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Gson maps this field to and from the JSON key "id", the key
         * saveSelectCarVsToLocalBigToSmall writes.
         */
        @SerializedName("id")
        private String carModelId;

        private String carSerialId;

        private String title;

        private String photo;

        private boolean selected;

        /**
         * Gson maps this field to the JSON key "deleted".
         */
        @SerializedName("deleted")
        private boolean isdelete;

        public String getCarModelId() {
            return carModelId;
        }

        public CarVsSelect setCarModelId(String carModelId) {
            this.carModelId = carModelId;
            return this;
        }

        public String getCarSerialId() {
            return carSerialId;
        }

        public CarVsSelect setCarSerialId(String carSerialId) {
            this.carSerialId = carSerialId;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public CarVsSelect setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getPhoto() {
            return photo;
        }

        public CarVsSelect setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public boolean getSelected() {
            return selected;
        }

        public CarVsSelect setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public boolean getIsdelete() {
            return isdelete;
        }

        public CarVsSelect setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            CarVsSelect select = (CarVsSelect) o;
            // Two entries are equal when their model ids match, whatever their title, photo or
            // flags; an entry with a null model id never equals anything.
            if (carModelId != null && carModelId.equals(select.getCarModelId())) {
                return true;
            }
            return false;
        }
    }

    /*车型添加车系对比选中的车型*/

    public  static void handleModelSelectResulte(Context context, int type, String name, String id, String carClass ,String tmpPhotoStr){
        // The result name and id are wrapped in a BrandItem and handled with sendBroadcast set to
        // true.
        BrandItem item = new BrandItem();
        item.resultId = id;
        item.resultName = name;
        // tmpPhoto is static, so the photo set here is what case 16 uses. The five-argument
        // overload clears it, so a later call through that overload carries no photo.
        tmpPhoto = tmpPhotoStr;
        item.setResultClass(carClass);
        handleModelSelectResulte(context, type, item, true);
    }


    public static void handleModelSelectResulte(Context context, int type, String name, String id, String carClass){
        BrandItem item = new BrandItem();
        item.resultId = id;
        item.resultName = name;
        // The photo is cleared, so a serial picked through this overload gets an empty photo in
        // case 16.
        tmpPhoto = "";
        item.setResultClass(carClass);
        handleModelSelectResulte(context, type, item, true);
    }

    public static void handleModelSelectResulte(Context context, int type, BrandItem item, boolean sendBroadcast) {
        // A null item is replaced by an empty BrandItem, so the switch and the event post always
        // have an object.
        if(item == null){
            item = new BrandItem();
        }
        switch (type) {
            // -1 only records the type in preferences, and only when sendBroadcast is true.
            case -1:
                if (sendBroadcast) {

                    PreferencesUtils.setPreferences(context,
                            "brand_selected_file",
                            "brand_selected_type_key", -1);
                }
                break;

            // 选择车系
            case 16:

                CarserialList4Cal.CarSerialItem carserialItem = item.getCurrCarserial();

                // For a serial pick, the result id becomes the serial id. A serial holder is built
                // from the result name, id and tmpPhoto only when the item has none yet.
                item.carserialId = item.resultId;

                if (carserialItem == null) {
                    carserialItem = new CarserialList4Cal.CarSerialItem();
                    carserialItem.setName(item.resultName);
                    carserialItem.setId(item.resultId);
                    carserialItem.setPhoto(tmpPhoto);
                    item.setCurrCarserial(carserialItem);
                }
                if (sendBroadcast) {
                    PreferencesUtils.setPreferences(context,
                            "brand_selected_file",
                            "brand_selected_type_key",
                            16);
                }
                break;

            // 只选择品牌
            case 32:

                // For a brand pick, the result id and name are copied into the item's own id, name
                // and brandId.
                item.setId(item.resultId);

                item.setName(item.resultName);

                item.brandId = item.resultId;

                if (sendBroadcast){

                    PreferencesUtils.setPreferences(context,
                            "brand_selected_file",
                            "brand_selected_type_key",
                            32);
                }

                break;

            // 只选择车款
            case 48:

                carserialItem = item.getCurrCarserial();

                // For a model pick, the result id becomes the model id. A serial holder and then a
                // model holder are created if missing, and the model gets the result name as title
                // and the result id.
                item.carmodelId = item.resultId;

                if (carserialItem == null) {
                    carserialItem = new CarserialList4Cal.CarSerialItem();
                    item.setCurrCarserial(carserialItem);
                }

                CarModel.CarModelItem carmodelItem = carserialItem.getCurrCarModel();

                if (carmodelItem == null) {
                    carmodelItem = new CarModel.CarModelItem();
                    carmodelItem.setTitle(item.resultName);
                    carmodelItem.setId(item.resultId);
                    carserialItem.setCurrCarModel(carmodelItem);
                }

                if (sendBroadcast) {
                    PreferencesUtils.setPreferences(context,
                            "brand_selected_file",
                            "brand_selected_type_key",
                            48);
                }
                break;
            default:
                break;
        }

        // The type is set on the item for every case, including types the switch does not handle.
        item.type = type;

        // The id and name are saved to preferences only when sendBroadcast is true. With true, the
        // saved result id, name and, for -1, 16, 32 and 48, the type describe the same pick.
        if (sendBroadcast) {
            PreferencesUtils.setPreferences(context,
                    "brand_selected_file",
                    "brand_selected_id_key", item.resultId);
        }

        if (sendBroadcast) {
            PreferencesUtils.setPreferences(context,
                    "brand_selected_file", "brand_selected_brand_name",
                    item.resultName);
        }
        // The item is posted on the event bus in every case, whether or not sendBroadcast is set.
        BusProvider.getEventBusInstance().post(item);

        // When called from an Activity, that screen is closed right after the post, with no enter
        // animation and the right_fade_out exit animation.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            activity.finish();
            activity.overridePendingTransition(0,R.anim.right_fade_out);
        }

    }
    /**
     * Returns null for a null json or an empty or missing "modelList". Each entry's "id" becomes
     * the serial id and "name" the title, and every item is flagged as an ad.
     */
    public static ArrayList<CarSearchItem> getSearchAdData(JSONObject json) {
        if(json == null){return null;}
        JSONArray jsArray = json.optJSONArray("modelList");
        if(jsArray == null || jsArray.length() <= 0){return null;}
        ArrayList<CarSearchItem> list = new ArrayList<CarSearch.CarSearchItem>();
        for(int i = 0,size = jsArray.length();i < size;i++){
            JSONObject jsonObj = jsArray.optJSONObject(i);
            if(jsonObj == null){continue;}
            CarSearchItem item = new CarSearchItem();
            item.setSerialId(jsonObj.optString("id")).setTitle(jsonObj.optString("name")).setAd(true);
            list.add(item);
        }
        return list;
    }


    public static void toHotSaleActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, HotSaleActivity.class);
        // The context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        IntentUtils.startActivity((Activity)mContext, mIntent);
    }


    public static java.util.ArrayList<CarBrandB> getHotBrandJsonData(JSONObject json) {

        java.util.ArrayList<CarBrandB> hotCarBrandsList = new java.util.ArrayList<CarBrand.CarBrandB>();
        // json must not be null. A missing or empty "brands" gives an empty list.
        JSONArray hotCarBrands = json.optJSONArray("brands");
        if (hotCarBrands != null && hotCarBrands.length() > 0) {
            for (int i = 0, size = hotCarBrands.length(); i < size; i++) {
                CarBrandB hotTemp = new CarBrandB();
                JSONObject hotJsonTemp = hotCarBrands.optJSONObject(i);
                // The id is read as an int and turned into text, so a missing id becomes "0".
                hotTemp.setId(hotJsonTemp.optInt("id")+"");
                hotTemp.setName(hotJsonTemp.optString("name"));
                hotTemp.setLogo(hotJsonTemp.optString("logo"));
                hotCarBrandsList.add(hotTemp);
            }
        }
        return hotCarBrandsList;
    }

}
