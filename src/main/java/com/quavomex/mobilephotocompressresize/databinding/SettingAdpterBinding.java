/*
 * Typed handle onto the setting_adpter layout. It is used on its own, and image_resize_activity
 * nests it twice. It holds final references to the row's views and offers static inflate and bind
 * entry points. Overloads without a component argument forward to siblings that pass
 * DataBindingUtil.getDefaultComponent(). Those pass R.layout.setting_adpter to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.quavomex.mobilephotocompressresize.R;

public abstract class SettingAdpterBinding extends ViewDataBinding {
  @NonNull
  public final TextView discrption;

  @NonNull
  public final ImageView editbtn;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View lineimageview;

  @NonNull
  public final RelativeLayout ril;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final SwitchCompat settingcheckbox;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes the row's views once. SettingAdpterBindingImpl passes 0 for _localFieldCount because
   * this layout observes nothing.
   */
  protected SettingAdpterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discrption, ImageView editbtn, View lineimageview, RelativeLayout ril,
      MaterialRippleLayout ripple, SwitchCompat settingcheckbox, TextView textview,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discrption = discrption;
    this.editbtn = editbtn;
    this.lineimageview = lineimageview;
    this.ril = ril;
    this.ripple = ripple;
    this.settingcheckbox = settingcheckbox;
    this.textview = textview;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static SettingAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingAdpterBinding>inflateInternal(inflater, R.layout.setting_adpter, root, attachToRoot, component);
  }

  @NonNull
  public static SettingAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the inflated row is never attached here.
    return ViewDataBinding.<SettingAdpterBinding>inflateInternal(inflater, R.layout.setting_adpter, null, false, component);
  }

  public static SettingAdpterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingAdpterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from setting_adpter.
    return (SettingAdpterBinding)bind(component, view, R.layout.setting_adpter);
  }
}
