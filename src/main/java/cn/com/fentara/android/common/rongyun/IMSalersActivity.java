/*
 * Shows a sliding bottom panel listing the sales contacts passed in the launching intent; each row
 * can open that person's page, place a call or start a chat. onCreate must read the extras before
 * building views, because the adapter is created from goldSales. Chat opens ConversationActivity
 * directly when logged in, and otherwise goes through login, asking for missing permissions first.
 * While permission requests are pending, requestBundle holds the chat bundle so the callbacks and
 * onRequestPermissionsResult can start login later. goldenSalesBean decides which call flow a row
 * uses and is also forwarded to the chat. Every exit goes through the overridden finish so the
 * panel animates out.
 */
package cn.com.fentara.android.common.rongyun;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.personal.PersonMainActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.aliyun.svideo.common.utils.pcutils.DisplayUtils;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class IMSalersActivity extends Activity {

    /**
     * Defaults to empty rather than null so the conversation bundle always carries a string, even
     * when the extra is missing.
     */
    private String serial = "";
    private String model = "";
    /**
     * Stays null when the "GoldSaleEntry" extra is absent; that null selects the activity's own
     * confirm dialog for calls and leaves the entry out of the chat bundle.
     */
    private GoldenSalesBean goldenSalesBean;
    private ArrayList<CarSerialDealer.GoldSale> goldSales;
    private RecyclerView recyclerView;
    private IMSalerItemAdapter imSalerItemAdapter;
    private CarSerialDealer.GoldSale callGoldSaler;
    /**
     * Read only by the 1011 permission-result branch, which dials it and then resets it to an
     * empty string.
     */
    private String phoneNum;
    /**
     * Holds the chat bundle from toIMConversation until a permission grant arrives; the permission
     * callbacks read it, so it must be set before checkContacts runs.
     */
    private Bundle requestBundle;
    /**
     * The panel that both the entrance and exit animations move.
     */
    private LinearLayout imSalerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the status bar, and keeps the layout from shifting when
        // system bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_im_salers);
        getBundles();
        initView();
        initData();
    }

    /**
     * With no extras at all, every field keeps its default: empty serial and model, and null
     * goldSales and goldenSalesBean. The adapter accepts the null list.
     */
    private void getBundles() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The cast is unchecked, so an extra of another type fails here with a
            // ClassCastException.
            goldSales = (ArrayList<CarSerialDealer.GoldSale>) extras.getSerializable("goldSales");
            serial = extras.getString("serial", "");
            model = extras.getString("model", "");
            goldenSalesBean = (GoldenSalesBean) extras.getSerializable("GoldSaleEntry");
        }
    }

    private void initView() {
        imSalerLayout = (LinearLayout) findViewById(R.id.im_salers_layout);
        // Starts the panel 270 dp (converted to pixels) below its resting place and slides it up
        // to 0 over 300 ms; finish plays the exact reverse.
        ObjectAnimator translation = ObjectAnimator.ofFloat(imSalerLayout, "translationY", DisplayUtils.convertDIP2PX(IMSalersActivity.this, 270), 0);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(translation);
        set.start();

        recyclerView = (RecyclerView) findViewById(R.id.content_list);
        imSalerItemAdapter = new IMSalerItemAdapter(this, goldSales);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(imSalerItemAdapter);
        // A tap on the area outside the list closes the panel through the overridden finish, so
        // the panel animates out.
        findViewById(R.id.list_out_side_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                finish();
            }
        });
    }

    // Slides the panel out first and only really finishes once the animation is nearly done
    @Override
    public void finish() {
        ObjectAnimator translation = ObjectAnimator.ofFloat(imSalerLayout, "translationY", 0, DisplayUtils.convertDIP2PX(IMSalersActivity.this, 270));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(translation);
        set.start();
        // The real finish runs at 290 ms, just before the 300 ms slide ends. Calling it at once
        // would remove the window and cut the animation short.
        ContextHelper.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishPage();
            }
        }, 290);
    }

    /**
     * Calls Activity.finish directly, skipping the animated override, and uses the same animation
     * resource for both enter and exit.
     */
    private void finishPage() {
        super.finish();
        overridePendingTransition(com.aliyun.demo.R.anim.sham_translate, com.aliyun.demo.R.anim.sham_translate);
    }
    private void callPhonePermission(String phoneNum) {
        callPhone(phoneNum);

    }

    /**
     * A null or empty number only shows a toast. Otherwise a confirm dialog is shown, and the
     * dialler is reached only from its positive button.
     */
    private void callPhone(final String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            new  AlertDialog.Builder(this).setTitle("确认" ).setMessage("确认拨打:" + phoneNum + "?")
                    .setPositiveButton("确认" ,  new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            AppUriJumpUtils.callPhone(IMSalersActivity.this, phoneNum);
                        }
                    })
                    .setNegativeButton("取消" ,  new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            dialog.cancel();
                        }
                    }).show();
        } else {
            Toast.makeText(this,"无法获取电话",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null item does nothing. The conversation is keyed by the IM user id, numeric ids are
     * turned into strings, and the dealer name fills both the full and short dealer name.
     * Logged-in users go straight to the chat. Otherwise, login opens at once if both permissions
     * are already held, and if not the bundle is stored and checkContacts asks for them.
     */
    private void toIMConversation(CarSerialDealer.GoldSale item) {
        if (item != null) {
            PcConversation conversation = new PcConversation(String.valueOf(item.getImUserId()));
            conversation.setTargetName(item.getName());
            conversation.setSalesId(String.valueOf(item.getSalesId()));
            conversation.setPortraitUrl(item.getHeadUrl());
            conversation.setId(String.valueOf(item.getImId()));
            conversation.setMobile(item.getMobile());
            conversation.setDealerName(item.getDealerName());
            conversation.setDealerId(String.valueOf(item.getDealerId()));
            conversation.setLevel(item.getIdentity());
            conversation.setDealerShortName(item.getDealerName());
            Bundle bundle = new Bundle();
            bundle.putParcelable("conversation", conversation);
            if (goldenSalesBean != null) {
                bundle.putSerializable("GoldSaleEntry", goldenSalesBean);

            }
            bundle.putString("serial", serial);
            bundle.putString("model", model);
            bundle.putBoolean("toCallVoice", false);
            if (AccountUtils.isLogin(this)) {
                IntentUtils.startActivity(this, ConversationActivity.class, bundle);
                // Closing after starting the next screen lets the panel slide away while the chat
                // or login screen opens.
                finish();
            } else {
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    IntentUtils.startLoginActivity(this, ConversationActivity.class, bundle);
                    finish();
                } else {
                    // Must be stored before checkContacts, because the grant callbacks run later
                    // and launch login from this field.
                    this.requestBundle = bundle;
                    checkContacts();
                }
            }
        }
    }

    // Requests whichever of phone state / storage permissions is missing, then opens login
    private void checkContacts() {
        // If both permissions are missing, request 3 is made and then request 1 inside its grant
        // callback. If only phone state is missing, request 3 is made alone. Every other case,
        // including storage alone missing, makes request 1. Only the onGranted callbacks launch
        // login and close the panel.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Permissions.checkPermissionAndRequest(this, 3, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean quickCheck) {
                    Permissions.checkPermissionAndRequest(IMSalersActivity.this, 1, new Permissions.OnPermissionHandler() {
                        @Override
                        public void onGranted(List<String> permissions, boolean quickCheck) {
                            try {
                                IntentUtils.startLoginActivity(IMSalersActivity.this, ConversationActivity.class, requestBundle);
                                finish();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            });
        } else if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Permissions.checkPermissionAndRequest(this, 3, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean quickCheck) {
                    try {
                        IntentUtils.startLoginActivity(IMSalersActivity.this, ConversationActivity.class, requestBundle);
                        finish();
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            Permissions.checkPermissionAndRequest(this, 1, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean quickCheck) {
                    try {
                        IntentUtils.startLoginActivity(IMSalersActivity.this, ConversationActivity.class, requestBundle);
                        finish();
                    } catch (Exception e) {
                    }
                }

            });
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only four request codes are handled; any other code is ignored. 1011 dials phoneNum
        // whenever CALL_PHONE is the first permission, whatever the grant result. 1013 needs phone
        // state then storage, in that order, both granted; so a result listing storage first falls
        // through. 1014 and 1015 each need their single permission granted.
        if (requestCode == 1011 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)) {
            callPhone(phoneNum);
            phoneNum = "";

        } else if (requestCode == 1013 && permissions.length >= 2 && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            IntentUtils.startLoginActivity(this, ConversationActivity.class, requestBundle);
            finish();
        } else if (requestCode == 1014 && permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            IntentUtils.startLoginActivity(this, ConversationActivity.class, requestBundle);
            finish();
        } else if (requestCode == 1015 && permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            IntentUtils.startLoginActivity(this, ConversationActivity.class, requestBundle);
            finish();
        }
    }

    /**
     * Binds each contact row in convert. A tap on the row itself opens the person's page, and taps
     * on the phone and message children are sent to the call or chat flow.
     */
    private class IMSalerItemAdapter extends BaseQuickAdapter<CarSerialDealer.GoldSale, BaseViewHolder> {

        private final ImageLoaderConfig config;

        public IMSalerItemAdapter(Context context, @Nullable List<CarSerialDealer.GoldSale> data) {
            super(R.layout.item_im_salers, data);
            // The rounded builder is handed to the image config itself; the result of build() here
            // is not kept.
            RoundedTransformationBuilder builder = new RoundedTransformationBuilder(context);
            int cornerRadius = 35;
            builder.cornerRadiusDp(cornerRadius).build();
            // The same default avatar is used while loading and when loading fails.
            config = new ImageLoaderConfig.Builder()
                    .setImageDefault(R.mipmap.pc_default_header_icon)
                    .setImageOnFail(R.mipmap.pc_default_header_icon)
                    .setRoundedTransformationBuilder(builder)
                    .build();
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.i("lgy", "onItemClickListener");
                    CarSerialDealer.GoldSale goldSale = getItem(position);
                    Bundle bundle = new Bundle();
                    // The dealer id is passed as a string, because the bundle stores it with
                    // putString.
                    bundle.putString("dealerId", String.valueOf(goldSale.getDealerId()));
                    // Example: salesId 12 with logged-in user 34 gives SALES_PAGE +
                    // "?salesId=12&type=live&askType=other&userId=34". When logged out, the userId
                    // part is left off.
                    String personCenterUrl = Urls.SALES_PAGE + "?salesId=" + goldSale.getSalesId() + "&type=live&askType=other";
                    if (AccountUtils.isLogin(context)) {
                        personCenterUrl += "&userId=" + AccountUtils.getUserId(context);
                    }
                    bundle.putString("url", personCenterUrl);
                    IntentUtils.startActivity(context, PersonMainActivity.class, bundle);
                    // Closes the panel with its slide-out once the page is started.
                    finish();

                }
            });

            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The phone child finds its item by adapter position. The message child reads
                    // the item stored in the view tag by convert; both refer to the same row.
                    if (view.getId() == R.id.item_im_sale_phone) {
                        CarSerialDealer.GoldSale goldSale = getItem(position);
                        callPhone(goldSale);
                    } else if (view.getId() == R.id.item_im_sale_message) {
                        CarSerialDealer.GoldSale tag = (CarSerialDealer.GoldSale) view.getTag();
                        toIMConversation(tag);
                    }
                }
            });
        }

        /**
         * Without the "GoldSaleEntry" extra the activity's own confirm dialog is used. Otherwise the
         * dialler is shown from PcAcManager's current activity.
         */
        private void callPhone(CarSerialDealer.GoldSale goldSale) {
            if (goldenSalesBean == null) {
                IMSalersActivity.this.callPhone(goldSale.getMobile());
                return;
            }
            DealerViewHolder.callPhone(PcAcManager.getInstance().getCurrentActivity(), goldenSalesBean.getSerialGroupId(), goldSale.getMobile(), goldSale.getDealerId() + "");
        }

        @Override
        protected void convert(BaseViewHolder helper, CarSerialDealer.GoldSale item) {
            // The avatar is loaded through RecommandUtil with its own placeholder, not through the
            // rounded config built in the constructor.
            RecommandUtil.loadImage(item.getHeadUrl(),(ImageView) helper.getView(R.id.item_im_sale_icon), com.aliyun.demo.R.drawable.user_header);
            ((TextView) helper.getView(R.id.item_im_sale_name)).setText(item.getName());
            // The badge shows only when the score truncates to 5. For example, 5.0 and 5.6 show
            // it, while 4.9 truncates to 4 and hides it.
            if ((int) item.getCommentScore() == 5) {
                helper.getView(R.id.item_im_sale_tag1).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_im_sale_tag1).setVisibility(View.GONE);
            }
            // A null or empty tag hides the second badge, so a recycled row never shows an old
            // tag.
            if (TextUtils.isEmpty(item.getTag())) {
                helper.getView(R.id.item_im_sale_tag2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.item_im_sale_tag2).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.item_im_sale_tag2)).setText(item.getTag());
            }
            ((TextView) helper.getView(R.id.item_im_sale_desc1)).setText(String.valueOf(item.getCommentScore()));
            // An empty duration hides the line, so a recycled row never keeps a previous row's
            // text.
            if (TextUtils.isEmpty(item.getHowLong())) {
                helper.getView(R.id.item_im_sale_desc2).setVisibility(View.GONE);
            } else {
                ((TextView) helper.getView(R.id.item_im_sale_desc2)).setText(item.getHowLong());
                helper.getView(R.id.item_im_sale_desc2).setVisibility(View.VISIBLE);

            }
            // Registering the children is what routes their taps to onItemChildClick. Setting the
            // tags lets the message handler read the row's item straight from the clicked view.
            helper.addOnClickListener(R.id.item_im_sale_phone);
            helper.addOnClickListener(R.id.item_im_sale_message);
            helper.getView(R.id.item_im_sale_phone).setTag(item);
            helper.getView(R.id.item_im_sale_message).setTag(item);
        }
    }

    private void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push analytics helper so opens from pushes are recorded.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


}
