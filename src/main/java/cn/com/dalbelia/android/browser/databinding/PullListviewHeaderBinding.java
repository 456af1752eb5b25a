/*
 * Holds typed references to the six children of the pull_listview_header layout: an ImageView, a
 * RelativeLayout, two TextViews, a ProgressBar and a LinearLayout. inflate builds the layout and
 * passes its root to bind, which looks up each child by id in a fixed order. bind stops at the
 * first child that is missing and throws NullPointerException whose message carries that id's
 * resource name. Otherwise it returns a binding from the private constructor with every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PullListviewHeaderBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot. bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pullListviewHeaderArrow;

  @NonNull
  public final RelativeLayout pullListviewHeaderContent;

  @NonNull
  public final TextView pullListviewHeaderHintTextview;

  @NonNull
  public final ProgressBar pullListviewHeaderProgressbar;

  @NonNull
  public final LinearLayout pullListviewHeaderText;

  @NonNull
  public final TextView pullListviewHeaderTime;

  /**
   * Only bind calls this, after each view argument has been checked, so no field of a built
   * binding is null.
   */
  private PullListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pullListviewHeaderArrow,
      @NonNull RelativeLayout pullListviewHeaderContent,
      @NonNull TextView pullListviewHeaderHintTextview,
      @NonNull ProgressBar pullListviewHeaderProgressbar,
      @NonNull LinearLayout pullListviewHeaderText, @NonNull TextView pullListviewHeaderTime) {
    this.rootView = rootView;
    this.pullListviewHeaderArrow = pullListviewHeaderArrow;
    this.pullListviewHeaderContent = pullListviewHeaderContent;
    this.pullListviewHeaderHintTextview = pullListviewHeaderHintTextview;
    this.pullListviewHeaderProgressbar = pullListviewHeaderProgressbar;
    this.pullListviewHeaderText = pullListviewHeaderText;
    this.pullListviewHeaderTime = pullListviewHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters, and the
   * view is returned unattached.
   */
  @NonNull
  public static PullListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout parameters only; attaching is left to addView below. addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pull_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullListviewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if pull_listview_header_progressbar is missing, the arrow, content and hint lookups
    // succeed and id becomes R.id.pull_listview_header_progressbar. The break then skips the text
    // and time lookups, and the throw names that id.
    missingId: {
      id = R.id.pull_listview_header_arrow;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root element would not be found.
      ImageView pullListviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (pullListviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.pull_listview_header_content;
      RelativeLayout pullListviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (pullListviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.pull_listview_header_hint_textview;
      TextView pullListviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (pullListviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.pull_listview_header_progressbar;
      ProgressBar pullListviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pullListviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.pull_listview_header_text;
      LinearLayout pullListviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (pullListviewHeaderText == null) {
        break missingId;
      }

      id = R.id.pull_listview_header_time;
      TextView pullListviewHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (pullListviewHeaderTime == null) {
        break missingId;
      }

      return new PullListviewHeaderBinding((LinearLayout) rootView, pullListviewHeaderArrow,
          pullListviewHeaderContent, pullListviewHeaderHintTextview, pullListviewHeaderProgressbar,
          pullListviewHeaderText, pullListviewHeaderTime);
    }
    // Reached only via a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
