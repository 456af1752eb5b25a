/*
 * Shows an instant-messaging conversation in a RecyclerView, one row per message. The host
 * supplies the list through setData. getItemViewType picks a row kind from the message content
 * class and its direction, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * sets the time header and avatar before handing off to a per-kind binder. Received text can turn
 * into car cards, video tiles, or a rating, phone-consent or preferred-model form. These forms
 * keep their state in adapter fields (rateMessages, submitedPhoneItem, payType, exchangeType,
 * plateType), call HTTP endpoints, and post ImSendEvent objects on the event bus so the host sends
 * the reply text. Network callbacks that change state end in notifyDataSetChanged so the rows
 * rebind.
 */
package cn.com.fentara.android.common.rongyun;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.params.VideoActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.personal.PersonMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.rongyun.bean.DealerSgBean;
import cn.com.fentara.android.common.rongyun.bean.WaiterInfoBean;
import cn.com.fentara.android.common.widget.RoundCornerImageView;

import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pc.utils.json.JsonUtil;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for car cards and received-side avatars. onClick tells the
 * sources apart by view id, and reads a card's raw JSON from the view tag set at bind time.
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Used for inflating, resource lookups, toasts, clipboard access, account queries and starting
     * activities, so it must stay valid for as long as the adapter binds rows.
     */
    private final Context context;
    /**
     * Photo URL of the logged-in account, read once in the constructor. It is an empty string when
     * nobody is logged in, and sent-side avatars then fall back to the default header drawable.
     */
    private final String myHeader;
    private final LayoutInflater mLayoutInflater;
    /**
     * Shared Glide options for video cover thumbnails: a fixed square size worked out in the
     * constructor, with the same default thumbnail used as placeholder and error image.
     */
    private final RequestOptions chatVideoConfig;
    /**
     * Called when the error icon on a failed text or image message is tapped. It is not checked
     * for null, so the host must set it before a failed message is shown.
     */
    private ReSendImgListener reSendImgListener;
    /**
     * Receives the row position when the user taps the change-model control on a preferred-model
     * form.
     */
    private onItemClickListener onItemClickListener;

    /**
     * View type codes. The two undefined kinds use -1 and 0 so that every positive code is a
     * message kind with real content. getItemViewType must return only these values, because
     * onCreateViewHolder and onBindViewHolder switch on them.
     */
    private static final int SEND_UNDEFINE_MSG = -1;
    private static final int RECEIVE_UNDEFINE_MSG = 0;
    private static final int SEND_TEXT = 1;
    private static final int RECEIVE_TEXT = 2;
    private static final int SEND_IMAGE = 3;
    private static final int RECEIVE_IMAGE = 4;
    private static final int SEND_CALL = 5;
    /**
     * Default rating tag JSON: an array of objects with an integer id and a display name.
     * setImRateTags replaces it with the copy cached in settings whenever that copy is non-empty.
     */
    private String rateTagsStr = "[{\"id\":1,\"name\":\"回复及时\"},{\"id\":2,\"name\":\"回复专业\"},{\"id\":3,\"name\":\"风趣幽默\"},{\"id\":4,\"name\":\"文明礼貌\"},{\"id\":5,\"name\":\"有问必答\"},{\"id\":6,\"name\":\"帮大忙了\"}]";
    /**
     * Parsed rating tags. It is cleared and refilled by rateJsonToObj only when a non-empty array
     * parses, so a bad or empty payload leaves the previous tags in place.
     */
    private final ArrayList<RateMessage.RateTag> rateTagList = new ArrayList<>();
    /**
     * One RateMessage per rating prompt that has been bound, matched by message id. A rebind
     * therefore keeps the user's stars, tags, text and submitted flag.
     */
    private final ArrayList<RateMessage> rateMessages = new ArrayList<>();
    /**
     * Cache of phone-prompt messages whose submit state is known. setReceivePhone copies the state
     * from here onto fresh UIMessage objects with the same message id, so a state survives setData
     * replacing the list.
     */
    private final ArrayList<UIMessage> submitedPhoneItem = new ArrayList<>();
    /**
     * Backing list for every position-based method. It is swapped wholesale by setData and never
     * copied.
     */
    private List<UIMessage> uiMessageList = new ArrayList<>();
    /**
     * Optional override for the counterpart's ids and avatar. When present, its non-empty fields
     * win over the matching values from pcConversation.
     */
    private WaiterInfoBean mWaiterInfoBean;
    /**
     * Preferred-model form choices, shared by every form row. For payType, 1 means full payment
     * and 2 means credit. For exchangeType, 1 means trade-in and 2 means new car. For plateType, 1
     * means registering elsewhere and 2 means local registration. They start at 2 and are sent as
     * they are by submitFormData.
     */
    private int payType = 2;
    private int exchangeType = 2;
    private int plateType = 2;
    /**
     * Conversation whose ids, dealer and portrait are used whenever mWaiterInfoBean has no
     * override.
     */
    private final PcConversation pcConversation;
    /**
     * Lead data uploaded after a phone number is accepted. It may be null at construction;
     * upLoadGoldenSales then fills in a default and the dealer lookup may later set its serial
     * group.
     */
    private GoldenSalesBean goldenSalesBean;

    /**
     * Implemented by the host to react to the change-model tap on a preferred-model form. The
     * position passed in is the adapter position captured at bind time.
     */
    interface onItemClickListener {
        void onItemClick(int position);
    }

    public onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Returns this, so the call can be chained straight after the constructor.
     */
    public ConversationAdapter setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Records a phone-prompt message with a known submit state and rebinds every row.
     * checkPhoneState uses it to publish server results.
     */
    public void addSubmittedPhone(UIMessage uiMessage) {
        submitedPhoneItem.add(uiMessage);
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list by reference and rebinds every row. Rating and phone state live in
     * separate lists keyed by message id, so they carry over to the new list.
     */
    public void setData(List<UIMessage> data) {
        uiMessageList = data;
        notifyDataSetChanged();
    }

    /**
     * Caches the avatar URL and inflater, sizes the video thumbnail options, and then loads the
     * rating tags. setImRateTags fills rateTagList from the cache or default right away and starts
     * a network refresh.
     */
    public ConversationAdapter(Context context, PcConversation pcConversation, GoldenSalesBean goldenSalesBean, WaiterInfoBean mWaiterInfo) {
        this.context = context;
        this.pcConversation = pcConversation;
        this.goldenSalesBean = goldenSalesBean;
        mWaiterInfoBean = mWaiterInfo;
        // getLoginAccount is called twice: once to test for null and once to read the photo URL.
        myHeader = AccountUtils.getLoginAccount(context) == null ? "" : AccountUtils.getLoginAccount(context).getPhotoUrl();
        mLayoutInflater = LayoutInflater.from(context);
        // Thumbnail edge length is half the screen width minus 60 dp. For example, a 1080 px
        // screen at density 3 gives 540 − 180 = 360 px, so covers load as 360×360.
        int size = (Env.screenWidth / 2) - DisplayUtils.dp2px(60f);
        chatVideoConfig = new RequestOptions()
                .override(size, size)
                .error(R.drawable.app_thumb_default_80_60)
                .placeholder(R.drawable.app_thumb_default_80_60);

        setImRateTags();
    }

    /**
     * IMTargetId
     */
    private String imTargetId() {
        // Chat-side target id used when posting a submitted phone number. The waiter's IM user id
        // wins when non-empty; otherwise the conversation's target id is used.
        if (mWaiterInfoBean != null && !TextUtils.isEmpty(mWaiterInfoBean.imWaiterUserId)) {
            return mWaiterInfoBean.imWaiterUserId;
        }
        return pcConversation.getTargetId();
    }

    /**
     * 客服id
     */
    private String realId() {
        // Id sent as salesId to the rating and phone-status checks and to rating submission. It
        // prefers the waiter's id and falls back to the conversation id.
        if (mWaiterInfoBean != null && !TextUtils.isEmpty(mWaiterInfoBean.imWaiterId)) {
            return mWaiterInfoBean.imWaiterId;
        }
        return pcConversation.getId();
    }

    /**
     * 销售id
     */
    private String saleId() {
        // Salesperson id used for form submission and the profile page URL. It prefers the
        // waiter's sale id and falls back to the conversation's sales id.
        if (mWaiterInfoBean != null && !TextUtils.isEmpty(mWaiterInfoBean.imWaiterSaleId)) {
            return mWaiterInfoBean.imWaiterSaleId;
        }
        return pcConversation.getSalesId();
    }

    /**
     * Parses a JSON array of {id, name} objects into rateTagList. Missing fields take optInt and
     * optString defaults (0 and an empty string).
     */
    private void rateJsonToObj(String rateTags) {
        try {
            JSONArray array = new JSONArray(rateTags);
            // An empty array keeps the current tags instead of clearing them, so the rating form
            // never loses its tag row because of an empty payload.
            if (array.length() > 0) {
                rateTagList.clear();
                for (int i = 0; i < array.length(); i++) {
                    RateMessage.RateTag item = new RateMessage.RateTag();
                    JSONObject jsonObject = array.optJSONObject(i);
                    item.setId(jsonObject.optInt("id"));
                    item.setName(jsonObject.optString("name"));
                    rateTagList.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the tags synchronously from the settings cache or the built-in default, then asks the
     * server for the current set. A successful response updates both the cache and the list and
     * rebinds the rows.
     */
    public void setImRateTags() {
        String tags = SettingSaveUtil.getImRateTags(context);
        // A non-empty cached value replaces the default string, so the last server copy is shown
        // before the network answers.
        if (!TextUtils.isEmpty(tags)) {
            rateTagsStr = tags;
        }

        rateJsonToObj(rateTagsStr);

        // Only onResponse does work. Failures are ignored, so the cached or default tags stay in
        // use.
        AliLogRequestCallback callback = new AliLogRequestCallback(Urls.GET_IM_RATES) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int requestCode, Exception e) {

            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getResponse());
                        // Code 1 means success for this endpoint. Any other code leaves the tags
                        // as they are.
                        if (jsonObject.optInt("code") == 1) {
                            JSONArray dataArray = jsonObject.optJSONArray("data");
                            // A missing data array still triggers the rebind below but changes no
                            // tags.
                            if (dataArray != null) {
                                SettingSaveUtil.setImRateTags(context, dataArray.toString());
                                rateJsonToObj(dataArray.toString());
                            }
                            // Rebinds so rating forms pick up any new tag names.
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // NETWORK_FIRST request with no headers or body. The URL constant doubles as the request
        // tag.
        HttpManager.getInstance().asyncRequest(Urls.GET_IM_RATES, callback, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.GET_IM_RATES, null, null);

    }

    /**
     * Maps each view type to its layout and holder. Both undefined kinds share
     * UnDefineMSGViewHolder but use separate send and receive layouts. An unknown code falls back
     * to a sent-text row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder;
        switch (viewType) {
            case RECEIVE_TEXT:
                holder = new ReceiveTextViewHolder(mLayoutInflater.inflate(R.layout.item_text_receive, parent, false));
                break;
            case RECEIVE_IMAGE:
                holder = new ReceiveImgViewHolder(mLayoutInflater.inflate(R.layout.item_image_receive, parent, false));
                break;
            case RECEIVE_UNDEFINE_MSG:
                holder = new UnDefineMSGViewHolder(mLayoutInflater.inflate(R.layout.item_no_support_msg_type_recicve, parent, false));
                break;
            case SEND_TEXT:
                holder = new SendTextViewHolder(mLayoutInflater.inflate(R.layout.item_text_send, parent, false));
                break;
            case SEND_IMAGE:
                holder = new SendImgViewHolder(mLayoutInflater.inflate(R.layout.item_image_send, parent, false));
                break;
            case SEND_UNDEFINE_MSG:
                holder = new UnDefineMSGViewHolder(mLayoutInflater.inflate(R.layout.item_no_support_msg_type_send, parent, false));
                break;
            case SEND_CALL:
                holder = new CallViewHolder(mLayoutInflater.inflate(R.layout.item_call_send, parent, false));
                break;
            // Not reached with the current getItemViewType, which returns only the seven constants
            // handled above.
            default:
                View view = mLayoutInflater.inflate(R.layout.item_text_send, parent, false);
                holder = new SendTextViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Every row gets its time header first, then an avatar for its side, then a type-specific
     * binder. The undefined kinds get only time and avatar.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UIMessage uiMessage = uiMessageList.get(position);
        int viewType = getItemViewType(position);
        MyViewHolder commonViewHolder = (MyViewHolder) holder;
        // The time header depends on the previous message, so inserting or removing a message can
        // change the neighbouring row's header as well.
        setTime(commonViewHolder, position);
        switch (viewType) {
            case SEND_TEXT:
                setAvatar(commonViewHolder, true);
                setSendText((SendTextViewHolder) holder, uiMessage);
                break;
            case SEND_IMAGE:
                setAvatar(commonViewHolder, true);
                setSendImgLayout((SendImgViewHolder) holder, uiMessage);
                break;
            case SEND_CALL:
                setAvatar(commonViewHolder, true);
                setCallLayout((CallViewHolder) holder, uiMessage);
                break;
            case RECEIVE_TEXT:
                setAvatar(commonViewHolder, false);
                setReceiveText((ReceiveTextViewHolder) holder, uiMessage, position);
                break;
            case RECEIVE_IMAGE:
                setAvatar(commonViewHolder, false);
                setReceiveImgLayout((ReceiveImgViewHolder) holder, uiMessage);
                break;
            // Unsupported message kinds show only their layout's fixed content, plus time and
            // avatar.
            case SEND_UNDEFINE_MSG:
                setAvatar(commonViewHolder, true);
                break;
            case RECEIVE_UNDEFINE_MSG:
                setAvatar(commonViewHolder, false);
                break;
        }
    }

    /**
     * The row kind comes from the content class combined with the direction flag. Anything that is
     * not text, image or call summary becomes an undefined row on the matching side.
     */
    @Override
    public int getItemViewType(int position) {
        UIMessage uiMessage = uiMessageList.get(position);
        // Any direction other than SEND counts as received.
        boolean isSend = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
        MessageContent content = uiMessage.getContent();
        // Received call summaries map to RECEIVE_UNDEFINE_MSG, so only calls the user made get the
        // call-summary layout.
        if (content instanceof TextMessage) {
            //消息为文本消息
            return isSend ? SEND_TEXT : RECEIVE_TEXT;
        } else if (content instanceof ImageMessage) {
            //消息为图片消息
            return isSend ? SEND_IMAGE : RECEIVE_IMAGE;
        } else if (content instanceof CallSTerminateMessage) {
            //消息为通话小结消息
            return isSend ? SEND_CALL : RECEIVE_UNDEFINE_MSG;
        } else {
            // Covers every other content class, including custom messages.
            return isSend ? SEND_UNDEFINE_MSG : RECEIVE_UNDEFINE_MSG;
        }
    }

    /**
     * Returns 0 when setData was given null, so no binding happens for a null list.
     */
    @Override
    public int getItemCount() {
        return uiMessageList == null ? 0 : uiMessageList.size();
    }

    /**
     * Base holder. Every inflated layout is expected to contain the header avatar and the time_tv
     * label, which setAvatar and setTime use for all row kinds.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView headIcon;
        TextView time;

        MyViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.header);
            time = itemView.findViewById(R.id.time_tv);
        }
    }

    /**
     * Sent text row with two alternative bodies, plain text and a car card, plus the read state,
     * error icon and error tip used by setSendText.
     */
    private static class SendTextViewHolder extends MyViewHolder {
        TextView content;
        ImageView carImg;
        TextView carName;
        TextView price;
        RelativeLayout textLayout;
        RelativeLayout carLayout;
        ImageView errorImg;
        TextView imReadState;
        TextView errTips;

        SendTextViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(com.pc.utils.R.id.content);
            carImg = itemView.findViewById(R.id.iv_car_pic);
            carName = itemView.findViewById(R.id.tv_car_name);
            price = itemView.findViewById(R.id.price);
            textLayout = itemView.findViewById(R.id.rl_text_send_layout);
            carLayout = itemView.findViewById(R.id.rl_car_send_layout);
            errorImg = itemView.findViewById(R.id.error_img_text);
            imReadState = itemView.findViewById(R.id.im_read_state);
            errTips = itemView.findViewById(R.id.err_tips);
        }
    }

    /**
     * Received text row. One layout holds six alternative bodies (plain text, car card, rating
     * form, phone consent, video tile and preferred-model form). setReceiveText shows exactly one
     * of them on each bind.
     */
    private static class ReceiveTextViewHolder extends MyViewHolder {
        TextView content;
        ImageView carImg;
        TextView carName;
        TextView price;
        RelativeLayout textLayout;
        RelativeLayout carLayout;
        LinearLayout rateLayout;
        LinearLayout rateContentLayout;
        LinearLayout rateSubmitedLayout;
        TextView rateCore;
        ImageView[] rateStars;
        TextView[] rateTags;
        EditText rateEdt;
        TextView rateEdtText;
        TextView rateSubmit;
        RelativeLayout phoneLayout;
        TextView phoneContent;
        TextView phoneChangeBtn;
        TextView phoneAgreeBtn;
        TextView phoneChangedBtn;
        RelativeLayout mVideoLayout;
        AppCompatImageView mVideoCover;
        RelativeLayout mAutoForm;
        LinearLayout mChangeModel;
        TextView mModelName;
        RadioGroup mPayRg;
        RadioGroup mReplaceRg;
        RadioGroup mLicenseRg;
        RadioButton mPayAllRb;
        RadioButton mPayCreRb;
        RadioButton mReplaceRb;
        RadioButton mNewCarRb;
        RadioButton mOtherRb;
        RadioButton mLocalRb;
        TextView submit;

        ReceiveTextViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(com.pc.utils.R.id.content);
            carImg = itemView.findViewById(R.id.iv_car_pic);
            carName = itemView.findViewById(R.id.tv_car_name);
            price = itemView.findViewById(R.id.price);
            textLayout = itemView.findViewById(R.id.rl_receive_text_layout);
            carLayout = itemView.findViewById(R.id.rl_car_receive_layout);
            rateLayout = itemView.findViewById(R.id.rl_rate_receive_layout);
            rateContentLayout = itemView.findViewById(R.id.rate_content_layout);
            rateSubmitedLayout = itemView.findViewById(R.id.rate_submited_layout);
            rateCore = itemView.findViewById(R.id.rl_rate_receive_core);
            // Ten images form five stars drawn as left and right halves. Even indices are left
            // halves and odd ones are right halves, which is what the k % 2 tests in
            // setReceiveRate depend on.
            rateStars = new ImageView[]{
                    itemView.findViewById(R.id.rl_rate_receive_star_1),
                    itemView.findViewById(R.id.rl_rate_receive_star_2),
                    itemView.findViewById(R.id.rl_rate_receive_star_3),
                    itemView.findViewById(R.id.rl_rate_receive_star_4),
                    itemView.findViewById(R.id.rl_rate_receive_star_5),
                    itemView.findViewById(R.id.rl_rate_receive_star_6),
                    itemView.findViewById(R.id.rl_rate_receive_star_7),
                    itemView.findViewById(R.id.rl_rate_receive_star_8),
                    itemView.findViewById(R.id.rl_rate_receive_star_9),
                    itemView.findViewById(R.id.rl_rate_receive_star_10)
            };
            // Six tag slots. setReceiveRate fills as many as there are tags and hides the rest, so
            // tags past the sixth are never shown.
            rateTags = new TextView[]{
                    itemView.findViewById(R.id.item_im_conver_rate_tag1), itemView.findViewById(R.id.item_im_conver_rate_tag2), itemView.findViewById(R.id.item_im_conver_rate_tag3)
                    , itemView.findViewById(R.id.item_im_conver_rate_tag4), itemView.findViewById(R.id.item_im_conver_rate_tag5), itemView.findViewById(R.id.item_im_conver_rate_tag6)
            };
            rateEdt = itemView.findViewById(R.id.rl_rate_receive_edt);
            rateEdtText = itemView.findViewById(R.id.rl_rate_receive_edt_text);
            rateSubmit = itemView.findViewById(R.id.rl_rate_receive_submit);
            phoneLayout = itemView.findViewById(R.id.rl_phone_receive_layout);
            phoneContent = itemView.findViewById(R.id.rl_phone_receive_content);
            phoneChangeBtn = itemView.findViewById(R.id.rl_phone_receive_replace);
            phoneAgreeBtn = itemView.findViewById(R.id.rl_phone_receive_agree);
            phoneChangedBtn = itemView.findViewById(R.id.rl_phone_receive_changed);
            mVideoLayout = itemView.findViewById(R.id.rly_receive_video);
            mVideoCover = itemView.findViewById(R.id.video_image);
            mAutoForm = itemView.findViewById(R.id.rly_receive_autoform);
            mChangeModel = itemView.findViewById(R.id.change_model);
            mModelName = itemView.findViewById(R.id.model_name);
            mPayRg = itemView.findViewById(R.id.payway_rg);
            mReplaceRg = itemView.findViewById(R.id.replace_rg);
            mLicenseRg = itemView.findViewById(R.id.license_rg);
            mPayAllRb = itemView.findViewById(R.id.payall);
            mPayCreRb = itemView.findViewById(R.id.paycredit);
            mReplaceRb = itemView.findViewById(R.id.replace_car);
            mNewCarRb = itemView.findViewById(R.id.new_car);
            mOtherRb = itemView.findViewById(R.id.other_place);
            mLocalRb = itemView.findViewById(R.id.local_place);
            submit = itemView.findViewById(R.id.auto_submit);
        }
    }

    /**
     * Sent image row with a sending spinner, error icon, error tip and read-state label.
     */
    private static class SendImgViewHolder extends MyViewHolder {
        RoundCornerImageView imageView;
        ProgressBar progressBar;
        ImageView error;
        TextView imReadState;
        TextView errTips;

        SendImgViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.pc.utils.R.id.image);
            progressBar = itemView.findViewById(R.id.send_pb);
            error = itemView.findViewById(R.id.error_img);
            imReadState = itemView.findViewById(R.id.im_read_state);
            errTips = itemView.findViewById(R.id.err_tips);
        }
    }

    /**
     * Received image row; it holds only the picture view.
     */
    private static class ReceiveImgViewHolder extends MyViewHolder {
        RoundCornerImageView imageView;

        ReceiveImgViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.pc.utils.R.id.image);
        }
    }

    /**
     * No extra views; the layout itself shows the unsupported-message notice.
     */
    private static class UnDefineMSGViewHolder extends MyViewHolder {
        UnDefineMSGViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Call summary row; content receives the text built in setCallLayout.
     */
    private static class CallViewHolder extends MyViewHolder {
        TextView content;

        CallViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(com.pc.utils.R.id.content);
        }
    }

    /**
     * Chooses which of the received row's bodies to show from the message text. Each branch hides
     * all the other bodies, because the holder may be recycled from a row of another kind.
     */
    private void setReceiveText(ReceiveTextViewHolder holder, UIMessage uiMessage, int position) {
        String msg = uiMessage.getTextMessageContent().toString();
        // Logs the full message text and object at info level on every bind.
        Log.i("zeng", "msg = " + msg);
        Log.i("zeng", "uiMessage = " + uiMessage.toString());
        // Empty text returns before any view is touched.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        // Text starting with "{" is treated as a JSON card. Anything else is plain text, where
        // three exact prompt strings switch the row to the rating, phone or preferred-model form.
        // The phone form appears only when logged in with a bound phone number; otherwise that
        // prompt is shown as ordinary text.
        if (!msg.startsWith("{")) {
            if ("对我的服务还满意吗？您的支持是我最大的前进动力！".equals((msg))) {
                setReceiveRate(holder, uiMessage);
                holder.carLayout.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.GONE);
                holder.mAutoForm.setVisibility(View.GONE);
                holder.phoneLayout.setVisibility(View.GONE);
                holder.mVideoLayout.setVisibility(View.GONE);
                holder.rateLayout.setVisibility(View.VISIBLE);
            } else if ("为更好地联系，方便提供一下电话号码吗？".equals((msg)) && AccountUtils.isLogin(context) && hasBindPhone()) {
                setReceivePhone(holder, uiMessage);
                holder.carLayout.setVisibility(View.GONE);
                holder.mAutoForm.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.GONE);
                holder.rateLayout.setVisibility(View.GONE);
                holder.mVideoLayout.setVisibility(View.GONE);
                holder.phoneLayout.setVisibility(View.VISIBLE);
            } else if ("心仪车系表单".equals(msg)) {
                setReceiveLikeCar(holder, uiMessage, position);
                holder.carLayout.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.GONE);
                holder.rateLayout.setVisibility(View.GONE);
                holder.mVideoLayout.setVisibility(View.GONE);
                holder.phoneLayout.setVisibility(View.GONE);
                holder.mAutoForm.setVisibility(View.VISIBLE);
            } else {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
                // Finds runs of exactly 11 digits. A longer run matches its first 11 digits, then
                // continues from the 12th.
                Pattern pattern = Pattern.compile("\\d{11}", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                final Matcher matcher = pattern.matcher(msg);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    final String phoneText = msg.subSequence(start, end).toString();
                    // Tapping a highlighted number opens PhoneDialog with that number. The
                    // captured phoneText is fixed per span, so several numbers in one message each
                    // open their own dialog.
                    ClickSpan clickSpan = new ClickSpan("#4471E1") {
                        @Override
                        public void onClick(View widget) {
                            PhoneDialog dialog = new PhoneDialog(context, phoneText, "");
                            dialog.show();
                        }
                    };
                    spannableString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Smiley substitution runs on the already-spanned builder, so the phone links stay
                // attached.
                holder.content.setText(RongIMSmileyParser.replace(context, spannableString, holder.content));
                holder.carLayout.setVisibility(View.GONE);
                holder.rateLayout.setVisibility(View.GONE);
                holder.phoneLayout.setVisibility(View.GONE);
                holder.mVideoLayout.setVisibility(View.GONE);
                holder.mAutoForm.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Text that starts with "{" but is not valid JSON falls through to the catch and is
            // shown as plain text.
            try {
                JSONObject obj = new JSONObject(msg);
                String type = obj.optString("type");
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        // Series card. The raw JSON is stored as the tag so onClick can pass it to
                        // toSMP, which reads serialId, serialPic and serialName.
                        case "serial":
                            GlideUtils.loadImage(obj.optString("serialPic"), holder.carImg, R.drawable.car_180_135);
                            holder.carName.setText(obj.optString("serialName"));
                            holder.price.setText(obj.optString("serialPrice"));
                            holder.textLayout.setVisibility(View.GONE);
                            holder.rateLayout.setVisibility(View.GONE);
                            holder.phoneLayout.setVisibility(View.GONE);
                            holder.mVideoLayout.setVisibility(View.GONE);
                            holder.mAutoForm.setVisibility(View.GONE);
                            holder.carLayout.setVisibility(View.VISIBLE);
                            // The tag is the whole message string, not the parsed object; toSMP
                            // parses it again on tap.
                            holder.carLayout.setTag(msg);
                            holder.carLayout.setOnClickListener(this);
                            break;
                        // Model card. Only name and dealer price are set here, and toSMP later
                        // reads modelId from the stored JSON.
                        case "zxcx":
                            holder.carName.setText(obj.optString("modelName"));
                            holder.price.setText(obj.optString("dealerPrice"));
                            holder.textLayout.setVisibility(View.GONE);
                            holder.rateLayout.setVisibility(View.GONE);
                            holder.mVideoLayout.setVisibility(View.GONE);
                            holder.phoneLayout.setVisibility(View.GONE);
                            holder.mAutoForm.setVisibility(View.GONE);
                            holder.carLayout.setVisibility(View.VISIBLE);
                            holder.carLayout.setTag(msg);
                            holder.carLayout.setOnClickListener(this);
                            break;
                        // Video tile. If the JSON does not map to SendSmallVideo, the tile is
                        // shown without a cover or click handler being set on this bind.
                        case "smallVideo":
                            holder.textLayout.setVisibility(View.GONE);
                            holder.rateLayout.setVisibility(View.GONE);
                            holder.mAutoForm.setVisibility(View.GONE);
                            holder.mVideoLayout.setVisibility(View.VISIBLE);
                            holder.phoneLayout.setVisibility(View.GONE);
                            holder.carLayout.setVisibility(View.GONE);
                            // toBeanCompatible maps the parsed object onto the bean; a null result
                            // skips layout setup.
                            SendSmallVideo sendSmallVideo = JsonUtil.toBeanCompatible(obj, SendSmallVideo.class);
                            if (sendSmallVideo != null) {
                                setReceiveVideoLayout(holder, sendSmallVideo.getCoverUrl(), sendSmallVideo.getVideoUrl());
                            }
                            break;
                        // A known JSON envelope with an unrecognised type shows the fixed
                        // unsupported-type notice in the plain text body.
                        default:
                            holder.content.setText("暂时无法接收此类型消息");
                            holder.carLayout.setVisibility(View.GONE);
                            holder.mVideoLayout.setVisibility(View.GONE);
                            holder.mAutoForm.setVisibility(View.GONE);
                            holder.rateLayout.setVisibility(View.GONE);
                            holder.phoneLayout.setVisibility(View.GONE);
                            holder.textLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    // A JSON object without a type field is shown as its raw text after smiley
                    // substitution.
                    holder.content.setText(RongIMSmileyParser.replace(context, msg, holder.content));
                    holder.carLayout.setVisibility(View.GONE);
                    holder.rateLayout.setVisibility(View.GONE);
                    holder.phoneLayout.setVisibility(View.GONE);
                    holder.mVideoLayout.setVisibility(View.GONE);
                    holder.textLayout.setVisibility(View.VISIBLE);
                    holder.mAutoForm.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Same plain-text display as the typeless case above. The 11-digit links are
                // applied only on the non-JSON path.
                holder.content.setText(RongIMSmileyParser.replace(context, msg, holder.content));
                holder.carLayout.setVisibility(View.GONE);
                holder.rateLayout.setVisibility(View.GONE);
                holder.phoneLayout.setVisibility(View.GONE);
                holder.mVideoLayout.setVisibility(View.GONE);
                holder.mAutoForm.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the cover as a bitmap through MsgImageTarget, which trims extreme aspect ratios, and
     * wires the tap to open VideoActivity.
     */
    private void setReceiveVideoLayout(ReceiveTextViewHolder holder, String coverUrl, final String videoUrl) {
        try {
            // Loader exceptions are caught and printed, so a bad cover URL leaves the tile without
            // an image but still clickable.
            Glide.with(context)
                    .asBitmap()
                    .load(coverUrl)
                    .apply(chatVideoConfig)
                    .into(new MsgImageTarget(holder.mVideoCover));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // videoUrl is captured per bind. An empty URL shows the expired-video toast instead of
        // starting the player.
        holder.mVideoCover.setOnClickListener((View v) -> {
            if (TextUtils.isEmpty(videoUrl)) {
                ToastUtil.show(context, "视频已过期");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", videoUrl);
                IntentUtils.startActivity(v.getContext(), VideoActivity.class, bundle);
            }
        });
    }

    /**
     * A bound number needs at least four characters. setReceivePhone relies on this, since it
     * keeps the first three and last four characters.
     */
    private boolean hasBindPhone() {
        String phone = AccountUtils.getLoginAccount(context).getBindPhoneNum();
        // Null or a number shorter than four characters means no bound phone, so the phone prompt
        // shows as ordinary text.
        return phone != null && phone.length() >= 4;
    }

    /**
     * Builds the masked consent text and shows the buttons for the prompt's submit state: -1 means
     * not yet known, 0 means unanswered, 1 means agreed and 2 means changed number. Taps move the
     * state to 1 or 2 and start the delayed server reports.
     */
    private void setReceivePhone(ReceiveTextViewHolder holder, final UIMessage uiMessage) {
        final String phone = AccountUtils.getLoginAccount(context).getBindPhoneNum();
        // Masks the middle of the number. For example, 13812345678 becomes 138****5678. Only the
        // first three and last four characters stay visible.
        String phoneContent = "为了方便和您沟通，是否可以通过以下手机号码"
                + phone.substring(0, 3)
                + "****"
                + phone.substring(phone.length() - 4)
                + "联系您？(我们不会泄露您的联系方式）";
        holder.phoneContent.setText(phoneContent);


        // A fresh UIMessage from setData starts at -1, so the cached copy with the same message id
        // restores the known state before any network call.
        if (uiMessage.getSubmitPhoneType() == -1) {
            for (UIMessage uI : submitedPhoneItem) {
                if (uI.getMessageId() == uiMessage.getMessageId()) {
                    uiMessage.setSubmitPhoneType(uI.getSubmitPhoneType());
                    break;
                }
            }
        }

        //只有第一次会去请求接口
        if (uiMessage.getSubmitPhoneType() == -1) {
            // The answer arrives through addSubmittedPhone, which caches the state and rebinds, so
            // this row is drawn again with the real state.
            checkPhoneState(uiMessage);
        }

        // Agreed state: both buttons turn grey and lose their listeners, so a recycled holder
        // cannot submit twice.
        if (uiMessage.getSubmitPhoneType() == 1) {
            holder.phoneAgreeBtn.setBackgroundResource(com.aliyun.demo.R.drawable.shape_btn_gray);
            holder.phoneAgreeBtn.setTextColor(Color.parseColor("#cccccc"));
            holder.phoneAgreeBtn.setText("已同意");
            holder.phoneAgreeBtn.setVisibility(View.VISIBLE);
            holder.phoneAgreeBtn.setOnClickListener(null);

            holder.phoneChangeBtn.setBackgroundResource(com.aliyun.demo.R.drawable.shape_btn_gray);
            holder.phoneChangeBtn.setTextColor(Color.parseColor("#cccccc"));
            holder.phoneChangeBtn.setOnClickListener(null);
            holder.phoneChangedBtn.setVisibility(View.GONE);
            holder.phoneChangeBtn.setVisibility(View.VISIBLE);
        } else if (uiMessage.getSubmitPhoneType() == 2) {
            //用户修改了手机号码
            holder.phoneAgreeBtn.setVisibility(View.GONE);
            // Changed-number state shows only the changed label; the stale listeners on the hidden
            // buttons cannot be tapped.
            holder.phoneChangeBtn.setVisibility(View.GONE);
            holder.phoneChangedBtn.setVisibility(View.VISIBLE);
        } else {
            // States 0 and -1 both show active buttons, so the user can answer while the status
            // check is still running.
            holder.phoneAgreeBtn.setBackgroundResource(com.aliyun.demo.R.drawable.shape_btn_blue);
            holder.phoneAgreeBtn.setTextColor(Color.parseColor("#ffffff"));
            holder.phoneAgreeBtn.setText("好的");
            holder.phoneChangedBtn.setVisibility(View.GONE);
            holder.phoneAgreeBtn.setVisibility(View.VISIBLE);
            holder.phoneChangeBtn.setVisibility(View.VISIBLE);

            // Agree posts the reply text with the bound number, marks the prompt as agreed, caches
            // it, schedules the server reports and rebinds.
            holder.phoneAgreeBtn.setOnClickListener((View view) -> {
                // The event carries the full reply sentence and the bare number as separate
                // values.
                ImSendEvent event = new ImSendEvent("我的手机号码是" + phone + "，可以联系我。", phone);
                BusProvider.getEventBusInstance().post(event);
                // State is set before caching so the cached entry already holds 1 when the rebind
                // reads it.
                uiMessage.setSubmitPhoneType(1);
                submitedPhoneItem.add(uiMessage);
                notifyRobot(phone, uiMessage, "1");
                notifyDataSetChanged();
            });

            // Change opens PhoneChangeDialog prefilled with the bound number. Its submit callback
            // mirrors the agree flow but uses the new number and state 2.
            holder.phoneChangeBtn.setOnClickListener((View view) -> {
                        PhoneChangeDialog.Builder builder = new PhoneChangeDialog.Builder(context, phone);

                        // The event, the cache entry and the server report all use newPhone, not
                        // the bound number.
                        PhoneChangeDialog dialog = builder.setSubmitBtnClick((String newPhone) -> {
                            ImSendEvent event = new ImSendEvent("我的手机号码是" + newPhone + "，可以联系我。", newPhone);
                            BusProvider.getEventBusInstance().post(event);
                            uiMessage.setSubmitPhoneType(2);
                            submitedPhoneItem.add(uiMessage);
                            notifyRobot(newPhone, uiMessage, "2");
                            notifyDataSetChanged();
                        }).create();
                        dialog.show();
                    }
            );
        }
    }

    /**
     * Shows the chosen model name, or a choose-model hint when none is chosen or its name is
     * empty, then wires the form controls.
     */
    private void setReceiveLikeCar(final ReceiveTextViewHolder holder, final UIMessage uiMessage, final int position) {
        IMSelectModel selectModel = uiMessage.getSelectModel();
        String modelName;
        if (selectModel != null) {
            modelName = selectModel.getName();
            if (!TextUtils.isEmpty(modelName)) {
                holder.mModelName.setText(modelName);
            } else {
                holder.mModelName.setText("请选择心仪车款");
            }
        } else {
            holder.mModelName.setText("请选择心仪车款");
        }
        // The position is passed through so the change-model tap can tell the host which row
        // asked.
        iniEvent(holder, uiMessage, position);
    }

    /**
     * Restores the radio buttons from the adapter-wide choice fields and attaches listeners that
     * write back to them. All preferred-model rows therefore show and edit the same three choices.
     */
    private void iniEvent(final ReceiveTextViewHolder holder, final UIMessage uiMessage, final int position) {
        // Any value other than 1 checks the second option, matching the default of 2.
        if (payType == 1) {
            holder.mPayAllRb.setChecked(true);
        } else {
            holder.mPayCreRb.setChecked(true);
        }
        if (exchangeType == 1) {
            holder.mReplaceRb.setChecked(true);
        } else {
            holder.mNewCarRb.setChecked(true);
        }

        if (plateType == 1) {
            holder.mOtherRb.setChecked(true);
        } else {
            holder.mLocalRb.setChecked(true);
        }
        // Model selection itself is delegated to the host through onItemClickListener; nothing
        // happens when no listener is set.
        holder.mChangeModel.setOnClickListener((View view) -> {
            //选择车型
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        // Each group listener maps the checked id back to 1 or 2. Ids outside the two known
        // buttons leave the field unchanged.
        holder.mPayRg.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId) {
                case R.id.payall:
                    payType = 1;
                    holder.mPayAllRb.setChecked(true);
                    break;
                case R.id.paycredit:
                    holder.mPayCreRb.setChecked(true);
                    payType = 2;
                    break;
                default:
                    break;
            }
        });
        // 1 marks a trade-in and 2 a new car, which submitFormData turns into the matching
        // bracketed label.
        holder.mReplaceRg.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId) {
                case R.id.new_car:
                    exchangeType = 2;
                    holder.mNewCarRb.setChecked(true);
                    break;
                case R.id.replace_car:
                    exchangeType = 1;
                    holder.mReplaceRb.setChecked(true);
                    break;
                default:
                    break;
            }
        });
        // 1 marks registration elsewhere and 2 local registration.
        holder.mLicenseRg.setOnCheckedChangeListener((RadioGroup group, @IdRes int checkedId) -> {
            switch (checkedId) {
                case R.id.other_place:
                    plateType = 1;
                    holder.mOtherRb.setChecked(true);
                    break;
                case R.id.local_place:
                    plateType = 2;
                    holder.mLocalRb.setChecked(true);
                    break;
                default:
                    break;
            }
        });
        // Submission reads the shared choice fields at tap time, not the values seen at bind time.
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFormData(uiMessage);
            }
        });
    }

    /**
     * Posts the form with the three choices, the chosen model and series, the sale user's passport
     * id and saleId(). On success it posts a readable summary of the choices as a chat message.
     */
    private void submitFormData(final UIMessage uiMessage) {
        // Both a chosen model and sale-user info are required; otherwise only the choose-model
        // toast is shown.
        if (uiMessage != null && uiMessage.getSelectModel() != null && uiMessage.getSaleUserInfo() != null) {
            final IMSelectModel selectModel = uiMessage.getSelectModel();
            UIMessage.SaleUserInfo saleUserInfo = uiMessage.getSaleUserInfo();
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = new HashMap<>();
            // The header key is the literal "contentType", sent as given alongside the form
            // parameters.
            headers.put("contentType", "application/json");
            params.put("exchangeType", exchangeType + "");
            params.put("payType", payType + "");
            params.put("plateType", plateType + "");
            params.put("userId", saleUserInfo.getPassportId());
            params.put("source", "1");
            params.put("modelId", selectModel.getId() + "");
            params.put("serialId", selectModel.getSerialId());
            params.put("salesId", saleId());
            // The parameter map's toString is passed to the logging callback together with the
            // method name.
            AliLogRequestCallback callback = new AliLogRequestCallback(Urls.IM_FORM_SUBMIT, params.toString(), "POST") {
                @Override
                public void onFailure(int requestCode, Exception e) {
                    e.printStackTrace();
                    Log.i("zeng", "error = " + e.getMessage());
                    Toast.makeText(context, "提交失败,请稍后再试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse response) {
                    String data = response.getResponse();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            // Success is code 0 for this endpoint, unlike the rating and phone
                            // endpoints, which use 1. For example, payType 1, exchangeType 2 and
                            // plateType 2 produce the full-payment, new-car and local-registration
                            // labels.
                            if (code == 0) {
                                String payTypeStr = payType == 1 ? "【全款】" : "【贷款】";
                                String exchangeTypeStr = exchangeType == 1 ? "【置换车】" : "【买新车】";
                                String plateTypeStr = plateType == 1 ? "【异地上牌】" : "【本地上牌】";
                                ImSendEvent event = new ImSendEvent("我心仪的车款是：\n【" + selectModel.getName() + "】\n付款方式：" + payTypeStr + "\n置换方式：" + exchangeTypeStr + "\n上牌方式：" + plateTypeStr);
                                BusProvider.getEventBusInstance().post(event);
                            } else {
                                Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }
            };
            // FORCE_NETWORK POST, so the form is never answered from a cache.
            HttpManager.getInstance().asyncRequest(Urls.IM_FORM_SUBMIT, callback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.IM_FORM_SUBMIT, headers, params);
        } else {
            // The same toast appears when the sale user info is missing, even if a model was
            // chosen.
            Toast.makeText(context, "请选择心仪车款", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a call-end reason into summary text using the call library's string resources. Reasons
     * not listed keep the generic call-ended text.
     */
    private void setCallLayout(CallViewHolder holder, UIMessage uiMessage) {
        MessageContent messageContent = uiMessage.getContent();
        if (messageContent instanceof CallSTerminateMessage) {
            CallSTerminateMessage callSTerminateMessage = (CallSTerminateMessage) messageContent;
            String summary = "通话结束";
            // Local reasons map to the outgoing-side strings and REMOTE_ reasons to the
            // incoming-side strings. NO_RESPONSE and BUSY_LINE share one string.
            switch (callSTerminateMessage.getReason()) {
                case CANCEL:
                    summary = context.getResources().getString(R.string.rc_voip_mo_cancel);
                    break;
                case REJECT:
                    summary = context.getResources().getString(R.string.rc_voip_mo_reject);
                    break;
                case NO_RESPONSE:
                case BUSY_LINE:
                    summary = context.getResources().getString(R.string.rc_voip_mo_no_response);
                    break;
                case REMOTE_BUSY_LINE:
                    summary = context.getResources().getString(R.string.rc_voip_mt_busy);
                    break;
                case REMOTE_CANCEL:
                    summary = context.getResources().getString(R.string.rc_voip_mt_cancel);
                    break;
                case REMOTE_REJECT:
                    summary = context.getResources().getString(R.string.rc_voip_mt_reject);
                    break;
                case REMOTE_NO_RESPONSE:
                    summary = context.getResources().getString(R.string.rc_voip_mt_no_response);
                    break;
                // A normal hang-up on either side shows the duration label followed by the extra
                // field.
                case HANGUP:
                case REMOTE_HANGUP:
                    String timeLengthTip = context.getResources().getString(R.string.rc_voip_call_time_length);
                    String extra = callSTerminateMessage.getExtra();
                    // An empty extra, or the literal text "null", keeps the generic call-ended
                    // summary.
                    if (!TextUtils.isEmpty(extra) && !"null".equals(extra)) {
                        summary = timeLengthTip + extra;
                    }
                    break;
                case NETWORK_ERROR:
                case REMOTE_NETWORK_ERROR:
                case INIT_VIDEO_ERROR:
                    summary = context.getResources().getString(R.string.rc_voip_call_interrupt);
                    break;
                case OTHER_DEVICE_HAD_ACCEPTED:
                    summary = context.getResources().getString(R.string.rc_voip_call_other);
                    break;
                default:
                    break;
            }
            holder.content.setText(summary);
        }
    }

    /**
     * Finds or creates the RateMessage for this prompt, then draws either the submitted notice or
     * the live form with stars, tags, comment box and submit button.
     */
    private void setReceiveRate(final ReceiveTextViewHolder holder, final UIMessage uiMessage) {
        RateMessage rateMessage = null;
        // Lookup is by the underlying message id, so a rebound or replaced UIMessage reuses the
        // same rating state.
        if (rateMessages.size() > 0) {
            for (RateMessage temp : rateMessages) {
                if (temp.getUiMessage().getMessage().getMessageId() == uiMessage.getMessage().getMessageId()) {
                    rateMessage = temp;
                    break;
                }
            }
        }
        // A new RateMessage is built from the current rateTagList and stored before the status
        // check, so the check's callback can find it in rateMessages.
        if (rateMessage == null) {
            rateMessage = new RateMessage(uiMessage, rateTagList);
            rateMessages.add(rateMessage);

            //只有第一次会去请求接口
            checkRateState(rateMessage);
        }

        // A submitted rating hides the whole form, including the stars and comment box.
        if (rateMessage.isSubmited()) {
            holder.rateContentLayout.setVisibility(View.GONE);
            holder.rateSubmitedLayout.setVisibility(View.VISIBLE);
        } else {

            holder.rateSubmitedLayout.setVisibility(View.GONE);
            holder.rateContentLayout.setVisibility(View.VISIBLE);
            // A score of 0 or less hides the score label and resets every half star to its empty
            // image.
            if (rateMessage.getCore() <= 0) {
                holder.rateCore.setVisibility(View.GONE);
                for (int k = 0; k < holder.rateStars.length; k++) {
                    if (k % 2 == 0) {
                        holder.rateStars[k].setImageResource(R.drawable.im_conver_star_left_default);
                    } else {
                        holder.rateStars[k].setImageResource(R.drawable.im_conver_star_right_default);
                    }
                }
            } else {
                // Half star k is lit when core × 2 − 1 ≥ k. For example, core 3.5 gives 6, so
                // indices 0 to 6 are lit: seven halves, or three and a half stars.
                holder.rateCore.setText(rateMessage.getCore() + "分");
                holder.rateCore.setVisibility(View.VISIBLE);
                // Same formula as the tap handler below, so a rebind redraws exactly what the last
                // tap showed.
                for (int k = 0; k < holder.rateStars.length; k++) {
                    if (k % 2 == 0) {
                        holder.rateStars[k].setImageResource(rateMessage.getCore() * 2 - 1 >= k ? R.drawable.im_conver_star_left : R.drawable.im_conver_star_left_default);
                    } else {
                        holder.rateStars[k].setImageResource(rateMessage.getCore() * 2 - 1 >= k ? R.drawable.im_conver_star_right : R.drawable.im_conver_star_right_default);
                    }
                }
            }

            // Fills slots from the message's own tag list. The RateMessage goes in each view's tag
            // so the click handler updates that message's tag, not the one bound when the listener
            // was made.
            for (int k = 0; k < holder.rateTags.length; k++) {
                if (rateMessage.getRateTags().size() > k) {
                    holder.rateTags[k].setText(rateMessage.getRateTags().get(k).getName());
                    holder.rateTags[k].setTag(rateMessage);
                    final int index = k;
                    holder.rateTags[k].setOnClickListener((View view) -> {
                        RateMessage tempItem = (RateMessage) view.getTag();
                        // Selection is toggled on the model and the view together; both use the
                        // view's state read before the toggle.
                        tempItem.getRateTags().get(index).setSelected(!view.isSelected());
                        view.setSelected(!view.isSelected());
                    });
                    holder.rateTags[k].setSelected(rateMessage.getRateTags().get(k).isSelected());
                    holder.rateTags[k].setVisibility(View.VISIBLE);
                } else {
                    holder.rateTags[k].setVisibility(View.GONE);
                }
            }

            // Every half star gets the current RateMessage as its tag and a listener that stores
            // the score.
            for (int k = 0; k < holder.rateStars.length; k++) {
                holder.rateStars[k].setTag(rateMessage);
                final int index = k;
                holder.rateStars[k].setOnClickListener((View v) -> {
                    RateMessage tempItem = (RateMessage) v.getTag();
                    // Index to score: (index + 1) / 2. For example, tapping index 4 gives 2.5, and
                    // index 9 gives 5.0.
                    tempItem.setCore((index + 1) / 2f);

                    holder.rateCore.setText(tempItem.getCore() + "分");
                    holder.rateCore.setVisibility(View.VISIBLE);
                    for (int i = 0; i < holder.rateStars.length; i++) {
                        if (i % 2 == 0) {
                            holder.rateStars[i].setImageResource(i <= index ? R.drawable.im_conver_star_left : R.drawable.im_conver_star_left_default);
                        } else {
                            holder.rateStars[i].setImageResource(i <= index ? R.drawable.im_conver_star_right : R.drawable.im_conver_star_right_default);
                        }
                    }
                });
            }

            // Restores the saved comment, or clears the box so a recycled holder does not show
            // another prompt's text.
            if (!TextUtils.isEmpty(rateMessage.getRateText())) {
                holder.rateEdt.setText(rateMessage.getRateText());
            } else {
                holder.rateEdt.setText("");
            }
            holder.rateEdtText.setVisibility(View.GONE);
            holder.rateEdt.setVisibility(View.VISIBLE);

            holder.rateSubmit.setTag(rateMessage);
            // The comment is copied from the edit box into the RateMessage only at submit time;
            // text typed before a rebind is not kept otherwise.
            holder.rateSubmit.setOnClickListener((View view) -> {
                if (view.getTag() instanceof RateMessage) {
                    RateMessage tempItem = (RateMessage) view.getTag();
                    tempItem.setRateText(holder.rateEdt.getText().toString());
                    submitRate((RateMessage) view.getTag());
                }
            });
        }
    }

    /**
     * Checks login and score, builds the parameters, and posts the rating. Code 1 marks it
     * submitted and rebinds; any other code shows the server's msg field.
     */
    private void submitRate(final RateMessage rateMessage) {
        // Nothing is sent without a login, because appUserId comes from the account.
        if (!AccountUtils.isLogin(context)) {
            ToastUtil.show(context, "未登录");
            return;
        }
        // A zero score means no star was tapped, so submission stops with a prompt.
        if (rateMessage.getCore() <= 0) {
            ToastUtil.show(context, "您还未打分哦");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("salesId", realId());
        params.put("msgId", rateMessage.getUiMessage().getMessageId() + "");
        params.put("score", rateMessage.getCore() + "");
        // Joins the ids of selected tags with commas, then drops the trailing comma. For example,
        // selected ids 1 and 4 become "1,4," and then "1,4". No selection sends an empty string.
        StringBuilder tagIds = new StringBuilder();
        for (int i = 0; i < rateMessage.getRateTags().size(); i++) {
            if (rateMessage.getRateTags().get(i).isSelected()) {
                tagIds.append(rateMessage.getRateTags().get(i).getId()).append(",");
            }
        }
        String tagIdstr = tagIds.toString();
        params.put("tagIds", TextUtils.isEmpty(tagIdstr) ? "" : tagIdstr.substring(0, tagIdstr.length() - 1));
        params.put("content", rateMessage.getRateText());
        params.put("appUserId", AccountUtils.getUserId(context));
        // The callback gets the parameter map text and method for logging.
        AliLogRequestCallback callback = new AliLogRequestCallback(Urls.COMMIT_IM_RATE, params.toString(), "POST") {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int requestCode, Exception e) {
                ToastUtil.show(context, "提交失败");
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    // Only the submitted flag changes; rebinding then swaps the form for the
                    // submitted notice.
                    if (jsonObject.optInt("code") == 1) {
                        rateMessage.setSubmited(true);
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.show(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    ToastUtil.show(context, "提交失败");
                    e.printStackTrace();
                }
            }


        };
        // FORCE_NETWORK POST with no extra headers.
        HttpManager.getInstance().asyncRequest(Urls.COMMIT_IM_RATE, callback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.COMMIT_IM_RATE, null, params);
    }

    /**
     * Binds a sent text row: copy on long press, send status, and either masked plain text or a
     * car card parsed from JSON.
     */
    private void setSendText(SendTextViewHolder holder, final UIMessage uiMessage) {
        final String msg = uiMessage.getTextMessageContent().toString();
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener captures the original msg, so the copied text keeps phone numbers unmasked.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("msg", msg));
                ToastUtil.show(context, "文本已复制");
                // Returning false leaves the long press unconsumed, so other long-press handling
                // can still run.
                return false;
            }
        });

        // A failed send hides the read label and shows the error icon, which resends through the
        // host with type "text".
        if (uiMessage.getSentStatus() == Message.SentStatus.FAILED) {
            holder.imReadState.setVisibility(View.GONE);
            holder.errTips.setVisibility(View.VISIBLE);
            holder.errorImg.setVisibility(View.VISIBLE);
            holder.errorImg.setOnClickListener((View view) -> {
                reSendImgListener.reSend(uiMessage.getMessage(), "text");
            });
        } else {
            // Read state is taken from the wrapped Message's status; any status other than READ
            // shows the unread label in orange.
            if (uiMessage.getMessage().getSentStatus() == Message.SentStatus.READ) {
                holder.imReadState.setText("已读");
                holder.imReadState.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.imReadState.setText("未读");
                holder.imReadState.setTextColor(Color.parseColor("#FF9900"));
            }
            holder.errTips.setVisibility(View.GONE);
            holder.errorImg.setVisibility(View.GONE);
            holder.imReadState.setVisibility(View.VISIBLE);
        }

        // Plain text masks each 11-digit run instead of linking it, as the received side does.
        if (!msg.startsWith("{")) {
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.carLayout.setVisibility(View.GONE);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
            Pattern pattern = Pattern.compile("\\d{11}", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(msg);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Replaces the four characters after the first three with "****". For 13812345678
                // at offset 0, that is indices 3 to 7, giving 138****5678. The replacement has the
                // same length, so later match offsets from the original string stay valid.
                spannableString.replace(start + 3, end - 4, "****");
            }
            holder.content.setText(RongIMSmileyParser.replace(context, spannableString, holder.content));
        } else {
            try {
                JSONObject obj = new JSONObject(msg);
                String type = obj.optString("type");
                if (!TextUtils.isEmpty(type)) {
                    // Series card parsed through SendTypeCarSerial. The raw JSON goes in the tag
                    // for onClick.
                    if ("serial".equals(type)) {
                        SendTypeCarSerial bean = JsonUtil.toBeanCompatible(obj, SendTypeCarSerial.class);
                        GlideUtils.loadImage(bean.getSerialPic(), holder.carImg, R.drawable.car_180_135);
                        holder.carName.setText(bean.getSerialName());
                        holder.price.setText(bean.getSerialPrice());
                        holder.textLayout.setVisibility(View.GONE);
                        holder.carLayout.setVisibility(View.VISIBLE);
                        holder.carLayout.setTag(msg);
                        holder.carLayout.setOnClickListener(this);
                    } else if ("zxcx".equals(type)) {
                        GlideUtils.loadImage(obj.optString("modelPic"), holder.carImg, R.drawable.car_180_135);
                        holder.carName.setText(obj.optString("modelName"));
                        holder.price.setText(MessageUtils.addUnitForPrice(obj.optString("dealerPrice")));
                        holder.textLayout.setVisibility(View.GONE);
                        holder.carLayout.setVisibility(View.VISIBLE);
                        holder.carLayout.setTag(msg);
                        holder.carLayout.setOnClickListener(this);
                    } else {
                        holder.content.setText("暂时无法接收此类型消息");
                        holder.textLayout.setVisibility(View.VISIBLE);
                        holder.carLayout.setVisibility(View.GONE);
                    }
                } else {
                    // JSON without a type is shown as raw text with smileys and no phone masking.
                    holder.textLayout.setVisibility(View.VISIBLE);
                    holder.carLayout.setVisibility(View.GONE);
                    holder.content.setText(RongIMSmileyParser.replace(context, msg, holder.content));
                }
            } catch (JSONException e) {
                holder.textLayout.setVisibility(View.VISIBLE);
                holder.carLayout.setVisibility(View.GONE);
                holder.content.setText(RongIMSmileyParser.replace(context, msg, holder.content));
            }
        }
    }

    /**
     * Sent rows use the account photo. Received rows use the waiter's avatar when waiter info
     * exists, or else the conversation portrait, and open the salesperson page on tap.
     */
    private void setAvatar(MyViewHolder holder, boolean isMySend) {
        if (isMySend) {
            GlideUtils.loadImageCircleCrop(myHeader, holder.headIcon, com.aliyun.demo.R.drawable.user_header);
        } else {
            if (mWaiterInfoBean != null) {
                GlideUtils.loadImageCircleCrop(mWaiterInfoBean.imWaiterAvatar, holder.headIcon, com.aliyun.demo.R.drawable.user_header);
            } else {
                GlideUtils.loadImageCircleCrop(pcConversation.getPortraitUrl(), holder.headIcon, com.aliyun.demo.R.drawable.user_header);
            }
            // Only received avatars get the click listener. A holder is never shared between the
            // sent and received layouts, so sent avatars stay without one.
            holder.headIcon.setOnClickListener(this);
        }
    }

    /**
     * Shows the header text from getMessageTime or hides the label when it is empty, so rows
     * grouped with the previous message show no time.
     */
    private void setTime(MyViewHolder holder, int position) {
        String currMsgTime = getMessageTime(position);
        if (!TextUtils.isEmpty(currMsgTime)) {
            holder.time.setText(currMsgTime);
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers the local file for display, but the tap opens the viewer with the remote URI.
     */
    private void setReceiveImgLayout(ReceiveImgViewHolder holder, UIMessage uiMessage) {
        ImageMessage imageMessage = (ImageMessage) uiMessage.getContent();
        Uri uri;
        // A local URI is present for images that have a copy on the device; otherwise the remote
        // URI is loaded.
        if (imageMessage.getLocalUri() != null) {
            uri = imageMessage.getLocalUri();
        } else {
            uri = imageMessage.getRemoteUri();
        }
        GlideUtils.loadUri(uri, holder.imageView, R.drawable.app_thumb_default_80_60);
        // The viewer receives a one-item list under the key "images".
        holder.imageView.setOnClickListener((final View view) -> {
            if (TextUtils.isEmpty(String.valueOf(imageMessage.getRemoteUri()))) {
                ToastUtil.show(context, "图片已过期");
            } else {
                Bundle bundle = new Bundle();
                ArrayList<String> images = new ArrayList<>();
                images.add(imageMessage.getRemoteUri().toString());
                bundle.putStringArrayList("images", images);
                IntentUtils.startActivity(context, ImageShowActivity.class, bundle);
            }
        });
    }

    /**
     * Loads the preview, sets the spinner, error and read-state views for the send status, and
     * opens the viewer on tap.
     */
    private void setSendImgLayout(SendImgViewHolder holder, UIMessage uiMessage) {
        ImageMessage imageMessage = (ImageMessage) uiMessage.getContent();
        Uri uri;
        if (imageMessage.getLocalUri() != null) {
            uri = imageMessage.getLocalUri();
        } else {
            uri = imageMessage.getRemoteUri();
        }
        GlideUtils.loadUri(uri, holder.imageView, R.drawable.app_thumb_default_80_60);

        Message.SentStatus status = uiMessage.getSentStatus();
        // SENDING shows only the spinner. FAILED shows the error icon and tip, with a resend of
        // type "image". Every other status shows the read label.
        if (status == Message.SentStatus.SENDING) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.error.setVisibility(View.GONE);
            holder.errTips.setVisibility(View.GONE);
        } else if (status == Message.SentStatus.FAILED) {
            holder.progressBar.setVisibility(View.GONE);
            holder.error.setVisibility(View.VISIBLE);
            holder.errTips.setVisibility(View.VISIBLE);
            holder.error.setOnClickListener((View view) -> {
                reSendImgListener.reSend(uiMessage.getMessage(), "image");
            });
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.error.setVisibility(View.GONE);
            holder.errTips.setVisibility(View.GONE);
            if (uiMessage.getMessage().getSentStatus() == Message.SentStatus.READ) {
                holder.imReadState.setText("已读");
                holder.imReadState.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.imReadState.setText("未读");
                holder.imReadState.setTextColor(Color.parseColor("#FF9900"));
            }
        }

        // Uses the remote URI when it has text and falls back to the local URI, or to an empty
        // string when both are missing.
        holder.imageView.setOnClickListener((final View view) ->
        {
            if (TextUtils.isEmpty(String.valueOf(imageMessage.getRemoteUri()))) {
                ToastUtil.show(context, "图片已过期");
            } else {
                ArrayList<String> images = new ArrayList<>();
                Bundle bundle = new Bundle();
                // Checks null and empty text directly, since the check above only tests the text
                // form of the URI.
                if (imageMessage.getRemoteUri() != null && !TextUtils.isEmpty(imageMessage.getRemoteUri().toString())) {
                    images.add(imageMessage.getRemoteUri().toString());
                } else {
                    images.add(imageMessage.getLocalUri() != null ? imageMessage.getLocalUri().toString() : "");
                }
                bundle.putStringArrayList("images", images);
                IntentUtils.startActivity(context, ImageShowActivity.class, bundle);
            }
        });
    }

    /**
     * Shared handler set by the car-card and avatar binders; the view id picks the action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both card layouts carry their raw JSON string as the tag, set by the text binders.
            case R.id.rl_car_receive_layout:
            case R.id.rl_car_send_layout:
                toSMP(view.getContext(), (String) view.getTag());
                break;
            // Received-side avatar taps open the salesperson page.
            case R.id.header:
                toSh();
                break;
            // Expects an ImageMessage as the tag; a null tag does nothing.
            case com.pc.utils.R.id.image:
                ImageMessage imageMessage = (ImageMessage) view.getTag();
                if (imageMessage != null) {
                    if (TextUtils.isEmpty(String.valueOf(imageMessage.getRemoteUri()))) {
                        ToastUtil.show(context, "图片已过期");
                    } else {
                        Bundle bundle = new Bundle();
                        ArrayList<String> images = new ArrayList<>();
                        images.add(imageMessage.getRemoteUri().toString());
                        bundle.putStringArrayList("images", images);
                        IntentUtils.startActivity(context, ImageShowActivity.class, bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses a card's JSON and opens the series page or the model page. Other types, and text that
     * is not JSON, do nothing.
     */
    private void toSMP(Context context, String msg) {
        try {
            JSONObject obj = new JSONObject(msg);
            Bundle bundle = new Bundle();
            String type = obj.optString("type");
            // The series page gets id, image, title and a fixed source label.
            if ("serial".equals(type)) {
                bundle.putString("id", obj.optString("serialId"));
                bundle.putString("carSerialImage", obj.optString("serialPic"));
                bundle.putString("carSerialTitle", obj.optString("serialName"));
                bundle.putString("pageFrom", "购车顾问聊天页");
                IntentUtils.startActivity(context, CarSerialActivity.class, bundle);
            } else if ("zxcx".equals(type)) {
                bundle.putString("id", obj.optString("modelId"));
                IntentUtils.startActivity(context, CarModelActivity.class, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens PersonMainActivity with the dealer id and a salesperson page URL built from saleId().
     * The user id is appended only when logged in.
     */
    private void toSh() {
        Bundle bundle = new Bundle();
        bundle.putString("dealerId", String.valueOf(pcConversation.getDealerId()));
        String url = Urls.SALES_PAGE + "?salesId=" + saleId() + "&type=live&askType=other";
        // For example, with a salesId of S and user U, the query is
        // ?salesId=S&type=live&askType=other&userId=U.
        if (AccountUtils.isLogin(context)) {
            url += "&userId=" + AccountUtils.getUserId(context);
        }
        bundle.putString("url", url);
        IntentUtils.startActivity(context, PersonMainActivity.class, bundle);
    }

    /**
     * 获取消息时间。
     *
     * @param position 消息位置。
     * @return outTime 消息时间。
     */
    private String getMessageTime(int position) {
        // Sent time is in epoch milliseconds; 0 or less means no time is known, and an empty
        // string is returned.
        long currTime = uiMessageList.get(position).getSentTime();
        long currentTimeMillis = System.currentTimeMillis();
        if (currTime > 0) {
            // The first row always gets a header when its own time is positive.
            if (position > 0) {
                long lastTime = uiMessageList.get(position - 1).getSentTime();
                if (lastTime > 0) {
                    // A gap under 300,000 ms (5 minutes) to the previous message hides the header.
                    // A negative gap is also under the limit, so it hides the header too.
                    if ((currTime - lastTime) < (5 * 60 * 1000)) {
                        return "";
                    }
                }
            }
            String outTime;
            Calendar calendar = Calendar.getInstance();
            // Milliseconds since local midnight, computed in int; the largest value, 86,399,000,
            // fits.
            long wee = (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)) * 1000;
            long figureTime = currentTimeMillis - currTime;
            // Age is measured from now. For example, at 10:00 wee is 36,000,000. A message sent at
            // 23:00 the night before is 39,600,000 ms old, which is past wee but under wee +
            // 86,400,000, so it gets the yesterday label.
            if (figureTime < wee) {
                outTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(currTime);
            } else if (figureTime < wee + 24 * 60 * 60 * 1000) {
                outTime = "昨天" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(currTime);
            } else if (figureTime < wee + 24 * 60 * 2 * 60 * 1000) {
                outTime = "前天" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(currTime);
            } else {
                // Anything older than two days past midnight shows year, month, day and time.
                outTime = new SimpleDateFormat("yyyy年M月dd日 HH:mm", Locale.CHINA).format(currTime);
            }
            return outTime;
        }
        return "";
    }

    /**
     * Must be called before any failed message is shown, since both resend paths call the listener
     * directly.
     */
    void setReSendImgListener(ReSendImgListener reSendImgListener) {
        this.reSendImgListener = reSendImgListener;
    }

    /**
     * The type argument is "text" or "image", depending on which row asked for the resend.
     */
    interface ReSendImgListener {
        void reSend(Message message, String type);
    }

    /**
     * 延时上报用户提交的手机号
     */
    private void notifyRobot(String phone, final UIMessage uiMessage, String type) {
        // Runs the two phone reports in order: first the plain post to the chat backend, then the
        // status report that may lead to the lead upload.
        Runnable r = () -> {
            postSendReceive(phone);
            sendPhoneData(type, uiMessage, phone);
        };
        // Runs 500 ms later on the main handler; the number and message are captured, so later
        // rebinds do not change what is sent.
        ContextHelper.gMainHandler.postDelayed(r, 500);
    }

    /**
     * 上报手机号提交结果
     *
     * @param type      手机号提交方式 1：用户同意，2：用户修改了手机号
     * @param uiMessage 询问手机号的消息
     * @param phone     手机号
     */
    private void sendPhoneData(String type, UIMessage uiMessage, final String phone) {
        // Reports which consent path was used. Code 1 in the reply goes on to the lead upload with
        // the number.
        Map<String, String> params = new HashMap<>();
        params.put("appUserId", AccountUtils.getUserId(context));
        params.put("type", type);
        // Uses the conversation id directly here, not realId(), so a waiter override does not
        // apply to this report.
        params.put("salesId", pcConversation.getId() + "");
        params.put("msgId", uiMessage.getMessageId() + "");
        AliLogRequestCallback requestCallback = new AliLogRequestCallback(Urls.IM_SEND_PHONE, params.toString(), "POST") {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int requestCode, Exception e) {

            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getResponse());
                        // Any other code, an empty body or a failure ends the chain silently.
                        if (jsonObject.optInt("code") == 1) {
                            upLoadGoldenSales(phone);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        HttpManager.getInstance().asyncRequest(Urls.IM_SEND_PHONE, requestCallback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.IM_SEND_PHONE, null, params);
    }

    /**
     * 提交用户手机号
     *
     * @param phone 手机号
     */
    private void postSendReceive(String phone) {
        AliLogRequestCallback requestCallback;

        // Form-encoded POST; the callback ignores both success and failure.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        Map<String, String> params = new HashMap<>();
        params.put("userId", RongImManager.getInstants().getUserId());
        params.put("phone", phone);
        // The chat user id comes from RongImManager, and the sale id from imTargetId(), so the
        // waiter's IM user id is preferred.
        params.put("saleId", imTargetId());

        requestCallback = new AliLogRequestCallback(Urls.IM_RECEIVE_PHONE, params.toString(), "POST") {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int requestCode, Exception e) {

            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {

            }
        };
        HttpManager.getInstance().asyncRequest(Urls.IM_RECEIVE_PHONE, requestCallback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.IM_RECEIVE_PHONE, headers, params);

    }

    /**
     * Asks whether this prompt was already rated. If the first id in data matches a stored
     * RateMessage, it is marked submitted and all rows rebind.
     */
    private void checkRateState(final RateMessage rateMessage) {

        Map<String, String> params = new HashMap<>();
        params.put("appUserId", AccountUtils.getUserId(context));
        params.put("msgIds", rateMessage.getUiMessage().getMessageId() + "");
        params.put("salesId", realId());
        // This callback is built without a method argument, unlike the POST callbacks.
        AliLogRequestCallback callback = new AliLogRequestCallback(Urls.IM_CHECK_RATE_STATUS, params.toString()) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int requestCode, Exception e) {

            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    JSONArray array = jsonObject.optJSONArray("data");
                    if (array != null && array.length() > 0) {
                        // Only the first entry of data is checked, and it is compared with every
                        // stored rating prompt, not just this one.
                        int msgId = array.optInt(0);
                        for (int i = 0; i < rateMessages.size(); i++) {
                            if (rateMessages.get(i).getUiMessage().getMessageId() == msgId) {
                                rateMessages.get(i).setSubmited(true);
                                notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpManager.getInstance().asyncRequest(Urls.IM_CHECK_RATE_STATUS, callback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.IM_CHECK_RATE_STATUS, null, params);

    }

    /**
     * Fetches the prompt's submit state. Every path except a non-matching first entry ends in
     * addSubmittedPhone, which caches the state and rebinds.
     */
    private void checkPhoneState(final UIMessage uiMessage) {

        Map<String, String> params = new HashMap<>();
        params.put("appUserId", AccountUtils.getUserId(context));
        params.put("msgIds", uiMessage.getMessageId() + "");
        params.put("salesId", realId());
        AliLogRequestCallback callback = new AliLogRequestCallback(Urls.IM_CHECK_PHONE_STATUS, params.toString()) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int requestCode, Exception e) {
                // A failed request counts as unanswered (0), so the buttons become active and the
                // check is not repeated for this message id.
                uiMessage.setSubmitPhoneType(0);
                addSubmittedPhone(uiMessage);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    JSONArray array = jsonObject.optJSONArray("data");
                    if (array != null && array.length() > 0) {
                        JSONObject temp = array.optJSONObject(0);
                        // The server state is taken only when the first entry's msgId matches;
                        // otherwise the state stays -1.
                        if (temp.optInt("msgId") == uiMessage.getMessageId()) {
                            uiMessage.setSubmitPhoneType(temp.optInt("type"));
                            addSubmittedPhone(uiMessage);
                        }
                    } else {
                        // An empty or missing data array means the prompt was never answered.
                        uiMessage.setSubmitPhoneType(0);
                        addSubmittedPhone(uiMessage);
                    }
                } catch (Exception e) {
                    uiMessage.setSubmitPhoneType(0);
                    addSubmittedPhone(uiMessage);
                    e.printStackTrace();
                }
            }
        };
        HttpManager.getInstance().asyncRequest(Urls.IM_CHECK_PHONE_STATUS, callback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.IM_CHECK_PHONE_STATUS, null, params);

    }

    /**
     * Ensures lead data exists, encrypts the phone through LiuZiHelper, then uploads. A series
     * group of "0" or empty first triggers a dealer lookup.
     */
    private void upLoadGoldenSales(String phone) {
        // The default carries series group "0", which forces the dealer lookup below.
        if (goldenSalesBean == null) {
            goldenSalesBean = new GoldenSalesBean();
            goldenSalesBean.setSerialGroupId("0");
            goldenSalesBean.setEntryPortal(195);
        }
        if (goldenSalesBean == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // Encryption is asynchronous; an empty result stops the upload.
        LiuZiHelper.getEncryptedPhone(phone, encryPhone -> {
            if (TextUtils.isEmpty(encryPhone)) {
                return;
            }
            String serialGroup = goldenSalesBean.getSerialGroupId();
            // "0" and empty both mean no series group is known yet.
            if ("0".equals(serialGroup) || TextUtils.isEmpty(serialGroup)) {
                getSaleSerialGroup(phone, encryPhone);
            } else {
                uploadGoldenSales(phone, encryPhone);
            }
        });

    }

    /**
     * Looks up the dealer's series groups and takes the id of the first group under the first
     * manufacturer of the first brand. It stores that id, clears the model id and uploads.
     */
    private void getSaleSerialGroup(final String phone, final String encryPhone) {
        if (pcConversation == null || TextUtils.isEmpty(pcConversation.getDealerId())) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("dealerId", pcConversation.getDealerId());

        RequestCallBackHandler requestCallback = new RequestCallBackHandler() {
            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                try {
                    DealerSgBean bean = (DealerSgBean) JsonUtil.fromJson(response.getResponse(), DealerSgBean.class);
                    // Every level must be present and non-empty; if any is missing, the chain ends
                    // without an upload.
                    if (bean != null && bean.data != null && bean.data.brandList != null && bean.data.brandList.size() > 0) {
                        DealerSgBean.SgBrandBean brandBean = bean.data.brandList.get(0);
                        if (brandBean != null && brandBean.manuList != null && brandBean.manuList.size() > 0) {
                            DealerSgBean.SgManuBean manuBean = brandBean.manuList.get(0);
                            if (manuBean != null && manuBean.sgList != null && manuBean.sgList.size() > 0) {
                                DealerSgBean.SgListBean listBean = manuBean.sgList.get(0);
                                if (listBean != null && !TextUtils.isEmpty(listBean.id)) {
                                    goldenSalesBean.setSerialGroupId(listBean.id);
                                    goldenSalesBean.setModelId("");
                                    uploadGoldenSales(phone, encryPhone);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int requestCode, Exception e) {
            }
        };
        PCHttpManager.getInstance().asyncRequest(Urls.DEALER_SG_URL, requestCallback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.DEALER_SG_URL, null, params);
    }

    /**
     * Form-encoded POST of the lead: entry portal, nickname, model and series group, city,
     * encrypted phone, top sales id, dealer id and a fixed origin.
     */
    private void uploadGoldenSales(final String phone, final String encryPhone) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        Map<String, String> params = new HashMap<>();
        params.put("entryPortal", String.valueOf(goldenSalesBean.getEntryPortal()));
        params.put("name", AccountUtils.getNickName(context));
        params.put("modelId", goldenSalesBean.getModelId());
        params.put("serialGroupId", goldenSalesBean.getSerialGroupId());
        // Region is the selected city id, with 146 passed as given to getSelectedCityId.
        params.put("regionId", LocationHelper.getSelectedCityId(146));
        params.put("phone", encryPhone);
        params.put("topsalesId", pcConversation.getTopSalesId() + "");
        params.put("dealerId", pcConversation.getDealerId());
        params.put("origin", "4");
        Log.i("yao", "IM GOLDEN_SALES_ENTRY_UPLOAD called " + Urls.GOLDEN_SALES_ENTRY_UPLOAD);

        AliLogRequestCallback requestCallback = new AliLogRequestCallback(Urls.GOLDEN_SALES_ENTRY_UPLOAD, params.toString(), "POST") {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int requestCode, Exception e) {
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
            }
        };
        HttpManager.getInstance().asyncRequest(Urls.GOLDEN_SALES_ENTRY_UPLOAD, requestCallback, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.GOLDEN_SALES_ENTRY_UPLOAD, headerMap, params);
    }

    /**
     * Glide target that trims overly long or tall bitmaps before display, keeping the top-left
     * part.
     */
    static class MsgImageTarget extends BitmapImageViewTarget {

        /**
         * A side ratio above RATIO_OF_LARGE is cropped to HW_RATIO; both are 3, so the longer side
         * is kept to at most three times the shorter.
         */
        int RATIO_OF_LARGE = 3;
        int HW_RATIO = 3;

        MsgImageTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            Bitmap resolveBitmap = resolveBitmap(bitmap);
            super.onResourceReady(resolveBitmap, transition);
        }

        /**
         * Crops from the top-left corner, so only the far end of a long image is removed.
         */
        private Bitmap resolveBitmap(Bitmap source) {
            Bitmap result;
            int width = source.getWidth();
            int height = source.getHeight();

            // For example, 900×200 has ratio 4.5, so it is cropped to 600×200. A 200×900 image
            // becomes 200×600, and 300×200 is copied unchanged.
            if (width > height) {
                float ratio = (float) width / (float) height;
                if (ratio > RATIO_OF_LARGE) {
                    result = Bitmap.createBitmap(source, 0, 0, HW_RATIO * height, height);
                } else {
                    result = Bitmap.createBitmap(source, 0, 0, width, height);
                }
            } else {
                float ratio = (float) height / (float) width;
                if (ratio > RATIO_OF_LARGE) {
                    result = Bitmap.createBitmap(source, 0, 0, width, HW_RATIO * width);
                } else {
                    result = Bitmap.createBitmap(source, 0, 0, width, height);
                }
            }

            return result;
        }
    }
}
