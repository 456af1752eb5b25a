package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout resource {@code mail_register_success_night.xml}.
 *
 * <p>A view binding for a resource is generated for each XML file containing one or more
 * {@code id} attributes in the {@code res/} directory or subdirectories. Each binding includes
 * references to all views that have an {@code id} attribute. Binding classes are named after the
 * XML file in PascalCase (capitalizing each word and removing underscores) and with "Binding"
 * appended to the end.</p>
 *
 * <p>To get an instance of the binding class, use the static {@code inflate} and {@code bind}
 * methods.</p>
 */
public final class MailRegisterSuccessNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appSettingRegistBanner;

  @NonNull
  public final LinearLayout mailRegisterSuccessLayout;

  @NonNull
  public final TextView mailSuccessAddrTv;

  @NonNull
  public final TextView returnBtn;

  private MailRegisterSuccessNightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingRegistBanner,
      @NonNull LinearLayout mailRegisterSuccessLayout, @NonNull TextView mailSuccessAddrTv,
      @NonNull TextView returnBtn) {
    this.rootView = rootView;
    this.appSettingRegistBanner = appSettingRegistBanner;
    this.mailRegisterSuccessLayout = mailRegisterSuccessLayout;
    this.mailSuccessAddrTv = mailSuccessAddrTv;
    this.returnBtn = returnBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailRegisterSuccessNightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout-parameter attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailRegisterSuccessNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root, not the parent, which bind
    // needs. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mail_register_success_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailRegisterSuccessNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three lookups run in this order, and a null one breaks out. The id variable then holds
    // that view's id, so the error names it.
    missingId: {
      id = R.id.app_setting_regist_banner;
      RelativeLayout appSettingRegistBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingRegistBanner == null) {
        break missingId;
      }

      // This field is the root view itself, so it needs no lookup and cannot be missing. A root
      // that is not a LinearLayout throws ClassCastException here, after the banner check.
      LinearLayout mailRegisterSuccessLayout = (LinearLayout) rootView;

      id = R.id.mail_success_addr_tv;
      TextView mailSuccessAddrTv = ViewBindings.findChildViewById(rootView, id);
      if (mailSuccessAddrTv == null) {
        break missingId;
      }

      id = R.id.return_btn;
      TextView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      return new MailRegisterSuccessNightBinding((LinearLayout) rootView, appSettingRegistBanner,
          mailRegisterSuccessLayout, mailSuccessAddrTv, returnBtn);
    }
    // Reached only through a failed lookup. The numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
