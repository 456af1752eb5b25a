/*
 * Binds the photo_select_models_list_item_header layout, whose root is itself a TextView, so bind
 * needs no child lookups and the header field is simply the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class PhotoSelectModelsListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private PhotoSelectModelsListItemHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectModelsListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectModelsListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_select_models_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectModelsListItemHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so an explicit null test gives an immediate
    // NullPointerException naming rootView instead of a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // header and the root are the same object, so text or style set through header changes the
    // root view directly.
    TextView header = (TextView) rootView;

    return new PhotoSelectModelsListItemHeaderBinding((TextView) rootView, header);
  }
}
