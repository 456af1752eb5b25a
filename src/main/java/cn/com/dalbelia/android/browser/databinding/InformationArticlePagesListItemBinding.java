/*
 * Gives typed access to the views of the information_article_pages_list_item layout: a
 * LinearLayout root holding a TextView and a nested LinearLayout. Both inflate overloads build the
 * view tree and pass it to bind, which finds each required child by id and only then calls the
 * private constructor. bind may also be called on a view inflated elsewhere. The fields are final,
 * so one binding always refers to the same view tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationArticlePagesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView informationArticlePageListItemText;

  @NonNull
  public final LinearLayout pagesLayout;

  private InformationArticlePagesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView informationArticlePageListItemText, @NonNull LinearLayout pagesLayout) {
    this.rootView = rootView;
    this.informationArticlePageListItemText = informationArticlePageListItemText;
    this.pagesLayout = pagesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationArticlePagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticlePagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout params for the
    // root, and the inflater returns the new root rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.information_article_pages_list_item, parent, false);
    // A true flag needs a non-null parent, or addView throws; the one-argument overload avoids
    // this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationArticlePagesListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.information_article_page_list_item_text;
      TextView informationArticlePageListItemText = ViewBindings.findChildViewById(rootView, id);
      if (informationArticlePageListItemText == null) {
        break missingId;
      }

      id = R.id.pages_layout;
      LinearLayout pagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagesLayout == null) {
        break missingId;
      }

      return new InformationArticlePagesListItemBinding((LinearLayout) rootView,
          informationArticlePageListItemText, pagesLayout);
    }
    // Reached only after a break, so id holds the first id not found; e.g. with the text view
    // present but pages_layout absent, the message ends in id/pages_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
