/*
 * Builds an alert that cannot be cancelled and that shows the error text passed in the arguments.
 * Its single button dismisses the dialog and finishes the hosting activity, so the error always
 * ends the room screen.
 */
package cn.com.fendevio.tcloud.common.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Error message of a live room that closes the room when confirmed. The message comes from the
 * argument "errorMsg".
 */
public class ErrorDialogFragment extends DialogFragment {

    public static final String KEY_ERROR_MSG = "errorMsg";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments and a missing key both give an empty message, never null.
        String message = getArguments() != null ? getArguments().getString(KEY_ERROR_MSG, "") : "";
        // Back press and outside touch cannot close it, so the button is the only way out, and it
        // always leads to finish().
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle("直播提示")
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                })
                .create();
    }
}
