/*
 * Turns a custom-scheme URI typed into a text field into an in-app screen: the jump button reads
 * the field, and jump(Context, String) matches the text against a fixed list of scheme prefixes,
 * opening the screen each one maps to. The clear button only empties the field, and the back text
 * acts as the back key. Text that matches none of the prefixes goes to AppUriJumpUtils for general
 * dispatch.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.information.newcar.CarNewActivity51100;
import cn.com.fentara.android.browser.module.information.newcar.NewCarHeaderActivity;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.brand.hotsalelist.HotSaleActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsMainActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.superlist.terminalpage.TerminalPageActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtil;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;

/**
 * Opens the page for a pcautobrowser:// URI typed into the text field.
 */
public class KongZiActivity extends BaseFragmentActivity {

    public static final String TAG = "KongZiActivity";

    private EditText editText;
    private TextView jump;

    public static final int kkktype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_kongzi_activity);
        findViewById(R.id.app_top_banner_left_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        editText = (EditText) findViewById(R.id.et_text);
        jump = (TextView) findViewById(R.id.jump);
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump();
            }
        });
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the field on each press, so the latest text is used. Empty text shows a toast and
     * stops; otherwise the text is trimmed and dispatched.
     */
    private void jump(){
        String str = editText.getText().toString();
        if(TextUtils.isEmpty(str)){
            ToastUtil.showShortToast(this,"请输入协议和链接");
            return;
        }
        // Any exception from dispatch is caught and printed rather than crashing the screen,
        // including a NumberFormatException from the calculator's numeric parameters or a failed
        // cast of the context.
        try {
            jump(this,str.trim());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Matching uses contains, so a prefix may sit anywhere in the text, and only the first
     * matching branch runs. The context is cast to Activity for every start call, so it must be an
     * Activity.
     */
    public void jump(Context context, String url) {
        if (url.contains("pcautobrowser://findCar-hot-sell/")) {
            Intent intent2 = new Intent(context,
                    HotSaleActivity.class);
            IntentUtils.startActivity((Activity) context, intent2);
        }  else if (url.contains("pcautobrowser://new-cars-info-list/")) {
            Intent in = new Intent(context,
                    CarNewActivity51100.class);
            IntentUtils.startActivity((Activity) context,in);
        } else if (url.contains("pcautobrowser://new-cars/")) {
            Intent in = new Intent(context, NewCarHeaderActivity.class);
            Bundle b1 = new Bundle();
            // Every new-cars jump opens the header screen on the fixed channel "2".
            b1.putString("currChannelId", "2");
            in.putExtras(b1);
            IntentUtils.startActivity((Activity) context,in);
        } else if (url.contains("pcautobrowser://auto-calculator-native/")) {
            //购车计算器
            Uri uri = Uri.parse(url);
            String name = uri.getQueryParameter("serialName");
            String price = uri.getQueryParameter("price");
            Bundle bundle = new Bundle();
            bundle.putString("price", price);
            bundle.putString("name", name);
            bundle.putString("gzs", uri.getQueryParameter("gzs"));
            bundle.putString("yqQdms", uri.getQueryParameter("yqQdms"));
            // rjBzzw keeps only its last slash-separated segment and falls back to "4" when the
            // parameter is absent or empty. For example, "6/7" gives 7. "/" splits into an empty
            // array and so keeps "4".
            String rjBzzwStr = uri.getQueryParameter("rjBzzw");
            String rjBzzw = "4";
            if (!TextUtils.isEmpty(rjBzzwStr)) {
                String[] arrayList = rjBzzwStr.split("/");
                if (arrayList.length > 0) {
                    rjBzzw = arrayList[arrayList.length - 1];
                }
            }
            bundle.putInt("rjBzzw", Integer.parseInt(rjBzzw));
            // pl and introduce go into the bundle only when present. A non-numeric value throws
            // and is caught by the caller.
            if (!TextUtils.isEmpty(uri.getQueryParameter("pl"))) {
                bundle.putDouble("pl",
                        Double.parseDouble(uri.getQueryParameter("pl")));
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("introduce"))) {
                bundle.putInt("introduce",
                        Integer.parseInt(uri.getQueryParameter("introduce")));
            }
            IntentUtils.startActivity((Activity) context,
                    InsuranceCalcActivity.class, bundle);
        }  else if (url.contains("pcautobrowser://findcar_pk/")) {//PK车
            // Opens the comparison screen for a result under request code 2, with no extras.
            IntentUtils.startActivityForResult((Activity) context, CarVsMainActivity.class, null, 2);
        } else if (url.contains("pcautobrowser://conditon_find_car/")) {//找车
            IntentUtils.startActivity((Activity) context, FindCarActivity.class, null);
        }
        else if (url
                .contains("pcautobrowser://more/")) {//更多
            // Strips the exact "?uri=" prefix and passes the remainder to the full-screen web view
            // as its address. If the text uses another form, replace finds nothing and the whole
            // text is passed unchanged.
            String newurl = url.replace(
                    "pcautobrowser://more/?uri=", "");
            PullScreenWebView.startFullscreenWebView((Activity) context,
                    PullScreenWebViewActivity.class, newurl);
        } else if (url.contains("pcautobrowser://chexingku/")) {//车型库
            // Requires the context to be a MainTabActivity: sets its top flag to 1, then switches
            // to tab index 2.
            MainTabActivity tabActivity = (MainTabActivity) context;
            tabActivity.top = 1;
            tabActivity.tabHost.setCurrentTab(2);
        } else if (url.contains("pcautobrowser://bbs-home-new/")) {//论坛
            // Sets the shared LibConfig.top flag to 1 before switching the host's tabs to index 1.
            LibConfig.top = 1;
            ((MainTabActivity) context).tabHost.setCurrentTab(1);
        } else if (url.contains("pcautobrowser://ai_findCar_preference/")) {//选车偏好
            HomeFragment.jumpToPreferences(context);
        } else if (url.contains("pcautobrowser://super_rank_list_detail/")) {
            Bundle b1 = new Bundle();
            // The keyword query value is passed to the terminal page as keyTag.
            b1.putString("keyTag", URLUtils.getParams(url).get("keyword"));
            IntentUtils.startActivity((Activity) context,
                    TerminalPageActivity.class, b1);
        } else if (url.contains("pcautobrowser://bonuspoint-task/")) {
            // Logged-out users go to login with mission_agent set to true.
            if(!AccountUtils.isLogin(context)){//未登录跳转登录页面
                Bundle bundle = new Bundle();
                bundle.putBoolean("mission_agent", true);
                IntentUtils.startLogingActivity(context, LoginActivity.class, bundle);
            }else{
                // A logged-in user who meets all three conditions (isDalbelia, hadBind equal to 0
                // and a PC login) first passes through PostValidateActivity under request code
                // 112, which carries the target class as its "class" extra. Anyone else opens the
                // target directly.
                if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(context)) {
                    Intent intent = new Intent(context, PostValidateActivity.class);
                    intent.putExtra("class", MissionAgentActivity.class);
                    ((Activity)context).startActivityForResult(intent, 112);
                }else{
                    IntentUtils.startActivity((Activity)context,MissionAgentActivity.class,null);
                }
            }
        } else if (url.contains("pcautobrowser://user-favorite/")) {
            IntentUtils.startActivity((Activity) context,
                    MyCollectionActivity.class,null);
        } else {
            // Passes this activity rather than the context argument.
            AppUriJumpUtils.dispatchByUrl(this,url);
        }
    }
}
