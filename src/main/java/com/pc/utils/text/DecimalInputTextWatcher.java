/*
 * Restricts an EditText to decimal input with a capped integer part and fractional part.
 * beforeTextChanged records the text before each edit, and afterTextChanged checks the result. If
 * the integer part is too long it puts that recorded text back; otherwise it trims extra
 * fractional digits, turns a lone "." into "0." and clears a lone "0". The watcher unregisters
 * itself while it rewrites the text, so its own edits do not re-enter afterTextChanged, and
 * re-registers on each normal return.
 */
package com.pc.utils.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class DecimalInputTextWatcher implements TextWatcher {
    private EditText editText;
    //最大小数位数
    private final int decimalDigits;
    //整数部分最大位数
    private final int maxDigits;
    private static final String Period = ".";
    private static final String Zero = "0";
    /**
     * Holds the text from the latest beforeTextChanged; afterTextChanged restores it when the
     * integer part grows past maxDigits.
     */
    private String beforeText = "";


    public DecimalInputTextWatcher(EditText editText, int maxDigits, int decimalDigits) {
        this.editText = editText;
        this.maxDigits = maxDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.d("字数监听", "beforeTextChanged -charSequence:" + charSequence);
        //记录每次输入框变化前的内容
        if (charSequence != null) {
            beforeText = charSequence.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editText == null) {
            return;
        }
        try {
            String s = editable.toString();
            Log.d("字数监听", "afterTextChanged -s:" + s);
            //移除监听器，避免重复调用
            editText.removeTextChangedListener(this);
            // The index of the point equals the count of integer digits, e.g. with maxDigits 3,
            // "1234.5" has the point at 4 > 3 and is restored.
            if (s.contains(".")) {
                Log.d("字数监听", "1-1 afterTextChanged: ---> size:" + s.indexOf("."));
                //数字包含小数点
                if (s.indexOf(Period) > maxDigits) {
                    //恢复
                    editText.setText(beforeText);
                    // setText moves the cursor, so it is put back at the end of the restored text.
                    editText.setSelection(editText.getText().length());
                    editText.addTextChangedListener(this);
                    return;
                }
            } else {
                //数字不包含小数点
                Log.d("字数监听", "1-2 afterTextChanged: ---> size:" + s.length());
                // Without a point every character counts as an integer digit, so "1234" with
                // maxDigits 3 is rejected.
                if (s.length() > maxDigits) {
                    //恢复
                    editText.setText(beforeText);
                    editText.setSelection(editText.getText().length());
                    editText.addTextChangedListener(this);
                    return;
                }
            }

            // With no decimal digits allowed, the fraction handling below is skipped.
            if (decimalDigits == 0) {
                editText.addTextChangedListener(this);
                return;
            }
            // The digits after the point number length - 1 - index; with decimalDigits 2, "1.234"
            // has 3, so it is cut to substring(0, 1 + 2 + 1) = "1.23".
            if (s.contains(Period) && s.length() - 1 - s.indexOf(".") > decimalDigits) {
                s = s.substring(0, s.indexOf(Period) + decimalDigits + 1);
                editable.replace(0, editable.length(), s.trim());
            }

            //如果第一个输入的是. 则默认为0.
            if (s.trim().equals(Period)) {
                // A point typed on its own becomes "0.".
                s = Zero + s;
                editable.replace(0, editable.length(), s.trim());
            }

            //单独输入的0被清空
            if (s.equals(Zero)) {
                // A single "0" is cleared rather than kept as a leading zero.
                editable.replace(0, editable.length(), "");
            }
            //在editText中添加该监听器
            editText.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
