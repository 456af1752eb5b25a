/*
 * Shows a popup for claiming a car discount and closes itself when the popup goes away. The
 * launching intent supplies series, model, entry and source values. The view model is asked for
 * discount info for the selected city, and the result is bound into a popup created on the first
 * response. Model changes made on other screens come back as EventBus events, which update the
 * series and model ids and reload. A claim encrypts the phone number first and then submits it;
 * the outcome is shown as a toast, tracked, and on success the activity finishes.
 */
package cn.com.fentara.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import cn.com.fentara.android.base.CommonLoadingDialog1;
import cn.com.fentara.android.bbs.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.bean.DiscountResultBean;
import cn.com.fentara.android.bean.SubmitDiscountResultBean;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper;
import cn.com.fentara.android.browser.module.dialog.PopupViewUtils;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity;
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.view.GetDiscountPopupView;
import cn.com.fentara.android.viewmodel.GetDiscountViewModel;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDiscountActivity extends BaseFragmentActivity {

    /**
     * Intent extra keys; each is read once in initBundleData, with 0 or null used when the extra
     * is absent.
     */
    private static final String KEY_SG_ID = "k_sgId";
    private static final String KEY_MODEL_ID = "k_modelId";
    private static final String KEY_CURRENT_FROM = "k_current_from";
    private static final String KEY_ENTRY_ID = "k_entryId";
    private static final String KEY_SOURCE = "k_source";
    private static final String KEY_PORTAL = "k_portal";


    private Context mContext;
    private int mSgId;
    private int mModelId;
    private int mEntryId;
    private String mDalbeliaSource;

    private String mCurrentFrom;

    private GetDiscountViewModel mViewModel;
    private CommonLoadingDialog1 mLoadingDialog;

    private GetDiscountPopupView mPopupView;

    /**
     * Holds the last successful discount data, or null after a failed or non-200 response.
     */
    private DiscountResultBean.Data mResultData;

    private int mEntryPortal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.checkTheme(this);
        super.onCreate(savedInstanceState);

        // Registering happens before the early finish below, so the unregister in onDestroy still
        // has a matching registration.
        EventBus.getDefault().register(this);
        if (PopupViewUtils.isShowUpdate) {
            finish();
            return;
        }
        // Order matters: addObserver needs mViewModel, and loadDiscountInfo needs the ids that
        // initBundleData reads from the intent.
        mViewModel = new ViewModelProvider(this).get(GetDiscountViewModel.class);
        mContext = this;
        initBundleData();
        addObserver();
        loadData();

    }

    /**
     * Reuses one dialog instance and avoids calling show twice while it is already visible.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CommonLoadingDialog1(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Passing true only hides the dialog and keeps it for reuse. Passing false, as onDestroy does,
     * also drops the reference.
     */
    private void dismissLoadingDialog(boolean changeLoadingDialogNull) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (!changeLoadingDialogNull) {
            mLoadingDialog = null;
        }
    }

    private void addObserver() {
        mViewModel.discountLiveData.observe(this, this::bindResult);
        mViewModel.submitDiscountLiveData.observe(this, this::bindSubmitResult);
    }

    /**
     * The first response, failed or not, creates the popup. A failed or non-200 response binds
     * null, so the popup still opens in its empty state.
     */
    private void bindResult(DiscountResultBean bean) {
        dismissLoadingDialog(true);
        if (mPopupView == null) {
            initPopupView();
        }
        if (bean == null || bean.data == null || bean.code != 200) {
            mResultData = null;
            mPopupView.bindData(null);
        } else {
            mResultData = bean.data;
            mPopupView.bindData(mResultData);
        }
    }

    /**
     * A null bean means the request itself failed. Code 200 with data false is a rejected claim;
     * any other code shows the server's message. Only the success branch finishes the activity.
     */
    private void bindSubmitResult(SubmitDiscountResultBean bean) {
        dismissLoadingDialog(true);
        if (bean == null) {
            ToastUtils.showNetworkException();
            trace(false);
        } else if (bean.code == 200) {
            if (bean.data) {
                trace(true);
                ToastUtils.show("领取成功");
                finish();
            } else {
                trace(false);
                ToastUtils.show("领取失败");
            }
        } else {
            trace(false);
            ToastUtils.show(bean.message);
        }
    }

    private void initBundleData() {
        mSgId = getIntent().getIntExtra(KEY_SG_ID, 0);
        mModelId = getIntent().getIntExtra(KEY_MODEL_ID, 0);
        mCurrentFrom = getIntent().getStringExtra(KEY_CURRENT_FROM);
        mEntryId = getIntent().getIntExtra(KEY_ENTRY_ID, 0);
        mDalbeliaSource = getIntent().getStringExtra(KEY_SOURCE);
        mEntryPortal = getIntent().getIntExtra(KEY_PORTAL, 0);
    }

    private void loadData() {
        showLoadingDialog();
        loadDiscountInfo();
    }

    /**
     * If the selected city id cannot be parsed as an integer, the request falls back to city 1.
     */
    private void loadDiscountInfo() {
        int currentCityId;
        try {
            currentCityId = Integer.parseInt(LocationHelper.getSelectedCityId(145));
        } catch (Exception e) {
            e.printStackTrace();
            currentCityId = 1;
        }
        mViewModel.loadDiscountInfo(mSgId, mModelId, currentCityId);
    }

    /**
     * The popup is the activity's only UI. Both dismissal and the back key finish the activity,
     * and isDestroyOnDismiss prevents the popup from being reused.
     */
    private void initPopupView() {
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .borderRadius(0)
                .enableDrag(false)
                .moveUpToKeyboard(true)
                .setPopupCallback(new SimpleCallback() {

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        finish();
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        finish();
                        return super.onBackPressed(popupView);
                    }
                })
                .asCustom(mPopupView = new GetDiscountPopupView(mContext))
                .show();
        mPopupView.setCallback(new GetDiscountPopupView.Callback() {
            @Override
            public void toSelectModel(String serialTitle) {
                Bundle bundle = new Bundle();
                // Without a series id, the user starts from brand selection (from 3). Otherwise
                // the model list for the known series opens (from 16), with the current model
                // passed only when it is positive. Here this.toString() is the callback object,
                // not the activity.
                if (mSgId <= 0) {
                    bundle.putInt("from", 3);
                    bundle.putString("reult_class_key", this.toString());
                    IntentUtils.startActivity(mContext, CarVsSelectBrandActivity.class, bundle);
                } else {
                    bundle.putString("carSerialTitle", serialTitle);
                    bundle.putString("carSerialId", String.valueOf(mSgId));
                    if (mModelId > 0) {
                        bundle.putString("modelId", String.valueOf(mModelId));
                    }
                    bundle.putInt("from", 16);
                    IntentUtils.startActivity(mContext, CarVsAddItemHaveUnSaleActivity.class, bundle);
                }
            }

            @Override
            public void toGetDiscount(DiscountResultBean.Data data, String phone) {
                showLoadingDialog();
                // Encryption completes in a callback. An empty result ends the claim with a
                // failure toast, and the dialog shown above is dismissed here. Otherwise
                // bindSubmitResult dismisses it.
                LiuZiHelper.getEncryptedPhone(phone, encryptedPhone -> {
                    if (TextUtils.isEmpty(encryptedPhone)) {
                        dismissLoadingDialog(true);
                        ToastUtils.show("领取优惠券失败");
                    } else {
                        mViewModel.submitDiscount(encryptedPhone,
                                data.sgId,
                                data.sgName,
                                data.touPic,
                                data.modelId,
                                data.brandId,
                                data.brandIcon,
                                data.brandName,
                                mCurrentFrom,
                                mEntryId,
                                data.actId,
                                data.testDriveSourceDetail,
                                data.brandSubsidySourceDetail,
                                mEntryPortal);
                    }
                });
            }
        });
    }

    /**
     * Type 60 replaces only the model id; type 20 replaces both model and series ids. Other types
     * are ignored. The reload shows no loading dialog of its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        if (event.type == 60) {
            if (event.carVsSelect != null) {
                int modelId = mModelId;
                try {
                    modelId = Integer.parseInt(event.carVsSelect.getCarModelId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mModelId = modelId;
                loadDiscountInfo();
            }
        } else if (event.type == 20) {
            if (event.carVsSelect != null) {
                int modelId = mModelId;
                int sgId = mSgId;
                try {
                    // The model id is parsed first. If it fails, sgId is not parsed and both keep
                    // their old values. If only the series id fails, the new model id is kept with
                    // the old series id.
                    modelId = Integer.parseInt(event.carVsSelect.getCarModelId());
                    sgId = Integer.parseInt(event.carVsSelect.getCarSerialId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mModelId = modelId;
                mSgId = sgId;
                loadDiscountInfo();
            }
        }
    }

    /**
     * Any CarModel posted on the bus changes the model id. An unparseable id keeps the previous
     * value but still triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarModelEvent(CarModel bean) {
        int modelId = mModelId;
        try {
            modelId = Integer.parseInt(bean.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModelId = modelId;
        loadDiscountInfo();
    }

    @Override
    protected void onDestroy() {
        // Detaches the view model from this lifecycle before the dialog reference is dropped.
        getLifecycle().removeObserver(mViewModel);
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog(false);
        super.onDestroy();
    }

    /**
     * Tracking happens only when an entry origin was given. For example, a from value containing
     * "hj" selects the first page name, and any other value selects the second; the series id and
     * success flag go with it.
     */
    private void trace(boolean success){
        if(!TextUtils.isEmpty(mCurrentFrom)){
            String pageName;
            if(mCurrentFrom.contains("hj")){
                pageName = "行家文章";
            }else{
                pageName = "原创文章";
            }
            if(!TextUtils.isEmpty(pageName)){
                JSONObject object = new JSONObject();
                try {
                    object.put("dalbelia_series_id",mSgId);
                    object.put("dalbelia_page_name",pageName);
                    object.put("dalbelia_source","一键询价弹窗");
                    object.put("dalbelia_is_success",success);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException above is only printed, so the event is still sent with whatever
                // fields were added.
                DogCat.INSTANCE.track("DalbeLiaGetDiscountResult",object);
            }
        }
    }
}
