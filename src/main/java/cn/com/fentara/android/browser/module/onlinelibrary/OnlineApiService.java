/*
 * Provides one shared service for the online product library. It parses server JSON and a bundled
 * menu.config asset into model objects, and it posts product reviews. It also keeps state used
 * across screens: a two-slot comparison map keyed "left" and "right", and the filter options and
 * names from the last handleJsonData call. Two static collections hold the child menu items by sid
 * and the last parsed image list; each is replaced whole on every rebuild. Parsing mostly uses
 * optX reads, so absent fields become empty strings or zero, and createJson turns a filter
 * selection back into JSON text.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.content.Context;
import android.util.SparseArray;

import cn.com.fentara.android.browser.model.ArticleInfomation;
import cn.com.fentara.android.browser.model.ImgUrls;
import cn.com.fentara.android.browser.model.ProductItem;
import cn.com.fentara.android.browser.model.ProductListView;
import cn.com.fentara.android.browser.model.ProductMenu;
import cn.com.fentara.android.browser.model.ProductSelectAttribute;
import cn.com.fentara.android.browser.model.VSProduct;
import cn.com.fentara.android.browser.module.onlinelibrary.OnlineProductSearchResultActivity.BrandClassifyBean;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.framework.http.client.AsyncHttpClient;
import cn.com.fentara.android.framework.http.client.JsonHttpResponseHandler;
import cn.com.fentara.android.framework.http.client.RequestParams;
import cn.com.fentara.common.android.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineApiService {
	private static OnlineApiService instance = null;
	/**
	 * Static, so it is shared beyond the instance. It is rebuilt by every getMenuList call and
	 * keyed by child sid.
	 */
	public static Map<String, ProductMenu> littleItemMenuList = null; 
	public List<ProductMenu> menuList = null;
	private Map<String,VSProduct> vsProductMap = null;
	private List<String> selectItems = null;
	private List<ProductSelectAttribute> lists = null;
	private HashMap<ProductSelectAttribute, List<ProductSelectAttribute>> selectMaps = null;
	/**
	 * Static and replaced by every getImages call, so only the most recent image set is kept.
	 */
	public static SparseArray<ImgUrls> imgUrlsMap = null;
	private OnlineApiService() {
		selectItems = new ArrayList<String>();
		// selectMaps starts empty, so handleJsonData(null) before any parse returns an empty map
		// rather than null.
		selectMaps = new HashMap<ProductSelectAttribute,List<ProductSelectAttribute>>();
	}
	
	/**
	 * Creates the instance lazily on the first call; the context argument is not used.
	 */
	public static OnlineApiService getInstance(Context context) {
	
		if(instance == null) {
			instance = new OnlineApiService();
		}
		return instance;
	}
	/**
	 * Re-reads and re-parses the asset on every call, building new lists instead of reusing
	 * earlier ones.
	 */
	public List<ProductMenu> getMenuList(Context mContext) {
		initMenu(mContext);
		return menuList;
	}
	
	public Map<String,VSProduct> getVsProduct(){
		return vsProductMap;
	}
	
	/**
	 * 
	 * @param product
	 */
	public void addVsProduct(VSProduct product){
		// Fills at most two slots. Example: adding A fills left and adding B fills right. Further
		// adds are dropped while both slots are filled. After cancelProduct("left"), the next add
		// goes to left again. No duplicate check is made here; isVSProductAdded does that by id.
		if(vsProductMap == null){
			vsProductMap = new HashMap<String, VSProduct>();
		}
		if(vsProductMap.size() == 0){
			vsProductMap.put("left", product);
		}else if(vsProductMap.size() == 1){
			if(vsProductMap.get("left") == null){
				vsProductMap.put("left", product);
			}
			else {
				vsProductMap.put("right", product);
			}
		}
	}
	
	/**
	 * 
	 * @param position
	 */
	public void cancelProduct(String position) {
		// Expects addVsProduct to have created the map; the key is "left" or "right".
		vsProductMap.remove(position);
	}
	
	/**
	 * 
	 * @param vsProduct
	 * @return
	 */
	public boolean isVSProductAdded(VSProduct vsProduct){
		// Matches by getId().equals rather than object identity, and returns false when either the
		// map or the argument is null.
		if(vsProductMap!=null&&vsProduct!=null){
			if(vsProductMap.size()>=0){
				Iterator<String> iterator = vsProductMap.keySet().iterator();
				while(iterator.hasNext()){
					VSProduct product = vsProductMap.get(iterator.next());
					if(product!=null&&product.getId()!=null){
						if(product.getId().equals(vsProduct.getId())){
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	private void initMenu(Context mContext){
		this.menuList = new ArrayList<ProductMenu>();
		littleItemMenuList = new HashMap<String, ProductMenu>();
		try {
			/*解析本地的json*/
			String fileInputStream =  FileUtils.readTextInputStream(mContext.getApplicationContext().getAssets().open("menu.config"));
			JSONObject json = new JSONObject(fileInputStream);
			JSONArray jsonArray = json.optJSONArray("homeDirectory");
			int size = jsonArray.length();
			for(int i = 0; i < size; i++){
				JSONObject jsonMenu = jsonArray.optJSONObject(i);
				ProductMenu menuParent = new ProductMenu();
				menuParent.setTittle(jsonMenu.optString("title"));
				menuParent.setImage(jsonMenu.optString("image"));
				JSONArray children = jsonMenu.optJSONArray("childs");
				int num = children.length();
				List<ProductMenu> menuChilds = new ArrayList<ProductMenu>();
				for(int j = 0; j < num; j++){
					JSONObject menuChild = children.optJSONObject(j);
					ProductMenu little = new ProductMenu();
					little.setTittle(menuChild.optString("title"));
					little.setUrl(menuChild.optString("url"));
					little.setSid(menuChild.optString("sid"));
					// The alias is the child url with a fixed host prefix removed and then every
					// "/" removed, so the prefix followed by "notebook/" gives "notebook".
					little.setAlias(menuChild.optString("url").replace("http://product.vendor.example/", "").replace("/", ""));
					// A repeated sid overwrites the earlier child in this map, while both children
					// stay in their parent's list.
					littleItemMenuList.put(menuChild.optString("sid"), little);
					menuChilds.add(little);
				}
				menuParent.setChildren(menuChilds);
				menuList.add(menuParent);
			}
			
			
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void postNewCommentScore(String productId, String score, 
			String title, String summary, String sid, final PostResultListener postListener){
		AsyncHttpClient client = AsyncHttpClient.getHttpClientInstance();
		// The timeout is set on the client instance obtained above before posting.
		client.setTimeout(20000);
		Map<String, String> headers = new HashMap<String, String>();
		// Without an sid the Cookie header is still sent, with an empty session id value.
		if(sid != null){
			headers.put("Cookie", "common_session_id="+sid);
		}else {
			headers.put("Cookie", "common_session_id="+"");
		}
		
		RequestParams params = new RequestParams();
		params.put("productId", productId);
		params.put("score", score);
		params.put("title", title);
		// advantage and deficiency are always sent with fixed placeholder text; only score, title
		// and summary come from the caller.
		params.put("advantage", "暂无");
		params.put("deficiency", "暂无");
		params.put("summary", summary);
		String url = Interface.PRODUCT_POST_COMMENT;
		client.post(url, headers, params, null, new JsonHttpResponseHandler(){

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				postListener.onFail(content);
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				// A reply counts as success only when "stats" equals "ok". Otherwise onFail gets
				// the reply's "msg", or null when there is no body.
				if(response == null || !response.optString("stats").equals("ok")){
					postListener.onFail(response == null ? null : response.optString("msg"));
				}else {
					postListener.onSuccess(response.optString("msg"));
				}
			}
		});
	}
	
	/**
	 * 回调接口
	 */
	public interface PostResultListener{
		public void onSuccess(String resultString);
		public void onFail(String resultString);
	}
	
	/**
	 * 解析sparseArray
	 * @param jsonObject
	 * @return
	 */
	public SparseArray<ImgUrls> getImages(JSONObject jsonObject){
		// Each call replaces the static imgUrlsMap and then fills it by array position, so element
		// i of "data" is stored under key i.
		JSONArray dataArray = jsonObject.optJSONArray("data");
		imgUrlsMap = new SparseArray<ImgUrls>();
		if(dataArray!=null){
			int count = dataArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject imgObject = dataArray.optJSONObject(i);
				getSmallPathAndBigPath(imgObject, i);
			}
		}
		return imgUrlsMap;
	}
	
	/**
	 * Writes into imgUrlsMap, so it must run after getImages has created the new map.
	 */
	private void getSmallPathAndBigPath(JSONObject jsonImgObject, int position){
		ImgUrls imgUrls = new ImgUrls();
		imgUrls.setBigPath(jsonImgObject.optString("bigPath"));
		imgUrls.setSmallPath(jsonImgObject.optString("smallPath"));
		imgUrlsMap.put(position, imgUrls);
	}
	
	/**
	 * 将onSuccess传过来的jsonObject中的热点词数组解析
	 * @param jsonObject
	 * @return HotspotBean列表
	 */
	public ArrayList<HotspotBean> productCategoryGetHotSpotBeans(JSONObject jsonObject){
		ArrayList<HotspotBean> hotspotBeans = new ArrayList<HotspotBean>();
		JSONArray wordsArray = jsonObject.optJSONArray("words");//热点新闻wrods
		if(wordsArray!=null){
			int count = wordsArray.length();
			for (int i = 0; i < count; i++) {
				// Each element is cast to JSONObject, so a non-object element makes the cast
				// throw.
				JSONObject object = (JSONObject) wordsArray.opt(i);
				hotspotBeans.add(handleJSONObject(object));
			}
		}
		return hotspotBeans;
	};
	private List<ProductItem> parseJSONArray(JSONArray array){
		// Returns null rather than an empty list when the array is null, so getProductList passes
		// a missing "data" on as null.
		List<ProductItem> listViewDatas = null;
		if(array != null){
			int count = array.length();
			listViewDatas = new ArrayList<ProductItem>();
			for(int i = 0; i < count; i++){
				JSONObject subJSONObject = (JSONObject) array.opt(i);
				ProductItem productItem = new ProductItem();

				int ultrabook =	subJSONObject.optInt("is-ultrabook");
				
				// A missing "is-ultrabook" reads as 0 and therefore false; any nonzero value means
				// true.
				if(ultrabook==0){
					productItem.setUltrabook(false);
				}else{
					productItem.setUltrabook(true);
				}
				
				productItem.setId(subJSONObject.optInt("id"));
				productItem.setHotNew(subJSONObject.optInt("hotNew"));
				productItem.setIdxPic(subJSONObject.optString("idxPic"));
				List<String> items = new ArrayList<String>(); 
				JSONArray ary = subJSONObject.optJSONArray("items");
				if(ary != null && ary.length() != 0){
					// 两两组成"名称:值"，最多取3项
					for(int j = 0; j < ary.length();){
						// The two j++ move two places per pass. Example:
						// ["CPU","i5","RAM","8G","Disk","256G","OS","X"] gives "CPU:i5", "RAM:8G"
						// and "Disk:256G", then stops. With an odd length the last name pairs with
						// "", because optString past the end returns an empty string.
						items.add(ary.optString(j++) + ":" + ary.optString(j++)); 
						if(items.size() == 3){
							break;
						}
					}
					// Items are set only for a non-empty array; otherwise the item's list is left
					// unset.
					productItem.setItems(items);
				}

				productItem.setNoPriceMsg(subJSONObject.optString("noPriceMsg"));
				// optDouble yields NaN when "price" is absent.
				productItem.setPrice(subJSONObject.optDouble("price"));
				productItem.setShortName(subJSONObject.optString("shortName"));
				productItem.setUrl(subJSONObject.optString("url"));
				listViewDatas.add(productItem);
			}
		}
		return listViewDatas;
	}
	
	public ProductListView getProductList(JSONObject jsonObject){
		ProductListView listView = null;
		if(jsonObject != null){
			listView = new ProductListView();
			// A missing total or pageCount defaults to 0.
			listView.setTotal(jsonObject.optInt("total",0));
			listView.setPageCount(jsonObject.optInt("pageCount",0));
			listView.setListViewDatas(this.parseJSONArray(jsonObject.optJSONArray("data")));
		}
		return listView;
	}
	
	private HotspotBean handleJSONObject(JSONObject object) {
		HotspotBean hotspotBean = new HotspotBean();
		hotspotBean.setTittle(object.optString("name"));
		return hotspotBean;
	}
	
	/**
	 * 将onSuccess传过来的jsonObject中的文章列表解析
	 * @param jsonObject
	 * @return ArticleInfomation
	 */
	public ArticleInfomation handleJson(JSONObject jsonObject,ArticleInfomation articleInfomation){
		
		// The articleInfomation argument is not read. A new object is always built and returned,
		// or null is returned for null input.
		if(jsonObject == null){
			return null;
		} 
		
		 articleInfomation = new ArticleInfomation();
		 // total and pageSize are kept as strings, while pageCount and pageNo are ints.
		 articleInfomation.setTotal(jsonObject.optString("total"));
		 articleInfomation.setPageCount(jsonObject.optInt("pageCount"));
		 articleInfomation.setPageNo(jsonObject.optInt("pageNo"));
		 articleInfomation.setPageSize(jsonObject.optString("pageSize"));
		 articleInfomation.setProductId(jsonObject.optString("productId"));
		JSONArray lsitAticle = jsonObject.optJSONArray("articleList");
		
		if(lsitAticle != null){
			int lenth = lsitAticle.length();
			ArrayList<ArticleInfomation.ListItemInfo> listItemInfoList = new ArrayList<ArticleInfomation.ListItemInfo>();
			for(int i =0 ;i< lenth;i++){
				JSONObject object = (JSONObject) lsitAticle.opt(i);
				// The return value is unused, because the helper appends into listItemInfoList.
				handleJsonListItem(object, listItemInfoList);
			}
			articleInfomation.setListItemInfo(listItemInfoList);
		}
		
		
		return articleInfomation;
	}
	
	
	/**
	 * Appends one item built from object to the given list and returns that list. A null object
	 * adds nothing and returns null. A null list is replaced by a new local list.
	 */
	private List<ArticleInfomation.ListItemInfo> handleJsonListItem(JSONObject object,List<ArticleInfomation.ListItemInfo> listItemInfoList){
		
		if(object ==null){
			return null;
		}
		
		if(listItemInfoList == null)
		          listItemInfoList = new ArrayList<ArticleInfomation.ListItemInfo>();
		
		ArticleInfomation.ListItemInfo listItemInfo = new ArticleInfomation.ListItemInfo();
		listItemInfo.setChannel(object.optString("channel"));
		listItemInfo.setId(object.optString("id"));
		listItemInfo.setImage(object.optString("image"));
		listItemInfo.setTitle(object.optString("title"));
		// The JSON key "pubDate" is stored through setPutDate.
		listItemInfo.setPutDate(object.optString("pubDate"));
		listItemInfoList.add(listItemInfo);
		
		return listItemInfoList;
	}
	
	/**
	 * 热点词的bean
	 */
	public class HotspotBean {
		String tittle;
		
		public String getTittle() {
			return tittle;
		}

		public void setTittle(String tittle) {
			this.tittle = tittle;
		}
	}
	
	/**
	 * 解析筛选条件
	 * @param json
	 * @return 筛选条件及其选项
	 * @throws JSONException
	 */
	public HashMap<ProductSelectAttribute, List<ProductSelectAttribute>> handleJsonData(JSONObject json) throws JSONException {
		
		// Null input returns the map from the previous parse, or the constructor's empty map.
		if(json == null){
			return selectMaps;
		}
		
		
		// getJSONArray throws JSONException to the caller when "criterion" is missing or is not an
		// array; "cris" below behaves the same way.
		JSONArray jsonArray = json.getJSONArray("criterion");
		if(jsonArray == null){
			return null;
		}
		// Both fields are rebuilt on every parse. selectItems keeps the criteria in JSON order,
		// while the HashMap has no order.
		selectItems = new ArrayList<String>();
		selectMaps = new HashMap<ProductSelectAttribute,List<ProductSelectAttribute>>();
		for(int i = 0;i < jsonArray.length();i++){
			ProductSelectAttribute productSelectAttributeOne = new ProductSelectAttribute();
			JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
			
			String name = jsonObject.optString("name");
			String value = jsonObject.optString("value");
			
			productSelectAttributeOne.setName(name);
			productSelectAttributeOne.setValue(value);
			selectItems.add(name);
			lists = new ArrayList<ProductSelectAttribute>();
			
			JSONArray jsonOne = jsonObject.getJSONArray("cris");
			// Every option list starts with a cancel entry whose name and value are both "取消选择";
			// createJson treats a list starting with it as unselected.
			ProductSelectAttribute p = new ProductSelectAttribute();
			p.setName("取消选择");
			p.setValue("取消选择");
			lists.add(p);
			for(int j = 0;j < jsonOne.length(); j++){
				ProductSelectAttribute productSelectAttributeTwo = new ProductSelectAttribute();
				JSONObject jsonTwo = (JSONObject) jsonOne.opt(j);
				
				productSelectAttributeTwo.setCount(jsonTwo.optString("count"));
				productSelectAttributeTwo.setName(jsonTwo.optString("name"));
				productSelectAttributeTwo.setValue(jsonTwo.optString("value"));
				// The option id is taken from "criId", falling back to "cId" when that key is
				// absent.
				String criId = !jsonTwo.has("criId")?jsonTwo.optString("cId"):jsonTwo.optString("criId"); 
				productSelectAttributeTwo.setCriId(criId);
				lists.add(productSelectAttributeTwo);
			}
			
			// The lists field is reassigned for each criterion, so after parsing it refers to the
			// last criterion's options.
			selectMaps.put(productSelectAttributeOne, lists);
		}
	
		return selectMaps;
	}
	
	/**
	 * 根据筛选条件生成json数据
	 * @param selectMaps
	 * @return
	 */
	public String createJson(HashMap<ProductSelectAttribute, List<ProductSelectAttribute>> selectMaps){
		
		// A null or empty map gives null.
		if(selectMaps == null||selectMaps.isEmpty()||selectMaps.size() == 0){
			return null;
		}
		
		StringBuilder str = new StringBuilder();
		str.append("{");
		Set<Entry<ProductSelectAttribute, List<ProductSelectAttribute>>> entrySet = selectMaps.entrySet();
		for (Entry<ProductSelectAttribute, List<ProductSelectAttribute>> entry : entrySet) {
			List<ProductSelectAttribute> value = entry.getValue();
			// Skips criteria whose list is null or starts with the cancel entry. A list shaped as
			// handleJsonData returns it is therefore skipped whole, and only lists whose first
			// item is a real option are written.
			if(value == null || "取消选择".equals(value.get(0).getValue())){
				continue;
			}
			// Example: key value "brand" with options "a" and "b" writes "brand":["a","b"], and
			// the whole text becomes {"brand":["a","b"]}. Values go between quotes unchanged.
			str.append("\""+entry.getKey().getValue()+"\"");
			str.append(":");
			str.append("[");

			for(int i = 0;i < value.size();i++){
				str.append("\""+value.get(i).getValue()+"\"");
				str.append(",");
			}
			
			// Removes the comma after the last option.
			str.setLength(str.length() - 1);
			str.append("]");
			str.append(",");
		}
		// Drops the comma after the last criterion. If every entry was skipped, this removes the
		// opening "{" instead, leaving "}".
		str.setLength(str.length() - 1);
		str.append("}");
		
		// A length of 2 or less means no criterion was written, as with "}", and is reported as
		// null.
		if(str.toString().length() <= 2){
			return null;
		}
		return str.toString();
		
	}
	
	public List<String> getSelectItems(){
		return selectItems;
	}
	
	public BrandClassifyBean getBrandClassifyInfo(JSONObject object) {
		// Takes "kw" as the brand and "total" as the count, then adds one TypeInfoBean per object
		// in "types". infoBeans is left unset when "types" is missing.
		BrandClassifyBean brandClassifyBean = new BrandClassifyBean();
		brandClassifyBean.setBrand(object.optString("kw"));
		brandClassifyBean.setTotalCount(object.optInt("total"));
		// infoItem
		JSONArray jsonArray = object.optJSONArray("types");
		List<BrandClassifyBean.TypeInfoBean> list = null;
		if (jsonArray != null) {
			list = handleBrandClassifyJSONArrayInfo(jsonArray);
		}
		if (list != null) {
			brandClassifyBean.setInfoBeans(list);
		}
		return brandClassifyBean;
	}

	private List<BrandClassifyBean.TypeInfoBean> handleBrandClassifyJSONArrayInfo(JSONArray jsonArray) {
		List<BrandClassifyBean.TypeInfoBean> infoBeanList = new ArrayList<BrandClassifyBean.TypeInfoBean>();
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject object = jsonArray.optJSONObject(i);
			// Non-object entries are skipped rather than added as empty beans.
			if (object != null) {
				infoBeanList.add(getBrandClassifyJSONArrayInfo(object));
			}
		}
		return infoBeanList;
	}

	private BrandClassifyBean.TypeInfoBean getBrandClassifyJSONArrayInfo(JSONObject object) {
		BrandClassifyBean.TypeInfoBean jsonArrayInfoBean = new BrandClassifyBean.TypeInfoBean();
		jsonArrayInfoBean.setName(object.optString("name"));
		jsonArrayInfoBean.setNum(object.optInt("num"));
		jsonArrayInfoBean.setSid(object.optString("sid"));
		return jsonArrayInfoBean;
	}
	
}
