/*
 * Maps each layout resource of the app to the binding class that wires it, for the androidx data
 * binding runtime. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that number. It builds the matching
 * binding only when the root view's tag equals the expected "layout/<name>_0" string. The two
 * nested holder classes give reverse lookups: tag string to layout id for getLayoutId, and numeric
 * binding-variable id to name for convertBrIdToString. collectDependencies hands back three
 * further mappers, so layouts this class does not know can be handled elsewhere.
 */
package com.elbero.hta;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.databinding.ActivityBindingMobileBindingImpl;
import com.elbero.hta.databinding.ActivityBindingMobileSucBindingImpl;
import com.elbero.hta.databinding.ActivityCollectionListBindingImpl;
import com.elbero.hta.databinding.ActivityCommentMineBindingImpl;
import com.elbero.hta.databinding.ActivityDefaultGraphBindingImpl;
import com.elbero.hta.databinding.ActivityEditCollectionBindingImpl;
import com.elbero.hta.databinding.ActivityFeedbackBindingImpl;
import com.elbero.hta.databinding.ActivityHomeSearchBindingImpl;
import com.elbero.hta.databinding.ActivityInputCode2BindingImpl;
import com.elbero.hta.databinding.ActivityInputCodeBindingImpl;
import com.elbero.hta.databinding.ActivityListBindingImpl;
import com.elbero.hta.databinding.ActivityMainBindingImpl;
import com.elbero.hta.databinding.ActivityMyConcernsBindingImpl;
import com.elbero.hta.databinding.ActivityNewsBindingImpl;
import com.elbero.hta.databinding.ActivityOtherHomePageBindingImpl;
import com.elbero.hta.databinding.ActivityPassLoginBindingImpl;
import com.elbero.hta.databinding.ActivityPersonalDataBindingImpl;
import com.elbero.hta.databinding.ActivityPersonalSignatureBindingImpl;
import com.elbero.hta.databinding.ActivityPlayerBindingImpl;
import com.elbero.hta.databinding.ActivityQuickLoginBindingImpl;
import com.elbero.hta.databinding.ActivityReplacementMobileBindingImpl;
import com.elbero.hta.databinding.ActivityRetrievePasswordBindingImpl;
import com.elbero.hta.databinding.ActivitySelectionCollectionBindingImpl;
import com.elbero.hta.databinding.ActivityServiceAgreementBindingImpl;
import com.elbero.hta.databinding.ActivitySettingPasswordBindingImpl;
import com.elbero.hta.databinding.ActivitySettingsBindingImpl;
import com.elbero.hta.databinding.ActivitySystemNotificationBindingImpl;
import com.elbero.hta.databinding.FragmentFollowlistPlayerBindingImpl;
import com.elbero.hta.databinding.FragmentHomeOtherBindingImpl;
import com.elbero.hta.databinding.FragmentLikeBindingImpl;
import com.elbero.hta.databinding.FragmentListenBooksBindingImpl;
import com.elbero.hta.databinding.FragmentMainBindingImpl;
import com.elbero.hta.databinding.FragmentRecommendBindingImpl;
import com.elbero.hta.databinding.FragmentRecommendPlayerBindingImpl;
import com.elbero.hta.databinding.FragmentWorksBindingImpl;
import com.elbero.hta.databinding.FwxyDialogBindingImpl;
import com.elbero.hta.databinding.LayoutHomefragmentBindingImpl;
import com.elbero.hta.databinding.LayoutMinefragment1BindingImpl;
import com.elbero.hta.databinding.LayoutMinefragmentBindingImpl;
import com.elbero.hta.databinding.LayoutWelcomeActivityBindingImpl;
import com.elbero.hta.databinding.PlayerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initializers, so instances hold no fields and every
 * instance answers the same way. Adding a layout means touching four places in step: a new LAYOUT_
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry
 * in InnerLayoutIdLookup. If any of these is missed, the layout is either ignored (null result) or
 * rejected with a tag error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 41 and must stay above zero. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not a layout of this module", so a
   * constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYBINDINGMOBILE = 1;

  private static final int LAYOUT_ACTIVITYBINDINGMOBILESUC = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTIONLIST = 3;

  private static final int LAYOUT_ACTIVITYCOMMENTMINE = 4;

  private static final int LAYOUT_ACTIVITYDEFAULTGRAPH = 5;

  private static final int LAYOUT_ACTIVITYEDITCOLLECTION = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYHOMESEARCH = 8;

  private static final int LAYOUT_ACTIVITYINPUTCODE = 9;

  private static final int LAYOUT_ACTIVITYINPUTCODE2 = 10;

  private static final int LAYOUT_ACTIVITYLIST = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMYCONCERNS = 13;

  private static final int LAYOUT_ACTIVITYNEWS = 14;

  private static final int LAYOUT_ACTIVITYOTHERHOMEPAGE = 15;

  private static final int LAYOUT_ACTIVITYPASSLOGIN = 16;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 17;

  private static final int LAYOUT_ACTIVITYPERSONALSIGNATURE = 18;

  private static final int LAYOUT_ACTIVITYPLAYER = 19;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 20;

  private static final int LAYOUT_ACTIVITYREPLACEMENTMOBILE = 21;

  private static final int LAYOUT_ACTIVITYRETRIEVEPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYSELECTIONCOLLECTION = 23;

  private static final int LAYOUT_ACTIVITYSERVICEAGREEMENT = 24;

  private static final int LAYOUT_ACTIVITYSETTINGPASSWORD = 25;

  private static final int LAYOUT_ACTIVITYSETTINGS = 26;

  private static final int LAYOUT_ACTIVITYSYSTEMNOTIFICATION = 27;

  private static final int LAYOUT_FRAGMENTFOLLOWLISTPLAYER = 28;

  private static final int LAYOUT_FRAGMENTHOMEOTHER = 29;

  private static final int LAYOUT_FRAGMENTLIKE = 30;

  private static final int LAYOUT_FRAGMENTLISTENBOOKS = 31;

  private static final int LAYOUT_FRAGMENTMAIN = 32;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 33;

  private static final int LAYOUT_FRAGMENTRECOMMENDPLAYER = 34;

  private static final int LAYOUT_FRAGMENTWORKS = 35;

  private static final int LAYOUT_FWXYDIALOG = 36;

  private static final int LAYOUT_LAYOUTHOMEFRAGMENT = 37;

  private static final int LAYOUT_LAYOUTMINEFRAGMENT = 38;

  private static final int LAYOUT_LAYOUTMINEFRAGMENT1 = 39;

  private static final int LAYOUT_LAYOUTWELCOMEACTIVITY = 40;

  private static final int LAYOUT_PLAYERFRAGMENT = 41;

  /**
   * Initial capacity 41 equals the number of entries put below, so the array does not grow while
   * the static block runs. Keys are R.layout resource ids and values are the LAYOUT_ constants
   * above; each key appears once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put pairs one layout resource with its local number. The order of the puts does not
    // matter, since SparseIntArray keeps its keys sorted itself. A second put with the same key
    // would silently replace the first value rather than fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_mobile, LAYOUT_ACTIVITYBINDINGMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_mobile_suc, LAYOUT_ACTIVITYBINDINGMOBILESUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_list, LAYOUT_ACTIVITYCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_mine, LAYOUT_ACTIVITYCOMMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_default_graph, LAYOUT_ACTIVITYDEFAULTGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_collection, LAYOUT_ACTIVITYEDITCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_search, LAYOUT_ACTIVITYHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_code, LAYOUT_ACTIVITYINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_code2, LAYOUT_ACTIVITYINPUTCODE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_concerns, LAYOUT_ACTIVITYMYCONCERNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_home_page, LAYOUT_ACTIVITYOTHERHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_login, LAYOUT_ACTIVITYPASSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_signature, LAYOUT_ACTIVITYPERSONALSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replacement_mobile, LAYOUT_ACTIVITYREPLACEMENTMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieve_password, LAYOUT_ACTIVITYRETRIEVEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selection_collection, LAYOUT_ACTIVITYSELECTIONCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_agreement, LAYOUT_ACTIVITYSERVICEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_password, LAYOUT_ACTIVITYSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_notification, LAYOUT_ACTIVITYSYSTEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followlist_player, LAYOUT_FRAGMENTFOLLOWLISTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_other, LAYOUT_FRAGMENTHOMEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen_books, LAYOUT_FRAGMENTLISTENBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_player, LAYOUT_FRAGMENTRECOMMENDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_works, LAYOUT_FRAGMENTWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fwxy_dialog, LAYOUT_FWXYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_homefragment, LAYOUT_LAYOUTHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_minefragment, LAYOUT_LAYOUTMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_minefragment1, LAYOUT_LAYOUTMINEFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_activity, LAYOUT_LAYOUTWELCOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_fragment, LAYOUT_PLAYERFRAGMENT);
  }

  /**
   * Resolves a single inflated root view to its binding. It first maps layoutId to a local number,
   * then checks the view's tag against the tag string expected for that layout. On a match it
   * returns a new binding built from component and view; on a mismatch it throws. For a layout id
   * this class does not list, it returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0 here, not as an exception, because that is
    // SparseIntArray's default value for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries, so the tag is read only for known layouts. A null
    // view would fail on getTag only inside this branch.
    if(localizedLayoutId > 0) {
      // The tag stored on the root view is the only evidence of which layout variant produced the
      // view. A null tag is rejected before the switch, so the string comparisons below never see
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 41 has a case here, and every case either returns or throws. So
      // the only way past this switch is a local number outside that range, which the lookup table
      // never holds.
      switch(localizedLayoutId) {
        // The expected string is put first in equals so the comparison works whatever object type
        // the tag is. Example: a tag of "layout/activity_binding_mobile_0" yields an
        // ActivityBindingMobileBindingImpl. Any other tag, such as a plain String from elsewhere
        // in the app, gets the IllegalArgumentException below, and the message carries the
        // received tag.
        case  LAYOUT_ACTIVITYBINDINGMOBILE: {
          if ("layout/activity_binding_mobile_0".equals(tag)) {
            return new ActivityBindingMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGMOBILESUC: {
          if ("layout/activity_binding_mobile_suc_0".equals(tag)) {
            return new ActivityBindingMobileSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_mobile_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONLIST: {
          if ("layout/activity_collection_list_0".equals(tag)) {
            return new ActivityCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTMINE: {
          if ("layout/activity_comment_mine_0".equals(tag)) {
            return new ActivityCommentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEFAULTGRAPH: {
          if ("layout/activity_default_graph_0".equals(tag)) {
            return new ActivityDefaultGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCOLLECTION: {
          if ("layout/activity_edit_collection_0".equals(tag)) {
            return new ActivityEditCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESEARCH: {
          if ("layout/activity_home_search_0".equals(tag)) {
            return new ActivityHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTCODE: {
          if ("layout/activity_input_code_0".equals(tag)) {
            return new ActivityInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
        }
        // activity_input_code and activity_input_code2 are separate layouts with separate tags and
        // binding classes. A view tagged "layout/activity_input_code_0" passed with this layout's
        // id is rejected, not mapped across.
        case  LAYOUT_ACTIVITYINPUTCODE2: {
          if ("layout/activity_input_code2_0".equals(tag)) {
            return new ActivityInputCode2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_code2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        // The same tag check applies to this layout as to every other. Passing the
        // R.layout.activity_main id with a view inflated from a different layout throws, because
        // the tag names the other layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCONCERNS: {
          if ("layout/activity_my_concerns_0".equals(tag)) {
            return new ActivityMyConcernsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_concerns is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERHOMEPAGE: {
          if ("layout/activity_other_home_page_0".equals(tag)) {
            return new ActivityOtherHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSLOGIN: {
          if ("layout/activity_pass_login_0".equals(tag)) {
            return new ActivityPassLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALSIGNATURE: {
          if ("layout/activity_personal_signature_0".equals(tag)) {
            return new ActivityPersonalSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKLOGIN: {
          if ("layout/activity_quick_login_0".equals(tag)) {
            return new ActivityQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACEMENTMOBILE: {
          if ("layout/activity_replacement_mobile_0".equals(tag)) {
            return new ActivityReplacementMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replacement_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETRIEVEPASSWORD: {
          if ("layout/activity_retrieve_password_0".equals(tag)) {
            return new ActivityRetrievePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retrieve_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIONCOLLECTION: {
          if ("layout/activity_selection_collection_0".equals(tag)) {
            return new ActivitySelectionCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selection_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEAGREEMENT: {
          if ("layout/activity_service_agreement_0".equals(tag)) {
            return new ActivityServiceAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGPASSWORD: {
          if ("layout/activity_setting_password_0".equals(tag)) {
            return new ActivitySettingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMNOTIFICATION: {
          if ("layout/activity_system_notification_0".equals(tag)) {
            return new ActivitySystemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_notification is invalid. Received: " + tag);
        }
        // From here the fragment_ layouts follow the same two-step pattern: match the tag, then
        // construct the binding. Their local numbers, 28 to 35, continue the sequence from the
        // activity layouts with no gaps.
        case  LAYOUT_FRAGMENTFOLLOWLISTPLAYER: {
          if ("layout/fragment_followlist_player_0".equals(tag)) {
            return new FragmentFollowlistPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followlist_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEOTHER: {
          if ("layout/fragment_home_other_0".equals(tag)) {
            return new FragmentHomeOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKE: {
          if ("layout/fragment_like_0".equals(tag)) {
            return new FragmentLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTENBOOKS: {
          if ("layout/fragment_listen_books_0".equals(tag)) {
            return new FragmentListenBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listen_books is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDPLAYER: {
          if ("layout/fragment_recommend_player_0".equals(tag)) {
            return new FragmentRecommendPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKS: {
          if ("layout/fragment_works_0".equals(tag)) {
            return new FragmentWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_works is invalid. Received: " + tag);
        }
        // The tag string and the error text reuse the resource name exactly as written. Renaming
        // the layout file would require changing the R.layout entry, this tag, and the
        // InnerLayoutIdLookup key together.
        case  LAYOUT_FWXYDIALOG: {
          if ("layout/fwxy_dialog_0".equals(tag)) {
            return new FwxyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fwxy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFRAGMENT: {
          if ("layout/layout_homefragment_0".equals(tag)) {
            return new LayoutHomefragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homefragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINEFRAGMENT: {
          if ("layout/layout_minefragment_0".equals(tag)) {
            return new LayoutMinefragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_minefragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINEFRAGMENT1: {
          if ("layout/layout_minefragment1_0".equals(tag)) {
            return new LayoutMinefragment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_minefragment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWELCOMEACTIVITY: {
          if ("layout/layout_welcome_activity_0".equals(tag)) {
            return new LayoutWelcomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcome_activity is invalid. Received: " + tag);
        }
        // This is the last case and the highest local number, 41, which matches the capacity given
        // to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
        case  LAYOUT_PLAYERFRAGMENT: {
          if ("layout/player_fragment_0".equals(tag)) {
            return new PlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The null result tells the
    // caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. No case here constructs a binding, so
   * every path ends in null. The only other outcome is the RuntimeException raised when a known
   * layout's first view carries no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before views[0] is read; without it an empty array would throw
    // ArrayIndexOutOfBoundsException, and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is unknown here, and the tag is
    // then never inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on views[1] and later are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string such as
   * "layout/activity_main_0" back into the R.layout.activity_main resource id. A null tag or an
   * unlisted tag both yield 0, so callers must treat 0 as "not found" rather than as a resource
   * id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is held as Integer and tested for null before unboxing. Returning the map value
    // directly for a missing key would throw NullPointerException on the implicit unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name using InnerBrLookup. Ids 0, 1 and 2 give
   * "_all", "click" and "viewmodel". Any other id gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list and three new mapper instances are created on every call; nothing is cached here.
   * The capacity of 3 matches the three adds below. The first entry is the androidx base-adapters
   * mapper, and the other two are the mappers of two libraries the app depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so the table is built on first use of sKeys rather than when the outer class
   * loads; Java runs a nested class's static initializer only at its first active use. Keys are
   * the numeric binding-variable ids and values are their names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is bound to "_all". The three ids are dense, 0 to 2, and the capacity of 3 matches
      // them exactly.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: keys must be character-for-character the same
   * strings that the switch compares against, or getLayoutId will return 0 for a tag that
   * getDataBinder accepts. With initial capacity 41, HashMap rounds its table up to 64 buckets
   * with a resize threshold of 48 (64 × 0.75). The 41 entries therefore load without a rehash.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Example: getLayoutId("layout/activity_binding_mobile_0") returns
      // R.layout.activity_binding_mobile. Passing that id to getDataBinder maps it to local number
      // 1 and selects the first switch case. A duplicate key here would keep only the last value
      // put.
      sKeys.put("layout/activity_binding_mobile_0", R.layout.activity_binding_mobile);
      sKeys.put("layout/activity_binding_mobile_suc_0", R.layout.activity_binding_mobile_suc);
      sKeys.put("layout/activity_collection_list_0", R.layout.activity_collection_list);
      sKeys.put("layout/activity_comment_mine_0", R.layout.activity_comment_mine);
      sKeys.put("layout/activity_default_graph_0", R.layout.activity_default_graph);
      sKeys.put("layout/activity_edit_collection_0", R.layout.activity_edit_collection);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_home_search_0", R.layout.activity_home_search);
      sKeys.put("layout/activity_input_code_0", R.layout.activity_input_code);
      sKeys.put("layout/activity_input_code2_0", R.layout.activity_input_code2);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_concerns_0", R.layout.activity_my_concerns);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_other_home_page_0", R.layout.activity_other_home_page);
      sKeys.put("layout/activity_pass_login_0", R.layout.activity_pass_login);
      sKeys.put("layout/activity_personal_data_0", R.layout.activity_personal_data);
      sKeys.put("layout/activity_personal_signature_0", R.layout.activity_personal_signature);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_quick_login_0", R.layout.activity_quick_login);
      sKeys.put("layout/activity_replacement_mobile_0", R.layout.activity_replacement_mobile);
      sKeys.put("layout/activity_retrieve_password_0", R.layout.activity_retrieve_password);
      sKeys.put("layout/activity_selection_collection_0", R.layout.activity_selection_collection);
      sKeys.put("layout/activity_service_agreement_0", R.layout.activity_service_agreement);
      sKeys.put("layout/activity_setting_password_0", R.layout.activity_setting_password);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_system_notification_0", R.layout.activity_system_notification);
      sKeys.put("layout/fragment_followlist_player_0", R.layout.fragment_followlist_player);
      sKeys.put("layout/fragment_home_other_0", R.layout.fragment_home_other);
      sKeys.put("layout/fragment_like_0", R.layout.fragment_like);
      sKeys.put("layout/fragment_listen_books_0", R.layout.fragment_listen_books);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_recommend_player_0", R.layout.fragment_recommend_player);
      sKeys.put("layout/fragment_works_0", R.layout.fragment_works);
      sKeys.put("layout/fwxy_dialog_0", R.layout.fwxy_dialog);
      sKeys.put("layout/layout_homefragment_0", R.layout.layout_homefragment);
      sKeys.put("layout/layout_minefragment_0", R.layout.layout_minefragment);
      sKeys.put("layout/layout_minefragment1_0", R.layout.layout_minefragment1);
      sKeys.put("layout/layout_welcome_activity_0", R.layout.layout_welcome_activity);
      // The final entry pairs with LAYOUT_PLAYERFRAGMENT, so all 41 layouts have a tag in both
      // directions. Each layout in INTERNAL_LAYOUT_ID_LOOKUP has exactly one key in this map.
      sKeys.put("layout/player_fragment_0", R.layout.player_fragment);
    }
  }
}
