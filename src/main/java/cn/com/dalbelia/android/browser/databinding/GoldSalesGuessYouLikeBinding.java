/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes two of its descendants, a
 * RecyclerView and a TextView, as final fields. Both inflate overloads end in bind, which can also
 * be called on a view inflated elsewhere. bind looks up each required child in a fixed order and
 * throws NullPointerException naming the first id it cannot find, so every instance the class
 * creates holds non-null views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout {@code gold_sales_guess_you_like.xml}.
 *
 * <p>This class implements {@link ViewBinding}.
 */
@SuppressWarnings({"SourceWarnings","JSR305","JavadocReference","Nullsafe"})
public final class GoldSalesGuessYouLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoldSales;

  @NonNull
  public final TextView tvChangeOther;

  private GoldSalesGuessYouLikeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoldSales, @NonNull TextView tvChangeOther) {
    this.rootView = rootView;
    this.rvGoldSales = rvGoldSales;
    this.tvChangeOther = tvChangeOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldSalesGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Inflates against parent so the root gets layout params from it, but passes false and adds the
  // view itself only when attachToParent is true; attachToParent true with a null parent fails at
  // parent.addView.
  @NonNull
  public static GoldSalesGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gold_sales_guess_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldSalesGuessYouLikeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call; id keeps the last
    // id tried, so if rv_gold_sales is found but tv_change_other is not, the exception names
    // tv_change_other.
    missingId: {
      id = R.id.rv_gold_sales;
      RecyclerView rvGoldSales = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldSales == null) {
        break missingId;
      }

      id = R.id.tv_change_other;
      TextView tvChangeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOther == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new GoldSalesGuessYouLikeBinding((LinearLayout) rootView, rvGoldSales, tvChangeOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
