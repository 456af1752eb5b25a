/*
 * Shows a three-button bar over one container holding three ModelDiscountContentFragment children
 * of types 0, 1 and 2. They are built from the car ids and names in the arguments, plus areaId "1"
 * and the city name read through ChannelUtils. The fragments list holds the children in button
 * order, and currentIndex names the visible one. Every switch goes through showFragment, which
 * adds a child the first time it is chosen and shows it on later choices. The chosen child is
 * published through the static currentChildFragment, and the statically held host CarModelFragment
 * is told each choice with setOptItemCheckStateDiscount(1, index). currentIndex lives on the
 * fragment instance, so a rebuilt view comes back on the last chosen button.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.subscibe.ModelDiscountContentFragment;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型页底部：降价
 */
public class DiscountModelFragment extends Fragment {
    /**
     * Static and shared by all instances, so the last newInstance call wins. Every use here checks
     * it for null, and onDestroy may clear it.
     */
    public static CarModelFragment carModelFragment;
    private static int Tpos;
    FrameLayout replyShowPage;
    TextView replyShowAll;
    public TextView replyShowUnRead;
    public TextView big_maxdiscount;
    /**
     * Passed unchanged to every child. city starts empty and initData replaces it when a selected
     * city is found.
     */
    String areaId = "1";
    String city = "";
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Fragment allReplyFragment;
    Fragment notReplyFragment;
    Fragment bigDiscountFragment;
    /**
     * Static, so it holds the visible child of whichever instance switched last. It is set in
     * initData and in each click handler, and other classes read it through the getter.
     */
    public static Fragment currentChildFragment;

    public static Fragment getCurrentChildFragment() {
        return currentChildFragment;
    }

    public static void setCurrentChildFragment(Fragment currentChildFragments) {
        currentChildFragment = currentChildFragments;
    }


    private Bundle bundle;
    private String carModelId;
    private String modelName;
    private String carSerialId;
    private String carSerialName;
    private String carImgUrl;
    private int positionT = 0;

    /**
     * The car data goes into the arguments, which the framework keeps when it recreates the
     * fragment. The type and the host go into static fields instead.
     */
    public static DiscountModelFragment newInstance(int type, String carModelId,
                                                    String carSerialId, String carSerialName,
                                                    String carModelName, String carImgUrl,
                                                    CarModelFragment carModelFragment) {
        DiscountModelFragment fragment = new DiscountModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString("carSerialName", carSerialName);
        bundle.putString("carModelName", carModelName);
        bundle.putString("carImageUrl", carImgUrl);
        fragment.setArguments(bundle);
        DiscountModelFragment.carModelFragment = carModelFragment;
        Tpos = type;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so initData can build the children from these fields.
        getTransferData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment, null);
        initView(view);
        initData();
        initListener();
        return view;
    }

    /**
     * Without arguments the five fields stay null, and the children are built with null values.
     */
    private void getTransferData() {
        bundle = getArguments();
        if (bundle != null) {
            carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);
            modelName = bundle.getString("carModelName");
            carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
            carSerialName = bundle.getString("carSerialName");
            carImgUrl = bundle.getString("carImageUrl");
        }
    }

    private void initView(View view) {
        replyShowAll = (TextView) view.findViewById(R.id.reply_show_all);
        replyShowUnRead = (TextView) view.findViewById(R.id.reply_show_unread);
        big_maxdiscount = (TextView) view.findViewById(R.id.big_maxdiscount);
        replyShowPage = (FrameLayout) view.findViewById(R.id.reply_show_page);
    }

    private void initData() {
        // Reads the saved city under the key information_ctiy, passing fallback values for when
        // none is saved. Only the name is kept.
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "1", "广州", "广东", "广州");
        // A null result leaves city as the empty string. city must be set before the children
        // below are created, because it is passed into each newInstance.
        if (null != selectedCity && !"".equals(selectedCity)) {
            city = selectedCity.getName();
        }
        fragmentManager = getChildFragmentManager();
        // Tags "0", "1" and "2" are the ones showFragment gives when it adds a child, so after a
        // restore these calls find the live children.
        if (allReplyFragment == null) {
            allReplyFragment = fragmentManager.findFragmentByTag("0");
        }
        if (notReplyFragment == null) {
            notReplyFragment = fragmentManager.findFragmentByTag("1");
        }
        if (bigDiscountFragment == null) {
            bigDiscountFragment = fragmentManager.findFragmentByTag("2");
        }
        // Children that were not restored are only created here, not added. showFragment adds each
        // one when it is first chosen.
        if (allReplyFragment == null) {
            allReplyFragment = ModelDiscountContentFragment.newInstance(0, carModelId, carSerialId, carSerialName,
                    modelName, carImgUrl, areaId, city);
        }
        if (notReplyFragment == null) {
            notReplyFragment = ModelDiscountContentFragment.newInstance(1, carModelId, carSerialId, carSerialName,
                    modelName, carImgUrl, areaId, city);
        }
        if (bigDiscountFragment == null) {
            bigDiscountFragment = ModelDiscountContentFragment.newInstance(2, carModelId, carSerialId, carSerialName,
                    modelName, carImgUrl, areaId, city);
        }
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Filled once per fragment instance, so a rebuilt view reuses the same list, where index i
        // holds the child of type i.
        if (fragments.isEmpty()) {
            fragments.add(allReplyFragment);
            fragments.add(notReplyFragment);
            fragments.add(bigDiscountFragment);
        }
        // Hides every added child except the current one, including children still visible from
        // before a rebuild. Children not yet added are skipped.
        for (Fragment f : fragments) {
            if (f.isAdded() && f != fragments.get(currentIndex)) {
                fragmentTransaction.hide(f);
            }
        }
        fragmentTransaction.commit();
        // Set before any child is shown, so readers see the current tab from the start.
        currentChildFragment = fragments.get(currentIndex);
        // Adds and shows only the current child. The other children are added the first time
        // they are selected.
        showFragment();
        // Button styling follows currentIndex rather than assuming the first button. For example,
        // currentIndex 2 selects big_maxdiscount and gives the other two the default background.
        replyShowAll.setSelected(currentIndex == 0);
        replyShowAll.setBackgroundResource(currentIndex == 0 ? R.drawable.post_reply_title_btn_bg_selected : R.drawable.post_reply_title_btn_bg_default);
        replyShowUnRead.setSelected(currentIndex == 1);
        replyShowUnRead.setBackgroundResource(currentIndex == 1 ? R.drawable.post_reply_title_btn_bg_selected : R.drawable.post_reply_title_btn_bg_default);
        big_maxdiscount.setSelected(currentIndex == 2);
        big_maxdiscount.setBackgroundResource(currentIndex == 2 ? R.drawable.post_reply_title_btn_bg_selected : R.drawable.post_reply_title_btn_bg_default);
        // Reports the restored index to the host, only when one is set.
        if (carModelFragment != null)
            carModelFragment.setOptItemCheckStateDiscount(1, currentIndex);
    }

    private void showOne() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (allReplyFragment == null) {
            allReplyFragment = ModelDiscountContentFragment.newInstance(0, carModelId, carSerialId, carSerialName,
                    modelName, carImgUrl, areaId, city);
            fragmentTransaction.add(R.id.reply_show_page, allReplyFragment);
        }
        hideAllFragement();
        fragmentTransaction.show(allReplyFragment);
        fragmentTransaction.commit();
    }

    private void showTwo() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (notReplyFragment == null) {
            notReplyFragment = ModelDiscountContentFragment.newInstance(1, carModelId, carSerialId, carSerialName,
                    modelName, carImgUrl, areaId, city);
            fragmentTransaction.add(R.id.reply_show_page, notReplyFragment);
        }
        hideAllFragement();
        fragmentTransaction.show(notReplyFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showThree() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (bigDiscountFragment == null) {
            bigDiscountFragment = ModelDiscountContentFragment.newInstance(2, carModelId, carSerialId, carSerialName,
                    modelName, carImgUrl, areaId, city);
            fragmentTransaction.add(R.id.reply_show_page, bigDiscountFragment);
        }
        hideAllFragement();
        fragmentTransaction.show(bigDiscountFragment);
        fragmentTransaction.commit();
    }

    /**
     * Hides each non-null child in its own committed transaction. The click handlers in this class
     * switch through showFragment instead.
     */
    public void hideAllFragement() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (allReplyFragment != null) {
            fragmentTransaction.hide(allReplyFragment);
        }
        if (notReplyFragment != null) {
            fragmentTransaction.hide(notReplyFragment);
        }
        if (bigDiscountFragment != null) {
            fragmentTransaction.hide(bigDiscountFragment);
        }
        fragmentTransaction.commit();
    }

    private void initListener() {
        replyShowAll.setOnClickListener(onClickListener);
        replyShowUnRead.setOnClickListener(onClickListener);
        big_maxdiscount.setOnClickListener(onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Mofang.onExtEvent(getActivity(), 12036, "page", null, 0, null, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static host only when this fragment's activity is finishing and the host
        // belongs to that same activity. A host set by an instance in another activity stays in
        // place.
        if (carModelFragment != null && getActivity() != null && getActivity().isFinishing()
                && carModelFragment.getActivity() == getActivity()) {
            carModelFragment = null;
        }
    }

    /**
     * Dispatches by view id; any other id is ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.reply_show_all) {
                clickOne();
            } else if (v.getId() == R.id.reply_show_unread) {
                clickTwo();
            } else if (v.getId() == R.id.big_maxdiscount) {
                clickThree();
            }
        }
    };

    /**
     * Worked example: logs event 12127 and sets tab 1 and pos 0. It styles reply_show_all as
     * selected and sets currentIndex 0 and currentChildFragment to child 0. showFragment then
     * hides the previous child and shows or adds child 0, and the host is told (1, 0).
     */
    public void clickOne() {
        Mofang.onExtEvent(getActivity(), 12127, "event", "", 0, null, null, null);
        CarModelViewpagerHeightUtils.tab = 1;
        CarModelViewpagerHeightUtils.pos = 0;

        replyShowAll.setSelected(true);
        replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        replyShowUnRead.setSelected(false);
        replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        big_maxdiscount.setSelected(false);
        big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        positionT = 0;
        currentIndex = 0;
        currentChildFragment = allReplyFragment;
        showFragment();
        if (carModelFragment != null)
            carModelFragment.setOptItemCheckStateDiscount(1, 0);
    }

    /**
     * Same steps with index 1. currentIndex must be set before showFragment, which reads it to
     * pick the child.
     */
    public void clickTwo() {
        Mofang.onExtEvent(getActivity(), 12128, "event", "", 0, null, null, null);
        CarModelViewpagerHeightUtils.tab = 1;
        CarModelViewpagerHeightUtils.pos = 1;
        replyShowAll.setSelected(false);
        replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        replyShowUnRead.setSelected(true);
        replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        big_maxdiscount.setSelected(false);
        big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        positionT = 1;
        currentIndex = 1;
        currentChildFragment = notReplyFragment;
        showFragment();
        if (carModelFragment != null)
            carModelFragment.setOptItemCheckStateDiscount(1, 1);
    }

    /**
     * Same steps with index 2, ending with the host told (1, 2).
     */
    public void clickThree() {
        Mofang.onExtEvent(getActivity(), 12129, "event", "", 0, null, null, null);
        CarModelViewpagerHeightUtils.tab = 1;
        CarModelViewpagerHeightUtils.pos = 2;

        replyShowAll.setSelected(false);
        replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        replyShowUnRead.setSelected(false);
        replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        big_maxdiscount.setSelected(true);
        big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        positionT = 2;
        currentIndex = 2;
        currentChildFragment = bigDiscountFragment;

        showFragment();
        if (carModelFragment != null)
            carModelFragment.setOptItemCheckStateDiscount(1, 2);
    }


    private Fragment last = null;

    /**
     * 切换fragment
     */
    private void switchContent(Fragment from, Fragment to, Fragment third) {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (positionT == 0) {
            fragmentTransaction.hide(to).hide(third).show(from).commit();
        } else if (positionT == 1) {
            fragmentTransaction.hide(from).hide(third).show(to).commit();
        } else if (positionT == 2) {
            fragmentTransaction.hide(from).hide(to).show(third).commit();
        }
    }

    /**
     * Children in button order, filled once by initData. Entries are never removed or replaced.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The child that showFragment last made visible. It starts as a bare Fragment that was never
     * added, so the first hide touches no child in the container.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Index into fragments of the visible child, from 0 to 2. It is kept across view rebuilds
     * because it belongs to the fragment instance.
     */
    private int currentIndex = 0;

    /**
     * 切换Fragment
     */
    private void showFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first selection of a child adds it with currentIndex as a string tag, for example
        // "1", which initData's findFragmentByTag looks up after a restore. Later selections only
        // show it. Both paths hide the previous child in the same transaction.
        if (!fragments.get(currentIndex).isAdded()) {
            fragmentTransaction.hide(currentFragment).add(R.id.reply_show_page, fragments.get(currentIndex), "" + currentIndex);
        } else {
            fragmentTransaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        // Recorded before the commit so the next call hides this child. When it is already the
        // current child, as after a rebuild, hide and then show run in order within the
        // transaction, so it stays visible.
        currentFragment = fragments.get(currentIndex);
        fragmentTransaction.commit();
    }
}
