/*
 * Builds a bottom-anchored rating dialog where a logged-in user scores a sales contact from 0.5 to
 * 5 in half-star steps, picks any of up to six tags and adds a text comment, then posts them to
 * the rating endpoint. The constructor inflates the layout and binds ten half-star images and six
 * tag views, then calls initCore and initTag. Those two write the shared fields core and
 * rateTagList, which submitRate later reads to build the request. The dialog dismisses itself once
 * the server reply parses as JSON, whatever its code.
 */
package cn.com.fentara.android.common.rongyun;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.aliyun.demo.R;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConverRateDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final String salesId;
    private final TextView rateCore;
    private final TextView rateSubmit;
    private final EditText rateEdt;
    /**
     * Ten half-star views in left/right pairs: even indexes are left halves and odd indexes are
     * right halves, which setCore relies on when picking drawables.
     */
    private final ImageView rateStars[];
    /**
     * Six tag views, filled in order from rateTagList; views with no matching tag are hidden.
     */
    private final TextView rateTags[];


    /**
     * Default tag set as a JSON array of id/name objects, replaced in initTag when settings hold a
     * non-empty stored list.
     */
    private  String rateTagsStr = "[{\"id\":1,\"name\":\"回复及时\"},{\"id\":2,\"name\":\"回复专业\"},{\"id\":3,\"name\":\"风趣幽默\"},{\"id\":4,\"name\":\"文明礼貌\"},{\"id\":5,\"name\":\"有问必答\"},{\"id\":6,\"name\":\"帮大忙了\"}]";


    /**
     * Current score in steps of 0.5 up to 5. A value of 0 means nothing is chosen yet, which both
     * blanks the score text and blocks submission.
     */
    private float core = 0;

    /**
     * Parsed tags with their selection state; index i matches rateTags[i], and only selected
     * entries are sent.
     */
    private final ArrayList<RateMessage.RateTag> rateTagList = new ArrayList<>();

    public ConverRateDialog(Context context, String salesId){
        super(context);
        mContext = context;
        this.salesId = salesId;
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getWindow()!=null){
            getWindow().setWindowAnimations(R.style.dialog_bottom_style);
        }
        getWindow().setGravity(Gravity.BOTTOM);
        // A transparent window background, so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(cn.com.dalbelia.android.browser.R.layout.dialog_im_rate);
        rateCore = (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_core);
        rateStars = new ImageView[]{
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_1),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_2),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_3),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_4),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_5),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_6),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_7),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_8),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_9),
                (ImageView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_star_10)
        };
        rateTags = new TextView[]{
                (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.item_im_conver_rate_tag1),
                (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.item_im_conver_rate_tag2),
                (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.item_im_conver_rate_tag3),
                (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.item_im_conver_rate_tag4),
                (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.item_im_conver_rate_tag5),
                (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.item_im_conver_rate_tag6)
        };
        rateEdt = (EditText) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_edt);
        rateSubmit = (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.rl_rate_receive_submit);

        // Both init steps run after all views are found, since they dereference the view arrays.
        initCore();
        initTag();
        rateSubmit.setOnClickListener(this);
    }

    /**
     * Loads the tag list and binds it to the tag views. If the stored or default JSON fails to
     * parse, the exception is only logged and rateTagList keeps what it held (empty on first
     * build), so every tag view ends up hidden. Entries past the sixth are parsed but never shown.
     */
    private void initTag(){
        if (!TextUtils.isEmpty(SettingSaveUtil.getImRateTags(mContext))){
            rateTagsStr = SettingSaveUtil.getImRateTags(mContext);
        }

        try {
            JSONArray jsonArray = new JSONArray(rateTagsStr);

            // Cleared only after the array has parsed, so repeated calls don't duplicate entries.
            rateTagList.clear();

            for (int i = 0 ; i < jsonArray.length() ; i ++){
                RateMessage.RateTag rateTag = new RateMessage.RateTag();
                JSONObject json = jsonArray.optJSONObject(i);
                rateTag.setId(json.optInt("id"));
                rateTag.setName(json.optString("name"));
                rateTagList.add(rateTag);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0 ; i < rateTags.length ; i++){
            if (rateTagList.size() > i){
                rateTags[i].setText(rateTagList.get(i).getName());
                // Copied into an effectively final local so the listener captures this iteration's
                // index.
                int finalI = i;
                rateTags[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        // The model is set from the view's state before the view flips, so both
                        // end on the same value: an unselected view makes the tag selected, and
                        // then the view becomes selected.
                        rateTagList.get(finalI).setSelected(!view.isSelected());
                        view.setSelected(!view.isSelected());
                    }
                });
                // The initial look follows the tag's own selection flag rather than assuming
                // unselected.
                rateTags[i].setSelected(rateTagList.get(i).isSelected());
                rateTags[i].setVisibility(View.VISIBLE);
            }else{
                rateTags[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the empty state first, then wires each half-star to set the score.
     */
    private void initCore(){
        setCore();

        // each star image is half a star, so every click sets the score in steps of 0.5
        for (int i = 0 ; i < rateStars.length ; i ++){
            int finalI = i;
            rateStars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    Log.i("lgy" , "core==" + (finalI+0.5f));
                    // A click on index i gives (i + 1) / 2: index 0 gives 0.5, index 4 gives 2.5,
                    // index 9 gives 5.0.
                    core = (finalI + 1)/2f;
                    setCore();
                }
            });
        }
    }


    /**
     * Redraws the score text and all ten halves from core. Half i is lit when core * 2 - 1 >= i.
     * For core 2.5 that is 4 >= i, so indexes 0 to 4 light up: two full stars plus a left half.
     * With core 0 the bound is -1, so every half shows its default image.
     */
    private void setCore(){
        // The float is shown with the suffix appended, e.g. 2.5 becomes 2.5 followed by the
        // suffix; the text stays empty while unscored.
        rateCore.setText(core>0 ? core+"分" : "");
        for (int i = 0 ; i < rateStars.length ; i ++){
            if (i % 2 == 0){
                rateStars[i].setImageResource(core * 2 - 1 >= i ? cn.com.dalbelia.android.browser.R.drawable.im_conver_star_left : cn.com.dalbelia.android.browser.R.drawable.im_conver_star_left_default);
            }else {
                rateStars[i].setImageResource(core * 2 - 1 >= i ? cn.com.dalbelia.android.browser.R.drawable.im_conver_star_right : cn.com.dalbelia.android.browser.R.drawable.im_conver_star_right_default);
            }
        }
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Only the submit button registers this listener, and the id check keeps any other view
        // from submitting.
        if (view.getId() == cn.com.dalbelia.android.browser.R.id.rl_rate_receive_submit) {
            submitRate();
        }
    }

    /**
     * Checks login, then a nonzero score, before building the POST parameters. Either failed check
     * only shows a toast and leaves the dialog open.
     */
    private void submitRate(){
        if (!AccountUtils.isLogin(mContext)){
            ToastUtil.show(mContext , "未登录");
            return;
        }

        if (core <= 0){
            ToastUtil.show(mContext , "您还未打分哦");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("salesId", String.valueOf(salesId));
        // msgId is always sent as 0 from this dialog.
        params.put("msgId", "0");
        // String.valueOf on the float gives forms like 2.5 or 5.0.
        params.put("score", String.valueOf(core));
        StringBuilder tagIds = new StringBuilder();
        for (int i = 0 ; i < rateTagList.size() ; i++){
            if (rateTagList.get(i).isSelected()){
                tagIds.append(rateTagList.get(i).getId());
                tagIds.append(",");
            }
        }
        String tagIdsStr = tagIds.toString();
        // Each selected id is followed by a comma, so the last comma is trimmed: ids 1 and 3 build
        // 1,3, and send 1,3. With no selection an empty string is sent.
        params.put("tagIds", TextUtils.isEmpty(tagIdsStr) ? "" : tagIdsStr.substring(0 , tagIdsStr.length() - 1));
        params.put("content", rateEdt.getText().toString());
        params.put("appUserId", AccountUtils.getUserId(mContext));

        // The URL is passed both as the first argument and again before the parameters; the call
        // is forced to the network as a POST.
        PCHttpManager.getInstance().asyncRequest(Urls.COMMIT_IM_RATE, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No background parsing happens here; onResponse reads the raw body itself.
                return null;
            }

            @Override
            public void onFailure(int errCode, Exception e) {
                // A network failure keeps the dialog open, so the user can submit again.
                ToastUtil.show(mContext , "提交失败");
            }

            @Override
            public void onResponse(Object serializable, HttpManager.PCResponse response) {
                try {
                    JSONObject json = new JSONObject(response.getResponse());
                    int code = json.optInt("code");
                    // Code 1 means success; any other code shows the server's msg field.
                    if (code == 1) {
                        ToastUtils.show(mContext,"评价成功", Toast.LENGTH_SHORT);
                    }else {
                        ToastUtils.show(mContext, json.optString("msg"), Toast.LENGTH_SHORT);
                    }

                    // Dismissed for any parsed reply, success or not; only a parse failure leaves
                    // the dialog open.
                    dismiss();

                } catch (JSONException e) {
                    ToastUtil.show(mContext , "提交失败");
                    e.printStackTrace();

                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.COMMIT_IM_RATE, null, params);
    }

    @Override
    public void show() {
        // The width is set on each show, before super.show(), so the dialog spans the width held
        // in Env.screenWidth.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = Env.screenWidth;
        window.setAttributes(attributes);

        super.show();
    }
}
