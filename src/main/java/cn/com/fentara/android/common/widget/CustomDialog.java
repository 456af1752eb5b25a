/*
 * A right-anchored dialog, three quarters of the screen wide and full height, that shows either a
 * grid of toggleable text cells or, in Text mode, only a title with confirm and cancel buttons.
 * onCreate sets up the window before the content view, finds the views and wires buttons by mode,
 * then for the grid modes attaches the adapter and the show and dismiss listeners. Choices are
 * reported only on dismissal, when the dismiss listener gathers the text of every checked cell and
 * passes it to ChoiceResult. Title and column count are read in onCreate, so set them before the
 * first show.
 */
package cn.com.fentara.android.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装成回调的dialog
 */
public class CustomDialog extends Dialog {
    private Context mContext;
    private GridView contentGV;
    private Button sureBTN;
    private Button cancelBTN;
    /**
     * Checkbox holding the Single-mode selection; it is unchecked when another cell is tapped and
     * re-checked on each show.
     */
    private CheckBox lastView;
    /**
     * Grid position of the last Single-mode selection, or -1 for none; onShow uses it to find the
     * child view to check.
     */
    private int lastPosition = -1;
    private ChoiceMode mode;
    private String[] items;
    /**
     * Columns per row, applied only in Single mode when onCreate runs.
     */
    private int numCol = 3;
    /**
     * Scratch list that is filled on dismiss and emptied right after the callback; it is created
     * only in the grid modes.
     */
    private List<String> choiceText;
    private ChoiceResult choiceResult;
    private ChoiceAdapter choiceAdapter;
    private TextView titleTV;
    private String titleText;
    private OnSureListener onSureListener;

    public enum ChoiceMode {
        Single, Mutiple, Text
    }

    /**
     * With this constructor no items are given, so it suits Text mode, where the grid and adapter
     * are never set up.
     */
    public CustomDialog(Context context, ChoiceMode choiceMode) {
        super(context);
        mContext = context;
        this.items = items;
        mode = choiceMode;
    }

    public CustomDialog(Context context, String[] items, ChoiceMode choiceMode) {
        super(context);
        mContext = context;
        this.items = items;
        mode = choiceMode;
    }

    public void setTitleText(String text) {
        titleText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects requestWindowFeature once
        // content has been added.
        setWindow();
        setContentView(R.layout.dialog_layout);
        setDialogWidthMacthParent();
        initView();
        setTitle();
        // Text mode has no grid, so the adapter and the show and dismiss listeners are skipped.
        if (mode != ChoiceMode.Text) {
            initData();
            setDisMiss();
            setOnShow();
        }

    }

    /**
     * Read on every show, so it can be changed between shows.
     */
    public void setDefaultPosition(int p) {
        lastPosition = p;
    }

    private void clearChecked() {
        // Walks only the grid's attached child views, not every adapter item.
        for (int i = 0; i < contentGV.getChildCount(); i++) {
            CheckBox c = (CheckBox) contentGV.getChildAt(i);
            c.setChecked(false);
        }
    }

    private void setOnShow() {
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                clearChecked();
                if (lastPosition != -1)
                    lastView = (CheckBox) contentGV.getChildAt(lastPosition);
                if (lastView != null) {
                    lastView.setChecked(true);
                }
            }
        });
    }

    private void setDisMiss() {
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // For example, with items {"A","B","C"} and only B checked, the callback receives
                // ["B"].
                for (int j = 0; j < contentGV.getChildCount(); j++) {
                    CheckBox c = (CheckBox) contentGV.getChildAt(j);
                    if (c.isChecked()) {
                        choiceText.add(c.getText() + "");
                    }
                }
                // setResultCallBack must have been called before a grid-mode dialog is dismissed.
                choiceResult.getResult(choiceText);
                // The same list object is passed to the callback and then cleared, so a receiver
                // that keeps it must copy it first.
                choiceText.clear();
            }
        });
    }

    private void initData() {
        choiceText = new ArrayList<String>();
        choiceAdapter = new ChoiceAdapter();
        contentGV.setAdapter(choiceAdapter);
    }

    /**
     * 设置每行显示的个数
     */
    public void setNumCol(int num) {
        this.numCol = num;
    }

    private void setWindow() {
        Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside also dismisses, so the dismiss listener and result callback run then as
        // well.
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.dialog_style);
        window.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

    }

    private void setTitle() {
        if (titleText == null || "".equals(titleText)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(titleText);
        }
    }

    private void setDialogWidthMacthParent() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math, multiply first: a 1080-pixel screen gives 810.
        lp.width = Env.screenWidth * 3 / 4;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        contentGV = (GridView) findViewById(R.id.contentGV);
        cancelBTN = (Button) findViewById(R.id.cancelBTN);
        sureBTN = (Button) findViewById(R.id.sureBTN);
        titleTV = (TextView) findViewById(R.id.titleTV);
        // Mutiple mode sets no button handlers here.
        switch (mode) {
            case Single:
                contentGV.setNumColumns(numCol);
                contentGV.setHorizontalSpacing(20);
                contentGV.setVerticalSpacing(20);
                cancelBTN.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dismiss listener then rebuilds the list from the checked cells, so
                        // this clear does not decide the result.
                        choiceText.clear();
                        dismiss();
                    }
                });
                break;
            case Text:
                // Only Text mode shows the confirm button; the optional OnSureListener runs before
                // the dialog closes.
                sureBTN.setVisibility(View.VISIBLE);
                sureBTN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSureListener != null)
                            onSureListener.onClick(v);
                        dismiss();
                    }
                });
                contentGV.setVisibility(View.GONE);
                cancelBTN.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    public void setResultCallBack(ChoiceResult choiceResult) {
        this.choiceResult = choiceResult;
    }

    public interface ChoiceResult {
        public void getResult(List<String> results);
    }

    public void setOnSureClickListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        public void onClick(View view);
    }

    /**
     * Supplies one CheckBox per entry of items, reusing recycled views.
     */
    class ChoiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CheckBox content;
            if (convertView == null) {
                content = new CheckBox(mContext);
                content.setGravity(Gravity.CENTER);
                // A transparent button drawable hides the check mark, so the checked state shows
                // only through the selector background and text colour.
                content.setButtonDrawable(new ColorDrawable(0x0000));
                // Cell height is one thirteenth of the screen, e.g. 1920 / 13 = 147 pixels.
                content.setHeight(Env.screenHeight / 13);
                ColorStateList csl = mContext.getResources().getColorStateList(R.color.dialog_btn_text_color_selector);
                content.setTextColor(csl);
                content.setBackgroundResource(R.drawable.dialog_selector);
                convertView = content;
                convertView.setTag(content);
            } else {
                content = (CheckBox) convertView.getTag();
            }
            // Reset on every bind because a recycled view must carry the position it now shows.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CheckBox toggles itself before this runs, so tapping the already checked
                    // cell unchecks it and the dismissal reports an empty list.
                    if (mode == ChoiceMode.Single) {
                        if (lastView != null) {
                            lastView.setChecked(false);
                        }
                        lastView = (CheckBox) v;
                        lastPosition = position;
                        CustomDialog.this.dismiss();
                    }
                }
            });
            content.setText(items[position]);
            return convertView;
        }
    }
}
