/*
 * Fragment that displays a car-series page layout and resolves a series id. onCreate calls
 * getTransferData, which looks first at the host activity's intent extras, then at the intent's
 * URI query, and only then at the fragment arguments written by newInstance. onCreateView inflates
 * the layout once and reuses it, and the isLoad flag keeps initData to the first creation while
 * the fragment is visible.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;

public class VideoFragment extends BaseFragment {

    private static final String TAG = "CarSerialFragment";

    private View view;
    private String carSerialId;

    /**
     * The id is put in the arguments; getTransferData reads it from there when the host
     * activity's intent yields no carSerialId.
     */
    public static VideoFragment newInstance(String carSerialId){
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", carSerialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, where getActivity() is already attached, since getTransferData reads
        // the host's intent.
        getTransferData();
    }

    private Bundle bundle;

    /**
     * Set once initData has run, so later onCreateView calls don't repeat it.
     */
    private boolean isLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view == null){
            // Because attachToRoot is true, inflate returns the new FrameLayout wrapper, so view
            // is that wrapper and not the layout's own root.
            view = inflater.inflate(R.layout.car_serial_fragment, new FrameLayout(getActivity()),true);
            initView(view);
        }else{
            // A reused view must be detached from its old container, since Android will not add a
            // view that already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        if(getUserVisibleHint() && !isLoad){
            initData();
            isLoad = true;
        }
        return view;
    }

    private void initData() {

    }

    private void getTransferData(){
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            // When extras exist, the URI is not consulted, even if the extras lack "id"; in that
            // case the arguments are the fallback below.
            if (bundle != null) {
                carSerialId = bundle.getString("id");
            } else {
                Uri uri = getActivity().getIntent().getData();
                if (null != uri && null != uri.getQueryParameter("id")) {
                    carSerialId = uri.getQueryParameter("id");
                }
            }
        }
        if (carSerialId == null && getArguments() != null) {
            carSerialId = getArguments().getString("id");
        }
    }

    private void initView(View view) {

    }

}
