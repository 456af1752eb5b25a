/*
 * Builds a dialog in the R.style.dialog theme from a fixed layout holding a title text and up to
 * three text buttons. Callers chain Builder setters to record texts, listeners and a positive text
 * colour, then call create() or createCarVs(). Each of those inflates its own layout, hides a
 * button whose text is null, and wires each non-null listener so a click passes the dialog and the
 * matching DialogInterface button constant. Setters only store values, so one Builder can produce
 * several dialogs.
 */
package cn.com.fentara.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class BbsNormalDialog extends Dialog {

    public BbsNormalDialog(Context context, int theme) {
        super(context, theme);
    }

    public BbsNormalDialog(Context context) {
        super(context);
    }


    /**
     * Holds configuration only; no view is touched until create() or createCarVs() runs, so
     * setters may come in any order and calling the same setter again overwrites the earlier
     * values.
     */
    public static class Builder {
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private String threeButtonText;
        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener threeButtonClickListener;
        /**
         * -1 means no colour was chosen, so the layout's own colour stays; because -1 is also
         * opaque white (0xFFFFFFFF) as an ARGB int, white cannot be requested through this field.
         */
        private int positiveTextColor = -1;
        
        private boolean nightMode;
        private Context context;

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
         * The string resource is resolved here, at call time, through the builder's context rather
         * than when the dialog is built.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }


        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         int textColor, DialogInterface.OnClickListener listener) {
            // textColor is an ARGB colour int, not a colour resource id; the create methods apply
            // it only when it is not -1.
            this.positiveButtonText = positiveButtonText;
            this.positiveTextColor = textColor;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /** 第三个按钮  */
        public Builder setThreeButton(String threeButtonText,
                                         DialogInterface.OnClickListener listener) {
        	// Non-null text is what makes the middle button visible in create(); text with a null
        	// listener gives a visible button that does nothing when tapped.
        	this.threeButtonText = threeButtonText;
        	this.threeButtonClickListener = listener;
            return this;
        }
        
        /**
         * Inflates app_bbs_dialog_layout without a parent and attaches it at full width and
         * wrapped height before filling it. Example: with only setPositiveButton and
         * setNegativeButton called, the middle view is GONE while sure and cancel show their
         * texts.
         */
        public BbsNormalDialog create() {
            final BbsNormalDialog dialog = new BbsNormalDialog(
                    context, R.style.dialog);
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.app_bbs_dialog_layout, null);
            dialog.addContentView(layout, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            TextView tvPositiveButton = (TextView) layout.findViewById(R.id.sure);
            TextView tvMiddleButton = (TextView) layout.findViewById(R.id.middle);
            TextView tvNegativeButton = (TextView) layout.findViewById(R.id.cancel);

            // 设置第三个可选按钮  
            if (threeButtonText != null) {
            	tvMiddleButton.setText(threeButtonText);
            	if (threeButtonClickListener != null) {
            		tvMiddleButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                        	// The listener field is read when the click happens, and the dialog is
                        	// passed in so the caller can dismiss it; nothing here dismisses the
                        	// dialog on its own. BUTTON_NEUTRAL lets one shared listener tell this
                        	// button from the other two.
                        	threeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            	}
            	
            } else {
            	tvMiddleButton.setVisibility(View.GONE);
            }
            
            // positive 按钮设置
            if (positiveButtonText != null) {
            	tvPositiveButton.setText(positiveButtonText);
            	// The colour comes only from the three-argument setPositiveButton; otherwise the
            	// layout's text colour stays.
            	if (positiveTextColor != -1) {
            		tvPositiveButton.setTextColor(positiveTextColor);
            	}
            	if (positiveButtonClickListener != null) {
            		tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            			public void onClick(View v) {
            				positiveButtonClickListener.onClick(dialog,
            						DialogInterface.BUTTON_POSITIVE);
            			}
            		});
            	}
            } else {
            	tvPositiveButton.setVisibility(View.GONE);
            }
            

            if (negativeButtonText != null) {
            	tvNegativeButton.setText(negativeButtonText);
            	if (negativeButtonClickListener != null) {
            		tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            			public void onClick(View v) {
            				negativeButtonClickListener.onClick(dialog,
            						DialogInterface.BUTTON_NEGATIVE);
            			}
            		});
            	}
            } else {
            	tvNegativeButton.setVisibility(View.GONE);
            }
            
            // When message is null the title keeps whatever text the layout defines.
            if (message != null) {
                tvTitle.setText(message);
            } else if (contentView != null) {

            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Same steps as create() but with app_car_vs_dialog_layout; the middle view is looked up
         * yet neither filled nor hidden, so it shows as the layout defines it whether or not
         * setThreeButton was called.
         */
        public BbsNormalDialog createCarVs() {
            final BbsNormalDialog dialog = new BbsNormalDialog(context, R.style.dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.app_car_vs_dialog_layout, null);
            dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            TextView tvPositiveButton = (TextView) layout.findViewById(R.id.sure);
            TextView tvMiddleButton = (TextView) layout.findViewById(R.id.middle);
            TextView tvNegativeButton = (TextView) layout.findViewById(R.id.cancel);
            // positive 按钮设置
            if (positiveButtonText != null) {
            	tvPositiveButton.setText(positiveButtonText);
            	if (positiveTextColor != -1) {
            		tvPositiveButton.setTextColor(positiveTextColor);
            	}
            	if (positiveButtonClickListener != null) {
            		tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            			public void onClick(View v) {
            				positiveButtonClickListener.onClick(dialog,
            						DialogInterface.BUTTON_POSITIVE);
            			}
            		});
            	}
            } else {
            	tvPositiveButton.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
            	tvNegativeButton.setText(negativeButtonText);
            	if (negativeButtonClickListener != null) {
            		tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            			public void onClick(View v) {
            				negativeButtonClickListener.onClick(dialog,
            						DialogInterface.BUTTON_NEGATIVE);
            			}
            		});
            	}
            } else {
            	tvNegativeButton.setVisibility(View.GONE);
            }
            if (message != null) {
                tvTitle.setText(message);
            } else if (contentView != null) {
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
