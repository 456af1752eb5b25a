/*
 * Holds one page of price-drop entries and fetches it over the network. PriceDownHelper is a
 * shared instance that turns the map given to resetRequestParams into query parameters on a GET
 * request. It parses the JSON reply into a PriceDownInfo and posts the outcome to a
 * PriceDownCallBack as ON_SUCCESS, ON_EMPTY or ON_FAILURE. The callback is a Handler that turns
 * those codes into calls to its abstract methods. resetRequestParams must run before getContent,
 * since getContent iterates that map.
 */
package cn.com.fentara.android.browser.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomExceptionCarModel;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 降价车型信息
 */
public class PriceDownInfo {

		
	/**
	 * Filled from the reply's "data" array by parsePriceDownInfo, after the page-level fields have
	 * been mapped.
	 */
	public List<PriceDown> priceDowns;
	public int pageNo;
	public int pageSize;
	public int total;

	/**
	 * One entry of the list; toString reports only the model and dealer ids and names plus
	 * dealerNewsId.
	 */
	public static class PriceDown{
		public String getRealModelName() {
			return realModelName;
		}
		public void setRealModelName(String realModelName) {
			this.realModelName = realModelName;
		}
		public int modelId;
		public String modelName;
		public int dealerId;
		public String serialGroupId;
		public String dealerName;
		public String dealerNewsId;
		public String serialGroupName;
		public double price;
		public String modelPrice;
		public String decline;
		public double discount;
		public String image;
		public int giftPrice;
		public int haveGift;
		public int priceGuarantee;
		public int modelType;
		public String phone;
		public String is400;
		public String isShow24Icon;
		public String area;
		public int namelistRange;
		public String dealerType;
		
		public String realModelName;
		@Override
		public String toString() {
			return "PriceDown [modelId=" + modelId + ", modelName=" + modelName
					+ ", dealerId=" + dealerId + ", dealerName=" + dealerName
					+ ", dealerNewsId=" + dealerNewsId + "]";
		}
		
	
		
	}
	
	/**
	 * Kept as a single static instance, so every caller shares its loading flag and request
	 * parameters.
	 */
	public static class PriceDownHelper {
		protected static final String TAG = "PriceDownHelper";
		private static PriceDownHelper sPriceDownHelper;
		private Context mContext;
		/**
		 * Set by the first getContent overload and cleared in its callbacks, so a call made while
		 * that request is still pending is dropped.
		 */
		private boolean isLoading = false;
		/**
		 * Null until resetRequestParams is called; the map passed in is stored by reference and
		 * read each time a URL is built.
		 */
		private Map<String, String> mRequestParams = null;
		
		private PriceDownHelper(Context context){
			this.mContext = context;
		}
		
		private void setCurrentContext(Context aContext){
			this.mContext = aContext;
		}
		
		/**
		 * The first call creates the instance; later calls only swap in the new context, so error
		 * toasts use the context of the latest caller.
		 */
		public static PriceDownHelper getInstance(Context aContext){
			if(sPriceDownHelper == null) {
				sPriceDownHelper = new PriceDownHelper(aContext);
			} else {
				sPriceDownHelper.setCurrentContext(aContext);
			}
			return sPriceDownHelper;
		}
		
		
		public void resetRequestParams(Map<String, String> params) {
			mRequestParams = params;
		}
		
		
		/**
		 * Returns at once while an earlier request from this overload is pending. When isLoadMore
		 * is true an error shows as a toast on the context; otherwise it shows through the ce
		 * view.
		 */
		public void getContent( final PriceDownCallBack callBack, final CustomException ce, final boolean isLoadMore) {
			if (isLoading) {
				return;
			}
			isLoading = true;
			
			// Each map entry becomes a query parameter; for example, {pageNo=2, pageSize=20} adds
			// pageNo=2 and pageSize=20 to GET_PRICE_DOWN_LIST.
			UrlBuilder.ParamsBuilder pb = UrlBuilder.url(Urls.GET_PRICE_DOWN_LIST);
			for (Map.Entry<String, String> entry: mRequestParams.entrySet()) {
				pb.param(entry.getKey(), entry.getValue());
			}
			final String url = pb.build();
			
			HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
				
				@Override
				public void onFailure(int errorCode, Exception e) {
					// With a null exception no error is shown, but the callback still receives
					// ON_FAILURE.
					if (e != null) {
						if (isLoadMore) {
							ToastUtils.exceptionToast(mContext, e);
						} else {
							ToastUtils.exceptionToastWithView(ce, e);
						}
					}
					callBack.sendEmptyMessage(PriceDownCallBack.ON_FAILURE);
					isLoading = false;
				}
				
				@Override
				public void onResponse(Object obj, HttpManager.PCResponse response) {
					// An empty body sends nothing to the callback; only the loading flag is
					// cleared below.
					if (!TextUtils.isEmpty(response.getResponse())) {
						PriceDownInfo data = null;
						JSONObject json = null;
						try {
							// Malformed JSON leaves json null, so data stays null and the callback
							// gets ON_EMPTY rather than ON_FAILURE.
							json = new JSONObject(response.getResponse());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (json != null) {
							data = parsePriceDownInfo(json);
						}
						if (data != null) {
							Message msg = Message.obtain();
							// A missing or empty list is reported as ON_EMPTY with no payload;
							// only a non-empty list travels as msg.obj.
							if (data.priceDowns == null || data.priceDowns.isEmpty()) {
								msg.what = PriceDownCallBack.ON_EMPTY;
							} else {
								msg.what = PriceDownCallBack.ON_SUCCESS;
								msg.obj = data;
							}
							callBack.sendMessage(msg);
						} else {
							callBack.sendEmptyMessage(PriceDownCallBack.ON_EMPTY);
						}
					}
					// Cleared on every response, so the next getContent call is accepted.
					isLoading = false;
				}
				
				@Override
				public Object doInBackground(HttpManager.PCResponse response) {
					return null;
				}
			}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
			
			
		}
		
		
		/**
		 * Same flow, but errors go to a CustomExceptionCarModel view, and this overload does not
		 * consult isLoading, so overlapping calls each send a request.
		 */
		public void getContent( final PriceDownCallBack callBack, final CustomExceptionCarModel ce, final boolean isLoadMore) {
			UrlBuilder.ParamsBuilder pb = UrlBuilder.url(Urls.GET_PRICE_DOWN_LIST);
			for (Map.Entry<String, String> entry: mRequestParams.entrySet()) {
				pb.param(entry.getKey(), entry.getValue());
			}
			final String url = pb.build();
			
			HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
				
				@Override
				public void onFailure(int errorCode, Exception e) {
					if (e != null) {
						if (isLoadMore) {
							ToastUtils.exceptionToast(mContext, e);
						} else {
							ToastUtils.exceptionToastWithView(ce, e);
						}
					}
					callBack.sendEmptyMessage(PriceDownCallBack.ON_FAILURE);
				}
				
				@Override
				public void onResponse(Object obj, HttpManager.PCResponse response) {
					if (!TextUtils.isEmpty(response.getResponse())) {
						PriceDownInfo data = null;
						JSONObject json = null;
						try {
							json = new JSONObject(response.getResponse());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (json != null) {
							data = parsePriceDownInfo(json);
						}
						if (data != null) {
							Message msg = Message.obtain();
							if (data.priceDowns == null || data.priceDowns.isEmpty()) {
								msg.what = PriceDownCallBack.ON_EMPTY;
							} else {
								msg.what = PriceDownCallBack.ON_SUCCESS;
								msg.obj = data;
							}
							callBack.sendMessage(msg);
						} else {
							callBack.sendEmptyMessage(PriceDownCallBack.ON_EMPTY);
						}
						isLoading = false;
					}
				}
				
				@Override
				public Object doInBackground(HttpManager.PCResponse response) {
					return null;
				}
			}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
			
			
		}
		
		
		
		
		/**
		 * 解析
		 */
		public PriceDownInfo parsePriceDownInfo(JSONObject json) {
			// Returns null for a null object.
			if (json == null) return null;
			PriceDownInfo data = Json4Object.fromJson(json, PriceDownInfo.class);
			if (data != null) {
				// The list is set separately from the "data" array; optJSONArray gives null when
				// that key is absent or is not an array.
				data.priceDowns = Json4List.fromJson(json.optJSONArray("data"), PriceDown.class);
			}
			return data;
		}
		
		
		/**
		 * Messages are handled on the thread whose Looper this Handler is bound to, and each
		 * message becomes exactly one call to an abstract method.
		 */
		public static abstract class PriceDownCallBack extends Handler {
			private static final int ON_SUCCESS = 0x01;
			private static final int ON_FAILURE = 0x02;
			private static final int ON_EMPTY = 0x03;
			
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case ON_SUCCESS:
					// An ON_SUCCESS message without a PriceDownInfo payload falls back to
					// onFailure.
					PriceDownInfo data = (PriceDownInfo) msg.obj;
					if (data != null) {
						onSuccess(data);
					} else {
						onFailure();
					}
					break;
				case ON_EMPTY:
					setOnEmpty();
					break;
				// ON_FAILURE and any other what value end here.
				default:
					onFailure();
					break;
				}
				super.handleMessage(msg);
			}
			public abstract void onSuccess(PriceDownInfo result);
			public abstract void onFailure();
			public abstract void setOnEmpty();
		}

	}
	

}
