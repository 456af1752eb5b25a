/*
 * Hosts one highlights fragment for a single car model and lets the user share that model's
 * highlights. onCreate inflates the layout and reads the model id, serial id and serial name from
 * the launching intent. It then builds the fragment with those values as its arguments. When the
 * share icon is tapped, the model name, image and highlight count are read back from that same
 * fragment instance to fill the share payload, so sharing depends on the fragment created in
 * initView.
 */
package cn.com.fentara.android.browser.module.library.highlights;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.CarModelHighlightsActivityBinding;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CarModelHighlightsActivity extends BaseActivity {

    private CarModelHighlightsActivityBinding binding;

    /**
     * Filled from intent extras in getTransData. Each stays null when its extra is absent, and all
     * three are passed unchanged to the fragment and into the share text.
     */
    private String carModelId, carSerialId, carSerialName;

    /**
     * Kept so the share action can ask the fragment for the model name, image and highlight count
     * it has loaded.
     */
    private CarModelHighlightsFragment carModelHighlightsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarWhite(this);
        binding = CarModelHighlightsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initView, because initView copies these intent values into the
        // fragment's arguments.
        getTransData();
        initView();
    }

    private void initView() {
        binding.exView.setClickReLoadListener(null);
        binding.appTopBannerLeftText.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });
        binding.shareIcon.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            showWeibo();
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        carModelHighlightsFragment = new CarModelHighlightsFragment();
        Bundle bundle = new Bundle();
        // The model id goes under the plain key "id" here, while the serial values keep their
        // config keys, so the model id's key differs from the one the intent used.
        bundle.putString("id", carModelId);
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString(Config.KEY_SERIAL_NAME, carSerialName);
        carModelHighlightsFragment.setArguments(bundle);
        transaction.replace(R.id.highlights_fragment, carModelHighlightsFragment);
        transaction.commit();
    }

    public void setTitle(String title) {
        // Guards against a call that arrives before onCreate has assigned the binding.
        if (binding != null) {
            binding.appTopBannerCenterText.setText(title);
        }
    }

    public String getDalbeliaPageName() {
        return "车型库-车型页-车型亮点页面";
    }

    private void getTransData() {
        Intent intent = getIntent();
        if (getIntent() != null) {
            carModelId = intent.getStringExtra(Config.KEY_CAR_MODEL_ID);
            carSerialId = intent.getStringExtra(Config.KEY_CAR_SERIAL_ID);
            carSerialName = intent.getStringExtra(Config.KEY_SERIAL_NAME);
        }
    }

    //分享
    private void showWeibo() {
        MFSnsShareContent shareContent = new MFSnsShareContentDecoration(this);
        if (carModelHighlightsFragment != null) {
            // Joins the serial name, the model name and a fixed suffix with underscores; for
            // example, serial "X1" and model "Pro" give "X1_Pro_" followed by the suffix.
            String title = carSerialName + "_" + carModelHighlightsFragment.getCarModelName() + "_亮点配置";
            String url = String.format(Urls.HIGH_LIGHTS_LIST_H5_URL, carModelId);

            // Uses a fixed default picture when the fragment's share image is null or empty, for
            // example because it has not loaded yet.
            String image = TextUtils.isEmpty(carModelHighlightsFragment.getShareImage()) ? "https://www1.carsite.example/images/wap112/share2.png" : carModelHighlightsFragment.getShareImage();

            String description = Res.getString(R.string.model_highlights_list_share_content, String.valueOf(carModelHighlightsFragment.getSpotCount()));
            // Builds one plain string for channels that take a single text: the topic label, then
            // the page link, then a download note.
            String hideContent = TextUtils.concat(this.getString(R.string.fentara_topic), url, "，下载链接：http://www1.carsite.example/mobile/download.html").toString();

            // String.format never returns null, so this check only skips the link fields when the
            // formatted link is empty.
            if (!TextUtils.isEmpty(url)) {
                shareContent.setWapUrl(url);
                shareContent.setUrl(url);
            }

            shareContent.setImage(image);
            shareContent.setTitle(title);
            shareContent.setDescription(description);
            shareContent.setContent(description);
            shareContent.setHideContent(hideContent);

            MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener("找车-图片分享页", url);
            MFSnsService.shareLogic(this, shareContent, new MFSnsShareExceptDesc(), listener, false, null, null, true);
        }
    }

}
