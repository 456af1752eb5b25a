/*
 * Shows a bottom-anchored dialog where the user picks one report category from a two-column grid,
 * may type a reason, and confirms. The selection lives in the static reportItems list and the
 * static type field, so the grid listener, the confirm click and the dismiss reset all work on
 * data shared by every instance. Confirming with a category chosen passes type and text to the
 * callback, then uploadReport posts the values from setReportData together with the selection, and
 * the dialog closes. Validation messages and upload results appear through a custom centered
 * toast.
 */
package com.aliyun.svideo.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.http.PCHttpManager;

import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.pcutils.DisplayUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.pc.utils.NetworkUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportDialog extends Dialog implements View.OnClickListener {
    private final static String TAG = "ReportDialog";
    private callBack callBack;
    private RelativeLayout rlyRoot;
    private TextView tv0, tv1, tv2, tv3, tv4, tv5;
    private TextView tvs[];
    private final RecyclerView rv;
    /**
     * Maps category ids 1 to 6 to labels. Id 1 has an empty label and is not in reportItems, so
     * the grid offers only ids 2 to 6.
     */
    public static final SparseArray<String> reportContentArray = new SparseArray<>();
    /**
     * Static, so all dialog instances share one selection state. The dismiss listener clears the
     * select flags so that the next dialog opens with no item selected.
     */
    public static final List<ReportItem> reportItems = new ArrayList<>();
     private final int lastSelect = 1;
     private final int currentSelect = 1;
     private String content = "";
     private final int clickCounts = 0;
     private String tag = "";

    /**
     * id_2 and url stay empty until setReportData is called, and uploadReport sends them as they
     * are, so call it before the user can confirm.
     */
    private String id_2 = "";//举报时用到
    private String url = "";//举报时用到
    private final EditText editText;
    /**
     * Holds the selected category id, or -1 when nothing is selected. It is reset to -1 in the
     * constructor and on deselection, and onClick refuses to confirm while it is -1.
     */
    public static int type = -1;
    private ReportAdapter adapter;

    static {
        reportContentArray.append(1, "");
        reportContentArray.append(2, "不友善内容");
        reportContentArray.append(3, "涉嫌抄袭");
        reportContentArray.append(4, "色情低俗");
        reportContentArray.append(5, "违法违规");
        reportContentArray.append(6, "其他");

        reportItems.add(new ReportItem(false, 2, "不友善内容"));
        reportItems.add(new ReportItem(false, 3, "涉嫌抄袭"));
        reportItems.add(new ReportItem(false, 4, "色情低俗"));
        reportItems.add(new ReportItem(false, 5, "违法违规"));
        reportItems.add(new ReportItem(false, 6, "其他"));
    }

    public ReportDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_bottom_style);
        }
        // A transparent window background lets the rounded drawable on rly_container show its
        // corners instead of a square frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_report);
        View viewById = findViewById(R.id.tv_yes);
        viewById.setOnClickListener(this);
        editText = findViewById(R.id.et_content);
        findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                dismiss();
            }
        });
        View rly = findViewById(R.id.rly_container);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.alivc_common_white));
        int dip2px = DisplayUtils.dip2px(context, 12);
        // The eight values are x/y radius pairs, clockwise from the top-left corner, so only the
        // two top corners get 12dp. For example, at density 3 that is about 36px, and the bottom
        // corners stay square.
        gradientDrawable.setCornerRadii(new float[]{dip2px, dip2px, dip2px, dip2px, 0, 0, 0, 0});
        rly.setBackground(gradientDrawable);
        rv = findViewById(R.id.rv);
        // Resets the shared static selection so that a choice made in an earlier instance does not
        // count as selected here.
        type = -1;
        initSelect(context);
    }

    private void initSelect(Context context) {
         adapter = new ReportAdapter(reportItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
        adapter.setSelectListener(new AdapterOnSelectListener() {
            @Override
            public void onSelect(int position, ReportItem reportItem) {
                // Keeps the selection exclusive. The item whose tag matches takes the clicked
                // item's select state and every other item is cleared. For example, tapping id 3
                // while id 2 is selected leaves only 3 selected and sets type to 3. When the
                // clicked item arrives unselected, type goes back to -1 while tag keeps its last
                // value.
                for (int i = 0; i < reportItems.size(); i++) {
                    if (reportItems.get(i).getTag() == reportItem.getTag()) {
                        reportItems.get(i).setSelect(reportItem.isSelect());
                        if (reportItem.isSelect()) {
                            type = reportItem.getId();
                            tag = reportItem.getTag();
                        } else {
                            type = -1;
                        }
                    } else {
                        reportItems.get(i).setSelect(false);
                    }
                }
                // The whole grid is refreshed because a single tap can change the select flags of
                // several items.
                adapter.notifyDataSetChanged();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only the select flags are cleared here and type is left unchanged. The
                // constructor resets type when the next dialog is created.
                for (ReportItem reportItem : reportItems) {
                    reportItem.setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Warns only when the length is exactly 100, for example right after the 100th
                // character is typed. Text longer than that is rejected in onClick.
                if (!TextUtils.isEmpty(str) && str.length() == 100) {
                    showToast(getContext(), "最多只能输入100个字");
                }
            }
        });
    }

    public void setCallBack(ReportDialog.callBack callBack) {
        this.callBack = callBack;
    }

    /**
     * confirm receives the selected category id and the raw reason text. It is called before the
     * upload starts and before the dialog closes.
     */
    public interface callBack {
        void confirm(int type, String content);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // With no callback set, the confirm button does nothing at all, so no report is uploaded.
        // setCallBack must be called for reporting to work.
        if (callBack == null) {
            return;
        }
        if (v.getId() == R.id.tv_yes) {
            content = editText.getText().toString();
            // The category is checked first and the length second. An empty reason is allowed,
            // while more than 100 characters blocks confirmation and keeps the dialog open.
            if (type != -1) {
                if (!TextUtils.isEmpty(content) && content.length() > 100) {
                    ToastUtil.show(getContext(), "举报内容不得超过100个字");
                    return;
                }
                // content and tag are saved in fields before this point because uploadReport reads
                // them from the fields. The upload runs asynchronously, so dismiss happens before
                // any result arrives.
                callBack.confirm(type, content);
                uploadReport();
                dismiss();
            } else {
                showToast(getContext(), "请填写举报类型");
                return;
            }
        }
    }

    public void setReportData(String id, String url) {
        this.id_2 = id;
        this.url = url;
    }

    /**
     * Builds form parameters from the saved fields. reason is added only when it is non-empty and
     * userId only when the user is logged in. The request is posted asynchronously with
     * FORCE_NETWORK.
     */
    private void uploadReport() {
        if(getContext()==null){
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id_2);
        params.put("url", url);
        params.put("tag", tag);
        if (!TextUtils.isEmpty(content)) {
            params.put("reason", content);
        }
        if (AccountUtils.isLogin(getContext())) {
            params.put("userId", AccountUtils.getUserId(getContext()));
        }
        params.put("app", "example-app-android");
        params.put("site", "example-site");
        PCHttpManager.getInstance().asyncRequest("https://api.report-host.example/abuse-report/reports", new RequestCallBackHandler() {
                    // Returning null here means onResponse gets a null object and judges the
                    // outcome from the HTTP status alone.
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {

                        return null;
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse response) {
                        Log.d(TAG, "uploadReport  onResponse ----- response =  " + (response == null ? "" :
                                response.toString()));
                        // Results can arrive after the dialog has closed, so the context is
                        // checked before any toast is shown.
                        if(ReportDialog.this.getContext()==null){
                            return;
                        }
                        // Only status 200, 201 or 202 counts as success. Any other code, or a null
                        // response, shows the failure toast.
                        if (response != null && (response.getCode() == 200 || response.getCode() == 201 || response.getCode() == 202)) {
                            showToast(ReportDialog.this.getContext(), "举报成功");
                        } else {
                            showToast(ReportDialog.this.getContext(), "举报失败");
                        }
                    }

                    @Override
                    public void onFailure(int i, Exception e) {
                        Log.d(TAG, "uploadReport  onFailure ----- i = " + i + " msg = " + (e == null ? "" :
                                e.getMessage
                                        ()));
                        if(ReportDialog.this.getContext()==null){
                            return;
                        }
                        // Checks connectivity when the failure happens, to tell being offline
                        // apart from other request failures.
                        if (NetworkUtil.getInstance().isNetworkAvailable()) {
                            showToast(ReportDialog.this.getContext(), "举报失败");
                        } else {
                            showToast(ReportDialog.this.getContext(), "网络未连接");
                        }
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, "",
                null, params);
    }

    /**
     * Inflates a fresh toast layout on each call. Its background is black at 0xCC alpha, about 80
     * percent opaque, with a 1px stroke of the same color and a 10px corner radius. The toast
     * appears centered for a short duration.
     */
    public void showToast(Context context, String str) {
        Toast toast = new Toast(context);
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast, null);
        LinearLayout convertView = toastView.findViewById(R.id.toast);
        TextView txt_toast = toastView.findViewById(R.id.tv_toast);
        convertView.setBackgroundDrawable(createRectangleDrawable(Color.parseColor("#cc000000"),
                Color.parseColor("#cc000000"), 1, 10f));
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        txt_toast.setText(str);
        toast.show();
    }

    public static GradientDrawable createRectangleDrawable(int fillColor, int strokeColor, int strokeWidth,
                                                           float radius) {
        // If building the drawable throws, a plain GradientDrawable with default settings is
        // returned instead, so callers never receive null.
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(fillColor);
            drawable.setStroke(strokeWidth, strokeColor);
            drawable.setCornerRadius(radius);
            return drawable;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }

    public static GradientDrawable createRectangleDrawable(int fillColor, int strokeColor, int strokeWidth,
                                                           float[] radius) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(fillColor);
            drawable.setStroke(strokeWidth, strokeColor);
            // Expands four radii, ordered top-left, top-right, bottom-right and bottom-left, into
            // the eight x/y values the drawable expects. For example, {8,8,0,0} rounds only the
            // top corners. A null array or any length other than 4 leaves all corners square.
            if (radius != null && radius.length == 4) {
                drawable.setCornerRadii(new float[]{radius[0], radius[0], radius[1], radius[1], radius[2], radius[2],
                        radius[3], radius[3]});
            }
            return drawable;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }

}
