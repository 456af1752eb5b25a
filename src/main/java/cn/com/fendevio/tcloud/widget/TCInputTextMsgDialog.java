/*
 * Shows a bottom-anchored input dialog for a live room and hands the typed text to one listener.
 * The constructor wires the keyboard's send action and the Enter key to send(). send() trims and
 * checks the text, passes it to the listener together with the barrage flag, then clears the
 * field, hides the keyboard and dismisses. The barrage button flips mDanmuOpen, and
 * updateBarrageButton() keeps the button's selected state and label in step with that flag. show()
 * focuses the field and asks for the keyboard, and destroy() drops the listener so later sends
 * reach no one.
 */
package cn.com.fendevio.tcloud.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;

/**
 * Text input of a live room at the bottom of the screen: the message is sent with the keyboard's
 * send key; the barrage button chooses whether it goes out as a bullet comment (弹幕).
 */
public class TCInputTextMsgDialog extends Dialog {

    /**
     * Receives the trimmed text and the value of the barrage flag at the moment of sending.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    /**
     * Compared with String.length(), which counts UTF-16 units, so a character outside the Basic
     * Multilingual Plane uses two of the 50.
     */
    private static final int MAX_LENGTH = 50;

    private final EditText mEditText;
    private final Button mBarrageButton;
    private OnTextSendListener mOnTextSendListener;
    private boolean mDanmuOpen;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_text);
        mEditText = findViewById(R.id.et_input_message);
        mBarrageButton = findViewById(R.id.barrage_btn);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEditText.setSingleLine(true);
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Covers hardware Enter and keyboards that report a key event instead of
            // IME_ACTION_SEND; checking for ACTION_DOWN keeps the key-up of the same press from
            // sending a second time.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEND || enter) {
                send();
                // Returning true marks the action as handled, so the editor does not apply its own
                // handling of it.
                return true;
            }
            return false;
        });
        mBarrageButton.setOnClickListener(v -> setDanmuOpen(!mDanmuOpen));
        findViewById(R.id.rl_outside_view).setOnClickListener(v -> dismiss());
        // Runs once here so the button shows the initial off state before the user ever taps it.
        updateBarrageButton();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // STATE_VISIBLE asks for the keyboard when the window takes focus, and ADJUST_RESIZE
            // shrinks the window so the bottom-anchored bar stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    /** Whether messages go out as bullet comments. */
    public void setDanmuOpen(boolean open) {
        mDanmuOpen = open;
        updateBarrageButton();
    }

    private void updateBarrageButton() {
        mBarrageButton.setSelected(mDanmuOpen);
        mBarrageButton.setText(mDanmuOpen ? "弹幕开" : "弹幕关");
    }

    private void send() {
        // Trimming makes whitespace-only input count as empty, and surrounding spaces do not count
        // toward the limit.
        String msg = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (msg.length() > MAX_LENGTH) {
            Toast.makeText(getContext(), "内容不能超过" + MAX_LENGTH + "个字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, mDanmuOpen);
        }
        // Reached only after both checks pass; a rejected message stays in the field so the user
        // can edit it.
        mEditText.setText("");
        hideKeyboard();
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Deferred to the view's message queue so the request runs after the dialog window has
            // been attached and focused.
            mEditText.post(() -> imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /** Closes the dialog for good (the room is leaving). */
    public void destroy() {
        hideKeyboard();
        // send() checks for null, so once this is cleared a pending send action delivers nothing.
        mOnTextSendListener = null;
        if (isShowing()) {
            dismiss();
        }
    }
}
