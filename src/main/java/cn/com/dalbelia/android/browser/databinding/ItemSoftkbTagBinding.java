/*
 * Binds an inflated item_softkb_tag layout. It exposes an icon of the project's PCImageView type
 * and an AppCompatTextView under a LinearLayoutCompat root. The inflate overloads produce the view
 * tree and pass it to bind. bind resolves R.id.id_tag_icon and then R.id.id_tag_text, and either
 * returns both in a new instance or throws a NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class ItemSoftkbTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PCImageView idTagIcon;

  @NonNull
  public final AppCompatTextView idTagText;

  /**
   * Private, so callers can only get an instance through bind's checked lookups.
   */
  private ItemSoftkbTagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PCImageView idTagIcon, @NonNull AppCompatTextView idTagText) {
    this.rootView = rootView;
    this.idTagIcon = idTagIcon;
    this.idTagText = idTagText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoftkbTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach the view. The method adds it with addView when asked, which needs
   * a non-null parent.
   */
  @NonNull
  public static ItemSoftkbTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_softkb_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views with these ids must be a PCImageView and an AppCompatTextView, and the root a
   * LinearLayoutCompat, or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemSoftkbTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the text. If both are absent, only id_tag_icon appears in the
    // message.
    missingId: {
      id = R.id.id_tag_icon;
      PCImageView idTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTagIcon == null) {
        break missingId;
      }

      id = R.id.id_tag_text;
      AppCompatTextView idTagText = ViewBindings.findChildViewById(rootView, id);
      if (idTagText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemSoftkbTagBinding((LinearLayoutCompat) rootView, idTagIcon, idTagText);
    }
    // The numeric id is converted into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
