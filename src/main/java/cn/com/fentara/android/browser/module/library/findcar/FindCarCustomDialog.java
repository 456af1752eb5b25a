/*
 * Builds a bottom-anchored, full-width dialog with no title that shows find_car_popwindow_layout,
 * which holds a title text and a grid, over a transparent window background. It uses the
 * dialog_style window animations and closes on a touch outside. Callers register a
 * SingleChoiceResult through setResultCallBack to receive a chosen Partitions.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Partitions;

public class FindCarCustomDialog extends Dialog {
    private Context mContext;
    public static int lastChoice = 100;
    private SingleChoiceResult singleChoiceResult = null;

    public FindCarCustomDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this call comes before
        // addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialog_style);
        w.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(mContext);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.find_car_popwindow_layout, null);
        TextView titleTv = (TextView) layout.findViewById(R.id.titleTv);
        GridView gridView = (GridView) layout.findViewById(R.id.popGridView);
        this.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Width is set to MATCH_PARENT on the window attributes after the content is added, so the
        // dialog spans the screen width instead of the default dialog width.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    //--------------------------------接口------------------------------
    public void setResultCallBack(SingleChoiceResult singleChoiceResult) {
        this.singleChoiceResult = singleChoiceResult;
    }

    /**
     * 接口，获得单选的选择结果.
     */
    public interface SingleChoiceResult {
        void getResult(Partitions p);
    }
}
