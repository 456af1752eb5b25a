/*
 * Binds the fragment_car_video layout, a FrameLayout root holding a RecyclerView and a
 * CustomException view, to typed fields. Both inflate overloads funnel into bind, which requires
 * both children and throws a NullPointerException naming the first one that is absent.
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
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentCarVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final CustomException exception;

  private FragmentCarVideoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView content,
      @NonNull CustomException exception) {
    this.rootView = rootView;
    this.content = content;
    this.exception = exception;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FrameLayout itself for bind; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_car_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // content is looked up before exception, so when both are missing the error names content.
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exception;
      CustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout.
      return new FragmentCarVideoBinding((FrameLayout) rootView, content, exception);
    }
    // Converts the failed id into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
