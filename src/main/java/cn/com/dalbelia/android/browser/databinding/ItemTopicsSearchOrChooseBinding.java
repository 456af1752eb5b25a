/*
 * Holds typed references to the four required child views of the item_topics_search_or_choose
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout through one of the
 * inflate overloads, which always end in bind, or pass an already inflated root to bind directly.
 * bind resolves every child by id, and the private constructor only stores the results. The fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("all")
public final class ItemTopicsSearchOrChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hot;

  @NonNull
  public final ImageView topicChoose;

  @NonNull
  public final AppCompatTextView topicInfo;

  @NonNull
  public final AppCompatTextView topicName;

  private ItemTopicsSearchOrChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hot, @NonNull ImageView topicChoose, @NonNull AppCompatTextView topicInfo,
      @NonNull AppCompatTextView topicName) {
    this.rootView = rootView;
    this.hot = hot;
    this.topicChoose = topicChoose;
    this.topicInfo = topicInfo;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsSearchOrChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsSearchOrChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // always left to the explicit addView below, so a true attachToParent with a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.item_topics_search_or_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsSearchOrChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.topic_choose;
      ImageView topicChoose = ViewBindings.findChildViewById(rootView, id);
      if (topicChoose == null) {
        break missingId;
      }

      id = R.id.topic_info;
      AppCompatTextView topicInfo = ViewBindings.findChildViewById(rootView, id);
      if (topicInfo == null) {
        break missingId;
      }

      id = R.id.topic_name;
      AppCompatTextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemTopicsSearchOrChooseBinding((ConstraintLayout) rootView, hot, topicChoose,
          topicInfo, topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
