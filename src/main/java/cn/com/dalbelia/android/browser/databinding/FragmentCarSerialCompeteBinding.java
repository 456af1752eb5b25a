/*
 * Binds the fragment_car_serial_compete layout: a FrameLayout root holding a RecyclerView and an
 * ExceptionHandlerView. inflate creates the tree detached, adds it to the parent only when asked,
 * then calls bind. bind finds both children by id and throws with the missing id's resource name
 * if either is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;

public final class FragmentCarSerialCompeteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ExceptionHandlerView emptyTv;

  private FragmentCarSerialCompeteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView content, @NonNull ExceptionHandlerView emptyTv) {
    this.rootView = rootView;
    this.content = content;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSerialCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false; attachToParent true needs a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static FragmentCarSerialCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_serial_compete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSerialCompeteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // content is checked first, so if both views are missing, the message names R.id.content and
    // empty_tv is never looked up.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      ExceptionHandlerView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of another type fails here with
      // ClassCastException.
      return new FragmentCarSerialCompeteBinding((FrameLayout) rootView, content, emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
