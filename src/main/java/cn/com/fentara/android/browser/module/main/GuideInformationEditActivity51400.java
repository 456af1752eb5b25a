/*
 * Runs a first-login profile screen that shows the saved avatar and display name. The user can
 * pick a new avatar from the camera or the gallery, crop it, and submit a nickname. Picking flows
 * through chosePhotoDialog, then onActivityResult with request codes 100, 200 and 2, then
 * startPhotoCrop and readCropImage. On submit, the cropped image is read again from the cache file
 * named "crop_avatar" and uploaded. The fields account, fileUri and isChangeAvatar carry state
 * between these callbacks. Back is swallowed, so skip and submit are the only exits, and both go
 * through forwordActivity, which finishes this screen.
 */
package cn.com.fentara.android.browser.module.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.cropphoto.CameraUtils;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.utils.CacheManager;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首次登录资料完善
 */
public class GuideInformationEditActivity51400 extends Activity {

    /**
     * Request code for the camera permission. checkCamaraPermission passes it to
     * requestPermissions, and onRequestPermissionsResult acts only on this code.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST = 291;
	private TextView tv_skip;
    private CircularImage userHead;
    private Account account;
    private EditText et_name;
    private Context context;
    private ImageView iv_delete;
    private TextView tv_submit;
    private AlertDialog chosePhotoDialog;
    private TextView tvuploadUserHead;
    /**
     * Set to true or false by the avatar upload callbacks.
     */
    private boolean isUploadAvatar = false;
    /**
     * Set as soon as an item is picked in chosePhotoDialog. Submit uses it to decide between
     * uploading the cropped avatar and leaving straight away.
     */
    private boolean isChangeAvatar = false;
    private boolean isChangeaddresss = false;
    /**
     * Cropped avatar file fetched on submit; it is passed to uploadUserAvatar.
     */
    private File file;
    private ImageLoaderConfig imageLoaderConfig;
    /**
     * Camera output URI, created when "拍照" is chosen. It is kept in a field so
     * onRequestPermissionsResult can start the camera with the same URI after the permission is
     * granted.
     */
    private Uri fileUri;

    

    /**
     * The account is loaded before initView because initUserHead and initUserName read it.
     * initView runs before initListener because the listeners attach to the views it finds.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_information_edit_activity51400);
        context = this;
        account = AccountUtils.getLoginAccount(this);
        initView();
        initListener();
        getPermissions();
    }

    /**
     * On API 23 and above, asks for storage write access with request code 100 when it is not yet
     * granted. onRequestPermissionsResult does not act on code 100, so nothing happens after the
     * user answers.
     */
    private void getPermissions(){
        if (Build.VERSION.SDK_INT >= 23) { // Android 6.0 需动态申请权限
            int result = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result != PackageManager.PERMISSION_GRANTED) {// 未授权，申请授权
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
    }

	private void initView() {
		tv_skip = (TextView) findViewById(R.id.tv_skip);
        userHead = (CircularImage) findViewById(R.id.user_info_userhead);
        et_name = (EditText) findViewById(R.id.et_name);
        iv_delete = (ImageView) findViewById(com.aliyun.demo.R.id.iv_delete);
        tv_submit = (TextView) findViewById(R.id.tv_submit);


		// Sets up avatar loading with a circular crop, a default placeholder and no memory
		// caching. initUserHead uses this config, so it must be built before initUserHead is
		// called.
		imageLoaderConfig = new ImageLoaderConfig.Builder()
				.setImageDefault(R.drawable.login_guide_userphoto_default)
				.setRoundedTransformationBuilder(new RoundedTransformationBuilder(userHead.getContext()).circle(true))
				.setMemoryPolicies(new ImageLoaderConfig.MemoryPolicy[]{ImageLoaderConfig.MemoryPolicy.NO_CACHE})
				.build();
        tvuploadUserHead = (TextView) findViewById(R.id.tv_upload_userphoto);

        initUserHead();
		initUserName();

		 // Shows the clear button only while the name field has text; for example, clearing the
		 // field through iv_delete hides it again.
		 et_name.addTextChangedListener(new TextWatcher() {
	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {

	            }

	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	            }

	            @Override
	            public void afterTextChanged(Editable s) {
	            	String str = s.toString();
	                if (TextUtils.isEmpty(str)) {
	                        iv_delete.setVisibility(View.GONE);
	                    return;
	                }
	                if (str.length() > 0) {
	                    iv_delete.setVisibility(View.VISIBLE);
	                } else {
	                    iv_delete.setVisibility(View.GONE);
	                }
	            }
	        });

        // Item 0 sets up a camera capture with request code 100, and item 1 opens the gallery with
        // code 200. Both results come back through onActivityResult and end in the crop step.
        chosePhotoDialog = new AlertDialog.Builder(this).setTitle("添加图片").setItems(new String[]{"拍照", "从手机相册里选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isChangeAvatar = true;
                if (0 == which) {
                    // fileUri is assigned before the permission check, so a later grant in
                    // onRequestPermissionsResult can reuse it.
                    fileUri = CropPhotoUtils.getOutputMediaFileUri(CacheManager.userAvatar, "original_avatar");
                    // On Android M and above, the camera starts here only if the permission is
                    // already held. Otherwise checkCamaraPermission requests it, and the camera is
                    // started from onRequestPermissionsResult.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (checkCamaraPermission()) {
                            CameraUtils.startCamera(GuideInformationEditActivity51400.this, 100, fileUri);
                        }
                    }else{
                        CameraUtils.startCamera(GuideInformationEditActivity51400.this, 100, fileUri);
                    }

                } else if (1 == which) {
                    CameraUtils.getLocalImage(GuideInformationEditActivity51400.this, 200);
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
    }

    /**
     * Returns true when CAMERA is granted. Otherwise it shows a toast, starts an asynchronous
     * permission request with TAKE_PHOTO_PERMISSION_REQUEST and returns false.
     */
    private boolean checkCamaraPermission() {
        boolean result = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }else {
            ToastUtils.show(getApplicationContext(),"请开启应用拍照权限",Toast.LENGTH_SHORT);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},TAKE_PHOTO_PERMISSION_REQUEST);
        }
        return result;
    }


    /**
     * Prefers the avatar URL saved in settings. If none is saved, it builds one from the account
     * photo URL plus "?" and the current millis (for example "a.jpg?<millis>") and saves it. The
     * submit success handler later cuts this URL at the "?".
     */
    private void initUserHead(){
		if(account != null){
			String avatarUrl = SettingSaveUtil.getUserAvatarUrl(this);
			if (TextUtils.isEmpty(avatarUrl)){
				avatarUrl = account.getPhotoUrl() + "?" + System.currentTimeMillis();
				SettingSaveUtil.saveUserAvatarUrl(this, avatarUrl);
			}
			ImageLoader.load(avatarUrl, userHead, imageLoaderConfig,null);
		}
	}
    
	/**
	 * Puts the account display name into the field with the cursor at the end, and shows the clear
	 * button when the name is not empty.
	 */
	private void initUserName(){
		if(account != null){
			String userName = account.getDisplayName();
			if(TextUtils.isEmpty(userName)){
		         if (!TextUtils.isEmpty(userName)) {
		        	 iv_delete.setVisibility(View.VISIBLE);
		         } else {
		        	 iv_delete.setVisibility(View.GONE);
		         }
			}else{
				et_name.setText(account.getDisplayName());
				et_name.setSelection(account.getDisplayName().length());
				if (!TextUtils.isEmpty(account.getDisplayName())) {
		        	 iv_delete.setVisibility(View.VISIBLE);
		         } else {
		        	 iv_delete.setVisibility(View.GONE);
		         }
			}
		}		
	}
	
    @SuppressWarnings("deprecation")
    private void initListener() {
        // Skip reports event 12279 through Mofang, then opens DalbeliaMainTabActivity without
        // saving anything.
        tv_skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(context, 12279, "event",  "", 0, null, null, null);
                forwordActivity(GuideInformationEditActivity51400.this, DalbeliaMainTabActivity.class);
            }
        });
        tvuploadUserHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosePhotoDialog != null) {
                    chosePhotoDialog.show();
                }
            }
        });

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                et_name.setText("");
            }
        });



        // Submit checks, in order, that the network is up, the user is logged in and the name is
        // not blank. It returns with a toast at the first check that fails.
        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(context, 12280, "event",  "", 0, null, null, null);
                //网络异常判断
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.show(getApplicationContext(), "无网络连接，保存失败", Toast.LENGTH_SHORT);
                    return;
                }
                //登陆判断
                if (!AccountUtils.isLogin(getApplicationContext())) {
                    ToastUtils.show(getApplicationContext(), "请登录后操作", Toast.LENGTH_SHORT);
                    return;
                }

                //新手必填及电话验证绑定
                final String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(getApplicationContext(), "请输入昵称", Toast.LENGTH_SHORT);
                    return;
                } else {
                    // While DalbeliaBrowser.hadBind is 0, submit opens PostValidateActivity
                    // instead and returns before any upload or navigation.
                    if (DalbeliaBrowser.hadBind == 0) {
                        Intent intent = new Intent(GuideInformationEditActivity51400.this, PostValidateActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // The nickname is sent only when it differs from the account's current display
                    // name.
                    if (name != null && name.compareTo("") != 0 && !name.equals(account.getDisplayName())) {
                        uploadUserName(GuideInformationEditActivity51400.this, name, new UploadNameListener() {
                            @Override
                            public void onSuccess(int callCode, String callMessage) {
                                // Code 0 saves the new name into the account. Code -3 shows the
                                // server message and also stores that the nickname can no longer
                                // be changed. Any other code only shows the server message.
                                if (callCode == 0) {
                                    ToastUtils.show(getApplicationContext(), "昵称修改成功", Toast.LENGTH_SHORT);
                                    account.setDisplayName(name);
                                    account.setCanModifyNickName(false);
                                    AccountUtils.saveAccount(GuideInformationEditActivity51400.this, account);
                                } else if (callCode == -3) {
                                    ToastUtils.show(getApplicationContext(), callMessage, Toast.LENGTH_SHORT);
                                    account.setCanModifyNickName(false);
                                    AccountUtils.saveAccount(GuideInformationEditActivity51400.this, account);
                                } else {
                                    ToastUtils.show(getApplicationContext(), callMessage, Toast.LENGTH_SHORT);
                                }
                            }

                            @Override
                            public void onFailure(int callCode, String callMessage) {
                                // The network-error toast is shown after a 500 ms delay on a new
                                // Handler.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showNetworkException(getApplicationContext());
                                    }
                                }, 500);
                            }
                        });
                    }
                }

                // The avatar upload starts right after the nickname request, and both run
                // asynchronously. The file name "crop_avatar" matches the name passed to the crop
                // intent in startPhotoCrop.
                if (isChangeAvatar) {
                    DialogUtils.showProgressDialog(GuideInformationEditActivity51400.this);
                    file = CropPhotoUtils.getCropPhoto(CacheManager.userAvatar, "crop_avatar");
                    uploadUserAvatar(getApplicationContext(), file, new UploadAvatarListener() {
                        @Override
                        public void onSuccess(int callCode, JSONObject result) {
                            Mofang.onExtEvent(context, 12281, "event",  "", 0, null, null, null);
                            DialogUtils.hideProgressDialog();
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(GuideInformationEditActivity51400.this, "头像上传成功", Toast.LENGTH_SHORT);
                                }
                            }, 500);
                            isUploadAvatar = true;
                            // Replaces the cache-busting query on the saved avatar URL, for
                            // example "a.jpg?111" becomes "a.jpg?222", so the next load gets the
                            // new image. After this, the screen moves to the main tab; on failure
                            // the user stays here.
                            String userAvatarUrl = SettingSaveUtil.getUserAvatarUrl(GuideInformationEditActivity51400.this);
                            if (!TextUtils.isEmpty(userAvatarUrl)) {
                                String subStr = userAvatarUrl.substring(0, userAvatarUrl.indexOf("?"));
                                String newImgUrl2 = subStr.concat("?").concat(System.currentTimeMillis() + "");//防止缓存
                                SettingSaveUtil.saveUserAvatarUrl(GuideInformationEditActivity51400.this, newImgUrl2);
                            }
                            forwordActivity(GuideInformationEditActivity51400.this, DalbeliaMainTabActivity.class);
                        }

                        @Override
                        public void onFailure(int callCode, JSONObject result) {
                            DialogUtils.hideProgressDialog();
                            // 404 is the local code uploadUserAvatar reports when the crop file is
                            // not a regular file or there is no session ID.
                            if (callCode == 404) {
                                ToastUtils.show(GuideInformationEditActivity51400.this, "请选择需要上传头像", Toast.LENGTH_SHORT);
                            } else {
                                ToastUtils.show(GuideInformationEditActivity51400.this, "头像上传失败", Toast.LENGTH_SHORT);
                                isUploadAvatar = false;
                            }
                        }

                        @Override
                        public void onFailure(int callCode) {
                            super.onFailure(callCode);
                            DialogUtils.hideProgressDialog();
                            ToastUtils.show(GuideInformationEditActivity51400.this, "头像上传失败", Toast.LENGTH_SHORT);
                            isUploadAvatar = false;
                        }
                    });
                }

                // With no avatar picked, the screen leaves at once and does not wait for the
                // nickname request to finish.
                if (!isChangeAvatar) {
                    forwordActivity(GuideInformationEditActivity51400.this,DalbeliaMainTabActivity.class);
                }
            }
        });
    }



    /**
     * Does nothing when the user is not logged in or the file is null. Otherwise it sends the
     * image through asyncRequestWithFile with the session cookie and reports the result through
     * uploadListener.
     */
    private void uploadUserAvatar(Context context, final File file, final UploadAvatarListener uploadListener) {
        if (AccountUtils.isLogin(context)) {
            if (file == null) {
                return;
            }

            String action = Urls.UPLOAD_AVATAR;
            Account account = AccountUtils.getLoginAccount(context);
            String sessionID = account.getSessionId();
            if (file != null && file.isFile() && sessionID != null && !"".equals(sessionID)) {
                Map<String, String> header = new HashMap<>();
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
                String path = file.getPath();
                // Takes the extension from the last dot in the path; for example
                // ".../crop_avatar.jpg" gives ".jpg", so the form field and file name both become
                // "file.jpg".
                int lastIndexof = path.lastIndexOf(".");
                String endWith = path.substring(lastIndexof);
                String pathTag = "file" + endWith;
                String fileName = "file" + endWith;
                // The image bytes come from BitmapUtil.compressBitmap, called with 200, 200 and
                // 50, rather than from the raw file.
                byte[] imgBytes = BitmapUtil.compressBitmap(path, 200.0F, 200.0F, 50);
                HttpManager.getInstance().asyncRequestWithFile(fileName, pathTag, action, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int responseCode, Exception exception) {
                        // Transport errors use the one-argument onFailure with -1.
                        uploadListener.onFailure(-1);
                    }

                    @Override
                    public void onResponse(Object resultObj, HttpManager.PCResponse response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A body that cannot be parsed counts as retCode -1. Any non-zero retCode
                        // goes to the two-argument onFailure with -1, so the caller shows
                        // "头像上传失败".
                        int resultCode = jsonObject != null ? jsonObject.optInt("retCode") : -1;
                        if (resultCode == 0) {//上传成功
                            uploadListener.onSuccess(resultCode, jsonObject);
                        } else {
                            uploadListener.onFailure(-1, jsonObject);
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }
                }, HttpManager.RequestMediaType.IMAGE_JPG, imgBytes, "", header, null);


            } else {
                uploadListener.onFailure(404);
            }
        }
    }

    /**
     * Callback for uploadUserAvatar. The one-argument onFailure does nothing by default, so
     * callers that want transport and missing-file errors must override it.
     */
    public abstract class UploadAvatarListener {
        public abstract void onSuccess(int callCode, JSONObject result);

        public abstract void onFailure(int callCode, JSONObject result);

        public void onFailure(int callCode) {}
    }

    /**
     * Sends act=save, nickName and req_enc as POST parameters, with the session cookie, to
     * Urls.UPLOAD_NAME with utf-8 encoding query parameters. It returns without any callback when
     * the user is not logged in or the name or session ID is empty.
     */
    private void uploadUserName(Context context, final String nickName, final UploadNameListener uploadListener) {
        if (AccountUtils.isLogin(context)) {
            Account account = AccountUtils.getLoginAccount(context);
            String sessionID = account.getSessionId();
            if (nickName == null || nickName.compareTo("") == 0 || sessionID == null || "".equals(sessionID)) {
                return;
            }

            Map<String, String> header = new HashMap<String, String>();
            Map<String, String> params = new HashMap<String, String>();

            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
            params.put("act", "save");
            params.put("nickName", nickName);
            params.put("req_enc", "utf-8");

            String url = UrlBuilder.url(Urls.UPLOAD_NAME)
                    .param("resp_enc", "utf-8")
                    .param("req_enc", "utf-8")
                    .build();

            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public void onFailure(int responseCode, Exception exception) {
                    // Transport failures reach onFailure, which the submit handler turns into a
                    // delayed network-error toast.
                    uploadListener.onFailure(-1, "上传名称信息失败");
                }

                @Override
                public void onResponse(Object resultObj, HttpManager.PCResponse response) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (jsonObject != null) {
                        // Both success and server error codes go through onSuccess, with the
                        // server message for errors. onFailure is used for transport errors.
                        // A body that is not JSON is reported through onFailure.
                        int code = jsonObject.optInt("code");
                        if (code == 0) {
                            uploadListener.onSuccess(code, null);
                        } else {
                            String message = jsonObject.optString("message");
                            uploadListener.onSuccess(code, message);
                        }
                    } else {
                        uploadListener.onFailure(-1, "上传名称信息失败");
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, header, params);
        }
    }

    /**
     * Callback for uploadUserName. It carries the server code and message, and the listener itself
     * decides which codes count as success.
     */
    public abstract class UploadNameListener {
        public abstract void onSuccess(int callCode, String callMessage);

        public abstract void onFailure(int callCode, String callMessage);

    }

    /**
     * Does nothing if either argument is null. Otherwise it starts the target, finishes this
     * activity and applies the slide transition after finish.
     */
    private void forwordActivity(Context context,Class<?> clazz){
    	if(context == null || clazz == null)
    		return;
    	Intent intent = new Intent(context, clazz);
    	context.startActivity(intent);
    	finish();
    	overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in,com.aliyun.demo.R.anim.sham_translate);
    }
    
    /**
     * Left empty, so back press does nothing and the user must skip or submit.
     */
    @Override
    public void onBackPressed() {
    	
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request is handled here. A grant starts the camera with the fileUri set
        // in chosePhotoDialog, and a denial repeats the permission toast.
        if(requestCode == TAKE_PHOTO_PERMISSION_REQUEST){
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if(granted){
                CameraUtils.startCamera(GuideInformationEditActivity51400.this, 100, fileUri);
            }else{
                ToastUtils.show(getApplicationContext(),"请开启应用拍照权限",Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful capture, the photo is read from CropPhotoUtils' photo directory and
        // file name rather than from fileUri, and is sent to the crop step with request code 2.
        if (requestCode == 100) {//拍照
            if (resultCode == RESULT_OK) {
                Uri outputUri = Uri.fromFile(new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator
                        + CropPhotoUtils.getPhotoFileName()));
                startPhotoCrop(outputUri, CropPhotoUtils.getUriString(GuideInformationEditActivity51400.this, outputUri), 2);
            }
        } else if (requestCode == 200) {//选择本地相册
            // Gallery and crop results are checked only for non-null data, not for resultCode.
            if (data != null) {
                readLocalImage(data);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                readCropImage(data);
            }
        }
    }

    /**
     * Only shows the cropped image, read from the "crop_image_uri" extra. The upload on submit
     * reads the crop file from the cache directory instead. IOException is printed and the old
     * avatar stays.
     */
    private void readCropImage(Intent data) {
        if (data == null) {
            return;
        }
        Uri fileUri = data.getParcelableExtra("crop_image_uri");
        if (fileUri != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                userHead.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls CropPhotoUtils.preCrop, then starts the "android.intent.action.CROP_AUTO" activity.
     * The source URI, the avatar cache directory and the name "crop_avatar" go as extras, so the
     * result can be found later by getCropPhoto. The path argument is used only by preCrop, and
     * the gallery flow passes null.
     */
    private void startPhotoCrop(Uri fileUri, String path, int requestCode) {

        CropPhotoUtils.preCrop(GuideInformationEditActivity51400.this, fileUri, path);

        Intent intent = new Intent("android.intent.action.CROP_AUTO");
        intent.putExtra("image_uri", fileUri);
        intent.putExtra("path", CacheManager.userAvatar.getPath());
        intent.putExtra("name", "crop_avatar");

        startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the picked gallery URI straight to the crop step; a null URI is ignored.
     */
    private void readLocalImage(Intent data) {
        if (data == null) {
            return;
        }
        Uri inputUri = data.getData();
        if (inputUri != null) {
            startPhotoCrop(inputUri, null, 2);
        }
    }

    /**
     * Reports this page to Mofang on each resume, and onPause closes that page session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "资料补充页");
        Mofang.onExtEvent(this, 12262, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}
