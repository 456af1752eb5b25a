/*
 * Presents the same green book fragment as the popup activity, but inside an XPopup bottom sheet
 * built on the activity_car_green_book_popup layout. The constructor stores the car serial id, tab
 * id and video item, and onCreate uses them to create CarGreenBookFragmentV2 in the host
 * activity's fragment manager. While the popup exists it listens on the default EventBus, so a
 * DismissGreenVideoListBean posted anywhere closes it.
 */
package cn.com.fentara.android.browser.module.library.greenvideo;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.DismissGreenVideoListBean;
import cn.com.fentara.android.browser.module.library.greenvideo.fragment.CarGreenBookFragmentV2;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.Res;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarGreenBookPopupViewV2 extends BottomPopupView {

    /**
     * These three values are read only in onCreate, where they become the fragment's arguments.
     */
    private String carSerialId;
    private String selectTabId;
    private CarGreenBookVideoItem videoItem;

    public CarGreenBookPopupViewV2(@NonNull Context context, String carSerialId, String selectTabId, CarGreenBookVideoItem videoItem) {
        super(context);
        this.carSerialId = carSerialId;
        this.selectTabId = selectTabId;
        this.videoItem = videoItem;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This registration is paired with the unregister in onDestroy. Both must stay so the
        // subscriber is not left registered after the popup closes.
        EventBus.getDefault().register(this);
        // Fragments need a FragmentActivity's fragment manager. In any other context the popup
        // shows only its layout, with no click listeners, sizing or fragment.
        if (getContext() instanceof FragmentActivity) {
            findViewById(R.id.click_view).setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            });
            findViewById(R.id.close_iv).setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            });

            FrameLayout fragmentContainerView = ((FrameLayout)findViewById(cn.com.fentara.video.R.id.fragment_container));
            fragmentContainerView.getLayoutParams().width = Res.getRealScreenWidth();
            // Same sizing as the popup activity: full real screen width and 70% of the real
            // height, for example 1680 px on a 2400 px screen.
            fragmentContainerView.getLayoutParams().height = (int) (Res.getRealScreenHeight() * 0.7F);

            //移除之前的fragment
            String clsName = "CarGreenBookFragmentV2";
            // The fragment lives in the activity's fragment manager rather than in the popup. The
            // tag therefore lets a later popup find and replace the fragment this one added,
            // instead of stacking a second one into the container.
            Fragment fragment = ((FragmentActivity) getContext()).getSupportFragmentManager().findFragmentByTag(clsName);
            if (fragment != null) {
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }

            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .add(cn.com.fentara.video.R.id.fragment_container, CarGreenBookFragmentV2.newInstance(carSerialId, selectTabId, videoItem), clsName)
                    .commit();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_car_green_book_popup;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because dismiss touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissGreenVideoListBean bean) {
        dismiss();
    }
}
