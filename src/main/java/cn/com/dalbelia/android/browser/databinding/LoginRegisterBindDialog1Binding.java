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

/**
 * A view binding class for the layout resource {@code login_register_bind_dialog1.xml}.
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
public final class LoginRegisterBindDialog1Binding implements ViewBinding {
  /**
   * Holds the same view as llModifyNotpcRoot, because bind passes the inflated root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llModifyNotpcRoot;

  @NonNull
  public final TextView tvBindName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLinkTip;

  @NonNull
  public final TextView tvTip;

  private LoginRegisterBindDialog1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llModifyNotpcRoot, @NonNull TextView tvBindName,
      @NonNull TextView tvCancel, @NonNull TextView tvLink, @NonNull TextView tvLinkTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llModifyNotpcRoot = llModifyNotpcRoot;
    this.tvBindName = tvBindName;
    this.tvCancel = tvCancel;
    this.tvLink = tvLink;
    this.tvLinkTip = tvLinkTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterBindDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout-parameter attributes on the layout's root element have nothing to
    // resolve against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterBindDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root rather than the parent, which
    // bind needs. The parent still supplies layout params. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.login_register_bind_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterBindDialog1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout llModifyNotpcRoot = (LinearLayout) rootView;

    // The cast above throws ClassCastException unless the root is a LinearLayout. The id variable
    // always holds the last looked-up id, so the error names the first view not found.
    int id;
    // Views are looked up in this order. No binding is built unless all five are found under
    // rootView.
    missingId: {
      id = R.id.tv_bind_name;
      TextView tvBindName = ViewBindings.findChildViewById(rootView, id);
      if (tvBindName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_link_tip;
      TextView tvLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LoginRegisterBindDialog1Binding((LinearLayout) rootView, llModifyNotpcRoot,
          tvBindName, tvCancel, tvLink, tvLinkTip, tvTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
