/*
 * Runs one assistant conversation. Row clicks in the session list become new questions, and each
 * question goes to the quick-find URL while a loading row stands in for the answer. The reply is
 * parsed into answer rows, share info and suggested questions, which update the two lists.
 * attachToRecyclerView must run first, because most methods use the views and adapters it stores.
 * After destroy, new requests and late replies are dropped. The same object owns the speech
 * recogniser, and two static helpers show the copy bubble and the more menu.
 */
package cn.com.fentara.android.browser.module.smart;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizerWithRecorder;
import com.alibaba.idst.util.SpeechRecognizerWithRecorderCallback;
import com.google.gson.Gson;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one assistant conversation: the rows of the session list (through SessionAdapter), the
 * suggested questions of the bar below it (WordAdapter), the question requests to the assistant
 * (Urls.ASSISTANT_QUICK_FIND), the share info of the last answer, and the speech recogniser of the
 * talk button (Alibaba NLS, token from SpeechRecognizerManager).
 */
public class SessionHelper {

    /**
     * Every question request carries this tag, so destroy can cancel all pending ones with one
     * call.
     */
    private static final String TAG_REQUEST = "SmartAssistantSession";

    private RecyclerView sessionView;
    private RecyclerView wantView;
    private SessionAdapter sessionAdapter;
    private WordAdapter wordAdapter;

    /** Share info of the latest answer that carried one. */
    private SessionData.Header.ShareEntity shareEntity;

    private NlsClient nlsClient;
    private SpeechRecognizerWithRecorder recognizer;

    /**
     * Set by destroy; request and both reply callbacks check it, so nothing is added to the lists
     * once the screen is gone.
     */
    private boolean destroyed;

    public SessionHelper() {
    }

    /**
     * Takes the adapters of the two lists, routes the question tags and find-car controls of the
     * answer rows to new questions, and shows the welcome row on the first visit.
     */
    public void attachToRecyclerView(RecyclerView sessionView, RecyclerView wantView) {
        this.sessionView = sessionView;
        this.wantView = wantView;
        // A missing session adapter fails at the next line. A missing word adapter stays null and
        // is tolerated, because onResponse checks it before use.
        this.sessionAdapter = (SessionAdapter) sessionView.getAdapter();
        this.wordAdapter = (WordAdapter) wantView.getAdapter();
        sessionAdapter.setQueItemListener(new SessionAdapter.QueItemListener() {
            @Override
            public void onItemClick(String text, String thinktype) {
                // A tag question shows and sends the same text, with the tag's thinktype as the
                // request type.
                sendQuestion(text, text, thinktype);
            }
        });
        sessionAdapter.setFindCarItemControlInterface(new SessionAdapter.FindCarItemControlInterface() {
            @Override
            public void onDelete(String request, String reqselect, int position) {
                Context context = SessionHelper.this.sessionView.getContext();
                // Only one request runs at a time: while a loading row is shown, the delete is
                // refused with a toast.
                if (sessionAdapter.isLoading()) {
                    Toast.makeText(context, "正在思考如何回答你之前的问题，请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the card's request text again with type "1" and its reqselect parameter;
                // unlike sendQuestion, it adds no question row.
                request(context, request, "1", reqselect);
            }

            @Override
            public void onTwoQuestion(String q, String thinktype, int position) {
                sendQuestion(q, q, thinktype);
            }
        });
        Context context = sessionView.getContext();
        // The preference defaults to true when absent, so the welcome row shows as long as the
        // flag has not been stored as false.
        if (PreferencesUtils.getPreference(context, "smart", "isFirst", true)) {
            setWelcome();
        }
    }

    /**
     * text is what the question row shows and data is what gets sent. Inside
     * SmartAssistantActivity the activity handles both. Elsewhere, the question is dropped while a
     * reply is pending, and an empty text is sent without adding a question row.
     */
    private void sendQuestion(String text, String data, String type) {
        Context context = sessionView.getContext();
        if (context instanceof SmartAssistantActivity) {
            ((SmartAssistantActivity) context).sendData(text, data, type);
        } else if (!sessionAdapter.isLoading()) {
            if (!TextUtils.isEmpty(text)) {
                addData(new SessionAdapter.LocalText(text));
            }
            loadData(context, data, type);
        }
    }

    public int indexOf(Object obj) {
        return sessionAdapter.indexOf(obj);
    }

    /**
     * Appends a row and scrolls the conversation to it.
     */
    public void addData(Object obj) {
        if (obj == null) {
            return;
        }
        sessionAdapter.addData(obj);
        scrollToBottom();
    }

    public void removeData(Object obj) {
        if (obj == null) {
            return;
        }
        sessionAdapter.removeData(obj);
    }

    /**
     * Puts the welcome row at the top of the conversation (at most once).
     */
    public void setWelcome() {
        sessionAdapter.addWelcome();
    }

    private void scrollToBottom() {
        // Guards against a call before attach and against an empty list, where the position would
        // be -1.
        if (sessionView != null && sessionAdapter.getItemCount() > 0) {
            sessionView.scrollToPosition(sessionAdapter.getItemCount() - 1);
        }
    }

    /**
     * Asks the assistant. data is the question text, type the kind of question ("1" for a typed or
     * spoken sentence, else the thinktype of a tag). A loading row stands in for the answer until
     * the reply arrives.
     */
    public void loadData(Context context, String data, String type) {
        request(context, data, type, null);
    }

    /**
     * Adds the loading row, then builds the URL from the question, the type, the current city id
     * and reqselect (included only when not empty). The body is parsed in doInBackground, and
     * onResponse applies the result to the lists.
     */
    private void request(final Context context, String data, String type, String reqselect) {
        if (destroyed) {
            return;
        }
        // The Loading class object itself is the marker row; removeData(Type.Loading.class) takes
        // it out again on reply or on failure.
        addData(Type.Loading.class);
        String url = UrlBuilder.url(Urls.ASSISTANT_QUICK_FIND)
                .param("content", data)
                .param("type", type)
                .param("rId", Env.cityId)
                .paramStringIfNotEmpty("reqselect", reqselect)
                .build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // An empty body gives null, which onResponse reports the same way as an answer
                // without rows.
                if (response == null || TextUtils.isEmpty(response.getResponse())) {
                    return null;
                }
                return parse(response.getResponse());
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                // A reply that arrives after destroy is dropped without touching the views.
                if (destroyed) {
                    return;
                }
                removeData(Type.Loading.class);
                Answer answer = (Answer) result;
                // With no rows, the loading row just disappears and a toast asks the user to
                // rephrase. The share info and suggestions of that reply are ignored as well.
                if (answer == null || answer.rows.isEmpty()) {
                    Toast.makeText(context, "小助手暂时无法回答，请换个问法试试", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (Object row : answer.rows) {
                    addData(row);
                }
                // shareEntity changes only when a reply carries a link, so share() keeps offering
                // the latest answer that had one.
                if (answer.share != null && !TextUtils.isEmpty(answer.share.getShareUrl())) {
                    shareEntity = answer.share;
                }
                // Suggestions replace the bar's list only when the reply has some; the bar then
                // scrolls back to its first entry.
                if (answer.newquestions != null && !answer.newquestions.isEmpty() && wordAdapter != null) {
                    wordAdapter.setData(answer.newquestions);
                    wantView.scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(int code, Exception e) {
                if (destroyed) {
                    return;
                }
                removeData(Type.Loading.class);
                // The failure toast separates a missing connection from a request that failed for
                // another reason.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, TAG_REQUEST);
    }

    /**
     * One reply of the assistant: the rows to append, its share info and the suggested questions.
     */
    static class Answer {
        /**
         * Never null, so onResponse can call isEmpty directly; parse adds rows in reply order.
         */
        final List<Object> rows = new ArrayList<>();
        SessionData.Header.ShareEntity share;
        List<SessionData.Header.NewquestionsEntity> newquestions;
    }

    /**
     * Reads a reply: {status, msg, data, share, newquestions}. data (one object or an array of
     * them) is either a card answer ({type, assistantCarItem, ...}, read as AssistantCarItemModel)
     * or a text answer ({text, extend:{show, description}}, the text being HTML).
     */
    static Answer parse(String body) {
        Answer answer = new Answer();
        // Any exception stops the reading and returns what was gathered so far. For example, a
        // body that is not JSON gives an empty Answer, which shows the cannot-answer toast.
        try {
            JSONObject root = new JSONObject(body);
            Gson gson = new Gson();
            JSONObject share = root.optJSONObject("share");
            if (share != null) {
                answer.share = gson.fromJson(share.toString(), SessionData.Header.ShareEntity.class);
            }
            // Entries of newquestions that are not objects are skipped; an empty array leaves an
            // empty list, which onResponse does not apply.
            JSONArray questions = root.optJSONArray("newquestions");
            if (questions != null) {
                answer.newquestions = new ArrayList<>();
                for (int i = 0; i < questions.length(); i++) {
                    JSONObject q = questions.optJSONObject(i);
                    if (q != null) {
                        answer.newquestions.add(gson.fromJson(q.toString(), SessionData.Header.NewquestionsEntity.class));
                    }
                }
            }
            // data may be an array or a single object; any other type gives no rows.
            Object data = root.opt("data");
            if (data instanceof JSONArray) {
                JSONArray array = (JSONArray) data;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        readData(item, answer.rows);
                    }
                }
            } else if (data instanceof JSONObject) {
                readData((JSONObject) data, answer.rows);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answer;
    }

    /**
     * Each data object yields either one card row, or up to two text rows: its text, then the
     * extend description when show is 1.
     */
    private static void readData(JSONObject data, List<Object> rows) {
        // The card is used only when it parses with a non-null assistantCarItem; otherwise the
        // same object is read again as a text answer.
        if (data.has("assistantCarItem")) {
            AssistantCarItemModel model = JsonUtils.fromJson(data.toString(), AssistantCarItemModel.class);
            if (model != null && model.getAssistantCarItem() != null) {
                rows.add(model);
                return;
            }
        }
        SessionData.Header.DataEntity entity = JsonUtils.fromJson(data.toString(), SessionData.Header.DataEntity.class);
        if (entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(entity.getText())) {
            rows.add(entity.getText());
        }
        SessionData.Header.DataEntity.ExtendEntity extend = entity.getExtend();
        if (extend != null && extend.getShow() == 1 && !TextUtils.isEmpty(extend.getDescription())) {
            rows.add(extend.getDescription());
        }
    }

    /**
     * Shares the conversation link of the latest answer.
     */
    public void share(Activity activity) {
        // Until some answer has supplied a share link, sharing is refused with a hint toast.
        if (shareEntity == null || TextUtils.isEmpty(shareEntity.getShareUrl())) {
            Toast.makeText(activity, "先向小助手提个问题再分享吧", Toast.LENGTH_SHORT).show();
            return;
        }
        MFSnsShareContent content = new MFSnsShareContentDecoration(activity);
        // The title falls back to a fixed name when the answer gave none. The same string serves
        // as the content and, joined with the URL, as the hidden content.
        String title = TextUtils.isEmpty(shareEntity.getTitle()) ? "选车小助手" : shareEntity.getTitle();
        content.setTitle(title);
        content.setContent(title);
        content.setDescription(shareEntity.getDescription());
        content.setUrl(shareEntity.getShareUrl());
        content.setWapUrl(shareEntity.getShareUrl());
        content.setImage(Urls.DEFAULT_THUMB_URL);
        content.setHideContent(title + shareEntity.getShareUrl());
        MFSnsService.shareOri(activity, content, new MFSnsShareExceptDesc(),
                new MFSnsShareAdapterListener("小助手-分享页面", shareEntity.getShareUrl()), null, null);
    }

    /**
     * Creates the speech client (after the microphone permission was granted).
     */
    public void initRecognize() {
        // The client is made once and reused until destroy releases it.
        if (nlsClient == null) {
            nlsClient = new NlsClient();
        }
    }

    /**
     * Starts recording and recognition; results go to callback.
     */
    public void startListening(SpeechRecognizerWithRecorderCallback callback) {
        initRecognize();
        // Any previous recogniser is cancelled first, so only one records at a time.
        if (recognizer != null) {
            recognizer.cancel();
        }
        recognizer = nlsClient.createRecognizerWithRecorderRequest(callback);
        // The token is fetched again from SpeechRecognizerManager on each start, together with the
        // app key.
        recognizer.setToken(SpeechRecognizerManager.getToken());
        recognizer.setAppkey(SpeechRecognizerManager.appKey);
        recognizer.enableIntermediateResult(true);
        recognizer.enableInverseTextNormalization(true);
        // A negative code means the start failed; the toast needs sessionView's context, so it is
        // skipped before attach.
        int code = recognizer.start();
        if (code < 0 && sessionView != null) {
            Toast.makeText(sessionView.getContext(), "语音识别启动失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops recording; the final result still arrives through the callback.
     */
    public void stopListening() {
        if (recognizer != null) {
            recognizer.stop();
        }
    }

    /**
     * Drops the current recording without a result.
     */
    public void cancel() {
        if (recognizer != null) {
            recognizer.cancel();
            // Cleared so that a stopListening after cancel does nothing.
            recognizer = null;
        }
    }

    /**
     * The flag is set first, so callbacks that still fire see it. Then the pending request is
     * cancelled, and the recogniser and client are released; a later startListening would create a
     * new client.
     */
    public void destroy() {
        destroyed = true;
        HttpManager.cancelRequest(TAG_REQUEST);
        cancel();
        if (nlsClient != null) {
            nlsClient.release();
            nlsClient = null;
        }
    }

    /**
     * Long press on a question row: a small "复制" bubble above it copies the row's text.
     */
    public static void showCopyButton(final TextView textView) {
        final Context context = textView.getContext();
        TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_view_copy, null);
        button.setText("复制");
        button.setTextColor(0xffffffff);
        button.setTextSize(14);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        button.setBackgroundColor(0xcc000000);
        // The window is focusable, and with its transparent background a touch outside dismisses
        // it.
        final PopupWindow popupWindow = new PopupWindow(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
                    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
            }
        });
        // Measured before showing, so its size is known for centring.
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown offsets from the row's bottom-left corner. The bubble is centred over the
        // row and lifted by the row's height plus its own. For a 600x100 row and a 120x60 bubble,
        // this gives xOff 240 and yOff -160.
        int xOff = (textView.getWidth() - button.getMeasuredWidth()) / 2;
        int yOff = -(textView.getHeight() + button.getMeasuredHeight());
        popupWindow.showAsDropDown(textView, xOff, yOff);
    }

    /**
     * The "more" menu (使用攻略 / 功能介绍 / 分享 / 意见反馈) under anchor; its clicks go to the
     * activity's onClick. The window is made once and reused.
     */
    public static PopupWindow showMenu(final View anchor, PopupWindow menuWindow) {
        // The caller keeps the returned window and passes it back in, so the layout is inflated
        // only on the first call.
        if (menuWindow == null) {
            View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.smart_assistant_menu, null);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are forwarded only when the anchor's context is
                    // SmartAssistantActivity; elsewhere they do nothing.
                    if (anchor.getContext() instanceof SmartAssistantActivity) {
                        ((SmartAssistantActivity) anchor.getContext()).onClick(v);
                    }
                }
            };
            int[] ids = new int[]{R.id.use, R.id.introduce, R.id.share, R.id.feedback};
            for (int id : ids) {
                View item = content.findViewById(id);
                // Ids missing from the layout are skipped rather than failing.
                if (item != null) {
                    item.setOnClickListener(listener);
                }
            }
            menuWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuWindow.setOutsideTouchable(true);
            menuWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // The same call toggles the menu: a showing menu is dismissed, otherwise the menu opens
        // below the anchor.
        if (menuWindow.isShowing()) {
            menuWindow.dismiss();
        } else {
            menuWindow.showAsDropDown(anchor);
        }
        return menuWindow;
    }
}
