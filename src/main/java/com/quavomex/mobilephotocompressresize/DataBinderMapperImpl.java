/*
 * Maps five layout resources to their generated binding classes for the data-binding library. A
 * layout resource id is first turned into a small local constant through the sparse lookup table.
 * The inflated root view's tag string is then checked against the expected tag before the matching
 * binding implementation is built. A reverse table maps tag strings back to layout resource ids,
 * and a one-entry table maps variable id 0 to its name. The dependency list adds the base adapters
 * mapper, so bindings it knows are also found.
 */
package com.quavomex.mobilephotocompressresize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavomex.mobilephotocompressresize.databinding.AllImageListActivityBindingImpl;
import com.quavomex.mobilephotocompressresize.databinding.CompressimageBindingImpl;
import com.quavomex.mobilephotocompressresize.databinding.CropimagedetailsBindingImpl;
import com.quavomex.mobilephotocompressresize.databinding.ImageResizeActivityBindingImpl;
import com.quavomex.mobilephotocompressresize.databinding.SettingAdpterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ALLIMAGELISTACTIVITY = 1;

  private static final int LAYOUT_COMPRESSIMAGE = 2;

  private static final int LAYOUT_CROPIMAGEDETAILS = 3;

  private static final int LAYOUT_IMAGERESIZEACTIVITY = 4;

  private static final int LAYOUT_SETTINGADPTER = 5;

  /**
   * Keys are resource ids from R.layout and values are the local constants 1 to 5; the checks
   * below rely on 0 never being a stored value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_image_list_activity, LAYOUT_ALLIMAGELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compressimage, LAYOUT_COMPRESSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cropimagedetails, LAYOUT_CROPIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_resize_activity, LAYOUT_IMAGERESIZEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_adpter, LAYOUT_SETTINGADPTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unregistered key, so a layout not listed here skips the
    // switch and the method returns null, leaving other mappers to handle it.
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be matched to a binding, so it fails with
      // an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALLIMAGELISTACTIVITY: {
          if ("layout/all_image_list_activity_0".equals(tag)) {
            return new AllImageListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_image_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPRESSIMAGE: {
          // The tag must match exactly, e.g. "layout/compressimage_0" for R.layout.compressimage;
          // any other tag raises an exception naming the layout and the tag received.
          if ("layout/compressimage_0".equals(tag)) {
            return new CompressimageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compressimage is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPIMAGEDETAILS: {
          if ("layout/cropimagedetails_0".equals(tag)) {
            return new CropimagedetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cropimagedetails is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGERESIZEACTIVITY: {
          if ("layout/image_resize_activity_0".equals(tag)) {
            return new ImageResizeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_resize_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGADPTER: {
          if ("layout/setting_adpter_0".equals(tag)) {
            return new SettingAdpterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_adpter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null; for a known layout only the first view's tag is checked, and
    // no binding is built for several root views, so the method returns null after that check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: "layout/setting_adpter_0" yields R.layout.setting_adpter, while a
    // null or unlisted tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/all_image_list_activity_0", R.layout.all_image_list_activity);
      sKeys.put("layout/compressimage_0", R.layout.compressimage);
      sKeys.put("layout/cropimagedetails_0", R.layout.cropimagedetails);
      sKeys.put("layout/image_resize_activity_0", R.layout.image_resize_activity);
      sKeys.put("layout/setting_adpter_0", R.layout.setting_adpter);
    }
  }
}
