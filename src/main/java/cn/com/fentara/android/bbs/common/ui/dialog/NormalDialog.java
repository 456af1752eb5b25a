/*
 * Builds the app's modal dialogs from one shared set of settings: callers fill a
 * NormalDialog.Builder with texts, colors and click listeners, then call one of its factory
 * methods. Each factory inflates its own layout, finds the title, content and button views by id,
 * and copies the builder's values into them. Each factory returns the dialog without showing it. A
 * button whose text is null is hidden, and a button with text but no listener is shown but does
 * nothing when tapped. The builder is never reset, so several dialogs can be built from the same
 * values.
 */
package cn.com.fentara.android.bbs.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;

import java.io.File;

/**
 * A Dialog subclass that adds nothing beyond its two constructors; all setup happens in Builder,
 * which always passes R.style.dialog as the theme.
 */
public class NormalDialog extends Dialog {

	public NormalDialog(Context context) {
		super(context);
	}

	public NormalDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Holds every option as a plain field; the setters only store values and return this for
	 * chaining, and nothing is checked until a factory method reads the fields.
	 */
	public static class Builder {
		private String message;
		private String messageTwo;
		private String title;
		private String positiveButtonText;
		private String negativeButtonText;
		/**
		 * Null means no string color was set; only createVs reads this field.
		 */
		private String positiveColor = null;
		/**
		 * The value -1 means unset, so the factories leave the color from the layout in place; any
		 * other int is applied as an ARGB color.
		 */
		private int positiveTextColor = -1;
		/**
		 * Read only by createToastDialog and createVs, so a color passed to setNegativeTextColor
		 * or to the three-argument setNegativeButton has no effect in the other factories.
		 */
		private int negativeButtonTextColor = -1;
		private View contentView;
		private Context context;
		/**
		 * Only showChooseDialog checks this flag; every other factory uses the day background
		 * whatever its value.
		 */
		private boolean nightMode;
		private DialogInterface.OnClickListener positiveButtonClickListener,
				negativeButtonClickListener;

		public Builder(Context context) {
			// The configs field initializer runs before this constructor body even though it
			// appears later in the source, so configs is already built when the placeholder
			// drawable is set here.
			configs.setDefResId(R.drawable.app_thumb_default_80_60);
			this.context = context;
			nightMode = false;
		}

		public Builder(Context context, boolean nightMode) {
			configs.setDefResId(R.drawable.app_thumb_default_80_60);
			this.context = context;
			this.nightMode = nightMode;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setTitle(int title) {
			// Resolves the resource through the stored context, which both constructors set, so
			// the int overloads can be called at any point in a chain.
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * 设置主文本内容
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * 设置第二个文本内容
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessageTwo(String message) {
			// Only createToastDialog displays this text, in its second title view.
			this.messageTwo = message;
			return this;
		}

		/**
		 * 设置自定义内容view
		 * 
		 * @param view
		 * @return
		 */
		public Builder setContentView(View view) {
			this.contentView = view;
			return this;
		}

		/**
		 * 设置确定按钮文本颜色
		 * 
		 * @param positiveColor
		 * @return
		 */
		public Builder setPositiveButtonColor(String positiveColor) {
			// Parsed with Color.parseColor inside createVs, so the string must be in a form
			// parseColor accepts, such as "#RRGGBB"; otherwise that call throws
			// IllegalArgumentException when the dialog is built, not here.
			this.positiveColor = positiveColor;
			return this;
		}

		/**
		 * 设置确定按钮文本及点击事件
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */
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
			this.positiveButtonText = positiveButtonText;
			// Stored alongside the text, so one call sets the label, the color and the handler
			// together.
			this.positiveTextColor = textColor;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置取消按钮文本及点击事件
		 * 
		 * @param negativeButtonText
		 * @param listener
		 * @return
		 */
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

		public Builder setNegativeButton(String negativeButtonText,
				int textColor, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			// Shares its field with setNegativeTextColor, so whichever of the two is called last
			// decides the color.
			this.negativeButtonTextColor = textColor;
			this.negativeButtonClickListener = listener;
			return this;
		}


		public Builder setNegativeTextColor(int textColor) {
			this.negativeButtonTextColor = textColor;
			return this;
		}

		/**
		 * Built with default options; the constructors then give it a placeholder drawable, and
		 * only createCarApprovePreview uses it, to load the preview image.
		 */
		private final ImageLoaderConfig configs = new ImageLoaderConfig.Builder()
		 .build();

		/**
		 * 普通按钮对话框
		 * 
		 * @return
		 */
		public NormalDialog create() {
			// Declared final so that the anonymous click listeners below can capture it and pass
			// it back to the caller's listener.
			final NormalDialog dialog = new NormalDialog(context,
					R.style.dialog);
			View view = LayoutInflater.from(context).inflate(
					R.layout.lib_dialog_app_simple_layout, null);
			// FILL_PARENT and MATCH_PARENT are the same constant, so the dialog content spans the
			// window width and is as tall as its contents.
			dialog.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			TextView title = (TextView) view.findViewById(R.id.title);
			TextView positiveView = (TextView) view.findViewById(R.id.sure);
			TextView negativeView = (TextView) view.findViewById(R.id.cancel);
			// GONE hides the button and removes it from the layout, so the remaining button can
			// use the freed space. Tapping a button does not close the dialog: the caller's
			// listener receives the dialog and must dismiss it itself.
			if (positiveButtonText != null) {
				positiveView.setText(positiveButtonText);
				if (positiveTextColor != -1) {
					positiveView.setTextColor(positiveTextColor);
				}
				if (positiveButtonClickListener != null) {
					positiveView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The which argument tells the listener which button was tapped, so a
							// single OnClickListener can be passed for both buttons and branch on
							// BUTTON_POSITIVE or BUTTON_NEGATIVE.
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				positiveView.setVisibility(View.GONE);
			}
			if (negativeButtonText != null) {
				negativeView.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					negativeView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				negativeView.setVisibility(View.GONE);
			}
			if (message != null) {
				// This layout has no separate content view, so the message is placed in the view
				// with id title; setTitle has no effect here.
				title.setText(message);
			} else if (contentView != null) {
			}
			dialog.setContentView(view);
			return dialog;
		}

		/**
		 * 选择框
		 * 
		 * @return
		 */
		public NormalDialog showChooseDialog() {
			NormalDialog dialog = new NormalDialog(context, R.style.dialog);
			View view = LayoutInflater.from(context).inflate(
					R.layout.lib_dialog_app_choose_two, null);
			dialog.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout linearLayout = (LinearLayout) view
					.findViewById(R.id.dialog);
			View line1 = view.findViewById(R.id.line1);
			View line2 = view.findViewById(R.id.line2);
			TextView title = (TextView) view.findViewById(R.id.title);
			TextView positiveView = (TextView) view.findViewById(R.id.sure);
			TextView negativeView = (TextView) view.findViewById(R.id.cancel);
			if (positiveButtonText != null) {
				positiveView.setText(positiveButtonText);
				if (positiveTextColor != -1) {
					positiveView.setTextColor(positiveTextColor);
				}
				if (positiveButtonClickListener != null) {
					positiveView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				positiveView.setVisibility(View.GONE);
			}
			if (negativeButtonText != null) {
				negativeView.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					negativeView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				negativeView.setVisibility(View.GONE);
			}
			if (message != null) {
				title.setText(message);
			} else if (contentView != null) {
			}
			// In night mode the title is grey, both divider lines get a dark color and the night
			// drawable is the background. In day mode only the title color and background are set,
			// and the lines keep the colors from the layout.
			if (nightMode) {
				title.setTextColor(Color.parseColor("#999999"));
				line1.setBackgroundColor(Color.parseColor("#2A2A2C"));
				line2.setBackgroundColor(Color.parseColor("#2A2A2C"));
				linearLayout.setBackgroundResource(R.drawable.dialog_background_night);
			} else {
				title.setTextColor(Color.parseColor("#333333"));
				linearLayout.setBackgroundResource(R.drawable.dialog_background);
			}
			dialog.setContentView(view);
			return dialog;
		}

		/**
		 * 弹窗对话框
		 * 
		 * @return
		 */
		public NormalDialog showAlertDialog() {
			NormalDialog dialog = new NormalDialog(context, R.style.dialog);
			View view = LayoutInflater.from(context).inflate(
					R.layout.lib_dialog_app_alert, null);
			dialog.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout linearLayout = (LinearLayout) view
					.findViewById(R.id.dialog);
			TextView title = (TextView) view.findViewById(R.id.title);
			TextView positiveView = (TextView) view.findViewById(R.id.sure);
			// Unlike the other factories, there is no branch that hides the button, so with no
			// positive text it stays visible with whatever text the layout gives it. The layout
			// has no negative button, so negative settings are ignored.
			if (positiveButtonText != null) {
				positiveView.setText(positiveButtonText);
				if (positiveTextColor != -1) {
					positiveView.setTextColor(positiveTextColor);
				}
				if (positiveButtonClickListener != null) {
					positiveView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			}
			if (message != null) {
				title.setText(message);
			}

			// Set unconditionally, so this alert always uses the day background.
			linearLayout.setBackgroundResource(R.drawable.dialog_background);
			dialog.setContentView(view);
			return dialog;
		}

		/**
		 * 提示对话框（标题加内容）
		 * 
		 * @return
		 */
		public NormalDialog createTip() {
			final NormalDialog dialog = new NormalDialog(context,
					R.style.dialog);
			View view = LayoutInflater.from(context).inflate(
					R.layout.lib_dialog_app_tip, null);
			dialog.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout dialogLayout = (LinearLayout) view
					.findViewById(R.id.dialog);
			TextView titleTextView = (TextView) view.findViewById(R.id.title);
			TextView contentTextView = (TextView) view
					.findViewById(R.id.content);
			// In this layout the positive action sits in btn_left and the negative action in
			// btn_right, unlike the sure and cancel ids used by the other factories.
			TextView positiveView = (TextView) view.findViewById(R.id.btn_left);
			TextView negativeView = (TextView) view
					.findViewById(R.id.btn_right);
			if (positiveButtonText != null) {
				positiveView.setText(positiveButtonText);
				if (positiveTextColor != -1) {
					positiveView.setTextColor(positiveTextColor);
				}
				if (positiveButtonClickListener != null) {
					positiveView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				// 确定按钮
				positiveView.setVisibility(View.GONE);
			}
			if (negativeButtonText != null) {
				negativeView.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					negativeView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				negativeView.setVisibility(View.GONE);
			}

			// This checks the builder's title field, not the view; the view is named titleTextView
			// to keep the two apart. This is the only factory that shows setTitle's text, in its
			// own view above the message.
			if (title != null) {
				titleTextView.setText(title);
			}
			if (message != null) {
				contentTextView.setText(message);
			}

			dialogLayout.setBackgroundResource(R.drawable.dialog_background);
			dialog.setContentView(view);
			return dialog;
		}


		/**
		 * 删帖/确认对话框：message 作标题，确定（positive）与取消（negative）两个按钮，白底深色字。
		 */
		public NormalDialog createDelPost() {
			final NormalDialog dialog = new NormalDialog(context, R.style.dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.app_del_post_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.dialog);
			TextView tvTitle = (TextView) layout.findViewById(R.id.title);
			TextView tvPositive = (TextView) layout.findViewById(R.id.sure);
			TextView tvNegative = (TextView) layout.findViewById(R.id.cancel);
			if (positiveButtonText != null) {
				tvPositive.setText(positiveButtonText);
				if (positiveTextColor != -1) {
					tvPositive.setTextColor(positiveTextColor);
				}
				if (positiveButtonClickListener != null) {
					tvPositive.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				tvPositive.setVisibility(View.GONE);
			}
			if (negativeButtonText != null) {
				tvNegative.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					tvNegative.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				tvNegative.setVisibility(View.GONE);
			}
			if (message != null) {
				tvTitle.setText(message);
			}
			// The dark title color is applied after the message text and ignores nightMode, so
			// this dialog always has the day look.
			tvTitle.setTextColor(Color.parseColor("#333333"));
			linearLayout.setBackgroundResource(R.drawable.dialog_background);
			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * toast对话框（主副标题）
		 * 
		 * @return
		 */
		public NormalDialog createToastDialog() {
			NormalDialog dialog = new NormalDialog(context, R.style.dialog);
			View view = LayoutInflater.from(context).inflate(
					R.layout.lib_dialog_app_toast, null);
			dialog.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout dialogLayout = (LinearLayout) view
					.findViewById(R.id.dialog);
			TextView titleTextView = (TextView) view.findViewById(R.id.title);
			TextView titleTextViewTwo = (TextView) view
					.findViewById(R.id.title_second);
			TextView positiveView = (TextView) view.findViewById(R.id.sure);
			TextView negativeView = (TextView) view.findViewById(R.id.cancel);
			if (positiveButtonText != null) {
				positiveView.setText(positiveButtonText);
				if (positiveTextColor != -1) {
					positiveView.setTextColor(positiveTextColor);
				}
				if (positiveButtonClickListener != null) {
					positiveView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				// 确定按钮
				positiveView.setVisibility(View.GONE);
			}
			if (negativeButtonText != null) {
				// The negative color is applied only when negative text is set, whereas createVs
				// applies it even when the button ends up hidden.
				if (negativeButtonTextColor != -1) {
					negativeView.setTextColor(negativeButtonTextColor);
				}
				negativeView.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					negativeView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				negativeView.setVisibility(View.GONE);
			}
			if (message != null) {
				titleTextView.setText(message);
			}
			// The first message fills the main title and messageTwo fills title_second; when
			// either is null, that view keeps the text from the layout.
			if (messageTwo != null) {
				titleTextViewTwo.setText(messageTwo);
			}
			dialogLayout.setBackgroundResource(R.drawable.dialog_background);
			dialog.setContentView(view);
			return dialog;
		}
	


		/**
		 * VS pk对话框
		 * 
		 * @return
		 */
		public NormalDialog createVs() {
			final NormalDialog dialog = new NormalDialog(context,
					R.style.dialog);
			View view = LayoutInflater.from(context).inflate(
					R.layout.lib_dialog_app_vs, null);
			dialog.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			LinearLayout linearLayout = (LinearLayout) view
					.findViewById(R.id.dialog);
			View line1 = view.findViewById(R.id.line1);
			View line2 = view.findViewById(R.id.line2);
			TextView title = (TextView) view.findViewById(R.id.title);
			TextView positiveView = (TextView) view.findViewById(R.id.sure);
			TextView negativeView = (TextView) view.findViewById(R.id.cancel);
			if (positiveButtonText != null) {
				positiveView.setText(positiveButtonText);
				if (positiveTextColor != -1) {
					positiveView.setTextColor(positiveTextColor);
				}
				// Checked after positiveTextColor, so when both are set the string color wins. For
				// example, setPositiveButton("OK", Color.RED, l) followed by
				// setPositiveButtonColor("#00FF00") gives a green button.
				if (positiveColor != null) {
					positiveView.setTextColor(Color.parseColor(positiveColor));
				}
				if (positiveButtonClickListener != null) {
					positiveView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				// 确定按钮
				positiveView.setVisibility(View.GONE);
			}
			// Applied before the text check, so the color is set even on a button that the else
			// branch below then hides.
			if (negativeButtonTextColor != -1) {
				negativeView.setTextColor(negativeButtonTextColor);
			}
			if (negativeButtonText != null) {
				negativeView.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					negativeView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				negativeView.setVisibility(View.GONE);
			}

			if (message != null) {
				title.setText(message);
			} else if (contentView != null) {
			}

			linearLayout.setBackgroundResource(R.drawable.dialog_background);
			dialog.setContentView(view);
			return dialog;
		}

		/**
		 * Builds an image preview with a close button and reads none of the builder's texts,
		 * colors or listeners. The path must not be null, because new File(null) throws
		 * NullPointerException.
		 */
		public NormalDialog createCarApprovePreview(String path) {

			final NormalDialog dialog = new NormalDialog(context,
					R.style.dialog);
			View view = LayoutInflater.from(context).inflate(
					R.layout.lib_app_car_appprove_preview, null);
			dialog.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			ImageView preView = (ImageView) view.findViewById(R.id.image_pre);
			ImageView close = (ImageView) view.findViewById(R.id.close);
			// Closing uses cancel rather than dismiss, so any OnCancelListener the caller sets on
			// the returned dialog runs before it is dismissed. The isShowing check skips the call
			// when the dialog is already hidden.
			close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (dialog != null && dialog.isShowing()) {
						dialog.cancel();
					}
				}
			});
			dialog.setContentView(view);
			
			// The image is requested after the view tree is attached to the dialog. The configs
			// object carries the placeholder drawable set in the constructor, and the loader
			// receives null as its last argument.
			ImageLoader.load(new File(path),preView, configs, null);
			return dialog;
		}

	}

}
