/*
 * Progress dialog whose progress, maximum, drawable, title and cancel text can be set before or
 * after its views exist. Values set early are cached in fields and replayed in onCreate; later
 * ones go straight to the ProgressBar. Each progress change posts a message to a Handler that
 * redraws the bold percent label. setSucceed and setFailed hide the sending layout to show a
 * result layout, and the cancel button appears only when a listener was registered before
 * onCreate.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.text.NumberFormat;

public class AutoProgressDialog extends Dialog {
	
	/**
	 * True between onStart and onStop; setProgress only touches the bar while this is true.
	 */
	private boolean mHasStarted;
	private Handler mViewUpdateHandler;
	/**
	 * Whole-percent formatter built by both constructors, so a ratio of 0.15 formats as 15% in an
	 * English locale.
	 */
	private NumberFormat mProgressPercentFormat;
	private TextView mProgressPercent;
	/**
	 * Cached maximum, used until onCreate has found the bar; onCreate replays it only if it is
	 * above zero.
	 */
	private int mMax;
	/**
	 * Cached progress, replayed in onCreate only if it is above zero.
	 */
	private int mProgressVal;
	private Drawable mProgressDrawable; 
	private ProgressBar mProgress;
	private Context mContext;
	private TextView mProgressTitle;
	private String mTitle;
	private TextView mProgressCancel;
	private TextView mProgressFailedReason;
	private String cancelText;
	private OnCancelClick onCancelClick;
	
	private LinearLayout sendLayout;
	private LinearLayout succeedLayout;
	private LinearLayout failedLayout;
	
	/**
	 * 弹窗点击事件
	 */
	public interface OnCancelClick {
		void onclick();
	}

	public void setOnCanCelClick(OnCancelClick ecl) {
		this.onCancelClick = ecl;
	}

	public AutoProgressDialog(Context context) {
		super(context);
		mContext = context;
		initFormats();
	}

	public AutoProgressDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		initFormats();
	}
	
	private void initFormats() {
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        mProgressPercentFormat.setMaximumFractionDigits(0);
    }
	
	/**
	 * Before onStart the value is only cached, so it reaches the bar only if onCreate has not yet
	 * run. Once started, the value goes to the bar and the percent label is refreshed.
	 */
	public void setProgress(int value) {
        if (mHasStarted) {
        	mProgress.setProgress(value);
            onProgressChanged();
        } else {
        	mProgressVal = value;
        }
    }

    /**
     * Gets the current progress.
     *
     * @return the current progress, a value between 0 and {@link #getMax()}
     */
    public int getProgress() {
        // mProgress is assigned in onCreate, so earlier calls read the cached value.
        if (mProgress != null) {
            return mProgress.getProgress();
        } else {
            return mProgressVal;
        }
    }
    
    public void setProgressTitle(String title) {
    	if (null != mProgressTitle) {
    		mProgressTitle.setText(title);
    	}
    	// Kept so onCreate can apply a title set before the views exist.
    	mTitle = title;
    }
    
    public void setSucceed() {
    	if (null != sendLayout) {
    		sendLayout.setVisibility(View.GONE);
    	}
    	if (null != succeedLayout) {
    		succeedLayout.setVisibility(View.VISIBLE);
    	}
    }
    
    /**
     * Must run after onCreate, because the OK button is looked up in the content view. Once the
     * views exist, it hides the sending layout, shows the failed one with the reason, and wires OK
     * to the cancel listener.
     */
    public void setFailed(String reason) {
    	if (null != sendLayout) {
    		sendLayout.setVisibility(View.GONE);
    	}
    	if (null != succeedLayout) {
    		failedLayout.setVisibility(View.VISIBLE);
    	}
    	if (null != mProgressFailedReason) {
    		mProgressFailedReason.setText(reason);
    	}
    	findViewById(R.id.lib_progress_failed_ok).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onCancelClick.onclick();
			}
		});
    }
    
    public void setCancelText(String text) {
    	if (null != mProgressCancel) {
    		mProgressCancel.setText(text);
    	}
    	// Cached for onCreate, which applies it only when a cancel listener is set.
    	cancelText = text;
    }
    
    public int getMax() {
        if (mProgress != null) {
            return mProgress.getMax();
        } else {
            return mMax;
        }
    }

    /**
     * Sets the maximum allowed progress value.
     * 
     * @param max the maximum value
     */
    public void setMax(int max) {
        // Unlike setProgress, this checks whether the bar exists, not whether the dialog has
        // started.
        if (mProgress != null) {
        	mProgress.setMax(max);
            onProgressChanged();
        } else {
        	mMax = max;
        }
    }
    
    /**
     * Sets the drawable to be used to display the progress value.
     * 
     * @param d the drawable to be used
     */
    public void setProgressDrawable(Drawable d) {
        if (mProgress != null) {
        	mProgress.setProgressDrawable(d);
        } else {
            mProgressDrawable = d;
        }
    }
    
    private void onProgressChanged() {
        // Skips posting while a redraw message is already queued, so a burst of updates collapses
        // into one redraw. Before onCreate the handler is null and nothing happens.
        if(mViewUpdateHandler != null && !mViewUpdateHandler.hasMessages(0)) {
            mViewUpdateHandler.sendEmptyMessage(0);
        }
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_progress_dialog_layout);
		
		WindowManager m = getWindow().getWindowManager();
		int screenWidth = m.getDefaultDisplay().getWidth();
		// Dialog width is the screen width minus 60dp in total, converted to pixels for the
		// current density.
		getWindow().getAttributes().width = (screenWidth - DisplayUtils.convertDIP2PX(mContext.getApplicationContext(), 60.0F));
		
		// Reads the bar's progress and max and shows their ratio as a bold whole percent; for
		// example, 1 of 3 gives 0.333, shown as 33%.
		mViewUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                
                // Update the progress and percent
                int progress = mProgress.getProgress();
                int max = mProgress.getMax();
                if (mProgressPercentFormat != null) {
                    String format = mProgressPercentFormat.format(((double)progress)/(double)max);
                    SpannableString tmp = new SpannableString(format);
                    tmp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 
                            tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mProgressPercent.setText(tmp);
                }
                else {
                    mProgressPercent.setText("");
                }
            }
        };
        mProgressTitle = (TextView)findViewById(R.id.lib_progress_title);
        mProgressFailedReason = (TextView)findViewById(R.id.lib_tv_progress_failed_reason);
        mProgress = (ProgressBar) findViewById(R.id.lib_progress);
        mProgressPercent = (TextView) findViewById(R.id.lib_progress_percent);
        
        sendLayout = (LinearLayout)findViewById(R.id.lib_ll_progress_send);
        succeedLayout = (LinearLayout)findViewById(R.id.lib_ll_progress_succeed);
        failedLayout = (LinearLayout)findViewById(R.id.lib_ll_progress_failed);

        // The cancel view is found and shown only when a listener already exists. Otherwise
        // mProgressCancel stays null, and a later setCancelText only caches its text.
        if (null != onCancelClick) {
        	mProgressCancel = (TextView)findViewById(R.id.lib_progress_cancel);
        	mProgressCancel.setVisibility(View.VISIBLE);
        	if (null != cancelText) {
        		mProgressCancel.setText(cancelText);
        	}
            
            mProgressCancel.setOnClickListener(new View.OnClickListener(){
    			public void onClick(View v) {
    				onCancelClick.onclick();
    			}
    		});
        }
        
        // Update the progress bar
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            mProgress.setProgress(mProgressVal);
        }
        if (mProgressDrawable != null) {
            setProgressDrawable(mProgressDrawable);
        }
        if (mTitle != null) {
        	mProgressTitle.setText(mTitle);
        }
        
        // Posts an initial redraw so the percent label matches the replayed values.
        onProgressChanged();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// From here on, setProgress updates the bar directly instead of caching.
		mHasStarted = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHasStarted = false;
	}

}
