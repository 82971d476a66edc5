/*
 * Typed handle onto the image_resize_activity layout. It holds a final reference to each view the
 * layout exposes, plus two nested SettingAdpterBinding handles for the rows it includes, and it
 * offers static inflate and bind entry points. Each overload without a component argument forwards
 * to a sibling that passes DataBindingUtil.getDefaultComponent(). The overloads that take a
 * component pass R.layout.image_resize_activity to ViewDataBinding.inflateInternal or bind and
 * cast the result to this type. Fields are set once in the protected constructor and never
 * reassigned.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavomex.mobilephotocompressresize.R;

import vn.n2m.dynamic_seekbar.CustomSeekBar;

/**
 * Abstract, so callers see only the view references. ImageResizeActivityBindingImpl extends it: it
 * locates the views, keeps the two nested bindings current and supplies every field value through
 * the constructor.
 */
public abstract class ImageResizeActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actiobarlayout;

  @NonNull
  public final RelativeLayout actiobarlayout2;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final RelativeLayout adlayout2;

  @NonNull
  public final ImageView backbutton;

  /**
   * Handle on one included setting_adpter row. It has the same type as mainteainraion, so both
   * rows expose the same set of views and are told apart only by these two field names.
   */
  @NonNull
  public final SettingAdpterBinding custamoptionsize;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView foldername;

  @NonNull
  public final AppCompatEditText height;

  @NonNull
  public final TextView heighttextview;

  @NonNull
  public final TextView kbtext;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l44;

  @NonNull
  public final SettingAdpterBinding mainteainraion;

  @NonNull
  public final RecyclerView meurecyleview;

  @NonNull
  public final RelativeLayout moreoption;

  @NonNull
  public final ImageView nativeadsloding;

  @NonNull
  public final TextView notetextview;

  @NonNull
  public final AppCompatEditText percentageTextview;

  @NonNull
  public final CustomSeekBar percentagebar;

  @NonNull
  public final RelativeLayout percntagelayout;

  @NonNull
  public final RelativeLayout pixcellayout;

  @NonNull
  public final Button qulitybtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sizebtn;

  @NonNull
  public final Button startCompress;

  @NonNull
  public final RelativeLayout toplayoutwww;

  @NonNull
  public final AppCompatEditText weight;

  @NonNull
  public final TextView weighttextview;

  /**
   * Receives every view already located by the subclass. _localFieldCount tells the superclass how
   * many observable local slots to reserve; ImageResizeActivityBindingImpl passes 2, one for each
   * nested binding.
   */
  protected ImageResizeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actiobarlayout, RelativeLayout actiobarlayout2, RelativeLayout adlayout,
      RelativeLayout adlayout2, ImageView backbutton, SettingAdpterBinding custamoptionsize,
      FrameLayout flAdplaceholder, TextView foldername, AppCompatEditText height,
      TextView heighttextview, TextView kbtext, LinearLayout l1, LinearLayout l3, LinearLayout l44,
      SettingAdpterBinding mainteainraion, RecyclerView meurecyleview, RelativeLayout moreoption,
      ImageView nativeadsloding, TextView notetextview, AppCompatEditText percentageTextview,
      CustomSeekBar percentagebar, RelativeLayout percntagelayout, RelativeLayout pixcellayout,
      Button qulitybtn, ScrollView scrollView, Button sizebtn, Button startCompress,
      RelativeLayout toplayoutwww, AppCompatEditText weight, TextView weighttextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actiobarlayout = actiobarlayout;
    this.actiobarlayout2 = actiobarlayout2;
    this.adlayout = adlayout;
    this.adlayout2 = adlayout2;
    this.backbutton = backbutton;
    this.custamoptionsize = custamoptionsize;
    this.flAdplaceholder = flAdplaceholder;
    this.foldername = foldername;
    this.height = height;
    this.heighttextview = heighttextview;
    this.kbtext = kbtext;
    this.l1 = l1;
    this.l3 = l3;
    this.l44 = l44;
    this.mainteainraion = mainteainraion;
    this.meurecyleview = meurecyleview;
    this.moreoption = moreoption;
    this.nativeadsloding = nativeadsloding;
    this.notetextview = notetextview;
    this.percentageTextview = percentageTextview;
    this.percentagebar = percentagebar;
    this.percntagelayout = percntagelayout;
    this.pixcellayout = pixcellayout;
    this.qulitybtn = qulitybtn;
    this.scrollView = scrollView;
    this.sizebtn = sizebtn;
    this.startCompress = startCompress;
    this.toplayoutwww = toplayoutwww;
    this.weight = weight;
    this.weighttextview = weighttextview;
  }

  /**
   * Uses the default component. Per LayoutInflater rules, when attachToRoot is false, root only
   * supplies layout parameters and the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static ImageResizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but the caller picks the component that inflateInternal receives
   * along with the layout id.
   */
  @Deprecated
  @NonNull
  public static ImageResizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageResizeActivityBinding>inflateInternal(inflater, R.layout.image_resize_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ImageResizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageResizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so this overload never attaches the inflated tree anywhere.
    return ViewDataBinding.<ImageResizeActivityBinding>inflateInternal(inflater, R.layout.image_resize_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from image_resize_activity instead of inflating a new
   * one.
   */
  public static ImageResizeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageResizeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from this layout, because bind resolves the binding from
    // the layout id.
    return (ImageResizeActivityBinding)bind(component, view, R.layout.image_resize_activity);
  }
}
