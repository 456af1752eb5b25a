// Stand-in for the vendor's secure-keyboard widget library (com.pc.auto.safe.keyBoard), which no registry serves: the views its layouts name (app_login, modify_pwd, phone_find_back_password). The app reads them as plain EditTexts, so this is a password EditText with the system keyboard.
package com.pc.auto.safe.keyBoard;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SafePasswordEditText extends AppCompatEditText {

    public SafePasswordEditText(Context context) {
        this(context, null);
    }

    public SafePasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SafePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
