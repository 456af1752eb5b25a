/*
 * Reads the currently selected city from LocationHelper once, when the screen is created. It
 * writes the location type, city ID, city name, province ID and province name into five labels,
 * and nothing refreshes them afterwards.
 */
package cn.com.fentara.android.browser.module.test;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.location.SelectedCity;

/**
 * 测试定位
 */
public class TestLocationActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_location);

        TextView tvType = (TextView) findViewById(R.id.tv_location_type);
        TextView tvCityName = (TextView) findViewById(R.id.tv_location_city_name);
        TextView tvCityId = (TextView) findViewById(R.id.tv_location_city_id);
        TextView tvProId = (TextView) findViewById(R.id.tv_location_pro_id);
        TextView tvProName = (TextView) findViewById(R.id.tv_location_pro_name);

        SelectedCity seld = LocationHelper.getSelectedCity();

        // Only a _source of exactly "SOURCE_PORT" gets the IP-lookup wording, with the raw type in
        // parentheses; any other source shows the type alone.
        if (seld._source.equals("SOURCE_PORT")) {
            tvType.setText("定位类型：ip定位接口返回（" + seld.type + "）");
        }
        else {
            tvType.setText("定位类型：" + seld.type);
        }
        tvCityId.setText("城市ID：" + seld.getId());
        tvCityName.setText("城市名：" + seld.getCity());
        tvProId.setText("省份ID：" + seld.getProvinceId());
        tvProName.setText("省份名：" + seld.getPro());
    }
}
