/*
 * Shows a dialog that hosts a PcShareLayout panel. The Activity constructor inflates the layout,
 * adds a configured share panel to ll_root, and makes a tap on ll_card dismiss the dialog. The
 * theme constructor wires only the dismiss-on-tap. onCreate installs the view and makes the dialog
 * immune to the back key and to outside touches.
 */
package cn.com.fentara.android.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.share.PcShareLayout;

public class PcShareDialog extends Dialog{

    private View contentView;

    private LinearLayout ll_card, ll_root;
    private LinearLayout re_root;


    /**
     * The share panel is created here and attached to ll_root, and ll_card is handed to it as its
     * card container.
     */
    public PcShareDialog(final Activity activity) {
        super(activity, R.style.dialog_transparent);

        contentView = LayoutInflater.from(activity).inflate(R.layout.pc_share_layout, null);
        re_root = (LinearLayout) contentView.findViewById(R.id.re_root);
        ll_card = (LinearLayout) contentView.findViewById(R.id.ll_card);
        // This id is resolved through a different module's R class from the other lookups.
        ll_root = (LinearLayout) contentView.findViewById(com.aliyun.demo.R.id.ll_root);
        PcShareLayout shareLayout = new PcShareLayout(activity, ll_card);
        // The panel is configured with type 2, no message and no share listener, then built and
        // shown without animation.
        shareLayout.setShareType(2);
        shareLayout.setContentMessage(null);
        shareLayout.setShareListener(null);
        shareLayout.makeCrad(null, null);
        shareLayout.animationUpNoAnim();
        ll_root.addView(shareLayout);

        initListener();
    }

    private void initListener() {
        // Tapping the card area is the user's way to close the dialog, because onCreate disables
        // back-key and outside-touch cancelling.
        ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This constructor inflates the layout without adding the share panel.
     */
    public PcShareDialog(Context context, int theme) {
        // Here re_root and ll_root stay null, and no share panel is added.
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.pc_share_layout, null);
        ll_card = (LinearLayout) contentView.findViewById(R.id.ll_card);
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
        // Cancelling is disabled after the view is set, so only the ll_card tap or a dismiss call
        // from the caller closes the dialog.
        setCancelable(false);
    }

    public void setOnClickListener(android.view.View.OnClickListener listener) {

    }
}
