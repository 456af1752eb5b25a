/*
 * Debug page for storing a longitude and a latitude, with a bottom sheet that holds a child city
 * picker. onViewCreated fills both fields from the preferences named by KongZiActivity.SP_NAME,
 * but only when both stored values are non-empty and not "0". The save button checks the input and
 * then writes both keys, or clears them when both fields are empty. The same BottomSheetBehavior
 * is shared by the city label, the back-press handler and the doAction callback: the label opens
 * the sheet, and the other two hide it.
 */
package cn.com.fentara.android.browser.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseFragment;
import cn.com.fentara.android.browser.behavior.BehaviorUtil;
import cn.com.fentara.android.browser.utils.ClipboardUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DebugGPSFragment extends BaseFragment implements SelectCityFragment.Action {
    private EditText et_jd, et_wd;
    private TextView tv_city, tv_gps_link;
    private TextView tv_tips;
    private TextView tv_save;

    /**
     * Set from cityLayout in onViewCreated. It stays null if that view has no bottom-sheet
     * behaviour, and in that case the city label gets no click listener.
     */
    BottomSheetBehavior<View> behavior;
    private View cityLayout;

    public static DebugGPSFragment newInstance() {
        final DebugGPSFragment debugGPSFragment = new DebugGPSFragment();
        final Bundle bundle = new Bundle();
        debugGPSFragment.setArguments(bundle);
        return debugGPSFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_debug_gps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cityLayout = view.findViewById(R.id.layout_bottom);
        tv_tips = view.findViewById(R.id.tv_tipst);
        tv_city = view.findViewById(R.id.tv_city);
        tv_gps_link = view.findViewById(R.id.tv_gps_link);
        tv_gps_link.setOnClickListener((v)->{
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            ClipboardUtils.copyToClipboard(getContext(),tv_gps_link.getText().toString());
            ToastUtils.show(v.getContext(), "复制成功", Toast.LENGTH_SHORT);
        });
        et_jd = view.findViewById(R.id.et_jd);
        et_wd = view.findViewById(R.id.et_wd);
        tv_save = view.findViewById(R.id.tv_save);

        // A missing key reads as "0", which checkLongitudeLatitude treats as unset, so the fields
        // stay empty on first launch.
        final String jd = PreferencesUtils.getPreference(getContext(), KongZiActivity.SP_NAME, "kongzi_key_jd", "0");
        final String wd = PreferencesUtils.getPreference(getContext(), KongZiActivity.SP_NAME, "kongzi_key_wd", "0");

        if (checkLongitudeLatitude(jd, wd)) {
            et_jd.setText(jd);
            et_wd.setText(wd);
        }

        tv_save.setOnClickListener((v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            final String length = et_jd.getText().toString();
            final String width = et_wd.getText().toString();
            // When both fields are blank, both keys are written as empty strings rather than
            // removed. The toast then says the app keeps reading its own located coordinates and
            // not these.
            if (TextUtils.isEmpty(length) && TextUtils.isEmpty(width)) {
                ToastUtils.show(v.getContext(), "保存成功，app常读取定位的经度和纬度，不读这里修改的经度和纬度。", Toast.LENGTH_SHORT);
                PreferencesUtil.setPreferences(getContext(), KongZiActivity.SP_NAME, "kongzi_key_jd", "");
                PreferencesUtil.setPreferences(getContext(), KongZiActivity.SP_NAME, "kongzi_key_wd", "");
                return;
            }
            // When only one field is filled, nothing is saved and the toast asks for the other
            // value.
            if (!TextUtils.isEmpty(length) && TextUtils.isEmpty(width)) {
                ToastUtils.show(v.getContext(), "请填写纬度", Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(length) && !TextUtils.isEmpty(width)) {
                ToastUtils.show(v.getContext(), "请填写经度", Toast.LENGTH_SHORT);
                return;

            }
            // Both fields are non-empty by this point, so each must fully match isNumber. For
            // example, "116.4" passes, while "116." and "1e2" are rejected.
            if (!TextUtils.isEmpty(length) && !isNumber(length)) {
                ToastUtils.show(v.getContext(), "请输入正确的经度", Toast.LENGTH_SHORT);
                return;
            }
            if (!TextUtils.isEmpty(width) && !isNumber(width)) {
                ToastUtils.show(v.getContext(), "请输入正确的纬度", Toast.LENGTH_SHORT);
                return;
            }
            // Both values are written only after every check has passed, so the two keys are never
            // left half updated by this handler.
            PreferencesUtil.setPreferences(getContext(), KongZiActivity.SP_NAME, "kongzi_key_jd", length);
            PreferencesUtil.setPreferences(getContext(), KongZiActivity.SP_NAME, "kongzi_key_wd", width);
            ToastUtils.show(v.getContext(), "保存成功", Toast.LENGTH_SHORT);
        });

        // Places the city picker as a child fragment inside the sheet's content container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_city_content, new SelectCityFragment());
        transaction.commit();
        transaction.setReorderingAllowed(true);
        behavior = BehaviorUtil.from(cityLayout);
        if (behavior != null) {
            // The sheet starts hidden. With skipCollapsed set, dragging it down hides it instead
            // of stopping at a collapsed height.
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            behavior.setSkipCollapsed(true);
            tv_city.setOnClickListener((v) -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        }
    }

    /**
     * Whole-string match of a digit run with an optional second digit run after one decimal
     * point. A sign is never accepted.
     */
    private boolean isNumber(String str) {
        String reg = "^[0-9]+(\\.[0-9]+)?$";
        return str.matches(reg);
    }

    @Override
    public boolean onBackPressed() {
        // The press is consumed only while the sheet is showing. Returning true hides the sheet,
        // and returning false leaves back handling to the caller.
        if (behavior != null && behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "修改经纬度";
    }

    /**
     * Returns false when either value is empty or exactly the string "0". A value such as "0.0"
     * still counts as set.
     */
    private boolean checkLongitudeLatitude(String jd, String wd) {
        if (TextUtils.isEmpty(jd) || TextUtils.isEmpty(wd) || "0".equals(wd) || "0".equals(jd)) return false;
        return true;
    }

    @Override
    public int priority() {
        return 1;
    }

    @Override
    public void doCity(City city) {
    }

    /**
     * Hides the city sheet, the same state onBackPressed restores. This uses the behavior field
     * set in onViewCreated.
     */
    @Override
    public void doAction() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
