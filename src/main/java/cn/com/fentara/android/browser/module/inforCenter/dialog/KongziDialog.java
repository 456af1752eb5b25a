/*
 * Shows a title-less dialog with a transparent background where the user types a phone number and
 * a name, then posts them with the device id to a set-device-info endpoint. The cancel button
 * dismisses the dialog and calls cancel() on the registered callback. The confirm button checks
 * both fields and starts an asynchronous POST. Its handler, jsonHandler, reports the outcome with
 * toasts and dismisses the dialog only when the reply's code is 1. Neither button does anything
 * until setCallBack has supplied a callback.
 */
package cn.com.fentara.android.browser.module.inforCenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtil;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KongziDialog extends Dialog implements View.OnClickListener{

    /**
     * Resolved once through EnvUtil.getTargetUrl when the class loads, not on each request.
     */
    public static final String SET_DEVICED_PHONE_AND_NAME= EnvUtil.getTargetUrl("https://mrobot.site.example/xsp/s/auto/info/nocache/my/setDeviceInfo.xsp");
    private EditText phone;
    private EditText name;
    public interface callBack{
        public void cancel();
        public void yes();
    }

    private Context mContext;

    private callBack callBack;

    public KongziDialog(Context context) {
        super(context);
        // Android requires the no-title feature to be requested before setContentView below;
        // requesting it after content is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        mContext = context;
        setContentView(R.layout.dialog_kongzi);
        findViewById(com.aliyun.demo.crop.R.id.tv_cancel).setOnClickListener(this);
        findViewById(com.aliyun.demo.crop.R.id.tv_yes).setOnClickListener(this);
        phone = (EditText) findViewById(R.id.phone);
        name = (EditText) findViewById(R.id.name);

    }


    public void setCallBack(KongziDialog.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // With no callback registered, every click is ignored, the cancel button included.
        if (callBack==null)
            return;
        if (v.getId()==com.aliyun.demo.crop.R.id.tv_cancel){
            // The dialog is dismissed before the callback runs, so the host is notified only after
            // the dialog has closed.
            dismiss();
            callBack.cancel();
        }else if (v.getId()==com.aliyun.demo.crop.R.id.tv_yes){
            setPhoneAndName();
        }
    }


    public void setPhoneAndName() {
        String phoneStr = phone.getText().toString();
        String nameStr = name.getText().toString();

        // TextUtils.isEmpty checks only for null or zero length, so whitespace-only input such as
        // " " passes this check.
        if (!TextUtils.isEmpty(phoneStr)&&!TextUtils.isEmpty(nameStr)){
            Map<String, String> map = new HashMap<String,String>();
            // Name and phone are sent as one value with no separator; for example, name "Ann" and
            // phone "555" go out as "Ann555".
            map.put("name", nameStr+phoneStr);
            map.put("deviceNum", Mofang.getDevId(mContext));
            // The dialog stays open while the request runs; only jsonHandler closes it, and only
            // on a success reply.
            HttpManager.getInstance().asyncRequest(
                    SET_DEVICED_PHONE_AND_NAME,
                    jsonHandler,
                    HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.POST,
                    SET_DEVICED_PHONE_AND_NAME, null, map);
        }else{
            ToastUtil.showShortToast(mContext,"请填好手机号码和姓名");
        }
    }

    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int errorCode, Exception e) {
            ToastUtil.showShortToast(mContext,"提交失败");
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            try {
                String success = response.getResponse();
                // An empty reply body shows no toast and leaves the dialog open.
                if (!TextUtils.isEmpty(success)) {
                    JSONObject job = new JSONObject(success);
                    // optInt returns 0 when "code" is missing or not numeric, and that falls into
                    // the failure branch.
                    int code = job.optInt("code");
                    if (code==1){
                        ToastUtil.showShortToast(mContext,"提交成功");
                        dismiss();
                    }else{
                        ToastUtil.showShortToast(mContext,"提交失败");
                    }
                }
            } catch (Exception e) {
                // Malformed JSON is shown to the user as the same submission failure, not
                // rethrown.
                ToastUtil.showShortToast(mContext,"提交失败");
            }
        }
    };

}
