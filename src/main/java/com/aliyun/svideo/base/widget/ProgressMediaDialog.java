/*
 * Shows a dialog with a circular progress bar and a percentage text. The static show overloads all
 * funnel into the five-argument one, which builds the dialog without a title and shows it. Showing
 * runs onCreate, which inflates the layout, finds both views and replays any max or progress
 * stored before they existed. setProgress writes to the views only between onStart and onStop but
 * always keeps the value; getProgress, getMax and setMax use the bar once it exists and the fields
 * before that.
 */
package com.aliyun.svideo.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.aliyun.svideo.base.R;

public class ProgressMediaDialog extends Dialog {
    private CircleProgressBar mProgress;
    private TextView mMessageView;
    /**
     * Used only until the bar exists; after that setMax writes to the bar and this field keeps its
     * old value.
     */
    private int mMax = 100;
    private boolean mHasStarted;
    private int mProgressVal;

    public ProgressMediaDialog(Context context) {
        super(context);
    }

    public ProgressMediaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static ProgressMediaDialog show(Context context, CharSequence title,
                                           CharSequence message) {
        // Resolves to a non-cancelable dialog with no cancel listener.
        return show(context, title, message, false);
    }


    public static ProgressMediaDialog show(Context context, CharSequence title,
                                           CharSequence message, boolean indeterminate) {
        return show(context, title, message, false, null);
    }

    public static ProgressMediaDialog show(Context context, CharSequence title,
                                           CharSequence message, boolean indeterminate, boolean cancelable) {
        return show(context, title, message, cancelable, null);
    }

    public static ProgressMediaDialog show(Context context, CharSequence title,
                                           CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressMediaDialog dialog = new ProgressMediaDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null attribute set the values come from the context's theme, so a theme can swap
        // the layout through progressLayout; otherwise the default layout is inflated.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.QuViewAlertDialog);
        int mViewLayoutResId = a.getResourceId(
                R.styleable.QuViewAlertDialog_progressLayout, R.layout.pc_media_aliyun_svideo_progress_dialog);
        View mView = inflater.inflate(mViewLayoutResId, null);
        mMessageView = mView.findViewById(android.R.id.message);
        mProgress = mView.findViewById(android.R.id.progress);

        setContentView(mView);

        a.recycle();

        // mProgress is assigned by now, so setMax forwards the stored value (100 by default) to
        // the bar; a stored value of zero or less leaves the layout's own max.
        if (mMax > 0) {
            setMax(mMax);
        }
        // Replays a value set before showing: an earlier setProgress(40) gives the bar 40 and the
        // text "40%". A stored zero is not replayed.
        if (mProgressVal > 0) {
            mProgress.setProgress(mProgressVal);
            mMessageView.setText(mProgressVal + "%");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mHasStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }

    public void setProgress(int value) {
        // Before onStart the views may not exist yet, so only the field is updated and onCreate
        // applies it later.
        if (mHasStarted) {
            mProgress.setProgress(value);
            mMessageView.setText(value + "%");
        }
        mProgressVal = value;
    }

    public int getProgress() {
        if (mProgress != null) {
            return mProgress.getProgress();
        }
        return mProgressVal;
    }

    public int getMax() {
        if (mProgress != null) {
            return mProgress.getMax();
        }
        return mMax;
    }

    public void setMax(int max) {
        if (mProgress != null) {
            mProgress.setMax(max);
        } else {
            mMax = max;
        }
    }

    public void setMessage(CharSequence message) {

    }
}
