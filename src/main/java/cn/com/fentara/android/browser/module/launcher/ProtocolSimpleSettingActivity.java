/*
 * Shows the basic-function-mode explanation with one toggle image and returns the chosen mode to
 * the caller as an activity result. The toggle's selected state is the only record of the mode. It
 * starts from the launching intent. Turning it off finishes at once. Turning it on goes through an
 * OpenSimpleAppDialog, whose confirm callback selects the toggle and opens the app introduction
 * page. Every exit path, the back button included, runs the overridden finish, which writes that
 * selected state into the result.
 */
package cn.com.fentara.android.browser.module.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.BasePcActivity;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.ConstantWebViewActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 简单模式设置
 */
public class ProtocolSimpleSettingActivity extends BasePcActivity {

    private ImageView mChangeModeIv, mBackIv;
    private TextView mContentTv;
    private OpenSimpleAppDialog mDialog;
    /**
     * Defaults to true, so a launch without the isFromProtocol extra shows the toggle off, because
     * the toggle is drawn as the inverse of this flag.
     */
    private boolean isSwitchClose = true;
    private String content = "为向用户提供注册/登录、个性推荐、信息发布、互动交流、搜索、活动参与等丰富多样的服务，我们会根据用户使用服务时收到的告知或作出的授权、用户服务协议及隐私政策约定、法律法规的相关规定收集并使用用户的个人信息。\n" +
            "如果你仅希望使用太平洋汽车为你提供的基本功能模式，包括资讯浏览功能，可选择进入基本功能模式。在基本功能模式下，太平洋汽车仅为保障软件及服务的安全运行，依据法律法规的相关规定收集你的个人信息，不收集你的其他个人信息。为保证最小必要地收集你的个人信息，你仅能在仅浏览模式（即未登录状态下）使用，且在使用基本功能模式时，你不能使用注册/ 登录、内容推荐、信息发布、互动交流、活动参与等丰富多样的服务，在进入基本功能模式前参加的活动奖励也会停止计算，但你可以在退出基本功能模式后继续根据活动规则参与活动或领取已获得的奖励。\n" +
            "你可以通过“基本功能模式-设置按钮”开启或关闭“基本功能模式”。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSwitchClose = getIntent().getBooleanExtra("isFromProtocol", true);
        setContentView(R.layout.activity_protocol_simple_setting);
        mChangeModeIv = (ImageView) findViewById(R.id.tv_change_mode);
        mBackIv = (ImageView) findViewById(R.id.iv_back);
        mContentTv = (TextView) findViewById(R.id.tv_content);

        mBackIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });

        mContentTv.setText(content);

        mChangeModeIv.setSelected(!isSwitchClose);
        mChangeModeIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Selected means basic mode is on. A tap then turns it off and leaves at once, so the
            // caller gets isSimpleMode=false. An unselected tap asks for confirmation instead.
            if (mChangeModeIv.isSelected()) {
                mChangeModeIv.setSelected(false);
                finish();
            } else {
                // The dialog is built once and reused, and the isShowing check keeps a second tap
                // from showing it again while it is open.
                if (mDialog == null) {
                    mDialog = new OpenSimpleAppDialog(ProtocolSimpleSettingActivity.this, new ProtocolDialog.clickListen() {
                        @Override
                        public void clickTrue() {
                            // The toggle is unselected whenever the dialog opens, so confirming
                            // flips it to selected, opens the introduction page and finishes with
                            // isSimpleMode=true.
                            boolean isChecked = !mChangeModeIv.isSelected();
                            mChangeModeIv.setSelected(isChecked);
                            if (isChecked) {
                                intentToSimple();
                                finish();
                            }
                        }

                        @Override
                        public void clickFalse() {

                        }

                        @Override
                        public void intentToSetting() {

                        }
                    });
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }

        });

    }

    /**
     * Passes the introduction address and title to ConstantWebViewActivity as url and title bundle
     * extras.
     */
    private void intentToSimple() {
        Intent intent = new Intent(this, ConstantWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", Urls.APP_INTRODUCE_URL);
        bundle.putString("title", "应用介绍");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Always reports RESULT_OK, so the caller can tell on from off only by the isSimpleMode extra,
     * which mirrors the toggle's selected state at the moment of finishing.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("isSimpleMode", mChangeModeIv.isSelected());
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
