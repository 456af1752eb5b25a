/*
 * Static helpers that open car-model, dealer and price pages from a CarModelParams carrier and
 * app-scheme links, dial dealer numbers, and parse model data. Each navigation method returns
 * silently on a null activity, shows a toast when required fields are missing, otherwise strips
 * the scheme prefix from params.url, turns the rest into an Android Bundle and starts params.cls
 * through IntentUtils. Several methods also write back into the caller's params (class, url,
 * dealerNewId, type, carModelId) before placing it in the Bundle under "params", so the caller
 * sees those changes. The remaining methods check the saved compare selection, find a model's list
 * position, build a title-ordered model map from a JSON "cars" payload, cut JSON out of marked
 * HTML, and rotate a view.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;

import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车型相关处理类
 */
public class CarModelService {

	/**
	 * Being static, this holds one CarModel shared by every caller in the process until it is
	 * reassigned.
	 */
	public static CarModel mCarModel;

	/**
	 * Request code passed with the permission request in checkPermission; the activity's
	 * permission-result callback receives the same code to match the answer.
	 */
	private static final int PERMISSION_LOCATION_CODE = 564;
	private static final String TAG = "CarModelService";

	/**
	 * 前往车型相册页面
	 * @param activity
	 * @param params
	 */
	public static void toCarPhotosActivity(Activity activity, CarModelParams params) {

		// A null activity returns without a toast, because showing a toast needs the activity as
		// its context.
		if (activity == null) {
			return;
		}

		// The url is required because the photo count is read from its query string, not from
		// params.
		if (params == null || params.getCarModelId() == null || params.getCls() == null || params.getUrl() == null) {
			ToastUtils.show(activity, "暂无图片", 0);
			return;
		}

		// Starts empty so a link without photoTotal reaches the digit check below and shows the
		// toast.
		String photos = "";
		// The group takes the non-space characters after "?photoTotal=" up to the next "&". So
		// "x?photoTotal=12" and "x?photoTotal=12&a=1" both give 12.
		Pattern pattern = Pattern.compile("[?]photoTotal=([^&\\s]+)");
		Matcher matcher = pattern.matcher(params.getUrl());
		if (matcher.find()) {
			photos = matcher.group(1);
		}

		if (photos == null) {
			ToastUtils.show(activity, "暂无图片", 0);
			return;
		}
		// Only digits pass: "12" and "007" pass, while "" from a missing value, "-3" and "1.5"
		// fail. A digit string beyond int range, such as 3000000000, makes Integer.valueOf below
		// throw NumberFormatException.
		if (!photos.matches("^\\d\\d*$")) {
			ToastUtils.show(activity, "暂无图片", 0);
			return;
		}
		int iPhotos = Integer.valueOf(photos);
		// A count of zero, as in "photoTotal=0", shows the toast instead of opening an empty
		// album.
		if (iPhotos > 0) {
			Bundle mBundle = new Bundle();
			mBundle.putString("where", params.getWhere());
			mBundle.putString("carSerialId", params.getCarSerialId());
			mBundle.putString("carModelId", params.getCarModelId());
			// The title goes under "carTitle" here, while the params page below receives it as
			// "carModelTitle".
			mBundle.putString("carTitle", params.getCarModelTitle());
			IntentUtils.startActivity(activity, params.getCls(), mBundle);
		} else {
			ToastUtils.show(activity, "暂无图片", 0);
		}
	}

	/**
	 * 前往车型参数页面
	 * @param activity
	 * @param params
	 */
	public static void toCarModelParamsActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}
		if (params == null || params.getCarModelId() == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无基本参数", 0);
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("carModelId", params.getCarModelId());
		bundle.putString("carModelTitle", params.getCarModelTitle());
		bundle.putString("carModelPhoto", params.getCarModelPhoto());
		bundle.putString("carSerialId", params.getCarSerialId());
		// Started for a result with request code 4, so the calling activity gets the answer in its
		// activity-result callback under code 4.
		IntentUtils.startActivityForResult(activity, params.getCls(), bundle, 4);
	}

	/**
	 * 前往经销商详情页面
	 * @param activity
	 * @param params
	 */
	public static void toCarModelDealerActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}
		// Either the model id or dealerNewId is enough. Cls and url are always required.
		if (params == null || params.getCls() == null || params.getUrl() == null || (params.getCarModelId() == null && params.getDealerNewId() == null)) {
			ToastUtils.show(activity, "暂无经销商信息", 0);
			return;
		}
		Bundle bundle = new Bundle();

		bundle.putString("url", params.getUrl().replace("pcautobrowser://agents-detail/?", ""));

		Bundle cu = CarService.decodeUrl(params.getUrl().replace(
				"pcautobrowser://agents-detail/?", ""));

		bundle.putString("carModelId", params.getCarModelId());
		// The key is spelled "carModeltitle" here, and the receiving page must use this exact
		// spelling.
		bundle.putString("carModeltitle", params.getCarModelTitle());
		bundle.putString("carSerialId", params.getCarSerialId());
		bundle.putString(Config.KEY_URL, params.getPreUrl());
		// When decodeUrl gives null, the page still opens, but without a "dealerId" entry.
		if (cu != null) {
			bundle.putString("dealerId", cu.getString("dealerId"));
		}
		IntentUtils.startActivity(activity, params.getCls(), bundle);
	}

	/**
	 * 打电话（不区分位置，按默认位置统计）
	 */
	public static void toCall(Activity activity, CarModelParams params) {
		// Position 0 has no case in getMoFangId, so it takes that method's default statistics id.
		toCall(activity, params, 0);
	}

	/**
	 * 打电话
	 * @param activity
	 * @param params
	 * @param from 打电话位置
	 */
	public static void toCall(Activity activity, CarModelParams params, int from) {
		// 总电话计数（拨打统计计数器)
		CountUtils.incCounterAsyn(Config.COUNTER_CALL);

		// The call counter above is incremented before this check, so even a null activity is
		// counted.
		if (activity == null) {
			return;
		}
		Mofang.onEvent(activity, "autolib_ask4price", "电话咨询");
		String shortNum = "";
		if (params != null) {
			if (params != null && params.getUrl() != null) {
				String url = params.getUrl();
				try {
					// The "utf-8" charset is always supported in Java, so the catch does not run
					// in practice. If it did, the encoded url would be used as it is.
					url = URLDecoder.decode(url, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				shortNum = url.replace("pcaction://webview_tel/", "").replace("tel:", "").replace("top/", "").replace("middle/", "").replace("bottom/", "").replace("dealer/", "").replace("/", "");

				// A link made only of prefixes, such as "tel:", leaves an empty string and shows
				// the "no phone" toast.
				if (!TextUtils.isEmpty(shortNum)) {
					call(activity, shortNum, from);
				} else {
					ToastUtils.show(activity, "该经销商暂无电话", 0);
				}

			} else if (params.getUrl() == null && params.getTelNum() != null && !"".equals(params.getTelNum())) {
				call(activity, params.getTelNum(), 0);
			}
		} else {
			ToastUtils.show(activity, "该经销商暂无电话", 0);
		}
	}

	/**
	 * The number is dialled only when the activity is a BaseFragmentActivity and the number is
	 * non-empty. Any other activity returns without feedback.
	 */
	private static void call(Activity activity, String telnum, int from) {
		int id = 0;
		if (activity instanceof BaseFragmentActivity) {
			if (!TextUtils.isEmpty(telnum)) {
				id = getMoFangId(from);
				AppUriJumpUtils.callPhoneCheck((BaseFragmentActivity) activity, telnum, id);
			}
		}
	}

	/**
	 * Maps call positions 1 to 5 to Config statistics ids. Position 0 and every other value give
	 * the same id as position 4.
	 */
	private static int getMoFangId(int from) {
		switch (from) {
		case 1:
			return Config.DEALER_HOT_LINE_PHONE_INQUIRY_SURE;
		case 2:
			return Config.CAR_MODEL_DEALER_PHONE_INQUIRY_SURE;
		case 3:
			return Config.DEALER_LIST_PHONE_INQUIRY_SURE;
		case 4:
			return Config.BUY_CAR_DISCOUNT_TOP_PHONE_INQUIRY_SURE;
		case 5:
			return Config.GROUP_BUY_PHONE_INQUIRY_SURE;
		default:
			return Config.BUY_CAR_DISCOUNT_TOP_PHONE_INQUIRY_SURE;
		}
	}

	/**
	 * 前往车型询价页面
	 * @param activity
	 * @param url
	 */
	public static void toCarModelQueryPriceActivity(Activity activity, String url) {
		if (activity == null) {
			return;
		}
		if (!TextUtils.isEmpty(url)) {
			// URLUtils.decodeUrl turns the whole link into the extras Bundle for the query-price
			// page.
			IntentUtils.startActivity(activity, CarModelQueryPriceActivity.class, URLUtils.decodeUrl(url));
		} else {
			ToastUtils.show(activity, "暂无询低价信息", 1);
		}

	}

	/**
	 * 前往车型询价页面
	 * @param activity
	 * @param params
	 */
	public static void toCarModelQueryPriceActivity(Activity activity, CarModelParams params, String title) {
		if (activity == null) {
			return;
		}
		if (params == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无询价信息", 0);
			return;
		}

		// Without a url, every extra comes from params. With a url, the decoded link wins and
		// params only fill the keys it leaves empty. The earlier null check means params is never
		// null here.
		if (params != null && TextUtils.isEmpty(params.getUrl())) {
			Bundle bundle = new Bundle();
			bundle.putString("modelId", params.getCarModelId());
			bundle.putString("serialsName", params.getCarSerialName());
			bundle.putString("modelName", params.getCarModelTitle());
			bundle.putString("dealerId", params.getDealerId());
			// The "url" key carries the model photo, not a link.
			bundle.putString("url", params.getCarModelPhoto());
			bundle.putString("dealerName", params.getDealerName());
			bundle.putString("serialId", params.getCarSerialId());
			bundle.putBoolean("choose_city_key", params.isNeedChooseCity());
			bundle.putString("specialstate", params.getSpecialState());
			// The guide price is sent twice: under "giftPrice" and under
			// Config.KEY_OFFICIAL_PRICE.
			bundle.putString("giftPrice", params.getGfPrice());
			bundle.putString("rId", params.getAreaId());
			bundle.putString("rName", params.getAreaName());

			bundle.putString(Config.KEY_OFFICIAL_PRICE, params.getGfPrice());
			bundle.putString(Config.KEY_URL, params.getPreUrl());
			bundle.putInt(Config.KEY_FROM_WHERE, params.getFrom());

			IntentUtils.startActivity(activity, params.getCls(), bundle);
		} else if (params != null && !TextUtils.isEmpty(params.getUrl())) {
			Bundle bundle = URLUtils.decodeUrl(params.getUrl());
			// Values in the link take priority. For example, a link with serialId=5 keeps 5 even
			// when params.carSerialId is 9, and params is used only when the link has no serialId
			// or an empty one.
			if (TextUtils.isEmpty(bundle.getString("serialId"))) {
				bundle.putString("serialId", params.getCarSerialId());
			}

			if (TextUtils.isEmpty(bundle.getString("modelId"))) {
				bundle.putString("modelId", params.getCarModelId());
			}

			// Unlike the keys above, preUrl and from always overwrite whatever the link decoded
			// to.
			bundle.putString(Config.KEY_URL, params.getPreUrl());
			bundle.putInt(Config.KEY_FROM_WHERE, params.getFrom());

			if (TextUtils.isEmpty(bundle.getString("modelName"))) {
				bundle.putString("modelName", params.getCarModelTitle());
			}
			if (TextUtils.isEmpty(bundle.getString("url"))) {
				bundle.putString("url", params.getCarModelPhoto());
			}

			// The city-choice flag always comes from params and defaults to true.
			bundle.putBoolean("choose_city_key", params.isNeedChooseCity());

			IntentUtils.startActivity(activity, params.getCls(), bundle);
		} else {
			ToastUtils.show(activity, "暂无询低价信息", 1);
		}
	}

	/**
	 * 前往车型经销商位置页面
	 * @param activity
	 * @param params
	 */
	public static void toCarModelDealerMapActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}
		if (params == null || params.getUrl() == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无该经销地图", 0);
			return;
		}
		// After the prefix is stripped, the decoded link must contain both "wei" and "jing". When
		// decodeUrl returns null, nothing opens and no toast is shown.
		Bundle bundle = CarService.decodeUrl(params.getUrl().replace("pcautobrowser://abc-map/?", ""));
		if (bundle != null) {
			if (bundle.getString("wei") == null || bundle.getString("jing") == null) {
				ToastUtils.show(activity, "暂无该经销商地图", 0);
				return;
			}
			IntentUtils.startActivity(activity, params.getCls(), bundle);
		}
	}

	/**
	 * 权限检测
	 * @param activity
	 * @param params
	 * @param bundle
	 */
	private static void checkPermission(Activity activity, CarModelParams params, Bundle bundle) {
		// If any of the three permissions is missing, all three are requested together and the
		// target is not started here. The activity must start it from its permission-result
		// handling under PERMISSION_LOCATION_CODE. If all three are granted, the target starts at
		// once.
		boolean isNeedPermission = false;

		// Android 6.0以上需要加入权限检测
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			isNeedPermission = true;
		}
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			isNeedPermission = true;
		}
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			isNeedPermission = true;
		}
		if (isNeedPermission) {
			ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
					PERMISSION_LOCATION_CODE);

		} else {
			// 有权限不需要判断
			IntentUtils.startActivity(activity, params.getCls(), bundle);
		}
	}

	/**
	 * 预约试驾
	 * @param activity
	 * @param params
	 */
	public static void toCarModelReserveDriveActivity(Activity activity, CarModelParams params) {
		// Params must be non-null, because it is changed before any check. The method reuses the
		// query-price flow with the target forced to CarModelReserveDriveActivity and the appoint
		// prefix removed from the caller's url.
		if (activity == null) {
			return;
		}

		params.setCls(CarModelReserveDriveActivity.class);
		String url = params.getUrl();
		if (!TextUtils.isEmpty(url)) {
			// replaceAll reads its first argument as a regex. This prefix has no regex
			// metacharacters, so it is removed literally.
			params.setUrl(url.replaceAll("pcautobrowser://dalbelia-appoint4driving/", ""));
		}

		toCarModelQueryPriceActivity(activity, params, "预约试驾");
	}

	/**
	 * 我要促销
	 * @param activity
	 * @param params
	 */
	public static void toCarModelDiscountActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}

		if (params == null || params.getUrl() == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无促销信息", 0);
			return;
		}

		// The promotion counter is incremented only after validation passes, unlike the call
		// counter in toCall.
		CountUtils.incCounterAsyn(Config.COUNTER_I_WANT_PROMOTION);
		Bundle bundle = CarService.decodeUrl(params.getUrl().replace("pcautobrowser://more/?", ""));

		IntentUtils.startActivity(activity, params.getCls(), bundle);
	}

	/**
	 * 前往降价详情
	 * @param activity
	 * @param params
	 */
	public static void toPriceDownDetailActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}

		if (params == null || params.getUrl() == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无该车型的降价信息", 0);
			return;
		}
		String url = params.getUrl();
		Bundle bundle = CarService.decodeUrl(url.replace("pcautobrowser://car-preferential-detail/", ""));
		String query = url.replace("pcautobrowser://car-preferential-detail/", "");
		if (bundle != null) {
			if (query.indexOf("?") > 0) {
				params.setDealerNewId(query.substring(0, query.indexOf("?")));
			} else {
				params.setDealerNewId(query);
			}
			bundle.putSerializable("params", params);
			// carSerialId is taken from the link's "serialId" key after params has been put in the
			// bundle. A missing key sets it to null.
			params.carSerialId = bundle.getString("serialId");
		}
		IntentUtils.startActivity(activity, params.getCls(), bundle);
	}

	/**
	 * 前往车型降价详情
	 * @param activity
	 * @param params
	 */
	public static void toCarModelPriceDownDetailActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}

		if (params == null || params.getUrl() == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无该车型的降价信息", 0);
			return;
		}
		String url = params.getUrl();
		Bundle bundle = CarService.decodeUrl(url.replace("pcautobrowser://get-promotionDetail/", ""));
		String query = url.replace("pcautobrowser://get-promotionDetail/", "");
		if (bundle != null) {
			// A numeric "type" in the link replaces params.type; a missing or non-numeric one
			// leaves it. carModelId is likewise replaced from "modelId".
			try {
				params.type = Integer.parseInt(bundle.getString("type"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// A link with no "modelId" sets carModelId to null, because Bundle.getString returns
			// null for absent keys.
			params.carModelId = bundle.getString("modelId");
			// The serial id already in params is copied into the extras under "carSerialId".
			bundle.putString("carSerialId", params.carSerialId);
			if (query.indexOf("?") > 0) {
				params.setDealerNewId(query.substring(0, query.indexOf("?")));
			} else {
				params.setDealerNewId(query);
			}
			bundle.putSerializable("params", params);
		}

		IntentUtils.startActivity(activity, params.getCls(), bundle);
	}

	public static void toOnsaleCarSerialsActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}

		if (params == null || params.getUrl() == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无在售车系信息", 0);
			return;
		}

		String url = params.getUrl();
		// The full link is decoded here; the prefix is stripped only to read the path segment.
		Bundle bundle = CarService.decodeUrl(url);
		if (bundle != null) {
			// When the link has a "?", the segment before it overrides any decoded serialId. For
			// example, ".../car-preferential-on-sale-serial/12?x=1" gives "12". An empty segment
			// falls back to params.dealerId. A link with no "?" keeps the decoded serialId.
			if (url.indexOf("?") > 0) {
				String temp = url.replace("pcautobrowser://car-preferential-on-sale-serial/", "");

				bundle.putString("serialId", temp.substring(0, temp.indexOf("?")));

				if (TextUtils.isEmpty(bundle.getString("serialId"))) {
					bundle.putString("serialId", params.dealerId);
				}
			}
		}

		// preUrl is added only when the bundle exists and preUrl is non-empty.
		if (bundle != null && !StringUtils.isEmpty(params.getPreUrl())) {
			bundle.putString(Config.KEY_URL, params.getPreUrl());
		}

		IntentUtils.startActivity(activity, params.getCls(), bundle);
	}

	/**
	 * 前往促销信息Activity
	 * @param activity
	 * @param params
	 */
	public static void toDiscountListActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}

		if (params == null || params.getUrl() == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无促销信息", 0);
			return;
		}
		String url = params.getUrl();
		// Everything after the prefix, trimmed, becomes dealerId without query parsing. For
		// example, ".../car-preferential-detail-list/15?a=1" gives "15?a=1".
		String str = url.replace("pcautobrowser://car-preferential-detail-list/", "");

		Bundle bundle = new Bundle();
		bundle.putString("dealerId", str.trim());

		IntentUtils.startActivity(activity, params.getCls(), bundle);
	}

	/**
	 * 前往经销商信息
	 * @param activity
	 * @param params
	 */
	public static void toDealerInforActivity(Activity activity, CarModelParams params) {
		if (activity == null) {
			return;
		}

		if (params == null || params.getUrl() == null || params.getCls() == null) {
			ToastUtils.show(activity, "暂无促销信息", 0);
			return;
		}
		String url = params.getUrl();
		// As in toDiscountListActivity, the trimmed rest of the link after the prefix is stored as
		// dealerId unparsed.
		String str = url.replace("pcautobrowser://getDealerDetail/", "");

		Bundle bundle = new Bundle();
		bundle.putString("dealerId", str.trim());

		IntentUtils.startActivity(activity, params.getCls(), bundle);
	}

	/**
	 * 车型参数传值内部类
	 */
	public static class CarModelParams implements Serializable {
		/**
		 * A fixed serialVersionUID keeps serialized instances readable while the class's fields
		 * stay compatible, which matters because params travels inside Bundles as a Serializable.
		 */
		private static final long serialVersionUID = 5726496615816759526L;

		/** 车型id */
		private String carModelId;
		/** 车型名称 */
		private String carModelTitle;
		/** 车型名称 */
		private String carModelName;
		/** 车型图片 */
		private String carModelPhoto;
		/** 目标Activity */
		private Class<? extends Activity> cls;
		/** 区域id */
		private String areaId;
		/** 区域名称 */
		private String areaName;
		/** 经销商Id */
		private String dealerId;
		/** 经销商名称 */
		private String dealerName;
		/** 跳转链接 */
		private String url;
		/** 车系id */
		private String carSerialId;
		/** 车型图片 */
		private String imageUrl;
		/**
		 * Sent to pages under Config.KEY_URL.
		 */
		private String preUrl;
		/**
		 * Filled from the link's path segment by the price-down methods. toCarModelDealerActivity
		 * also accepts it in place of a model id.
		 */
		private String dealerNewId;
		/**
		 * Dialled by toCall only when url is null.
		 */
		private String telNum;
		private String where;
		private String carSerialName;
		private String specialState;// 特殊状态

		private String gfPrice;// 官方指导价
		/**
		 * Defaults to true, so the query-price page receives true unless a caller clears it.
		 */
		private boolean needChooseCity = true;
		/**
		 * Sent as Config.KEY_FROM_WHERE. It is separate from the call-position argument of toCall.
		 */
		private int from;// 来源
		/**
		 * Defaults to 0. toCarModelPriceDownDetailActivity overwrites it when the link carries a
		 * numeric "type".
		 */
		private int type = 0;// 详情页数据类型

		public String getAreaName() {
			return areaName;
		}

		public String getGfPrice() {
			return gfPrice;
		}

		/**
		 * Most setters return this so calls can be chained, for example new
		 * CarModelParams().setCarModelId(id).setCls(c).
		 */
		public CarModelParams setGfPrice(String gfPrice) {
			this.gfPrice = gfPrice;
			return this;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public CarModelParams setImageUrl(final String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public String getCarModelName() {
			return carModelName;
		}

		public CarModelParams setCarModelName(final String carModelName) {
			this.carModelName = carModelName;
			return this;
		}

		public CarModelParams setAreaName(String areaName) {
			this.areaName = areaName;
			return this;
		}

		public int getFrom() {
			return from;
		}

		public CarModelParams setFrom(int from) {
			this.from = from;
			return this;
		}

		public String getSpecialState() {
			return specialState;
		}

		/**
		 * This setter returns void, as do setType, setDealerNewId and setCarSerialName, so it
		 * cannot be used in the middle of a chain.
		 */
		public void setSpecialState(final String specialState) {
			this.specialState = specialState;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public boolean isNeedChooseCity() {
			return needChooseCity;
		}

		public CarModelParams setNeedChooseCity(boolean need) {
			this.needChooseCity = need;
			return this;
		}

		/**
		 * 
		 * @return 链接
		 */
		public String getUrl() {
			return url;
		}

		/**
		 * @param url
		 * @return
		 */
		public CarModelParams setUrl(String url) {
			this.url = url;
			return this;
		}

		public String getPreUrl() {
			return preUrl;
		}

		public CarModelParams setPreUrl(final String preUrl) {
			this.preUrl = preUrl;
			return this;
		}

		/**
		 * @return the carModelId
		 */
		public String getCarModelId() {
			return carModelId;
		}

		/**
		 * @param carModelId
		 *            the carModelId to set
		 */
		public CarModelParams setCarModelId(String carModelId) {
			this.carModelId = carModelId;
			return this;
		}

		/**
		 * @return the carModelTitle
		 */
		public String getCarModelTitle() {
			return carModelTitle;
		}

		/**
		 * @param carModelTitle
		 *            the carModelTitle to set
		 */
		public CarModelParams setCarModelTitle(final String carModelTitle) {
			this.carModelTitle = carModelTitle;
			return this;
		}

		/**
		 * @return the carModelPhoto
		 */
		public String getCarModelPhoto() {
			return carModelPhoto;
		}

		/**
		 * @param carModelPhoto
		 *            the carModelPhoto to set
		 */
		public CarModelParams setCarModelPhoto(final String carModelPhoto) {
			this.carModelPhoto = carModelPhoto;
			return this;
		}

		/**
		 * @return the cls
		 */
		public Class<? extends Activity> getCls() {
			return cls;
		}

		/**
		 * @param cls
		 *            the cls to set
		 */
		public CarModelParams setCls(final Class<? extends Activity> cls) {
			// The Class object is kept as a field. Class implements Serializable, so params can
			// still be placed in a Bundle.
			this.cls = cls;
			return this;
		}

		/**
		 * 
		 * @return 区域id
		 */
		public String getAreaId() {
			return areaId;
		}

		/**
		 * @param areaId
		 * @return
		 */
		public CarModelParams setAreaId(String areaId) {
			this.areaId = areaId;
			return this;
		}

		public String getTelNum() {
			return telNum;
		}

		public CarModelParams setTelNum(String telNum) {
			this.telNum = telNum;
			return this;
		}

		public String getDealerNewId() {
			return dealerNewId;
		}

		public void setDealerNewId(String dealerNewId) {
			this.dealerNewId = dealerNewId;
		}

		/**
		 * 
		 * @return 经销商Id
		 */
		public String getDealerId() {
			return dealerId;
		}

		/**
		 * @param dealerId
		 * @return
		 */
		public CarModelParams setDealerId(String dealerId) {
			this.dealerId = dealerId;
			return this;
		}

		/**
		 * 
		 * @return 经销商名称
		 */
		public String getDealerName() {
			return dealerName;
		}

		/**
		 * @param dealerName
		 * @return
		 */
		public CarModelParams setDealerName(String dealerName) {
			this.dealerName = dealerName;
			return this;
		}

		/**
		 * 
		 * @return 车系id
		 */
		public String getCarSerialId() {
			return carSerialId;
		}

		/**
		 * @param carSerialId 车系id
		 * @return
		 */
		public CarModelParams setCarSerialId(String carSerialId) {
			this.carSerialId = carSerialId;
			return this;
		}

		public String getCarSerialName() {
			return carSerialName;
		}

		public void setCarSerialName(final String carSerialName) {
			this.carSerialName = carSerialName;
		}

		/** Id of the entry (page position) the ask-price request comes from, for the lead statistics. */
		private String entryId;

		public String getEntryId() {
			return entryId;
		}

		public CarModelParams setEntryId(String entryId) {
			this.entryId = entryId;
			return this;
		}

		public String getWhere() {
			return where;
		}

		public CarModelParams setWhere(String where) {
			this.where = where;
			return this;
		}

		@Override
		public String toString() {
			// Prints only ids, cls and areaId, which is enough to identify a request in logs.
			return "CarModelParams [carModelId=" + carModelId + ", carModelTitle=" + carModelTitle + ", cls=" + cls + ", areaId=" + areaId + ", dealerNewId=" + dealerNewId + ", dealerId=" + dealerId
					+ "]";
		}

	}

	/**
	 * 设置View旋转的动画
	 * @param view
	 * @param fromDegrees
	 * @param toDegrees
	 */
	public static void setViewRotateAnimation(View view, float fromDegrees, float toDegrees) {
		if (view != null) {
			// The pivot is the view's centre in its own pixels, using integer halves. Before
			// layout, width and height are 0, so the view turns around its top-left corner.
			// Fill-after keeps the final angle once the 300 ms run ends.
			RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, view.getWidth() / 2, view.getHeight() / 2);
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setDuration(300);
			view.startAnimation(rotateAnimation);
		}

	}

	/**
	 * 判断车型是否已添加到对比
	 * @param context
	 * @param modelId
	 * @return
	 */
	public static boolean isAddVs(Context context, String modelId) {
		// True only when getCompare reports 1, meaning the model is in the saved compare
		// selection.
		int ret = getCompare(context, modelId);
		if (1 == ret) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断车型是否已添加到对比
	 * @param context
	 * @param modelId 车型
	 * @return 0 : 未添加到对比
	 *         1 : 已添加到对比
	 */
	private static int getCompare(Context context, String modelId) {
		int iRet = 0;

		// A null context or an empty or null modelId gives 0 without reading the compare data.
		if (context != null && null != modelId && !"".equals(modelId)) {
			ArrayList<CarService.CarVsSelect> selecteds = CarService.getCarVsSelectedData(context);
			if (selecteds != null && !selecteds.isEmpty()) {
				// Scans from the end and stops at the first match. Only presence matters here, so
				// the direction does not change the result.
				for (int i = selecteds.size() - 1; i >= 0; i--) {
					if (modelId.equals(selecteds.get(i).getCarModelId())) {
						iRet = 1;
						break;
					}
				}
			}
		}
		return iRet;
	}

	/**
	 * 获取车型在列表中的位置
	 * @param modellist
	 * @param modelId
	 * @return 位置，未找到时为-1
	 */
	public static int getPositionFromModelList(ArrayList<CarModel.CarModelItem> modellist, String modelId) {
		int iRet = -1;

		if (modellist != null && !modellist.isEmpty() && null != modelId && !"".equals(modelId)) {
			// Scanning from the end returns the last matching index. For example, ids [a, b, a]
			// with "a" gives 2, and an id that is absent gives -1.
			for (int i = modellist.size() - 1; i >= 0; i--) {
				if (modelId.equals(modellist.get(i).getId())) {
					iRet = i;
					break;
				}
			}
		}
		return iRet;
	}

	/**
	 * Empty input returns null, while a parse error returns the map built so far. A null group or
	 * item from optJSONObject throws inside the loop, and the catch keeps the groups finished
	 * before it.
	 */
	public static final LinkedHashMap<String, List<CarModel>> getCarModelList(String htmldata) {
		if (TextUtils.isEmpty(htmldata)) {
			return null;
		}
		// LinkedHashMap keeps the groups in JSON order. A repeated title replaces the earlier list
		// but keeps the key's first position.
		LinkedHashMap<String, List<CarModel>> map = new LinkedHashMap<String, List<CarModel>>();
		try {
			JSONObject all = new JSONObject(htmldata);
			JSONArray cars = all.optJSONArray("cars");
			if (cars != null) {
				int allcount = cars.length();
				if (allcount > 0) {
					for (int i = 0; i < allcount; i++) {
						CarModel m = new CarModel();
						JSONObject obj = cars.optJSONObject(i);
						JSONArray data = obj.optJSONArray("data");
						String title = obj.optString("title");
						if (data != null) {
							ArrayList<CarModel> list = new ArrayList<CarModel>();
							int count = data.length();
							for (int j = 0; j < count; j++) {
								// optString gives "" for missing keys, so absent fields become
								// empty strings rather than null.
								JSONObject item = data.optJSONObject(j);
								CarModel carModel = new CarModel();
								carModel.setId(item.optString("id"));
								carModel.setModelName(item.optString("title"));
								carModel.setPrice(item.optString("price"));
								carModel.config = item.optString("config");
								carModel.setMinPrice(item.optString("minPrice"));
								carModel.setPhotoTotal(item.optString("photo"));
								carModel.setState(item.optString("state"));
								list.add(carModel);
							}
							// 添加到最后的列表中
							map.put(title, list);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * 截取HTML中Meta起止标记之间的JSON字符串
	 * @param data
	 * @return
	 */
	public static String getJsonStrFromHtml(String data) {
		String json = null;
		if (data != null && data.indexOf("/*@_HTML_META_START_") > 0 && data.indexOf("_HTML_META_END_@*/") > 0) {
			json = data.substring(data.indexOf("/*@_HTML_META_START_") + 20, data.indexOf("_HTML_META_END_@*/"));
			json = json.trim();
		}
		return json;
	}

}
