/*
 * Gives typed access to the fragment_system_message layout: a LinearLayout root with a close
 * image, a NewCustomException view, a RecyclerView and a title. inflate builds the tree and calls
 * bind. bind looks up the four children in order and either constructs the binding or throws a
 * NullPointerException naming the first id it missed.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four public fields are final and filled only by bind after a successful lookup, so none is
   * null on a built instance.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final NewCustomException exception;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final TextView title;

  private FragmentSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull NewCustomException exception, @NonNull RecyclerView messages,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.exception = exception;
    this.messages = messages;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below; otherwise parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // Order matters only for the error: if close and title are both absent, the message names
      // close, since the first failed lookup exits the block.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.exception;
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new FragmentSystemMessageBinding((LinearLayout) rootView, close, exception, messages,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
