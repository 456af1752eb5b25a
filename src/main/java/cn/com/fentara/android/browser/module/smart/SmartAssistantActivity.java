/*
 * Runs a chat-style assistant screen where typed text, tapped words and press-and-hold voice input
 * become LocalText entries handed to SessionHelper, which fills the session list and loads
 * replies. Recognizer callbacks arrive in CallBack and are posted as messages to a Handler created
 * with the activity, so list changes run on that handler's looper (what 0 updates, 1 adds, 2
 * removes). The flags isClickMode, isTouchMode, isCancel and isFinish, and the keyboardHeight
 * field, are shared by the focus listener, the talk-icon touch handler and a layout listener.
 * Together they decide when to hide the keyboard, refocus the input or drop a recording. helper
 * must exist, which onCreate ensures, before any touch or message reaches it.
 */
package cn.com.fentara.android.browser.module.smart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.util.SpeechRecognizerWithRecorderCallback;
import com.velrelin.android.basic.Mofang;

/**
 * 易极通小助手
 */

public class SmartAssistantActivity extends Activity {
    /**
     * Popup returned by SessionHelper.showMenu; the old instance is passed back in on each open,
     * and the menu entries in onClick dismiss it, so it has to have been shown before those
     * entries can be clicked.
     */
    private PopupWindow menuWindow;
    private RecyclerView sessionView;
    private RecyclerView wantView;
    private View normalLayout;
    private View talkingLayout;
    private EditText editText;
    private ImageView talkIcon;
    private ImageView sendIcon;
    private RecyclerView toolsView;
    /**
     * One object serves as both the recognizer callback and the talk icon's touch listener, so
     * recording events and the release gesture share the same current entry.
     */
    private CallBack callback;
    private SessionHelper helper;
    private SessionAdapter sessionAdapter;
    private Dialog dialog;
    /**
     * Set when the send button is tapped; the focus listener then skips hiding the keyboard, puts
     * focus back on the input and clears the flag, so only that one focus change is affected.
     */
    boolean isClickMode;
    /**
     * True while the talk icon is held, so a focus loss during recording neither hides the
     * keyboard nor changes the soft input mode.
     */
    boolean isTouchMode;
    /**
     * Finger position at ACTION_DOWN on the talk icon, compared with the release position against
     * mTouchSlop to tell a still hold from a drag away.
     */
    private float lastX;
    private float lastY;
    int mTouchSlop;
    /**
     * Set when a recording is cancelled on release or by ACTION_CANCEL; a final result arriving
     * afterwards is then refreshed in the list but not sent. Reset when recognition starts.
     */
    boolean isCancel;
    /**
     * Once onRecognizedCompleted has set this, releasing the button neither stops nor cancels the
     * recognizer, because the round is already over.
     */
    boolean isFinish;
    /**
     * Last keyboard height measured by the global layout listener; a value above zero on release
     * means the keyboard was open, so the input gets focus back.
     */
    int keyboardHeight;

    /**
     * Swaps the talk and send icons by content: any text, even one character, shows send; an empty
     * field shows talk again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                talkIcon.setVisibility(View.GONE);
                sendIcon.setVisibility(View.VISIBLE);
            } else {
                talkIcon.setVisibility(View.VISIBLE);
                sendIcon.setVisibility(View.GONE);
            }
        }
    };

    /**
     * When the input loses focus outside click or hold mode, the keyboard is hidden. The window
     * uses resize mode if the tools panel is hidden and pan mode if it is shown, so the layout is
     * not resized while the panel takes the keyboard's place.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && !isClickMode && !isTouchMode) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (toolsView.getVisibility() == View.GONE) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }else{
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
            // The tap on send may have moved focus away; requesting it back keeps the keyboard up
            // for the next message.
            if(isClickMode){
                editText.requestFocus();
                isClickMode = false;
            }
        }
    };

    /**
     * Every message carries the current LocalText in obj. For an update (what 0), arg1 set to 1
     * marks the final recognition result, which is sent as a question unless the round was
     * cancelled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int position = helper.indexOf(msg.obj);
                    sessionAdapter.notifyItemChanged(position);
                    if(!isCancel&&msg.arg1 == 1){
                        sendSpeechData(msg.obj);
                    }
                    break;
                case 1:
                    helper.addData(msg.obj);
                    break;
                case 2:
                    helper.removeData(msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_assistant);
        // Used on release of the talk icon: a move larger than this slop in x or y cancels the
        // recording instead of finishing it.
        mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        callback = new CallBack();
        initView();
        // Created after initView because attachToRecyclerView needs the session and suggestion
        // lists that initView looks up.
        helper = new SessionHelper();
        helper.attachToRecyclerView(sessionView, wantView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(SmartAssistantActivity.this, 11629, "page", null, 0, null, null, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The isFirst flag under "smart" is written as false here and again on back press.
        PreferencesUtils.setPreferences(this, "smart", "isFirst", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued recognizer messages so none reach helper or the adapter after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        helper.destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferencesUtils.setPreferences(this, "smart", "isFirst", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 200 matches the permission request made from the talk icon's dialog. A
        // grant only initialises recognition; the press that opened the dialog started no
        // recording, so the user must press again.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                helper.initRecognize();
            } else {
                Toast.makeText(this, "请到设置-权限管理中开启麦克风权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the session, suggestion and tools lists and wires the input bar. Views are looked up
     * in the order the later listeners use them, and everything runs before helper exists.
     */
    private void initView() {
        sessionView = findViewById(R.id.session);
        // Overridden default params make each session row span the full width while keeping its
        // own height.
        sessionView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        sessionView.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int margin = DalbeliaBrowser.context.getResources().getDimensionPixelOffset(R.dimen.margin20);
            final int marginBottom = DalbeliaBrowser.context.getResources().getDimensionPixelOffset(R.dimen.margin16);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last row gets extra bottom space: wantView's measured height plus
                // marginBottom plus margin/2*7, with integer division. For margin 20, marginBottom
                // 16 and a 100 px bar that is 100+16+70 = 186 px, so the last message is not
                // hidden under the bar.
                if (parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    // leave room below the last item for the suggestion bar
                    outRect.set(margin, marginBottom, 0, wantView.getMeasuredHeight()+marginBottom+margin/2*7);
                } else {
                    outRect.set(margin, marginBottom, 0, 0);
                }
            }
        });
        // On each ACTION_DOWN it finds the row under the finger. Unless a view with a background
        // lies under that point, the tap counts as outside any link: the tools panel is hidden,
        // resize mode is restored and the input loses focus, which through the focus listener
        // hides the keyboard. It always returns false so rows still receive the touch.
        sessionView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    boolean clickLink = false;
                    float x = e.getX();
                    float y = e.getY();
                    // The search stops at the first child containing the point. A new array is
                    // built for each child because pointInView rewrites it into that child's
                    // coordinates, and isClickView then receives those local coordinates.
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        View view = rv.getChildAt(i);
                        float[] point = new float[]{x, y};
                        if (pointInView(view, point)) {
                            clickLink = isClickView(view, point);
                            break;
                        }
                    }
                    if (!clickLink) {
                        toolsView.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        editText.clearFocus();
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        sessionAdapter = new SessionAdapter(this);
        // Tapping a word inside a session row sends it as a new question, with the same busy check
        // as typed text.
        sessionAdapter.setItemClickListener(new SessionAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String word) {
                sendData(word);
            }
        });
        sessionView.setAdapter(sessionAdapter);
        wantView = findViewById(R.id.want);
        wantView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        // Horizontal row of suggested words, each followed by a right-side gap.
        wantView.setAdapter(new WordAdapter());
        wantView.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int margin = DalbeliaBrowser.context.getResources().getDimensionPixelOffset(R.dimen.margin8);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, margin, 0);
            }
        });

        normalLayout = findViewById(R.id.normal_layout);
        talkingLayout = findViewById(R.id.talking_layout);
        editText = findViewById(R.id.content);
        editText.addTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(onFocusChangeListener);
        talkIcon = findViewById(R.id.talk);
        talkIcon.setOnTouchListener(callback);
        sendIcon = findViewById(R.id.send);
        // Tools pages each fill the whole list, so together with PagerSnapHelper one page shows at
        // a time, and the dots drawn below mark the current page.
        toolsView = findViewById(R.id.tools);
        toolsView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        toolsView.setAdapter(new ToolsAdapter());
        toolsView.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int radius = DalbeliaBrowser.context.getResources().getDimensionPixelOffset(R.dimen.margin7);
            final int margin = DalbeliaBrowser.context.getResources().getDimensionPixelOffset(R.dimen.margin9);
            final int marginBottom = DalbeliaBrowser.context.getResources().getDimensionPixelOffset(R.dimen.margin12);
            Paint paint = new Paint();

            // Draws one dot per page in a row centred horizontally above marginBottom, where row
            // width = n*radius + (n-1)*margin. For 3 pages, radius 7, margin 9 and width 300 the
            // row is 39 wide and dots start at 131, 147 and 163. The current page is redrawn
            // darker; during a swipe no page is completely visible (-1), so only grey dots show.
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                int select = layoutManager.findFirstCompletelyVisibleItemPosition();
                int width = layoutManager.getItemCount() * radius + (layoutManager.getItemCount() - 1) * margin;
                paint.setColor(0xFFAAAAAA);
                for (int i = 0; i < layoutManager.getItemCount(); i++) {
                    c.drawOval(parent.getWidth() / 2 - width / 2 + (radius + margin) * i, parent.getHeight() - radius - marginBottom, parent.getWidth() / 2 - width / 2 + (radius + margin) * i + radius, parent.getHeight() - marginBottom, paint);
                }
                if (select != -1) {
                    paint.setColor(0xFF333333);
                    c.drawOval(parent.getWidth() / 2 - width / 2 + (radius + margin) * select, parent.getHeight() - radius - marginBottom, parent.getWidth() / 2 - width / 2 + select * (radius + margin) + radius, parent.getHeight() - marginBottom, paint);
                }
            }
        });
        // windowHeight is updated whenever the visible frame is taller than three quarters of the
        // screen and is taken as the height without a keyboard; the difference from the current
        // frame is the keyboard height. For a 2000 px screen, a 2000 px frame sets windowHeight,
        // and a later 1200 px frame gives 800.
        toolsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int windowHeight;
            int lastTop = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                if (rect.height() > Env.screenHeight * 0.75f) {
                    windowHeight = rect.height();
                }
                int keyboardHeight = windowHeight - rect.height();
                // Only differences above a quarter of the screen count as a keyboard, and the
                // tools panel is then resized to that height (800 > 500 in the example) so it can
                // take the keyboard's place; smaller differences leave its height alone.
                if (Math.abs(keyboardHeight) > Env.screenHeight / 4) {
                    if (toolsView.getLayoutParams().height != keyboardHeight) {
                        toolsView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
                    }
                }
                int[] location = new int[2];
                findViewById(R.id.normal_layout).getLocationInWindow(location);
                // Scrolls to the end when the input bar has moved while in the upper three
                // quarters of the screen, or the keyboard height changed; scrolling by the full
                // scroll range reaches the end whatever the current offset.
                if ((location[1] < Env.screenHeight * 0.75f && lastTop != location[1]) || SmartAssistantActivity.this.keyboardHeight != keyboardHeight) {
                    sessionView.scrollBy(0, sessionView.computeVerticalScrollRange());
                }
                lastTop = location[1];
                SmartAssistantActivity.this.keyboardHeight = keyboardHeight;
                // When the keyboard has gone while the input still has focus and the tools panel
                // is shown, the panel is hidden and resize mode restored.
                if (keyboardHeight == 0 && editText.hasFocus() && toolsView.getVisibility() == View.VISIBLE) {
                    toolsView.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        // Snapping makes each page settle fully in view, which
        // findFirstCompletelyVisibleItemPosition in the dot drawing depends on.
        new PagerSnapHelper().attachToRecyclerView(toolsView);
    }

    /**
     * Reports whether the view, or the topmost descendant under the point, has a background.
     * Children are scanned from last to first because later children draw on top, and each level
     * gets a copy of the point converted by pointInView. A view group with no child under the
     * point returns false.
     */
    private boolean isClickView(View view, float[] point) {
        if (view.getBackground() != null)
            return true;
        else if (view instanceof ViewGroup) {
            boolean res = false;
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View v = group.getChildAt(i);
                float[] p = new float[]{point[0], point[1]};
                if (pointInView(v, p)) {
                    res = isClickView(v, p);
                    break;
                }
            }
            return res;
        }
        return false;
    }

    /**
     * Rewrites point in place into v's local coordinates: it subtracts v's left and top, then
     * applies the inverse of v's transform when one is set. The bounds test is half-open, so x
     * equal to the width lies outside.
     */
    private boolean pointInView(View v, float[] point) {
        point[0] -= v.getLeft();
        point[1] -= v.getTop();
        Matrix matrix = v.getMatrix();
        if (!matrix.isIdentity()) {
            matrix.invert(matrix);
            matrix.mapPoints(point);
        }
        return point[0] >= 0 && point[1] >= 0 && point[0] < v.getWidth() && point[1] < v.getHeight();
    }

    /**
     * Recognizer events create and update one LocalText per recording round and forward it to the
     * handler; touch events start, stop or cancel that round.
     */
    class CallBack implements SpeechRecognizerWithRecorderCallback, View.OnTouchListener {

        /**
         * A failed task removes the current round's entry from the list.
         */
        public void onTaskFailed(String taskId, int error) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = localText;
            handler.sendMessage(msg);
        }

        /**
         * Starts a round: clears both flags and adds a fresh empty entry that later results will
         * fill.
         */
        public void onRecognizedStarted(String audioId, int status) {
            isCancel = false;
            isFinish = false;
            localText = new SessionAdapter.LocalText("");
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = localText;
            handler.sendMessage(msg);
        }

        public void onRecognizedCompleted(String result, int status) {
            // Set before the result is posted, so releasing the button afterwards treats the round
            // as finished. Only the final message (arg1 1) makes the handler send the text.
            isFinish = true;
            // An empty result is skipped. Otherwise the text is read from payload.result; a result
            // without a payload posts nothing, so the round's text is never sent.
            if (!"".equals(result)) {
                JSONObject head = JSONObject.parseObject(result);
                if (head.containsKey("payload")) {
                    JSONObject payload = head.getJSONObject("payload");
                    String text = payload.getString("result");
                    localText.setText(text);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.arg1 = 1;
                    msg.obj = localText;
                    handler.sendMessage(msg);
                }
            }
        }

        public void onChannelClosed(String result, int status) {
        }

        public void onVoiceData(byte[] data, int length) {
        }

        public void onVoiceVolume(int volume) {
        }

        /**
         * Partial results update the same entry with arg1 left at 0, so the handler only refreshes
         * the row and sends nothing.
         */
        public void onRecognizedResultChanged(String result, int status) {
            if (!"".equals(result)) {
                JSONObject head = JSONObject.parseObject(result);
                if (head.containsKey("payload")) {
                    JSONObject payload = head.getJSONObject("payload");
                    String text = payload.getString("result");
                    localText.setText(text);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = localText;
                    handler.sendMessage(msg);
                }
            }
        }

        /**
         * Entry for the current round, replaced at every start; release and cancel handling remove
         * it from the list when the recording is discarded.
         */
        SessionAdapter.LocalText localText;

        /**
         * Always returns true so the icon keeps receiving the move, up and cancel events of the
         * gesture.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Below API 23 the microphone permission needs no runtime check, so recording
                    // starts at once.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(SmartAssistantActivity.this,
                                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            isTouchMode = true;
                            v.setSelected(true);
                            normalLayout.setVisibility(View.GONE);
                            talkingLayout.setVisibility(View.VISIBLE);
                            lastX = event.getX();
                            lastY = event.getY();
                            helper.startListening(this);
                        } else {
                            // Without permission a dialog is shown instead; its confirm button
                            // requests RECORD_AUDIO with code 200, handled in
                            // onRequestPermissionsResult.
                            dialog = DialogUtils.showPermissionDialog(SmartAssistantActivity.this, true, 5, -1, new RequestPermissionDialog.callBack() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void yes() {
                                    dialog.dismiss();
                                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 200);
                                }
                            });
                        }
                    } else {
                        isTouchMode = true;
                        v.setSelected(true);
                        normalLayout.setVisibility(View.GONE);
                        talkingLayout.setVisibility(View.VISIBLE);
                        lastX = event.getX();
                        lastY = event.getY();
                        helper.startListening(this);
                    }
                    // Fired on every press, including presses that only open the permission
                    // dialog.
                    Mofang.onExtEvent(v.getContext(), 11739, "event", null, 0, null, null, null);
                    break;
                case MotionEvent.ACTION_MOVE:

                    break;
                // Release restores the normal input bar; the keyboard-height check gives focus
                // back to the input when the keyboard was open.
                case MotionEvent.ACTION_UP:
                    v.setSelected(false);
                    normalLayout.setVisibility(View.VISIBLE);
                    talkingLayout.setVisibility(View.GONE);
                    isTouchMode = false;
                    if (keyboardHeight > 0) {
                        editText.requestFocus();
                    }
                    if (!isFinish) {
                        // moving the finger away before release cancels the recording
                        if (Math.abs(event.getX() - lastX) > mTouchSlop
                                || Math.abs(event.getY() - lastY) > mTouchSlop) {
                            helper.cancel();
                            helper.removeData(localText);
                            isCancel = true;
                        } else {
                            // Stopping ends audio capture; the final text arrives later through
                            // onRecognizedCompleted, which sets isFinish and posts the sending
                            // message.
                            helper.stopListening();
                        }
                    }
                    break;
                // A cancel from the system always discards an unfinished round, whatever the
                // finger distance.
                case MotionEvent.ACTION_CANCEL:
                    v.setSelected(false);
                    normalLayout.setVisibility(View.VISIBLE);
                    talkingLayout.setVisibility(View.GONE);
                    isTouchMode = false;
                    if (keyboardHeight > 0) {
                        editText.requestFocus();
                    }
                    if (!isFinish) {
                        helper.removeData(localText);
                        helper.cancel();
                        isCancel = true;
                    }
                    break;
            }
            return true;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.aliyun.demo.R.id.back:
                onBackPressed();
                break;
            case R.id.use:
                // Sends a fixed query text through the same path as typed input.
                sendData("使用攻略");
                menuWindow.dismiss();
                Mofang.onExtEvent(SmartAssistantActivity.this, 11735, "event", null, 0, null, null, null);
                break;
            case R.id.introduce:
                // Restores the welcome content and scrolls to the top so it is visible.
                helper.setWelcome();
                sessionView.scrollToPosition(0);
                menuWindow.dismiss();
                Mofang.onExtEvent(SmartAssistantActivity.this, 11736, "event", null, 0, null, null, null);
                break;
            case R.id.share:
                helper.share(SmartAssistantActivity.this);
                menuWindow.dismiss();
                Mofang.onExtEvent(SmartAssistantActivity.this, 11733, "event", null, 0, null, null, null);
                break;
            case R.id.feedback:
                IntentUtils.startActivity(this, FeedBackActivity.class, null);
                menuWindow.dismiss();
                Mofang.onExtEvent(SmartAssistantActivity.this, 11734, "event", null, 0, null, null, null);
                break;
            case R.id.send:
                // Set before the empty check, so the focus listener keeps the keyboard even when
                // nothing is sent. The field is cleared only when sendData accepts the text, and
                // kept while a reply is loading.
                isClickMode = true;
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(SmartAssistantActivity.this, "不能发送空白消息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (sendData(text)) {
                    editText.setText("");
                }
                break;
            // Focus is cleared before pan mode is set because clearing runs the focus listener,
            // which, with the panel still hidden, switches to resize; setting pan afterwards
            // overrides that.
            case R.id.menu:
                if (toolsView.getVisibility() == View.GONE) {
                    editText.clearFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    toolsView.setVisibility(View.VISIBLE);
                    /*隐藏输入法*/
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    // With the panel already shown, the keyboard is toggled and focus flipped to
                    // match, so the keyboard reappears in place of the panel or goes away.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    if (editText.hasFocus()) {
                        editText.clearFocus();
                    } else {
                        editText.requestFocus();
                    }
                }
                Mofang.onExtEvent(SmartAssistantActivity.this, 11737, "event", null, 0, null, null, null);
                break;
            case R.id.more:
                // showMenu receives the previous popup and returns the one to keep for the menu
                // entries.
                menuWindow = SessionHelper.showMenu(view, menuWindow);
                Mofang.onExtEvent(SmartAssistantActivity.this, 11732, "event", null, 0, null, null, null);
                break;
        }
    }

    /**
     * Only one question at a time: while the adapter is loading it refuses with a centred toast
     * and returns false. Otherwise it appends the question and loads a reply with type "1". The
     * result tells the send button whether to clear the input.
     */
    public boolean sendData(String text) {
        if (!sessionAdapter.isLoading()) {
            helper.addData(new SessionAdapter.LocalText(text));
            helper.loadData(SmartAssistantActivity.this, text, "1");
            return true;
        }
        Toast toast = Toast.makeText(SmartAssistantActivity.this, "正在思考如何回答你之前的问题，请稍等", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return false;
    }

    /**
     * Variant where the shown text and the request data differ; an empty text adds no entry but
     * the request is still made.
     */
    public boolean sendData(String text, String data, String type) {
        if (!sessionAdapter.isLoading()) {
            if (!TextUtils.isEmpty(text)) {
                helper.addData(new SessionAdapter.LocalText(text));
            }
            helper.loadData(SmartAssistantActivity.this, data, type);
            return true;
        }
        Toast toast = Toast.makeText(SmartAssistantActivity.this, "正在思考如何回答你之前的问题，请稍等", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return false;
    }

    /**
     * The speech entry is already in the list from onRecognizedStarted, so only the reply is
     * loaded. An entry whose string form is empty is removed, and while a reply is loading the
     * entry is removed and the user warned.
     */
    public void sendSpeechData(Object obj) {
        if(TextUtils.isEmpty(obj.toString())){
            helper.removeData(obj);
            return;
        }
        if (!sessionAdapter.isLoading()) {
            helper.loadData(SmartAssistantActivity.this, obj.toString(), "1");
        }else {
            helper.removeData(obj);
            Toast toast = Toast.makeText(SmartAssistantActivity.this, "正在思考如何回答你之前的问题，请稍等", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Mofang.onExtEvent(SmartAssistantActivity.this, 11740, "event", null, 0, null, null, null);
        }
    }
}
