/*
 * Shows the anchor an end-of-broadcast summary in a dialog that cannot be cancelled, filled from
 * the fragment's arguments. The cancel button is the only way out: it dismisses the dialog and
 * finishes the host activity.
 */
package cn.com.fendevio.tcloud.anchor;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

/**
 * 主播结束直播提示
 */
public class FinishDetailDialogFragment extends DialogFragment {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        mDetailDialog.setCancelable(false);
        TextView tv = (TextView) mDetailDialog.findViewById(R.id.anchor_btn_cancel);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                getActivity();
                mDetailDialog.getContext();
                getActivity().finish();
            }
        });
        
        TextView timeTV = (TextView) mDetailDialog.findViewById(R.id.tv_time);
        TextView admiresTV = (TextView) mDetailDialog.findViewById(R.id.tv_admires);
        TextView membersTV = (TextView) mDetailDialog.findViewById(R.id.tv_members);
        // The arguments bundle must be set, or getArguments() returns null and this throws. It
        // should carry time, heartCount and totalMemberCount as strings; a missing key leaves that
        // text empty.
        timeTV.setText(getArguments().getString("time"));
        admiresTV.setText(getArguments().getString("heartCount"));
        membersTV.setText(getArguments().getString("totalMemberCount"));
        return mDetailDialog;
    }

}
