/*
 * Shows a three-button bar over one container holding three DelearModelChildFragment children of
 * types 0, 1 and 2, and the buttons switch which child is visible. newInstance puts the car ids,
 * names and image url into the arguments, which onCreate copies into fields so the children can be
 * built from them. The host CarModelFragment goes into a static field that every instance shares.
 * Each button click logs a Mofang event and writes its index to CarModelViewpagerHeightUtils.pos
 * with tab 0. It then restyles the three buttons, tells the host the index and swaps the visible
 * child. The click handlers depend on the views and fragmentManager that onCreateView sets up.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

/**
 * 车型页底部：经销商
 */
public class DealearModelFragment extends Fragment {
    /**
     * Static, so the last newInstance call sets it for every instance. initData and the click
     * handlers call it with no null check, so it must be set before the view is built.
     */
    public static CarModelFragment carModelFragment;
    private static int Tpos;
    FrameLayout replyShowPage;
    TextView replyShowAll;
    public TextView replyShowUnRead;
    public TextView big_maxdiscount;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Children of type 0, 1 and 2, shown by the reply_show_all, reply_show_unread and
     * big_maxdiscount buttons respectively.
     */
    DelearModelChildFragment allReplyFragment;
    DelearModelChildFragment notReplyFragment;
    DelearModelChildFragment bigDiscountFragment;
    private Bundle bundle;
    private String carModelId;
    private String modelName;
    private String carSerialId;
    private String carSerialName;
    private String carImgUrl;
    private int positionT = 0;

    /**
     * The car data goes into the arguments, which the framework keeps when it recreates the
     * fragment. The type and the host go into static fields and are not part of the arguments.
     */
    public static DealearModelFragment newInstance(int type, String carModelId,
                                                   String carSerialId, String carSerialName,
                                                   String carModelName, String carImgUrl,
                                                   CarModelFragment carModelFragment) {
        DealearModelFragment fragment = new DealearModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString("carSerialName", carSerialName);
        bundle.putString("carModelName", carModelName);
        bundle.putString("carImageUrl", carImgUrl);
        fragment.setArguments(bundle);
        DealearModelFragment.carModelFragment = carModelFragment;
        Tpos = type;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments before onCreateView, so initData has the ids and names when it
        // builds the children.
        getTransferData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout_ attributes on the layout's root element are not applied.
        // The framework attaches the returned view to the container itself.
        View view = inflater.inflate(R.layout.carmodel_fragment_dealear, null);
        initView(view);
        // initData styles the buttons that initView looked up and sets fragmentManager, which
        // every click handler uses afterwards.
        initData();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page event on every resume, including each return from another screen.
        Mofang.onExtEvent(getActivity(), 4038, "page", null, 0, null, null, null);
    }


    /**
     * Without arguments all five fields stay null, and the children are then built with null
     * values.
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

    /**
     * Children are created only when their field is null and no restored child carries their tag,
     * so the same instances are reused when the view is rebuilt. Any not yet added are added to one
     * container in one transaction. showOne then hides them all and shows the first, leaving
     * exactly one visible.
     */
    private void initData() {
        // The child manager ties these children to this fragment, so they are restored and
        // destroyed along with it.
        fragmentManager = getChildFragmentManager();
        if (allReplyFragment == null) {
            allReplyFragment = (DelearModelChildFragment) fragmentManager.findFragmentByTag("dealer_child_0");
        }
        if (notReplyFragment == null) {
            notReplyFragment = (DelearModelChildFragment) fragmentManager.findFragmentByTag("dealer_child_1");
        }
        if (bigDiscountFragment == null) {
            bigDiscountFragment = (DelearModelChildFragment) fragmentManager.findFragmentByTag("dealer_child_2");
        }
        if (allReplyFragment == null) {
            allReplyFragment = DelearModelChildFragment.newInstance(0, carModelId, carSerialId, carSerialName, modelName, carImgUrl);
        }
        if (notReplyFragment == null) {
            notReplyFragment = DelearModelChildFragment.newInstance(1, carModelId, carSerialId, carSerialName, modelName, carImgUrl);
        }
        if (bigDiscountFragment == null) {
            bigDiscountFragment = DelearModelChildFragment.newInstance(2, carModelId, carSerialId, carSerialName, modelName, carImgUrl);
        }
        // The isAdded checks keep an instance already in the manager from being added a second
        // time, which the fragment manager rejects.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (!allReplyFragment.isAdded()) {
            fragmentTransaction.add(R.id.reply_show_page, allReplyFragment, "dealer_child_0");
        }
        if (!notReplyFragment.isAdded()) {
            fragmentTransaction.add(R.id.reply_show_page, notReplyFragment, "dealer_child_1");
        }
        if (!bigDiscountFragment.isAdded()) {
            fragmentTransaction.add(R.id.reply_show_page, bigDiscountFragment, "dealer_child_2");
        }
        fragmentTransaction.commit();
        // Every view build starts on the first button, whatever was chosen before the view was
        // destroyed.
        replyShowAll.setSelected(true);
        replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        // Shared static state: this fragment always writes tab 0, with the chosen index as pos.
        CarModelViewpagerHeightUtils.tab = 0;
        CarModelViewpagerHeightUtils.pos = 0;
        showOne();
        // Reports index 0 to the host with the same (0, index) pair that the click handlers use.
        carModelFragment.setOptItemCheckState(0, 0);
    }

    /**
     * Uses two transactions. hideAllFragement commits its hide first, then this one commits the
     * show. The manager runs committed transactions in order, so the chosen child ends up visible.
     * The null branch runs only if the field was cleared, since initData always fills it.
     */
    private void showOne() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (allReplyFragment == null) {
            allReplyFragment = DelearModelChildFragment.newInstance(0, carModelId, carSerialId, carSerialName, modelName, carImgUrl);
            fragmentTransaction.add(R.id.reply_show_page, allReplyFragment);
        }
        hideAllFragement();
        fragmentTransaction.show(allReplyFragment);
        fragmentTransaction.commit();
    }

    private void showTwo() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (notReplyFragment == null) {
            notReplyFragment = DelearModelChildFragment.newInstance(0, carModelId, carSerialId, carSerialName, modelName, carImgUrl);
            fragmentTransaction.add(R.id.reply_show_page, notReplyFragment);
        }
        hideAllFragement();
        fragmentTransaction.show(notReplyFragment);
        fragmentTransaction.commit();
    }

    private void showThree() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (bigDiscountFragment == null) {
            bigDiscountFragment = DelearModelChildFragment.newInstance(0, carModelId, carSerialId, carSerialName, modelName, carImgUrl);
            fragmentTransaction.add(R.id.reply_show_page, bigDiscountFragment);
        }
        hideAllFragement();
        fragmentTransaction.show(bigDiscountFragment);
        fragmentTransaction.commit();
    }

    /**
     * Hides each existing child in its own committed transaction and skips null fields, so it can
     * run before every child exists.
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
     * Worked example: logs event 12141 and sets pos 0. It marks reply_show_all selected with the
     * selected background and gives the other two the default. It then sets positionT 0, tells the
     * host (0, 0) and shows child 0.
     */
    public void clickOne() {
        Mofang.onExtEvent(getActivity(), 12141, "event", "", 0, null, null, null);

        CarModelViewpagerHeightUtils.tab = 0;
        CarModelViewpagerHeightUtils.pos = 0;

        replyShowAll.setSelected(true);
        replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        replyShowUnRead.setSelected(false);
        replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        big_maxdiscount.setSelected(false);
        big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        positionT = 0;
        carModelFragment.setOptItemCheckState(0, 0);
        showOne();
    }

    /**
     * Same steps as clickOne, with index 1 and a location check before the switch.
     */
    public void clickTwo() {
        Mofang.onExtEvent(getActivity(), 12142, "event", "", 0, null, null, null);

        CarModelViewpagerHeightUtils.tab = 0;
        CarModelViewpagerHeightUtils.pos = 1;

        replyShowAll.setSelected(false);
        replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        replyShowUnRead.setSelected(true);
        replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        big_maxdiscount.setSelected(false);
        big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        positionT = 1;
        carModelFragment.setOptItemCheckState(0, 1);
        // When Env.latitude is empty or equals the string 4.9E-324, a centered toast is shown with
        // 2000 passed. The second child is still shown after it.
        if (TextUtils.isEmpty(Env.latitude) || Env.latitude.equals("4.9E-324")) {
            ToastUtils.showCenter(getActivity(), "无法定位，请检查手机定位是否开启", 2000);
        }
        showTwo();
    }

    /**
     * Same steps as clickOne with index 2 and no location check.
     */
    public void clickThree() {
        Mofang.onExtEvent(getActivity(), 12143, "event", "", 0, null, null, null);

        CarModelViewpagerHeightUtils.tab = 0;
        CarModelViewpagerHeightUtils.pos = 2;

        replyShowAll.setSelected(false);
        replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        replyShowUnRead.setSelected(false);
        replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        big_maxdiscount.setSelected(true);
        big_maxdiscount.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        positionT = 2;
        carModelFragment.setOptItemCheckState(0, 2);
        showThree();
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
}
