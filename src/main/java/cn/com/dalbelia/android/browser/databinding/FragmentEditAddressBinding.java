/*
 * Holds the seven required child views of the fragment_edit_address layout: a CommonButton, an
 * ImageView, three FormEditableViews, a FormOptionView and a TextView, all under an
 * AlignTitleLinearLayout root. The inflate overloads inflate that layout and pass its root to
 * bind. bind finds each view by ID in declaration order and builds the binding only if none is
 * missing. A missing ID raises a NullPointerException naming it, while a view of the wrong class
 * raises ClassCastException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.CommonButton;
import cn.com.fentara.android.personal.widget.form.AlignTitleLinearLayout;
import cn.com.fentara.android.personal.widget.form.FormEditableView;
import cn.com.fentara.android.personal.widget.form.FormOptionView;

public final class FragmentEditAddressBinding implements ViewBinding {
  /**
   * Typed as the imported AlignTitleLinearLayout, so getRoot hands callers that class directly,
   * and bind's cast requires the layout root to be one.
   */
  @NonNull
  private final AlignTitleLinearLayout rootView;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FormEditableView fevAddress;

  @NonNull
  public final FormEditableView fevName;

  @NonNull
  public final FormEditableView fevPhone;

  @NonNull
  public final FormOptionView fovCity;

  @NonNull
  public final TextView tvTitle;

  /**
   * fevAddress, fevName and fevPhone are three consecutive FormEditableView parameters, so the
   * order here and in the call in bind must match; a swap would compile and bind the wrong fields.
   */
  private FragmentEditAddressBinding(@NonNull AlignTitleLinearLayout rootView,
      @NonNull CommonButton btnSave, @NonNull ImageView close, @NonNull FormEditableView fevAddress,
      @NonNull FormEditableView fevName, @NonNull FormEditableView fevPhone,
      @NonNull FormOptionView fovCity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.close = close;
    this.fevAddress = fevAddress;
    this.fevName = fevName;
    this.fevPhone = fevPhone;
    this.fovCity = fovCity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AlignTitleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added only on request; a true attachToParent with a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from btn_save to tv_title. The first one returning null ends the search, so
      // only that ID reaches the error message.
      id = R.id.btn_save;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fev_address;
      FormEditableView fevAddress = ViewBindings.findChildViewById(rootView, id);
      if (fevAddress == null) {
        break missingId;
      }

      id = R.id.fev_name;
      FormEditableView fevName = ViewBindings.findChildViewById(rootView, id);
      if (fevName == null) {
        break missingId;
      }

      id = R.id.fev_phone;
      FormEditableView fevPhone = ViewBindings.findChildViewById(rootView, id);
      if (fevPhone == null) {
        break missingId;
      }

      id = R.id.fov_city;
      FormOptionView fovCity = ViewBindings.findChildViewById(rootView, id);
      if (fovCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEditAddressBinding((AlignTitleLinearLayout) rootView, btnSave, close,
          fevAddress, fevName, fevPhone, fovCity, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
