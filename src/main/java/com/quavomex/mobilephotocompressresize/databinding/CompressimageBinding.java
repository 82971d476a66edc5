/*
 * Exposes typed, non-null references to the views of the compressimage layout: two CustomSeekBar
 * controls, an AppCompatEditText, three buttons, a RecyclerView, a ScrollView, a FrameLayout and
 * their surrounding layouts and labels. Instances are created only through the static methods.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.compressimage, and
 * each bind overload ends in ViewDataBinding.bind with that same id, so the binding always matches
 * this one layout. The protected constructor receives views a concrete subclass has already
 * located and cast, and assigns each one to its final field exactly once. Code that holds the
 * binding uses these fields instead of looking views up by id.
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

public abstract class CompressimageBinding extends ViewDataBinding {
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

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView foldername;

  @NonNull
  public final CustomSeekBar imagesize;

  @NonNull
  public final CustomSeekBar imageslider;

  @NonNull
  public final TextView kbtext;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final RecyclerView meurecyleview;

  @NonNull
  public final ImageView nativeadsloding;

  @NonNull
  public final RelativeLayout qulatylayout;

  @NonNull
  public final Button qulitybtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sizebtn;

  @NonNull
  public final AppCompatEditText sizeedittextview;

  @NonNull
  public final RelativeLayout sizelayout;

  @NonNull
  public final Button startCompress;

  @NonNull
  public final RelativeLayout toplayoutwww;

  @NonNull
  public final TextView valumePercnt;

  /**
   * The 23 view parameters follow the alphabetical order of the field names, which differs from
   * the order of the views in the layout, so a subclass must pair each argument by name.
   */
  protected CompressimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actiobarlayout, RelativeLayout actiobarlayout2, RelativeLayout adlayout,
      RelativeLayout adlayout2, ImageView backbutton, FrameLayout flAdplaceholder,
      TextView foldername, CustomSeekBar imagesize, CustomSeekBar imageslider, TextView kbtext,
      LinearLayout l1, LinearLayout l3, RecyclerView meurecyleview, ImageView nativeadsloding,
      RelativeLayout qulatylayout, Button qulitybtn, ScrollView scrollView, Button sizebtn,
      AppCompatEditText sizeedittextview, RelativeLayout sizelayout, Button startCompress,
      RelativeLayout toplayoutwww, TextView valumePercnt) {
    // The third argument tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actiobarlayout = actiobarlayout;
    this.actiobarlayout2 = actiobarlayout2;
    this.adlayout = adlayout;
    this.adlayout2 = adlayout2;
    this.backbutton = backbutton;
    this.flAdplaceholder = flAdplaceholder;
    this.foldername = foldername;
    this.imagesize = imagesize;
    this.imageslider = imageslider;
    this.kbtext = kbtext;
    this.l1 = l1;
    this.l3 = l3;
    this.meurecyleview = meurecyleview;
    this.nativeadsloding = nativeadsloding;
    this.qulatylayout = qulatylayout;
    this.qulitybtn = qulitybtn;
    this.scrollView = scrollView;
    this.sizebtn = sizebtn;
    this.sizeedittextview = sizeedittextview;
    this.sizelayout = sizelayout;
    this.startCompress = startCompress;
    this.toplayoutwww = toplayoutwww;
    this.valumePercnt = valumePercnt;
  }

  @NonNull
  public static CompressimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompressimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated tree; the tree is added to root as a
    // child only when attachToRoot is true.
    return ViewDataBinding.<CompressimageBinding>inflateInternal(inflater, R.layout.compressimage, root, attachToRoot, component);
  }

  @NonNull
  public static CompressimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: no parent and no attachment, so the caller must place getRoot()
    // into a window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompressimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot set to false.
    return ViewDataBinding.<CompressimageBinding>inflateInternal(inflater, R.layout.compressimage, null, false, component);
  }

  public static CompressimageBinding bind(@NonNull View view) {
    // Wraps an already-inflated compressimage tree rather than creating a new one; lookup goes
    // through the layout id, so a view from another layout will not produce this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompressimageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, and the cast narrows it so callers
    // get the typed fields.
    return (CompressimageBinding)bind(component, view, R.layout.compressimage);
  }
}
