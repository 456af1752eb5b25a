/*
 * Shows one CarVsWebViewFragment full-screen, either a series comparison (TYPE_KEY 2222, also used
 * when the key is absent) or an image comparison (any other type), with the IDs passed under
 * IDS_KEY. Only the series type shows a share button. The share content is built once, on the
 * first tap, from the two names under NAMES_KEY and the fragment's mUrl, then reused on later
 * taps. AppShareViewJumpUtils hooks wrap the content layout when the page is created and when back
 * is pressed.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;

import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Locale;

public class CarVsWebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in initView: the ID list, the comparison type, and the car names used
     * in the share title.
     */
    public static final String IDS_KEY = "IDS_KEY";
    public static final String TYPE_KEY = "TYPE_KEY";
    public static final String NAMES_KEY = "NAMES_KEY";


    private TextView id_title;
    private CheckBox id_right_text;
    private CarVsWebViewFragment mFragment;
    private ArrayList<String> carNameArray;
    /**
     * Built lazily on the first share tap and cached for later taps.
     */
    private MFSnsShareContent mfSnsShareContent;

    @Override
    protected void onResume() {
        Log.d("对比页面", "onResume: ---->");
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("对比页面", "onCreate: ---->");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_car_new_add);
        // Called after setContentView so contentLayout can be found.
        AppShareViewJumpUtils.INSTANCE.createActivityByShare(this, (ViewGroup) findViewById(R.id.contentLayout));
        initView();
        Log.d("对比页面", "onCreate: ---->结束");
    }

    private void initView() {
        id_title = findViewById(R.id.id_title);
        id_right_text = findViewById(R.id.id_right_text);
        // INVISIBLE hides the checkbox but keeps its space in the layout.
        id_right_text.setVisibility(View.INVISIBLE);
        View id_right_share = findViewById(R.id.id_right_share);
        id_right_share.setOnClickListener(this);
        findViewById(R.id.id_black_arrow).setOnClickListener(this);
        Intent intent = getIntent();
        // Without an intent the page shows a toast and closes before any fragment is created.
        if (intent == null) {
            ToastUtils.show("数据不可用!");
            finish();
            return;
        }
        ArrayList<String> carVsIdArray = intent.getStringArrayListExtra(IDS_KEY);
        int type = intent.getIntExtra(TYPE_KEY, 2222);
        if (2222 == type) {
            // Names are read only for the series type, the only type whose share button is
            // visible.
            carNameArray = intent.getStringArrayListExtra(NAMES_KEY);
            id_title.setText("车系对比");
            id_right_share.setVisibility(View.VISIBLE);
        } else {
            id_title.setText("图片对比");
            id_right_share.setVisibility(View.GONE);
        }
        mFragment = CarVsWebViewFragment.newInstance(type, carVsIdArray);
        // Uses a plain commit, which is allowed here because it runs during onCreate, before state
        // is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_fragment_layout, mFragment).commit();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int vi = v.getId();
        if (vi == R.id.id_black_arrow) {
            onBackPressed();
        } else if (vi == R.id.id_right_share) {
            // mUrl is read at this first tap, and the cached content keeps that URL afterwards.
            if (mfSnsShareContent == null) {
                mfSnsShareContent = new MFSnsShareContentDecoration(this);
                String title;
                // The personalised title needs exactly two non-empty names: names "X" and "Y" give
                // "X VS Y 哪个好？", while one name, three names or an empty name fall back to the
                // generic title.
                if (carNameArray != null && carNameArray.size() == 2
                        && !TextUtils.isEmpty(carNameArray.get(0))
                        && !TextUtils.isEmpty(carNameArray.get(1))) {
                    title = String.format(Locale.CHINA, "%s VS %s 哪个好？", carNameArray.get(0), carNameArray.get(1));
                } else {
                    title = "车系大PK，到底哪个好？";
                }
                mfSnsShareContent.setImage("https://app.example/images/wap112/share2.png");
                mfSnsShareContent.setTitle(title);
                mfSnsShareContent.setContent("点击查看哪台车更好");
                mfSnsShareContent.setDescription("点击查看哪台车更好");
                mfSnsShareContent.setUrl(mFragment.mUrl);
                mfSnsShareContent.setWapUrl(mFragment.mUrl);

                String hideContent = getString(R.string.fentara_topic) + mFragment.mUrl + "，下载链接：http://app.example/mobile/download.html";
                mfSnsShareContent.setHideContent(hideContent);
            }
            MFSnsShareExceptDesc mfSnsShareExceptDesc = new MFSnsShareExceptDesc() {

                @Override
                protected void WeiXinClick(int sharePlatform) {
                    super.WeiXinClick(sharePlatform);
                }
            };

            // The listener receives the page label and the fragment's mUrl as it stands at each
            // tap.
            MFSnsShareAdapterListener mfSnsShareAdapterListener = new MFSnsShareAdapterListener("车系对比",
                    mFragment.mUrl);
            MFSnsService.shareOri(this, mfSnsShareContent, mfSnsShareExceptDesc, mfSnsShareAdapterListener, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        // The share-view end hook runs before super.onBackPressed, while the content layout is
        // still attached.
        AppShareViewJumpUtils.INSTANCE.endActivityByShare((ViewGroup) findViewById(R.id.contentLayout));
        super.onBackPressed();
    }
}
