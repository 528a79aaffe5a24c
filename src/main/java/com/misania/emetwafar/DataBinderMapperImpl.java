/*
 * Builds the generated binding for a view inflated from one of two data-binding layouts.
 * getLayoutId turns a view's root tag, such as "layout/item_product_2_0", into its layout resource
 * id. getDataBinder then maps that resource id to a local constant, checks that the view's tag
 * names the same layout, and creates the matching binding. convertBrIdToString gives the name of a
 * BR id, and the mapper lists no other mappers it depends on.
 */
package com.misania.emetwafar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misania.emetwafar.databinding.ItemProduct2BindingImpl;
import com.misania.emetwafar.databinding.NetworkStateItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps this module's data-binding layouts to their *BindingImpl classes (AGP generates this). */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMPRODUCT2 = 1;

  private static final int LAYOUT_NETWORKSTATEITEM = 2;

  /**
   * Maps a resource id to a local constant. SparseIntArray.get returns 0 for an absent key, which
   * is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_2, LAYOUT_ITEMPRODUCT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_state_item, LAYOUT_NETWORKSTATEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0 here, so the method falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag must match the layout id: a view whose tag names another layout or variant raises
      // an exception instead of getting a binding of the wrong shape.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ITEMPRODUCT2: {
          if ("layout/item_product_2_0".equals(tag)) {
            return new ItemProduct2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_2 is invalid. Received: " + tag);
        }
        case LAYOUT_NETWORKSTATEITEM: {
          if ("layout/network_state_item_0".equals(tag)) {
            return new NetworkStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_state_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested lookup class is initialized on first use. An unknown tag gives 0, the same as a
    // null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not in the table gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.product, "product");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/item_product_2_0", R.layout.item_product_2);
      sKeys.put("layout/network_state_item_0", R.layout.network_state_item);
    }
  }
}
