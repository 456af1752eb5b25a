/*
 * Fragment holding a car ownership review form with ten text boxes, eight star ratings and a photo
 * grid. After the host activity is attached, onViewCreated binds the widgets, refills them from
 * the host's bean when opened from a draft, and only then attaches the listeners. A single text
 * watcher keeps a running count of non-whitespace characters and posts it to a handler that
 * updates the counter label. Submitting checks the network, copies every field into the shared
 * bean, validates in a fixed order, and then starts CarCommentAsyService with the bean. The
 * service reports back through a listener that is registered in onResume and released in onPause.
 * Photos are tracked in one path list shared with the grid adapter, which is updated by the picker
 * (request code 0) and the cropper (request code 2).
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.util.SpaceItemDecoration;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PhotoShowActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CommentContentBean;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CropActivity;
import cn.com.fentara.android.bbs.common.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.common.ui.ResizeLayout;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.RatingBarCustom;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/*
 * 用车感受点评填写页面
 */
public class CarFeelingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Extensions that readCropImage checks for, ignoring case; a cropped path ending in neither
     * gets ".jpg" appended.
     */
    private static final String PNG = ".png";
    private static final String JPEG = ".jpg";
    private RelativeLayout advantage_layout, weakness_layout, comfort_layout;
    /**
     * Host activity, cast in onAttach and set to null in onDetach; it supplies the draft flag and
     * the bean and receives the delete and finish calls after a successful upload.
     */
    private PublishCommentActivityT mActivity;
    private RecyclerView mPhoto_recycel;
    /**
     * Grid adapter over the same list object as selectPhotos, so changes to that list appear once
     * notifyDataSetChanged is called.
     */
    private PhotoUpLoadAdapterT mAdapter;
    private boolean mHandledPress = true;
    private Button subBtn;
    private View view;
    private CommentContentBean commentBean;
    /**
     * Only read in onHiddenChanged; while it is false, hiding the fragment writes the form into
     * the bean.
     */
    private boolean isPost = false;
    private EditText mAdvantageEt, mWeaknessEt, mExteriorEt, mTrimEt, mConfigurEt,
            mControlEt, mPowerEt, mOilEt, mComfortEt, mSpaceEt;
    private MyScrollView scroller_view;
    /**
     * Photo file paths in grid order; the picker appends to it, the cropper replaces one slot, the
     * delete button removes one, and savecurrentData joins it with commas into the bean.
     */
    private List<String> selectPhotos = new ArrayList<>();
    private TextView totalNumTv, oil_tv;
    private RatingBarCustom mRating_exterior, mRating_configure, mRating_space, mRating_power, mRating_control,
            mRating_trim, mRating_oil, mRating_comfort;
    /**
     * Copied from the host in onAttach; setDefaultDatas refills the form only when this is true
     * and a bean exists.
     */
    private boolean fromPageDraft;
    /**
     * The host's CommentContentBean, fetched in setDefaultDatas; the checkbox, savecurrentData and
     * the upload service all work on this one object.
     */
    private CommentContentBean bean;

    /**
     * Top offsets of each form section, refreshed on every scroll on API 23 and above; checkDatas
     * scrolls to them, so they stay 0 (the very top) until the first scroll.
     */
    private int top_advantage, top_weakness, top_exterior, top_space, top_trim, top_configure,
            top_power, top_control, top_oil, top_comfort;

    private String advantage_str = "", weakNesss_str = "", exter_str = "";

    /**
     * Star counts per rating; 0 means not yet rated, and checkDatas rejects any category still at
     * 0.
     */
    private int exterScore = 0;
    private RelativeLayout exterior_layout, configure_layout, trim_layout, space_layout, power_layout,
            control_layout, oil_layout;
    private String name;
    private int trimScore = 0, mSpaceScore = 0, mConfigurScore = 0, mPowerScore = 0, mControlScore = 0, mComfortScore = 0,
            mOilScore = 0;
    private String trim_str = "", space_str = "", config_str = "", power_str = "", control_str = "", oil_str = "",
            comfort_str = "";
    /**
     * Running total of non-whitespace characters across all ten boxes, kept up to date by adding
     * each edit's change rather than recounting.
     */
    private int totalNum = 0;
    /**
     * Message codes for myHandle that pick which counter text to show; numToshowText decides the
     * range.
     */
    private static final int TOTAL_TWO = 2;//超过200字
    private static final int TOTAL_TREE = 3;//总数过大
    private static final int TOTAL_ONE = 1;//总数不足
    private CommentSubmitListener listener = new CommentSubmitListener();
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private Dialog permissiondialog;
    private CheckBox mCheckbox;
    /**
     * Created in showDialog before the service starts, so the upload listener can dismiss it when
     * a result arrives.
     */
    private LoadingDailog dialog;
    private ResizeLayout contain_layout;
    /**
     * Set by onResizeListener; the scroll callback closes the soft keyboard only while this is
     * true.
     */
    private boolean isKeyBoardOpened = false;
    private int index;
    private LinearLayout linear_layou;
    /**
     * Request code for the storage permission, matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_READ_EXTERNAL_CODE = 0x127;

    /*
     * 类型——选择图片
     */
    public final static int CHOOSEPHOTO = 100203;
    //照片总大小
    private static final int MAX_IMAGE_LIMIT = 30;
    /*
     * 当前已选照片数量
     */
    private int finalImageSize;
    /*
     * 业务类型—发表评论
     */
    public final static int TYPE_SNED_COMMENT = 0x3;

    /**
     * Creates the fragment and stores the tag under the argument key "Tag".
     */
    public static CarFeelingFragment getInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("Tag", tag);
        CarFeelingFragment fragment = new CarFeelingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public CarFeelingFragment() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a PublishCommentActivityT; any
        // other host throws ClassCastException here.
        mActivity = (PublishCommentActivityT) activity;
        fromPageDraft = mActivity.isFromPageDraft();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference; setDefaultDatas checks for null before reading the bean
        // from it.
        mActivity = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in the view field because initView looks up every widget
        // through it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_carfeeling, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initView must bind widgets and the adapter before setDefaultDatas writes
        // into them, and setLinster runs last so refilled text does not fire the watcher and count
        // the saved characters a second time.
        super.onViewCreated(view, savedInstanceState);
        initView();
        setDefaultDatas();
        setLinster();
    }

    /*
     * 从草稿进入时回填已保存的数据
     * */
    private void setDefaultDatas() {
        if(mActivity!=null){
            bean = mActivity.getBean();
        }
        // Each rating category follows the same steps: a score of "null" or empty becomes "0", and
        // a nonzero score selects that many stars, stores it in the score field, shows the
        // matching box and restores its text, with null text becoming empty. For example, a trim
        // score of "4" selects four stars and sets trimScore to 4.
        if (fromPageDraft && bean != null) {
            //设置数据
            String car_advantage = bean.getCar_advantage();
            mAdvantageEt.setText(car_advantage + "");
            mWeaknessEt.setText(bean.getCar_weakness() + "");
            String car_appear_score = bean.getCar_appear_score();
            // A stored literal "null" is treated the same as a missing score.
            if (car_appear_score.equals("null") || TextUtils.isEmpty(car_appear_score)) {
                car_appear_score = "0";
            }
            // A zero score leaves both the stars and the text box untouched, matching a category
            // the user never rated.
            if (!car_appear_score.equals("0")) {
                mRating_exterior.setSelectedNumber(Integer.valueOf(car_appear_score));
                mExteriorEt.setVisibility(View.VISIBLE);
                exterScore = Integer.valueOf(car_appear_score);
                String car_appear_content = bean.getCar_appear_content();
                if (car_appear_content == null) {
                    mExteriorEt.setText("");
                } else {
                    mExteriorEt.setText(car_appear_content);
                }
            }
            String car_trim_score = bean.getCar_trim_score();
            if ("null".equals(car_trim_score) || TextUtils.isEmpty(car_trim_score)) {
                car_trim_score = "0";
            }
            if (!car_trim_score.equals("0")) {
                mRating_trim.setSelectedNumber(Integer.valueOf(bean.getCar_trim_score()));
                trimScore = Integer.valueOf(bean.getCar_trim_score());
                mTrimEt.setVisibility(View.VISIBLE);
                String car_trim_content = bean.getCar_trim_content();
                if (car_trim_content == null) {
                    mTrimEt.setText("");
                } else {
                    mTrimEt.setText(car_trim_content);
                }
            }
            String car_space_score = bean.getCar_space_score();
            if ("null".equals(car_space_score) || TextUtils.isEmpty(car_space_score)) {
                car_space_score = "0";
            }
            if (!car_space_score.equals("0")) {
                mRating_space.setSelectedNumber(Integer.valueOf(car_space_score));
                mSpaceEt.setVisibility(View.VISIBLE);
                mSpaceScore = Integer.valueOf(car_space_score);
                String car_space_content = bean.getCar_space_content();
                if (car_space_content == null) {
                    mSpaceEt.setText("");
                } else {
                    mSpaceEt.setText(car_space_content);
                }
            }
            String configure = bean.getCar_configure_score();
            String car_configure_score = configure;
            if (configure.equals("null") || TextUtils.isEmpty(configure)) {
                car_configure_score = "0";
            }
            if (!car_configure_score.equals("0")) {
                mRating_configure.setSelectedNumber(Integer.valueOf(bean.getCar_configure_score()));
                mConfigurScore = Integer.valueOf(bean.getCar_configure_score());
                String car_configure_content = bean.getCar_configure_content();
                mConfigurEt.setVisibility(View.VISIBLE);
                if (car_configure_content == null) {
                    mConfigurEt.setText("");
                } else {
                    mConfigurEt.setText(car_configure_content);
                }
            }
            String power = bean.getCar_power_score();
            String car_power_score = power;
            if (power.equals("null") || TextUtils.isEmpty(power)) {
                car_power_score = "0";
            }
            if (!(car_power_score).equals("0")) {
                mRating_power.setSelectedNumber(Integer.valueOf(bean.getCar_power_score()));
                mPowerScore = Integer.valueOf(bean.getCar_power_score());
                mPowerEt.setVisibility(View.VISIBLE);
                String car_power_content = bean.getCar_power_content();
                if (car_power_content == null) {
                    mPowerEt.setText("");
                } else {
                    mPowerEt.setText(car_power_content);
                }
            }
            String control = bean.getCar_control_score();
            String car_control_score = control;
            if (control.equals("null") || TextUtils.isEmpty(control)) {
                car_control_score = "0";
            }
            if (!(car_control_score).equals("0")) {
                mRating_control.setSelectedNumber(Integer.valueOf(bean.getCar_control_score()));
                mControlEt.setVisibility(View.VISIBLE);
                mControlScore = Integer.valueOf(bean.getCar_control_score());
                String car_control_content = bean.getCar_control_content();
                if (car_control_content == null) {
                    mControlEt.setText("");
                } else {
                    mControlEt.setText(car_control_content);
                }
            }
            String oil = bean.getCar_oil_score();
            String car_oil_score = oil;
            if (oil.equals("null") || TextUtils.isEmpty(oil)) {
                car_oil_score = "0";
            }
            if (!(car_oil_score).equals("0")) {
                mRating_oil.setSelectedNumber(Integer.valueOf(bean.getCar_oil_score()));
                mOilEt.setVisibility(View.VISIBLE);
                mOilScore = Integer.valueOf(bean.getCar_oil_score());
                String car_oil_content = bean.getCar_oil_content();
                if (car_oil_content == null) {
                    mOilEt.setText("");
                } else {
                    mOilEt.setText(car_oil_content);
                }
            }
            String confor = bean.getCar_confor_score();
            String car_confor_score = confor;
            if (confor.equals("null") || TextUtils.isEmpty(confor)) {
                car_confor_score = "0";
            }
            if (!(car_confor_score).equals("0")) {
                mRating_comfort.setSelectedNumber(Integer.valueOf(car_confor_score));
                mComfortScore = Integer.valueOf(car_confor_score);
                mComfortEt.setVisibility(View.VISIBLE);
                String car_confor_content = bean.getCar_confor_content();
                if (car_confor_content == null) {
                    mComfortEt.setText("");
                } else {
                    mComfortEt.setText(car_confor_content);
                }
            }
            // The saved character count is restored directly because the text watcher is not
            // attached yet, so the refilled text was never counted.
            String num = bean.getTotalNum();
            String totalNumStr = num;
            if (num.equals("null") || TextUtils.isEmpty(num)) {
                totalNumStr = "0";
            }
            if (!totalNumStr.equals("0")) {
                totalNum = Integer.parseInt(totalNumStr);
                // Shows the counter label for the restored count right away instead of waiting for
                // the first edit.
                numToshowText(totalNum);
            }
            setOilSettting();
            // 刚开始的图片
            String bitUr = bean.getPhoto_url();
            if (!TextUtils.isEmpty(bitUr)) {
                // Reverses the comma join done in savecurrentData; for example, "a.jpg,b.png"
                // becomes two grid entries in that order.
                String[] split = bitUr.split(",");
                for (int i = 0; i < split.length; i++) {
                    selectPhotos.add(split[i]);
                }
                // resetData receives the same list, so only the refresh call matters for the grid
                // to redraw.
                mAdapter.resetData(selectPhotos);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs for drafts and new reviews alike, so the range or fuel label always matches the
        // bean's IsDDS value.
        setOilSettting();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics page event each time the fragment becomes visible.
        Mofang.onExtEvent(getContext(), 9451, "page", null, 0, null, null, null);

        // Registers with the upload service on every resume and releases in onPause, so upload
        // results only reach this fragment while it is in the foreground.
        CarCommentAsyService.setUploadListener(listener);
        setOilSettting();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        CarCommentAsyService.releaseListener();
    }

    //注冊监听事件
    private void setLinster() {
        // Lets the layout report height changes so the keyboard state can be tracked.
        contain_layout.setOnResizeListener(onResizeListener);
        //外观评价
        mRating_exterior.setmOnStarChangeListener(new RatingBarCustom.OnStarChangeListener() {
            @Override
            public void OnStarChanged(int number, int total) {
                if (mExteriorEt.getVisibility() != View.VISIBLE) {
                    mExteriorEt.setVisibility(View.VISIBLE);
                }
                exterScore = number;
            }
        });

        mRating_trim.setmOnStarChangeListener(new RatingBarCustom.OnStarChangeListener() {
            @Override
            public void OnStarChanged(int i, int i1) {
                if (mTrimEt.getVisibility() != View.VISIBLE) {
                    mTrimEt.setVisibility(View.VISIBLE);
                }
                trimScore = i;
            }
        });

        mRating_space.setmOnStarChangeListener(new RatingBarCustom.OnStarChangeListener() {
            @Override
            public void OnStarChanged(int i, int i1) {
                if (mSpaceEt.getVisibility() != View.VISIBLE) {
                    mSpaceEt.setVisibility(View.VISIBLE);
                }
                mSpaceScore = i;
            }
        });

        mRating_configure.setmOnStarChangeListener(new RatingBarCustom.OnStarChangeListener() {
            @Override
            public void OnStarChanged(int i, int i1) {
                if (mConfigurEt.getVisibility() != View.VISIBLE) {
                    mConfigurEt.setVisibility(View.VISIBLE);
                }
                mConfigurScore = i;
            }
        });

        mRating_power.setmOnStarChangeListener(new RatingBarCustom.OnStarChangeListener() {
            @Override
            public void OnStarChanged(int i, int i1) {
                if (mPowerEt.getVisibility() != View.VISIBLE) {
                    mPowerEt.setVisibility(View.VISIBLE);
                }
                mPowerScore = i;
            }
        });

        mRating_control.setmOnStarChangeListener(new RatingBarCustom.OnStarChangeListener() {
            @Override
            public void OnStarChanged(int i, int i1) {
                if (mControlEt.getVisibility() != View.VISIBLE) {
                    mControlEt.setVisibility(View.VISIBLE);
                }
                mControlScore = i;
            }
        });

        mRating_comfort.setmOnStarChangeListener(new RatingBarCustom.OnStarChangeListener() {
            @Override
            public void OnStarChanged(int i, int i1) {
                if (mComfortEt.getVisibility() != View.VISIBLE) {
                    mComfortEt.setVisibility(View.VISIBLE);
                }
                mComfortScore = i;
            }
        });

        mRating_oil.setmOnStarChangeListener(new RatingBarCustom.OnStarChangeListener() {
            @Override
            public void OnStarChanged(int i, int i1) {
                if (mOilEt.getVisibility() != View.VISIBLE) {
                    mOilEt.setVisibility(View.VISIBLE);
                }
                mOilScore = i;
            }
        });

        // Writes the flag into the bean immediately as "1" or "0", instead of waiting for
        // savecurrentData.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bean.setTeizhi("1");
                } else {
                    bean.setTeizhi("0");
                }
            }
        });

        subBtn.setOnClickListener(this);

        // One shared watcher is attached to all ten boxes, so totalNum is the sum of their counts.
        mAdvantageEt.addTextChangedListener(textChangeListenner);
        mWeaknessEt.addTextChangedListener(textChangeListenner);
        mExteriorEt.addTextChangedListener(textChangeListenner);
        mSpaceEt.addTextChangedListener(textChangeListenner);
        mConfigurEt.addTextChangedListener(textChangeListenner);
        mTrimEt.addTextChangedListener(textChangeListenner);
        mPowerEt.addTextChangedListener(textChangeListenner);
        mControlEt.addTextChangedListener(textChangeListenner);
        mOilEt.addTextChangedListener(textChangeListenner);
        mComfortEt.addTextChangedListener(textChangeListenner);
        // View.OnScrollChangeListener exists only from API 23, so on older devices the section
        // offsets stay 0 and validation scrolls to the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroller_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // getTop gives each section's offset inside its parent layout, which
                    // smoothScrollTo uses as the scroll target in checkDatas.
                    top_advantage = advantage_layout.getTop();
                    top_weakness = weakness_layout.getTop();
                    top_exterior = exterior_layout.getTop();
                    top_trim = trim_layout.getTop();
                    top_space = space_layout.getTop();
                    top_configure = configure_layout.getTop();
                    top_power = power_layout.getTop();
                    top_control = control_layout.getTop();
                    top_oil = oil_layout.getTop();
                    top_comfort = comfort_layout.getTop();
                }
            });
        }
        // Closes the soft keyboard when the scroll view reports true while the keyboard is marked
        // open.
        scroller_view.setOnScrollChangedListener2(new MyScrollView.OnScrollChangedListener2() {
            @Override
            public void onScrollChanged(boolean ret) {
                if(ret&&isKeyBoardOpened){
                    SoftInputUtils.closedSoftInput((Activity)getContext());
                }

            }
        });
    }

    /*
     * 标记是否弹出键盘
     * */
    private ResizeLayout.OnResizeListener onResizeListener = new ResizeLayout.OnResizeListener() {
        @Override
        public void OnResize(int w, int h, int oldw, int oldh) {
            // A drop in height of more than 200 px marks the keyboard open, and any other change
            // of more than 200 px, in practice a growth, marks it closed. For example, 1800 to
            // 1100 gives 700 and counts as open, 1100 to 1800 counts as closed, and changes of 200
            // px or less leave the flag as it was.
            int change = h - oldh;
            int i = Math.abs(change);
            if (oldh - h > 200) {//键盘打开
                isKeyBoardOpened = true;
            } else if (i > 200) {//键盘关闭
                isKeyBoardOpened = false;
            }
        }
    };

    /*
     * 这里注冊监听字体长度变化同赋值变化，并监听字体是非过少或过多
     */
    private TextWatcher textChangeListenner = new TextWatcher() {
        // Whitespace-free length of the box before the current edit, recorded in beforeTextChanged
        // and compared in afterTextChanged.
        private int length;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the count before the edit so afterTextChanged can add just the change.
            length = replaceBlank(s.toString()).length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Adds the change in whitespace-free length to the running total. For example, if a
            // box holding "abc" (3) becomes "abcde" (5), totalNum grows by 2, and a deletion makes
            // the change negative.
            int current_length = replaceBlank(s.toString()).trim().length();
            totalNum = totalNum + (current_length - length);
            numToshowText(totalNum);
        }
    };

    /*
     * 根据当前字数发送更新提示文字的消息
     * */
    private void numToshowText(int totalNum) {
        // Chooses the message by range: 0 to 200 sends TOTAL_ONE with an Integer, 201 to 9999
        // sends TOTAL_TWO with a String, and above 9999 sends TOTAL_TREE. A negative total sends
        // nothing. The handler casts obj to these exact types.
        if (totalNum >= 0 && totalNum <= 200) {
            // Message.obtain reuses a pooled message instead of allocating a new one on every
            // keystroke.
            Message msg = Message.obtain();
            msg.what = TOTAL_ONE;
            msg.obj = totalNum;
            myHandle.sendMessage(msg);
        } else if (totalNum > 200 && totalNum <= 9999) {
            Message msg2 = Message.obtain();
            msg2.what = TOTAL_TWO;
            msg2.obj = String.valueOf(totalNum);
            myHandle.sendMessage(msg2);
        } else if (totalNum > 9999) {
            Message msg3 = Message.obtain();
            msg3.what = TOTAL_TREE;
            msg3.obj = String.valueOf(totalNum);
            myHandle.sendMessage(msg3);
        }
    }

    /*
     * UI绑定
     * */
    private void initView() {
        scroller_view = (MyScrollView) view.findViewById(R.id.car_feel_scrollerview);
        linear_layou = (LinearLayout) view.findViewById(R.id.linear_layout);
        advantage_layout = (RelativeLayout) view.findViewById(R.id.advantage_layout);
        contain_layout = (ResizeLayout) view.findViewById(R.id.rela_layout);
        weakness_layout = (RelativeLayout) view.findViewById(R.id.weakness_layout);
        exterior_layout = (RelativeLayout) view.findViewById(R.id.exterior_layout);
        trim_layout = (RelativeLayout) view.findViewById(R.id.trim_layout);
        space_layout = (RelativeLayout) view.findViewById(R.id.space_layout);
        configure_layout = (RelativeLayout) view.findViewById(R.id.configure_layout);
        power_layout = (RelativeLayout) view.findViewById(R.id.power_layout);
        control_layout = (RelativeLayout) view.findViewById(R.id.control_layout);
        oil_layout = (RelativeLayout) view.findViewById(R.id.oil_layout);
        comfort_layout = (RelativeLayout) view.findViewById(R.id.comfort_layout);
        mRating_exterior = (RatingBarCustom) view.findViewById(R.id.rating_exterior);
        mRating_configure = (RatingBarCustom) view.findViewById(R.id.rating_configure);
        mRating_trim = (RatingBarCustom) view.findViewById(R.id.rating_trim);
        mRating_space = (RatingBarCustom) view.findViewById(R.id.rating_space);
        mRating_power = (RatingBarCustom) view.findViewById(R.id.rating_power);
        mRating_control = (RatingBarCustom) view.findViewById(R.id.rating_control);
        mRating_oil = (RatingBarCustom) view.findViewById(R.id.rating_oil);
        mRating_comfort = (RatingBarCustom) view.findViewById(R.id.rating_comfort);

        mSpaceEt = (EditText) view.findViewById(R.id.space_et);
        mAdvantageEt = (EditText) view.findViewById(R.id.advantage_et);
        mWeaknessEt = (EditText) view.findViewById(R.id.weakness_et);
        mPowerEt = (EditText) view.findViewById(R.id.power_et);
        mExteriorEt = (EditText) view.findViewById(R.id.exterior_et);
        mTrimEt = (EditText) view.findViewById(R.id.trim_et);
        mConfigurEt = (EditText) view.findViewById(R.id.configure_et);
        mControlEt = (EditText) view.findViewById(R.id.control_et);
        mOilEt = (EditText) view.findViewById(R.id.oil_et);
        mComfortEt = (EditText) view.findViewById(R.id.comfort_et);
        subBtn = (Button) view.findViewById(R.id.submit_comment_bt);
        oil_tv = (TextView) view.findViewById(R.id.textView_oil);
        mCheckbox = (CheckBox) view.findViewById(R.id.comment_checkbox);
        totalNumTv = (TextView) view.findViewById(R.id.total_text);

        mPhoto_recycel = (RecyclerView) view.findViewById(R.id.photo_recycle);
        // The adapter gets the fragment's own selectPhotos list, so both sides always see the same
        // paths.
        mAdapter = new PhotoUpLoadAdapterT(selectPhotos, getActivity());
        // Four columns, matching the column count passed to the spacing decoration.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.margin16);
        mPhoto_recycel.addItemDecoration(new SpaceItemDecoration(4, itemSpace, true));
        mPhoto_recycel.setLayoutManager(manager);
        mPhoto_recycel.setAdapter(mAdapter);
    }

    /*
     * 获取现有Item的文字内容
     */
    private void getItemContent() {
        // Each string is trimmed, so a box with only spaces counts as empty in checkDatas.
        advantage_str = mAdvantageEt.getText().toString().trim();
        weakNesss_str = mWeaknessEt.getText().toString().trim();
        exter_str = mExteriorEt.getText().toString().trim();
        trim_str = mTrimEt.getText().toString().trim();
        space_str = mSpaceEt.getText().toString().trim();
        config_str = mConfigurEt.getText().toString().trim();
        power_str = mPowerEt.getText().toString().trim();
        control_str = mControlEt.getText().toString().trim();
        oil_str = mOilEt.getText().toString().trim();
        comfort_str = mComfortEt.getText().toString().trim();
    }

    /*
     * 当前Fragment出栈，保存当前数据，保存在曾过的bean中
     * */
    public void savecurrentData() {
        // Refreshes the trimmed strings first, so the bean gets the current text and checkDatas
        // afterwards reads the same values.
        getItemContent();
        bean.setCar_advantage(advantage_str + "");
        bean.setCar_weakness(weakNesss_str + "");
        bean.setCar_appear_content(exter_str + "");
        // Scores are stored as decimal strings, and 0 for an unrated category, which
        // setDefaultDatas reads back as "leave unrated".
        bean.setCar_appear_score(String.valueOf(exterScore) + "");
        bean.setCar_trim_content(trim_str + "");
        bean.setCar_trim_score(String.valueOf(trimScore) + "");
        bean.setCar_space_content(space_str + "");
        bean.setCar_space_score(String.valueOf(mSpaceScore) + "");
        bean.setCar_configure_content(config_str + "");
        bean.setCar_configure_score(String.valueOf(mConfigurScore) + "");
        bean.setCar_power_content(power_str + "");
        bean.setCar_power_score(mPowerScore + "");
        bean.setCar_control_content(control_str + "");
        bean.setCar_control_score(String.valueOf(mControlScore) + "");
        bean.setCar_oil_content(oil_str + "");
        bean.setCar_oil_score(String.valueOf(mOilScore) + "");
        bean.setCar_confor_content(comfort_str + "");
        bean.setCar_confor_score(String.valueOf(mComfortScore) + "");
        // Saves the running count so a reopened draft can show it without counting the text again.
        bean.setTotalNum(String.valueOf(totalNum));
        // Stores the list itself, plus a comma-joined copy, for example ["a.jpg","b.jpg"] becoming
        // "a.jpg,b.jpg".
        bean.setPicFilePaths(selectPhotos);
        // An empty list clears photo_url in the bean.
        if (selectPhotos != null && selectPhotos.size() > 0) {
            String listToString = listToString(selectPhotos, ',');
            bean.setPhoto_url(listToString + "");
        } else {
            bean.setPhoto_url("");
        }
    }

    /*
     * 裁剪及选择照片的返回结果处理
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 2 is the cropper started in startPhotoZoom; request code 0 is the picker
        // started in toPhotoShow.
        if (requestCode == 2) {
            if (intent != null) {
                readCropImage(intent);
            }
        } else if (requestCode == 0) {//选择照片
            closeSoftInput();
            if (intent != null) {
                // The picker returns its choices as a serialized ArrayList of ImageItem under
                // "selectedImageList", and each imagePath is appended after the existing photos.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getExtras().getSerializable("selectedImageList");
                if (images != null && images.size() > 0) {
                    for (ImageItem item : images) {
                        Log.i("CarFeelingFragment", "imagePath==" + item.imagePath);
                        selectPhotos.add(item.imagePath);
                    }
                }
                // The list reference is unchanged, so the full refresh is what makes the new tiles
                // appear.
                mAdapter.resetData(selectPhotos);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /*
     * @list转换为以分隔符连接的string字符串
     * */
    public String listToString(List<?> list, char separator) {
        // The separator goes only between elements, so ["a","b","c"] with ',' gives "a,b,c" and an
        // empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i)).append(separator);
            }
        }
        return sb.toString();
    }

    /*
     * @截取图片后经过裁剪，返回的数据
     * */
    private void readCropImage(Intent data) {
        if (data == null) {
            return;
        }
        // The cropper returns the output file path under "path"; without one the grid is left
        // unchanged.
        String path = data.getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String temp = path.toLowerCase();
        // For example, "crop_001" becomes "crop_001.jpg", while "x.PNG" is kept as it is because
        // the check uses the lower-case copy.
        if (!(temp.endsWith(JPEG) || temp.endsWith(PNG))) {
            path += JPEG;
        }
        // The slot index is the "crop_image_position" value that startPhotoZoom sent, echoed back
        // so the cropped file replaces the photo that was tapped.
        int index = data.getIntExtra("crop_image_position", -1);
        //这里不对数据做任何判断
        selectPhotos.remove(index);
        selectPhotos.add(index, path);
        mAdapter.resetData(selectPhotos);
        mAdapter.notifyDataSetChanged();
        closeSoftInput();
    }

    /*
     * 关闭系统软键盘
     * */
    private void closeSoftInput(){
        // Used after the picker or cropper returns, so the keyboard does not reappear over the
        // grid.
        SoftInputUtils.closedSoftInput(getActivity());
    }

    /*
     * 空格去除
     *
     * */
    public static String replaceBlank(String text) {
        // Removes tabs, line breaks and every run of whitespace, and maps null to "", so "a b\nc"
        // becomes "abc"; this is why spaces never count toward totalNum.
        String str = text != null ? Pattern.compile("\t|\r|\n|\\s*").matcher(text).replaceAll("") : "";
        return str;
    }


    /**
     * Created with the default constructor, so it uses the looper of the thread that builds the
     * fragment; it only rewrites the counter label.
     */
    @SuppressLint("HandlerLeak")
    private Handler myHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == TOTAL_ONE) {// 小于200
                // The TOTAL_ONE payload is an Integer that is auto-unboxed here, while the other
                // codes carry Strings, matching numToshowText.
                int mina = (int) msg.obj;
                totalNumTv.setText(("已写" + mina + "字，超过200字才可以提交成功哟~").trim());
            } else if (msg.what == TOTAL_TWO) {
                String max200 = (String) msg.obj;
                totalNumTv.setText(("已写" + max200 + "字，最多可输入3000字").trim());
            } else if (msg.what == TOTAL_TREE) {
                // Above 9999 the payload is ignored and a fixed "9999+" text is shown.
                totalNumTv.setText("已写9999+字，最多可输入3000字");
            }
        }
    };

    /*
     * 监听事件回调类
     * */
    private class CommentSubmitListener extends CommentUploadListener {

        @Override
        public void onFailure(int i, int i1, String s) {
            // Closes the loading dialog from showDialog and tells the user the submission failed.
            dialog.dismiss();
            ToastUtils.showShort(getContext(),"提交失败，请稍后再尝试");
        }

        @Override
        public void onTotal(int i) {
        }

        @Override
        public void onSuccess() {
            // On success the draft is deleted through the host, the host is finished, its config
            // state is cleared, and the success screen opens.
            dialog.dismiss();
            mActivity.delete(bean);
            if (mActivity != null) {
                mActivity.finish();
            }
            mActivity.setConfigState(false);
            Intent intent = new Intent(getContext(), CommentSuccessActivity.class);
            startActivity(intent);
        }

        public void onSuccess(String s) {
            dialog.dismiss();
        }

        @Override
        public void onProgress(int i) {
        }
    }

    /*
     * 适配器ViewDolder
     * */
    private class PhotoHolderT extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;

        public PhotoHolderT(View itemView) {
            // Binds the thumbnail and the delete badge from recycle_photo_item.
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            deleteView = (ImageView) itemView.findViewById(R.id.delete);
        }
    }

    /*
     * 适配器设置
     * */
    public class PhotoUpLoadAdapterT extends RecyclerView.Adapter<PhotoHolderT> {
        /**
         * The same list object as the fragment's selectPhotos; resetData only swaps the reference.
         */
        private List<String> selectPhotos;
        private Context mContext;
        private ImageLoaderConfig imageLoaderConfig;

        public PhotoUpLoadAdapterT(List<String> selectPhotos, Context mContext) {
            this.selectPhotos = selectPhotos;
            this.mContext = mContext;
            // comment_photo is used both as the loading placeholder and when loading fails.
            imageLoaderConfig = new ImageLoaderConfig.Builder()
                    .setImageOnFail(R.drawable.comment_photo)
                    .setImageDefault(R.drawable.comment_photo).setAsBitmap(false).build();
        }

        @Override
        public PhotoHolderT onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(parent.getContext(), R.layout.recycle_photo_item, null);
            PhotoHolderT holder = new PhotoHolderT(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(PhotoHolderT holder, final int position) {
            int size = 0;//记录当前界面图片数量
            if (position == selectPhotos.size()) {
                if (selectPhotos != null && selectPhotos.size() > 0) {
                    size = selectPhotos.size();
                }
                holder.deleteView.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.drawable.create_comment_add);
                // The add tile is hidden once 30 photos are reached.
                if (size < MAX_IMAGE_LIMIT) {
                    holder.imageView.setVisibility(View.VISIBLE);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }
                // Stored in a field because the permission result arrives later, in
                // onRequestPermissionsResult, which needs the current count for the picker.
                finalImageSize = size;
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From API 23 storage access is a runtime permission, so it is checked
                        // before the picker opens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermission(finalImageSize);
                        } else {
                            toPhotoShow(finalImageSize);
                        }
                    }
                });
            } else {
                if (selectPhotos != null && selectPhotos.size() > 0) {
                    File imageFile = new File(selectPhotos.get(position));
                    // A path whose file is gone shows the placeholder, but its tile and delete
                    // badge stay.
                    if (imageFile.exists()) {
                        ImageLoader.load(imageFile,(holder.imageView),imageLoaderConfig,null);
                    } else {
                        holder.imageView.setImageResource(R.drawable.comment_photo);
                    }
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.deleteView.setVisibility(View.VISIBLE);
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override//图片点击查看逻辑
                        public void onClick(View v) {
                            // Tapping a non-GIF photo whose file exists opens the cropper for that
                            // slot.
                            if (!selectPhotos.get(position).endsWith("gif")) {
                                File imageFile = new File(selectPhotos.get(position));
                                if (imageFile.exists()) {
                                    Uri uri = Uri.fromFile(imageFile);
                                    startPhotoZoom(uri, position);
                                }
                            }
                        }
                    });
                    holder.deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override//删除图片逻辑，直接移除数据源，notifu当前界面
                        public void onClick(View v) {
                            // The size check skips taps whose bound position has already been
                            // removed; the whole list is refreshed because every later tile's
                            // position changes.
                            if (position < selectPhotos.size()) {
                                selectPhotos.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Reserves one extra slot for the add tile until the limit: 29 photos give 30 items
            // and 30 photos give exactly 30 with no add tile.
            return selectPhotos.size() == MAX_IMAGE_LIMIT ? MAX_IMAGE_LIMIT : selectPhotos.size() + 1;
        }

        public void resetData(List<String> selectPhotos) {
            // Only replaces the reference, so callers must call notifyDataSetChanged afterwards.
            this.selectPhotos = selectPhotos;
        }
    }

    /*
     * @提交评论
     * */
    @Override
    public void onClick(View view) {
        // Only the submit button is routed here; it reports an analytics event and then submits.
        if (view.getId() == R.id.submit_comment_bt) {
            Mofang.onExtEvent(getContext(), 9428, "event", null, 0, null, null, null);
            submitComment();
        }
    }

    private void submitComment() {
        // Without a network the form is neither saved nor validated.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showShort(getContext(), "网络异常");
        } else {
            // Saving first also refreshes the trimmed strings that checkDatas reads.
            savecurrentData();
            checkDatas();
        }
    }

    /*
     * 检查界面内容填写是否合理，或遗漏
     * */
    private void checkDatas() {
        // Checks in form order: the two free-text boxes, then the eight ratings, then the
        // character count. The first failure shows a toast, scrolls to that section and stops, and
        // only a form passing every check is submitted.
        if (TextUtils.isEmpty(advantage_str) || advantage_str.equals("")) {
            ToastUtils.showShort(getContext(), "请评价一下优点");
            scroller_view.smoothScrollTo(0, top_advantage);
        } else if (TextUtils.isEmpty(weakNesss_str) || weakNesss_str.equals("")) {
            ToastUtils.showShort(getContext(), "请评价一下缺点");
            scroller_view.smoothScrollTo(0, top_weakness);
        } else if (exterScore == 0) {
            ToastUtils.showShort(getContext(), "请评价一下外观");
            scroller_view.smoothScrollTo(0, top_exterior);
        } else if (trimScore == 0) {
            scroller_view.smoothScrollTo(0, top_trim);
            ToastUtils.showShort(getContext(), "请评价一下内饰");
        } else if (mSpaceScore == 0) {
            scroller_view.smoothScrollTo(0, top_space);
            ToastUtils.showShort(getContext(), "请评价一下空间");
        } else if (mConfigurScore == 0) {
            scroller_view.smoothScrollTo(0, top_configure);
            ToastUtils.showShort(getContext(), "请评价一下配置");
        } else if (mPowerScore == 0) {
            scroller_view.smoothScrollTo(0, top_power);
            ToastUtils.showShort(getContext(), "请评价一下动力");
        } else if (mControlScore == 0) {
            scroller_view.smoothScrollTo(0, top_control);
            ToastUtils.showShort(getContext(), "请评价一下操控");
        } else if (mOilScore == 0) {
            scroller_view.smoothScrollTo(0, top_oil);
            // An IsDDS value of 1 changes the prompt from fuel use to range, matching the label
            // set in setOilSettting.
            if (Integer.parseInt(bean.getIsDDS()) == 1) {
                ToastUtils.showShort(getContext(), "请评价一下续航");
            } else {
                ToastUtils.showShort(getContext(), "请评价一下油耗");
            }
        } else if (mComfortScore == 0) {
            scroller_view.smoothScrollTo(0, top_comfort);
            ToastUtils.showShort(getContext(), "请评价一下舒适性");
        } else if (totalNum < 200) {
            ToastUtils.showShort(getContext(), "至少输入200字才能提交，请再写些文字吧");
        } else if (totalNum > 3000) {
            ToastUtils.showShort(getContext(), "最多输入3000字内容，请调整填写内容");
        } else {
            showDialog();
            startCommentService();
        }
    }


    /*
     * loading动画显示
     * */
    private void showDialog() {
        // Cannot be cancelled by the back key or by tapping outside, so it stays up until the
        // upload listener dismisses it.
        dialog = new LoadingDailog.Builder(getContext()).
                setMessage("正在提交").
                setCancelable(false).
                setCancelOutside(false).create();
        dialog.show();
    }

    /*
     * 启动提交评论服务
     * */
    private void startCommentService() {
        // Passes the bean serialized under "commentBean"; the outcome comes back through the
        // listener registered in onResume.
        Intent intent = new Intent(getContext(), CarCommentAsyService.class);
        Bundle b = new Bundle();
        if (bean != null) {
            b.putSerializable("commentBean", bean);
        }
        intent.putExtras(b);
        getContext().startService(intent);
    }

    private void checkPermission(int size) {

        // If READ_EXTERNAL_STORAGE is missing, an explanation dialog comes first, and its "yes"
        // callback asks the system through the fragment's own requestPermissions; if it is already
        // granted, the picker opens directly.
        boolean b = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (b) {
            permissiondialog = DialogUtils.showPermissionDialog(getActivity(), true, 1, -1, new RequestPermissionDialog.callBack() {
                @Override
                public void cancel() {
                    permissiondialog.dismiss();
                }

                @Override
                public void yes() {
                    permissiondialog.dismiss();
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_EXTERNAL_CODE);
                }
            });
        } else {
            toPhotoShow(size);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request's first result is checked; a denial does nothing.
        if (requestCode == PERMISSION_READ_EXTERNAL_CODE && grantResults.length >= 1) {
            boolean b = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (b) {
                toPhotoShow(finalImageSize);
            }
        }
    }

    private void toPhotoShow(int size) {
        Intent intent = new Intent(getContext(), PhotoShowActivity.class);
        // Sends the current and maximum counts so the picker can limit how many more photos can be
        // chosen.
        intent.putExtra("currentSize", size);//照片队列当前图片大小
        intent.putExtra("maxSize", MAX_IMAGE_LIMIT);//照片队列最大值
        startActivityForResult(intent, 0);
        // Replaces the default activity transition with fade and translate animations.
        getActivity().overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
    }

    private void startPhotoZoom(Uri uri, int index) {
        Intent intent = new Intent(getActivity(), CropActivity.class);
        intent.putExtra("image_uri", uri);
        // The output file keeps the source file's last path segment as its name and goes into
        // LibEnv.cropFileDir.
        String path = uri.getLastPathSegment();
        intent.putExtra("path", LibEnv.cropFileDir.getPath());
        intent.putExtra("name", path);
        intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
        intent.putExtra("duplication", 0);
        // Echoed back in the result so readCropImage knows which slot to replace.
        intent.putExtra("crop_image_position", index);
        intent.putExtra("crop_is_take_photo", false); // 是否是从照相页面过来
        startActivityForResult(intent, 2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment, unless isPost is set, writes the form into the shared bean so
        // switching away keeps the entries.
        if (hidden && !isPost) {
            getItemContent();
            savecurrentData();
        }
    }

    private void setOilSettting() {
        // IsDDS "1" shows range wording and "0" shows fuel wording; any other number leaves the
        // layout's label and hint as they are.
        if (Integer.parseInt(bean.getIsDDS()) == 1) {
            oil_tv.setText("续航");
            mOilEt.setHint("当前的续航能力表现是否满足预期？");
        } else if (Integer.parseInt(bean.getIsDDS()) == 0) {
            oil_tv.setText("油耗");
            mOilEt.setHint("谈谈油耗是否满足预期？");
        }
    }

}
