/*
 * Holds a tips TextView and a container that receives a single VigiousIngFragment as a child
 * fragment, and marks the ongoing tab as selected. vigiousTips is public so that the child can
 * fill in its text and click action once its data arrives.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 助力
 */

public class VigiousFragment extends Fragment {


    private View rootView;

    public static VigiousFragment newInstance() {
        VigiousFragment vigiousFragment = new VigiousFragment();
        return vigiousFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lib_vigious_fragment, null);
        initView();
        initData();
        return rootView;
    }

    /**
     * Public so that VigiousIngFragment can set the introduction text and link handler on it.
     */
    public TextView  vigiousTips;

    private TextView vigiousTabIng;

    private FrameLayout vigiousContainer;

    private void initView() {
        vigiousTips = (TextView) rootView.findViewById(R.id.vigious_tips);
        vigiousTabIng = (TextView)rootView.findViewById(R.id.vigious_tab_ing);
        vigiousContainer = (FrameLayout) rootView.findViewById(R.id.vigious_container);
    }

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    private Fragment vigiousIngFragment;
    private void initData() {
        // The child instance is reused if initData runs again on the same fragment; replace swaps
        // it into the container.
        if(vigiousIngFragment == null){
            vigiousIngFragment = VigiousIngFragment.newInstance();
        }
        // The child fragment manager makes this fragment the child's getParentFragment, which
        // VigiousIngFragment checks before it writes to vigiousTips.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.vigious_container,vigiousIngFragment);
        fragmentTransaction.commit();

        vigiousTabIng.setSelected(true);
    }


}
