/*
 * Lets a logged-in user edit their nickname, avatar and region, and saves each change to the
 * server. initView fills the fields from the stored Account and routes every tap to one shared
 * click listener. A new avatar goes camera or gallery, then crop, then a crop file under
 * CacheManager.userAvatar, with each step resumed in onActivityResult by request code 100, 200 or
 * 2. The region comes back from ChooseAreaActivity under CHOOSR_AREA. Saving starts up to three
 * separate async uploads (nickname, avatar, region) that never wait for each other, and the flags
 * isChangeAvatar, isChangeaddresss and isUploadAvatar carry state between these flows and
 * onBackPressed.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.cropphoto.CameraUtils;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.utils.CacheManager;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyActivity extends BaseFragmentActivity {
    /**
     * Request codes passed to ActivityCompat.requestPermissions; onRequestPermissionsResult
     * switches on them to resume the gallery pick or camera launch that was waiting for the grant.
     */
    private static final int MEMORY_PERMISSION_REQUEST = 290;
    private static final int TAKE_PHOTO_PERMISSION_REQUEST = 291;
    private FrameLayout backLayout;
    private CircularImage userHead;
    /**
     * Crop output file, looked up again through CropPhotoUtils.getCropPhoto both when saving and
     * in onBackPressed.
     */
    private File file;

    private TextView user_info_userid;

    private TextView userName;
    private TextView nickName;
    private ImageView editNickName;//编辑昵称按钮
    private ImageView cancelEdit;//取消按钮

    private RelativeLayout nickNameEditLayout; //编辑昵称布局

    private EditText nickNamEditText;//接受输入的昵称控件
    private TextView endEdit;//修改完毕保存数据并退出


    private TextView mChooseAreaTv;
    private ImageView mChooseAreaIm;
    /**
     * Built once in initView and reused for every avatar load: a circular transform, a default
     * placeholder and memory caching turned off.
     */
    private ImageLoaderConfig imageLoaderConfig;

    private Account account;
    /**
     * Set true only in the avatar upload's onSuccess, just before onBackPressed, which then keeps
     * the crop file instead of deleting it.
     */
    private boolean isUploadAvatar = false;
    /**
     * Set as soon as either item of the photo dialog is picked, even if the camera or crop is
     * later cancelled; it makes save upload the crop file and stops a nickname-only success from
     * leaving the screen.
     */
    private boolean isChangeAvatar = false;
    /**
     * Set when ChooseAreaActivity returns data; the save handler clears it again when the shown
     * region equals the stored province plus city.
     */
    private boolean isChangeaddresss = false;
    private InputMethodManager imm;

    /**
     * areaPro, areaCity, cityId and areaId are filled from the ChooseAreaActivity result; the two
     * ids default to -1 when the extra is absent, and only cityId is uploaded.
     */
    private String areaPro;
    private String areaCity;
    private int cityId;// 用户切换的城市id
    private int areaId; // 用户切换的区id

    /**
     * Assigned only when province and city differ, holding the space-separated text that the area
     * click handler later splits.
     */
    private String addressStr = null;//显示的地址字符串

    private AlertDialog chosePhotoDialog;         //选择弹出框
    /**
     * Camera output target, set when the camera item is chosen and before the permission check, so
     * onRequestPermissionsResult can start the camera with the same URI after a grant.
     */
    private Uri fileUri;

    /**
     * Both dialogs are kept in fields so their own callbacks can dismiss them.
     */
    private Dialog dialog;
    private Dialog permissionDialog; //权限设置的dialog

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_modify_infomation);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // May be null when nobody is logged in; initView then fills every field with blanks.
        account = AccountUtils.getLoginAccount(this);
        initView();
    }


    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.app_back_layout);
        userHead = (CircularImage) findViewById(R.id.user_info_userhead);

        editNickName = (ImageView) findViewById(R.id.user_info_nickname_edit);

        cancelEdit = (ImageView) findViewById(R.id.user_info_nickname_cancle);

        nickNameEditLayout = (RelativeLayout) findViewById(R.id.edit_nickname_layout);

        userName = (TextView) findViewById(R.id.user_info_username);
        nickName = (TextView) findViewById(R.id.user_info_nickname);
        nickNamEditText = (EditText) findViewById(R.id.user_info_nickName_editText);
        endEdit = (TextView) findViewById(R.id.user_info_end_edit);


        //地区选择
        mChooseAreaTv = (TextView) findViewById(R.id.choose_area_tv);
        mChooseAreaIm = (ImageView) findViewById(R.id.choose_imageview);

        imageLoaderConfig = new ImageLoaderConfig.Builder()
                .setImageDefault(R.drawable.app_user_icon_bg)
                .setRoundedTransformationBuilder(new RoundedTransformationBuilder(userHead.getContext()).circle(true))
                .setMemoryPolicies(new ImageLoaderConfig.MemoryPolicy[]{ImageLoaderConfig.MemoryPolicy.NO_CACHE}).build();
        //初始化时nickNamEditText应该为空
        nickNamEditText.setText("");
        //用户ID
        user_info_userid = (TextView) findViewById(R.id.user_info_userid);

        // Region text rule: both names empty gives "请选择", equal names show once (province "北京",
        // city "北京" shows "北京"), otherwise "广东 广州" with one space, the separator the area click
        // handler splits on.
        if (account != null) {
            userName.setText(account.getUsername());
            nickName.setText(account.getDisplayName());
            user_info_userid.setText(account.getUserId());
            String province = account.getProvinceName();
            String city = account.getCityName();
            if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
                mChooseAreaTv.setText("请选择");
            } else if (province.equals(city)) {
                mChooseAreaTv.setText(province);
            } else {
                addressStr = account.getProvinceName() + " " + account.getCityName();
                mChooseAreaTv.setText(addressStr);
            }
        } else {
            userName.setText("");
            nickName.setText("");
            user_info_userid.setText("");
            mChooseAreaTv.setText("请选择");
        }
        mChooseAreaTv.setOnClickListener(clickListener);
        mChooseAreaIm.setOnClickListener(clickListener);


        userHead.setOnClickListener(this.clickListener);
        cancelEdit.setOnClickListener(this.clickListener);
        backLayout.setOnClickListener(this.clickListener);
        editNickName.setOnClickListener(this.clickListener);
        endEdit.setOnClickListener(this.clickListener);

        // Item index 0 is the camera and 1 is the gallery; the index arrives as id in the item
        // callback.
        chosePhotoDialog
                = new AlertDialog.Builder(this)
                .setTitle("添加图片")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setItems(new String[]{"拍照", "从手机相册里选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int id) {
                        isChangeAvatar = true;//如果选择了拍照或者本地，则证明用户修改过头像
                        if (0 == id) {
                            fileUri = CropPhotoUtils.getOutputMediaFileUri(CacheManager.userAvatar, "original_avatar");
                            // From Android M on, checkCamaraPermission shows a request dialog and
                            // returns false when a grant is missing, and the camera is then
                            // started from onRequestPermissionsResult instead of here.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if(checkCamaraPermission()) {
                                    CameraUtils.startCamera(ModifyActivity.this, 100, fileUri);
                                }
                            } else {
                                CameraUtils.startCamera(ModifyActivity.this, 100, fileUri);
                            }
                        } else if (1 == id) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Log.i("li", "存储权限 = " + ContextCompat.checkSelfPermission(ModifyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                                // The gallery pick needs WRITE_EXTERNAL_STORAGE on M and later;
                                // without it an explanation dialog is shown and its yes button
                                // asks with MEMORY_PERMISSION_REQUEST.
                                if (ContextCompat.checkSelfPermission(ModifyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    CameraUtils.getLocalImage(ModifyActivity.this, 200);
                                } else {
                                    permissionDialog = DialogUtils.showPermissionDialog(ModifyActivity.this, true, 1, -1, new RequestPermissionDialog.callBack() {
                                        @Override
                                        public void cancel() {
                                            permissionDialog.dismiss();
                                        }

                                        @Override
                                        public void yes() {
                                            permissionDialog.dismiss();
                                            ActivityCompat.requestPermissions(ModifyActivity.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MEMORY_PERMISSION_REQUEST);
                                        }
                                    });
                                }
                            } else {
                                CameraUtils.getLocalImage(ModifyActivity.this, 200);
                            }

                        }
                    }


                }).create();

        // A saved avatar URL takes precedence; otherwise the account photo URL gets "?" plus the
        // current time and is saved, for example "avatar.jpg?1234", and a later successful upload
        // replaces only the part after "?".
        if (account != null) {
            String url = SettingSaveUtil.getUserAvatarUrl(this);
            if (TextUtils.isEmpty(url)) {
                url = account.getPhotoUrl() + "?" + System.currentTimeMillis();
                SettingSaveUtil.saveUserAvatarUrl(this, url);
            }
            ImageLoader.load(url, userHead, imageLoaderConfig, null);
        }


        //判断能不能修改昵称
        if (account != null && account.isCanModifyNickName()) {
            editNickName.setVisibility(View.VISIBLE);
        } else {
            editNickName.setVisibility(View.VISIBLE);
        }

    }


    //回调监听类
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // One listener serves every clickable view and branches on the view id.
            int id = v.getId();
            if (id == R.id.user_info_userhead) {
                chosePhotoDialog.show();

            } else if (id == R.id.user_info_end_edit) {
                // Save checks network, then login, then phone binding, and returns with a toast or
                // a redirect on the first one that fails; after that, the nickname, avatar and
                // region uploads each start independently.
                final String name;
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.show(getApplicationContext(), "无网络连接，保存失败", Toast.LENGTH_SHORT);
                    return;
                }
                if (!AccountUtils.isLogin(getApplicationContext())) {  //没登录，等待用户登录

                    ToastUtils.show(getApplicationContext(), "请登录后操作", Toast.LENGTH_SHORT);
                    return;
                }
                // hadBind == 0 opens PostValidateActivity and nothing is saved on this tap.
                if (DalbeliaBrowser.hadBind == 0) {
                    Intent intent = new Intent(ModifyActivity.this, PostValidateActivity.class);
                    startActivity(intent);
                    return;
                }
                name = nickNamEditText.getText().toString().trim();
                // Uploads only a non-empty name that differs from the current display name; for
                // display name "Tom", the input " Tom " trims to "Tom" and is skipped.
                if (name != null && name.compareTo("") != 0 && name.compareTo(account.getDisplayName()) != 0) {    //保存了昵称
                    uploadUserName(ModifyActivity.this, name, new UploadNameListener() {
                        @Override
                        public void onSuccess(int retCode, final String msg) {

                            // Code 0 updates and persists the account; the screen closes here only
                            // when no avatar change is pending, because a successful avatar upload
                            // calls onBackPressed itself.
                            if (retCode == 0) {   //保存成功，直接退出

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(getApplicationContext(), "昵称修改成功", Toast.LENGTH_SHORT);
                                    }
                                }, 500);
                                account.setDisplayName(name);
                                account.setCanModifyNickName(false);
                                AccountUtils.saveAccount(ModifyActivity.this, account);
                                editNickName.setVisibility(View.VISIBLE);
                                if (!isChangeAvatar) {
                                    onBackPressed();
                                }

                            } else if (retCode == -3) {

                                //保存不成功
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                                    }
                                }, 500);
                                account.setCanModifyNickName(false);
                                AccountUtils.saveAccount(ModifyActivity.this, account);
                                editNickName.setVisibility(View.VISIBLE);

                            } else { //保存不成功,Toast提示

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                                    }
                                }, 500);


                            }
                        }

                        @Override
                        public void onFailure(int retCode, String response) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showNetworkException(getApplicationContext());
                                }
                            }, 500);

                        }
                    });
                }


                if (isChangeAvatar) {

                    // The progress dialog stays up until one of the avatar callbacks hides it.
                    DialogUtils.showProgressDialog(ModifyActivity.this);

                    file = CropPhotoUtils.getCropPhoto(CacheManager.userAvatar, "crop_avatar");

                    Log.i("liwei", "file = " + file.getAbsolutePath());
                    uploadUserAvatar(getApplicationContext(), file, new UploadAvatarListener() {
                        @Override
                        public void onSuccess(int retCode, JSONObject response) {
                            DialogUtils.hideProgressDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(ModifyActivity.this, "头像上传成功", Toast.LENGTH_SHORT);
                                }
                            }, 500);

                            // Must be set before onBackPressed below, otherwise the crop file that
                            // was just uploaded would be deleted.
                            isUploadAvatar = true;

                            String url = SettingSaveUtil.getUserAvatarUrl(ModifyActivity.this);
                            if (!TextUtils.isEmpty(url)) {
                                // Keeps the part before "?" and appends a new timestamp, so
                                // "avatar.jpg?1111" becomes "avatar.jpg?2222" and the next load
                                // misses any cache; it expects the saved URL to contain "?", as
                                // initView writes it.
                                url = url.substring(0, url.indexOf("?")) + "?" + System.currentTimeMillis();
                                SettingSaveUtil.saveUserAvatarUrl(ModifyActivity.this, url);
                            }
                            onBackPressed();

                        }

                        @Override
                        public void onFailure(int errCode, JSONObject response) {
                            DialogUtils.hideProgressDialog();
                            // 404 is the code uploadUserAvatar uses when the file or session is
                            // missing.
                            if (errCode == 404) {
                                ToastUtils.show(ModifyActivity.this, "请选择需要上传头像", Toast.LENGTH_SHORT);
                            } else {
                                ToastUtils.show(ModifyActivity.this, "头像上传失败", Toast.LENGTH_SHORT);
                                isUploadAvatar = false;
                            }

                        }

                        @Override
                        public void onFailure(int errCode) {
                            // Reached for a missing file or session and for transport errors; the
                            // default one-argument handler does nothing, so this override supplies
                            // the toast.
                            super.onFailure(errCode);
                            DialogUtils.hideProgressDialog();
                            ToastUtils.show(ModifyActivity.this, "头像上传失败", Toast.LENGTH_SHORT);
                            isUploadAvatar = false;
                        }
                    });


                }

                //上传用户地址选择信息
                String userAddress =
                        mChooseAreaTv.getText().toString().replace(" ", "");

                boolean addressEquals;

                // Spaces are stripped before comparing with the stored names joined together:
                // shown "广东 广州" becomes "广东广州" and matches stored "广东" + "广州", so nothing is
                // uploaded.
                addressEquals = userAddress.equals
                        (account.getProvinceName()
                                + account.getCityName());
                if (addressEquals) {
                    isChangeaddresss = false;
                }


                // The region is uploaded only when the user actually picked one and the text
                // differs from the stored value; on success the account gets the picked ids and
                // names, and the screen finishes.
                if (!TextUtils.isEmpty(userAddress) && !addressEquals && isChangeaddresss) {
                    uploadUserAddress(ModifyActivity.this, cityId, new UploadAddressListener() {
                        @Override
                        public void onSuccess(int retCode, String retMsg) {
                            if (retCode == 0) {
                                account.setCityId(cityId + "");
                                account.setCityName(areaCity);
                                account.setProvinceName(areaPro);
                                AccountUtils.saveAccount(ModifyActivity.this, account);
                                finish();
                            } else {
                                ToastUtils.show(ModifyActivity.this, "地区保存失败,请重试", Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onFailure(int retCode, String retMsg) {
                            ToastUtils.show(ModifyActivity.this, "地区保存失败,请重试", Toast.LENGTH_SHORT);

                        }
                    });
                }

                // Uses the flags as they stand after the region check, so a re-picked but
                // unchanged region still counts as no change and falls through to the prompt
                // below.
                if (!ModifyActivity.this.isChangeAvatar && !isChangeaddresss) {
                    if (name != null && name.compareTo("") != 0 && name.compareTo(account.getDisplayName()) != 0) {    //保存了昵称
                        // nothing to do, already dealt with above
                    } else {    //没有修改任何东西
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(getApplicationContext(), "请输入所需修改的昵称、头像或者地区", Toast.LENGTH_SHORT);
                            }
                        }, 500);
                    }
                }


            } else if (id == R.id.app_back_layout) {
                onBackPressed();

            } else if (id == R.id.user_info_nickname_edit) {
                // Opens the editor with the current name, puts the cursor at the end and shows the
                // keyboard and tips.
                nickNamEditText.setText(account.getDisplayName());
                nickNamEditText.setSelection(nickNamEditText.getEditableText().length());
                nickNameEditLayout.setVisibility(View.VISIBLE);
                imm.showSoftInput(nickNamEditText, 0);
                findViewById(R.id.tips).setVisibility(View.VISIBLE);

            } else if (id == R.id.user_info_nickname_cancle) {
                // Clearing the text means a later save skips the nickname upload.
                nickNamEditText.setText("");
                nickNameEditLayout.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(
                        nickNamEditText.getWindowToken(),
                        0
                );
                findViewById(R.id.tips).setVisibility(View.GONE);

            } else if (id == R.id.choose_area_tv || id == R.id.choose_imageview) {

                // Turns the shown text into extras for ChooseAreaActivity: "广东 广州" sends city "广州"
                // and province "广东", "北京" sends "北京" for both, and empty, "请选择" or text with more
                // than two parts sends empty strings.
                CharSequence choosedAddressStr = mChooseAreaTv.getText();
                String choosedAddress = "";
                String province = "";
                if (!TextUtils.isEmpty(choosedAddressStr) && !choosedAddressStr.equals("请选择")) {
                    String addressArr[] = choosedAddressStr.toString().trim().split(" ");
                    if (addressArr.length == 1) {
                        choosedAddress = addressArr[0];
                        province = addressArr[0];
                    } else if (addressArr.length == 2) {
                        choosedAddress = addressArr[1];
                        province = addressArr[0];
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(CHOOSECITY, choosedAddress);
                bundle.putString(CHOOSEDARE, province);

                // The picked region comes back in onActivityResult under CHOOSR_AREA.
                IntentUtils.startActivityForResult(ModifyActivity.this, ChooseAreaActivity.class, bundle, CHOOSR_AREA);

            }


        }
    };


    /**
     * Returns true only when both CAMERA and READ_EXTERNAL_STORAGE are granted; otherwise it shows
     * a toast and a request dialog and returns false, leaving the camera launch to
     * onRequestPermissionsResult.
     */
    private boolean checkCamaraPermission() {

        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }

        ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);
        dialog = DialogUtils.showPermissionDialog(this, false, 2, 1, new RequestPermissionDialog.callBack() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void yes() {
                dialog.dismiss();
                ActivityCompat.requestPermissions(ModifyActivity.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, TAKE_PHOTO_PERMISSION_REQUEST);
            }
        });

        return false;
    }

    /**
     * Only grantResults[0] is read, which is the result for the first permission in each request:
     * CAMERA for the photo request and WRITE_EXTERNAL_STORAGE for the storage request.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        boolean cameraPermissionGranted;
        Log.i("TAG", "permsRequestCode= " + permsRequestCode);
        switch (permsRequestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST:
                cameraPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraPermissionGranted) {
                    CameraUtils.startCamera(this, 100, fileUri);

                } else {
                    ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);

                }

                break;

            case MEMORY_PERMISSION_REQUEST:
                cameraPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                Log.i("li", "");
                if (cameraPermissionGranted) {
                    CameraUtils.getLocalImage(this, 200);
                } else {
                    ToastUtils.show(getApplicationContext(), "请开启应用存储权限", Toast.LENGTH_SHORT);
                }
                break;

        }
    }

    @Override
    public void finish() {
        // Sets the exit animation before the activity finishes so it applies to this close.
        overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving without a completed avatar upload deletes the crop file, so the next screen and
        // save still use the old picture; this also runs after a nickname-only save.
        super.onBackPressed();
        if (!isUploadAvatar) {
            file = CropPhotoUtils.getCropPhoto(CacheManager.userAvatar, "crop_avatar");
            if (file != null && file.isFile()) {
                FileUtils.delete(file);//修改是点击保存才修改图片，点击返回则还是原来的图片
            }
        }
    }

    /**
     * 读取本地图片并开始裁剪
     *
     * @param data 相册返回的数据
     */
    private void readLocalImage(Intent data) {
        // A gallery result goes straight to cropping with request code 2 and no file path string.
        if (data == null) {
            return;
        }
        Uri photoUri = data.getData();
        if (photoUri != null) {
            startPhotoCrop(photoUri, null, 2);
        }
    }

    /**
     * 读取裁剪完图片
     *
     * @param data 裁剪返回的数据
     */
    private void readCropImage(Intent data) {
        if (data == null) {
            return;
        }
        // Reads the URI the crop screen returns under "crop_image_uri" and shows it only as a
        // preview; save uploads the crop file from disk, not this bitmap.
        Uri photoUri = data.getParcelableExtra("crop_image_uri");
        if (photoUri != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                userHead.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片裁剪
     *
     * @param uri         待裁剪图片的uri
     * @param uriString   根据uri获取图片地址
     * @param requestCode 请求码
     */
    private void startPhotoCrop(Uri uri, String uriString, int requestCode) {
        // The "crop_avatar" name and the CacheManager.userAvatar directory must match what
        // getCropPhoto reads on save and in onBackPressed.
        CropPhotoUtils.preCrop(this, uri, uriString);
        Intent intent = new Intent("android.intent.action.CROP_AUTO");
        intent.putExtra("image_uri", uri);
        intent.putExtra("path", CacheManager.userAvatar.getPath());
        intent.putExtra("name", "crop_avatar");
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch by request code: 100 is the camera (only RESULT_OK continues, rebuilding the
        // photo path from CropPhotoUtils), 200 is the gallery, 2 is the crop and CHOOSR_AREA is
        // the region; for the last three, only a null data intent is ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Uri photoUri = Uri.fromFile(
                        new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
                startPhotoCrop(photoUri, CropPhotoUtils.getUriString(this, photoUri), 2);
            }
        } else if (requestCode == 200) {
            if (data != null) {
                readLocalImage(data);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                readCropImage(data);
            }
        } else if (requestCode == CHOOSR_AREA) {
            if (data != null) {
                areaPro = data.getStringExtra(CHOOSR_AREA_PRE);
                areaCity = data.getStringExtra(CHOOSR_AREA_CITY);
                cityId = data.getIntExtra(CHOOSR_CITY_ID, -1);
                areaId = data.getIntExtra(CHOOSR_AREA_ID, -1);
                // Marks the region as picked; the save handler still compares the text with the
                // stored names before uploading.
                isChangeaddresss = true;
                // Uses the same display rule as initView: one name when province equals city,
                // otherwise "province city".
                if (areaPro.equals(areaCity)) {
                    mChooseAreaTv.setText(areaCity);
                } else {
                    mChooseAreaTv.setText(areaPro + " " + areaCity);
                }
            }
        }
    }

    //data统计用method
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    //data统计用method
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "我的-编辑资料");
        // Logs a page event keyed by Config.MY_EDIT_INFOR on every resume, not only the first.
        Mofang.onExtEvent(this, Config.MY_EDIT_INFOR, "page", null, 0, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //上传修改过的头像到服务器
    public abstract class UploadAvatarListener {
        /**
         * Called with the parsed reply when retCode is 0.
         */
        public abstract void onSuccess(int retCode, JSONObject response);

        /**
         * Called with -1 and the parsed reply, which may be null, when the server's retCode is not
         * 0.
         */
        public abstract void onFailure(int retCode, JSONObject response);

        /**
         * Called with 404 for a missing file or session and with -1 for transport errors; it does
         * nothing unless overridden.
         */
        public void onFailure(int errCode) {
        }
    }

    /**
     * Does nothing when logged out or when file is null; otherwise it reports 404 through the
     * one-argument failure for a non-file or a missing session, then sends the compressed image
     * bytes as JPEG with the session cookie and judges the reply by its "retCode" field.
     */
    private void uploadUserAvatar(Context context, File file, UploadAvatarListener uploadListener) {
        if (AccountUtils.isLogin(context)) {
            if (file == null) {
                return;
            }
            Account account = AccountUtils.getLoginAccount(context);
            final String session = account.getSessionId();
            final UploadAvatarListener listener = uploadListener;
            if (file == null || !file.isFile()) {

                listener.onFailure(404);
                return;
            }
            if (session == null || "".equals(session)) {

                listener.onFailure(404);
                return;
            }
            Map<String, String> headMap = new HashMap<>();

            headMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session);

            String filePath = file.getPath();
            // The part name is "file" plus the path's extension, so "crop_avatar.jpg" gives
            // "file.jpg"; the path must contain a dot.
            String fileType = filePath.substring(filePath.lastIndexOf("."));
            String unitKey = "file" + fileType;
            byte[] fileSteam = BitmapUtil.compressBitmap(filePath, 200, 200, 50);
            HttpManager.getInstance().asyncRequestWithFile(unitKey, unitKey, Urls.UPLOAD_AVATAR, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }

                @Override
                public void onFailure(int errCode, Exception ex) {
                    listener.onFailure(-1);

                }

                @Override
                public void onResponse(Object t, HttpManager.PCResponse response) {

                    JSONObject obj = null;

                    try {
                        obj = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // 无法解析的返回按上传失败处理
                    int code = obj != null ? obj.optInt("retCode") : -1;
                    if (code == 0) {
                        listener.onSuccess(code, obj);
                    } else {
                        listener.onFailure(-1, obj);
                    }
                }
            }, HttpManager.RequestMediaType.IMAGE_JPG, fileSteam, "", headMap, null);
        }


    }

    //上传修改过的用户名到服务器
    public abstract class UploadNameListener {
        /**
         * Receives every parsed server reply: code 0 with a null message, or any other code with
         * the server's "message" text.
         */
        public abstract void onSuccess(int retCode, String msg);

        /**
         * Receives -1 and a fixed text only when the request itself fails.
         */
        public abstract void onFailure(int retCode, String response);
    }

    /**
     * Returns without any callback when logged out, when the name is empty or when there is no
     * session; otherwise it POSTs act=save and nickName with UTF-8 request and response encoding.
     */
    private void uploadUserName(Context context, String newName, UploadNameListener uploadListener) {
        if (AccountUtils.isLogin(context)) {
            Account account = AccountUtils.getLoginAccount(context);

            final String session = account.getSessionId();
            final UploadNameListener listener = uploadListener;
            if (newName == null || newName.compareTo("") == 0 || session == null || "".equals(session)) {
                return;
            }
            Map<String, String> headMap = new HashMap<>();
            Map<String, String> parasMap = new HashMap<>();
            headMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session);
            parasMap.put("act", "save");
            parasMap.put("nickName", newName);
            parasMap.put("req_enc", "utf-8");

            String url = UrlBuilder.url(Urls.UPLOAD_NAME).param("resp_enc", "utf-8").param("req_enc", "utf-8").build();

            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }

                @Override
                public void onFailure(int errCode, Exception ex) {
                    listener.onFailure(-1, "上传名称信息失败");
                }

                @Override
                public void onResponse(Object t, HttpManager.PCResponse response) {
                    JSONObject obj = null;

                    try {
                        obj = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An unparseable reply produces no callback, so the caller shows nothing.
                    if (obj != null) {

                        int code = obj.optInt("code");
                        if (code == 0) {
                            listener.onSuccess(code, null);
                        } else {
                            String msg = obj.optString("message");
                            listener.onSuccess(code, msg);
                        }
                    }

                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headMap, parasMap);

        }
    }

    //上传用户地址数据
    public abstract class UploadAddressListener {
        /**
         * Called with code 0 and a null message when the region save succeeds.
         */
        public abstract void onSuccess(int retCode, String msg);

        /**
         * Called with the server's code and message for a non-zero reply, or with -1 and a fixed
         * text on a transport error.
         */
        public abstract void onFailure(int retCode, String response);
    }

    /**
     * Unlike the nickname upload, this sends the cookie without checking that the session is
     * non-empty, and it forces a network request; the city id is posted as the string form of
     * domicileId.
     */
    private void uploadUserAddress(Context context, int cityId, UploadAddressListener uploadListener) {
        if (AccountUtils.isLogin(context)) {
            Account account = AccountUtils.getLoginAccount(context);

            final String session = account.getSessionId();
            final UploadAddressListener listener = uploadListener;
            Map<String, String> headMap = new HashMap<>();
            Map<String, String> parasMap = new HashMap<>();
            headMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session);
            parasMap.put("act", "save");
            parasMap.put("domicileId", cityId + "");

            final String url = UrlBuilder.url(Urls.UPLOAD_ADDRESS).build();

            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }

                @Override
                public void onFailure(int errCode, Exception ex) {
                    listener.onFailure(-1, "地区保存失败，请重试");
                }

                @Override
                public void onResponse(Object t, HttpManager.PCResponse response) {
                    JSONObject obj = null;

                    try {
                        obj = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An unparseable reply produces no callback, so the screen simply stays open.
                    if (obj != null) {
                        int code = obj.optInt("code");
                        if (code == 0) {
                            listener.onSuccess(code, null);
                        } else {
                            String msg = obj.optString("message");
                            listener.onFailure(code, msg);
                        }

                    }
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headMap, parasMap);
        }
    }

    //将Uri转成File
    private File uri2File(Uri uri) {

        // Resolves the file path from the MediaStore DATA column, falling back to the URI's own
        // path when the query returns no cursor.
        String img_path;
        String proj[] = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor == null) {
            img_path = uri.getPath();
        } else {
            int actual_image_column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            img_path = cursor.getString(actual_image_column_index);
        }

        File file = new File(img_path);
        return file;
    }


    /**
     * CHOOSECITY and CHOOSEDARE carry the current selection to ChooseAreaActivity, while the
     * CHOOSR_AREA_* and CHOOSR_CITY_ID keys read the picked region back under request code
     * CHOOSR_AREA.
     */
    public static final String CHOOSECITY = "choosed_city";

    public static final String CHOOSEDARE = "choosed_area";

    public static final int CHOOSR_AREA = 10010;

    public static final String CHOOSR_AREA_PRE = "choose_area_pro";
    public static final String CHOOSR_AREA_CITY = "choose_area_city";

    public static final String CHOOSR_CITY_ID = "choose_city_id";

    public static final String CHOOSR_AREA_ID = "choose_area_id";
}
