/*
 * Holds typed, non-null references to the views of the all_image_list_activity layout, plus the
 * static entry points that produce an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. The fields are set once, in the protected
 * constructor, which a concrete subclass calls with views it has already found in the inflated
 * tree. Callers then read the views directly instead of calling findViewById.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavomex.mobilephotocompressresize.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class AllImageListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actiobarlayout;

  @NonNull
  public final RelativeLayout albumlayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView backbutton;

  @NonNull
  public final ImageView chakebutton;

  @NonNull
  public final ImageView chakebuttonbg;

  @NonNull
  public final TextView foldername;

  @NonNull
  public final LinearLayout l33;

  @NonNull
  public final AVLoadingIndicatorView loding;

  @NonNull
  public final RecyclerView meurecyleview;

  @NonNull
  public final TextView noImVText;

  @NonNull
  public final ImageView sharebtn;

  @NonNull
  public final TextView textcountimage;

  @NonNull
  public final ImageView tickimageview;

  @NonNull
  public final RelativeLayout toplayout;

  @NonNull
  public final RelativeLayout toplayoutwww;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * tree, so a subclass must match each argument by name and type.
   */
  protected AllImageListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actiobarlayout, RelativeLayout albumlayout, ImageView arrow,
      ImageView backbutton, ImageView chakebutton, ImageView chakebuttonbg, TextView foldername,
      LinearLayout l33, AVLoadingIndicatorView loding, RecyclerView meurecyleview,
      TextView noImVText, ImageView sharebtn, TextView textcountimage, ImageView tickimageview,
      RelativeLayout toplayout, RelativeLayout toplayoutwww) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0 because none are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actiobarlayout = actiobarlayout;
    this.albumlayout = albumlayout;
    this.arrow = arrow;
    this.backbutton = backbutton;
    this.chakebutton = chakebutton;
    this.chakebuttonbg = chakebuttonbg;
    this.foldername = foldername;
    this.l33 = l33;
    this.loding = loding;
    this.meurecyleview = meurecyleview;
    this.noImVText = noImVText;
    this.sharebtn = sharebtn;
    this.textcountimage = textcountimage;
    this.tickimageview = tickimageview;
    this.toplayout = toplayout;
    this.toplayoutwww = toplayoutwww;
  }

  @NonNull
  public static AllImageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent, so this normally inflates with no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllImageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated tree; only when attachToRoot is true is the
    // tree also added to root as a child.
    return ViewDataBinding.<AllImageListActivityBinding>inflateInternal(inflater, R.layout.all_image_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AllImageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must place getRoot() into a container
    // itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllImageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AllImageListActivityBinding>inflateInternal(inflater, R.layout.all_image_list_activity, null, false, component);
  }

  public static AllImageListActivityBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one; the lookup is
    // keyed by this layout's id, so the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllImageListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding resolved from the layout id, and the cast
    // narrows it to this type.
    return (AllImageListActivityBinding)bind(component, view, R.layout.all_image_list_activity);
  }
}
