/*
 * Shows a full-width bottom sheet with an author's name, fan and work counts, introduction and
 * avatar. It offers homepage, report, mention and follow actions. The data arrives through setMsg,
 * ideally before onCreate, because onCreate binds every view and click listener only when mData is
 * set. The BaseViewHolder created in onCreate is the only way later updates reach the views, and
 * onDestroy drops it. Clicks are forwarded to a DialogListener. The follow action also flips
 * mData.isFocus locally, or opens the login screen when the user is not logged in.
 */
package com.pc.livelibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.pc.livelibrary.R;
import com.pc.livelibrary.models.LiveRoomAuthorMsgModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * =======================================
 * 直播间：公司信息
 * =======================================
 */
public class LiveCompanyInformationDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * Null before onCreate and after onDestroy. Every method that touches views checks it first.
     */
    public BaseViewHolder baseViewHolder;
    public LiveRoomAuthorMsgModel.DataDTO mData;

    public static LiveCompanyInformationDialog createDialog(Activity activity) {
        LiveCompanyInformationDialog companyInformationDialog = new LiveCompanyInformationDialog(activity);
        final XPopup.Builder builder = new XPopup.Builder(companyInformationDialog.getContext())
                .moveUpToKeyboard(false)
                .popupWidth(Res.getScreenWidth());
        return (LiveCompanyInformationDialog) builder.asCustom(companyInformationDialog);
    }

    public LiveCompanyInformationDialog(Context context) {
        super(context);
    }

    /**
     * A null argument is ignored and the previous data is kept. When the views already exist, only
     * the follow button's label and background are refreshed here. The other fields are filled
     * only in onCreate.
     */
    public LiveCompanyInformationDialog setMsg(LiveRoomAuthorMsgModel.DataDTO data) {
        if (data == null) {
            return this;
        }
        mData = data;
        if (baseViewHolder != null) {
            if (mData.isFocus == 1) {
                baseViewHolder.setText(R.id.id_attention, "已关注");
                baseViewHolder.setBackgroundResource(R.id.id_attention, R.drawable.shape_d5d5d8_r4);
            } else {
                baseViewHolder.setText(R.id.id_attention, "+ 关注");
                baseViewHolder.setBackgroundResource(R.id.id_attention, R.drawable.shape_main_r4);
            }
        }
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the holder is dropped, later setMsg or follow toggles still update mData but no
        // longer touch the views.
        baseViewHolder = null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());
        baseViewHolder = new BaseViewHolder(getRootView());
        // Without data at this point, nothing is filled in and no click listener is attached, so
        // every button stays inert.
        if (mData != null) {
            baseViewHolder.setText(R.id.id_company_name, mData.authorName);
            // Each count is formatted as an integer after a fixed label, for example fansCount
            // 1200 shows as the label followed by 1200.
            baseViewHolder.setText(R.id.id_fans, String.format("粉丝 %d", mData.fansCount));
            baseViewHolder.setText(R.id.id_production, String.format("作品 %d", mData.auticleCount));
            baseViewHolder.setText(R.id.id_synopsis, mData.introduct);
            if (mData.isFocus == 1) {
                baseViewHolder.setText(R.id.id_attention, "已关注");
                baseViewHolder.setBackgroundResource(R.id.id_attention, R.drawable.shape_d5d5d8_r4);
            } else {
                baseViewHolder.setText(R.id.id_attention, "+ 关注");
                baseViewHolder.setBackgroundResource(R.id.id_attention, R.drawable.shape_main_r4);
            }
            findViewById(R.id.id_attention).setOnClickListener(this);
            ImageView id_icon = baseViewHolder.getView(R.id.id_icon);
            GlideUtils.loadImageCircleCrop(mData.headPic, id_icon, R.drawable.bbs_image_default);

            TextView id_quiz_btn = findViewById(R.id.id_quiz_btn);
            id_quiz_btn.setText("@TA");
            id_quiz_btn.setOnClickListener(this);
            id_icon.setOnClickListener(this);
            findViewById(R.id.id_homepage_btn).setOnClickListener(this);
            findViewById(R.id.id_report_layout).setOnClickListener(this);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_company_information;
    }

    public DialogListener mDialogListener;

    public LiveCompanyInformationDialog setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (mDialogListener != null) {
            // When no DialogListener is set, every tap does nothing, including no dismiss. The
            // homepage, avatar, report and mention taps each notify the listener and close the
            // sheet. The follow tap keeps the sheet open.
            if (view.getId() == R.id.id_homepage_btn || view.getId() == R.id.id_icon) {
                mDialogListener.onClickHomepage();
                dismiss();
            } else if (view.getId() == R.id.id_report_layout) {
                mDialogListener.onClickReport();
                dismiss();
            } else if (view.getId() == R.id.id_quiz_btn) {
                mDialogListener.onClickInform();
                dismiss();
            } else if (view.getId() == R.id.id_attention) {
                if (AccountUtils.isLogin()) {
                    if (mData != null) {
                        // A value of 1 means followed. For example, 0 becomes 1, and any other
                        // value also becomes 1. The listener receives the new state before mData
                        // and the button are updated, so it sees the state the user asked for.
                        int isFocus = mData.isFocus == 1 ? 0 : 1;
                        mDialogListener.onClickAttention(isFocus);
                        mData.isFocus = isFocus;
                        if (baseViewHolder != null) {
                            if (mData.isFocus == 1) {
                                baseViewHolder.setText(R.id.id_attention, "已关注");
                                baseViewHolder.setBackgroundResource(R.id.id_attention, R.drawable.shape_d5d5d8_r4);
                            } else {
                                baseViewHolder.setText(R.id.id_attention, "+ 关注");
                                baseViewHolder.setBackgroundResource(R.id.id_attention, R.drawable.shape_main_r4);
                            }
                        }
                    }
                } else {
                    // getContext is cast to Activity here, so the dialog must have been created
                    // with an Activity, as createDialog does. The request code 204 is what the
                    // host's activity result must match.
                    IntentUtils.startLoginActivityForResultDefault((Activity) getContext(), null, 204);
                }
            }
        }
    }

    public static interface DialogListener {
        void onClickInform();

        void onClickHomepage();

        void onClickReport();

        void onClickAttention(int isFocus);
    }
}
