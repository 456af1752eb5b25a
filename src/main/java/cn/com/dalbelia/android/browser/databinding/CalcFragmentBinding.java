/*
 * Binds the calc_fragment layout, whose root is a LinearLayout, to twenty-six typed child views:
 * text fields, RelativeLayout rows, result TextViews and eight RadioButtons. The class holds only
 * these references and performs no calculation, so reading input and writing results is left to
 * the code that holds the binding. bind resolves the views one by one in a fixed order and builds
 * the binding only if every one is present. Otherwise it throws NullPointerException, naming the
 * first missing id. inflate creates the view tree from the layout resource and hands its root to
 * bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CalcFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the LinearLayout that bind received; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView begincalculator;

  /**
   * The only EditText among the fields; carselectET, creditbackET and firstPayET are declared as
   * TextView despite their suffix, so they have the TextView API only.
   */
  @NonNull
  public final EditText carPriceET;

  @NonNull
  public final RelativeLayout carPriceLL;

  @NonNull
  public final RelativeLayout carSelectLL;

  /**
   * A TextView, not an EditText; code that needs editable text from this field cannot get it
   * through this type.
   */
  @NonNull
  public final TextView carselectET;

  @NonNull
  public final LinearLayout creditPayLl;

  @NonNull
  public final TextView creditbackET;

  @NonNull
  public final RelativeLayout creditbackLL;

  @NonNull
  public final TextView firstPayET;

  @NonNull
  public final RelativeLayout firstPayLL;

  @NonNull
  public final RelativeLayout fullPriceLl;

  @NonNull
  public final TextView fullPriceTv;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final TextView monthlyPayTv;

  @NonNull
  public final TextView pen;

  @NonNull
  public final TextView priceTag;

  /**
   * The eight RadioButtons are held separately, and the binding does not group them, so callers
   * check or read each button themselves.
   */
  @NonNull
  public final RadioButton rb12;

  @NonNull
  public final RadioButton rb24;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb36;

  @NonNull
  public final RadioButton rb40;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioButton rb600;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Private; bind passes the twenty-six views in the same order as the fields, so a reordered
   * argument list would silently swap references of the same type.
   */
  private CalcFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView arrow,
      @NonNull TextView begincalculator, @NonNull EditText carPriceET,
      @NonNull RelativeLayout carPriceLL, @NonNull RelativeLayout carSelectLL,
      @NonNull TextView carselectET, @NonNull LinearLayout creditPayLl,
      @NonNull TextView creditbackET, @NonNull RelativeLayout creditbackLL,
      @NonNull TextView firstPayET, @NonNull RelativeLayout firstPayLL,
      @NonNull RelativeLayout fullPriceLl, @NonNull TextView fullPriceTv, @NonNull TextView hintTV,
      @NonNull TextView monthlyPayTv, @NonNull TextView pen, @NonNull TextView priceTag,
      @NonNull RadioButton rb12, @NonNull RadioButton rb24, @NonNull RadioButton rb30,
      @NonNull RadioButton rb36, @NonNull RadioButton rb40, @NonNull RadioButton rb50,
      @NonNull RadioButton rb60, @NonNull RadioButton rb600, @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.begincalculator = begincalculator;
    this.carPriceET = carPriceET;
    this.carPriceLL = carPriceLL;
    this.carSelectLL = carSelectLL;
    this.carselectET = carselectET;
    this.creditPayLl = creditPayLl;
    this.creditbackET = creditbackET;
    this.creditbackLL = creditbackLL;
    this.firstPayET = firstPayET;
    this.firstPayLL = firstPayLL;
    this.fullPriceLl = fullPriceLl;
    this.fullPriceTv = fullPriceTv;
    this.hintTV = hintTV;
    this.monthlyPayTv = monthlyPayTv;
    this.pen = pen;
    this.priceTag = priceTag;
    this.rb12 = rb12;
    this.rb24 = rb24;
    this.rb30 = rb30;
    this.rb36 = rb36;
    this.rb40 = rb40;
    this.rb50 = rb50;
    this.rb60 = rb60;
    this.rb600 = rb600;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the returned root must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of the inflater, so that bind receives the
    // calc_fragment root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.calc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalcFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched when a break occurs. For example, if carPriceLL is
    // absent, id ends as R.id.carPriceLL, and none of the later lookups, rb_12 through
    // total_price_tv included, run.
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.begincalculator;
      TextView begincalculator = ViewBindings.findChildViewById(rootView, id);
      if (begincalculator == null) {
        break missingId;
      }

      // Assigning the generic result to EditText means a plain TextView under carPriceET fails
      // here with ClassCastException, not with the missing-view error.
      id = R.id.carPriceET;
      EditText carPriceET = ViewBindings.findChildViewById(rootView, id);
      if (carPriceET == null) {
        break missingId;
      }

      id = R.id.carPriceLL;
      RelativeLayout carPriceLL = ViewBindings.findChildViewById(rootView, id);
      if (carPriceLL == null) {
        break missingId;
      }

      id = R.id.carSelectLL;
      RelativeLayout carSelectLL = ViewBindings.findChildViewById(rootView, id);
      if (carSelectLL == null) {
        break missingId;
      }

      // Declared as TextView, so any TextView subclass in the layout satisfies this lookup.
      id = R.id.carselectET;
      TextView carselectET = ViewBindings.findChildViewById(rootView, id);
      if (carselectET == null) {
        break missingId;
      }

      id = R.id.credit_pay_ll;
      LinearLayout creditPayLl = ViewBindings.findChildViewById(rootView, id);
      if (creditPayLl == null) {
        break missingId;
      }

      id = R.id.creditbackET;
      TextView creditbackET = ViewBindings.findChildViewById(rootView, id);
      if (creditbackET == null) {
        break missingId;
      }

      id = R.id.creditbackLL;
      RelativeLayout creditbackLL = ViewBindings.findChildViewById(rootView, id);
      if (creditbackLL == null) {
        break missingId;
      }

      id = R.id.firstPayET;
      TextView firstPayET = ViewBindings.findChildViewById(rootView, id);
      if (firstPayET == null) {
        break missingId;
      }

      id = R.id.firstPayLL;
      RelativeLayout firstPayLL = ViewBindings.findChildViewById(rootView, id);
      if (firstPayLL == null) {
        break missingId;
      }

      id = R.id.full_price_ll;
      RelativeLayout fullPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceLl == null) {
        break missingId;
      }

      id = R.id.full_price_tv;
      TextView fullPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceTv == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.monthly_pay_tv;
      TextView monthlyPayTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPayTv == null) {
        break missingId;
      }

      id = R.id.pen;
      TextView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.price_tag;
      TextView priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      // The resource ids use underscores (rb_12), while the fields drop them (rb12); the same
      // holds for the rest of the radio ids down to rb_600.
      id = R.id.rb_12;
      RadioButton rb12 = ViewBindings.findChildViewById(rootView, id);
      if (rb12 == null) {
        break missingId;
      }

      id = R.id.rb_24;
      RadioButton rb24 = ViewBindings.findChildViewById(rootView, id);
      if (rb24 == null) {
        break missingId;
      }

      id = R.id.rb_30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_36;
      RadioButton rb36 = ViewBindings.findChildViewById(rootView, id);
      if (rb36 == null) {
        break missingId;
      }

      id = R.id.rb_40;
      RadioButton rb40 = ViewBindings.findChildViewById(rootView, id);
      if (rb40 == null) {
        break missingId;
      }

      id = R.id.rb_50;
      RadioButton rb50 = ViewBindings.findChildViewById(rootView, id);
      if (rb50 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rb_600;
      RadioButton rb600 = ViewBindings.findChildViewById(rootView, id);
      if (rb600 == null) {
        break missingId;
      }

      // The last lookup; a missing total_price_tv is reported only when all twenty-five earlier
      // views were found.
      id = R.id.total_price_tv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // Reached only with all twenty-six views non-null. The LinearLayout cast then fails if bind
      // was given a root of another class.
      return new CalcFragmentBinding((LinearLayout) rootView, arrow, begincalculator, carPriceET,
          carPriceLL, carSelectLL, carselectET, creditPayLl, creditbackET, creditbackLL, firstPayET,
          firstPayLL, fullPriceLl, fullPriceTv, hintTV, monthlyPayTv, pen, priceTag, rb12, rb24,
          rb30, rb36, rb40, rb50, rb60, rb600, totalPriceTv);
    }
    // Resolves the numeric id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
