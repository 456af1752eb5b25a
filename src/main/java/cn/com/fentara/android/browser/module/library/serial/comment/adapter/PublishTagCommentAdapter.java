/*
 * Binds each CommentRecordModel to a row with an icon, a type name, an optional read-only rating
 * and an EditText whose text is written back into the model's content. The adapter holds one
 * MaxTextSizeTextWatcher and optional focus and touch listeners, and hands them to every holder at
 * bind time. The holder is the EditText's TextWatcher: it forwards each change to that shared
 * watcher and rolls back any addition that pushes the count past its limit. A one-shot _isFocus
 * flag on a model decides whether binding gives focus to that row or clears the Activity's current
 * focus.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.comment.bean.CommentRecordModel;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pc.utils.text.MaxTextSizeTextWatcher;
import com.pc.utils.text.NumberUtils;

public class PublishTagCommentAdapter extends BaseQuickAdapter<CommentRecordModel, PublishTagCommentAdapter.PublishTagCommentVH> {
    /**
     * Shared by all rows, so its count and isAddText reflect whichever field changed last.
     */
    public MaxTextSizeTextWatcher listener;
    View.OnFocusChangeListener onFocusChangeListener;

    View.OnTouchListener onTouchListener;

    public PublishTagCommentAdapter() {
        super(R.layout.item_publish_tag_comment);
        // Taps on the close view go to the adapter's child click listener rather than being
        // handled here.
        addChildClickViewIds(R.id.id_item_close);
    }


    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.onFocusChangeListener = listener;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        this.onTouchListener = listener;
    }

    public void setTextWatcher(MaxTextSizeTextWatcher listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(PublishTagCommentVH helper, CommentRecordModel item) {
        // The model and watcher must be set before the setText below, because setText fires this
        // holder's TextWatcher, which writes the text into the current model; if they were set
        // afterwards, a recycled holder would write the new text into the previous row's model.
        helper.setCarCommentTagModel(item);
        helper.setListener(listener);
        ImageView id_tag_icon = helper.getView(R.id.id_tag_icon);
        GlideUtils.loadRes(item._icon, id_tag_icon);
        helper.setText(R.id.id_tag_text, item.typeName);
        // The score views appear only when isScore is 1; the score text and level also need a
        // score above zero.
        if (item.isScore == 1) {
            helper.setVisible(R.id.id_item_rating_bar, true);
            helper.id_item_rating_bar.setRating(item.score);
            helper.setText(R.id.id_item_score, NumberUtils.DecimalFormatTwo(item.score));
            helper.setText(R.id.id_item_score_level, item.getScoreLevel());

            helper.setVisible(R.id.id_item_score, item.score > 0);
            helper.setVisible(R.id.id_item_score_level, item.score > 0);
        } else {
            helper.setVisible(R.id.id_item_rating_bar, false);
            helper.setVisible(R.id.id_item_score, false);
            helper.setVisible(R.id.id_item_score_level, false);
        }

        helper.id_tag_cmment_et.setHint(item.summary);
        helper.id_tag_cmment_et.setText(item.content);

        if (onFocusChangeListener != null) {
            helper.id_tag_cmment_et.setOnFocusChangeListener(onFocusChangeListener);
        }

        if (onTouchListener != null) {
            helper.id_tag_cmment_et.setOnTouchListener(onTouchListener);
        }

        // The flag is cleared here so that later rebinds of this row do not take focus again.
        if (item._isFocus) {
            item._isFocus = false;
            helper.id_tag_cmment_et.requestFocus();
        } else {
            // Binding any row without the flag clears focus from whichever view holds it in the
            // Activity, including a field in another row.
            Activity activity;
            Context context = getContext();
            if (null != context && context instanceof Activity) {
                activity = (Activity) context;
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
            }

        }
    }

    public static class PublishTagCommentVH extends BaseViewHolder implements View.OnTouchListener, TextWatcher {
        public RatingBar id_item_rating_bar;
        public EditText id_tag_cmment_et;

        public MaxTextSizeTextWatcher listener;
        public CommentRecordModel model;

        public PublishTagCommentVH(View view) {
            super(view);
            id_item_rating_bar = getView(R.id.id_item_rating_bar);
            id_item_rating_bar.setOnTouchListener(this);
            id_tag_cmment_et = getView(R.id.id_tag_cmment_et);
            id_tag_cmment_et.addTextChangedListener(this);
        }

        public void setCarCommentTagModel(CommentRecordModel model) {
            this.model = model;
        }

        public void setListener(MaxTextSizeTextWatcher listener) {
            this.listener = listener;
        }

        // Consumes all touches so the rating bar stays read-only
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text as it was before this edit so afterTextChanged can restore it.
            if (s != null)
                before = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listener != null) {
                listener.onTextChanged(s, start, before, count);
            }
        }


        /**
         * The last pre-edit snapshot; it stays empty until the first change.
         */
        public String before = "";

        @Override
        public void afterTextChanged(Editable s) {

            if (listener != null) {
                int currentTextSize = listener.getCurrentTextSize();
                int maxTextLength = listener.getMaxTextLength();
                boolean isAddText = listener.isAddText;

                // Example: with a limit of 10 and 10 characters, typing one more gives 11 with
                // isAddText true, so the field is reset to the 10-character snapshot; deletions
                // are never rolled back.
                if (currentTextSize > maxTextLength && isAddText) {
                    // Over the limit: restore the previous text
                    try {
                        // Detached so the setText below does not re-enter this method.
                        id_tag_cmment_et.removeTextChangedListener(this);
                        id_tag_cmment_et.setText(before);
                        id_tag_cmment_et.setSelection(id_tag_cmment_et.getText().length());
                        if (null != this.model) {
                            this.model.content = id_tag_cmment_et.getText().toString();
                        }
                        id_tag_cmment_et.addTextChangedListener(this);

                        // Tells the shared watcher about the restored text so its count matches
                        // the field.
                        listener.afterTextChanged(id_tag_cmment_et.getText());
                    } catch (Exception e) {

                    }
                    return;
                } else {
                    listener.afterTextChanged(s);
                }
            }
            // Runs whether or not a watcher is set, keeping the model in step with the field.
            if (model != null) {
                model.content = s.toString();
            }
        }
    }
}
