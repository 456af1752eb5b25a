/*
 * Runs a two-step questionnaire before the main tab screen. init reads a JSON asset and splits its
 * choice1 and choice2 arrays into GuideChoiceModel lists. It binds them to five grids: two on the
 * first scroll view and three on the second. currentIndex tracks the visible step. Next on step 0
 * stores the two grid answers in selectResult and posts them; Next on step 1 stores and posts the
 * other three, then opens DalbeliaMainTabActivity. Skip, and back on step 0, go straight to the
 * main tab screen; back on step 1 returns to step 0.
 */
package cn.com.fentara.android.browser.module.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.GuideChoiceModel;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.module.main.adapter.GuideItemCarplanAdapter;
import cn.com.fentara.android.browser.module.main.adapter.GuideItemQkAdapter;
import cn.com.fentara.android.browser.module.main.adapter.GuideItemThreeAdapter;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.FixedGridView;

import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择引导提交车代码
 */
public class GuideActivityOne51400 extends BaseStartActivity {

	/**
	 * Asset path opened by getGuidePreferenceByAssest during init.
	 */
	private static String PREFERENCE_JSON = "user_ preferences_choice.json";// 本地文件
	/**
	 * Prefix for selectResult keys; a digit from 0 to 4 is appended per question, e.g. choice3 for
	 * the purchase-method grid.
	 */
	public final static String CHOICE_HASHMAP_KEY_TAG = "choice";
	private ScrollView sv_guide1, sv_guide2;
	private TextView tv_next, tv_title1, tv_title2, tv_skip;
	private TextView tv_title3, tv_title4, tv_title5;
	private FixedGridView fgvQK, fgvCarPlan, fgvBudget, fgvBuyMothod,
			fgvPreference;
	/**
	 * 0 while the first scroll view shows and 1 for the second; the next, skip, back-icon and
	 * system-back handlers all branch on it.
	 */
	private int currentIndex = 0;
	private ImageView iv_back;
	private TextView tv_gold_count;
	private String preferenceJson = "";
	
	/**
	 * Each entry is one question with a title and items. Both lists stay null if the asset is
	 * empty or fails to parse, and the grids then get no adapters.
	 */
	private List<GuideChoiceModel> guideChoiceModel1 = null;
	private List<GuideChoiceModel> guideChoiceModel2 = null;
	private GuideItemQkAdapter guideItemQkAdapter = null;// 全款
	private GuideItemCarplanAdapter guideItemCarplanAdapter = null;// 购车
	private GuideItemCarplanAdapter guideItemBudgetAdapter = null;// 预算
	private GuideItemCarplanAdapter guideItemBuyMethodAdapter = null;// 购车方式
	private GuideItemThreeAdapter guideItemPreferenceAdapter = null;// 偏好
	/**
	 * Answers gathered so far, keyed choice0 to choice4. A key may map to null when its grid's
	 * current item carries no value.
	 */
	private HashMap<String, GuideChoiceModel.Value> selectResult = new HashMap<String, GuideChoiceModel.Value>();

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.app_guide_activity_one_51400);
	}

	@Override
	protected void findViewById() {
		tv_next = (TextView) findViewById(R.id.tv_next);
		sv_guide1 = (ScrollView) findViewById(R.id.sv_guide1);
		// 选择全款或月供
		tv_title1 = (TextView) findViewById(R.id.tv_title1);
		fgvQK = (FixedGridView) findViewById(R.id.gv_qk);
		// 最近购车计划
		sv_guide2 = (ScrollView) findViewById(R.id.sv_guide2);
		tv_title2 = (TextView) findViewById(R.id.tv_title2);

		iv_back = (ImageView) findViewById(com.aliyun.demo.R.id.iv_back);
		tv_gold_count = (TextView) findViewById(R.id.tv_gold_count);

		// 全款或月供
		fgvQK = (FixedGridView) findViewById(R.id.gv_qk);
		// 购车计划
		fgvCarPlan = (FixedGridView) findViewById(R.id.gv_car_plan);
		// 预算
		tv_title3 = (TextView) findViewById(R.id.tv_title3);
		fgvBudget = (FixedGridView) findViewById(R.id.gv_buycar_budget);
		// 购车方式
		tv_title4 = (TextView) findViewById(R.id.tv_title4);
		fgvBuyMothod = (FixedGridView) findViewById(R.id.gv_buycar_way);
		// 偏好
		tv_title5 = (TextView) findViewById(R.id.tv_title5);
		fgvPreference = (FixedGridView) findViewById(R.id.gv_preferred_car);

		tv_skip = (TextView) findViewById(R.id.tv_skip);
	}

	@Override
	protected void setListener() {
		tv_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The network check comes first, so when it fails the user stays on step 0 with
				// nothing stored. The step view switches before the answers are read and posted;
				// the post runs asynchronously.
				if (currentIndex == 0) {// 第一步
					Mofang.onExtEvent(mContext,
							12272, "event",
							"", 0, null, null, null);
					boolean isNetAvailable = NetworkUtils
							.isNetworkAvailable(mContext);
					if (!isNetAvailable) {
						ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
						return;
					}
					currentIndex++;
					showStep(currentIndex);
					addItemInHashMapByGuide1();
					uploadChoice(0);
				} else if (currentIndex == 1) {
					Mofang.onExtEvent(mContext,
							12276, "event",
							"", 0, null, null, null);
					boolean isNetAvailable = NetworkUtils
							.isNetworkAvailable(mContext);
					if (!isNetAvailable) {
						ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
						return;
					}
					// choice0 and choice1 were already posted at step 0, so only the second page's
					// answers go out here before leaving.
					addItemInHashMapByGuide2();
					uploadChoice(1);
					jumpLoginActivity();
				}
			}
		});

		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The back icon is visible only at step 1 (see showStep), so this takes
				// currentIndex from 1 to 0.
				showStep(0);
				currentIndex--;
			}
		});

		tv_skip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (currentIndex == 0) {
					Mofang.onExtEvent(mContext,
							12270, "event", "",
							0, null, null, null);
				} else if (currentIndex == 1) {
					Mofang.onExtEvent(mContext,
							12275, "event",
							"", 0, null, null, null);
				}
				// Skipping from either step posts nothing; only the analytics event id differs.
				jumpLoginActivity();
			}
		});
	}

	@Override
	protected void init() {
		// If the asset read fails, an empty string comes back and initGuideModel leaves both lists
		// null.
		preferenceJson = getGuidePreferenceByAssest();
		initGuideModel(preferenceJson);
		currentIndex = 0;
		showStep(currentIndex);
		displayGuideAll();
	}

	// ============数据=======================
	/**
	 * 提交引导选择结果
	 */
	private void uploadChoice(final int index) {

		String url = Urls.UPLOAD_GUIDE_CHOICE;
		JSONObject jsonObject = new JSONObject();
		final HashMap<String, String> params = new HashMap<String, String>();
		// Step 0 sends has_car from choice0 and plan from choice1. Each value goes into params as
		// a string, and a missing or null answer leaves its field out.
		if (index == 0) {
			try {
				jsonObject.put("uid", Env.deviceId);
				if (selectResult != null && selectResult.size() > 0) {
					GuideChoiceModel.Value value = selectResult
							.get(CHOICE_HASHMAP_KEY_TAG + "0");
					if (value != null) {
						jsonObject.put("has_car", value.getHas_car());
						params.put("has_car", "" + value.getHas_car());
					}
					value = selectResult.get(CHOICE_HASHMAP_KEY_TAG + "1");
					if (value != null) {
						jsonObject.put("plan", value.getPlan());
						params.put("plan", "" + value.getPlan());
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (index == 1) {
			try {
				jsonObject.put("uid", Env.deviceId);
					// Step 1 sends price from choice2 and buy_mode from choice3. It sends only
					// those choice4 preference fields that differ from -5.
					GuideChoiceModel.Value value = selectResult
							.get(CHOICE_HASHMAP_KEY_TAG + "2");
					if (value != null) {
						jsonObject.put("price", value.getPrice());
						params.put("price", "" + value.getPrice());
					}
					value = selectResult.get(CHOICE_HASHMAP_KEY_TAG + "3");
					if (value != null) {
						jsonObject.put("buy_mode", value.getBuy_mode());
						params.put("buy_mode", "" + value.getBuy_mode());
					}
					value = selectResult.get(CHOICE_HASHMAP_KEY_TAG + "4");
					if (value != null) {
						// -5 表示未设置
						if(-5 != value.getLevel()){
							jsonObject.put("Level", value.getLevel());
							params.put("Level", "" + value.getLevel());
						}
						if(-5 != value.getIsNewpower()){
							jsonObject.put("isNewpower", value.getIsNewpower());
							params.put("isNewpower", "" + value.getIsNewpower());
						}
						if(-5 != value.getSeats()){
							jsonObject.put("Seats", value.getSeats());
							params.put("Seats", "" + value.getSeats());
						}
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// uid is added for both steps, so even an empty selection posts the device id.
		params.put("uid", Env.deviceId);
		// The request is a POST of the form params that forces the network. doInBackground returns
		// null, so onResponse works from the raw response text.
		HttpManager.getInstance().asyncRequest(url,
				new RequestCallBackHandler() {

					@Override
					public void onFailure(int error, Exception e) {
						// Re-checking the network at failure time separates a lost connection from
						// a server or request failure.
						boolean isNetAvailable = NetworkUtils
								.isNetworkAvailable(mContext);
						if (!isNetAvailable) {
							ToastUtils.show(mContext, "网络异常",
									1000);
							return;
						}
						ToastUtils.show(mContext, "提交失败", 1000);
					}

					@Override
					public void onResponse(Object result, HttpManager.PCResponse response) {
						if (!TextUtils.isEmpty(response.getResponse())) {
							try {
								JSONObject jsonObject = new JSONObject(
										response.getResponse());
								int code = jsonObject.optInt("code");
								jsonObject.optString("msg");

								// A code of 0 means the server accepted the step, and only then is
								// that step's success event logged. Any other code shows a failure
								// toast, and an unparsable body is caught silently.
								if (code == 0) {
									// 提交成功
									if (index == 0) {
										// 添加提交成功第一步埋点
										Mofang.onExtEvent(mContext,
												12273,
												"event", "", 0, null, null,
												null);
									} else if (index == 1) {
										// 添加提交成功第二步埋点
										Mofang.onExtEvent(mContext,
												12277,
												"event", "", 0, null, null,
												null);
									}
								} else {
									// 提交失败
									ToastUtils.show(mContext, "提交失败",
											1000);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public Object doInBackground(HttpManager.PCResponse response) {
						return null;
					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url,
				null, params);

	}

	/**
	 * Reads each first-page grid's current pick through returnItem. A grid whose adapter is still
	 * null, because its question was absent from the asset, leaves its key untouched.
	 */
	private void addItemInHashMapByGuide1() {
		if (guideItemQkAdapter != null) {
			GuideChoiceModel.Item item = guideItemQkAdapter.returnItem();
			if (item.getValue() != null) {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "0", item.getValue());
			} else {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "0", null);
			}
		}

		if (guideItemCarplanAdapter != null) {
			GuideChoiceModel.Item item = guideItemCarplanAdapter.returnItem();
			if (item.getValue() != null) {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "1", item.getValue());
			} else {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "1", null);
			}
		}
	}

	/**
	 * Same pattern as step 0, filling choice2 to choice4 from the budget, purchase-method and
	 * preference grids.
	 */
	private void addItemInHashMapByGuide2() {

		if (guideItemBudgetAdapter != null) {
			GuideChoiceModel.Item item = guideItemBudgetAdapter.returnItem();
			if (item.getValue() != null) {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "2", item.getValue());
			} else {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "2", null);
			}
		}

		if (guideItemBuyMethodAdapter != null) {
			GuideChoiceModel.Item item = guideItemBuyMethodAdapter.returnItem();
			if (item.getValue() != null) {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "3", item.getValue());
			} else {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "3", null);
			}
		}

		if (guideItemPreferenceAdapter != null) {
			GuideChoiceModel.Item item = guideItemPreferenceAdapter.returnItem();
			if (item.getValue() != null) {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "4", item.getValue());
			} else {
				selectResult.put(CHOICE_HASHMAP_KEY_TAG + "4", null);
			}
		}
	}

	/**
	 * 初始化
	 * 
	 * @param json
	 */
	private void initGuideModel(String json) {
		// Either array may be absent, leaving its list null. A parse error stops at the point
		// reached, so choice1 may be set while choice2 is not.
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.has("choice1")) {
					guideChoiceModel1 = Json4List.fromJson(
							jsonObject.optJSONArray("choice1"),
							GuideChoiceModel.class);
				}
				if (jsonObject.has("choice2")) {
					guideChoiceModel2 = Json4List.fromJson(
							jsonObject.optJSONArray("choice2"),
							GuideChoiceModel.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void displayGuideAll() {
		displayGuideChoice1();
		displayGuideChoice2();
	}

	private void displayGuideChoice1() {
		// Question 0 of choice1 fills the full-or-monthly grid. If the adapter already exists, it
		// is only notified rather than rebuilt.
		if (guideChoiceModel1 != null && guideChoiceModel1.size() > 0) {
			try {
				GuideChoiceModel guideChoiceModel = guideChoiceModel1.get(0);
				if (guideChoiceModel != null) {
					tv_title1.setText(guideChoiceModel.getTitle());
					if (guideItemQkAdapter == null) {
						guideItemQkAdapter = new GuideItemQkAdapter(mContext,
								guideChoiceModel.getItems(), guideChoiceModel.getTitle());
						fgvQK.setAdapter(guideItemQkAdapter);
					} else {
						guideItemQkAdapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Question 1 feeds the car-plan grid. When choice1 holds a single entry, get(1) throws and
		// the catch leaves this grid without an adapter.
		if (guideChoiceModel1 != null && guideChoiceModel1.size() > 0) {
			try {
				GuideChoiceModel guideChoiceModel = guideChoiceModel1.get(1);
				if (guideChoiceModel != null) {
					tv_title2.setText(guideChoiceModel.getTitle());
					if (guideItemCarplanAdapter == null) {
						// The same adapter class serves the plan, budget and purchase-method
						// grids, told apart by the int argument 0, 1 or 2.
						guideItemCarplanAdapter = new GuideItemCarplanAdapter(
								mContext, guideChoiceModel.getItems(), 0,
								guideChoiceModel.getTitle());
						fgvCarPlan.setAdapter(guideItemCarplanAdapter);
					} else {
						guideItemCarplanAdapter.notifyDataSetChanged();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Entries 0, 1 and 2 of choice2 feed the budget, purchase-method and preference grids. Each
	 * block has its own try, so a missing later entry does not undo the earlier ones.
	 */
	private void displayGuideChoice2() {
		if (guideChoiceModel2 != null && guideChoiceModel2.size() > 0) {
			try {
				GuideChoiceModel guideChoiceModel = guideChoiceModel2.get(0);
				if (guideChoiceModel != null) {
					tv_title3.setText(guideChoiceModel.getTitle());
					if (guideItemBudgetAdapter == null) {
						guideItemBudgetAdapter = new GuideItemCarplanAdapter(
								mContext, guideChoiceModel.getItems(), 1,
								guideChoiceModel.getTitle());
						fgvBudget.setAdapter(guideItemBudgetAdapter);
					} else {
						guideItemBudgetAdapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (guideChoiceModel2 != null && guideChoiceModel2.size() > 0) {
			try {
				GuideChoiceModel guideChoiceModel = guideChoiceModel2.get(1);
				if (guideChoiceModel != null) {
					tv_title4.setText(guideChoiceModel.getTitle());
					if (guideItemBuyMethodAdapter == null) {
						guideItemBuyMethodAdapter = new GuideItemCarplanAdapter(
								mContext, guideChoiceModel.getItems(), 2,
								guideChoiceModel.getTitle());
						fgvBuyMothod.setAdapter(guideItemBuyMethodAdapter);
					} else {
						guideItemBuyMethodAdapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (guideChoiceModel2 != null && guideChoiceModel2.size() > 0) {
			try {
				GuideChoiceModel guideChoiceModel = guideChoiceModel2.get(2);
				if (guideChoiceModel != null) {
					tv_title5.setText(guideChoiceModel.getTitle());
					if (guideItemPreferenceAdapter == null) {
						guideItemPreferenceAdapter = new GuideItemThreeAdapter(
								mContext, guideChoiceModel.getItems(), guideChoiceModel.getTitle());
						fgvPreference.setAdapter(guideItemPreferenceAdapter);
					} else {
						guideItemPreferenceAdapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ids other than 0 or 1 change nothing. Step 1 also reveals the back icon and gold count,
	 * which is why the back icon can only fire from step 1.
	 */
	private void showStep(int id) {
		if (id == 0) {
			sv_guide1.setVisibility(View.VISIBLE);
			sv_guide2.setVisibility(View.GONE);
		} else if (id == 1) {
			sv_guide1.setVisibility(View.GONE);
			sv_guide2.setVisibility(View.VISIBLE);
		}

		if (id == 0) {
			iv_back.setVisibility(View.GONE);
			tv_gold_count.setVisibility(View.GONE);
		} else if (id == 1) {
			iv_back.setVisibility(View.VISIBLE);
			tv_gold_count.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Returns an empty string when opening or reading the asset throws an IOException.
	 */
	private String getGuidePreferenceByAssest() {
		String json = "";
		try {
			InputStream inputStream = getResources().getAssets().open(
					PREFERENCE_JSON);
			json = FileUtils.readTextInputStream(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Opens DalbeliaMainTabActivity and closes the guide. The transition is set after startActivity
	 * and finish so it applies to this switch.
	 */
	private void jumpLoginActivity() {
		Intent intent = new Intent(getApplicationContext(), DalbeliaMainTabActivity.class);
		startActivity(intent);
		finish();
		overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
	}

	@Override
	public void onBackPressed() {
		// On step 1, system back acts like the back icon. On step 0 it opens the main tab screen
		// with the same transition as jumpLoginActivity, rather than just closing.
		if (currentIndex == 1) {
			showStep(0);
			currentIndex--;
		} else {
			Intent intent = new Intent(getApplicationContext(),DalbeliaMainTabActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name and page event are reported on every resume, including a return from the
		// background.
		Mofang.onResume(this, "引导填写第一页");
		Mofang.onExtEvent(this, 12259, "page", null,
				0, null, null, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
