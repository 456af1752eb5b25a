/*
 * Holds the view_search_recommend_sg layout's sgNameTv text and tagIv image. inflate attaches the
 * layout's views to a required parent and binds against that parent, so the parent serves as the
 * root. bind looks up sgNameTv and then tagIv, throwing a NullPointerException that names the
 * first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewSearchRecommendSgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView sgNameTv;

  @NonNull
  public final ImageView tagIv;

  private ViewSearchRecommendSgBinding(@NonNull View rootView, @NonNull TextView sgNameTv,
      @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.sgNameTv = sgNameTv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchRecommendSgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected at run time because the views need a parent to attach to and to be found
    // in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, inflate attaches the views to it and returns it, so parent is
    // what gets bound.
    inflater.inflate(R.layout.view_search_recommend_sg, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchRecommendSgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.sgNameTv;
      TextView sgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sgNameTv == null) {
        break missingId;
      }

      // Reached only if sgNameTv was found, so a missing tagIv is reported only when the name view
      // is present.
      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      return new ViewSearchRecommendSgBinding(rootView, sgNameTv, tagIv);
    }
    // The numeric id is expanded to package:type/entry; a missing tagIv gives a message ending in
    // id/tagIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
