/*
 * Hosts the parameter-comparison screen. It copies the series-group and model ids from the
 * launching Intent into public static fields, which ComparisonDetailFragment reads when it builds
 * request URLs. It then adds ComparisonMainFragment to the container on first creation.
 */
package cn.com.fentara.android.browser.module.library.comparison;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.dalbelia.android.browser.R;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 参配对比Activity
 * 用Fragment，容器Activity就一个
 */
public class ComparisonActivity extends AppCompatActivity {
    // 首个车型id
    public static final String MODEL_ID = "ModelId";
    // 首个车型id
    public static String modelId = "101206";
    //车系组id
    public static final String SERIAL_GROUP_ID = "SerialGroupId";
    //车系组id
    public static String serialGroupId = "90";
    //车款选择标志：图片对比所选标志
    public static final String IS_FROM_PIC_COMPARE = "FromPicCompare";
    //自定义参配url
    public static final String CUSTOM_URI = "CustomUri";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comparison);

        // “沉浸式状态栏” 第三方框架Android-Immersion-Bar的使用
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(cn.com.fentara.android.browser.R.color.black).init();
        // These overwrite the static defaults with whatever the Intent carries, including null for
        // a missing extra; being static, every reader sees the latest activity's values.
        serialGroupId = getIntent().getStringExtra(SERIAL_GROUP_ID);
        modelId = getIntent().getStringExtra(MODEL_ID);
        // From picture comparison the ids may be comma-separated lists; only the first entry is
        // kept, e.g. "12,34" becomes "12".
        if(getIntent().getBooleanExtra(IS_FROM_PIC_COMPARE, false)){
            if(!TextUtils.isEmpty(serialGroupId)){
                String [] str = serialGroupId.split(",");
                if(str!=null && str.length>0){
                    serialGroupId = str[0];
                }
            }
            if(!TextUtils.isEmpty(modelId)){
                String [] str = modelId.split(",");
                if(str!=null && str.length>0){
                    modelId = str[0];
                }
            }
        }
        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(cn.com.fentara.video.R.id.fragment_container,new ComparisonMainFragment()).commit();
        }
    }
}
