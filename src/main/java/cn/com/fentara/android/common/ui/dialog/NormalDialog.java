/*
 * Builds dialogs in the R.style.dialog theme through a Builder whose setters only store texts,
 * colours, listeners, an image URL, a count and a night-mode flag. Six create methods each inflate
 * their own layout, copy the stored values they use onto it and return a new NormalDialog; every
 * variant except createTaskList hides a button whose text is null. Button listeners receive the
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, and no button handler here dismisses the dialog.
 * createYzm keeps its image view in the builder so setBitmap can swap the picture later, and
 * createVs, createDelPost and createTaskList pick backgrounds by night mode.
 */
package cn.com.fentara.android.common.ui.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;

public class NormalDialog extends Dialog {

    public NormalDialog(Context context, int theme) {
        super(context, theme);
    }

    public NormalDialog(Context context) {
        super(context);
    }


    /**
     * Stores configuration until one of the create methods runs; each variant reads a different
     * subset of the fields, so a value set here may be ignored by the variant chosen. Setter calls
     * may be chained in any order, and a repeated call overwrites the earlier value.
     */
    public static class Builder {
        /**
         * count and url are read only by createTaskList; message is read by create, createVs,
         * createDelPost and createTaskList.
         */
        private String message, positiveButtonText, negativeButtonText,
                count, url;
        private View contentView;
        /**
         * Used only by create(), and only when message is null.
         */
        private SpannableString spannableString;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * Read only by the title click handler that createYzm installs.
         */
        private View.OnClickListener titleClickListener;
        /**
         * Image view of the dialog most recently built by createYzm; null before that, and
         * replaced on each further createYzm call, so setBitmap targets the latest one.
         */
        private ImageView yzm;
        /**
         * -1 means no colour chosen, leaving the layout's colour; negativeTextColor is applied
         * only by create().
         */
        private int positiveTextColor = -1,negativeTextColor = -1;

        /**
         * Colour string for Color.parseColor, read only by createVs; an unparseable string makes
         * createVs throw IllegalArgumentException.
         */
        private String positiveColor = null;
        /**
         * One loader configuration per builder, passed to ImageLoader.load in createTaskList.
         */
        private final ImageLoaderConfig configs = new ImageLoaderConfig.Builder().build();
        {
            // Instance initializer: it runs as part of either constructor, before the constructor
            // body, so every builder's configs carries this default drawable resource.
            configs.setDefResId(R.drawable.app_thumb_default_80_60);
        }
        /**
         * Read by createVs, createDelPost and createTaskList to choose day or night colours; the
         * other variants ignore it.
         */
        private boolean nightMode;

        private Context context;

        /**
         * @param message String
         * @return Builder
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSpannableString(SpannableString spannableString){
            this.spannableString = spannableString;
            return this;
        }

        /**
         * nightMode defaults to false here, so createVs, createDelPost and createTaskList use the
         * day backgrounds.
         */
        public Builder(Context context) {
            this.context = context;
            this.nightMode = false;
        }

        public Builder(Context context, boolean nightMode) {
            this.context = context;
            this.nightMode = nightMode;
        }

        /**
         * Resolved through the context now, not when the dialog is built; the CharSequence from
         * getText is cast to String.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * A non-null count makes createTaskList show the complete_count view with this text; null
         * hides that view.
         */
        public Builder setCompeleteCount(String count) {
            this.count = count;
            return this;
        }

        /**
         * Passed unchanged to ImageLoader.load in createTaskList.
         */
        public Builder setImgUrl(String url) {
            this.url = url;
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

        /**
         * Accepts strings such as "#FF6600"; in createVs it is applied after positiveTextColor, so
         * it wins when both are set.
         */
        public Builder setPositiveButtonColor(String colorstr) {
            this.positiveColor = colorstr;
            return this;
        }

        /**
         * textColor is an ARGB colour int, not a resource id; -1 leaves the layout colour in
         * place.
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

        /**
         * Only create() applies negativeTextColor; the other variants keep the layout's colour for
         * the negative button.
         */
        public Builder setNegativeButton(String negativeButtonText,int negativeTextColor,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeTextColor = negativeTextColor;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        // 点击Title事件
        public Builder setTitleButtion(View.OnClickListener titleClickListener) {
            this.titleClickListener = titleClickListener;
            return this;
        }

        /**
         * Inflates app_simple_dialog_layout, where the positive text goes into the view with id
         * left and the negative into right, rather than the sure and cancel ids used by the other
         * variants.
         */
        public NormalDialog create() {
            final NormalDialog dialog = new NormalDialog(
                    context, R.style.dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.app_simple_dialog_layout,
                    null);
            dialog.addContentView(layout, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            TextView tvpositiveButton = (TextView) layout.findViewById(R.id.left);
            TextView tvnegativeButton = (TextView) layout.findViewById(R.id.right);
            if (positiveButtonText != null) {
                tvpositiveButton.setText(positiveButtonText);
                if (positiveTextColor != -1) {
                    tvpositiveButton.setTextColor(positiveTextColor);
                }

                if (positiveButtonClickListener != null) {
                    tvpositiveButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                tvpositiveButton.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                tvnegativeButton.setText(negativeButtonText);
                if (negativeTextColor != -1) {
                    tvnegativeButton.setTextColor(negativeTextColor);
                }
                if (negativeButtonClickListener != null) {
                    tvnegativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                tvnegativeButton.setVisibility(View.GONE);
            }
            // Title text priority is message first, then spannableString. Example: with both set,
            // the plain message is shown and the spans are dropped; with neither, the layout's own
            // title text stays.
            if (message != null) {
                tvTitle.setText(message);
            }else if (spannableString != null){
                tvTitle.setText(spannableString);
            } else if (contentView != null) {
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Inflates app_egg_dialog_layout and shows number with a plus sign in toast_number; the
         * stored message and every colour except positiveTextColor are not applied by this
         * variant.
         */
        public NormalDialog create2(int number) {
            final NormalDialog dialog = new NormalDialog(
                    context, R.style.dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.app_egg_dialog_layout, null);
            dialog.addContentView(layout, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            TextView tvpositiveButton = (TextView) layout.findViewById(R.id.sure);
            TextView tvnegativeButton = (TextView) layout.findViewById(R.id.cancel);
            TextView tvNumber = (TextView) layout.findViewById(R.id.toast_number);
            // String concatenation: number 5 gives "+5", 0 gives "+0".
            tvNumber.setText("+" + number);
            if (positiveButtonText != null) {
                tvpositiveButton.setText(positiveButtonText);
                if (positiveTextColor != -1) {
                    tvpositiveButton.setTextColor(positiveTextColor);
                }

                if (positiveButtonClickListener != null) {
                    tvpositiveButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                tvpositiveButton.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                tvnegativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    tvnegativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                tvnegativeButton.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Swaps the picture in the dialog last built by createYzm without rebuilding it; before
         * any createYzm call yzm is null and this does nothing.
         */
        public void setBitmap(Bitmap b) {
            if (yzm != null) {
                yzm.setImageBitmap(b);
            }
        }

        /**
         * Inflates app_yzm_dialog_layout, puts b into iv_yzm and keeps that view in yzm for later
         * setBitmap calls; the title gets a click handler instead of text.
         */
        public NormalDialog createYzm(Bitmap b) {
            final NormalDialog dialog = new NormalDialog(context, R.style.dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(
                    R.layout.app_yzm_dialog_layout, null);
            dialog.addContentView(layout, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            TextView tvpositiveButton = (TextView) layout.findViewById(R.id.sure);
            TextView tvnegativeButton = (TextView) layout.findViewById(R.id.cancel);
            yzm = (ImageView) layout.findViewById(R.id.iv_yzm);
            // The passed bitmap shows at once; a later setBitmap call replaces it in this same
            // dialog.
            yzm.setImageBitmap(b);
            if (positiveButtonText != null) {
                tvpositiveButton.setText(positiveButtonText);
                if (positiveTextColor != -1) {
                    tvpositiveButton.setTextColor(positiveTextColor);
                }

                if (positiveButtonClickListener != null) {
                    tvpositiveButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                tvpositiveButton.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                tvnegativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    tvnegativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                tvnegativeButton.setVisibility(View.GONE);
            }

            // The handler is installed whether or not a listener is set and checks
            // titleClickListener at click time, so setTitleButtion still takes effect if called
            // after createYzm.
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (titleClickListener != null) {
                        titleClickListener.onClick(v);
                    }
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public NormalDialog createVs() {
            // dialog is final so the anonymous click handlers below can capture it and hand it to
            // the caller's listeners.
            final NormalDialog dialog = new NormalDialog(context, R.style.dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.app_vs_dialog, null);
            dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.dialog);
            View line1View = layout.findViewById(R.id.line1);
            View line2View = layout.findViewById(R.id.line2);
            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            TextView tvpositiveButton = (TextView) layout.findViewById(R.id.sure);
            TextView tvnegativeButton = (TextView) layout.findViewById(R.id.cancel);

            if (positiveButtonText != null) {
                tvpositiveButton.setText(positiveButtonText);
                if (positiveTextColor != -1) {
                    tvpositiveButton.setTextColor(positiveTextColor);
                }

                // Applied after positiveTextColor, so the string colour replaces the int colour
                // when both are set.
                if (positiveColor != null) {
                    tvpositiveButton.setTextColor(Color.parseColor(positiveColor));
                }

                if (positiveButtonClickListener != null) {
                    tvpositiveButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                tvpositiveButton.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                tvnegativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    tvnegativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                tvnegativeButton.setVisibility(View.GONE);
            }
            if (message != null) {
                tvTitle.setText(message);
            } else if (contentView != null) {
            }
            // Night mode recolours both divider lines and the title from colour resources and uses
            // the night background; day mode only sets the day background, leaving dividers and
            // title as the layout defines them.
            if(nightMode){
                line1View.setBackgroundColor(context.getResources().getColor(R.color.modify_night_diver));
                line2View.setBackgroundColor(context.getResources().getColor(R.color.modify_night_diver));
                tvTitle.setTextColor(context.getResources().getColor(R.color.c_999999));
                linearLayout.setBackgroundResource(R.drawable.dialog_background_night);
            }else {
                linearLayout.setBackgroundResource(R.drawable.dialog_background);
            }
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Same structure as createVs with app_del_post_dialog, but colours are fixed hex values,
         * positiveColor is not read, and the title colour is set in both day and night modes.
         */
        public NormalDialog createDelPost() {
            final NormalDialog dialog = new NormalDialog(context, R.style.dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.app_del_post_dialog, null);
            dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.dialog);
            View line1View = layout.findViewById(R.id.line1);
            View line2View = layout.findViewById(R.id.line2);
            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            TextView tvpositiveButton = (TextView) layout.findViewById(R.id.sure);
            TextView tvnegativeButton = (TextView) layout.findViewById(R.id.cancel);

            if (positiveButtonText != null) {
                tvpositiveButton.setText(positiveButtonText);
                if (positiveTextColor != -1) {
                    tvpositiveButton.setTextColor(positiveTextColor);
                }

                if (positiveButtonClickListener != null) {
                    tvpositiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } 
            } else {
                tvpositiveButton.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                tvnegativeButton.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    tvnegativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                tvnegativeButton.setVisibility(View.GONE);
            }
            if (message != null) {
                tvTitle.setText(message);
            } else if (contentView != null) {
            }
            // Example: nightMode true gives title #999999 and dividers #2A2A2C; false gives title
            // #333333 and leaves the dividers as the layout draws them.
            if(nightMode){
                tvTitle.setTextColor(Color.parseColor("#999999"));
                line1View.setBackgroundColor(Color.parseColor("#2A2A2C"));
                line2View.setBackgroundColor(Color.parseColor("#2A2A2C"));
                linearLayout.setBackgroundResource(R.drawable.dialog_background_night);
            }else {
                tvTitle.setTextColor(Color.parseColor("#333333"));
                linearLayout.setBackgroundResource(R.drawable.dialog_background);
            }
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Inflates app_task_dialog_layout with a single sure button, a title, an icon loaded from
         * url and an optional completion count.
         */
        public NormalDialog createTaskList() {
            final NormalDialog dialog = new NormalDialog(
                    context, R.style.dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.app_task_dialog_layout,
                    null);
            dialog.addContentView(layout, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // This container is the view whose background switches with night mode below.
            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.dialog);
            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            TextView tvpositiveButton = (TextView) layout.findViewById(R.id.sure);
            ImageView img = (ImageView) layout.findViewById(R.id.icon);
            TextView tvCount = (TextView) layout.findViewById(R.id.complete_count);
            // There is no else branch here, so with a null positiveButtonText the sure view stays
            // visible with the layout's text and no click handler.
            if (positiveButtonText != null) {
                tvpositiveButton.setText(positiveButtonText);
                if (positiveTextColor != -1) {
                    tvpositiveButton.setTextColor(positiveTextColor);
                }

                if (positiveButtonClickListener != null) {
                    tvpositiveButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }

            if (message != null) {
                tvTitle.setText(message);
            } else if (contentView != null) {
            }

            // The icon is loaded only if the layout contains an icon view; url goes to ImageLoader
            // as stored, with this builder's configs and null as the last argument.
            if (img != null) {
                ImageLoader.load(url, img, configs, null);
            }
            if (count != null) {
                tvCount.setText(count);
                tvCount.setVisibility(View.VISIBLE);
            }else{
                tvCount.setVisibility(View.GONE);
            }
            // Only the container background changes with night mode here; text colours come from
            // the layout.
            if(nightMode){
                linearLayout.setBackgroundResource(R.drawable.dialog_background_night);
            }else {
                linearLayout.setBackgroundResource(R.drawable.dialog_background);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
