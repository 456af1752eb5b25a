/*
 * Turns car-catalogue JSON responses into the app's model objects, keeps a saved list of cars
 * picked for comparison, and offers small UI helpers for image loading, WebView fling gestures and
 * a timed show-then-hide view animation. Each get...JsonData parser walks one response shape with
 * the lenient opt* accessors, trims the strings and rewrites price text, and returns null when
 * given a null object. The comparison list is one static ArrayList that every caller shares.
 * getVsSelectData reloads it from preferences, while setVsSelectItem and deleteVsSelectData change
 * it and then write the whole list back. The String overloads at the end parse raw text first and
 * then hand off to the JSONObject parsers.
 */
package cn.com.fentara.android.browser.module.autolibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AbsListView.OnScrollListener;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarArticle;
import cn.com.fentara.android.browser.model.CarArticle.CarArticleA;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandA;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandB;
import cn.com.fentara.android.browser.model.CarCondition;
import cn.com.fentara.android.browser.model.CarCondition.CarConditionA;
import cn.com.fentara.android.browser.model.CarCondition.CarConditionB;
import cn.com.fentara.android.browser.model.CarConditionMatch;
import cn.com.fentara.android.browser.model.CarConditionMatch.CarConditionMatchA;
import cn.com.fentara.android.browser.model.CarModelData;
import cn.com.fentara.android.browser.model.CarPrice;
import cn.com.fentara.android.browser.model.CarPrice.CarPriceA;
import cn.com.fentara.android.browser.model.CarPrice.CarPriceB;
import cn.com.fentara.android.browser.model.CarPriceRange;
import cn.com.fentara.android.browser.model.CarSearchResult;
import cn.com.fentara.android.browser.model.CarSearchResult.CarSearchResultA;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.browser.model.CarSerial.CarSerialA;
import cn.com.fentara.android.browser.model.CarSerial.CarSerialB;
import cn.com.fentara.android.browser.model.CarSerialPhoto;
import cn.com.fentara.android.browser.model.CarSerialPhoto.CarPhoto;
import cn.com.fentara.android.browser.model.CarSummary;
import cn.com.fentara.android.browser.model.CarSummary.CarSummaryItem;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.velrelin.android.basic.Mofang;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarService
{
	public final static String BRAND_CONFIG = "brand.config";
	public final static String PRICE_CONFIG = "price.config";
	public final static String CONDITION_CONFIG = "condition.config";
	public final static String SEARCH_CONFIG = "search.config";
	public static final int CAR_VS_MAX_NUMN = 6;
	/**
	 * Handed out by reference through getSingleInstanceCarVsDeleteItemId, so a change made by one
	 * caller is seen by every other caller.
	 */
	private static ArrayList<String> CAR_VS_DELETE_ITEM_ID = new ArrayList<String>();
	/**
	 * The one enclosing instance used to create CarVsSelect objects, which need an outer
	 * CarService because CarVsSelect is an inner class.
	 */
	private static CarService service = new CarService();
	/**
	 * In-memory comparison list. getLocalSelectVsData clears and refills it, and
	 * saveSelectVsToLocal writes all of it out, so it must match the stored list before any change
	 * is saved.
	 */
	private static ArrayList<CarVsSelect> CAR_VS_SELECT_IDS = new ArrayList<CarService.CarVsSelect>();
	/**
	 * Set by the animation getters, which load a new animation and overwrite these fields on every
	 * call instead of reusing them.
	 */
	private static Animation animRightOut = null;
	private static Animation animRightIn = null;

	/**
	 * One car chosen for comparison. Because it is an inner class, instances are made as
	 * getSingleInstanceCarService().new CarVsSelect(). Its setters return this, so calls can be
	 * chained as in setVsSelectItem.
	 */
	public class CarVsSelect
	{
		private String id;
		private String photo;
		private String title;

		public String getId()
		{
			return id;
		}

		public String getPhoto()
		{
			return photo;
		}

		public String getTitle()
		{
			return title;
		}

		public CarVsSelect setId(String id)
		{
			this.id = id;
			return this;
		}

		public CarVsSelect setPhoto(String photo)
		{
			this.photo = photo;
			return this;
		}

		public CarVsSelect setTitle(String title)
		{
			this.title = title;
			return this;
		}

	}

	public static CarService getSingleInstanceCarService()
	{
		return service;
	}

	public static ArrayList<String> getSingleInstanceCarVsDeleteItemId()
	{
		return CAR_VS_DELETE_ITEM_ID;
	}

	private static ArrayList<CarVsSelect> getCarVsSelecSingleInstance()
	{
		return CAR_VS_SELECT_IDS;
	}

	/**
	 * Pauses the fetcher's work only while the list is flinging, and resumes it when the list is
	 * idle or being dragged by touch. Any other state value leaves the fetcher as it is.
	 */
	public static void setImageFetcherOnScrollStateChanged(int scrollState, ImageFetcher fetcher)
	{
		switch (scrollState)
		{
			case OnScrollListener.SCROLL_STATE_IDLE:
				fetcher.setPauseWork(false);
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				fetcher.setPauseWork(false);
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				fetcher.setPauseWork(true);
				break;
		}
	}

	/**
	 * Reads the paging fields and the data array into a CarArticle. A missing data array leaves
	 * the item list unset, and array entries that are not objects are skipped. Missing keys become
	 * empty strings through optString, so trim never sees null.
	 */
	public static CarArticle getCarArticleJsonData(JSONObject jsonObject)
	{
		CarArticle carArticle = null;
		if (jsonObject != null)
		{
			carArticle = new CarArticle();
			carArticle.setPageCount(jsonObject.optString("pageCount").trim());
			carArticle.setPageNo(jsonObject.optString("pageNo").trim());
			carArticle.setPageSize(jsonObject.optString("pageSize").trim());
			carArticle.setTotal(jsonObject.optString("total").trim());

			JSONArray data_array = jsonObject.optJSONArray("data");
			if (data_array != null)
			{
				ArrayList<CarArticleA> carArticleAList = new ArrayList<CarArticle.CarArticleA>();
				int serialArraySize = data_array.length();
				for (int array_index = 0; array_index < serialArraySize; array_index++)
				{
					JSONObject carArticle_jsonObject = data_array.optJSONObject(array_index);
					if (carArticle_jsonObject != null)
					{
						CarArticleA carArticleA = new CarArticleA();
						carArticleA.setChannel(carArticle_jsonObject.optString("channel").trim());
						carArticleA.setCommentNum(carArticle_jsonObject.optString("commentNum").trim());
						carArticleA.setId(carArticle_jsonObject.optString("id").trim());
						carArticleA.setMustWatch(carArticle_jsonObject.optString("mustWatch").trim());
						carArticleA.setPubDate(carArticle_jsonObject.optString("pubDate").trim());
						carArticleA.setTitle(carArticle_jsonObject.optString("title").trim());
						carArticleA.setUrl(carArticle_jsonObject.optString("url").trim());
						carArticleAList.add(carArticleA);
					}
				}
				carArticle.setItemList(carArticleAList);
			}
		}
		return carArticle;
	}

	/**
	 * Builds a two-level brand list: each section object becomes a CarBrandA with its index and
	 * row count, and its brands array becomes the CarBrandB items under it. total and rowNum use
	 * optInt, so a missing or non-numeric value gives 0.
	 */
	public static CarBrand getCarBrandJsonData(JSONObject jsonObject)
	{
		CarBrand carBrand = null;
		if (jsonObject != null)
		{
			carBrand = new CarBrand();
			carBrand.setTotal(jsonObject.optInt("total"));

			ArrayList<CarBrandA> carBrandA_itemList = new ArrayList<CarBrand.CarBrandA>();
			JSONArray sections_array = jsonObject.optJSONArray("sections");
			if (sections_array != null)
			{
				int sectionArraySize = sections_array.length();
				for (int section_array_index = 0; section_array_index < sectionArraySize; section_array_index++)
				{
					JSONObject sections_jsonObject = sections_array.optJSONObject(section_array_index);
					if (sections_jsonObject != null)
					{
						CarBrandA carBrandA = new CarBrandA();
						carBrandA.setIndex(sections_jsonObject.optString("index").trim());
						carBrandA.setRowNum(sections_jsonObject.optInt("rowNum"));
						JSONArray brands_array = sections_jsonObject.optJSONArray("brands");
						if (brands_array != null)
						{
							ArrayList<CarBrandB> carBrandB_itemList = new ArrayList<CarBrand.CarBrandB>();
							int brandArraySize = brands_array.length();
							for (int brand_array_index = 0; brand_array_index < brandArraySize; brand_array_index++)
							{
								JSONObject brands_jsonObject = brands_array.optJSONObject(brand_array_index);
								if (brands_jsonObject != null)
								{
									CarBrandB carBrandB = new CarBrandB();
									carBrandB.setId(brands_jsonObject.optString("id").trim());
									carBrandB.setName(brands_jsonObject.optString("name").trim());
									carBrandB.setLogo(brands_jsonObject.optString("logo").trim());
									// Section and letter are both filled from the letter key, so
									// each brand is grouped under its own letter.
									carBrandB.setSection(brands_jsonObject.optString("letter").trim());
									carBrandB.setLetter(brands_jsonObject.optString("letter").trim());
									carBrandB_itemList.add(carBrandB);
								}
							}
							carBrandA.setCarBrandBList(carBrandB_itemList);
						}
						carBrandA_itemList.add(carBrandA);
					}
					carBrand.setCarBrandAList(carBrandA_itemList);
				}
			}
		}
		return carBrand;
	}

	/**
	 * Keeps only the criteria whose value is cluster_price, cluster_kind or
	 * cluster_std_displacement and drops every other criterion. Each kept criterion becomes a
	 * CarConditionA whose name also serves as its section, and its cris entries become the
	 * CarConditionB options.
	 */
	public static CarCondition getCarConditionJsonData(JSONObject jsonObject)
	{
		CarCondition carCondition = null;
		if (jsonObject != null)
		{
			carCondition = new CarCondition();

			ArrayList<CarConditionA> carConditionA_itemList = new ArrayList<CarCondition.CarConditionA>();
			JSONArray criterion_array = jsonObject.optJSONArray("criterion");
			if (criterion_array != null)
			{
				int criterionArraySize = criterion_array.length();
				for (int criterion_array_index = 0; criterion_array_index < criterionArraySize; criterion_array_index++)
				{
					JSONObject criterion_jsonObject = criterion_array.optJSONObject(criterion_array_index);
					// optJSONObject returns null for entries that are not objects, so those are
					// skipped rather than throwing.
					if (criterion_jsonObject != null)
					{
						String valueStr = criterion_jsonObject.optString("value").trim();
						if (valueStr.equals("cluster_price") || valueStr.equals("cluster_kind")
								|| valueStr.equals("cluster_std_displacement"))
						{
							CarConditionA carConditonA = new CarConditionA();
							carConditonA.setName(criterion_jsonObject.optString("name").trim());
							carConditonA.setSection(criterion_jsonObject.optString("name").trim());
							carConditonA.setValue(criterion_jsonObject.optString("value").trim());

							JSONArray cris_array = criterion_jsonObject.optJSONArray("cris");
							if (cris_array != null)
							{
								ArrayList<CarConditionB> carConditionB_itemList = new ArrayList<CarCondition.CarConditionB>();
								int crisArraySize = cris_array.length();
								for (int cris_array_index = 0; cris_array_index < crisArraySize; cris_array_index++)
								{
									JSONObject cris_jsonObject = cris_array.optJSONObject(cris_array_index);
									if (cris_jsonObject != null)
									{
										CarConditionB carConditionB = new CarConditionB();
										// For displacement options every lowercase l becomes L in
										// both name and value, e.g. 1.6l becomes 1.6L. Other
										// criteria keep their text as sent.
										if (valueStr.equals("cluster_std_displacement"))
										{
											carConditionB.setName(cris_jsonObject.optString("name").replace("l", "L")
													.trim());
											carConditionB.setValue(cris_jsonObject.optString("value").replace("l", "L")
													.trim());
										}
										else
										{
											carConditionB.setName(cris_jsonObject.optString("name").trim());
											carConditionB.setValue(cris_jsonObject.optString("value").trim());
										}
										carConditionB.setCount(cris_jsonObject.optString("count").trim());
										carConditionB_itemList.add(carConditionB);
									}
								}
								carConditonA.setCarConditionBList(carConditionB_itemList);
							}
							carConditionA_itemList.add(carConditonA);
						}
					}
					carCondition.setCarConditionAList(carConditionA_itemList);
				}
			}
		}
		return carCondition;
	}

	/**
	 * Reads one page of matching models with paging fields as strings. Each entry's price is
	 * rewritten into display text by the steps below.
	 */
	public static CarConditionMatch getCarConditionMatchJsonData(JSONObject jsonObject)
	{
		CarConditionMatch carConditionMatch = null;
		if (jsonObject != null)
		{
			carConditionMatch = new CarConditionMatch();
			carConditionMatch.setTotal(jsonObject.optString("total").trim());
			carConditionMatch.setPageCount(jsonObject.optString("pageCount").trim());
			carConditionMatch.setPageNo(jsonObject.optString("pageNo").trim());
			carConditionMatch.setPageSize(jsonObject.optString("pageSize").trim());

			JSONArray data_array = jsonObject.optJSONArray("data");
			if (data_array != null)
			{
				ArrayList<CarConditionMatchA> carConditionMatchAList = new ArrayList<CarConditionMatch.CarConditionMatchA>();
				int dataArraySize = data_array.length();
				for (int data_array_index = 0; data_array_index < dataArraySize; data_array_index++)
				{
					JSONObject data_jsonObject = data_array.optJSONObject(data_array_index);
					if (data_jsonObject != null)
					{
						CarConditionMatchA carConditionMatchA = new CarConditionMatchA();
						carConditionMatchA.setDisplacment(data_jsonObject.optString("displacment").trim());
						carConditionMatchA.setGearbox(data_jsonObject.optString("gearbox").trim());
						carConditionMatchA.setHorsePower(data_jsonObject.optString("horsePower").trim());
						carConditionMatchA.setId(data_jsonObject.optString("id").trim());
						carConditionMatchA.setKind(data_jsonObject.optString("kind").trim());
						carConditionMatchA.setPhoto(data_jsonObject.optString("photo").trim());
						String priceRange = data_jsonObject.optString("price").trim();
						// A blank price, or one with no digit anywhere, is replaced by the fixed
						// placeholder text, which the next branch then stores unchanged.
						if (priceRange.equals("") || !priceRange.matches(".*\\d.*"))
						{
							priceRange = "暂无报价";
						}

						if (priceRange.equals("暂无报价"))
						{
							carConditionMatchA.setPrice(priceRange);
						}
						else
						{
							try
							{
								// A plain number is divided by 10000, cast to float and given the
								// suffix, e.g. 158000 gives 15.8 followed by the suffix. Text that
								// contains a digit but is not a plain number, such as 12-20,
								// throws NumberFormatException and is stored as it came.
								carConditionMatchA.setPrice((float) (Double.valueOf(priceRange) / 10000.0) + "万");
							}
							catch (NumberFormatException e)
							{
								carConditionMatchA.setPrice(priceRange);
							}
						}

						carConditionMatchA.setSize(data_jsonObject.optString("size").trim());
						carConditionMatchA.setTitle(data_jsonObject.optString("title").trim());
						carConditionMatchAList.add(carConditionMatchA);
					}
				}
				carConditionMatch.setDataList(carConditionMatchAList);
			}
		}
		return carConditionMatch;
	}

	/**
	 * Reads only the total count, for callers that need the number of matches without the item
	 * list.
	 */
	public static CarConditionMatch getCarConditionMatchNumJsonData(JSONObject jsonObject)
	{
		CarConditionMatch carConditionMatch = null;
		if (jsonObject != null)
		{
			carConditionMatch = new CarConditionMatch();
			carConditionMatch.setTotal(jsonObject.optString("total").trim());
		}
		return carConditionMatch;
	}

	/**
	 * Unlike most parsers here, a missing data array gives an empty list instead of null; null
	 * comes back only for a null object. indexId, max and min use optInt, so absent values become
	 * 0.
	 */
	public static ArrayList<CarPriceRange> getCarPriceRangeJsonData(JSONObject jsonObject)
	{
		ArrayList<CarPriceRange> carPriceRanges = null;
		if (jsonObject != null)
		{
			carPriceRanges = new ArrayList<CarPriceRange>();
			JSONArray data_array = jsonObject.optJSONArray("data");
			int dataArraySize = data_array != null ? data_array.length() : 0;
			for (int data_array_index = 0; data_array_index < dataArraySize; data_array_index++)
			{
				JSONObject data_jsonObject = data_array.optJSONObject(data_array_index);
				if (data_jsonObject != null)
				{
					CarPriceRange carPriceRange = new CarPriceRange();
					carPriceRange.setIndexId(data_jsonObject.optInt("indexId"));
					carPriceRange.setMax(data_jsonObject.optInt("max"));
					carPriceRange.setMin(data_jsonObject.optInt("min"));
					carPriceRange.setTitle(data_jsonObject.optString("title").trim());
					carPriceRanges.add(carPriceRange);
				}
			}
		}
		return carPriceRanges;
	}

	/**
	 * Groups serials under their manufacturers. Each CarPriceB gets a section label built from its
	 * manufacturer's letter and name, which is why the manufacturer fields are read before the
	 * serials loop.
	 */
	public static CarPrice getCarPriceJsonData(JSONObject jsonObject)
	{
		CarPrice carPrice = null;
		if (jsonObject != null)
		{
			carPrice = new CarPrice();

			ArrayList<CarPriceA> carPriceA_itemList = new ArrayList<CarPrice.CarPriceA>();
			JSONArray dataArray = jsonObject.optJSONArray("data");
			if (dataArray != null)
			{
				int _dataArraySize = dataArray.length();
				for (int _dataArray_index = 0; _dataArray_index < _dataArraySize; _dataArray_index++)
				{
					JSONObject _data_jsonObject = dataArray.optJSONObject(_dataArray_index);
					if (_data_jsonObject != null)
					{
						CarPriceA carPriceA = new CarPriceA();
						carPriceA.setManufacturerName(_data_jsonObject.optString("manufacturerName").trim());
						carPriceA.setLetter(_data_jsonObject.optString("letter").trim());
						carPriceA.setPhoto(_data_jsonObject.optString("photo").trim());

						JSONArray serials_array = _data_jsonObject.optJSONArray("serials");
						if (serials_array != null)
						{
							ArrayList<CarPriceB> carPriceB_itemList = new ArrayList<CarPrice.CarPriceB>();
							int serials_arraySize = serials_array.length();
							for (int serials_array_index = 0; serials_array_index < serials_arraySize; serials_array_index++)
							{
								JSONObject serials_jsonObject = serials_array.optJSONObject(serials_array_index);
								if (serials_jsonObject != null)
								{
									CarPriceB carPriceB = new CarPriceB();
									carPriceB.setId(serials_jsonObject.optString("id").trim());
									carPriceB.setName(serials_jsonObject.optString("name").trim());
									carPriceB.setPhoto(serials_jsonObject.optString("photo").trim());
									carPriceB.setKind(serials_jsonObject.optString("kind").trim());
									// Drops the last character of the raw priceRange before
									// trimming, e.g. a 9-character value keeps its first 8.
									// Math.max keeps an empty value empty instead of asking
									// substring for index -1.
									String priceRange = serials_jsonObject.optString("priceRange").substring(0,
											Math.max(0, serials_jsonObject.optString("priceRange").length() - 1)).trim();

									if (priceRange.equals("") || !priceRange.matches(".*\\d.*"))
									{
										priceRange = "暂无报价";
									}
									carPriceB.setPriceRange(priceRange);

									// The label is the letter, a space and the manufacturer name,
									// e.g. letter B and name X give "B X". This lets serials of
									// one manufacturer be grouped together.
									carPriceB.setSection(carPriceA.getLetter() + " " + carPriceA.getManufacturerName());
									carPriceB_itemList.add(carPriceB);
								}
							}
							carPriceA.setCarPriceBList(carPriceB_itemList);
						}
						carPriceA_itemList.add(carPriceA);
					}
					carPrice.setCarPriceAList(carPriceA_itemList);
				}
			}
		}
		return carPrice;
	}

	/**
	 * Reads a page of search hits. price is kept as sent, while priceRange gets the placeholder
	 * when it is blank or has no digit.
	 */
	public static CarSearchResult getCarSearchResultJsonData(JSONObject jsonObject)
	{
		CarSearchResult carSearchResult = null;
		if (jsonObject != null)
		{
			carSearchResult = new CarSearchResult();
			carSearchResult.setPageCount(jsonObject.optString("pageCount").trim());
			carSearchResult.setPageNo(jsonObject.optString("pageNo").trim());
			carSearchResult.setPageSize(jsonObject.optString("pageSize").trim());
			carSearchResult.setTotal(jsonObject.optString("total").trim());

			JSONArray data_array = jsonObject.optJSONArray("data");
			if (data_array != null)
			{
				ArrayList<CarSearchResultA> carSearchResultAList = new ArrayList<CarSearchResult.CarSearchResultA>();
				int serialArraySize = data_array.length();
				for (int array_index = 0; array_index < serialArraySize; array_index++)
				{
					JSONObject carSearchResult_jsonObject = data_array.optJSONObject(array_index);
					if (carSearchResult_jsonObject != null)
					{
						CarSearchResultA carSearchResultA = new CarSearchResultA();
						carSearchResultA.setId(carSearchResult_jsonObject.optString("id").trim());
						carSearchResultA.setKind(carSearchResult_jsonObject.optString("kind").trim());
						carSearchResultA.setName(carSearchResult_jsonObject.optString("name").trim());
						carSearchResultA.setPhoto(carSearchResult_jsonObject.optString("photo").trim());
						carSearchResultA.setPrice(carSearchResult_jsonObject.optString("price").trim());
						String priceRange = carSearchResult_jsonObject.optString("priceRange").trim();

						if (priceRange.equals("") || !priceRange.matches(".*\\d.*"))
						{
							priceRange = "暂无报价";
						}
						carSearchResultA.setPriceRange(priceRange);
						carSearchResultA.setSerialId(carSearchResult_jsonObject.optString("serialId").trim());
						carSearchResultA.setTitle(carSearchResult_jsonObject.optString("title").trim());
						carSearchResultAList.add(carSearchResultA);
					}
				}
				carSearchResult.setItemList(carSearchResultAList);
			}
		}
		return carSearchResult;
	}

	/**
	 * Reads the list array, where each object holds one pair whose key is an id and whose value is
	 * a name. Returns null when the object or its list array is missing, and an empty list when
	 * the array is empty.
	 */
	public static ArrayList<CarBrandB> getCarSearchJsonData(JSONObject jsonObject)
	{
		ArrayList<CarBrandB> carBrandBList = null;
		if (jsonObject != null)
		{
			JSONArray json_array = jsonObject.optJSONArray("list");
			if (json_array != null)
			{
				carBrandBList = new ArrayList<CarBrand.CarBrandB>();
				int arraySize = json_array.length();
				for (int i = 0; i < arraySize; i++)
				{
					JSONObject _json_jsonObject = json_array.optJSONObject(i);
					if (_json_jsonObject != null)
					{
						CarBrandB carBrandB = new CarBrandB();
						// each item is a single {"id":"name"} pair; strip the JSON quoting around both parts
						String[] name_split = _json_jsonObject.toString().split(":");
						// Worked example: an object printed as {"12":"Abc"} splits into {"12" and
						// "Abc"}. substring(2, length-1) on the first part gives 12, and
						// substring(1, length-2) on the second gives Abc.
						carBrandB.setId(name_split[0] != null ? name_split[0].substring(2, name_split[0].length() - 1)
								.trim() : "");
						carBrandB.setName(name_split[1] != null ? name_split[1].substring(1, name_split[1].length() - 2)
								.trim() : "");
						carBrandBList.add(carBrandB);
					}
				}
			}
		}
		return carBrandBList;
	}

	/**
	 * Reads the series header fields, then flattens every model of every section into one item
	 * list. Each item is stamped with its section's stutas and title, so the grouping can still be
	 * shown from the flat list.
	 */
	public static CarSummary getCarSummaryJsonData(JSONObject jsonObject)
	{
		CarSummary carSummary = null;
		if (jsonObject != null)
		{
			carSummary = new CarSummary();
			carSummary.setAdvantage(jsonObject.optString("advantage").trim());
			carSummary.setBbsId(jsonObject.optString("bbsId").trim());
			carSummary.setBrand(jsonObject.optString("brand").trim());
			carSummary.setBrandId(jsonObject.optString("brandId").trim());
			carSummary.setDisadvatage(jsonObject.optString("disadvatage").trim());
			carSummary.setDisplacement(jsonObject.optString("displacement").trim());
			carSummary.setGearbox(jsonObject.optString("gearbox").trim());
			carSummary.setKind(jsonObject.optString("kind").trim());
			carSummary.setModelTotal(jsonObject.optString("modelTotal").trim());
			// set car priceRange
			String priceRange = jsonObject.optString("priceRange").trim();
			if (priceRange.equals("") || !priceRange.matches(".*\\d.*"))
			{
				priceRange = "暂无报价";
			}
			carSummary.setPriceRange(priceRange);

			carSummary.setPhoto(jsonObject.optString("photo").trim());
			carSummary.setPhotoTotal(jsonObject.optInt("photoTotal"));
			carSummary.setSerialGroupName(jsonObject.optString("serialGroupName").trim());
			carSummary.setStructure(jsonObject.optString("structure").trim());

			// A missing sections array leaves the item list unset, and a section without a data
			// array adds no items.
			ArrayList<CarSummaryItem> carSummaryItems = new ArrayList<CarSummary.CarSummaryItem>();
			JSONArray sectionsArray = jsonObject.optJSONArray("sections");
			if (sectionsArray != null)
			{
				int sectionsArrayLength = sectionsArray.length();
				for (int s = 0; s < sectionsArrayLength; s++)
				{
					JSONObject sctionsJsonObject = sectionsArray.optJSONObject(s);
					if (sctionsJsonObject != null)
					{
						JSONArray dataArray = sctionsJsonObject.optJSONArray("data");
						int dataArrayLength = dataArray != null ? dataArray.length() : 0;
						for (int d = 0; d < dataArrayLength; d++)
						{
							JSONObject dataJsonObject = dataArray.optJSONObject(d);
							if (dataJsonObject != null)
							{
								CarSummaryItem carSummaryItem = new CarSummaryItem();
								carSummaryItem.setSuperStatus(sctionsJsonObject.optString("stutas").trim());
								// The section title is stored with the fixed parenthesised marker
								// removed wherever it appears.
								carSummaryItem.setSuperTitle(sctionsJsonObject.optString("title").trim()
										.replace("(即将上市)", ""));
								carSummaryItem.setId(dataJsonObject.optString("id").trim());
								carSummaryItem.setPhoto(dataJsonObject.optString("photo").trim());
								// set car official definite price
								String price = dataJsonObject.optString("price").trim();
								if (price.equals("") || !price.matches(".*\\d.*"))
								{
									price = "暂无报价";
								}

								// The official price always gets the fixed label in front, and
								// only a real value also gets the suffix. For example, 12.98 gives
								// the label, 12.98 and the suffix, while a blank price gives the
								// label and the placeholder.
								if (price.equals("暂无报价"))
								{
									carSummaryItem.setPrice("官方价：" + price);
								}
								else
								{
									carSummaryItem.setPrice("官方价：" + price + "万");
								}

								carSummaryItem.setStatus(dataJsonObject.optString("status").trim());
								carSummaryItem.setTitle(dataJsonObject.optString("title").trim());
								// set car vendorprice
								String vendorPrice = dataJsonObject.optString("vendorPrice").trim();
								if (vendorPrice.equals("") || !vendorPrice.matches(".*\\d.*"))
								{
									vendorPrice = "暂无报价";
								}
								// The vendor price follows the same placeholder-or-suffix rule as
								// the official price, but without the label.
								if (vendorPrice.equals("暂无报价"))
								{
									carSummaryItem.setVendorPrice(vendorPrice.trim());
								}
								else
								{
									carSummaryItem.setVendorPrice((vendorPrice + "万").trim());
								}
								// minPrice
								String minPrice = dataJsonObject.optString("minPrice").trim();
								if (minPrice.equals("") || !minPrice.matches(".*\\d.*"))
								{
									minPrice = "暂无报价";
								}
								carSummaryItem.setMinPrice(minPrice + "万");

								carSummaryItem.setIsAdd(false);
								carSummaryItems.add(carSummaryItem);
							}
						}
					}
				}
				carSummary.setItemList(carSummaryItems);
			}
		}
		return carSummary;
	}

	/**
	 * Groups serials under manufacturers. Each CarSerialB takes its manufacturer's name as its
	 * section, so the name must be set on carSerialA before the serials loop. priceRange loses its
	 * last character, as in getCarPriceJsonData.
	 */
	public static CarSerial getCarSerialJsonData(JSONObject jsonObject)
	{
		CarSerial carSerial = null;
		if (jsonObject != null)
		{
			carSerial = new CarSerial();
			ArrayList<CarSerialA> carSerialA_itemList = new ArrayList<CarSerial.CarSerialA>();
			JSONArray manufacturers_array = jsonObject.optJSONArray("manufacturers");
			if (manufacturers_array != null)
			{
				int manufacturersArraySize = manufacturers_array.length();
				for (int array_index = 0; array_index < manufacturersArraySize; array_index++)
				{
					CarSerialA carSerialA = new CarSerialA();
					JSONObject array_jsonObject = manufacturers_array.optJSONObject(array_index);
					carSerialA.setBrandName(array_jsonObject.optString("brandName").trim());
					carSerialA.setName(array_jsonObject.optString("name").trim());
					carSerialA.setBrandIntroduction(array_jsonObject.optString("brandIntroduction").trim());

					JSONArray serails_array = array_jsonObject.optJSONArray("serials");
					if (serails_array != null)
					{
						ArrayList<CarSerialB> carSerialB_itemList = new ArrayList<CarSerial.CarSerialB>();
						int serailsArraySize = serails_array.length();
						for (int serails_array_index = 0; serails_array_index < serailsArraySize; serails_array_index++)
						{
							JSONObject serials_jsonObject = serails_array.optJSONObject(serails_array_index);
							if (serials_jsonObject != null)
							{
								CarSerialB carSerialB = new CarSerialB();
								carSerialB.setSection(carSerialA.getName());
								carSerialB.setId(serials_jsonObject.optString("id").trim());
								carSerialB.setName(serials_jsonObject.optString("name").trim());
								carSerialB.setKind(serials_jsonObject.optString("kind").trim());
								String priceRange = serials_jsonObject.optString("priceRange").substring(0,
										Math.max(0, serials_jsonObject.optString("priceRange").length() - 1)).trim();
								if (priceRange.equals("") || !priceRange.matches(".*\\d.*"))
								{
									priceRange = "暂无报价";
								}
								carSerialB.setPriceRange(priceRange);

								carSerialB.setPhoto(serials_jsonObject.optString("photo").trim());
								// count uses optInt, so a missing or non-numeric count becomes 0.
								carSerialB.setCount(serials_jsonObject.optInt("count"));
								carSerialB_itemList.add(carSerialB);
							}
						}
						carSerialA.setCarSerialBList(carSerialB_itemList);
					}
					carSerialA_itemList.add(carSerialA);
				}
				carSerial.setCarSerialAList(carSerialA_itemList);
			}
		}
		return carSerial;
	}

	/**
	 * Returns one CarSerialPhoto per photo category, each with the big and small photo links of
	 * its photos. The result is null when the object or its data array is missing, and an empty
	 * list when data is empty.
	 */
	public static ArrayList<CarSerialPhoto> getCarSerialPhotosJsonData(JSONObject jsonObject)
	{
		ArrayList<CarSerialPhoto> carSerialPhotoList = null;
		if (jsonObject != null)
		{
			JSONArray json_array = jsonObject.optJSONArray("data");
			if (json_array != null)
			{
				carSerialPhotoList = new ArrayList<CarSerialPhoto>();
				int jsonArraySize = json_array.length();
				for (int json_array_index = 0; json_array_index < jsonArraySize; json_array_index++)
				{
					JSONObject json_jsonObject = json_array.optJSONObject(json_array_index);
					if (json_jsonObject != null)
					{
						CarSerialPhoto carSerialPhoto = new CarSerialPhoto();
						carSerialPhoto.setName(json_jsonObject.optString("name").trim());
						// total uses optInt, so an absent total becomes 0.
						carSerialPhoto.setTotal(json_jsonObject.optInt("total"));
						carSerialPhoto.setTypeId(json_jsonObject.optString("typeId").trim());

						JSONArray carPhotoArray = json_jsonObject.optJSONArray("photos");
						if (carPhotoArray != null)
						{
							ArrayList<CarPhoto> carPhotoList = new ArrayList<CarSerialPhoto.CarPhoto>();
							int carPhotoArraySize = carPhotoArray.length();
							for (int array_index = 0; array_index < carPhotoArraySize; array_index++)
							{
								JSONObject photoJsonObject = carPhotoArray.optJSONObject(array_index);
								if (photoJsonObject != null)
								{
									CarPhoto carPhoto = new CarPhoto();
									carPhoto.setBigPhoto(photoJsonObject.optString("bigPhoto").trim());
									carPhoto.setSmallPhoto(photoJsonObject.optString("smallPhoto").trim());
									carPhotoList.add(carPhoto);
								}
							}
							carSerialPhoto.setPhotos(carPhotoList);
						}
						carSerialPhotoList.add(carSerialPhoto);
					}
				}
			}
		}
		return carSerialPhotoList;
	}

	/**
	 * Reads one page of a single photo category into one CarSerialPhoto: the paging fields plus
	 * each photo's two links and two paths.
	 */
	public static CarSerialPhoto getCarSerialPhotosSortJsonData(JSONObject jsonObject)
	{
		CarSerialPhoto carSerialPhoto = null;
		if (jsonObject != null)
		{
			carSerialPhoto = new CarSerialPhoto();
			carSerialPhoto.setPageCount(jsonObject.optString("pageCount").trim());
			carSerialPhoto.setPageNo(jsonObject.optString("pageNo").trim());
			carSerialPhoto.setPageSize(jsonObject.optString("pageSize").trim());
			carSerialPhoto.setTotal(jsonObject.optInt("total"));
			JSONArray dataJsonArray = jsonObject.optJSONArray("data");
			if (dataJsonArray != null)
			{
				ArrayList<CarPhoto> carDataPhotoList = new ArrayList<CarSerialPhoto.CarPhoto>();
				int dataJsonArraySize = dataJsonArray.length();
				for (int array_index = 0; array_index < dataJsonArraySize; array_index++)
				{
					JSONObject dataJsonObject = dataJsonArray.optJSONObject(array_index);
					if (dataJsonObject != null)
					{
						CarPhoto carPhoto = new CarPhoto();
						carPhoto.setBigPhoto(dataJsonObject.optString("bigPhoto").trim());
						carPhoto.setSmallPhoto(dataJsonObject.optString("smallPhoto").trim());
						carPhoto.setBigPath(dataJsonObject.optString("bigPath").trim());
						carPhoto.setSmallPath(dataJsonObject.optString("smallPath").trim());
						carDataPhotoList.add(carPhoto);
					}
				}
				carSerialPhoto.setPhotos(carDataPhotoList);
			}
		}
		return carSerialPhoto;
	}

	/**
	 * Flat header for a single model. price gets the placeholder when it is blank or has no digit,
	 * and is otherwise kept as sent, without scaling.
	 */
	public static CarModelData getCarModelJsonData(JSONObject jsonObject)
	{
		CarModelData carModelData = null;
		if (jsonObject != null)
		{
			carModelData = new CarModelData();
			carModelData.setLogo(jsonObject.optString("logo").trim());
			carModelData.setModelName(jsonObject.optString("modelName").trim());
			carModelData.setKind(jsonObject.optString("kind").trim());
			String priceRange = jsonObject.optString("price").trim();
			if (priceRange.equals("") || !priceRange.matches(".*\\d.*"))
			{
				priceRange = "暂无报价";
			}
			carModelData.setPrice(priceRange);
		}
		return carModelData;
	}

	@SuppressLint("WorldReadableFiles")
	private static ArrayList<CarVsSelect> getLocalSelectVsData(Context context) throws JSONException
	{
		// Clears the shared list first, so afterwards it holds exactly what preferences store:
		// nothing if no value is saved, otherwise one CarVsSelect per object in jsonObjectItem.
		// Text that is not valid JSON throws JSONException after the clear has already happened.
		getCarVsSelecSingleInstance().clear();
		// Both the name and key arguments are carvsselect, the same pair saveSelectVsToLocal
		// writes to. The null fallback is what makes an empty list when nothing has been saved
		// yet.
		String jsonString = PreferencesUtils.getPreference(context, "carvsselect", "carvsselect", null);
		if (jsonString != null)
		{
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONArray jsonObjectItem_array = jsonObject.optJSONArray("jsonObjectItem");
			if (jsonObjectItem_array != null)
			{
				int arrayLength = jsonObjectItem_array.length();
				for (int a = 0; a < arrayLength; a++)
				{
					JSONObject jsonObject_obj = jsonObjectItem_array.optJSONObject(a);
					if (jsonObject_obj != null)
					{
						CarVsSelect carVsSelect = getSingleInstanceCarService().new CarVsSelect();
						carVsSelect.setId(jsonObject_obj.optString("id"));
						carVsSelect.setPhoto(jsonObject_obj.optString("photo"));
						carVsSelect.setTitle(jsonObject_obj.optString("title"));
						getCarVsSelecSingleInstance().add(carVsSelect);
					}
				}
			}

		}
		// Returns the shared list itself, so callers that change the result change the list that
		// saveSelectVsToLocal will write.
		return getCarVsSelecSingleInstance();
	}

	/**
	 * Reloads the comparison list from preferences. When the stored text can't be parsed, the
	 * exception is printed and null is returned, while the shared list has already been emptied.
	 */
	public static ArrayList<CarVsSelect> getVsSelectData(Context context)
	{
		ArrayList<CarService.CarVsSelect> carVsSelects = null;
		try
		{
			carVsSelects = getLocalSelectVsData(context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return carVsSelects;
	}

	public static void setVsSelectItem(String id, String title, String photo, Context context)
	{// 统计对比添加车型的数量
		// Records an event through Mofang.onEvent before the item is added, whether or not the
		// save later succeeds.
		Mofang.onEvent(context, "车型对比", "添加对比");
		// Appends to the in-memory list and then writes the whole list back. The list must have
		// been loaded with getVsSelectData first, or entries saved earlier are overwritten by what
		// is in memory.
		CarVsSelect carVsSelect = getSingleInstanceCarService().new CarVsSelect();
		carVsSelect.setId(id).setTitle(title).setPhoto(photo);
		getCarVsSelecSingleInstance().add(carVsSelect);
		try
		{
			saveSelectVsToLocal(context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public static void deleteVsSelectData(Context context, int positon)
	{
		// Reloads the list from preferences, removes the entry at positon, then saves what is
		// left. positon must lie in 0..size-1 of the reloaded list, or ArrayList.remove throws
		// IndexOutOfBoundsException.
		getVsSelectData(context).remove(positon);
		try
		{
			saveSelectVsToLocal(context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes the whole shared list as {"jsonObjectItem":[{"id","photo","title"},...]}, the shape
	 * getLocalSelectVsData reads, and replaces whatever was stored. A null id, photo or title is
	 * left out by JSONObject.put and comes back as an empty string on reload.
	 */
	private static void saveSelectVsToLocal(Context context) throws JSONException
	{
		int size = getCarVsSelecSingleInstance().size();
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonObjectItem_array = new JSONArray();
		for (int s = 0; s < size; s++)
		{
			JSONObject itemJsonObject = new JSONObject();
			itemJsonObject.put("id", getCarVsSelecSingleInstance().get(s).getId());
			itemJsonObject.put("photo", getCarVsSelecSingleInstance().get(s).getPhoto());
			itemJsonObject.put("title", getCarVsSelecSingleInstance().get(s).getTitle());
			jsonObjectItem_array.put(itemJsonObject);
		}
		jsonObject.put("jsonObjectItem", jsonObjectItem_array);
		PreferencesUtils.setPreferences(context, "carvsselect", "carvsselect", jsonObject.toString());
	}

	// Parses the query parameters of an ask-price url into a Bundle.
	public static Bundle decodeUrl(String url)
	{
		// Splits the query on & and each part on =, then stores the decoded pairs. For example,
		// a=1&b=x%20y&c gives a as 1 and b as x y; c has no = and is skipped, and in a=b=c only b
		// is kept. A null url gives null, and an empty query gives an empty Bundle.
		Bundle bundle = null;
		if (url != null)
		{
			// replace removes every occurrence of the prefix, but only runs when the url starts
			// with it; any other url is split as it is.
			if (url.startsWith("pcautobrowser://auto-ask-price/?"))
				url = url.replace("pcautobrowser://auto-ask-price/?", "");

			bundle = new Bundle();
			if (url != null && !url.trim().equals(""))
			{
				String array[] = url.split("&");
				for (String parameter : array)
				{
					String v[] = parameter.split("=");
					if (v.length > 1)
					{
						// The one-argument URLDecoder.decode uses the platform default charset and
						// also turns + into a space.
						bundle.putString(URLDecoder.decode(v[0]), URLDecoder.decode(v[1]));
					}
				}
			}
		}

		return bundle;
	}

	public static void setWebViewGestrue(final Activity aty, final WebView wv)
	{
		// getOnGestureListener returns a new listener on every call, so only a null WebView skips
		// the setup. The detector is built from a second listener instance, separate from the one
		// checked here.
		if (getOnGestureListener(aty) != null && wv != null)
		{
			final GestureDetector detect = new GestureDetector(getOnGestureListener(aty));
			wv.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					// Returning the detector's result passes most events on to the WebView,
					// because onDown, onScroll and onSingleTapUp return false. An event is
					// consumed only when the detector reports it handled, such as a fling that
					// ArticleGestureService accepts.
					return detect.onTouchEvent(event);
				}
			});
		}
	}

	/**
	 * Builds a new listener, bound to the given activity, that reacts only to flings and reports
	 * every other gesture as unhandled.
	 */
	private static GestureDetector.OnGestureListener getOnGestureListener(final Activity aty)
	{
		return new GestureDetector.OnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent arg0)
			{
				return false;
			}

			@Override
			public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3)
			{
				return ArticleGestureService.onFling(aty, arg0, arg1, arg2, arg3);
			}

			@Override
			public void onLongPress(MotionEvent arg0)
			{

			}

			@Override
			public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3)
			{
				return false;
			}

			@Override
			public void onShowPress(MotionEvent arg0)
			{

			}

			@Override
			public boolean onSingleTapUp(MotionEvent arg0)
			{
				return false;
			}
		};
	}

	/**
	 * @param context
	 *            上下文对象
	 * @param view
	 *            先由右向左进入、等待后再消失的View
	 * @param waitTime
	 *            view显示到开始消失的等待时间（毫秒）
	 */
	public static void viewInWaitOneSOut(final Context context, final View view, final long waitTime)
	{
		// Both animations are loaded again on each call, so the listeners set below belong to this
		// call alone. A second call does not replace the listeners of a run already in progress.
		final Animation animO = getAnimRightOut(context);
		final Animation animI = getAnimRightIn(context);
		// Fill-after keeps the view at each animation's end state instead of letting it snap back
		// when the animation finishes.
		animO.setFillAfter(true);
		animI.setFillAfter(true);

		if (animI != null)
		{
			animI.setAnimationListener(new AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{
					// Only a GONE view is made visible, so a view left INVISIBLE stays invisible
					// while the in-animation plays.
					if (view.getVisibility() == View.GONE)
					{
						view.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					// The Handler is bound to the looper of the thread that delivers
					// onAnimationEnd, so the delayed step runs there after waitTime milliseconds.
					// For example, 1000 keeps the view shown for one second before the
					// out-animation starts.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							if (animO != null)
							{
								animO.setAnimationListener(new AnimationListener()
								{
									@Override
									public void onAnimationStart(Animation animation)
									{
									}

									@Override
									public void onAnimationRepeat(Animation animation)
									{
									}

									@Override
									public void onAnimationEnd(Animation animation)
									{
										// Setting GONE after the out-animation frees the view's
										// layout space and lets a later call show it again through
										// the visibility check in onAnimationStart.
										view.setVisibility(View.GONE);
									}
								});
								view.startAnimation(animO);
							}
						}
					}, waitTime);
				}
			});

			// Starting the in-animation sets off the whole chain; the wait, the out-animation and
			// the hiding all follow from its onAnimationEnd callback.
			view.startAnimation(animI);
		}
	}

	private static Animation getAnimRightIn(Context context)
	{
		// Loads a new instance each call and overwrites the cached field, so callers never share
		// one animation object or its listener.
		animRightIn = AnimationUtils.loadAnimation(context, R.anim.right_fade_in);
		animRightIn.setFillAfter(true);
		return animRightIn;
	}

	public static Animation getAnimRightOut(Context context)
	{
		// Same pattern as getAnimRightIn: a newly loaded animation with fill-after set, stored in
		// the static field and returned.
		animRightOut = AnimationUtils.loadAnimation(context, R.anim.right_fade_out);
		animRightOut.setFillAfter(true);
		return animRightOut;
	}

	/** As getCarBrandJsonData(JSONObject), from the text of brand.config; bad JSON gives null. */
	public static CarBrand getCarBrandJsonData(String json)
	{
		return getCarBrandJsonData(toJsonObject(json));
	}

	/** As getCarConditionJsonData(JSONObject), from the text of condition.config. */
	public static CarCondition getCarConditionJsonData(String json)
	{
		return getCarConditionJsonData(toJsonObject(json));
	}

	/** As getCarSearchJsonData(JSONObject), from the text of search.config. */
	public static ArrayList<CarBrandB> getCarSearchJsonData(String json)
	{
		return getCarSearchJsonData(toJsonObject(json));
	}

	private static JSONObject toJsonObject(String json)
	{
		// Blank text is turned into null without trying to parse it. The String overloads then
		// pass null on, and their JSONObject parsers return null as well.
		if (json == null || json.trim().length() == 0)
		{
			return null;
		}
		try
		{
			return new JSONObject(json);
		}
		catch (JSONException e)
		{
			// Malformed text is printed and turned into null instead of throwing, so callers of
			// the String overloads see null for both missing and bad input.
			e.printStackTrace();
			return null;
		}
	}
}
