/*
 * Maps this module's data-binding layouts to their binding classes and turns binding ids back into
 * names. A layout resource id is first reduced to a small local number. That number picks the
 * binding class, and the root view's tag must match that layout's expected "layout/<name>_0"
 * string. getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString reads
 * the id-to-name table. collectDependencies adds the base-adapters mapper so that its layouts are
 * resolved as well.
 */
package com.selrovik.cymvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.databinding.DialogConfirm2BindingImpl;
import com.selrovik.cymvvm.databinding.DialogConfirmBindingImpl;
import com.selrovik.cymvvm.databinding.DialogPermissionReqBindingImpl;
import com.selrovik.cymvvm.databinding.DialogProgressBindingImpl;
import com.selrovik.cymvvm.databinding.ViewNullDataLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts start at 1. SparseIntArray.get returns 0 for a missing key, so 0
   * can stand for "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGCONFIRM = 1;

  private static final int LAYOUT_DIALOGCONFIRM2 = 2;

  private static final int LAYOUT_DIALOGPERMISSIONREQ = 3;

  private static final int LAYOUT_DIALOGPROGRESS = 4;

  private static final int LAYOUT_VIEWNULLDATALAYOUT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // For example, the R.layout.dialog_confirm id is stored as 1. getDataBinder then sends it to
    // the LAYOUT_DIALOGCONFIRM case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrovik.cymvvm.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrovik.cymvvm.R.layout.dialog_confirm2, LAYOUT_DIALOGCONFIRM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrovik.cymvvm.R.layout.dialog_permission_req, LAYOUT_DIALOGPERMISSIONREQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrovik.cymvvm.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrovik.cymvvm.R.layout.view_null_data_layout, LAYOUT_VIEWNULLDATALAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here. The method skips the switch and returns null,
    // which leaves that id to the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every layout handled here is found by its root tag, so a root without a tag can't be
        // checked and is rejected before the switch.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONFIRM: {
          // The constant comes first in equals, so a non-String tag just fails the match. For
          // example, a tag of "layout/dialog_confirm_1" for this layout reaches the throw below.
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM2: {
          if ("layout/dialog_confirm2_0".equals(tag)) {
            return new DialogConfirm2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONREQ: {
          if ("layout/dialog_permission_req_0".equals(tag)) {
            return new DialogPermissionReqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_req is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNULLDATALAYOUT: {
          if ("layout/view_null_data_layout_0".equals(tag)) {
            return new ViewNullDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_null_data_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout whose first view is tagged still falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder. For example,
    // "layout/dialog_progress_0" gives R.layout.dialog_progress, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The key is a binding id such as 8, which gives "name". SparseArray.get returns null for an
    // id that isn't in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency mapper is created on each call, and the caller merges it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Each key has to equal the BR constant of the same name, for example 11 for viewModel. If the
     * two drift apart, convertBrIdToString returns the wrong name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "delay");
      sKeys.put(3, "drugBean");
      sKeys.put(4, "filePath");
      sKeys.put(5, "imgUrl");
      sKeys.put(6, "isModify");
      sKeys.put(7, "jump");
      sKeys.put(8, "name");
      sKeys.put(9, "num");
      sKeys.put(10, "nums");
      sKeys.put(11, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_confirm_0", com.selrovik.cymvvm.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirm2_0", com.selrovik.cymvvm.R.layout.dialog_confirm2);
      sKeys.put("layout/dialog_permission_req_0", com.selrovik.cymvvm.R.layout.dialog_permission_req);
      sKeys.put("layout/dialog_progress_0", com.selrovik.cymvvm.R.layout.dialog_progress);
      sKeys.put("layout/view_null_data_layout_0", com.selrovik.cymvvm.R.layout.view_null_data_layout);
    }
  }
}
