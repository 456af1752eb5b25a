/*
 * Wraps the view_related_hot_news layout with typed references to an ImageView and a
 * CustomDrawableSizeTextView title. inflate requires a parent, attaches the layout's views to it
 * and binds against that parent, so the parent becomes the root. bind checks the image first and
 * then the title, and throws a NullPointerException naming whichever id is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewRelatedHotNewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView hotNewsIv;

  @NonNull
  public final CustomDrawableSizeTextView hotNewsTitleTv;

  private ViewRelatedHotNewsBinding(@NonNull View rootView, @NonNull ImageView hotNewsIv,
      @NonNull CustomDrawableSizeTextView hotNewsTitleTv) {
    this.rootView = rootView;
    this.hotNewsIv = hotNewsIv;
    this.hotNewsTitleTv = hotNewsTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelatedHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time what the annotation only declares, since the views cannot be attached to
    // or found in a missing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this call attach the views and return parent, so parent rather than a
    // new view is what gets bound.
    inflater.inflate(R.layout.view_related_hot_news, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRelatedHotNewsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.hotNewsIv;
      ImageView hotNewsIv = ViewBindings.findChildViewById(rootView, id);
      if (hotNewsIv == null) {
        break missingId;
      }

      id = R.id.hotNewsTitleTv;
      // The lookup is typed as the app's CustomDrawableSizeTextView, so a plain TextView under
      // this id fails with ClassCastException rather than the missing-view message.
      CustomDrawableSizeTextView hotNewsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotNewsTitleTv == null) {
        break missingId;
      }

      return new ViewRelatedHotNewsBinding(rootView, hotNewsIv, hotNewsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
