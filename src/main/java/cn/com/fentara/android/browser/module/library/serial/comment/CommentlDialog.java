/*
 * Builds styled Android dialogs through a fluent builder. Callers chain setters that store text,
 * listeners, colors, an image URL and a count, then call one of six create methods. Each create
 * method inflates its own layout into a new dialog themed with R.style.dialog, reading the same
 * builder state, so one configured builder can produce several variants. Text and colors are
 * copied into the views when a dialog is created. Button and title listeners, however, are read
 * from the builder only when a click happens, so replacing a listener on the builder redirects
 * clicks in dialogs already created. createYzm also keeps the image view it inflated, so setBitmap
 * can swap the picture afterwards.
 */
package cn.com.fentara.android.browser.module.library.serial.comment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;

/**
 * Adds nothing to Dialog beyond its constructors; all view setup happens in Builder.
 */
public class CommentlDialog extends Dialog {

    /**
     * Every create method in Builder uses this constructor with R.style.dialog as the theme.
     */
    public CommentlDialog(Context context, int theme) {
        super(context, theme);
    }

    public CommentlDialog(Context context) {
        super(context);
    }

    /**
     * Holds configuration only; nothing reaches a view until one of the create methods runs.
     */
    public static class Builder {
        private Context context;
        /**
         * Shown in the title view by create, createVs, createDelPost and createTaskList; create2
         * and createYzm never read it.
         */
        private String message;
        /**
         * Read only by createTaskList, where null hides the count view and any other value is
         * shown.
         */
        private String count;
        /**
         * Read only by createTaskList, which hands it to ImageLoader together with the icon view
         * and configs.
         */
        private String url;
        private View contentView;

        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Read only inside the title click handler installed by createYzm, at the moment the title
         * is clicked.
         */
        private View.OnClickListener titleClickListener;

        // 确认取消按钮按下之后的监听
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * Image view from the most recent createYzm call; it stays null until then, so setBitmap
         * does nothing before the first createYzm.
         */
        private ImageView yzm;

        /**
         * Read only by createVs, createDelPost and createTaskList to choose the night or day
         * background and colors.
         */
        private boolean nightMode = false;

        /**
         * -1 is the "unset" marker, so create methods apply this color only when it differs from
         * -1; because -1 is also opaque white (0xFFFFFFFF), passing white keeps the layout's own
         * color.
         */
        private int positiveTextColor = -0x00000001;

        /**
         * Read only by createVs, where it is parsed with Color.parseColor after positiveTextColor
         * is applied, so it wins over the int color; a string Color.parseColor cannot read throws
         * IllegalArgumentException when createVs runs.
         */
        private String positiveColor = null;

        /**
         * Loader settings for the createTaskList icon; both constructors put the placeholder
         * drawable id into it.
         */
        private final ImageLoaderConfig configs = new ImageLoaderConfig.Builder().build();

        public Builder(Context context) {
            // Sets the placeholder drawable id on the loader config before any image is requested.
            configs.setDefResId(R.drawable.app_thumb_default_80_60);
            this.context = context;
            this.nightMode=false;
        }

        /**
         * nightModde is stored as-is; only the three create methods that read nightMode react to
         * it.
         */
        public Builder(Context context,boolean nightModde) {
            configs.setDefResId(R.drawable.app_thumb_default_80_60);
            this.context = context;
            this.nightMode=nightModde;
        }

        /**
         * 设置 Dialog显示的信息
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置 Dialog显示的信息
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // getText returns a CharSequence and the cast assumes plain text; a styled string
            // resource comes back as a Spanned and the cast throws ClassCastException.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Displayed only by createTaskList; passing null there hides the count view.
         */
        public Builder setCompeleteCount(String count) {
            this.count = count;
            return this;
        }

        public Builder setImgUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 设置 Positive 按钮显示的信息
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Same String cast as setMessage(int): a styled string resource makes it throw
            // ClassCastException.
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 设置 Positive 按钮显示的信息
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Only createVs uses this string color, and it overrides an int color set through
         * setPositiveButton.
         */
        public Builder setPositiveButtonColor(String positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        /**
         * textColor is an ARGB int; -1 counts as "not set" in every create method.
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         int textColor, DialogInterface.OnClickListener listener) {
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

        /**
         * The listener receives the title view when the title of a createYzm dialog is clicked;
         * the other create methods ignore it.
         */
        public Builder setTitleButtion(View.OnClickListener listener2) {
            this.titleClickListener = listener2;
            return this;
        }


        /**
         * Plain confirm dialog from comment_dialog_layout: message goes to the title view, and
         * each button either shows its text or is hidden when its text is null.
         */
        public CommentlDialog create() {
            final CommentlDialog dialog = new CommentlDialog(context,
                    R.style.dialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.comment_dialog_layout, null);
            // Attaches the inflated view at full width and wrap-content height; the setContentView
            // call at the end installs the same view as the window content.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = (TextView) layout.findViewById(R.id.title);
            TextView positiveButton = (TextView) layout
                    .findViewById(R.id.sure);
            TextView negativeButton = (TextView) layout
                    .findViewById(R.id.cancel);

            // When no positive text is given, the positive button is hidden here.
            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
                // Skips the -1 marker, so the layout's own color stays unless a real color was
                // given.
                if (positiveTextColor != -0x00000001) {
                    positiveButton.setTextColor(positiveTextColor);
                }
                // The wrapper never dismisses the dialog: with text but no listener the button
                // shows and clicking does nothing, and with a listener the caller must dismiss if
                // the dialog should close.
                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands the caller the dialog created here, not the clicked view, plus
                            // the button constant.
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            // Mirrors the positive branch: null text hides the button, and a click is forwarded
            // only when a listener was set at creation.
            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // set the content message
            if (message != null) {
                title.setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Variant from app_egg_dialog_layout that shows a signed number instead of the message;
         * message is ignored and buttons follow the same null-text and listener rules as create.
         */
        public CommentlDialog create2(int number) {
            final CommentlDialog dialog = new CommentlDialog(context,
                    R.style.dialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(
                    R.layout.app_egg_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = (TextView) layout.findViewById(R.id.title);
            TextView positiveButton = (TextView) layout
                    .findViewById(R.id.sure);
            TextView negativeButton = (TextView) layout
                    .findViewById(R.id.cancel);
            TextView toastNumber = (TextView) layout
                    .findViewById(R.id.toast_number);
            // Prefixes "+" by string concatenation only: 5 becomes "+5" and -3 becomes "+-3".
            toastNumber.setText("+" + number);
            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
                if (positiveTextColor != -0x00000001) {
                    positiveButton.setTextColor(positiveTextColor);
                }
                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Updates the picture of the dialog built by the latest createYzm call; with no such call
         * it does nothing.
         */
        public void setBitmap(Bitmap bitMap) {
            if (yzm != null) {
                yzm.setImageBitmap(bitMap);
            }
        }

        /**
         * Variant from app_yzm_dialog_layout that shows bitMap in an image view and stores that
         * view in yzm, so each call retargets setBitmap to the newest dialog.
         */
        public CommentlDialog createYzm(Bitmap bitMap) {
            final CommentlDialog dialog = new CommentlDialog(context,
                    R.style.dialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(
                    R.layout.app_yzm_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = (TextView) layout.findViewById(R.id.title);
            TextView positiveButton = (TextView) layout
                    .findViewById(R.id.sure);
            TextView negativeButton = (TextView) layout
                    .findViewById(R.id.cancel);
            yzm = (ImageView) layout
                    .findViewById(R.id.iv_yzm);
            // The bitmap passed in is shown immediately; later pictures come through setBitmap.
            yzm.setImageBitmap(bitMap);
            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
                if (positiveTextColor != -0x00000001) {
                    positiveButton.setTextColor(positiveTextColor);
                }
                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // Forwards title clicks, with the title view, to the listener from setTitleButtion;
            // the field is read at click time, so setting a new listener later changes existing
            // dialogs too.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleClickListener.onClick(v);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * TargetApi only tells lint to assume API 16 for this method; it adds no runtime version
         * check.
         */
        @TargetApi(16)
        public CommentlDialog createVs() {
            final CommentlDialog dialog = new CommentlDialog(context,
                    R.style.dialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.app_vs_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialog);
            View view1 = layout.findViewById(R.id.line1);
            View view2 = layout.findViewById(R.id.line2);
            TextView desc = (TextView) layout.findViewById(R.id.title);
            TextView positiveButton = (TextView) layout
                    .findViewById(R.id.sure);
            TextView negativeButton = (TextView) layout
                    .findViewById(R.id.cancel);

            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
                if (positiveTextColor != -0x00000001) {
                    positiveButton.setTextColor(positiveTextColor);
                }
                // Applied after the int color, so when both are set the parsed string color is the
                // one shown.
                if (positiveColor != null) {
                    positiveButton.setTextColor(Color.parseColor(positiveColor));
                }
                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // set the content message
            if (message != null) {
                desc.setText(message);
            }
            // Night colors come from resources; day mode only swaps the background and leaves
            // divider and text colors as the layout defines them.
            if (nightMode){
                view1.setBackgroundColor(context.getResources().getColor(R.color.modify_night_diver));
                view2.setBackgroundColor(context.getResources().getColor(R.color.modify_night_diver));
                desc.setTextColor(context.getResources().getColor(R.color.c_999999));
                dialogLayout.setBackgroundResource(R.drawable.dialog_background_night);
            } else {
                dialogLayout.setBackgroundResource(R.drawable.dialog_background);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Same structure as createVs with app_del_post_dialog, but positiveColor is not read and
         * colors are fixed hex literals set in code.
         */
        public CommentlDialog createDelPost() {
            final CommentlDialog dialog = new CommentlDialog(context,
                    R.style.dialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.app_del_post_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialog);
            View view1 = layout.findViewById(R.id.line1);
            View view2 = layout.findViewById(R.id.line2);
            TextView desc = (TextView) layout.findViewById(R.id.title);
            TextView positiveButton = (TextView) layout
                    .findViewById(R.id.sure);
            TextView negativeButton = (TextView) layout
                    .findViewById(R.id.cancel);

            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
                if (positiveTextColor != -0x00000001) {
                    positiveButton.setTextColor(positiveTextColor);
                }

                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // set the content message
            if (message != null) {
                desc.setText(message);
            }
            // Unlike createVs, day mode also sets the text color explicitly (#333333), while the
            // dividers keep their layout color.
            if (nightMode){
                desc.setTextColor(Color.parseColor("#999999"));
                view1.setBackgroundColor(Color.parseColor("#2A2A2C"));
                view2.setBackgroundColor(Color.parseColor("#2A2A2C"));
                dialogLayout.setBackgroundResource(R.drawable.dialog_background_night);
            } else {
                desc.setTextColor(Color.parseColor("#333333"));
                dialogLayout.setBackgroundResource(R.drawable.dialog_background);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Variant from app_task_dialog_layout with only a positive button, a message, an icon
         * loaded from url and an optional count.
         */
        public CommentlDialog createTaskList() {
            final CommentlDialog dialog = new CommentlDialog(context,
                    R.style.dialog);

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(
                    R.layout.app_task_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialog);
            TextView title = (TextView) layout.findViewById(R.id.title);
            TextView positiveButton = (TextView) layout
                    .findViewById(R.id.sure);
            ImageView icon = (ImageView) layout
                    .findViewById(R.id.icon);

            TextView completeCount = (TextView) layout.findViewById(R.id.complete_count);
            // Unlike the other variants, a null positive text does not hide the button; it stays
            // visible with the layout's own text.
            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
                if (positiveTextColor != -0x00000001) {
                    positiveButton.setTextColor(positiveTextColor);
                }

                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }

            // set the content message
            if (message != null) {
                title.setText(message);
            }

            // The null check guards against a layout without that id; url is passed even when it
            // was never set.
            if (icon != null) {
                ImageLoader.load(url, icon, configs, null);
            }

            // Example: setCompeleteCount("3/5") shows "3/5"; with no call count stays null and the
            // view is hidden.
            if (count != null) {
                completeCount.setText(count);
                completeCount.setVisibility(View.VISIBLE);
            } else {
                completeCount.setVisibility(View.GONE);
            }

            // Only the background follows night mode here; text colors stay as the layout defines
            // them.
            if (nightMode){
                dialogLayout.setBackgroundResource(R.drawable.dialog_background_night);
            } else {
                dialogLayout.setBackgroundResource(R.drawable.dialog_background);
            }

            dialog.setContentView(layout);
            return dialog;
        }

    }

}
