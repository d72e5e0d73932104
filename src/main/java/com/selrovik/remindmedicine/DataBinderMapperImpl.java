/*
 * Resolves views and layout ids of this app to binding objects for the AndroidX data binding
 * library, and answers the reverse lookups that the DataBinderMapper base class asks for.
 * getDataBinder first turns a layout id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string
 * accepted for that layout and builds the matching binding class. getLayoutId goes the other way,
 * from tag string to layout id, and convertBrIdToString turns a BR number back into its name. The
 * two layout tables must list the same thirty layouts, and InnerBrLookup must match BR; otherwise
 * a lookup succeeds in one direction while the other returns null or 0.
 */
package com.selrovik.remindmedicine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.databinding.ActivityAboutBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityAddRemindBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityAvatarListBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityContactUsBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityFeedbackBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityLoginBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityMainBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityNickNameListBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivitySplashBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityUpdateVersionBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityUserInfoBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityWebViewBindingImpl;
import com.selrovik.remindmedicine.databinding.ActivityWxPayResultBindingImpl;
import com.selrovik.remindmedicine.databinding.DialogKnowLayoutBindingImpl;
import com.selrovik.remindmedicine.databinding.DialogPayBindingImpl;
import com.selrovik.remindmedicine.databinding.DialogPictureSelectBindingImpl;
import com.selrovik.remindmedicine.databinding.IncludeAddPhoneLayoutBindingImpl;
import com.selrovik.remindmedicine.databinding.IncludeCallAddPhoneAddRemindBindingImpl;
import com.selrovik.remindmedicine.databinding.IncludeSmsAddPhoneAddRemindBindingImpl;
import com.selrovik.remindmedicine.databinding.IncludeWeekLayoutAddRemindBindingImpl;
import com.selrovik.remindmedicine.databinding.ItemAddMedicineLayoutBindingImpl;
import com.selrovik.remindmedicine.databinding.ItemAvatarLayoutBindingImpl;
import com.selrovik.remindmedicine.databinding.ItemMedicineLayoutBindingImpl;
import com.selrovik.remindmedicine.databinding.ItemNicknameLayoutBindingImpl;
import com.selrovik.remindmedicine.databinding.ItemRecordListBindingImpl;
import com.selrovik.remindmedicine.databinding.ItemRecordMedicineBindingImpl;
import com.selrovik.remindmedicine.databinding.ItemRemindListBindingImpl;
import com.selrovik.remindmedicine.databinding.MeFragmentBindingImpl;
import com.selrovik.remindmedicine.databinding.RecordFragmentBindingImpl;
import com.selrovik.remindmedicine.databinding.RemindFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static, and no code here changes a table after its static block runs, so
 * instances carry no state of their own and can be created freely, as collectDependencies does for
 * other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the switch in getDataBinder run from 1 to 30 with no gaps. They must stay
   * above 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout, and
   * getDataBinder treats 0 as no match.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDREMIND = 2;

  private static final int LAYOUT_ACTIVITYAVATARLIST = 3;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYNICKNAMELIST = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYUPDATEVERSION = 10;

  private static final int LAYOUT_ACTIVITYUSERINFO = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYWXPAYRESULT = 13;

  private static final int LAYOUT_DIALOGKNOWLAYOUT = 14;

  private static final int LAYOUT_DIALOGPAY = 15;

  private static final int LAYOUT_DIALOGPICTURESELECT = 16;

  private static final int LAYOUT_INCLUDEADDPHONELAYOUT = 17;

  private static final int LAYOUT_INCLUDECALLADDPHONEADDREMIND = 18;

  private static final int LAYOUT_INCLUDESMSADDPHONEADDREMIND = 19;

  private static final int LAYOUT_INCLUDEWEEKLAYOUTADDREMIND = 20;

  private static final int LAYOUT_ITEMADDMEDICINELAYOUT = 21;

  private static final int LAYOUT_ITEMAVATARLAYOUT = 22;

  private static final int LAYOUT_ITEMMEDICINELAYOUT = 23;

  private static final int LAYOUT_ITEMNICKNAMELAYOUT = 24;

  private static final int LAYOUT_ITEMRECORDLIST = 25;

  private static final int LAYOUT_ITEMRECORDMEDICINE = 26;

  private static final int LAYOUT_ITEMREMINDLIST = 27;

  private static final int LAYOUT_MEFRAGMENT = 28;

  private static final int LAYOUT_RECORDFRAGMENT = 29;

  private static final int LAYOUT_REMINDFRAGMENT = 30;

  /**
   * Maps each R.layout value listed below to one of the internal numbers above. The initial
   * capacity of 30 equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Adding a layout needs a new constant, an entry here, a case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup. Missing any one of them makes that layout resolve to null or 0 in
    // some lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_remind, LAYOUT_ACTIVITYADDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_list, LAYOUT_ACTIVITYAVATARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nick_name_list, LAYOUT_ACTIVITYNICKNAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_version, LAYOUT_ACTIVITYUPDATEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_pay_result, LAYOUT_ACTIVITYWXPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_know_layout, LAYOUT_DIALOGKNOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture_select, LAYOUT_DIALOGPICTURESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_add_phone_layout, LAYOUT_INCLUDEADDPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_call_add_phone_add_remind, LAYOUT_INCLUDECALLADDPHONEADDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sms_add_phone_add_remind, LAYOUT_INCLUDESMSADDPHONEADDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_week_layout_add_remind, LAYOUT_INCLUDEWEEKLAYOUTADDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_medicine_layout, LAYOUT_ITEMADDMEDICINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar_layout, LAYOUT_ITEMAVATARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medicine_layout, LAYOUT_ITEMMEDICINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nickname_layout, LAYOUT_ITEMNICKNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_list, LAYOUT_ITEMRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_medicine, LAYOUT_ITEMRECORDMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remind_list, LAYOUT_ITEMREMINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment, LAYOUT_RECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remind_fragment, LAYOUT_REMINDFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. Returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, so the caller sees no match. Throws when the id is known but the
   * view's tag is absent or differs from the one expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any id outside the thirty listed
    // gives 0 here and the method skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so a view from an unknown
      // layout may have no tag without causing an error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException, while a wrong tag below raises
        // IllegalArgumentException, so the two failures differ in exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string ending in _0. For example, a view tagged
      // layout/item_avatar_layout_0 but passed with the id for item_record_list reaches the throw
      // in the item_record_list case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag actually received, which
          // shows which layout the view came from.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDREMIND: {
          if("layout/activity_add_remind_0".equals(tag)) {
            return new ActivityAddRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARLIST: {
          if("layout/activity_avatar_list_0".equals(tag)) {
            return new ActivityAvatarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAMELIST: {
          if("layout/activity_nick_name_list_0".equals(tag)) {
            return new ActivityNickNameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nick_name_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEVERSION: {
          if("layout/activity_update_version_0".equals(tag)) {
            return new ActivityUpdateVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXPAYRESULT: {
          if("layout/activity_wx_pay_result_0".equals(tag)) {
            return new ActivityWxPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKNOWLAYOUT: {
          if("layout/dialog_know_layout_0".equals(tag)) {
            return new DialogKnowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_know_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAY: {
          if("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICTURESELECT: {
          if("layout/dialog_picture_select_0".equals(tag)) {
            return new DialogPictureSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picture_select is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEADDPHONELAYOUT: {
          if("layout/include_add_phone_layout_0".equals(tag)) {
            return new IncludeAddPhoneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_add_phone_layout is invalid. Received: " + tag);
        }
        // The call and sms include layouts are built from a View array even on this path, so the
        // single view is wrapped in a one-element array. They are also the only layouts that the
        // array overload below handles.
        case  LAYOUT_INCLUDECALLADDPHONEADDREMIND: {
          if("layout/include_call_add_phone_add_remind_0".equals(tag)) {
            return new IncludeCallAddPhoneAddRemindBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_call_add_phone_add_remind is invalid. Received: " + tag);
        }
        // Same one-element array wrapping as the call include case above.
        case  LAYOUT_INCLUDESMSADDPHONEADDREMIND: {
          if("layout/include_sms_add_phone_add_remind_0".equals(tag)) {
            return new IncludeSmsAddPhoneAddRemindBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_sms_add_phone_add_remind is invalid. Received: " + tag);
        }
        // From here on, each case passes the single view directly, as the earlier cases do.
        case  LAYOUT_INCLUDEWEEKLAYOUTADDREMIND: {
          if("layout/include_week_layout_add_remind_0".equals(tag)) {
            return new IncludeWeekLayoutAddRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_week_layout_add_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDMEDICINELAYOUT: {
          if("layout/item_add_medicine_layout_0".equals(tag)) {
            return new ItemAddMedicineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_medicine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATARLAYOUT: {
          if("layout/item_avatar_layout_0".equals(tag)) {
            return new ItemAvatarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDICINELAYOUT: {
          if("layout/item_medicine_layout_0".equals(tag)) {
            return new ItemMedicineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medicine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNICKNAMELAYOUT: {
          if("layout/item_nickname_layout_0".equals(tag)) {
            return new ItemNicknameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nickname_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDLIST: {
          if("layout/item_record_list_0".equals(tag)) {
            return new ItemRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDMEDICINE: {
          if("layout/item_record_medicine_0".equals(tag)) {
            return new ItemRecordMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMINDLIST: {
          if("layout/item_remind_list_0".equals(tag)) {
            return new ItemRemindListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remind_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENT: {
          if("layout/me_fragment_0".equals(tag)) {
            return new MeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENT: {
          if("layout/record_fragment_0".equals(tag)) {
            return new RecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment is invalid. Received: " + tag);
        }
        // Last of thirty cases. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case in this
        // switch, so a known id never falls out of the switch without either returning or
        // throwing.
        case  LAYOUT_REMINDFRAGMENT: {
          if("layout/remind_fragment_0".equals(tag)) {
            return new RemindFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remind_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, where the lookup gave 0.
    return null;
  }

  /**
   * Builds a binding from several root views. Only the call and sms include layouts are handled
   * here. Another known layout whose first view has a tag yields null, as does an unknown layout
   * id, but a known layout with an untagged first view still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading views[0] on an empty
    // array would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDECALLADDPHONEADDREMIND: {
          if("layout/include_call_add_phone_add_remind_0".equals(tag)) {
            // The whole array is passed to the constructor, whereas the single-view overload
            // passes a one-element array for this same layout.
            return new IncludeCallAddPhoneAddRemindBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_call_add_phone_add_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMSADDPHONEADDREMIND: {
          if("layout/include_sms_add_phone_add_remind_0".equals(tag)) {
            return new IncludeSmsAddPhoneAddRemindBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_sms_add_phone_add_remind is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for known layouts that have no case in this switch.
    return null;
  }

  /**
   * Turns a root-view tag string into its layout id, the reverse of the tag check in
   * getDataBinder. For example, layout/dialog_pay_0 gives R.layout.dialog_pay; null or an unlisted
   * string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its map is built on the first call here
    // rather than when this class loads. HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR number. For example, 11 gives viewModel and 3 gives drugBean;
   * numbers outside 0 to 11 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: the library's base adapter mapper and the mapper
   * in com.selrovik.cymvvm. Each call creates a new list and new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrovik.cymvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the name table is built only when convertBrIdToString first touches it. Each
   * key and name pair must equal a constant in BR, since BR and this table describe the same
   * numbering.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve entries, 0 through 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Entry 0, _all, pairs with BR._all. Keys must stay unique, because a second put with the
      // same key replaces the earlier name.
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

  /**
   * Tag-to-layout table for getLayoutId, built on first use. Every key here must be the same
   * literal that the matching case in getDataBinder compares against, or a tag accepted there is
   * reported as layout 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 30 is an initial capacity matching the entries below, not a limit on size.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each tag maps to the same R.layout value that INTERNAL_LAYOUT_ID_LOOKUP maps from, so
      // getLayoutId followed by getDataBinder returns to the same layout.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_remind_0", R.layout.activity_add_remind);
      sKeys.put("layout/activity_avatar_list_0", R.layout.activity_avatar_list);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_nick_name_list_0", R.layout.activity_nick_name_list);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_version_0", R.layout.activity_update_version);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_wx_pay_result_0", R.layout.activity_wx_pay_result);
      sKeys.put("layout/dialog_know_layout_0", R.layout.dialog_know_layout);
      sKeys.put("layout/dialog_pay_0", R.layout.dialog_pay);
      sKeys.put("layout/dialog_picture_select_0", R.layout.dialog_picture_select);
      sKeys.put("layout/include_add_phone_layout_0", R.layout.include_add_phone_layout);
      // The call and sms include layouts appear here like any other layout, even though
      // getDataBinder builds them from a View array.
      sKeys.put("layout/include_call_add_phone_add_remind_0", R.layout.include_call_add_phone_add_remind);
      sKeys.put("layout/include_sms_add_phone_add_remind_0", R.layout.include_sms_add_phone_add_remind);
      sKeys.put("layout/include_week_layout_add_remind_0", R.layout.include_week_layout_add_remind);
      sKeys.put("layout/item_add_medicine_layout_0", R.layout.item_add_medicine_layout);
      sKeys.put("layout/item_avatar_layout_0", R.layout.item_avatar_layout);
      sKeys.put("layout/item_medicine_layout_0", R.layout.item_medicine_layout);
      sKeys.put("layout/item_nickname_layout_0", R.layout.item_nickname_layout);
      sKeys.put("layout/item_record_list_0", R.layout.item_record_list);
      sKeys.put("layout/item_record_medicine_0", R.layout.item_record_medicine);
      sKeys.put("layout/item_remind_list_0", R.layout.item_remind_list);
      sKeys.put("layout/me_fragment_0", R.layout.me_fragment);
      sKeys.put("layout/record_fragment_0", R.layout.record_fragment);
      // Last of thirty entries; this count must match INTERNAL_LAYOUT_ID_LOOKUP and the cases in
      // getDataBinder.
      sKeys.put("layout/remind_fragment_0", R.layout.remind_fragment);
    }
  }
}
