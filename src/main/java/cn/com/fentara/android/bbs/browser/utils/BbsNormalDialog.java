/*
 * Builds a themed confirm dialog from a fixed layout, with a message and up to three text buttons.
 * Builder setters only record text, a color and DialogInterface listeners. create inflates the
 * layout and hides each button whose text was never set. It attaches click handlers that pass the
 * new dialog to the listeners, then returns the dialog without showing it.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class BbsNormalDialog extends Dialog {

	public BbsNormalDialog(Context context, int theme) {
		super(context, theme);
	}

	public BbsNormalDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private boolean nightMode;
		private Context context;
		private String message;
		private View contentView;
		private String positiveButtonText;
		private String negativeButtonText;
		private String threeButtonText;
		/**
		 * A value of -1 means keep the layout's own color; any other value is applied to the
		 * positive button in create.
		 */
		private int positiveTextColor=-1;
		private android.content.DialogInterface.OnClickListener positiveButtonClickListener;
		private android.content.DialogInterface.OnClickListener threeButtonClickListener;
		private android.content.DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
			this.nightMode = false;
		}


		public Builder(Context context, boolean nightMode) {
			this.context = context;
			this.nightMode = nightMode;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Resolves the resource with context.getText and casts the result to String, so the
		 * resource must be plain unstyled text.
		 */
		public Builder setMessage(int message) {
			this.message =  (String) context.getText(message);
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Resource-id form of the positive button; the same plain-text requirement applies as for
		 * setMessage.
		 */
		public Builder setPositiveButton(int positiveButtonText, android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText =  (String) context.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText =positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}
		
		/**
		 * Same as the two-argument form, plus a text color that create applies unless it is -1.
		 */
		public Builder setPositiveButton(String positiveButtonText,int textColor,android.content.DialogInterface.OnClickListener listener) {
			this.positiveButtonText =positiveButtonText;
			this.positiveTextColor = textColor;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText, android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, android.content.DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * The middle button has only a String form; if this is never called, create hides it.
		 */
		public Builder setThreeButton(String  threeButtonText, android.content.DialogInterface.OnClickListener listener) {
			this.threeButtonText = threeButtonText;
			this.threeButtonClickListener = listener;
			return this;
		}

		public BbsNormalDialog create() { 
			// Uses the dialog style theme with the builder's context.
			final BbsNormalDialog dialog = new BbsNormalDialog(context, R.style.dialog); 
			View layout = LayoutInflater.from(context).inflate(R.layout.lib_dialog_app_bbs_layout, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			TextView messageTxtView = ((TextView) layout.findViewById(R.id.title)); 
			TextView positiveTxtView = ((TextView) layout.findViewById(R.id.sure)); 
			TextView threeTxtView = ((TextView) layout.findViewById(R.id.middle)); 
			TextView negativeTxtView = ((TextView) layout.findViewById(R.id.cancel)); 
			// The middle button reports BUTTON_POSITIVE, the same code as the positive button. A
			// listener shared by both therefore cannot tell them apart by that code.
			if (threeButtonText != null) { 
				threeTxtView.setText(threeButtonText); 
				if (threeButtonClickListener != null) { 
					threeTxtView.setOnClickListener(new View.OnClickListener() { 
						public void onClick(View v) { 
							threeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE); 
						} 
					}); 
				} 
			} else { 
				threeTxtView.setVisibility(View.GONE); 
			} 
			// A button with text but no listener is shown and does nothing when tapped. None of
			// these handlers dismisses the dialog, so listeners must call dismiss themselves.
			if (positiveButtonText != null) { 
				positiveTxtView.setText(positiveButtonText); 
				if (positiveTextColor != -1){
					positiveTxtView.setTextColor(positiveTextColor);
				}
				if (positiveButtonClickListener != null) { 
					positiveTxtView.setOnClickListener(new View.OnClickListener() { 
						public void onClick(View v) { 
							positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE); 
						} 
					}); 
				} 
			} else { 
				positiveTxtView.setVisibility(View.GONE); 
			} 
			if (negativeButtonText != null) { 
				negativeTxtView.setText(negativeButtonText); 
				if (negativeButtonClickListener != null) { 
					negativeTxtView.setOnClickListener(new View.OnClickListener() { 
						public void onClick(View v) { 
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE); 
						} 
					}); 
				} 
			} else { 
				negativeTxtView.setVisibility(View.GONE); 
			} 
			// Without a message, the title view keeps whatever text the layout gives it.
			if (message != null) { 
				messageTxtView.setText(message); 
			} else if (contentView != null) { 
			} 
			dialog.setContentView(layout); 
			return dialog; 
		}
	} 
}
