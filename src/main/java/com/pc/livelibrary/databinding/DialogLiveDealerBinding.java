/*
 * Binds the dialog_live_dealer layout, giving callers the dealer attention, description and name
 * text views, the icon and the root as final fields. inflate creates the tree and forwards it to
 * bind, which checks four child ids in order and throws at the first one absent, so a returned
 * instance never holds a null view. The root field is filled from the passed view itself, not from
 * a lookup.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;

public final class DialogLiveDealerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView idDealerAttention;

  @NonNull
  public final AppCompatTextView idDealerDescribe;

  @NonNull
  public final AppCompatTextView idDealerName;

  @NonNull
  public final PCImageView idIcon;

  /**
   * Same object as rootView, filled in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout idRoot;

  private DialogLiveDealerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView idDealerAttention, @NonNull AppCompatTextView idDealerDescribe,
      @NonNull AppCompatTextView idDealerName, @NonNull PCImageView idIcon,
      @NonNull ConstraintLayout idRoot) {
    this.rootView = rootView;
    this.idDealerAttention = idDealerAttention;
    this.idDealerDescribe = idDealerDescribe;
    this.idDealerName = idDealerName;
    this.idIcon = idIcon;
    this.idRoot = idRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done separately so
    // the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_live_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveDealerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // id tracks the lookup in progress; if, say, id_dealer_name is absent, the break leaves id
    // equal to it and the exception below names id_dealer_name, without checking id_icon.
    missingId: {
      id = R.id.id_dealer_attention;
      AppCompatTextView idDealerAttention = ViewBindings.findChildViewById(rootView, id);
      if (idDealerAttention == null) {
        break missingId;
      }

      id = R.id.id_dealer_describe;
      AppCompatTextView idDealerDescribe = ViewBindings.findChildViewById(rootView, id);
      if (idDealerDescribe == null) {
        break missingId;
      }

      id = R.id.id_dealer_name;
      AppCompatTextView idDealerName = ViewBindings.findChildViewById(rootView, id);
      if (idDealerName == null) {
        break missingId;
      }

      id = R.id.id_icon;
      PCImageView idIcon = ViewBindings.findChildViewById(rootView, id);
      if (idIcon == null) {
        break missingId;
      }

      ConstraintLayout idRoot = (ConstraintLayout) rootView;

      return new DialogLiveDealerBinding((ConstraintLayout) rootView, idDealerAttention,
          idDealerDescribe, idDealerName, idIcon, idRoot);
    }
    // getResourceName gives the qualified name of the first absent id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
