/*
 * Wraps the common_list layout: a LinearLayoutCompat root holding a RecyclerView. The inflate
 * methods build the tree and pass its root to bind. bind needs only the list to be present,
 * because idRoot is the root itself cast to its type.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView idList;

  /**
   * Same object as rootView and the value of getRoot.
   */
  @NonNull
  public final LinearLayoutCompat idRoot;

  private CommonListBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView idList,
      @NonNull LinearLayoutCompat idRoot) {
    this.rootView = rootView;
    this.idList = idList;
    this.idRoot = idRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so bind always sees the new root; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error names id_list.
      id = R.id.id_list;
      RecyclerView idList = ViewBindings.findChildViewById(rootView, id);
      if (idList == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, not the
      // missing-view exception.
      LinearLayoutCompat idRoot = (LinearLayoutCompat) rootView;

      return new CommonListBinding((LinearLayoutCompat) rootView, idList, idRoot);
    }
    // Maps the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
