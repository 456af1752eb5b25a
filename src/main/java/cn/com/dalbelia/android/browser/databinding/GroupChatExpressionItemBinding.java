/*
 * Binds a layout whose root is a LinearLayout holding one required ImageView,
 * group_chat_expressionIv. Both inflate overloads finish in bind. bind throws NullPointerException
 * naming that id if it is not found below the root, and otherwise returns an instance with both
 * views set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout {@code group_chat_expression_item.xml}.
 *
 * <p>This class implements {@link ViewBinding}.
 */
@SuppressWarnings({"SourceWarnings","JSR305","JavadocReference","Nullsafe"})
public final class GroupChatExpressionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupChatExpressionIv;

  private GroupChatExpressionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupChatExpressionIv) {
    this.rootView = rootView;
    this.groupChatExpressionIv = groupChatExpressionIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatExpressionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // The inflated root is attached only when attachToParent is true, through parent.addView, which
  // needs a non-null parent.
  @NonNull
  public static GroupChatExpressionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_chat_expression_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatExpressionItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit path, and the break always carries
    // R.id.group_chat_expressionIv into the message.
    missingId: {
      id = R.id.group_chat_expressionIv;
      ImageView groupChatExpressionIv = ViewBindings.findChildViewById(rootView, id);
      if (groupChatExpressionIv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other view type throws ClassCastException
      // here, after the child was already found.
      return new GroupChatExpressionItemBinding((LinearLayout) rootView, groupChatExpressionIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
