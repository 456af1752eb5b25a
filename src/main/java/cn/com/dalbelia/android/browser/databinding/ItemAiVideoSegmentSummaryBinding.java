/*
 * Binds the item_ai_video_segment_summary layout: a ConstraintLayout root with a TextView, an
 * AppCompatTextView and a CustomDrawableSizeTextView. The inflate overloads inflate the layout and
 * hand its root to bind. bind resolves tv_content, tv_segment_name and tv_time_line in that order
 * and throws on the first one that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ItemAiVideoSegmentSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final AppCompatTextView tvSegmentName;

    @NonNull
    public final CustomDrawableSizeTextView tvTimeLine;

    private ItemAiVideoSegmentSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent, @NonNull AppCompatTextView tvSegmentName,
            @NonNull CustomDrawableSizeTextView tvTimeLine) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvSegmentName = tvSegmentName;
        this.tvTimeLine = tvTimeLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiVideoSegmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiVideoSegmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the inflated root itself. When
        // attachToParent is true the view is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.item_ai_video_segment_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiVideoSegmentSummaryBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break out of this block carries the id of the
        // view that was not found to the error message below.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_segment_name;
            AppCompatTextView tvSegmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentName == null) {
                break missingId;
            }

            id = R.id.tv_time_line;
            // findChildViewById hands back the view typed to the declared variable, so a view with
            // this id but of another class fails with ClassCastException at this assignment.
            CustomDrawableSizeTextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLine == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root cast assumes the layout's top
            // element is a ConstraintLayout.
            return new ItemAiVideoSegmentSummaryBinding((ConstraintLayout) rootView, tvContent,
                    tvSegmentName, tvTimeLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
