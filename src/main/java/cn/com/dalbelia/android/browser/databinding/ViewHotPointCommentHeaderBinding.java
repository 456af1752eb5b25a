/*
 * Binds the comment header layout of the hot-point view, which is inflated directly into a
 * caller's parent, so that parent becomes the root. bind finds three children in order: a TextView
 * under hottestTv, a LinearLayout under ll and a TextView under newestTv. It throws, naming the
 * first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewHotPointCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hottestTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView newestTv;

  private ViewHotPointCommentHeaderBinding(@NonNull View rootView, @NonNull TextView hottestTv,
      @NonNull LinearLayout ll, @NonNull TextView newestTv) {
    this.rootView = rootView;
    this.hottestTv = hottestTv;
    this.ll = ll;
    this.newestTv = newestTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, which may hold other children too.
    return rootView;
  }

  @NonNull
  public static ViewHotPointCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind is then called on parent rather than on the
    // returned view.
    inflater.inflate(R.layout.view_hot_point_comment_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHotPointCommentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss: if hottestTv is absent, ll and newestTv are never
      // searched.
      id = R.id.hottestTv;
      TextView hottestTv = ViewBindings.findChildViewById(rootView, id);
      if (hottestTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.newestTv;
      TextView newestTv = ViewBindings.findChildViewById(rootView, id);
      if (newestTv == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ViewHotPointCommentHeaderBinding(rootView, hottestTv, ll, newestTv);
    }
    // id holds the failed lookup, for example R.id.newestTv when only the last view is absent, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
