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
 * A view binding class for the layout resource {@code mail_register_success.xml}.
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
public final class MailRegisterSuccessBinding implements ViewBinding {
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

  private MailRegisterSuccessBinding(@NonNull LinearLayout rootView,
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
  public static MailRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout-parameter attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root instead of the parent. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mail_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailRegisterSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order, and the first null one exits the block. The id variable keeps the
    // id of the missing view for the message.
    missingId: {
      id = R.id.app_setting_regist_banner;
      RelativeLayout appSettingRegistBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingRegistBanner == null) {
        break missingId;
      }

      // This field is the root itself, so there is no lookup or break for it. The cast throws
      // ClassCastException if the root is not a LinearLayout. A missing banner is reported before
      // this cast is reached.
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

      return new MailRegisterSuccessBinding((LinearLayout) rootView, appSettingRegistBanner,
          mailRegisterSuccessLayout, mailSuccessAddrTv, returnBtn);
    }
    // Only a break reaches here. The id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
