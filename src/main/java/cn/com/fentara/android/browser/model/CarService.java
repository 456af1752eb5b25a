/*
 * Turns car-library JSON into brand, series, model, search, filter and photo model objects, and
 * normalizes price text to 万 and 暂无报价 forms along the way. The JSON is either read from bundled
 * config files through InternalConfigUtil or passed in as a JSONObject. It also keeps comparison
 * state: picture and series comparison picks live in public static vs fields. setCarPicVS and
 * setCarSerialVS write those fields to SharedPreferences, and getCarPicVS and getCarSerialVS read
 * them back, so callers assign the fields before a save and read them after a load. The model
 * comparison list is reloaded from CarVsDao into the shared CAR_VS_SELECT_IDS on each access,
 * while picker results are saved to preferences and posted on the event bus.
 */
package cn.com.fentara.android.browser.model;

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

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.dao.CarVsDao;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandA;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandB;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandC;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandD;
import cn.com.fentara.android.browser.model.CarFind.CarFindA;
import cn.com.fentara.android.browser.model.CarFind.CarFindB;
import cn.com.fentara.android.browser.model.CarResult.CarResultA;
import cn.com.fentara.android.browser.model.CarSearch.CarSearchItem;
import cn.com.fentara.android.browser.model.CarSerialList.CarSerialListA;
import cn.com.fentara.android.browser.model.CarSerialList.CarSerialListB;
import cn.com.fentara.android.browser.module.library.brand.hotsalelist.HotSaleActivity;
import cn.com.fentara.android.browser.module.library.electriccar.beans.ElectCarBean;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.BrandsBean;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.BrandsBeanList;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.HeadBean;
import cn.com.fentara.android.browser.utils.CarPhotosSort;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.BusProvider;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static except the instance kept in service, and the public static fields act as
 * process-wide state, so a value written by one screen is what the next reader sees.
 */
public class CarService {
	private static final String TAG = "CarService";

	// car brand
	public static final String BRAND_CONFIG = "brand.config";
	/**
	 * These .config names are file names handed to InternalConfigUtil.getJsonObjectByFile;
	 * BRAND_CONFIG, CAR_PIC_VS_CONFIG, SEARCH_CONFIG and SORT_CONFIG are the ones read in this
	 * class.
	 */
	public static final String CAR_CHOOSE_CONFIG = "car_choose.config";
	public static final String CAR_NP_CHOOSE_CONFIG = "car_np_choose.config";
	public static final String HOT_BRAND_CONFIG = "hot_brand.config";
	public static final String ELCETCAR_BRAND_CONFIG = "elect_car_brand.config";
	/**
	 * CAR_PIC_VS_SELECT and CAR_SERIAL_VS_SELECT name SharedPreferences files rather than config
	 * files; the first holds the two picture-comparison slots, the second the two
	 * series-comparison slots.
	 */
	public static final String CAR_PIC_VS_SELECT = "car_pic_select.config";
	public static final String CAR_PIC_VS_CONFIG = "car_pic_compare.config";
	/**
	 * Slot codes accepted by setCarPicVS: TOP saves the fields ending in 1, BOTTOM those ending in
	 * 2, and any other value saves nothing.
	 */
	public static final int CAR_PIC_SELECT_TOP = 11;
	public static final int CAR_PIC_SELECT_BOTTOM = 12;
	public static final String CAR_SERIAL_VS_SELECT = "car_serial_select.config";
	/**
	 * Slot codes for setCarSerialVS, distinct from the picture codes 11 and 12, so passing a
	 * picture slot code to setCarSerialVS writes nothing.
	 */
	public static final int CAR_SERIAL_SELECT_TOP = 111;
	public static final int CAR_SERIAL_SELECT_BOTTOM = 122;
	public static final String HOT_CONFIG = "hot_car_serial.config";
	public static final String SEARCH_CONFIG = "search.config";
	public static final String FIND_CONFIG = "find.config";
	public static final String SORT_CONFIG = "sort.config";
	public static final int PAGE_SIZE = 20;
	public static final String RESULT_KEY = "result_id";
	public static final String RESULT_TYPE = "result_type";
	public static final String RESULT_NAME = "result_name";

	public static final String CAR_MODEL = "CarModelAactivity";
	public static final String CAR_SERIAL = "CarSerialActivity";
	public static final String CAR_COMMENT = "CarOwnerReviewFragment";

	public static boolean CLICK_MENU_ITEM = false;


	// 车型车系参数对比
	public static final int CAR_SERIAL_TO_MODEL_REQUEST = 1;
	public static final int CAR_SERIAL_TO_VS_LIST = 2;
	public static final int CAR_MODEL_TO_VS_LIST = 3;
	public static final int CAR_MODEL_TO_PARAMS = 4;
	public static final int CAR_MODEL_TO_CITY = 5;
	public static final int CAR_BRAND_TO_MODEL = 6;
	public static final int CAR_VS_MAX_NUMN = 100; // 车型库车型对比车型限制数量
	/**
	 * Shared list handed out by getSingleInstanceCarVsDeleteItemId; callers add and read removed
	 * model ids on this one instance, and nothing in this class clears it.
	 */
	private static final ArrayList<String> CAR_VS_DELETE_ITEM_ID = new ArrayList<>();
	/**
	 * Eagerly built instance returned by getSingleInstanceCarService; no state lives in the
	 * instance itself, only in the static fields.
	 */
	private static final CarService service = new CarService();
	private static String tmpPhoto = ""; // 车系-车型页图片地址
	/**
	 * Cached DAO handle, reassigned by saveSelectCarVsToLocal and filled lazily by
	 * deleteCarVsSelectData; reads go through the static CarVsDao.query instead of this handle.
	 */
	private static CarVsDao carVsDao;
	/**
	 * In-memory copy of the comparison rows; getLocalSelectVsData clears the current list and then
	 * points this field at a newly built one, so a list obtained earlier is emptied by the next
	 * load.
	 */
	private static ArrayList<CarVsSelect> CAR_VS_SELECT_IDS = new ArrayList<>();
	/**
	 * Raised by setCarVsSelectItem so screens can tell the comparison list changed; no method in
	 * this class resets them, that is left to the readers.
	 */
	public static boolean CAR_VS_VALUE_CHANGED = false;
	public static boolean CAR_VS_VALUE_CHANGED_ONPAUSE = false;

	// 图片参数对比
	public static Bundle CAR_VS_BUNDLE;
	/**
	 * Scratch state for the two picture-comparison slots: fields ending in 1 belong to the top
	 * slot, those ending in 2 to the bottom slot, and they reach storage only through setCarPicVS.
	 */
	public static String vsModelId1 = "";
	public static String vsModelId2 = "";
	public static String vsSerialName1 = "";
	public static String vsSerialName2 = "";
	public static String vsSerialId1 = "";
	public static String vsSerialId2 = "";
	public static String vsModelName1 = "";
	public static String vsModelName2 = "";
	public static String vsPhoto1 = "";
	public static String vsPhoto2 = "";
	public static String vsPicSerialId1 = "";
	public static String vsPicSerialId2 = "";
	public static boolean isPicVs = false;//是否用过图片参数比较
	/**
	 * The sPhoto, serialName and vsSerialId pairs make up the series-comparison slots, persisted
	 * by setCarSerialVS under the sid, sname and sphoto keys.
	 */
	public static String sPhoto1="";//车系参数比较的车系图
	public static String sPhoto2="";
	public static String serialName1="";//车系参数比较的车系名称
	public static String serialName2="";
	/**
	 * Wraps a bare id and name in a new BrandItem and forwards with changeValue true; it clears
	 * tmpPhoto first, so a photo left by an earlier six-argument call does not carry into this
	 * selection.
	 */
	public static void handleModelSelectResulte(Context context, int resType,
			String resultName, String selectId, String resultClass) {
		BrandItem item = new BrandItem();
		item.resultId = selectId;
		item.resultName = resultName;
		tmpPhoto = "";
		item.setResultClass(resultClass);
		handleModelSelectResulte(context, resType, item, true);
	}

	/**
	 * Same as the five-argument form but puts photo into tmpPhoto, which the resType 16 branch
	 * copies onto a newly created series item.
	 */
	public static void handleModelSelectResulte(Context context, int resType,
			String resultName, String selectId, String resultClass,
			String photo) {
		BrandItem item = new BrandItem();
		item.resultId = selectId;
		item.resultName = resultName;
		tmpPhoto = photo;
		item.setResultClass(resultClass);
		handleModelSelectResulte(context, resType, item, true);
	}

	/**
	 * @param context
	 * @param resType
	 * @param item
	 * @param changeValue
	 *            - 是否把值存入到sharedpreferences
	 */
	public static void handleModelSelectResulte(Context context, int resType,
			BrandItem item, boolean changeValue) {
		// A null item is replaced by an empty BrandItem so the event is still posted and the
		// activity still closed; its resultId and resultName then stay null.
		if (item == null) {
			item = new BrandItem();
		}
		// Each handled resType writes its own code to brand_selected_type_key; any other value
		// falls through the switch, so only the id and name keys are written and the type key
		// keeps its previous value.
		switch (resType) {
			case -1 :
				if (changeValue) {//存入sharedpreferences
					PreferencesUtil
							.setPreferences(context,
									"brand_selected_file",
									"brand_selected_type_key",
									-1);
				}
				break;
			case 32 :
				{
					// Code 32 mirrors resultId into id and brandId and resultName into name, so
					// subscribers can read the brand through either set of fields.
					item.setId(item.resultId);
					item.setName(item.resultName);
					item.brandId = item.resultId;
					if (changeValue) {
						PreferencesUtil
								.setPreferences(context,
										"brand_selected_file",
										"brand_selected_type_key",
										32);
					}
					break;
				}
			case 16 :
				{
					// Code 16 keeps a series already attached to the item; only when none is set
					// is a new one built from resultId, resultName and tmpPhoto.
					CarserialList4Cal.CarSerialItem carImte = item.getCurrCarserial();
					item.carserialId = item.resultId;
					if(carImte==null){
							carImte = new CarserialList4Cal.CarSerialItem();
							carImte.setName(item.resultName);
							carImte.setId(item.resultId);
							// tmpPhoto is assigned by the five- and six-argument overloads. It keeps
							// its last value across later calls.
							carImte.setPhoto(tmpPhoto);
						item.setCurrCarserial(carImte);
					}
					if (changeValue) {
						PreferencesUtil
								.setPreferences(context,
										"brand_selected_file",
										"brand_selected_type_key",
										16);
					}
					break;
				}
			case 48 :
				{
					// Code 48 first makes sure a series holder exists, because the model is stored
					// inside it.
					CarserialList4Cal.CarSerialItem carImte = item.getCurrCarserial();
					item.carmodelId=item.resultId;
					if (carImte == null) {
						carImte = new CarserialList4Cal.CarSerialItem();
						item.setCurrCarserial(carImte);
					}
					CarModel.CarModelItem carModelItem = carImte.getCurrCarModel();
					// A model already set on the series is left untouched even if its id differs
					// from resultId; only an empty slot gets a model titled resultName with id
					// resultId.
					if (carModelItem == null) {
						carModelItem = new CarModel.CarModelItem();
						carModelItem.setTitle(item.resultName);
						carModelItem.setId(item.resultId);
						carImte.setCurrCarModel(carModelItem);
					}
					if (changeValue) {
						PreferencesUtil
								.setPreferences(context,
										"brand_selected_file",
										"brand_selected_type_key",
										48);
					}
					break;
				}
		}
		// type is set for every resType, including codes the switch does not handle, before the
		// item is posted.
		item.type= resType;
		// With changeValue false the item is only posted and nothing in preferences changes; with
		// true, id and name go under separate keys of the same brand_selected_file.
		if (changeValue) {
			PreferencesUtil.setPreferences(context,
					"brand_selected_file",
					"brand_selected_id_key", item.resultId);
		}
		if (changeValue) {
			PreferencesUtil.setPreferences(context,
					"brand_selected_file",
					"brand_selected_brand_name", item.resultName);
		}
		// Subscribers receive the item before the picker closes, so the selection arrives while
		// the activity is still finishing.
		BusProvider.getEventBusInstance().post(item);
		// The picker closes only when the context is an Activity; with an application context the
		// event is posted but no screen is finished. overridePendingTransition right after finish
		// swaps the exit animation for right_fade_out and gives the next screen no enter
		// animation.
		if (context instanceof Activity) {
			Activity a = (Activity) context;
			a.finish();
			a.overridePendingTransition(0, R.anim.right_fade_out);
		}
	}

	/** 图片比较页保存选择的车型 */
	public static void setCarPicVS(Context context, int pos) {
		// Each slot is saved under its own five keys, so saving the top slot leaves the bottom
		// slot's stored values untouched; mode 0 is Context.MODE_PRIVATE.
		if (pos == CAR_PIC_SELECT_TOP) {
			SharedPreferences.Editor e = context.getSharedPreferences(
					CarService.CAR_PIC_VS_SELECT, 0).edit();
			e.putString("vsModelId1", vsModelId1);
			e.putString("vsModelName1", vsModelName1);
			e.putString("vsSerialName1", vsSerialName1);
			e.putString("vsPhoto1", vsPhoto1);
			e.putString("vsPicSerialId1", vsPicSerialId1);
			// apply updates the in-memory preferences at once and writes to disk asynchronously,
			// so a getCarPicVS right after sees the new values.
			e.apply();
		} else if (pos == CAR_PIC_SELECT_BOTTOM) {
			SharedPreferences.Editor e = context.getSharedPreferences(
					CarService.CAR_PIC_VS_SELECT, 0).edit();
			e.putString("vsModelId2", vsModelId2);
			e.putString("vsModelName2", vsModelName2);
			e.putString("vsSerialName2", vsSerialName2);
			e.putString("vsPhoto2", vsPhoto2);
			e.putString("vsPicSerialId2", vsPicSerialId2);
			e.apply();
		}
	}
	/**获取车系比较的车系信息*/
	public static void getCarSerialVS(Context mContext) {
		// Reads both series slots back into the static fields; absent keys become empty strings,
		// overwriting whatever the fields held.
		SharedPreferences sharedpPreferences = mContext.getSharedPreferences(CarService.CAR_SERIAL_VS_SELECT, 0);
		vsSerialId1 = sharedpPreferences.getString("sid1", "");
		vsSerialId2 = sharedpPreferences.getString("sid2", "");
		serialName1 = sharedpPreferences.getString("sname1", "");
		serialName2 = sharedpPreferences.getString("sname2", "");
		sPhoto1 = sharedpPreferences.getString("sphoto1", "");
		sPhoto2 = sharedpPreferences.getString("sphoto2", "");
		
	}
	/**配置文件存车系Id*/
	public static void setCarSerialVS(Context context, int pos) {
		// Only the fields of the chosen slot are written; any other pos value, including the
		// picture codes 11 and 12, does nothing.
		if (pos == CAR_SERIAL_SELECT_TOP) {
			SharedPreferences.Editor e = context.getSharedPreferences(
					CarService.CAR_SERIAL_VS_SELECT, 0).edit();
			e.putString("sid1", vsSerialId1);
			e.putString("sname1", serialName1);
			e.putString("sphoto1", sPhoto1);
			e.apply();
		} else if (pos == CAR_SERIAL_SELECT_BOTTOM) {
			SharedPreferences.Editor e = context.getSharedPreferences(
					CarService.CAR_SERIAL_VS_SELECT, 0).edit();
			e.putString("sid2", vsSerialId2);
			e.putString("sname2", serialName2);
			e.putString("sphoto2", sPhoto2);
			e.apply();
		}
		
	}
	/**获取图片比较车型信息*/
	public static void getCarPicVS(Context mContext) {
		// Loads both picture slots into the static fields, replacing their current values; absent
		// keys give empty strings, except for vsPhoto2.
		SharedPreferences p = mContext.getSharedPreferences(CarService.CAR_PIC_VS_SELECT, 0);
		vsModelId1 = p.getString("vsModelId1", "");
		vsModelName1 = p.getString("vsModelName1", "");
		vsSerialName1 = p.getString("vsSerialName1", "");
		vsPhoto1 = p.getString("vsPhoto1", "");
		vsModelId2 = p.getString("vsModelId2", "");
		vsModelName2 = p.getString("vsModelName2", "");
		vsSerialName2 = p.getString("vsSerialName2", "");
		// vsPhoto1 is read first so that, when no bottom photo was ever saved, the bottom slot
		// shows the top slot's photo instead of nothing.
		vsPhoto2 = p.getString("vsPhoto2", vsPhoto1);
		vsPicSerialId1 = p.getString("vsPicSerialId1", "");
		vsPicSerialId2 = p.getString("vsPicSerialId2", "");
	}

	/** 设置车型库标签页与显示页的布局 */
	public static void setRelativeLayoutParams(int width, View view) {
		// Gives the view the supplied width and full parent height, pinned to the right edge and
		// top-aligned with the brand list, for a right-hand panel over that list.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				width, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// ALIGN_TOP only takes effect when the referenced list is a sibling inside the same
		// RelativeLayout.
		layoutParams.addRule(RelativeLayout.ALIGN_TOP,
				cn.com.dalbelia.android.browser.R.id.car_brand_pinnedheaderlistview);
		view.setLayoutParams(layoutParams);
	}

	/** 设置选车系地区时布局 */
	public static void setRelativeLayoutParams1(int width, View view) {
		// Same right-hand panel layout as setRelativeLayoutParams, but aligned to the area-picker
		// list.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				width, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP,
				cn.com.dalbelia.android.browser.R.id.choose_area_item_listview);
		view.setLayoutParams(layoutParams);
	}

	/**
	 * 设置靠右的布局
	 * 
	 * @param width
	 * @param topMargin
	 * @param view
	 */
	public static void setFrameLayoutParams(int width, int topMargin, View view) {
		// A null view is ignored; otherwise the view fills the parent height at the given width
		// and sticks to the right edge.
		if (view != null) {
			FrameLayout.LayoutParams edtSearchParam = new FrameLayout.LayoutParams(
					width, ViewGroup.LayoutParams.MATCH_PARENT);
			edtSearchParam.gravity = Gravity.RIGHT;
			// Zero or negative margins leave topMargin at its default, so callers pass 0 for no
			// offset.
			if (topMargin > 0) {
				edtSearchParam.topMargin = topMargin;
			}
			view.setLayoutParams(edtSearchParam);
		}
	}

	/**
	 * Same right-aligned, full-height layout without a top margin; the final modifier on width has
	 * no effect on behaviour.
	 */
	public static void setFrameLayoutParams1(final int width, View view) {
		if (view != null) {
			FrameLayout.LayoutParams edtSearchParam = new FrameLayout.LayoutParams(
					width, ViewGroup.LayoutParams.MATCH_PARENT);
			edtSearchParam.gravity = Gravity.RIGHT;
			view.setLayoutParams(edtSearchParam);
		}
	}

	/** 获取选车系地区时布局宽度 */
	public static int getAreLayoutWidth(Context context) {
		// The context is only tested for null; the width is Env.screenWidth less a 100dp margin
		// converted to pixels, leaving a strip of that size uncovered on the left.
		if (context != null) {
			int areaLayoutMargin = 100;
			int areaLayoutWidth = Env.screenWidth - DisplayUtils.dp2px(areaLayoutMargin);
			return areaLayoutWidth;

		}
		// Without a context the method falls back to a fixed 300, a raw pixel width that does not
		// follow the screen size.
		return 300;
	}

	/** 获取选车系地区时布局宽度 */
	public static int getAreLayoutWidth(Context context, float areaLayoutMargin) {
		// Same as the one-argument form, with the margin in dp chosen by the caller.
		if (context != null) {
			int areaLayoutWidth = Env.screenWidth - DisplayUtils.dp2px(areaLayoutMargin);
			return areaLayoutWidth;

		}
		return 300;
	}

	/** 设置车型库车系页宽度 */
	public static int getCarSerialLayoutWidth(Context context) {
		// Series panel width: screen width less a 65dp margin in pixels, or 300 when no context is
		// given.
		if (context != null) {
			int carSerialLayoutMargin = 65;
			int carSerialLayoutWidth = Env.screenWidth - DisplayUtils.dp2px(carSerialLayoutMargin);
			return carSerialLayoutWidth;
		}
		return 300;
	}

	/**
	 * 获取车型库品牌车系
	 * 
	 * @param context
	 * @return
	 */
	public static CarBrand getCarBrandDataList(Context context) {
		// Parses the bundled brand file keeping every entry (notGet true); a read failure is
		// logged and yields null, as does a null context.
		if (context != null) {
			try {
				return getCarBrandJsonData(InternalConfigUtil
						.getJsonObjectByFile(context, BRAND_CONFIG), true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/** 获取图片参数比较品牌车型 */
	public static CarBrand getPicVsCarBrandDataList(Context context) {
		// Same parsing over the picture-comparison file, so this picker lists only the brands in
		// that file.
		if (context != null) {
			try {
				return getCarBrandJsonData(InternalConfigUtil
						.getJsonObjectByFile(context, CAR_PIC_VS_CONFIG), true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**从文件获取品牌CarBrand*/
	public static CarBrand getCarBrandDataList(Context context, boolean notGet) {
		if (context != null) {
			try {
				return getCarBrandJsonData(InternalConfigUtil
						.getJsonObjectByFile(context, BRAND_CONFIG), notGet);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 获取车系快捷搜索数据
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<CarSearchItem> getCarSearchDataList(Context context) {
		// Returns null for a null context, a file that cannot be read, or a file that parses but
		// has no data array (see getCarSearchJsonData).
		if (context != null) {
			try {
				return getCarSearchJsonData(InternalConfigUtil
						.getJsonObjectByFile(context, SEARCH_CONFIG));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**从车系快捷搜索数据中匹配名称含keyword的项*/
	public static ArrayList<CarSearchItem> getCarSearchMatchDataList(Context context, ArrayList<CarSearchItem> datas,String keyword) {
		// Null is returned for a null context or an empty keyword; when datas is null the bundled
		// search file is loaded, and if that also yields nothing the result is an empty list
		// rather than null.
		if(context != null && !TextUtils.isEmpty(keyword)){
			if(datas ==null ){
				datas= getCarSearchDataList(context);
			}
			ArrayList<CarSearchItem> result = new ArrayList<>();			
			if(datas!=null && !datas.isEmpty()){
				int len = datas.size();
				for(int i=0 ;i<len;i++){
					// The keyword is upper-cased but the name is not, so the keyword "gt" matches
					// names containing "GT".
					if(datas.get(i).getName().indexOf(keyword.toUpperCase())!=-1){
						result.add(datas.get(i));
					}
				}
			}
			return result;
		}
		return null;
	}

	/**
	 * Appends to the given list, or to a new one when list is null, so repeated calls for later
	 * pages build up one list; a null result or item list returns the list as passed.
	 */
	public static ArrayList<CarSerialListB> getDataListFromCarResult(CarResult result,ArrayList<CarSerialListB> list) {
		if(list==null)list = new ArrayList<>();
		if(result !=null && result.getItemList()!=null){
			ArrayList<CarResultA> datas = result.getItemList();
			int len = datas.size();
			for(int i=0;i<len;i++){
				CarSerialListB b = new CarSerialListB();
				// The title becomes the series name and price becomes priceRange; minPrice is the
				// text already formatted by the result parsers below.
				b.setId(datas.get(i).getId());
				b.setKind(datas.get(i).getKind());
				b.setName(datas.get(i).getTitle());
				b.setPriceRange(datas.get(i).getPrice());
				b.setMinPrice(datas.get(i).getMinPrice());
				b.setPhoto(datas.get(i).getPhoto());
				list.add(b);
			}
		}
		return list ;
	}

	/**
	 * Appends the result's items themselves, not copies, to list; a null or empty item list
	 * returns list unchanged.
	 */
	public static ArrayList<CarResultA> getAddItemToDataListFromCarResult(CarResult result,ArrayList<CarResultA> list) {
		if(list==null){
			list = new ArrayList<>();
		}
		if(result !=null){
			ArrayList<CarResultA>	datas = result.getItemList();
			if(datas !=null && !datas.isEmpty()){
				list.addAll(datas);
			}
		}
		return list ;
	}
	/**
	 * Returns the single shared list, never a copy, so ids recorded by one screen are seen by
	 * every caller.
	 */
	public static ArrayList<String> getSingleInstanceCarVsDeleteItemId() {
		//保存从车型车系对比页删除车型id
		return CAR_VS_DELETE_ITEM_ID;
	}

	/***
	 * 获取CarService的单例
	 *
	 * @return
	 */
	public static CarService getSingleInstanceCarService() {
		return service;
	}

	/** 获取添加车型对比时选中的车型ID和相应的车系ID */
	private static ArrayList<CarVsSelect> getCarVsSelecSingleInstance() {
		// Returns whatever list CAR_VS_SELECT_IDS points to at this moment; after a reload that is
		// the new list.
		return CAR_VS_SELECT_IDS;
	}

	/** 获取添加车型对比时选中的车型ID和相应的车系ID */
	public static ArrayList<CarVsSelect> getCarVsSelectedData(Context context) {
		// Each call re-queries CarVsDao and replaces CAR_VS_SELECT_IDS, so code that calls it
		// several times in a row reads a freshly built list each time.
		return getLocalSelectVsData(context);
	}

	/** 获取添加车型对比时选中的车型ID数组 */
	public static ArrayList<String> getCarVsSelectedData2StringArr(Context context) {
		return getCarVsSelectedData2StringArr(context, -1);
	}

	/**
	 * A num of zero or less, or one larger than the stored count, means all rows.
	 */
	public static ArrayList<String> getCarVsSelectedData2StringArr(Context context, int num) {
		ArrayList<CarVsSelect> list = getLocalSelectVsData(context);
		int length = list.size();
		// Example: five stored rows with num 3 give the ids of the first three; rows with an empty
		// model id are skipped, so fewer than three may come back.
		if (num <= 0 || num > length) num = length;
		ArrayList<String> result = new ArrayList<>(num);
		for (int i = 0; i < num; i++) {
			String id = list.get(i).getCarModelId();
			if (!TextUtils.isEmpty(id)) {
				result.add(id);
			}
		}
		return result;
	}

	/**
	 * 设置添加车型对比时选中车型的车系ID、车型ID，title，photo
	 *
	 * @param carSerialId
	 * @param carModelId
	 * @param title
	 * @param photo
	 * @param context
	 */
	@Deprecated
	public static void setCarVsSelectItem(String carSerialId,
	                                      String carModelId, String title, String photo, Context context) {
		// The guard reloads the list from the DAO; since getLocalSelectVsData builds a new list on
		// every call and never returns null, the check only fails for a null context.
		if (context != null && getCarVsSelectedData(context) != null) {
			CarVsSelect item = new CarVsSelect();
			item.setCarSerialId(carSerialId).setCarModelId(carModelId)
					.setTitle(title).setSelected(true);
			if (photo != null) {
				item.setPhoto(photo);
			}
			// The in-memory list is cut down to this one item, and only that item is handed to
			// insertIfNotExist; rows already stored are not passed along.
			getCarVsSelecSingleInstance().clear();
			getCarVsSelecSingleInstance().add(item);
			// Both change flags are raised before saving, so screens checking them on resume or
			// pause reload the comparison list.
			CAR_VS_VALUE_CHANGED = true;
			CAR_VS_VALUE_CHANGED_ONPAUSE = true;
			saveSelectCarVsToLocal(context);
		}
	}

	/**
	 * 判断车型是否已经添加到对比
	 */
	@Deprecated
	public static boolean isAddVs(Context context, String carModelId) {
		boolean isAdd = false;
		// getCarVsSelectedData never returns null, so size() can be called directly; an empty list
		// or a blank id means the model is not added.
		if (context == null || carModelId == null || "".equals(carModelId)
				|| getCarVsSelectedData(context).size() <= 0) {
			return isAdd;
		}
		// Every loop step calls getCarVsSelectedData again, re-querying the DAO, and the scan runs
		// from the last row back to the first.
		for (int i = getCarVsSelectedData(context).size(); i > 0; i--) {
			if (carModelId.equals(getCarVsSelectedData(context).get(i - 1)
					.getCarModelId())) {
				isAdd = true;
				break;
			}
		}
		return isAdd;
	}

	/***
	 * 从车型对比中删除车型id
	 *
	 * @param carModelIdNeedDelete
	 */
	@Deprecated
	public static void deleteCarVsSelectData(Context context, String carModelIdNeedDelete) {

		// Null or empty ids return at once, without touching storage.
		if (carModelIdNeedDelete == null || "".equals(carModelIdNeedDelete)) {
			return;
		}
		if (!getCarVsSelectedData(context).isEmpty()) {
			// The loop stops at the first match found scanning from the end, removes that row from
			// the list and passes the id to carVsDao.delete.
			for (int i = getCarVsSelectedData(context).size(); i > 0; i--) {
				if (carModelIdNeedDelete.equals(getCarVsSelectedData(context)
						.get(i - 1).getCarModelId())) {
					// The removal acts on the list just loaded, which is now CAR_VS_SELECT_IDS, so
					// saveSelectCarVsToLocal below sees the list without that row.
					getCarVsSelectedData(context).remove(i - 1);
					if (carVsDao == null) {
						carVsDao = CarVsDao.getInstance(context);
					}
					carVsDao.delete(carModelIdNeedDelete);
					break;
				}
			}
		}
		// Runs even when nothing matched, handing the rows currently held back to the DAO.
		saveSelectCarVsToLocal(context);
	}
	/** 保存车型车系对比时选中的车型ID和车系等信息到本地数据库 */
	private static void saveSelectCarVsToLocal(Context context) {
		// Fetches the DAO instance on every call rather than trusting the cached field, then hands
		// over the current rows for insertIfNotExist.
		carVsDao = CarVsDao.getInstance(context);
		carVsDao.insertIfNotExist(toDaoRows(getCarVsSelecSingleInstance()));
	}
	/**
	 * CarVsDao keeps its rows as CarService.CarVsSelect of the car library; these two copy the
	 * stored fields (ids, title, photo, selection) between that type and the one kept here.
	 */
	private static ArrayList<cn.com.fentara.android.browser.module.library.CarService.CarVsSelect> toDaoRows(List<CarVsSelect> list) {
		ArrayList<cn.com.fentara.android.browser.module.library.CarService.CarVsSelect> rows = new ArrayList<>();
		if (list != null) {
			for (CarVsSelect item : list) {
				rows.add(new cn.com.fentara.android.browser.module.library.CarService.CarVsSelect()
						.setCarModelId(item.getCarModelId()).setCarSerialId(item.getCarSerialId())
						.setTitle(item.getTitle()).setPhoto(item.getPhoto()).setSelected(item.isSelected()));
			}
		}
		return rows;
	}

	private static ArrayList<CarVsSelect> fromDaoRows(List<cn.com.fentara.android.browser.module.library.CarService.CarVsSelect> rows) {
		ArrayList<CarVsSelect> list = new ArrayList<>();
		if (rows != null) {
			for (cn.com.fentara.android.browser.module.library.CarService.CarVsSelect row : rows) {
				list.add(new CarVsSelect(row.getCarSerialId(), row.getCarModelId()).setTitle(row.getTitle())
						.setPhoto(row.getPhoto()).setSelected(row.getSelected()));
			}
		}
		return list;
	}

	/** 加载车型对比数据 */
	private static ArrayList<CarVsSelect> getLocalSelectVsData(Context context) {
		// Clearing the old list first empties any list returned by an earlier call, so callers
		// must not keep one across loads; the context is unused, as rows come from the static
		// CarVsDao.query.
		getCarVsSelecSingleInstance().clear();
		CAR_VS_SELECT_IDS = fromDaoRows(CarVsDao.query());
		return CAR_VS_SELECT_IDS;
	}
	/**
	 * Context-free twin of the private loader, with the same clear-then-replace effect on
	 * CAR_VS_SELECT_IDS.
	 */
	public static ArrayList<CarVsSelect> getLocalSelectVsData() {
		getCarVsSelecSingleInstance().clear();
		CAR_VS_SELECT_IDS = fromDaoRows(CarVsDao.query());
		return CAR_VS_SELECT_IDS;
	}
	/** 按名称过滤品牌的数据列表 */
	public static ArrayList<BrandsBean> getCarBrandListByFilter(
			ArrayList<BrandsBeanList> list, String filterStr) {
		// An empty filterStr keeps every brand; otherwise only brands whose name contains the
		// text, case-sensitively, are kept, and brands with a null name are dropped.
		ArrayList<BrandsBean> result = new ArrayList<BrandsBean>();
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				ArrayList<BrandsBean> brands = list.get(i).getBrands();
				if (brands != null && !brands.isEmpty()) {
					for (BrandsBean brand : brands) {
						if(!TextUtils.isEmpty(filterStr)){
							if(brand.getName()== null || !brand.getName().contains(filterStr)){
								continue;
							}
						}
						// section is set from the letter on the original BrandsBean objects, so
						// the beans inside the input list are changed as well.
						brand.setSection(brand.getLetter());
						result.add(brand);
					}
				}
			}
		}
		return result;
	}
	/**获取所有品牌的列表*/
	public static ArrayList<BrandsBean> getCarBrandList(ArrayList<BrandsBeanList> list){
		// Flattens every group's brands in group order with no filtering, again writing section on
		// the original objects.
		ArrayList<BrandsBean> result = new ArrayList<BrandsBean>();
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				ArrayList<BrandsBean> brands = list.get(i).getBrands();
				if (brands != null && !brands.isEmpty()) {
					for (BrandsBean brand : brands) {
						brand.setSection(brand.getLetter());
						result.add(brand);
					}
				}
			}
		}
		return result;
	}
	/**获取所有分组里的品牌*/
	public static ArrayList<CarBrandB> getCarBrandDataList(CarBrand carBrand) {
		// Flattens all groups' brand entries into one list in group order and then entry order;
		// the entries are the same objects held by carBrand.
		ArrayList<CarBrandB> result = new ArrayList<CarBrandB>();
		if (carBrand != null) {
			ArrayList<CarBrandA> carBrandAList = carBrand.getCarBrandAList();
			if (carBrandAList != null && !carBrandAList.isEmpty()) {
				int listSize = carBrandAList.size();
				for (int i = 0; i < listSize; i++) {
					ArrayList<CarBrandB> carBrandBList = carBrandAList.get(i)
							.getCarBrandBList();
					if (carBrandBList != null && !carBrandBList.isEmpty()) {
						int innerListSize = carBrandBList.size();
						for (int j = 0; j < innerListSize; j++) {
							result.add(carBrandBList.get(j));
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * 获取品牌分组的字母索引
	 *
	 * @param carSerialList
	 * @return
	 */
	public static ArrayList<String> getAlphatbetList(CarBrand carSerialList) {
		// Adds one index per group in group order, so position k of this list labels group k;
		// groups without brands still contribute their index.
		ArrayList<String> result = new ArrayList<String>();
		if (carSerialList != null) {
			ArrayList<CarBrandA> carBrandAList = carSerialList
					.getCarBrandAList();
			if (carBrandAList != null && !carBrandAList.isEmpty()) {
				int listSize = carBrandAList.size();
				for (int i = 0; i < listSize; i++) {
					result.add(carBrandAList.get(i).getIndex());
				}
			}
		}
		return result;
	}

	/**
	 * Flattens the manufacturer groups into one series list in group order and then entry order,
	 * sharing the same objects.
	 */
	public static ArrayList<CarSerialListB> getCarSerialDataList(CarSerialList carSerialList) {
		ArrayList<CarSerialListB> result = new ArrayList<CarSerialListB>();
		if (carSerialList != null) {
			ArrayList<CarSerialListA> carSerialAList = carSerialList.getCarSerialAList();
			if (carSerialAList != null && !carSerialAList.isEmpty()) {
				int listSize = carSerialAList.size();
				for (int i = 0; i < listSize; i++) {
					ArrayList<CarSerialListB> carSerialBList = carSerialAList.get(i).getCarSerialBList();
					if (carSerialBList != null && !carSerialBList.isEmpty()) {
						int innerListSize = carSerialBList.size();
						for (int j = 0; j < innerListSize; j++) {
							result.add(carSerialBList.get(j));
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * 获取车系品牌数据
	 *
	 * @param jb
	 * @return
	 */
	public static CarBrand getCarBrandJsonData(JSONObject jb, boolean notGet) {
		// A null object gives null; otherwise a CarBrand is returned even when both arrays are
		// absent, with only total set.
		if (jb != null) {
			CarBrand carBrand = new CarBrand();
			carBrand.setTotal(jb.optInt("total"));

			// 数据
			ArrayList<CarBrandA> carBrandAList = new ArrayList<CarBrandA>();
			// sections holds the grouped brand list: each element is a group read by Json4Object,
			// with a brands array of entries.
			JSONArray sections = jb.optJSONArray("sections");
			if (sections != null) {
				int sectionSize = sections.length();
				for (int i = 0; i < sectionSize; i++) {
					JSONObject section = sections.optJSONObject(i);
					if (section != null) {
						// 数据的类型
						CarBrandA carBrandA = Json4Object.fromJson(section,
								CarBrandA.class);
						// A group that Json4Object cannot map is skipped together with all its
						// brands.
						if (carBrandA == null) {
							continue;
						}
						// 子项目
						JSONArray brands = section.optJSONArray("brands");
						if (brands != null) {
							ArrayList<CarBrandB> carBrandBList = new ArrayList<CarBrandB>();
							int brandSize = brands.length();
							for (int j = 0; j < brandSize; j++) {
								JSONObject carBrand_item = brands.optJSONObject(j);
								CarBrandB carBrandB = Json4Object.fromJson(carBrand_item,CarBrandB.class);
								// With notGet false, an entry named 热门车系 is dropped; with notGet
								// true it is kept. Every kept entry gets its letter copied into
								// section for the grouped headers.
								if (carBrandB != null
										&& ("热门车系".equals(carBrandB.getName()) && !notGet)) {
									continue;
								} else if (carBrandB != null) {
									carBrandB.setSection(carBrandB.getLetter());

									carBrandBList.add(carBrandB);
								}
							}
							carBrandA.setCarBrandBList(carBrandBList);
						}
						carBrandAList.add(carBrandA);
					}
					// The list is attached inside the loop, so an empty sections array leaves
					// CarBrand's list at its default.
					carBrand.setCarBrandAList(carBrandAList);
				}
			}

			ArrayList<CarBrandC> carBrandCList = new ArrayList<CarBrandC>();
			// choose holds filter groups, each with an option array of choices, parsed the same
			// way as sections; unmappable groups and options are skipped.
			JSONArray choose = jb.optJSONArray("choose");
			if (choose != null) {
				int chooseSize = choose.length();
				for (int i = 0; i < chooseSize; i++) {
					JSONObject chooseA = choose.optJSONObject(i);

					if (chooseA != null) {
						// 数据的类型
						CarBrandC carBrandC = Json4Object.fromJson(chooseA,
								CarBrandC.class);
						if (carBrandC == null) {
							continue;
						}
						JSONArray options = chooseA.optJSONArray("option");
						if (options != null) {
							ArrayList<CarBrandD> carBrandDList = new ArrayList<CarBrandD>();
							int optionSize = options.length();
							for (int j = 0; j < optionSize; j++) {
								JSONObject carBrand_item = options.optJSONObject(j);
								CarBrandD carBrandD = Json4Object.fromJson(
										carBrand_item, CarBrandD.class);
								if (carBrandD != null) {
									carBrandDList.add(carBrandD);
								}
							}
							carBrandC.setCarBrandDList(carBrandDList);
						}
						carBrandCList.add(carBrandC);
					}
					carBrand.setCarBrandCList(carBrandCList);
				}
			}
			return carBrand;
		}
		return null;
	}

	/**
	 * 获取车系列表数据
	 *
	 * @param jb
	 * @return
	 */
	public static CarSerialList getCarSerialListJsonData(JSONObject jb,
	                                                     boolean isCarSerial) {
		// manufacturers becomes a list of CarSerialListA, and each manufacturer's serials array
		// becomes its CarSerialListB entries.
		if (jb != null) {
			CarSerialList carSerialList = new CarSerialList();

			// 数据
			ArrayList<CarSerialListA> carSerialAList = new ArrayList<CarSerialListA>();
			JSONArray sections = jb.optJSONArray("manufacturers");
			if (sections != null) {
				int sectionSize = sections.length();
				for (int i = 0; i < sectionSize; i++) {
					// 数据的类型
					CarSerialListA carSerialA = new CarSerialListA();
					JSONObject sectionJb = sections.optJSONObject(i);

					// Brand, manufacturer name and introduction are trimmed; a missing key gives
					// an empty string.
					carSerialA.setBrandName(sectionJb.optString("brandName").trim());
					carSerialA.setName(sectionJb.optString("name").trim());
					carSerialA.setBrandIntroduction(sectionJb.optString("brandIntroduction").trim());

					// 子项目
					JSONArray brands = sectionJb.optJSONArray("serials");
					if (brands != null) {
						ArrayList<CarSerialListB> carSerialBList = new ArrayList<CarSerialListB>();
						int brandSize = brands.length();
						for (int j = 0; j < brandSize; j++) {
							JSONObject carSerialItem = brands.optJSONObject(j);
							if (carSerialItem != null) {
								CarSerialListB carSerialB = new CarSerialListB();
								String kind = carSerialItem.optString("kind").trim();
								// In series mode an entry is grouped under its kind when that kind
								// is one of six fixed labels, and under 主打车型 otherwise; e.g. kind
								// "SUV 风潮" keeps its own section while "紧凑型" goes to 主打车型. In the
								// other mode entries are grouped by manufacturer name.
								if (isCarSerial) {
									if ("最新上市".equals(kind) || "SUV 风潮".equals(kind) || "家用经济".equals(kind)
											|| "豪华气派".equals(kind) || "多变空间".equals(kind) || "性能操控".equals(kind)) {
										carSerialB.setSection(kind);
									} else {
										carSerialB.setSection("主打车型");
									}
								} else {
									carSerialB.setSection(carSerialA.getName());
								}
								carSerialB.setId(carSerialItem.optString("id").trim());
								carSerialB.setName(carSerialItem.optString("name").trim());
								carSerialB.setICT(carSerialItem.optBoolean("isICT"));
								carSerialB.setICTdetailUrl(carSerialItem.optString("ICTdetailUrl"));
								carSerialB.setKind(kind);
								carSerialB.setFullviewLink(carSerialItem.optString("fullviewLink"));
								carSerialB.setSellStatus(carSerialItem.optInt("sellStatus"));
								// This is parsed only when the key holds an array, so other data
								// leaves the live-serial list unset.
								if (carSerialItem.optJSONArray("liveSerial") != null) {
									carSerialB.setLiveSerial((List<LiveDealer>) JsonUtil.fromJson(carSerialItem.optJSONArray("liveSerial").toString(), new TypeToken<List<LiveDealer>>() {}.getType()));
								}
								// Only the value 1 marks a series as new; a missing key or any
								// other number gives false.
								carSerialB.setIsNew(carSerialItem.optInt("isNew") == 1 ? true : false);
								String priceRange = carSerialItem.optString("priceRange");
								// Under Android's org.json, optString returns the text null for an
								// explicit JSON null, which is swapped for 暂无报价; an empty string
								// passes through as it is.
								if ("null".equals(priceRange)) {
									priceRange = "暂无报价";
								}
								carSerialB.setPriceRange(priceRange);
								carSerialB.setPhoto(carSerialItem.optString("baipic").trim());
								carSerialB.setCount(carSerialItem.optInt("count"));
								carSerialBList.add(carSerialB);
							}
						}
						carSerialA.setCarSerialBList(carSerialBList);
					}
					carSerialAList.add(carSerialA);
				}
				carSerialList.setCarSerialAList(carSerialAList);
			}
			return carSerialList;
		}
		return null;
	}

	/**
	 * 获取车系详情数据，包括在售和停售车型
	 *
	 * @param jb
	 * @return
	 */
	public static CarSerial getCarSerialJsonData(JSONObject jb) {
		// Fills the series header from top-level keys, then builds on-sale models from sections
		// and discontinued ones from stopList, using the same per-model price formatting for both.
		if (jb != null) {
			CarSerial carSerial = new CarSerial();
			carSerial.setAdvantage(jb.optString("advantage").trim());
			carSerial.setBbsId(jb.optString("bbsId").trim());
			carSerial.setBrand(jb.optString("brand").trim());
			carSerial.setBrandId(jb.optString("brandId").trim());
			carSerial.setDisadvatage(jb.optString("disadvatage").trim());
			carSerial.setDisplacement(jb.optString("displacement").trim());
			carSerial.setGearbox(jb.optString("gearbox").trim());
			carSerial.setKind("级别：" + jb.optString("kind").trim());
			carSerial.setModelTotal(jb.optString("modelTotal").trim());
			String priceRange = jb.optString("priceRange").trim();
			// A price range that is empty or has no digit, e.g. "待定", becomes 暂无报价; anything
			// containing a digit is kept as sent.
			carSerial.setPriceRange("".equals(priceRange) || !priceRange.matches(".*\\d.*") ? "暂无报价" : priceRange);
			carSerial.setPhoto(jb.optString("photo").trim());
			carSerial.setBaiPicUrl(jb.optString("baiPicUrl").trim());
			carSerial.setPhotoTotal(jb.optInt("photoTotal"));
			carSerial.setSerialGroupName(jb.optString("serialGroupName").trim());
			carSerial.setStructure(jb.optString("structure").trim());
			ArrayList<CarSerial.CarSerialItem> itemList = new ArrayList<>();
			ArrayList<CarSerial.CarSerialItem> stopList = new ArrayList<>();

			// 在售车型
			JSONArray sections = jb.optJSONArray("sections");
			if (sections != null) {
				int sectionSize = sections.length();
				for (int i = 0; i < sectionSize; i++) {
					JSONObject section = sections.optJSONObject(i);
					if (section != null) {
						JSONArray data = section.optJSONArray("data");
						int dataSize = data.length();
						for (int j = 0; j < dataSize; j++) {
							JSONObject z = data.optJSONObject(j);
							if (z != null) {
								CarSerial.CarSerialItem item = new CarSerial.CarSerialItem();
								item.setSuperStatus(section.optString("stutas").trim());
								item.setSection(section.optString("title").trim());
								// superTitle is the section title without the (即将上市) marker, while
								// section keeps the full title.
								item.setSuperTitle(section.optString("title").trim().replace("(即将上市)", ""));
								item.setId(z.optString("id").trim());
								item.setPhoto(z.optString("photo").trim());
								item.setConfig(z.optString("config").trim());
								item.setIntroduce(z.optInt("introduce"));
								item.setRjBzzw(z.optString("rjBzzw"));
								item.setPl(z.optDouble("pl"));
								// jxMinPrice defaults to empty and is set only for on-sale models;
								// stop-list models keep the field's default.
								item.jxMinPrice = z.optString("jxMinPrice", "");
								String price = z.optString("price").trim();
								// Price text with a digit gets 万 appended, e.g. "12.98" becomes
								// "12.98万"; empty or digit-free values become 暂无报价 with no suffix.
								if ("".equals(price) || !price.matches(".*\\d.*")) {
									price = "暂无报价";
								}
								if ("暂无报价".equals(price)) {
									item.setPrice(price);
								} else {
									item.setPrice(price + "万");
								}
								item.setStatus(z.optString("status").trim());
								item.setTitle(z.optString("title").trim());
								String vendorPrice = z.optString("vendorPrice").trim();
								if ("".equals(vendorPrice) || !vendorPrice.matches(".*\\d.*")) {
									vendorPrice = "暂无报价";
								}
								if ("暂无报价".equals(vendorPrice)) {
									item.setVendorPrice(vendorPrice.trim());
								} else {
									item.setVendorPrice((vendorPrice + "万").trim());
								}
								// The minimum price gets 万起, e.g. "10.5" becomes "10.5万起"; text
								// without a digit becomes 暂无报价.
								String minPrice = z.optString("minPrice").trim();
								if (!"".equals(minPrice) && minPrice.matches(".*\\d.*")) {
									item.setMinPrice(minPrice + "万起");
								} else {
									item.setMinPrice("暂无报价");
								}
								// Models start out as not added to comparison; the flag is not
								// checked against CarVsDao here.
								item.setIsAdd(false);
								item.setIsYqPlcc(z.optString("isYqPlcc"));
								item.setGzs(z.optString("gzs"));
								item.setYqQdms(z.optString("yqQdms"));
								itemList.add(item);
							}
						}
					}
				}
				carSerial.setItemList(itemList);
			}

			// 停售车型
			JSONArray stopSections = jb.optJSONArray("stopList");
			if (stopSections != null) {
				int sectionSize = stopSections.length();
				for (int i = 0; i < sectionSize; i++) {
					JSONObject section = stopSections.optJSONObject(i);
					if (section != null) {
						JSONArray data = section.optJSONArray("data");
						int dataSize = data.length();
						for (int j = 0; j < dataSize; j++) {
							JSONObject z = data.optJSONObject(j);
							if (z != null) {
								CarSerial.CarSerialItem item = new CarSerial.CarSerialItem();
								item.setSuperStatus(section.optString("stutas").trim());
								item.setSection(section.optString("title").trim());
								item.setSuperTitle(section.optString("title").trim().replace("(即将上市)", ""));
								item.setId(z.optString("id").trim());
								item.setPhoto(z.optString("photo").trim());
								item.setConfig(z.optString("config").trim());
								item.setIntroduce(z.optInt("introduce"));
								item.setRjBzzw(z.optString("rjBzzw"));
								item.setPl(z.optDouble("pl"));
								String price = z.optString("price").trim();
								if ("".equals(price) || !price.matches(".*\\d.*")) {
									price = "暂无报价";
								}
								if ("暂无报价".equals(price)) {
									item.setPrice(price);
								} else {
									item.setPrice(price + "万");
								}
								item.setStatus(z.optString("status").trim());
								item.setTitle(z.optString("title").trim());
								String vendorPrice = z.optString("vendorPrice").trim();
								if ("".equals(vendorPrice) || !vendorPrice.matches(".*\\d.*")) {
									vendorPrice = "暂无报价";
								}
								if ("暂无报价".equals(vendorPrice)) {
									item.setVendorPrice(vendorPrice.trim());
								} else {
									item.setVendorPrice((vendorPrice + "万").trim());
								}
								String minPrice = z.optString("minPrice").trim();
								if (!"".equals(minPrice) && minPrice.matches(".*\\d.*")) {
									item.setMinPrice(minPrice + "万起");
								} else {
									item.setMinPrice("暂无报价");
								}
								item.setIsAdd(false);
								item.setIsYqPlcc(z.optString("isYqPlcc"));
								item.setGzs(z.optString("gzs"));
								item.setYqQdms(z.optString("yqQdms"));
								stopList.add(item);
							}
						}
					}
				}
				carSerial.setStopList(stopList);
			}
			return carSerial;
		}
		return null;
	}

	/** 获取电动车品牌车系列表 */
	public static ArrayList<ElectCarBean.Sections.ElectBrand> getElectBrands(
			ElectCarBean electCarBean) {
		ArrayList<ElectCarBean.Sections.ElectBrand> result = new ArrayList<ElectCarBean.Sections.ElectBrand>();
		if (electCarBean != null) {
			List<ElectCarBean.Sections> sections = electCarBean.getSections();
			electCarBean.getSections();
			// A null bean or absent sections give an empty list, and groups with no serial groups
			// are skipped.
			if (sections == null || sections.isEmpty()) {
				return result;
			}
			for (int i = 0, len1 = sections.size(); i < len1; i++) {
				List<ElectCarBean.Sections.ElectBrand> elecBrand = sections.get(i).getSerialGroups();
				if (elecBrand == null || elecBrand.isEmpty()) continue;
				for (int j = 0, len2 = elecBrand.size(); j < len2; j++) {
					result.add(elecBrand.get(j));
				}
			}
		}
		return result;
	}

	/**
	 * 获取车系快捷搜索数据
	 *
	 * @param jb 快捷搜索数据
	 * @return
	 */
	public static ArrayList<CarSearchItem> getCarSearchJsonData(JSONObject jb) {
		if (jb != null) {
			// result stays null when the data array is absent, so a non-null object can still
			// yield null; every field is taken as sent, without trimming.
			ArrayList<CarSearchItem> result = null;
			JSONArray array = jb.optJSONArray("data");
			if (array != null) {
				result = new ArrayList<CarSearchItem>();
				for (int i = 0, len = array.length(); i < len; i++) {
					JSONObject j = array.optJSONObject(i);
					if (j != null) {
						CarSearchItem item = new CarSearchItem();

						item.setId(j.optString("id"));
						item.setKind(j.optString("kind"));
						item.setMaxPrice(j.optString("maxPrice"));
						item.setMinPrice(j.optString("minPrice"));
						item.setName(j.optString("name"));
						item.setPhoto(j.optString("photo"));
						item.setPrice(j.optString("price"));
						item.setPriceRange(j.optString("priceRange"));
						item.setSerialId(j.optString("serialId"));
						item.setTitle(j.optString("title"));

						result.add(item);
					}
				}
			}
			return result;
		}
		return null;
	}

	/**
	 * 获取条件选车数据 配置参数
	 *
	 * @param b
	 * @return
	 */
	public static CarFind getCarFindJsonData(JSONObject b) {
		if (b != null) {
			CarFind carFind = new CarFind();
			ArrayList<CarFindA> carFindAList = new ArrayList<CarFindA>();
			JSONArray criterion = b.optJSONArray("criterion");
			if (criterion != null) {
				int sectionSize = criterion.length();
				for (int i = 0; i < sectionSize; i++) {
					JSONObject section = criterion.optJSONObject(i);
					if (section != null) {
						// value holds the server code and name the label; together they decide
						// which sections are kept, which become multi-choice, and the short key
						// used in the pl test below.
						String key = section.optString("value").trim();
						String name = section.optString("name").trim();
						CarFindA csf = new CarFindA();
						// Four codes map to short keys and cluster_brand entries are dropped;
						// every other section is matched by its label instead.
						if ("cluster_price".equals(key)) {
							key = "price";
						} else if ("cluster_kind".equals(key)) {
							key = "jb";
						} else if ("cluster_std_displacement".equals(key)) {
							key = "pl";
						} else if ("cluster_gearbox".equals(key)) {
							key = "bsx";
						} else if ("cluster_brand".equals(key)) {
							csf.setMultiple(true);
							continue;
						} else {
							// Labels outside this chain keep their value code as key, and their
							// sections are still added.
							if ("国别".equals(name)) {
								key = "country";
							} else if ("车身类型".equals(name)) {
								key = "mkid";
							} else if ("驱动方式".equals(name)) {
								key = "qdfs";
							} else if ("进气方式".equals(name)) {
								key = "jq";
							} else if ("产地".equals(name)) {
								key = "carf";
							} else if ("燃料".equals(name)) {
								key = "rl";
							} else if ("座位数".equals(name)) {
								key = "zw";
							} else if ("是否承载式车身".equals(name)) {
								key = "isCz";
							}else if("配置".equals(name)) {
								csf.setMultiple(true);
								key = "pz";
							} else if ("自定义最低价".equals(name) || "自定义最高价".equals(name) || "品牌".equals(name)||"bid".equals(key)) {
								continue;
							}

						}
						csf.setName(section.optString("name").trim());
						csf.setSection(section.optString("name").trim());

						// setValue takes the section's own key field; the short key worked out
						// above only decides skipping, multi-choice and the pl test.
						csf.setValue(section.optString("key").trim());

						JSONArray innerArr = section.optJSONArray("cris");
						if (innerArr != null) {
							ArrayList<CarFindB> CarFindBList = new ArrayList<CarFindB>();
							int brandSize = innerArr.length();
							for (int j = 0; j < brandSize; j++) {
								JSONObject carBrand_item = innerArr.optJSONObject(j);
								if (carBrand_item != null) {
									CarFindB csb = new CarFindB();
									if ("pl".equals(key)) {
										csb.setName(carBrand_item.optString("name").trim());
										csb.addValue(carBrand_item.optString("value").trim());
									} else {
										csb.setName(carBrand_item.optString("name").trim());
										csb.addValue(carBrand_item.optString("value").trim());
									}
									csb.setCount(carBrand_item.optString("count").trim());
									CarFindBList.add(csb);
								}
							}
							csf.setCarFindBList(CarFindBList);
						}
						carFindAList.add(csf);
					}
					// As in the brand parser, the list is attached inside the loop, so an empty
					// criterion array leaves it unset.
					carFind.setCarFindAList(carFindAList);
				}

			}
			return carFind;
		}
		return null;
	}

	/**
	 * Only the total match count is read, as trimmed text.
	 */
	public static CarFindMatch getCarFindMatchNumJsonData(JSONObject b) {
		if (b != null) {
			CarFindMatch carFindMatch = new CarFindMatch();
			carFindMatch.setTotal(b.optString("total").trim());
			return carFindMatch;
		}
		return null;
	}

	/**
	 * 获取条件选车 结果数据
	 *
	 * @param b
	 * @return
	 */
	public static CarResult getCarFindResultJsonData(JSONObject b) {
		if (b != null) {
			CarResult carResult = new CarResult();
			// Paging fields are kept as trimmed strings, leaving numeric conversion to the
			// callers.
			carResult.setPageCount(b.optString("pageCount").trim());
			carResult.setPageNo(b.optString("pageNo").trim());
			carResult.setPageSize(b.optString("pageSize").trim());
			carResult.setTotal(b.optString("total").trim());
			JSONArray sections = b.optJSONArray("data");
			if (sections != null) {
				// The item list is attached before it is filled, so a data array with no usable
				// objects still gives an empty, non-null list.
				ArrayList<CarResultA> carResultAList = new ArrayList<CarResultA>();
				carResult.setItemList(carResultAList);
				int sectionSize = sections.length();
				for (int i = 0; i < sectionSize; i++) {
					JSONObject z = sections.optJSONObject(i);
					if (z != null) {
						CarResultA carResultA = new CarResultA();
						carResultAList.add(carResultA);
						// 数据的类型
						carResultA.setDisplacement(z.optString("displacement").trim());
						carResultA.setGearbox(z.optString("gearbox").trim());
						carResultA.setHorsePower(z.optString("horsePower").trim());
						carResultA.setId(z.optString("id").trim());
						carResultA.setKind(z.optString("kind").trim());
						carResultA.setPhoto(z.optString("photo").trim());
						carResultA.setSerialId(z.optString("serialId").trim());
						carResultA.setSerialName(z.optString("serialName"));
						carResultA.setName(z.optString("title").trim());
						carResultA.setPrice(z.optString("price").trim());
						carResultA.setSize(z.optString("size").trim());
						carResultA.setTitle(z.optString("title").trim());
						String lowestPrice = z.optString("lowestPrice").trim();
						String priceRange = z.optString("priceRange").trim();

						// lowestPrice becomes the display text: empty or digit-free values start
						// as 暂无报价, and other values are copied for the steps below.
						StringBuilder lowestPriceBuilder = new StringBuilder();
						if (!"".equals(lowestPrice) && lowestPrice.matches(".*\\d.*")) {
							lowestPriceBuilder.append(lowestPrice);
						} else {
							lowestPriceBuilder.append("暂无报价");
						}

						// 以元为单位的价格换算成万
						if (lowestPriceBuilder.toString().matches("[0-9]+")) {
							int udj = Integer.valueOf(lowestPriceBuilder.toString());
							if (udj > 10000) {
								float n = (float) (Double.valueOf(lowestPriceBuilder.toString()) / 10000);
								double result = new BigDecimal(n)
										.setScale(2, RoundingMode.HALF_UP)
										.doubleValue();
								lowestPriceBuilder.setLength(0);
								lowestPriceBuilder.append(result).append("万").append("起");
							}
						}

						// Text not already ending in 万, 价 or 起 gains 万起, so "8.98" becomes
						// "8.98万起"; text ending in 万 gains only 起, so "12万" becomes "12万起"; 暂无报价
						// ends in 价 and stays.
						if (!(lowestPriceBuilder.toString().endsWith("万") || lowestPriceBuilder.toString().endsWith("价")
								|| lowestPriceBuilder.toString().endsWith("起"))) {
							lowestPriceBuilder.append("万").append("起");
						} else if (lowestPriceBuilder.toString().endsWith("万")) {
							lowestPriceBuilder.append("起");
						}
						// A zero price, from "0" or "0万", would read 0万起 and is replaced by 暂无报价;
						// lowestPrice and minPrice then receive the same text.
						if (("0" + "万" + "起").equals(lowestPriceBuilder.toString())) {
							lowestPriceBuilder.setLength(0);
							lowestPriceBuilder.append("暂无报价");
						}

						carResultA.setLowestPrice(lowestPriceBuilder.toString());
						carResultA.setMinPrice(lowestPriceBuilder.toString());
						carResultA.setPriceRange(priceRange);
					}
				}

			}
			return carResult;
		}
		return null;
	}

	/**
	 * Returns tag unless it is null or empty, then deTag, or an empty string when deTag is null
	 * too; e.g. isString("", "无") gives "无" and isString(null, null) gives "".
	 */
	public static String isString(String tag,String deTag){
		if(tag == null || "".equals(tag)){
			if(deTag!=null){
				tag =deTag;
			}else{
				tag="";
			}
		}
		return tag;
	}
	/**
	 * 获取车系搜索结果数据
	 *
	 * @param b 参数 车系搜索的结果
	 * @return
	 */
	public static CarResult getCarSearchJsonDatas(JSONObject b) {
		// Same paging and yuan-to-万 handling as getCarFindResultJsonData, applied to series search
		// rows that also carry name, maxPrice and priceRange.
		if (b != null) {
			CarResult carResult = new CarResult();
			carResult.setPageCount(b.optString("pageCount").trim());
			carResult.setPageNo(b.optString("pageNo").trim());
			carResult.setPageSize(b.optString("pageSize").trim());
			carResult.setTotal(b.optString("total").trim());
			JSONArray sections = b.optJSONArray("data");
			if (sections != null) {
				ArrayList<CarResultA> carResultAList = new ArrayList<CarResultA>();
				carResult.setItemList(carResultAList);
				int sectionSize = sections.length();
				for (int i = 0; i < sectionSize; i++) {
					JSONObject z = sections.optJSONObject(i);
					if (z != null) {
						CarResultA carResultA = new CarResultA();
						carResultAList.add(carResultA);
						// 数据的类型
						carResultA.setId(z.optString("id").trim());
						carResultA.setKind(z.optString("kind").trim());
						carResultA.setMaxPrice(z.optString("maxPrice").trim());
						carResultA.setName(z.optString("name").trim());
						carResultA.setPhoto(z.optString("photo").trim());
						carResultA.setPrice(z.optString("price").trim());
						carResultA.setPriceRange(z.optString("priceRange").trim());
						carResultA.setSerialId(z.optString("serialId").trim());
						carResultA.setTitle(z.optString("title").trim());
						StringBuilder dataBuilder = new StringBuilder();

						// minPrice is read without trimming, unlike the other fields of the row.
						String minPrice = z.optString("minPrice");
						if (!"".equals(minPrice) && minPrice.matches(".*\\d.*")) {
							dataBuilder.append(minPrice);
						} else{
							dataBuilder.append("暂无报价");
						}

						// 以元为单位的价格换算成万
						if (dataBuilder.toString().matches("[0-9]+")) {
							int udj = Integer.valueOf(dataBuilder.toString());
							if (udj > 10000) {
								float n = (float) (Double.valueOf(dataBuilder.toString()) / 10000);
								double result = new BigDecimal(n)
										.setScale(2, RoundingMode.HALF_UP)
										.doubleValue();
								dataBuilder.setLength(0);
								dataBuilder.append(result).append("万").append("起");
							}
						}

						// There is no extra 起 for text already ending in 万, so "12万" stays "12万"
						// while "12" becomes "12万起".
						if (!(dataBuilder.toString().endsWith("万") || dataBuilder
								.toString().endsWith("价") || dataBuilder.toString().endsWith("起"))) {
							dataBuilder.append("万").append("起");
						}
						if (("0" + "万" + "起").equals(dataBuilder.toString())) {
							dataBuilder.setLength(0);
							dataBuilder.append("暂无报价");
						}

						carResultA
								.setMinPrice(dataBuilder.toString());
					}
				}

			}
			return carResult;
		}
		return null;
	}

	/**
	 * Reads the bundled photo-category file; a null context or a read failure gives null.
	 */
	public static ArrayList<CarPhotosSort> getCarPhotosSortData(Context context) {
		if (context != null) {
			try {
				return getCarPhotosSortJsonData(InternalConfigUtil
						.getJsonObjectByFile(context, SORT_CONFIG));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static ArrayList<CarPhotosSort> getCarPhotosSortJsonData(JSONObject b) {
		if (b != null) {
			// Each types element becomes a category with id, name and total; a missing total reads
			// as 0.
			ArrayList<CarPhotosSort> result = new ArrayList<>();
			JSONArray types = b.optJSONArray("types");
			if (types != null) {
				for (int i = 0, len = types.length(); i < len; i++) {
					JSONObject t = types.optJSONObject(i);
					if (t != null) {
						CarPhotosSort item = new CarPhotosSort();

						String id = t.optString("id");
						item.setId(id);
						String name = t.optString("name");
					    item.setName(name);
						int total = t.optInt("total");
					    item.setTotal(total);

						result.add(item);
					}
				}
			}
			return result;
		}
		return null;
	}

	/**
	 * 获取车系图片数据
	 *
	 * @param b
	 * @return
	 */
	public static CarPhotos getCarSerialPhotosSortJsonData(JSONObject b) {
		if (b != null) {
			CarPhotos carPhotos = new CarPhotos();
			carPhotos.setPageCount(b.optString("pageCount").trim());
			carPhotos.setPageNo(b.optString("pageNo").trim());
			carPhotos.setPageSize(b.optString("pageSize").trim());
			// total is read as a number while the paging fields stay text; photos are attached
			// only when the data array exists.
			carPhotos.setTotal(b.optInt("total"));
			JSONArray sections = b.optJSONArray("data");
			if (sections != null) {
				ArrayList<CarPhotos.CarPhoto> carPhotoList = new ArrayList<>();
				int sectionSize = sections.length();
				for (int i = 0; i < sectionSize; i++) {
					JSONObject z = sections.optJSONObject(i);
					if (z != null) {
						CarPhotos.CarPhoto carPhoto = new CarPhotos.CarPhoto();
						// 数据的类型
						carPhoto.setBigPhoto(z.optString("bigPhoto").trim());
						carPhoto.setSmallPhoto(z.optString("smallPhoto").trim());
						carPhoto.setBigPath(z.optString("bigPath").trim());
						carPhoto.setSmallPath(z.optString("smallPath").trim());
						carPhotoList.add(carPhoto);
					}
				}
				carPhotos.setPhotos(carPhotoList);
			}
			return carPhotos;
		}
		return null;
	}

	/**
	 * 解析图片列表数据
	 *
	 * @param p 图片数据源
	 * @return
	 */
	public static ArrayList<CarPhotos.CarPhoto> getCarPhotoList(JSONObject p) {
		// Only the big and small paths are read, untrimmed; a missing data array gives an empty
		// list, while a null object gives null.
		if (p != null) {
			ArrayList<CarPhotos.CarPhoto> result = new ArrayList<>();
			JSONArray data = p.optJSONArray("data");
			if (data != null) {
				for (int i = 0, len = data.length(); i < len; i++) {
					JSONObject pics = data.optJSONObject(i);
					if (pics != null) {
						CarPhotos.CarPhoto item = new CarPhotos.CarPhoto();

						String big = pics.optString("bigPath");
						item.setBigPath(big);
						String small= pics.optString("smallPath");
						 item.setSmallPath(small);

						result.add(item);
					}
				}
			}
			return result;
		}
		return null;
	}

	/** url encode */
	public static String encode(String s) {
		// null stays null; otherwise the text comes back UTF-8 form-encoded, e.g. "a b&c" becomes
		// "a+b%26c", or unchanged if the charset is refused.
		String result = null;
		if (s != null) {
			result = s;
			try {
				result = URLEncoder.encode(s, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/** url decode */
	public static Bundle decodeUrl(String s) {
		if (s != null) {
			// Everything after the first ? is parsed; with no ? the whole string is treated as the
			// query.
			int i = s.indexOf("?");
			if (i > -1) {
				s = s.substring(i + 1);
			}
			Bundle params = new Bundle();
			if (s != null && !"".equals(s.trim())) {
				// Pairs split on & and then on =: "id=5&name=a%20b" yields id 5 and name "a b". A
				// pair with no value, such as "k=" or "k", is skipped, "a=b=c" stores only b for
				// a, and later duplicate keys overwrite earlier ones.
				String array[] = s.split("&");
				for (String parameter : array) {
					String v[] = parameter.split("=");
					// The single-argument URLDecoder.decode uses the platform default charset, and
					// a + in the text decodes to a space.
					if (v.length > 1) {
						params.putString(URLDecoder.decode(v[0]),
								URLDecoder.decode(v[1]));
					}
				}
			}
			return params;
		}
		return null;
	}

	/**
	 * 设置添加对比车型的数量
	 *
	 * @param context      - context of activity
	 * @param addVsNumbers - the number of being selected for compare
	 * @param addVs
	 */
	@Deprecated
	public static void setAddVsNumber(Context context, TextView addVsNumbers,
	                                  View addVs) {
		// Nothing happens for a null context or count view; addVs is made visible before the count
		// is worked out.
		if (context == null || addVsNumbers == null) {
			return;
		}
		addVs.setVisibility(View.VISIBLE);
		if (getCarVsSelectedData(context) != null) {
			if (getCarVsSelectedData(context).size() > 0) {
				addVsNumbers.setVisibility(View.VISIBLE);// 数字为0时不显示
				// Counts above 99 show 99+, while an empty list hides the badge with INVISIBLE so
				// the layout keeps its space; each getCarVsSelectedData call here reloads from the
				// DAO.
				if (getCarVsSelectedData(context).size() > 99) {
					addVsNumbers.setText("99+");
				} else {
					addVsNumbers.setText(getCarVsSelectedData(context).size() + "");
				}
			} else {
				addVsNumbers.setVisibility(View.INVISIBLE);
			}
		} else {
			addVsNumbers.setVisibility(View.INVISIBLE);
		}
	}

	public static String getCarModelSelectIds(Context context, String carSerialId) {
		// An empty string is returned for null input or when no rows are stored.
		String selectIds = "";
		if (context == null || carSerialId == null || getCarVsSelectedData(context) == null
				|| getCarVsSelectedData(context).isEmpty()) {
			return selectIds;
		}
		int len = 0;
		// Scans from the last row to the first, so ids come out in reverse stored order: rows
		// (s1,m1), (s2,m2), (s1,m3) with carSerialId s1 give "m3,m1".
		for (len = getCarVsSelectedData(context).size(); len > 0; len--) {
			if (carSerialId.equals(getCarVsSelectedData(context).get(len - 1).getCarSerialId())) {
				selectIds += getCarVsSelectedData(context).get(len - 1).getCarModelId() + ",";
			}
		}
		// Removes the trailing comma left by the loop.
		if (selectIds.endsWith(",") && selectIds.length() > 1)
			selectIds = selectIds.substring(0, selectIds.length() - 1);
		return selectIds;
	}

	/**
	 * 为页面添加顶部布局
	 *
	 * @param baseFrameLayout 要添加头布局的的layout
	 * @param inflater        LayoutInflater用来使从XML中定义的View膨胀
	 */
	public static void addTopLayout(final ViewGroup baseFrameLayout,
	                                LayoutInflater inflater) {
		// The banner is inflated with a null parent, so its root layout attributes are ignored and
		// addView gives it the default layout params of baseFrameLayout.
		if (baseFrameLayout != null && inflater != null) {
			View v = inflater.inflate(cn.com.dalbelia.android.browser.R.layout.app_top_banner, null);
			baseFrameLayout.addView(v);
		}
	}
	/**
	 * Same as addTopLayout, using the app_top_banner_51100 layout.
	 */
	public static void addTopLayout51100(final ViewGroup baseFrameLayout, LayoutInflater inflater) {
		if(baseFrameLayout != null &&inflater !=null){
			baseFrameLayout.addView(inflater.inflate(cn.com.dalbelia.android.browser.R.layout.app_top_banner_51100, null));
		}
	}
	public static void setNightTheme(Context context) {
		// Delegates to ViewUtils.initNightMode.
		ViewUtils.initNightMode(context);
	}
	/**
	 * 解析搜索广告车系数据
	 *
	 * @param json2
	 * @return
	 */
	public static ArrayList<CarSearchItem> getSearchAdData(JSONObject json2) {
		if (json2 != null) {
			// A missing or empty modelList gives null rather than an empty list.
			JSONArray jsonArray = json2.optJSONArray("modelList");
			if (jsonArray != null && jsonArray.length() > 0) {
				ArrayList<CarSearchItem> list = new ArrayList<CarSearchItem>();
				for (int i = 0, len = jsonArray.length(); i < len; i++) {
					JSONObject j = jsonArray.optJSONObject(i);
					if (j != null) {
						CarSearchItem item = new CarSearchItem();
						// Ad rows carry only serialId, taken from id, and title, taken from name,
						// with the ad flag set.
						item.setSerialId(j.optString("id")).setTitle(j.optString("name"))
								.setAd(true);
						list.add(item);
					}
				}
				return list;
			}
		}
		return null;
	}

	public static void setImageFetcherOnScrollStateChanged(int state) {
	}
	public static void toHotSaleActivity(Context context) {
		  // context must be an Activity, since it is cast for IntentUtils.startActivity; any other
		  // Context type throws ClassCastException.
		  Intent intent = new Intent(context,HotSaleActivity.class);	
		  IntentUtils.startActivity((Activity)context, intent);
	}

	/** 解析热门品牌数据*/
	public static ArrayList<CarBrand.CarBrandB> getHotBrandJsonData(JSONObject json) {
		ArrayList<CarBrand.CarBrandB> list = new ArrayList<CarBrand.CarBrandB>();
		// json must not be null; a missing or empty brands array gives an empty list.
		JSONArray jsonArray = json.optJSONArray("brands");
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0, len = jsonArray.length(); i < len; i++) {
				CarBrand.CarBrandB item = new CarBrand.CarBrandB();
				// The id is read as an int and turned into text, so a missing or non-numeric id
				// becomes "0".
				item.setId("" + jsonArray.optJSONObject(i).optInt("id"));
				item.setName(jsonArray.optJSONObject(i).optString("name"));
				item.setLogo(jsonArray.optJSONObject(i).optString("logo"));
				list.add(item);
			}
		}
		return list;
	}

	/** 解析车型库headView的热门品牌数据*/
	public static ArrayList<CarBrand.CarBrandB> getHotBrand(ArrayList<HeadBean.HotBrandsBean> hotBrandsBeans) {
		ArrayList<CarBrand.CarBrandB> list = new ArrayList<CarBrand.CarBrandB>();
		if (hotBrandsBeans != null && hotBrandsBeans.size() > 0) {
			for (int i = 0, len = hotBrandsBeans.size(); i < len; i++) {
				CarBrand.CarBrandB item = new CarBrand.CarBrandB();
				// Maps title to name and icon to logo; null or empty input gives an empty list.
				item.setId(hotBrandsBeans.get(i).getId());
				item.setName(hotBrandsBeans.get(i).getTitle());
				item.setLogo(hotBrandsBeans.get(i).getIcon());
				list.add(item);
			}
		}
		return list;
	}
}
