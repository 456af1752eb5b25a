/*
 * A bottom dialog for choosing the post detail text size from three rows. The constructor sets the
 * content and looks up the row views. Each show() pins the window to the bottom at full width and
 * highlights the size saved in SettingSaveUtil. A click saves a point size of 16, 18 or 20 but
 * passes the listener an option of 1, 2 or 3, so the two numbering schemes must stay in step.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;

/**
 * 帖子详情页调整字体大小
 */
public class TextSizeDialog extends Dialog implements View.OnClickListener {
    private OnTextSizeChangeListener onTextSizeChangeListener;
    private ImageView smallIv;
    private ImageView middleIv;
    private ImageView bigIv;
    private TextView smallTv;
    private TextView middleTv;
    private TextView bigTv;

    public TextSizeDialog(Context context, OnTextSizeChangeListener onTextSizeChangeListener) {
        super(context, R.style.dialog);
        // Not checked for null, but onClick calls it on every row click.
        this.onTextSizeChangeListener = onTextSizeChangeListener;
        // The layout must be set before initView, because findViewById only searches the content
        // set here.
        setContentView(R.layout.bbs_textsize_setting_dialog_layout);
        initView();
    }

    private void initView() {
        smallIv = (ImageView) findViewById(R.id.iv_textsize_small);
        middleIv = (ImageView) findViewById(R.id.iv_textsize_middle);
        bigIv = (ImageView) findViewById(R.id.iv_textsize_big);
        smallTv = (TextView) findViewById(R.id.tv_textsize_small);
        middleTv = (TextView) findViewById(R.id.tv_textsize_middle);
        bigTv = (TextView) findViewById(R.id.tv_textsize_big);
        findViewById(R.id.ll_textsize_small).setOnClickListener(this);
        findViewById(R.id.ll_textsize_middle).setOnClickListener(this);
        findViewById(R.id.ll_textsize_big).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is reset to match the screen each time the dialog is shown.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Reads the saved size on every show, so the highlight follows changes saved elsewhere.
        updateTextSizeUI(SettingSaveUtil.getTextSizeState(getContext()));
    }

    @Override
    public void onClick(View v) {
        // Defaults to the small row; any other clicked id would save 16 and report option 1.
        int textSizeOption = 1;
        int textSizeState = 16;
        if (v.getId() == R.id.ll_textsize_small) {
            textSizeOption = 1;
            textSizeState = 16;
        } else if (v.getId() == R.id.ll_textsize_middle) {
            textSizeOption = 2;
            // For example, the middle row saves 18 and calls onTextSizeChange(2).
            textSizeState = 18;
        } else if (v.getId() == R.id.ll_textsize_big) {
            textSizeOption = 3;
            textSizeState = 20;
        }

        updateTextSizeUI(textSizeState);
        SettingSaveUtil.setTextSizeState(getContext(), textSizeState);
        onTextSizeChangeListener.onTextSizeChange(textSizeOption);
    }

    private void updateTextSizeUI(int textsizeState) {
        // Every row is reset to hidden and grey first, so only one row is highlighted; a saved
        // value other than 16, 18 or 20 leaves none highlighted.
        smallIv.setVisibility(View.INVISIBLE);
        middleIv.setVisibility(View.INVISIBLE);
        bigIv.setVisibility(View.INVISIBLE);

        smallTv.setTextColor(Color.parseColor("#FFE6E6E6"));
        middleTv.setTextColor(Color.parseColor("#FFE6E6E6"));
        bigTv.setTextColor(Color.parseColor("#FFE6E6E6"));

        switch (textsizeState) {
            case 16:
                smallTv.setTextColor(Color.parseColor("#FF007ADF"));
                smallIv.setVisibility(View.VISIBLE);
                break;
            case 18:
                middleTv.setTextColor(Color.parseColor("#FF007ADF"));
                middleIv.setVisibility(View.VISIBLE);
                break;
            case 20:
                bigTv.setTextColor(Color.parseColor("#FF007ADF"));
                bigIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Receives the option number 1 to 3, not the saved point size.
     */
    public interface OnTextSizeChangeListener {
        public void onTextSizeChange(int textSizeOption);
    }
}
