/*
 * Binds the fragment_car_serial_comment layout: a RelativeLayout root with four required children,
 * a CarRecyclerView, an ImageView, an ExceptionHandlerView and a TextView. inflate creates the
 * tree detached, adds it to the parent only when asked, then calls bind. bind resolves the
 * children in order and either returns a complete instance or throws with the first missing id's
 * resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CarRecyclerView;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;

public final class FragmentCarSerialCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarRecyclerView content;

  @NonNull
  public final ImageView createComment;

  @NonNull
  public final ExceptionHandlerView emptyTv;

  @NonNull
  public final TextView selectCar;

  private FragmentCarSerialCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CarRecyclerView content, @NonNull ImageView createComment,
      @NonNull ExceptionHandlerView emptyTv, @NonNull TextView selectCar) {
    this.rootView = rootView;
    this.content = content;
    this.createComment = createComment;
    this.emptyTv = emptyTv;
    this.selectCar = selectCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSerialCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false; a non-null parent only shapes layout
   * params, and attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentCarSerialCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_serial_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSerialCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Each step records its id before searching, so the break carries the first missing one; e.g.
    // with create_comment absent, content passes, id becomes R.id.create_comment, the break skips
    // empty_tv and select_car, and the error names create_comment.
    missingId: {
      id = R.id.content;
      CarRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_comment;
      ImageView createComment = ViewBindings.findChildViewById(rootView, id);
      if (createComment == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      ExceptionHandlerView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.select_car;
      TextView selectCar = ViewBindings.findChildViewById(rootView, id);
      if (selectCar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentCarSerialCommentBinding((RelativeLayout) rootView, content, createComment,
          emptyTv, selectCar);
    }
    // Reached only through a break, with id holding the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
