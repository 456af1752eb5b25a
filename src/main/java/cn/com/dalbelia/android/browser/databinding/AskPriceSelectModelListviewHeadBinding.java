/*
 * Wraps the ask_price_select_model_listview_head layout, whose root element is itself the header
 * container, together with one text view inside it. inflate turns the layout into views and passes
 * the root to bind. bind casts the root and looks up the single text child, throwing if that child
 * is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AskPriceSelectModelListviewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind fills both from the one view it is given. getRoot()
   * and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout friendsListHeaderContainer;

  @NonNull
  public final TextView friendsListHeaderText;

  private AskPriceSelectModelListviewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout friendsListHeaderContainer, @NonNull TextView friendsListHeaderText) {
    this.rootView = rootView;
    this.friendsListHeaderContainer = friendsListHeaderContainer;
    this.friendsListHeaderText = friendsListHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskPriceSelectModelListviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskPriceSelectModelListviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ask_price_select_model_listview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskPriceSelectModelListviewHeadBinding bind(@NonNull View rootView) {
    // The root itself serves as the container, so no lookup is needed. A root that is not a
    // LinearLayout throws ClassCastException here, before the text view is searched.
    LinearLayout friendsListHeaderContainer = (LinearLayout) rootView;

    int id = R.id.friends_list_header_text;
    TextView friendsListHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (friendsListHeaderText == null) {
      // There is only one child to check, so the error path is inline. The message carries the
      // full resource name of friends_list_header_text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AskPriceSelectModelListviewHeadBinding((LinearLayout) rootView,
        friendsListHeaderContainer, friendsListHeaderText);
  }
}
