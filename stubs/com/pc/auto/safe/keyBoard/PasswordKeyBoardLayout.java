// Stand-in for the vendor's secure-keyboard widget library (com.pc.auto.safe.keyBoard), which no registry serves: the container its layouts name around the password fields (app_login_new, modify_pwd, phone_find_back_password). The app never calls it; without the secure keyboard it is a plain vertical container.
package com.pc.auto.safe.keyBoard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PasswordKeyBoardLayout extends LinearLayout {

    public PasswordKeyBoardLayout(Context context) {
        this(context, null);
    }

    public PasswordKeyBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
