/*
 * Dealer home screen with a bottom tab bar. Two fragments, HomeFragment at index 0 and CarFragment
 * at index 1, are both added to one container at start and switched with show and hide, so each
 * keeps its state while hidden. Switching to the second tab saves the current system UI flags in
 * flag and sets a light status bar, and returning to the first tab restores them. The third tab
 * either opens a chat conversation supplied by HomeFragment or places a phone call, and
 * onRequestPermissionsResult repeats that call for request code 1.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.PcConversation;

import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DealerMainActivity extends BasePCActivity {

    /**
     * Index 0 holds HomeFragment and index 1 holds CarFragment. The tab handlers and onClick look
     * fragments up by these indices, and onClick casts index 0 to HomeFragment.
     */
    private final SparseArray<Fragment> fragmentSparseArray = new SparseArray<>(2);
    String phone;
    String dealerId;
    /**
     * System UI visibility saved before the light status bar is applied. A value of 0 means
     * nothing has been saved, so the first tab leaves the flags unchanged.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content lay out under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_dealer_main);
        getTransData();

        initFragment();

        // Marks the first tab as selected to match the fragment that initFragment shows.
        findViewById(R.id.tab1).setSelected(true);
    }


    private void initFragment() {
        HomeFragment f = new HomeFragment();
        // Both fragments receive the same launch extras, such as the dealerId put in by the list
        // adapter.
        f.setArguments(getIntent().getExtras());
        fragmentSparseArray.put(0, f);
        CarFragment f2 = new CarFragment();
        f2.setArguments(getIntent().getExtras());
        fragmentSparseArray.put(1, f2);

        FragmentTransaction f1 = getSupportFragmentManager().beginTransaction();
        f1.add(io.rong.imlib.R.id.content_layout, f);
        f1.add(io.rong.imlib.R.id.content_layout, f2);
        // Adding both fragments, showing index 0 and hiding index 1 happen in one commit, so only
        // the home page is visible at start.
        f1.show(fragmentSparseArray.get(0));
        f1.hide(fragmentSparseArray.get(1));
        f1.commit();
    }

    public void onTabChange(View v) {
        ViewGroup bottomLayout = (ViewGroup) findViewById(R.id.bottom_layout);
        // Leaves only the tapped child of the bottom bar selected.
        for (int i = 0; i < bottomLayout.getChildCount(); i++) {
            bottomLayout.getChildAt(i).setSelected(v == bottomLayout.getChildAt(i));
        }

        FragmentTransaction f1 = getSupportFragmentManager().beginTransaction();

        int i = v.getId();
        if (i == R.id.tab1) {
            // Restores the flags saved on the way to the second tab, which drops the light status
            // bar.
            if (flag != 0)
                getWindow().getDecorView().setSystemUiVisibility(flag);
            f1.show(fragmentSparseArray.get(0));
            f1.hide(fragmentSparseArray.get(1));
            Mofang.onExtEvent(this, 12927, "page", null, 0, null, null, null);
        } else if (i == R.id.tab2) {
            // Flags are captured only while the second tab is hidden. Otherwise, tapping it again
            // while it is shown would save the light-status flags over the original ones.
            if (fragmentSparseArray.get(1).isHidden())
                flag = getWindow().getDecorView().getSystemUiVisibility();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            f1.show(fragmentSparseArray.get(1));
            f1.hide(fragmentSparseArray.get(0));
            Mofang.onExtEvent(this, 12931, "page", null, 0, null, null, null);
            Mofang.onExtEvent(this, 13076, "event", null, 0, null, null, null);
        }

        f1.commit();
    }

    protected void onResume() {
        super.onResume();
        // Re-sends the page event for whichever tab is selected, judged by tab1's selected state.
        Mofang.onExtEvent(this, findViewById(R.id.tab1).isSelected() ? 12927 : 12931, "page", null, 0, null, null, null);
    }

    private void getTransData(){

    }

    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int i = v.getId();
        if (i == R.id.tab3) {
            // The conversation and sales bean come from the home fragment at index 0.
            HomeFragment fragment = (HomeFragment) fragmentSparseArray.get(0);
            PcConversation conversation = fragment.getPcConversation();
            GoldenSalesBean bean = fragment.getSalesBean();
            if (conversation != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("conversation", conversation);
                if (bean != null)
                    bundle2.putSerializable("GoldSaleEntry", bean);
                // A logged-out user goes through the login screen with the same target and bundle.
                if (AccountUtils.isLogin(v.getContext()))
                    IntentUtils.startActivity(v.getContext(), ConversationActivity.class, bundle2);
                else
                    IntentUtils.startLoginActivity(v.getContext(), ConversationActivity.class, bundle2);
            } else {
                DealerViewHolder.callPhone(this, "", phone, dealerId);
            }
            // This event is sent whether a chat or a call was started.
            Mofang.onExtEvent(v.getContext(), 13077, "event", null, 0, null, null, null);
        }
    }

    /**
     * Switches to the second tab from code. It selects bottom-bar child 1, saves the flags and
     * applies the light status bar without the hidden check used in onTabChange, then shows index
     * 1.
     */
    public void toTab2() {
        ViewGroup bottomLayout = (ViewGroup) findViewById(R.id.bottom_layout);
        for (int i = 0; i < bottomLayout.getChildCount(); i++) {
            bottomLayout.getChildAt(i).setSelected(i == 1);
        }

        FragmentTransaction f1 = getSupportFragmentManager().beginTransaction();
        flag = getWindow().getDecorView().getSystemUiVisibility();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        f1.show(fragmentSparseArray.get(1));
        f1.hide(fragmentSparseArray.get(0));
        f1.commit();
        Mofang.onExtEvent(this, 12931, "page", null, 0, null, null, null);
    }


    public void toTab3() {
        DealerViewHolder.callPhone(this, "", phone, dealerId);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // Request code 1 repeats the call using the static DealerViewHolder.phoneNumber
                // instead of this activity's phone field. All other codes are ignored.
                DealerViewHolder.callPhone(this, "", DealerViewHolder.phoneNumber, dealerId);
                break;
            default:
                break;
        }
    }
}
