/*
 * Binds the app_search_noresult layout, whose RelativeLayout root is stored both as rootView and
 * as rlSearchNoresult, together with the one required tv_noresult_keyword view. Either inflate
 * overload passes the inflated root to bind, which casts the root and then looks up that single
 * ID. If the ID is not found, bind throws a NullPointerException naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchNoresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind and not looked up by ID.
   */
  @NonNull
  public final RelativeLayout rlSearchNoresult;

  @NonNull
  public final TextView tvNoresultKeyword;

  /**
   * Private. bind is the only caller.
   */
  private AppSearchNoresultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSearchNoresult, @NonNull TextView tvNoresultKeyword) {
    this.rootView = rootView;
    this.rlSearchNoresult = rlSearchNoresult;
    this.tvNoresultKeyword = tvNoresultKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are left unresolved.
   */
  @NonNull
  public static AppSearchNoresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchNoresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so bind gets this layout's root. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_search_noresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchNoresultBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before the lookup if the root is not a RelativeLayout.
    RelativeLayout rlSearchNoresult = (RelativeLayout) rootView;

    int id;
    // With only one lookup, a break here always means tv_noresult_keyword was not found.
    missingId: {
      id = R.id.tv_noresult_keyword;
      TextView tvNoresultKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvNoresultKeyword == null) {
        break missingId;
      }

      return new AppSearchNoresultBinding((RelativeLayout) rootView, rlSearchNoresult,
          tvNoresultKeyword);
    }
    // Builds the message from the full resource name of tv_noresult_keyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
