/*
 * Runs a car-owner certification form: the user picks a car model, a proof type (licence photo,
 * invoice photo or forum post), a name, a city and, when the account has no bound phone, a phone
 * number with an SMS code, then submits it all to the server. onCreate wires the views, and
 * initState either shows the form or jumps straight to a success or failure layout based on the
 * account's audit and pass counts. Submitting runs checkInfo, then commit; the photo types go
 * through uploadImage before commitData, while the post type calls commitData directly. The
 * commiting flag is shared by these network callbacks and onBackPressed. Photos arrive through a
 * chain of activity results (camera 100 or gallery 200, then crop 2), and the SMS code through
 * validatePhone, an image captcha, captchaListener and getPhoteCaptcha.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.CityChooseFragment;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.CarModel;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.bbs.browser.utils.DialogUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.MD5;
import cn.com.fentara.android.bbs.browser.utils.RequestPermissionDialog;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CropActivity;
import cn.com.fentara.android.bbs.common.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.bbs.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.ImageCaptchaView;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity holds all form state in fields and handles every clickable view through the single
 * onClick dispatcher, since it is registered as the listener for each of them.
 */
public class CarOwnerApproveNewActivity extends BaseFragmentActivity implements View.OnClickListener {


    /**
     * The numeric values of these three proof types are sent as certificateType in commitData, so
     * they must match what the server expects; readCropImage also compares type against the
     * literal 1, which equals this licence value.
     */
    public static int APPROVE_TYPE_LICENSE = 1;
    public static int APPROVE_TYPE_INVOICE = 2;
    public static int APPROVE_TYPE_POST = 0;

    /**
     * Request code for the car model chooser; 0x88 is 136, which does not clash with the other
     * request codes handled in onActivityResult (1, 2, 100 and 200).
     */
    public static int CHOOSE_BRAND_REQUEST = 0x88;
    /**
     * onActivityResult tests for the literal 1 for the post-selection result, which matches this
     * value.
     */
    private static final int SELECT_POST = 1;

    private ImageView backBtn;
    private TextView titleView;

    private ScrollView mScrollView;
    private RelativeLayout carSelect;
    private TextView carSelectSerial;
    private TextView carSelectModel;
    private RadioGroup typegroup;
    private RadioButton typeLicense;
    private RadioButton typeInvoice;
    private RadioButton typePost;
    private RelativeLayout typeElseLayout;
    private RelativeLayout typePostLayout;
    private ImageView typeElsePhoto;
    private ImageView typeElsePhotoDelete;
    private ImageView typeElsePhotoBlank;
    private ImageView typeElseTip;
    private TextView typePostTitle;
    private TextView typeInstruction;
    private EditText approveName;
    private LinearLayout approvePhoneLayout;
    private EditText approvePhone;
    private EditText approveVerification;
    private TextView approveVerificationGet;
    private RelativeLayout citySelect;
    private TextView cityName;
    private LinearLayout approveCommit;
    private TextView approveCommitText;
    private ProgressBar approveCommitLoading;
    private TextView typeTipTitle;
    private LinearLayout typeTipLayout;
    private ImageView typeTipClose;
    private ImageView typeTipImage;
    private TextView approveTypeTitle;
    private TextView approveModelTitle;
    private TextView approveInfoTitle;
    private ImageCaptchaView captchaView;
    private LinearLayout uploadSucessLayout;
    private LinearLayout uploadFailLayout;
    private TextView uploadSucessBack;
    private TextView uploadFailBack;
    private CarModel mCarModel;
    private NormalDialog backDialog;

    /**
     * Starts as licence and is then kept in step with the radio group by onCheckedChangeListener;
     * commit, uploadImage, commitData, checkInfo and the photo handlers all branch on it.
     */
    private int type = APPROVE_TYPE_LICENSE;
    /**
     * Licence and invoice photos are kept in separate paths so switching proof type and back
     * restores each picture; an empty string means the user deleted it.
     */
    private String licensePath;
    private String invoicePath;
    /**
     * Set from the upload response in uploadImage and read only by commitData as imgData.
     */
    private String imageUrl;
    /**
     * Holds the phone text at the moment the get-code button passed its length check. The
     * assignment comes before the pattern test, so the field keeps whatever was typed even when
     * the pattern rejects it.
     */
    private String validatePhone;
    /**
     * vCodeKey and vCodeTime are generated together in getPhoneCaptcha and are sent again with the
     * typed code in commitData, so the pair must come from the same SMS request as the code.
     */
    private String vCodeKey;
    /**
     * bbsUrl is the only value from the post picker that is submitted; bbsTitle is only displayed,
     * and bbsId is stored but not read in this class.
     */
    private String bbsUrl;
    private String bbsId;
    private String bbsTitle;

    /**
     * Milliseconds since the epoch when the SMS request was built; it is hashed into vCodeKey.
     */
    private long vCodeTime;
    /**
     * Set only when the city picker returns a city with a non-empty name; checkInfo requires it
     * and commitData reads its city code.
     */
    private CityInfo mCityInfo;
    /**
     * True from the moment commit passes validation until the upload or submit request finishes or
     * fails, or until the user confirms exit; while it is true, onBackPressed asks for
     * confirmation instead of leaving.
     */
    private boolean commiting = false;
    private Account mAccount;
    /**
     * Becomes true on the first submit attempt. From then on, switching proof type or deleting a
     * photo re-shows the missing-photo marker and the red hints, so errors stay visible.
     */
    private boolean showRedDot = false;
    /**
     * Keeps whatever the picker last returned, even an entry without a city name, and is passed
     * back to the fragment so that it reopens with that selection.
     */
    private CityInfo selectedCityInfo;
    /**
     * Both are created on the first tap of the city row, in showChooseCityMenu; until then
     * mSlidingLayerManager is null, and onBackPressed checks for that.
     */
    private CityChooseFragment mCityChooseFragment;
    private SlidingLayerManager mSlidingLayerManager;
    /**
     * Built once on first use and then reused, so its item handlers are shared by every later
     * opening.
     */
    private AlertDialog chosePhotoDialog;
    /**
     * Holds the most recent permission explanation dialog so that its own cancel and yes callbacks
     * can dismiss it.
     */
    private Dialog permissiondialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initListener because the listeners are attached to the fields
        // it fills. initState runs last so it can override the visibility that the earlier steps
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_car_owner_approve_new_activity);
        initView();
        initListener();
        initState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page event every time the screen comes to the foreground, not only on
        // creation.
        Mofang.onExtEvent(this, LibConfig.CAR_APPROVE_PAGE,"page",null,0,null,null,null);
    }

    private void initView() {
        backBtn = ((ImageView) findViewById(R.id.app_top_banner_left));
        titleView = ((TextView) findViewById(R.id.app_top_banner_title));
        mScrollView = ((ScrollView) findViewById(R.id.approve_car_scrollview));
        carSelect = ((RelativeLayout) findViewById(R.id.approve_car_select));
        carSelectSerial = ((TextView) findViewById(R.id.approve_car_select_serial));
        carSelectModel = ((TextView) findViewById(R.id.approve_car_select_model));
        typegroup = ((RadioGroup) findViewById(R.id.approve_type_group));
        typeLicense = ((RadioButton) findViewById(R.id.approve_type_license));
        typeInvoice = ((RadioButton) findViewById(R.id.approve_type_invoice));
        typePost = ((RadioButton) findViewById(R.id.approve_type_post));
        typeElseLayout = ((RelativeLayout) findViewById(R.id.approve_type_else_layout));
        typePostLayout = ((RelativeLayout) findViewById(R.id.approve_type_post_layout));
        typeElsePhoto = ((ImageView) findViewById(R.id.approve_type_else_photo));
        typeElsePhotoDelete = ((ImageView) findViewById(R.id.approve_type_else_photo_delete));
        typeElseTip = ((ImageView) findViewById(R.id.approve_type_else_photo_tip));
        typePostTitle = ((TextView) findViewById(R.id.approve_type_post_title));
        typeInstruction = ((TextView) findViewById(R.id.approve_type_instruction));
        approveName = ((EditText) findViewById(R.id.approve_name));
        approvePhone = ((EditText) findViewById(R.id.approve_phone_number));
        approveVerification = ((EditText) findViewById(R.id.approve_verification));
        approveVerificationGet = ((TextView) findViewById(R.id.approve_verification_get));
        citySelect = ((RelativeLayout) findViewById(R.id.approve_city_select));
        cityName = ((TextView) findViewById(R.id.approve_city_name));
        approveCommit = ((LinearLayout) findViewById(R.id.approve_commit));
        approveCommitText = ((TextView) findViewById(R.id.approve_commit_text));
        approveCommitLoading = ((ProgressBar) findViewById(R.id.approve_commit_loading));
        typeTipLayout = ((LinearLayout) findViewById(R.id.type_tip_layout));
        typeTipClose = ((ImageView) findViewById(R.id.type_tip_close));
        typeTipImage = ((ImageView) findViewById(R.id.type_tip_image));
        captchaView = ((ImageCaptchaView) findViewById(R.id.phone_approve_captchaview));
        uploadSucessLayout = ((LinearLayout) findViewById(R.id.approve_commit_success_layout));
        uploadSucessBack = ((TextView) findViewById(R.id.approve_commit_success_back));
        uploadFailLayout = ((LinearLayout) findViewById(R.id.approve_show_fail_layout));
        uploadFailBack = ((TextView) findViewById(R.id.approve_show_fail_back));
        approvePhoneLayout = (LinearLayout) findViewById(R.id.approve_phone_layout);
        typeTipTitle = ((TextView) findViewById(R.id.type_tip_title));
        approveModelTitle = ((TextView) findViewById(R.id.approve_car_select_title));
        approveTypeTitle = ((TextView) findViewById(R.id.approve_type_title));
        approveInfoTitle = ((TextView) findViewById(R.id.approve_info_title));
        typeElsePhotoBlank = ((ImageView) findViewById(R.id.approve_type_else_photo_blank));

        // The tip overlay, loading spinner, title and missing-photo marker start hidden; initState
        // and checkInfo reveal them later as needed.
        typeTipLayout.setVisibility(View.GONE);
        approveCommitLoading.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        typeElsePhotoBlank.setVisibility(View.GONE);
    }

    private void initListener() {
        // Every view here shares this activity as its listener, so each of their ids needs a
        // branch in onClick.
        backBtn.setOnClickListener(this);
        carSelect.setOnClickListener(this);
        typeElsePhoto.setOnClickListener(this);
        typeElsePhotoDelete.setOnClickListener(this);
        typeElseTip.setOnClickListener(this);
        typePostLayout.setOnClickListener(this);
        approveVerificationGet.setOnClickListener(this);
        citySelect.setOnClickListener(this);
        approveCommit.setOnClickListener(this);
        typeTipClose.setOnClickListener(this);
        uploadSucessBack.setOnClickListener(this);
        uploadFailBack.setOnClickListener(this);
        typegroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // If the licence button was not already checked, this runs onCheckedChangeListener, which
        // sets type, the photo placeholder and the instruction text for the licence case.
        typeLicense.setChecked(true);
    }

    private void initState() {
        // The account from AccountUtils is kept in mAccount and read again by checkInfo,
        // commitData and track to decide whether a phone must be typed.
        mAccount = AccountUtils.getLoginAccount(this);
        // With audit plus pass counts at five or more, the form is not shown. Five or more passes
        // shows the failure layout; otherwise the success layout is shown. For example, 3 audits
        // and 2 passes sums to 5 with passes below 5, so the success layout appears.
        if (mAccount.getAuditNum() + mAccount.getPassNum() >= 5) {
            if (mAccount.getPassNum() >= 5) {
                uploadFailLayout.setVisibility(View.VISIBLE);
                uploadSucessLayout.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                backBtn.setImageResource(R.drawable.logo_brand_back);
                titleView.setText("车主认证");
                titleView.setVisibility(View.VISIBLE);
            } else {
                showSuccessLayout();
            }
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            uploadFailLayout.setVisibility(View.GONE);
            uploadSucessLayout.setVisibility(View.GONE);
            titleView.setText("车主认证");
            titleView.setVisibility(View.VISIBLE);
            // The phone and SMS-code row only appears when the account has no bound phone;
            // checkInfo and commitData make the same test.
            if (TextUtils.isEmpty(mAccount.getBindPhoneNum())) {
                approvePhoneLayout.setVisibility(View.VISIBLE);
            } else {
                approvePhoneLayout.setVisibility(View.GONE);
            }
            // The captcha listener is attached only when the form is shown, since the SMS flow can
            // only start from the form.
            captchaView.setToastMode();
            captchaView.setCaptchaListener(captchaListener);
        }
    }

    private void showSuccessLayout() {
        // Used both at start-up and after a successful submit. It hides the form and the failure
        // layout, switches the back icon and fires the tracking event.
        uploadSucessLayout.setVisibility(View.VISIBLE);
        uploadFailLayout.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        backBtn.setImageResource(R.drawable.logo_brand_back);
        titleView.setText("车主认证");
        titleView.setVisibility(View.VISIBLE);
        track();
    }


    /**
     * Sends a submit event to the analytics SDK with the model, proof type, phone, name and city
     * id. The phone is the bound phone when there is one, otherwise the number that was verified.
     * The city comes from LibEnv.cityId rather than the form's chosen city.
     */
    public void track() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("dalbelia_proof_model", mCarModel.getModelName());
            obj.put("dalbelia_proof_type", type);
            obj.put("dalbelia_phone", TextUtils.isEmpty(mAccount.getBindPhoneNum()) ? validatePhone : mAccount.getBindPhoneNum());
            obj.put("dalbelia_name", approveName.getText().toString().trim());
            obj.put("dalbelia_city", LibEnv.cityId);
            obj.put("dalbelia_is_success", true);
            obj.put("dalbelia_fail_reason", "");
            SensorsDataAPI.sharedInstance().track("DalbeLiaProofSubmit", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from captchaListener after the image captcha passes, with that captcha's cookie
     * sent as the Cookie header. The SMS goes to the number stored by validatePhone.
     */
    private void getPhoneCaptcha(String cookie) {
        String phoneNumber = validatePhone;
        Map<String, String> headerParams = new HashMap<String, String>();
        headerParams.put("referer", "verifyMobileOrEmail.jsp");
        headerParams.put("Cookie", cookie);

        // The key is an MD5 of a fixed prefix joined with this timestamp. Both are stored in
        // fields so that commitData can send the same pair with the typed code.
        vCodeTime = System.currentTimeMillis();
        vCodeKey = MD5.digest2Str("sendVerificationCode.jsp" + vCodeTime);

        Map<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.put("act", "getPassword");
        bodyParams.put("mobile", phoneNumber);
        bodyParams.put("vCodeKey", vCodeKey);
        bodyParams.put("VCodeTime", vCodeTime + "");
        bodyParams.put("req_enc", "utf-8");
        bodyParams.put("resp_enc", "utf-8");

        final String url = Urls.GET_PHOTO_CAPTCHA2;

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {
                ToastUtils.show(CarOwnerApproveNewActivity.this, "发送验证码失败", 0);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                // The server's message field is shown as a toast whatever the outcome. An
                // unparsable body shows nothing, and only a transport failure shows the fixed
                // failure toast.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject obj = new JSONObject(response.getResponse());
                        ToastUtils.show(CarOwnerApproveNewActivity.this, obj.optString("message"), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headerParams, bodyParams);
    }


    /**
     * First step of getting an SMS code. It checks the phone format locally, asks the server about
     * the number, and opens the image captcha if the server accepts it.
     */
    private void validatePhone() {
        validatePhone = approvePhone.getText().toString();
        // The pattern requires a 1 followed by exactly ten digits. For example, 13800000000
        // passes, while 23800000000 or a 10-digit number fails and shows a toast.
        Pattern p = Pattern.compile("^[1][0-9]{10}$"); //简单验证
        Matcher m = p.matcher(validatePhone);
        if (!m.find()) {
            ToastUtils.show(this, "请输入正确的手机号", 1);
            return;
        }

        Map<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.put("req_enc", "utf-8");
        bodyParams.put("resp_enc", "utf-8");
        bodyParams.put("mobile", validatePhone);

        final String url = Urls.CONFIRM_PHONE_NUM;

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {
                ToastUtils.showNetworkException(CarOwnerApproveNewActivity.this);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject json = new JSONObject(response.getResponse());
                        // Status 0 opens the captcha. A non-zero status whose desc says the number
                        // is already registered also opens it, because a registered number is
                        // still usable here. Any other desc is shown as a toast.
                        if (json.optInt("status") == 0) {
                            showCaptcha();
                        } else {
                            String msg = json.optString("desc");
                            if (msg != null && msg.contains("手机号码已经注册")) {
                                showCaptcha();
                            } else {
                                ToastUtils.show(CarOwnerApproveNewActivity.this, msg, 0);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(CarOwnerApproveNewActivity.this, "验证码获取失败", 0);
                    }
                } else {
                    ToastUtils.show(CarOwnerApproveNewActivity.this, "验证码获取失败", 0);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, null, bodyParams);
    }

    private void showCaptcha() {
        // The keyboard is closed first, and the 300 ms delay gives it time to go before the
        // captcha view appears and loads its image.
        SoftInputUtils.closedSoftInput(CarOwnerApproveNewActivity.this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                captchaView.setVisibility(View.VISIBLE);
                captchaView.getCaptcha();
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        // All clicks come through here and are matched by view id; an id with no branch is
        // ignored.
        if (v.getId() == R.id.app_top_banner_left) {
            onBackPressed();
        } else if (v.getId() == R.id.approve_car_select) {
            SoftInputUtils.closedSoftInput(CarOwnerApproveNewActivity.this);
            Bundle b = new Bundle();
            // The from extra tells the chooser who opened it; the chosen CarModel comes back under
            // CHOOSE_BRAND_REQUEST.
            b.putString("from", "CarOwnerApproveNewActivity");
            IntentUtils.startActivityForResult(this, CarModelChooseActivity.class, b, CHOOSE_BRAND_REQUEST);
        } else if (v.getId() == R.id.approve_type_else_photo) {
            SoftInputUtils.closedSoftInput(CarOwnerApproveNewActivity.this);
            showPhotoDialog();
        } else if (v.getId() == R.id.approve_type_else_photo_delete) {
            // Deleting clears only the path for the current photo type and puts back that type's
            // upload placeholder; the other type's photo is kept.
            typeElsePhotoDelete.setVisibility(View.GONE);
            if (type == APPROVE_TYPE_LICENSE) {
                licensePath = "";
                typeElsePhoto.setImageDrawable(getResources().getDrawable(R.drawable.logo_license_upload));
            } else {
                invoicePath = "";
                typeElsePhoto.setImageDrawable(getResources().getDrawable(R.drawable.logo_invoice_upload));
            }
            // The missing-photo marker comes back only after a submit attempt has been made.
            if (showRedDot) {
                typeElsePhotoBlank.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.approve_type_else_photo_tip) {
            SoftInputUtils.closedSoftInput(CarOwnerApproveNewActivity.this);
            if (type == CarOwnerApproveNewActivity.APPROVE_TYPE_LICENSE) {
                typeTipTitle.setText("行驶证示例");
                typeTipImage.setImageResource(R.drawable.type_license_tip);
            } else {
                typeTipTitle.setText("购车发票示例");
                typeTipImage.setImageResource(R.drawable.type_invoice_tip);
            }
            typeTipLayout.setVisibility(View.VISIBLE);
            // Setting even a null listener makes the overlay clickable, so taps on it are consumed
            // instead of reaching the form underneath; only the close icon hides it.
            typeTipLayout.setOnClickListener(null);
        } else if (v.getId() == R.id.approve_type_post_layout) {
            // The picked post comes back in onActivityResult under request code 1, with bbsId, url
            // and title extras.
            startActivityForResult(new Intent(CarOwnerApproveNewActivity.this, CarOwnerApproveSelectPostActivity.class), SELECT_POST);
        } else if (v.getId() == R.id.approve_verification_get) {
            // With any trimmed length other than 11, the tap does nothing and shows no message;
            // validatePhone then applies the stricter pattern.
            if (approvePhone.getText().toString().trim().length() == 11) {
                validatePhone();
            }
        } else if (v.getId() == R.id.approve_city_select) {
            showChooseCityMenu();
        } else if (v.getId() == R.id.approve_commit) {
            // The commit event is logged on every tap, even when checkInfo later rejects the form.
            Mofang.onExtEvent(this, LibConfig.CAR_APPROVE_COMMIT,"event",null,0,null,null,null);
            SoftInputUtils.closedSoftInput(CarOwnerApproveNewActivity.this);
            commit();
        } else if (v.getId() == R.id.type_tip_close) {
            typeTipLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.approve_commit_success_back) {
            onBackPressed();
        } else if (v.getId() == R.id.approve_show_fail_back) {
            onBackPressed();
        }
    }

    private void commit() {
        // Nothing is sent unless checkInfo passes. Afterwards the button is disabled by
        // setApproveBtnState(true), and only the callbacks' failure paths turn it back on.
        if (checkInfo()) {
            commiting = true;
            setApproveBtnState(true);
            // Photo proofs need the image uploaded first so that commitData can send its URL; the
            // post proof carries only a link, so it goes straight to commitData.
            if (type == APPROVE_TYPE_LICENSE || type == APPROVE_TYPE_INVOICE) {
                uploadImage();
            } else {
                commitData();
            }
        }
    }

    private void uploadImage() {
        // The session id is sent as a cookie, because the upload is made on behalf of the
        // logged-in account.
        Map<String, String> headerParams = HttpManager.getDefaultHeader(this);
        String cookie = AccountUtils.getLoginAccount(this).getSessionId();
        headerParams.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + cookie + ";");
        String path = "";
        // commit calls this only for the two photo types; the else branch clears commiting and
        // returns without sending anything.
        if (type == APPROVE_TYPE_LICENSE) {
            path = licensePath;
        } else if (type == APPROVE_TYPE_INVOICE) {
            path = invoicePath;
        } else {
            commiting = false;
            return;
        }

        // The file at the chosen path is compressed by BitmapUtil into bytes, and those bytes are
        // uploaded instead of the file.
        byte[] bitmap = BitmapUtil.compressBitmap(path, 1024f, 1024f, 1024);
        // This exact URL string is also passed to HttpManager.cancelRequest in showNormalDialog,
        // so both must change together.
        final String url = Urls.BBS_UPLOAD_IMG + "application=bbs6&keepSrc=yes";

        HttpManager.getInstance().asyncRequestWithFile("file",
                new Date().getTime() + ".jpg",
                url,
                new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onFailure(int code, Exception e) {
                        // Each failure path resets the button and clears commiting, so the user
                        // can retry and the back key no longer asks for confirmation.
                        setApproveBtnState(false);
                        ToastUtils.show(CarOwnerApproveNewActivity.this, "上传图片失败", 0);
                        commiting = false;
                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse response) {
                        try {
                            JSONObject result = new JSONObject(response.getResponse().trim());
                            imageUrl = getImgUrl(result);
                            // On success, commiting stays true and the button stays in its loading
                            // state while commitData runs the second request.
                            if (!TextUtils.isEmpty(imageUrl)) {
                                commitData();
                            } else {
                                setApproveBtnState(false);
                                ToastUtils.show(CarOwnerApproveNewActivity.this, "上传图片失败", 0);
                                commiting = false;
                            }
                        } catch (Exception e) {
                            setApproveBtnState(false);
                            ToastUtils.show(CarOwnerApproveNewActivity.this, "上传图片失败", 0);
                            commiting = false;
                            e.printStackTrace();
                        }
                    }
                },
                HttpManager.RequestMediaType.IMAGE_JPG,
                bitmap,
                url,
                headerParams,
                null
        );
    }


    /**
     * Reads the first entry of the files array. For example, {"files":[{"url":"u"}]} returns "u".
     * An empty array returns null, which uploadImage treats as a failed upload.
     */
    private String getImgUrl(JSONObject result) {
        JSONArray array = result.optJSONArray("files");
        if (array.length() > 0) {
            JSONObject imgObj = array.optJSONObject(0);
            return imgObj.optString("url");
        }
        return null;
    }


    private void commitData() {
        // Depends on mCarModel and mCityInfo being set, which checkInfo ensures before commit
        // starts the chain.
        Map<String, String> headerParams = HttpManager.getDefaultHeader(this);
        String cookie = AccountUtils.getLoginAccount(this).getSessionId();
        headerParams.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + cookie + ";");

        Map<String, String> bodyParams = new HashMap<String, String>();
        bodyParams.put("serial", mCarModel.getSerialId());
        bodyParams.put("serialname", mCarModel.getSerialName());
        bodyParams.put("car", String.valueOf(mCarModel.getModelId()));
        bodyParams.put("carname", mCarModel.getModelName());
        bodyParams.put("brand", mCarModel.getBrandId());
        bodyParams.put("brandname", mCarModel.getBrandName());
        bodyParams.put("truename", approveName.getText().toString().trim());

        // Without a bound phone, the typed number is sent together with the code and the vCodeTime
        // and vCodeKey pair from getPhoneCaptcha. With a bound phone, only that number is sent.
        if (TextUtils.isEmpty(mAccount.getBindPhoneNum())) {
            bodyParams.put("mobile", validatePhone);
            bodyParams.put("verificationCode", approveVerification.getText().toString().trim());
            bodyParams.put("vCodeTime", String.valueOf(vCodeTime));
            bodyParams.put("vCodeKey", vCodeKey);
        } else {
            bodyParams.put("mobile", mAccount.getBindPhoneNum());
        }

        bodyParams.put("cityid", String.valueOf(mCityInfo.getCityCode()));
        bodyParams.put("certificateType", String.valueOf(type));
        // The post type sends the chosen post link as url; the photo types send the uploaded image
        // address as imgData.
        if (type == APPROVE_TYPE_POST) {
            bodyParams.put("url", bbsUrl);
        } else {
            bodyParams.put("imgData", imageUrl);
        }


        final String url = Urls.CAR_APPROVE_COMMIT;

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {
                setApproveBtnState(false);
                ToastUtils.showCenter(CarOwnerApproveNewActivity.this, "网络异常", 0);
                commiting = false;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                // commiting is cleared before the body is parsed, so it ends false on success, on
                // a server error and on an unparsable body.
                commiting = false;
                try {
                    JSONObject result = new JSONObject(response.getResponse());
                    // Status 0 means success. Any exit confirmation dialog still open is
                    // dismissed, and the success layout replaces the form. The button is not reset
                    // here because the form is hidden.
                    if (result.optInt("status") == 0) {
                        if (backDialog != null) backDialog.dismiss();
                        showSuccessLayout();
                    } else {
                        // 错误提示
                        setApproveBtnState(false);
                        // On rejection, the server's desc text is shown so the user can correct
                        // the form and submit again.
                        ToastUtils.showCenter(CarOwnerApproveNewActivity.this, result.optString("desc"), 2000);
                    }
                } catch (Exception e) {
                    setApproveBtnState(false);
                    ToastUtils.showCenter(CarOwnerApproveNewActivity.this, "提交失败", 2000);
                    e.printStackTrace();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headerParams, bodyParams);
    }


    /**
     * Toggles the submit button between loading and normal. Making it unclickable while loading
     * stops a second commit from starting while the requests are running.
     */
    private void setApproveBtnState(boolean isLoading) {
        if (isLoading) {
            approveCommitLoading.setVisibility(View.VISIBLE);
            approveCommitText.setText("申请提交中，请稍等");
            approveCommit.setBackgroundResource(R.drawable.shape_car_approve_btn_commit_ing);
            approveCommit.setClickable(false);
        } else {
            approveCommitLoading.setVisibility(View.GONE);
            approveCommitText.setText("提交申请");
            approveCommit.setBackgroundResource(R.drawable.selector_car_approve_commit);
            approveCommit.setClickable(true);
        }
    }


    private boolean checkInfo() {
        // Setting this on every attempt switches the type listener and the delete handler into
        // showing error markers from now on.
        showRedDot = true; //标记提交错误
        boolean isAllGood = true;
        // pos keeps the top of the section title of the first failing check in form order: model,
        // then proof, then personal info. For example, with no model and an empty name, it scrolls
        // to the model title.
        int pos = 0;
        if (mCarModel == null) {
            carSelectSerial.setHintTextColor(Color.rgb(249, 78, 78));
            carSelectModel.setHintTextColor(Color.rgb(249, 78, 78));
            isAllGood = false;
            // The model check runs first, so it sets pos directly; every later check uses if pos
            // == 0 so that the earlier section wins.
            pos = approveModelTitle.getTop();
        }
        if (type == APPROVE_TYPE_LICENSE && TextUtils.isEmpty(licensePath)) {
            typeElsePhotoBlank.setVisibility(View.VISIBLE);
            isAllGood = false;
            if (pos == 0) pos = approveTypeTitle.getTop();
        }
        if (type == APPROVE_TYPE_INVOICE && TextUtils.isEmpty(invoicePath)) {
            typeElsePhotoBlank.setVisibility(View.VISIBLE);
            isAllGood = false;
            if (pos == 0) pos = approveTypeTitle.getTop();
        }
        if (type == APPROVE_TYPE_POST) {
            if (TextUtils.isEmpty(bbsUrl)) {
                isAllGood = false;
                typePostTitle.setHintTextColor(Color.rgb(249, 78, 78));
                if (pos == 0) pos = approveTypeTitle.getTop();
            }
        }
        if (TextUtils.isEmpty(approveName.getText().toString().trim())) {
            approveName.setHintTextColor(Color.rgb(249, 78, 78));
            isAllGood = false;
            if (pos == 0) pos = approveInfoTitle.getTop();
        }
        // The phone check tests the validatePhone field, not the input box. A number typed without
        // ever requesting a code leaves the field null and is flagged.
        if (TextUtils.isEmpty(mAccount.getBindPhoneNum())) {
            if (TextUtils.isEmpty(validatePhone)) {
                approvePhone.setHintTextColor(Color.rgb(249, 78, 78));
                isAllGood = false;
                if (pos == 0) pos = approveInfoTitle.getTop();
            }
            if (TextUtils.isEmpty(approveVerification.getText().toString().trim())) {
                approveVerification.setHintTextColor(Color.rgb(249, 78, 78));
                isAllGood = false;
                if (pos == 0) pos = approveInfoTitle.getTop();
            }
        }
        // A missing city is highlighted but does not set pos. If it is the only problem, the view
        // does not scroll.
        if (mCityInfo == null) {
            cityName.setHintTextColor(Color.rgb(249, 78, 78));
            isAllGood = false;
        }
        if (!isAllGood) {
            // The pos > 0 guard also skips scrolling when the first failing title sits at top 0.
            if (pos > 0) mScrollView.smoothScrollTo(0, pos);
        }
        return isAllGood;
    }


    @Override
    public void onBackPressed() {
        // Back first closes the city layer if it is open. Otherwise, during a submit it asks for
        // confirmation instead of leaving.
        SoftInputUtils.closedSoftInput(CarOwnerApproveNewActivity.this);
        if (mSlidingLayerManager != null && mSlidingLayerManager.isLayerOpened()) {
            mSlidingLayerManager.closeLayer();
        } else {
            if (commiting) {
                // The dialog is kept in backDialog so that a successful submit response can
                // dismiss it.
                backDialog = showNormalDialog("尚未提交成功，是否退出？");
            } else {
                super.onBackPressed();
            }
        }
    }


    //************************************ 选择城市 start ****************************************

    private void showChooseCityMenu() {
        // The existing layer is reused only while its fragment is still attached. In that case it
        // is refreshed with the last selection and opened; otherwise a new manager is built around
        // the fragment.
        SoftInputUtils.closedSoftInput(this);
        if (mSlidingLayerManager != null && !mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)) {
            mCityChooseFragment.setSelectCity(selectedCityInfo);
            mCityChooseFragment.refreshLayout();
            mSlidingLayerManager.openLayer();
        } else {
            // 第一次使用Fragment转场
            initAndGetCityChooseView();
            mSlidingLayerManager = new SlidingLayerManager(this);
            mSlidingLayerManager.setSlidingView(mCityChooseFragment, getSupportFragmentManager());
            mCityChooseFragment.setSelectCity(selectedCityInfo);
            // Opening is delayed 100 ms, and the fragment is handed the sliding layer only after
            // setSlidingView has attached it.
            mSlidingLayerManager.openLayerDelayed(100);
            mCityChooseFragment.setSlidingLayer(mSlidingLayerManager.getSlidingLayer());
        }
    }

    private void initAndGetCityChooseView() {
        // Creates the fragment and its selection listener once; after that the same listener keeps
        // updating the form.
        if (mSlidingLayerManager == null) {
            // 第一次点击
            mCityChooseFragment = CityChooseFragment.newInstance(CityChooseFragment.FROM_CAROWNERAPPROVE);
            mCityChooseFragment.setOnSelectedCityListener(new CityChooseFragment.OnSelectedCityListener() {
                @Override
                public void onSelected(CityInfo info) {
                    selectedCityInfo = info;
                    // selectedCityInfo always takes the returned value, but mCityInfo and the
                    // label change only for a city with a non-empty name, so an empty pick keeps
                    // the previous city.
                    if (info != null && !TextUtils.isEmpty(info.getCity())) {
                        mCityInfo = info;
                        cityName.setText(info.getCity());
                    }
                }
            });
        }
    }

    //******************************************* 选择城市 end ********************************************

    //*********************************** 相机操作 start *********************************************


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes are 100 for the camera, 200 for the gallery, 2 for the crop, 1 for
        // post selection and CHOOSE_BRAND_REQUEST for the car model. Only the camera and car model
        // branches check for RESULT_OK; the others act whenever data is non-null.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri photoUri;
                    // The photo URI is rebuilt from the file directory and name that
                    // CropPhotoUtils holds. From Android N, a FileProvider content URI under the
                    // package name plus .provider is used, because file URIs cannot be passed to
                    // other apps there.
                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                        photoUri =   FileProvider.getUriForFile(CarOwnerApproveNewActivity.this, getPackageName() + ".provider", new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
                    } else {
                        photoUri =  Uri.fromFile(new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
                    }
                    Log.i("abc", "uri==" +photoUri.getPath());

                    // The camera photo goes on to the crop screen under request code 2, with its
                    // resolved path as cropPath, so readCropImage handles it just like a gallery
                    // pick.
                    startPhotoCrop(photoUri, CropPhotoUtils.getUriString(CarOwnerApproveNewActivity.this, photoUri), 2);
                } catch (Exception e) {
                    ToastUtils.show(this, "添加拍照失败,请稍后重试", 3000);
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 200) {
            if (data != null) {
                readLocalImage(data);
            }
        } else if (requestCode == 2) {
            // 拍照之后图片裁切 相册返回
            if (data != null) {
                readCropImage(data);
            }
        } else if (requestCode == 1) {
            //选择帖子回调
            if (data != null) {
                bbsId = data.getStringExtra("bbsId");
                bbsUrl = data.getStringExtra("url");
                bbsTitle = data.getStringExtra("title");
                // Picking a post hides the missing-photo marker; the title replaces the
                // placeholder text only when the title is non-empty.
                typeElsePhotoBlank.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bbsTitle)) {
                    typePostTitle.setText(bbsTitle);
                }
            }
        } else if (requestCode == CHOOSE_BRAND_REQUEST) {
            // 车主认证选择车型回调
            if (resultCode == RESULT_OK && data != null) {
                // The extra must hold a serialized CarModel; both labels are read from it straight
                // away.
                mCarModel = (CarModel) data.getSerializableExtra("carModel");
                carSelectSerial.setText(mCarModel.getSerialName());
                carSelectModel.setText(mCarModel.getModelName());
            }
        }
    }

    // 读取裁剪完之后的照片文件
    private void readCropImage(Intent data) {
        // Handles the crop result under request code 2 for both camera and gallery photos. The
        // shown image comes from crop_image_uri, while the stored path comes from the path extra.
        if (data == null) {
            return;
        }
        Uri degreePicUri = data.getParcelableExtra("crop_image_uri");
        String picPath = data.getStringExtra("path");
        if (TextUtils.isEmpty(picPath)) {
            return;
        }
        // The extension check is case-insensitive. For example, /dir/abc becomes /dir/abc.jpg,
        // while /dir/abc.PNG is kept as it is.
        if (!picPath.toLowerCase().endsWith(".jpg") && !picPath.toLowerCase().endsWith(".png")) {
            picPath = picPath + ".jpg";
        }
        // type 1 is APPROVE_TYPE_LICENSE, so the path is stored for the licence; every other type
        // stores it as the invoice path.
        if (type == 1) {
            licensePath = new File(picPath).getPath();
        } else {
            invoicePath = new File(picPath).getPath();
        }
        ImageLoader.load(degreePicUri, typeElsePhoto, null, null);
        typeElsePhotoDelete.setVisibility(View.VISIBLE);
        typeElsePhotoBlank.setVisibility(View.GONE);

    }

    // 读取本地图片
    private void readLocalImage(Intent data) {
        if (data == null) {
            return;
        }
        // A gallery pick is not used directly; it is sent through the same crop step as camera
        // photos, with a null cropPath.
        Uri photoUri = data.getData();
        if (photoUri != null) {
            startPhotoCrop(photoUri, null, 2);
        }
    }

    // 裁剪照片。参数cropPath为null时，默认裁剪相册的图片
    private void startPhotoCrop(Uri photoUri, String cropPath, int requestCode) {
        // Prepares the crop with CropPhotoUtils.preCrop and opens CropActivity with the source
        // URI, the output directory LibEnv.cropFileDir and the last path segment as the file name.
        // Every caller here passes 2, so the result goes to readCropImage. Any exception is
        // printed, and the crop screen simply does not open.
        try {
            CropPhotoUtils.preCrop(this, photoUri, cropPath);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("image_uri", photoUri);
            String name = photoUri.getLastPathSegment();
            intent.putExtra("path", LibEnv.cropFileDir.getPath());
            intent.putExtra("name", name);
            intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
            intent.putExtra("crop_is_take_photo", true);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPhotoDialog() {
        // Built only once; later taps show the same dialog again.
        if (chosePhotoDialog == null) {
            chosePhotoDialog = new AlertDialog.Builder(this).setTitle("选择图片").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setItems(new String[]{"拍照", "从手机相册里选择"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 is the camera and needs both the camera and storage-write
                    // permissions. Without them, an explanation dialog asks first and then
                    // requests both under code 1, which onRequestPermissionsResult handles.
                    if (0 == which) {
                        // 进入拍照界面
                        if (ContextCompat.checkSelfPermission(CarOwnerApproveNewActivity.this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CarOwnerApproveNewActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                            takePhoto();

                        } else {
                            permissiondialog = DialogUtils.showPermissionDialog(CarOwnerApproveNewActivity.this, false, 2, 1, new RequestPermissionDialog.callBack() {
                                @Override
                                public void cancel() {
                                    permissiondialog.dismiss();
                                }

                                @Override
                                public void yes() {
                                    permissiondialog.dismiss();
                                    ActivityCompat.requestPermissions(CarOwnerApproveNewActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            });
                        }

                    } else if (1 == which) {
                        // 进入相册界面
                        try {
                            if (ContextCompat.checkSelfPermission(CarOwnerApproveNewActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                                Intent gallery = new Intent(Intent.ACTION_PICK, null);
                                gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(gallery, 200);
                            } else {
                                permissiondialog = DialogUtils.showPermissionDialog(CarOwnerApproveNewActivity.this, true, 1, -1, new RequestPermissionDialog.callBack() {
                                    @Override
                                    public void cancel() {
                                        permissiondialog.dismiss();

                                    }

                                    @Override
                                    public void yes() {
                                        permissiondialog.dismiss();
                                        ActivityCompat.requestPermissions(CarOwnerApproveNewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                                    }
                                });
                            }

                        } catch (Exception e) {
                            // If the pick intent cannot be started, a GET_CONTENT chooser is tried
                            // with the same request code 200, so its result still reaches
                            // readLocalImage.
                            try {
                                Intent gallery = new Intent();
                                gallery.setType("image/*");
                                gallery.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(gallery, 200);
                                e.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            }).create();

        }
        chosePhotoDialog.show();
    }

    /**
     * Launches the camera under request 100 with an output file named from "driver" in
     * LibEnv.cropFileDir. From Android N, the file is wrapped by the FileProvider so that the
     * camera app is allowed to write to it.
     */
    private void takePhoto() {
        Uri photoUri;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            photoUri =   FileProvider.getUriForFile(CarOwnerApproveNewActivity.this, getPackageName() + ".provider", CropPhotoUtils.getOutputMediaFile(LibEnv.cropFileDir, "driver"));
        } else {
            photoUri = CropPhotoUtils.getOutputMediaFileUri(LibEnv.cropFileDir, "driver");
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("autofocus", true);// 自动对焦
        intent.putExtra("fullScreen", false);// 全屏
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // output用来配置输出文件到特定的URI，extra为输出文件的路径（在此做了限制）。
        startActivityForResult(intent, 100);
    }
    //************************************* 相机操作 end ***************************************************

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 comes from the camera flow and code 2 from the gallery flow. Each repeats the
        // action the user chose once permission is granted, or shows a toast naming the missing
        // permission.
        switch (requestCode) {
            case 1:
                // Both checks require at least two results because two permissions were requested;
                // an empty result array counts as denied.
                boolean cam_Granted = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeFile_Granted = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (cam_Granted && writeFile_Granted) {
                    takePhoto();
                } else {
                    ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", 0);
                }
                break;
            case 2:
                boolean writeFile_Granted1 = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (writeFile_Granted1) {
                    Intent gallery = new Intent(Intent.ACTION_PICK, null);
                    gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(gallery, 200);
                } else {
                    ToastUtils.show(getApplicationContext(), "请开启应用存储权限", 0);
                }
                break;
            default:
        }
    }


    /**
     * Switching the proof type updates type, the button colours, the photo area and the
     * instruction text. Each photo type shows its own saved photo with a delete button, or its
     * placeholder when nothing is saved.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.approve_type_license) {
                // 行驶证
                type = APPROVE_TYPE_LICENSE;
                typeLicense.setTextColor(Color.WHITE);
                typeInvoice.setTextColor(Color.rgb(51, 51, 51));
                typePost.setTextColor(Color.rgb(51, 51, 51));
                if (TextUtils.isEmpty(licensePath)) {
                    typeElsePhoto.setImageResource(R.drawable.logo_license_upload);
                    typeElsePhotoDelete.setVisibility(View.GONE);
                    // The missing-photo marker is shown or hidden only after a submit attempt;
                    // before that it stays hidden whatever the photo state.
                    if (showRedDot) typeElsePhotoBlank.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.load(new File(licensePath), typeElsePhoto, null, null);
                    typeElsePhotoDelete.setVisibility(View.VISIBLE);
                    if (showRedDot) typeElsePhotoBlank.setVisibility(View.GONE);
                }
                typeElseLayout.setVisibility(View.VISIBLE);
                typePostLayout.setVisibility(View.GONE);
                typeInstruction.setText(R.string.tip_type_license);
            } else if (checkedId == R.id.approve_type_invoice) {
                // 发票
                type = APPROVE_TYPE_INVOICE;
                typeLicense.setTextColor(Color.rgb(51, 51, 51));
                typeInvoice.setTextColor(Color.WHITE);
                typePost.setTextColor(Color.rgb(51, 51, 51));
                if (TextUtils.isEmpty(invoicePath)) {
                    typeElsePhoto.setImageResource(R.drawable.logo_invoice_upload);
                    typeElsePhotoDelete.setVisibility(View.GONE);
                    if (showRedDot) typeElsePhotoBlank.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.load(new File(invoicePath), typeElsePhoto, null, null);
                    typeElsePhotoDelete.setVisibility(View.VISIBLE);
                    if (showRedDot) typeElsePhotoBlank.setVisibility(View.GONE);
                }
                typeElseLayout.setVisibility(View.VISIBLE);
                typePostLayout.setVisibility(View.GONE);
                typeInstruction.setText(R.string.tip_type_invoice);
            } else if (checkedId == R.id.approve_type_post) {
                // 论坛
                type = APPROVE_TYPE_POST;
                typeLicense.setTextColor(Color.rgb(51, 51, 51));
                typeInvoice.setTextColor(Color.rgb(51, 51, 51));
                typePost.setTextColor(Color.WHITE);
                // The post type hides the photo area entirely. After a submit attempt, the post
                // hint turns red again if no post has been chosen.
                typeElseLayout.setVisibility(View.GONE);
                typePostLayout.setVisibility(View.VISIBLE);
                typeInstruction.setText(R.string.tip_type_post);
                if (showRedDot && TextUtils.isEmpty(bbsUrl)) {
                    typePostTitle.setHintTextColor(Color.rgb(249, 78, 78));
                }
            }
        }
    };


    /**
     * Runs the resend countdown by posting itself a message each second, with arg1 carrying the
     * seconds left. The activity is read through a weak reference.
     */
    private class CountdownTimeHandler extends Handler {
        final WeakReference<CarOwnerApproveNewActivity> mWeakReference;

        CountdownTimeHandler(CarOwnerApproveNewActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CarOwnerApproveNewActivity activity = mWeakReference.get();
            switch (msg.what) {
                case 1:
                    // Starting from arg1 60, the first message shows 59 and posts 59. This repeats
                    // until a message shows 0, after which the button's colour and text are
                    // restored and it becomes clickable again.
                    int time = msg.arg1;
                    time--;
                    activity.approveVerificationGet.setText(time + "秒后可重新发送");
                    if (time > 0) {
                        Message countdownTimeMsg = Message.obtain();
                        countdownTimeMsg.what = 1;
                        countdownTimeMsg.arg1 = time;
                        this.sendMessageDelayed(countdownTimeMsg, 1000L);
                    } else {
                        activity.approveVerificationGet.setTextColor(Color.rgb(0, 122, 223));
                        activity.approveVerificationGet.setText("获取验证码");
                        activity.approveVerificationGet.setClickable(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Called by the image captcha view. Only a passed check continues; a failure does nothing
     * here.
     */
    private ImageCaptchaView.CaptchaListener captchaListener = new ImageCaptchaView.CaptchaListener() {
        @Override
        public void onCheck(boolean isOk, String cookie) {
            if (!isOk) {
                return;
            }
            // The button is disabled at once, and the handler takes over one second later starting
            // from 60, so the text counts down from 59.
            approveVerificationGet.setTextColor(Color.rgb(170, 170, 170));
            approveVerificationGet.setText("60秒后可重新发送");
            approveVerificationGet.setClickable(false);

            CountdownTimeHandler countdownTimeHandler = new CountdownTimeHandler(CarOwnerApproveNewActivity.this);
            Message msg = Message.obtain();
            msg.what = 1;
            msg.arg1 = 60;
            countdownTimeHandler.sendMessageDelayed(msg, 1000);

            // 延迟后让验证码输入框获取焦点并弹出键盘
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    approveVerification.requestFocus();
                    SoftInputUtils.openSoftInput(CarOwnerApproveNewActivity.this);
                }
            }, 300);

            // The SMS request is sent last, carrying the cookie from the image captcha.
            getPhoneCaptcha(cookie);
        }

        @Override
        public void onClose() {

        }
    };

    /**
     * Builds and shows the exit confirmation used while a submit is running, and returns it so the
     * caller can keep a handle for later dismissal.
     */
    private NormalDialog showNormalDialog(String txt) {
        final NormalDialog dialog = new NormalDialog.Builder(CarOwnerApproveNewActivity.this, false)
                .setMessage(txt)
                .setPositiveButton("退出", getResources().getColor(R.color.color_aaa), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // commiting is cleared before onBackPressed is called again, so that call
                        // reaches the normal back handling instead of reopening this dialog.
                        commiting = false;
                        // 取消请求
                        HttpManager.cancelRequest(Urls.CAR_APPROVE_COMMIT);
                        HttpManager.cancelRequest(Urls.BBS_UPLOAD_IMG + "application=bbs6&keepSrc=yes");
                        onBackPressed();
                    }
                })
                .setNegativeButton("继续等待", getResources().getColor(R.color.color_007ADF), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue waiting only closes the dialog; the running request and the
                        // loading state stay as they are.
                        dialog.dismiss();
                    }
                })
                .createTip();
        dialog.show();
        return dialog;
    }

}
