/*
 * Provides typed, non-null references to the views of the cropimagedetails layout: an image view,
 * a set of text views, a confirm button, a ScrollView, an ad FrameLayout and the enclosing
 * RelativeLayouts, including mainlayout. The static inflate overloads pass
 * R.layout.cropimagedetails to ViewDataBinding.inflateInternal, and the bind overloads pass the
 * same id to ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores views that the concrete
 * subclass has already found and cast. In that subclass mainlayout is the root of the tree itself,
 * so it doubles as the binding's root view.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavomex.mobilephotocompressresize.R;

public abstract class CropimagedetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actiobarlayout;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final RelativeLayout adlayout2;

  @NonNull
  public final ImageView backbutton;

  @NonNull
  public final Button confirmbtn;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView foldername;

  @NonNull
  public final TextView lastmodifi;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView namedatetaken;

  @NonNull
  public final ImageView nativeadsloding;

  @NonNull
  public final TextView orignalpath;

  @NonNull
  public final ImageView resultimaghe;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView size;

  @NonNull
  public final RelativeLayout topLe2ftArea222;

  @NonNull
  public final RelativeLayout topLeftArea222;

  /**
   * The view parameters are in the alphabetical order of the field names, so topLe2ftArea222 comes
   * before topLeftArea222. A subclass must pair each argument by name, not by tree position.
   */
  protected CropimagedetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actiobarlayout, RelativeLayout adlayout, RelativeLayout adlayout2,
      ImageView backbutton, Button confirmbtn, TextView dimension, FrameLayout flAdplaceholder,
      TextView foldername, TextView lastmodifi, RelativeLayout mainlayout, TextView name,
      TextView namedatetaken, ImageView nativeadsloding, TextView orignalpath,
      ImageView resultimaghe, ScrollView scrollView, TextView size,
      RelativeLayout topLe2ftArea222, RelativeLayout topLeftArea222) {
    // The subclass passes 0 for the local field count, so the base class tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.actiobarlayout = actiobarlayout;
    this.adlayout = adlayout;
    this.adlayout2 = adlayout2;
    this.backbutton = backbutton;
    this.confirmbtn = confirmbtn;
    this.dimension = dimension;
    this.flAdplaceholder = flAdplaceholder;
    this.foldername = foldername;
    this.lastmodifi = lastmodifi;
    this.mainlayout = mainlayout;
    this.name = name;
    this.namedatetaken = namedatetaken;
    this.nativeadsloding = nativeadsloding;
    this.orignalpath = orignalpath;
    this.resultimaghe = resultimaghe;
    this.scrollView = scrollView;
    this.size = size;
    this.topLe2ftArea222 = topLe2ftArea222;
    this.topLeftArea222 = topLeftArea222;
  }

  @NonNull
  public static CropimagedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropimagedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the inflated tree; only with attachToRoot true is the tree
    // also added under root.
    return ViewDataBinding.<CropimagedetailsBinding>inflateInternal(inflater, R.layout.cropimagedetails, root, attachToRoot, component);
  }

  @NonNull
  public static CropimagedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a window or container before
    // it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CropimagedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CropimagedetailsBinding>inflateInternal(inflater, R.layout.cropimagedetails, null, false, component);
  }

  public static CropimagedetailsBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from cropimagedetails; the match is made through the
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CropimagedetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the general ViewDataBinding result into this type so its view fields are
    // reachable.
    return (CropimagedetailsBinding)bind(component, view, R.layout.cropimagedetails);
  }
}
