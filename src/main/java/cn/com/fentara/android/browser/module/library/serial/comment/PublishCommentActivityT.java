/*
 * Hosts a two-step comment editor for a car model, whose page fragments are shown in one
 * container, and keeps its draft in a local store. The caller's extras pick the mode: opened from
 * the draft box, opened from a car-owner page with a preset model, or new. A 30-second loop saves
 * the draft off the main thread, and a handler then updates the banner text with the save time. A
 * shared preference flag records that a draft is pending, so the next launch outside the draft box
 * can offer to open it. On back, the user can keep or drop the draft, except in draft mode, where
 * it is saved without asking.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.annotation.SuppressLint;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CarowerCommentDao;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CommentContentBean;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PublishCommentActivityT extends FragmentActivity {
    /**
     * The comment being edited; setBean replaces it with the draft passed in when the page was
     * opened from the draft box.
     */
    private CommentContentBean bean = new CommentContentBean();
    private NormalDialog mSavePostDialog = null;
    private NormalDialog mDustbinDialog = null;
    private String carModelName;
    private Fragment mCarInfoFragment;
    private CarowerCommentDao dao;
    private boolean isAdd = true;
    private CommentContentBean datafromDeftbox;
    private boolean isFromdraft = false;
    private boolean isFromCarower = false;
    private int fromPage;
    /**
     * Used as both the preference file name and the key of the pending-draft flag.
     */
    private static String Config = "config";
    private TextView right_text;
    /**
     * Message code for save-time updates sent from the save runnable to myHandle.
     */
    private static final int TIME = 10010;

    /**
     * The steps run in this order: the mode flags need fromPage from getTransData, and the dialog
     * check needs those flags.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_comment_activity1);
        initView();
        initConfig();
        getTransData();
        // fromPage 1 means opened from the draft box and 2 means opened from a car-owner page; any
        // other value, including the default 0, sets neither flag.
        if (fromPage == 1) isFromdraft = true;
        if (fromPage == 2) isFromCarower = true;
        if (getConfigState()) {
            showDustbinDialog();
        }
        showCarInforFragment();
        setBean();
    }

    private boolean getConfigState() {
        // Reads false when the flag was never written.
        return PreferencesUtils.getPreference(this, Config, Config, false);
    }

    public void setConfigState(boolean statae) {
        PreferencesUtils.setPreferences(this, Config, Config, statae);
    }


    private void initView() {
        right_text = (TextView) findViewById(R.id.top_banner_right_text);
        ((ImageView) findViewById(R.id.top_banner_back)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public boolean isFromPageDraft() {
        return isFromdraft;
    }

    public boolean isFromPageCarOwer() {
        return isFromCarower;
    }

    private void getTransData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // For fromPage 2 with a non-empty model name, the model name, id and isDDC value
            // (stored as a string) are put into the new bean at once.
            carModelName = bundle.getString("carModelName");
            String carModelId = bundle.getString("carModelId");
            int isDDC = bundle.getInt("isDDC");
            fromPage = bundle.getInt("fromPage", 0);
            if (fromPage == 2 && !TextUtils.isEmpty(carModelName)) {
                bean.setCarModel_name(carModelName);
                bean.setCarModel_id(carModelId);
                bean.setIsDDS(String.valueOf(isDDC));
            }
            datafromDeftbox = (CommentContentBean) bundle.getSerializable("commentBean");
            CommentContentBean bean = datafromDeftbox;
        }
    }

    private void initConfig() {
        PostValidateUtils.bind(getApplicationContext(), new PostValidateUtils.PostSwitchResult() {
            @Override public void onSuccess() {
                // Only a user with no bound phone (hadBind 0) is sent to the validation screen,
                // with request code 112, which onActivityResult handles.
                if (LibEnv.hadBind == 0) {//未验证过手机号
                    Intent intent = new Intent(PublishCommentActivityT.this, BbsValidateActivity.class);
                    PublishCommentActivityT.this.startActivityForResult(intent, 112);
                }
            }

            @Override public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    private void showDustbinDialog() {
        // The offer is never shown in draft mode, since that draft is already open.
        if (!isFromdraft) {
            // The dialog is built once and reused on later calls.
            if (mDustbinDialog == null) {
                mDustbinDialog = new NormalDialog.Builder(this, false).setMessage("发现你还有点评没有发表哦").setPositiveButton("忽略", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int whichButton) {
                        // Both buttons clear the pending flag, so the offer does not come back
                        // until a save sets it again.
                        setConfigState(false);
                        dialog.dismiss();
                    }
                }).setPositiveButtonColor("#333333").setNegativeButton("进草稿箱", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle data = new Bundle();
                        data.putString("page", "commentPage");
                        setConfigState(false);
                        dialog.dismiss();
                        finish();
                        IntentUtils.startActivity(PublishCommentActivityT.this, DraftBoxActivity.class, data);
                    }
                }).createVs();
            }
            mDustbinDialog.setCanceledOnTouchOutside(false);
            mDustbinDialog.show();
        }
    }

    private void setBean() {
        // Only draft mode swaps in the passed bean; other modes keep the one filled by
        // getTransData.
        if (isFromPageDraft()) {
            if (datafromDeftbox != null) {
                bean = datafromDeftbox;
            }
        }
        dao = CarowerCommentDao.getInstance();
    }

    public CommentContentBean getBean() {
        return bean;
    }

    private void showCarInforFragment() {
        // The tag "a" is how saveCarOwnerComment finds this fragment again.
        mCarInfoFragment = CarInformationFragment.getInstance("a");
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_comment, mCarInfoFragment, "a").commitAllowingStateLoss();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 112) {//绑定手机的回调
            // No result data ends the page. With data, it ends only for result code 113 when
            // bindphone is not 1; for example, code 113 with bindphone 1 keeps the page open.
            if (data != null) {
                int bindPhone = data.getIntExtra("bindphone", -1);
                if (resultCode == 113) {//未验证通过
                    if (bindPhone != 1) finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_comment);
        // With the second page in front, back first returns to the car-info page; the
        // save-or-discard step runs only when the isHidden check passes.
        if (fragment instanceof CarFeelingFragment) {
            getSupportFragmentManager().beginTransaction().hide(fragment).show(mCarInfoFragment).commitAllowingStateLoss();
            if (fragment.isHidden()) {
                if (!isFromdraft) {
                    showIfSaveToDustbinDialog();
                } else {
                    saveCarOwnerComment();
                    super.onBackPressed();
                }
            }
        } else {
            if (!isFromdraft) {
                showIfSaveToDustbinDialog();
            } else {
                saveCarOwnerComment();
                super.onBackPressed();
            }
        }
    }

    private void showIfSaveToDustbinDialog() {
        if (mSavePostDialog == null) {
            mSavePostDialog = new NormalDialog.Builder(this, false).setMessage("尚未发表，是否保存到草稿箱?").setPositiveButton("不保存", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    // Not saving also removes the bean from the store, so a copy written by an
                    // earlier auto-save is dropped.
                    dao.delete(bean);
                    PublishCommentActivityT.this.finish();
                    PublishCommentActivityT.this.overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
                }
            }).setPositiveButtonColor("#333333").setNegativeButton("保存", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int whichButton) {
                    saveCarOwnerComment();
                    dialog.dismiss();
                    PublishCommentActivityT.this.finish();
                    PublishCommentActivityT.this.overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
                }
            }).createVs();
        }
        mSavePostDialog.show();
    }

    private void saveCarOwnerComment() {
        // 对两个fragment保存数据到数据库
        CarInformationFragment car = (CarInformationFragment) getSupportFragmentManager().findFragmentByTag("a");
        CarFeelingFragment feel = (CarFeelingFragment) getSupportFragmentManager().findFragmentByTag("b");
        if (car != null) {
            car.savecurrentData();
        }
        if (feel != null) {
            feel.savecurrentData();
        }
        // The write runs on a pool thread, not the main thread.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(saveDataToDB);
    }

    @Override protected void onResume() {
        super.onResume();
        // Each resume starts its own 30-second chain, and every chain stops once onDestroy sets
        // stop.
        autoSaveCommentDraft();
    }

    boolean stop = false;
    /**
     * Built on the main thread, so messages from the pool thread update the banner there.
     */
    @SuppressLint("HandlerLeak") private Handler myHandle = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == TIME) {
                String temp = (String) msg.obj;
                // For a save at 14:05 the banner reads "14:05" followed by the saved notice.
                right_text.setText(temp + "已自动保存");
            }
        }
    };

    private Runnable saveDataToDB = new Runnable() {

        @Override public void run() {
            if (bean != null) {
                // A result other than -1 counts as a successful insert.
                if (dao.insertIfNotExist(bean) != -1) {//保存成功
                    // The pending flag is set only when the bean has a draft-box id other than -1.
                    if (bean.getDustbinId() != -1) {
                        isAdd = true;
                        setConfigState(true);
                    }
                    Message msg = Message.obtain();
                    msg.what = TIME;
                    msg.obj = getTime();
                    myHandle.sendMessage(msg);
                } else {
                    isAdd = false;
                    setConfigState(false);
                }
            }
        }
    };

    private void autoSaveCommentDraft() {
        myHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!stop) {
                    saveCarOwnerComment();
                    autoSaveCommentDraft();
                }
            }
        }, 1000 * 30);
    }

    private String getTime() {
        long time = System.currentTimeMillis();
        // Hours and minutes only, in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String dateStringTwo = sdf.format(new Date(time));
        return dateStringTwo;
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        stop = true;
    }

    /**
     * A back key-down with the second page in front is used up here to return to the car-info
     * page, so onBackPressed is not reached. Otherwise the car-info page closes its sliding layer
     * and saves its data, and super carries on with normal back handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_comment);
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragment instanceof CarFeelingFragment) {
                if (fragment.isHidden()) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    getSupportFragmentManager().beginTransaction().hide(fragment).show(mCarInfoFragment).commitAllowingStateLoss();
                    return true;
                }
            } else {
                CarInformationFragment caiFragment = (CarInformationFragment) fragment;
                caiFragment.closeSlidingLayer();
                caiFragment.savecurrentData();
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Does nothing until setBean has set dao.
     */
    public void delete(CommentContentBean beann) {
        if (dao != null) dao.delete(beann);
    }
}
