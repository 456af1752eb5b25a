/*
 * Shows a side-by-side parameter comparison for a list of car model ids. newInstance packs the
 * arguments, initUrl joins the ids and builds the request URL with the selected city, and getData
 * parses the JSON response into the parameter lists inherited from the base fragment. A BrandItem
 * event sets the add flag so the next successful response records the newly appended model in the
 * stored comparison selection. Deleting a model removes it from the parsed data, the model list,
 * the stored selection and ids, then rebuilds whichever parameter view was showing.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.dao.CarVsDao;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.CarParams;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Urls;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import org.json.JSONObject;

public class CarModelResultVSFragment extends CarParamsBaseFragment {
	private CarVsDao carVsDAO;
	private String modelIds = "";
	/**
	 * Set by onEvent and cleared by the next response that holds at least one model, so only that
	 * one response treats its last model as newly added.
	 */
	private Boolean add = false;

	public static CarModelResultVSFragment newInstance(Context context, ArrayList<String> ids, String serialId, String isArtcle) {
		CarModelResultVSFragment f = new CarModelResultVSFragment();
		Boolean isShow;
		Bundle bundle = null;
		// Both flags default to true and are set to false right after being read, so only the
		// first instance of each mode gets isShow true.
		Boolean toastartcle = PreferencesUtils.getPreference(context, "toastartcle", "firsttoast_artcle", true);
		Boolean toastcarparam = PreferencesUtils.getPreference(context, "toastcarparam", "firsttoast_param", true);
		// artcle为true，详情对比。
		if (!TextUtils.isEmpty(isArtcle) && isArtcle.equals("artcle")) {
			isShow = toastartcle;
			bundle = initBundle(ids, false, false, serialId, null, false, true, isShow, 10, true);
			PreferencesUtils.setPreferences(context, "toastartcle", "firsttoast_artcle", false);
		} else {
			isShow = toastcarparam;
			bundle = initBundle(ids, true, true, serialId, null, true, true, isShow, 10, false);
			PreferencesUtils.setPreferences(context, "toastcarparam", "firsttoast_param", false);
		}
		f.setArguments(bundle);
		return f;
	}

	@Override protected void initUrl() {
		if (ids != null) {
			int length = ids.size();
			// Reset first so reloadData does not append to the old list; ids [a, b, c] give
			// "a,b,c", a single id gives no comma, and an empty list gives "".
			modelIds = "";
			for (int i = 0; i < length; i++) {
				if (i == length - 1) {
					modelIds += ids.get(i);
				} else {
					modelIds += ids.get(i) + ",";
				}
			}
			ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "1", "广州", "广东", "广州");
			// When ids is null, url keeps its previous value and getData requests that.
			url = UrlBuilder.url(Urls.CAR_MODEL_VS).param("modelIds", modelIds).param("rid", city.getId()).param("v", "5.13.2").build();
		}
	}

	@Override protected void getData() {
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
			@Override public void onFailure(int code, Exception e) {
				// Network failure and a bad or empty body both hide the table, but they pass
				// different second arguments.
				mExceptionTV.setVisible(false, true);
			}

			@Override public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
				String response = pcResponse.getResponse();
				if (!TextUtils.isEmpty(response)) {
					try {
						Gson gson = new Gson();
						mCarParams = gson.fromJson(response, CarParams.class);
						allParams = CarParamsHelper.parseParams(mCarParams, false);
						carParamsModels = CarParamsHelper.parseCarModels(mCarParams);
						params = allParams;
						// One more than the model count, so three models give 4;
						// doDeleteCarModelParams lowers it by one for each removed model.
						length = mCarParams.getDetailArray().size() + 1;
						onGetParamsSuccess();
						// 初始化默认车系id
						if (mCarParams.getDetailArray().size() > 0) {
							adapter.setSerialId(mCarParams.getDetailArray().get(0).getSerialGorupId() + "");
						}
						// The last detail entry is taken as the model just added, since the new id
						// is appended after the existing ones.
						if (add && mCarParams.getDetailArray().size() > 0) {
							add = false;
							ArrayList<CarService.CarVsSelect> datas = CarService.getCarVsSelectedData(getActivity());
							ArrayList<CarService.CarVsSelect> carvs = new ArrayList<CarService.CarVsSelect>();
							CarService.CarVsSelect carm = new CarService.CarVsSelect();
							carm.setTitle(mCarParams.getDetailArray().get(mCarParams.getDetailArray().size() - 1).getModelName());
							carm.setCarModelId(mCarParams.getDetailArray().get(mCarParams.getDetailArray().size() - 1).getModelId());
							carm.setSelected(true);
							boolean isAdd = true;
							// A record with the same model id is marked selected in the DAO, and
							// the loop stops at the first record equal to the new entry, which
							// then is not appended.
							for (int i = 0; i < datas.size(); i++) {
								if (datas.get(i).getCarModelId().equals(carm.getCarModelId())) {
									carVsDAO.updateSelect(datas.get(i).getCarModelId());
								}
								if (datas.get(i).equals(carm)) {
									isAdd = false;
									break;
								}
							}
							if (isAdd) {
								carvs.add(carm);
								CarService.CAR_VS_VALUE_CHANGED = true;
							}
							// Only the new entry is passed, or an empty list when an equal record
							// already exists.
							CarService.setCarVsSelectData(getActivity(), carvs);
						}
					} catch (Exception e) {
						mExceptionTV.setVisible(false, false);
					}
				} else {
					mExceptionTV.setVisible(false, false);
				}
				// Runs after every response, including empty or unparsable ones, but not after
				// onFailure.
				track();

			}

			@Override public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}
		}, HttpManager.RequestType.NETWORK_FIRST, url);
	}

	private void track() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("dalbelia_contrast_type", "参配对比");
			jsonObject.put("dalbelia_contrast_model_list", modelIds);
			SensorsDataAPI.sharedInstance().track("DalbeLiaComparisonResult", jsonObject);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	// ///////////////////////////////////////////生命周期区域//////////////////////////////////////////////////

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy so that onEvent receives BrandItem events only
		// while the fragment exists.
		BusProvider.getEventBusInstance().register(this);
		carVsDAO = CarVsDao.getInstance(getActivity());
	}

	@Override public void onDestroy() {
		super.onDestroy();
		BusProvider.getEventBusInstance().unregister(this);
	}

	// ////////////////////////////////////////////事件区域/////////////////////////////////////////////////////////

	// 新添加车型
	public void onEvent(BrandItem event) {
		if (event != null) {
			add = true;
			doAddCarmodel(mCurrentPosition, event.resultId);
		}
	}

	// 重新加载数据
	@Override public void reloadData(ArrayList<String> ids) {
		// ids must be replaced before initUrl, which reads it to build the URL that getParams then
		// uses.
		this.ids = ids;
		initUrl();
		getParams();
	}

	@Override protected void doDeleteCarModelParams(String modelId, boolean updateUI) {
		if (mCarParams != null) {
			Boolean flag = false;
			// Only the first matching model is removed. If none matches, flag stays false, length
			// is unchanged and deleteCarmodelPosition keeps its earlier value.
			for (int i = 0; i < mCarParams.getDetailArray().size(); i++) {
				if (mCarParams.getDetailArray().get(i).getModelId().equals(modelId)) {
					mCarParams.getDetailArray().remove(i);
					deleteCarmodelPosition = i;
					flag = true;
					length = length - 1;
					break;
				}
			}
			for (int i = 0; i < carParamsModels.size(); i++) {
				if (carParamsModels.get(i).getModelId().equals(modelId)) {
					carParamsModels.remove(i); // 删除车型
					break;
				}
			}
			if (flag) {
				// The stored selection and the DAO record for the model are both marked
				// unselected, then the list is saved back.
				ArrayList<CarService.CarVsSelect> datas = CarService.getCarVsSelectedData(getActivity());
				int size = datas.size();
				for (int i = 0; i < size; i++) {
					if (datas.get(i).getCarModelId().equals(modelId)) {
						datas.get(i).setSelected(false);
						carVsDAO.updateCancelSelect(modelId);
						break;
					}
				}
				CarService.setCarVsSelectData(getActivity(), datas);
			}

			// 更新ids
			int length = ids.size();
			// This local length shadows the column count field, so ids removal does not change it.
			for (int i = 0; i < length; i++) {
				if (ids.get(i).equals(modelId)) {
					ids.remove(i);
					break;
				}
			}
			// Equality with allParams means the full view was showing; otherwise the
			// differing-only view is rebuilt from the fresh allParams.
			if (params.equals(allParams)) {// 全参数
				allParams = CarParamsHelper.parseParams(mCarParams, updateUI);
				params = allParams;
			} else {
				allParams = CarParamsHelper.parseParams(mCarParams, updateUI);
				differentParams = CarParamsHelper.parseDifferentParams(allParams);
				params = differentParams;
			}
			// 删除车型
			doDeleteTableTitleCarModel(deleteCarmodelPosition, modelId);

			if (mEnableAddMore) {
				// With one model gone, a hidden add slot is rebuilt at the end of the container
				// and marked visible again.
				if (isLastAddHide()) {
					makeView(getContainer().size(), true);
					setLastAddHide(false);
				}
			}

			// When the full view was already showing, a refresh is enough; otherwise
			// showAllCarParam switches to it.
			if (showAllParam)
				notifyDataSetChanged();
			else {
				showAllCarParam();
			}
		}
	}

	public void onParamsChangedEvent(int item) {
		// Scrolls the list to the first row of the chosen parameter section.
		listView.setSelection(adapter.getPositionForSection(item));
	}

	@Override protected int createFrom() {
		return 3;
	}

	// //////////////////////////////////////////////////end事件区/////////////////////////////////////////////////////
}
