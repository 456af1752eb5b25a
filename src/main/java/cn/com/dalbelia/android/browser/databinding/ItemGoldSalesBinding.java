/*
 * Binds the item_gold_sales layout, whose root is a LinearLayout, to typed references for its
 * avatar image and four text views. Callers can inflate the layout through either inflate
 * overload, which hands the new root to bind. They can also call bind on a view tree they already
 * hold. bind looks up each child by id and calls the private constructor only once all five are
 * found, so every public field of a returned instance is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemGoldSalesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final TextView tvConsult;

    @NonNull
    public final TextView tvDealerName;

    @NonNull
    public final TextView tvHowLong;

    @NonNull
    public final TextView tvNick;

    private ItemGoldSalesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAvatar,
        @NonNull TextView tvConsult, @NonNull TextView tvDealerName, @NonNull TextView tvHowLong,
        @NonNull TextView tvNick) {
      this.rootView = rootView;
      this.ivAvatar = ivAvatar;
      this.tvConsult = tvConsult;
      this.tvDealerName = tvDealerName;
      this.tvHowLong = tvHowLong;
      this.tvNick = tvNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemGoldSalesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that the root gets layout params built by that
     * parent. Attaching is done afterwards with addView, so the root is already in the parent when
     * bind runs.
     */
    @NonNull
    public static ItemGoldSalesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_gold_sales, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Lookups run in field order, and if several views are missing only the first one tried is
     * reported. For example, with tv_consult and tv_nick both absent the message names tv_consult,
     * since id still holds R.id.tv_consult at the break.
     */
    @NonNull
    public static ItemGoldSalesBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.iv_avatar;
        AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
          break missingId;
        }

        id = R.id.tv_consult;
        TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
        if (tvConsult == null) {
          break missingId;
        }

        id = R.id.tv_dealer_name;
        TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
        if (tvDealerName == null) {
          break missingId;
        }

        id = R.id.tv_how_long;
        TextView tvHowLong = ViewBindings.findChildViewById(rootView, id);
        if (tvHowLong == null) {
          break missingId;
        }

        id = R.id.tv_nick;
        TextView tvNick = ViewBindings.findChildViewById(rootView, id);
        if (tvNick == null) {
          break missingId;
        }

        // The cast throws ClassCastException when the given root is not a LinearLayout, because no
        // earlier step checks the root's type.
        return new ItemGoldSalesBinding((LinearLayout) rootView, ivAvatar, tvConsult, tvDealerName,
            tvHowLong, tvNick);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
