/*
 * Turns layout information into bindings through three lookups that share no mutable state and may
 * be called in any order. getDataBinder picks a layout's static bind method by its resource id.
 * getLayoutId turns a root view's tag string back into that id, and convertBrIdToString turns a
 * property id into its name from a static table. The tag strings are the ones the bind methods
 * check on the view; for example, ItemSingleTypeBinding.bind requires "layout/item_single_type_0".
 * Both switches cover the same 41 layouts, so adding a layout means adding a case to each.
 */
package android.databinding;

import android.view.View;

import com.veltemex.databinding.ActivityAboutBinding;
import com.veltemex.databinding.ActivityArticleAddBinding;
import com.veltemex.databinding.ActivityArticleDetailBinding;
import com.veltemex.databinding.ActivityArticleSuccessBinding;
import com.veltemex.databinding.ActivityBindBankCardBinding;
import com.veltemex.databinding.ActivityBindPhoneBinding;
import com.veltemex.databinding.ActivityGuidanceBinding;
import com.veltemex.databinding.ActivityImagePagerBinding;
import com.veltemex.databinding.ActivityOperationalBinding;
import com.veltemex.databinding.ActivityPolicyDetailBinding;
import com.veltemex.databinding.ActivityProductDetailBinding;
import com.veltemex.databinding.ActivityRichEditorBinding;
import com.veltemex.databinding.ActivitySearchBinding;
import com.veltemex.databinding.ArticleItemBinding;
import com.veltemex.databinding.FragmentGuidanceBinding;
import com.veltemex.databinding.FragmentHomeBinding;
import com.veltemex.databinding.FragmentImagePagerBinding;
import com.veltemex.databinding.FragmentMineBinding;
import com.veltemex.databinding.FragmentProductBinding;
import com.veltemex.databinding.HomeArticleItemBinding;
import com.veltemex.databinding.HomeBannerBinding;
import com.veltemex.databinding.InviteFriendBinding;
import com.veltemex.databinding.LoginBinding;
import com.veltemex.databinding.MainBinding;
import com.veltemex.databinding.MyBabyBinding;
import com.veltemex.databinding.MyPolicyBinding;
import com.veltemex.databinding.MyPolicyItemBinding;
import com.veltemex.databinding.MyReleaseBinding;
import com.veltemex.databinding.MyReleaseItemBinding;
import com.veltemex.databinding.MyRewardBinding;
import com.veltemex.databinding.ProductItemBinding;
import com.veltemex.databinding.RewardItemBinding;
import com.veltemex.databinding.RewardTopItemBinding;
import com.veltemex.databinding.SelectImageItemBinding;
import com.veltemex.databinding.SetUpBinding;
import com.veltemex.databinding.SharerBinding;
import com.veltemex.databinding.SplashBinding;
import com.veltemex.databinding.WebViewBinding;
import com.veltemex.databinding.WithdrawalsBinding;
import com.veltemex.databinding.WithdrawalsSuccessBinding;

/**
 * Lookup tables for data binding. They map a layout id to its generated binding, a layout tag to
 * its layout id, and a property id to its property name. The switch cases and the name table must
 * stay in step with the layouts and bindable properties they list.
 */
class DataBinderMapper {
  static final int TARGET_MIN_SDK = 19;

  /**
   * No instance state: every table is a switch or a static array, so all instances give the same
   * answers.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a single root view. It returns null when layoutId is not one of the
   * listed layouts. Switch case labels must be compile-time constants, so this only compiles while
   * the R.layout ids are final.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Stays null unless a case matches; with no default branch, an unknown layout id returns null
    // rather than throwing.
    ViewDataBinding dataBinding = null;
    // Matching uses only the layout id; no case looks at the view. The bind call is what rejects a
    // view from another layout, as ItemSingleTypeBinding.bind does by throwing when the tag
    // differs.
    switch(layoutId) {
        // The case labels are the app's R.layout values, fixed at build time, so this class must
        // be built with that same R class for the labels to equal the ids callers pass.
        case com.veltemex.R.layout.activity_about: {
            // Every case follows this pattern: call the static bind of the class for that layout
            // with view first and component second, store it in the common ViewDataBinding
            // variable, and break, so at most one bind runs per call.
            dataBinding = ActivityAboutBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_article_add: {
            dataBinding = ActivityArticleAddBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_article_detail: {
            dataBinding = ActivityArticleDetailBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_article_success: {
            dataBinding = ActivityArticleSuccessBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_bind_bank_card: {
            dataBinding = ActivityBindBankCardBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_bind_phone: {
            dataBinding = ActivityBindPhoneBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_guidance: {
            dataBinding = ActivityGuidanceBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_image_pager: {
            dataBinding = ActivityImagePagerBinding.bind(view, bindingComponent);
            break;
        }
        // Several layouts map to bindings whose names differ from the layout name. Here
        // activity_invite_friend is bound by InviteFriendBinding, and activity_login,
        // activity_main and others below follow the same pattern.
        case com.veltemex.R.layout.activity_invite_friend: {
            dataBinding = InviteFriendBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_login: {
            dataBinding = LoginBinding.bind(view, bindingComponent);
            break;
        }
        // The result is typed as ViewDataBinding, so a caller that needs MainBinding or
        // LoginBinding must cast, and the cast holds only for the class named in the matching
        // case.
        case com.veltemex.R.layout.activity_main: {
            dataBinding = MainBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_my_baby: {
            dataBinding = MyBabyBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_my_policy: {
            dataBinding = MyPolicyBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_my_release: {
            dataBinding = MyReleaseBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_my_reward: {
            dataBinding = MyRewardBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_operational: {
            dataBinding = ActivityOperationalBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_policy_detail: {
            dataBinding = ActivityPolicyDetailBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_product_detail: {
            dataBinding = ActivityProductDetailBinding.bind(view, bindingComponent);
            break;
        }
        // The layout name activity_richeditor runs rich and editor together while the class is
        // ActivityRichEditorBinding; the tag in getLayoutId follows the layout name,
        // layout/activity_richeditor_0.
        case com.veltemex.R.layout.activity_richeditor: {
            dataBinding = ActivityRichEditorBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_search: {
            dataBinding = ActivitySearchBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_set_up: {
            dataBinding = SetUpBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_sharer: {
            dataBinding = SharerBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_splash: {
            dataBinding = SplashBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_webview: {
            dataBinding = WebViewBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_withdrawals: {
            dataBinding = WithdrawalsBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.activity_withdrawals_success: {
            dataBinding = WithdrawalsSuccessBinding.bind(view, bindingComponent);
            break;
        }
        // Fragment layouts follow, then the item_ layouts; the grouping is by name only and does
        // not affect which case matches.
        case com.veltemex.R.layout.fragment_guidance: {
            dataBinding = FragmentGuidanceBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.fragment_home: {
            dataBinding = FragmentHomeBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.fragment_image_pager: {
            dataBinding = FragmentImagePagerBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.fragment_mine: {
            dataBinding = FragmentMineBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.fragment_product: {
            dataBinding = FragmentProductBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_article: {
            dataBinding = ArticleItemBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_home_article: {
            dataBinding = HomeArticleItemBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_home_banner: {
            dataBinding = HomeBannerBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_my_policy: {
            dataBinding = MyPolicyItemBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_my_release: {
            dataBinding = MyReleaseItemBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_product: {
            dataBinding = ProductItemBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_reward: {
            dataBinding = RewardItemBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_reward_top: {
            dataBinding = RewardTopItemBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_select_image: {
            dataBinding = SelectImageItemBinding.bind(view, bindingComponent);
            break;
        }
        case com.veltemex.R.layout.item_single_type: {
            // This is the only layout whose binding is created outside the com.veltemex.databinding
            // classes.
            dataBinding = com.github.markzhai.recyclerview.databinding.ItemSingleTypeBinding.bind(view, bindingComponent);
            break;
        }
    }
    // Returns the one binding built above, or null; nothing is cached, so each call binds the view
    // again.
    return dataBinding;
  }

  /**
   * Always returns null, whatever the views or layout id, so no layout is bound from an array of
   * root views here.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  // Maps a layout tag to its layout resource id; 0 if the tag is unknown.
  int getLayoutId(String tag) {
    // Returning early keeps hashCode from being called on null, so a missing tag maps to 0 rather
    // than throwing.
    if (tag == null) {
      return 0;
    }
    // Distinct strings can share a hash code, so each case still checks equals before returning. A
    // tag whose hash matches but whose text differs falls out of the switch and yields 0.
    final int hashCode = tag.hashCode();
    // The cases are sorted by hash value, not by layout name, and their order has no effect on the
    // result. A new layout needs its tag's hashCode as a new label. Two tags with the same hash
    // would have to share one case holding two equals checks, because duplicate case labels do not
    // compile.
    switch(hashCode) {
        case -2019382083: {
            // Every known tag has the form "layout/<layout name>_0". A tag with any other suffix,
            // or without the "layout/" prefix, matches nothing and yields 0.
            if(tag.equals("layout/item_reward_top_0")) {
                // Worked case: for the tag layout/item_reward_top_0, hashCode equals this label,
                // equals passes, and the result is R.layout.item_reward_top; any other text with
                // the same hash reaches break and ends as 0.
                return com.veltemex.R.layout.item_reward_top;
            }
            break;
        }
        case -1774265581: {
            if(tag.equals("layout/activity_about_0")) {
                return com.veltemex.R.layout.activity_about;
            }
            break;
        }
        case -1762318400: {
            if(tag.equals("layout/activity_article_success_0")) {
                return com.veltemex.R.layout.activity_article_success;
            }
            break;
        }
        case -1530761489: {
            if(tag.equals("layout/activity_sharer_0")) {
                return com.veltemex.R.layout.activity_sharer;
            }
            break;
        }
        case -1492983751: {
            if(tag.equals("layout/item_product_0")) {
                return com.veltemex.R.layout.item_product;
            }
            break;
        }
        case -1269493168: {
            if(tag.equals("layout/item_select_image_0")) {
                return com.veltemex.R.layout.item_select_image;
            }
            break;
        }
        case -1115993926: {
            if(tag.equals("layout/fragment_home_0")) {
                return com.veltemex.R.layout.fragment_home;
            }
            break;
        }
        case -978359506: {
            if(tag.equals("layout/fragment_mine_0")) {
                return com.veltemex.R.layout.fragment_mine;
            }
            break;
        }
        case -827927771: {
            if(tag.equals("layout/activity_image_pager_0")) {
                return com.veltemex.R.layout.activity_image_pager;
            }
            break;
        }
        case -669453145: {
            if(tag.equals("layout/item_reward_0")) {
                return com.veltemex.R.layout.item_reward;
            }
            break;
        }
        case -634726168: {
            if(tag.equals("layout/activity_my_reward_0")) {
                return com.veltemex.R.layout.activity_my_reward;
            }
            break;
        }
        case -628387121: {
            if(tag.equals("layout/activity_my_baby_0")) {
                return com.veltemex.R.layout.activity_my_baby;
            }
            break;
        }
        case -447491628: {
            if(tag.equals("layout/activity_guidance_0")) {
                return com.veltemex.R.layout.activity_guidance;
            }
            break;
        }
        case -427917541: {
            if(tag.equals("layout/item_single_type_0")) {
                // This is the tag ItemSingleTypeBinding.bind requires, and the id returned here is
                // the one getDataBinder maps to that library binding.
                return com.veltemex.R.layout.item_single_type;
            }
            break;
        }
        case -377815580: {
            if(tag.equals("layout/activity_withdrawals_0")) {
                return com.veltemex.R.layout.activity_withdrawals;
            }
            break;
        }
        case -374251352: {
            // equals compares whole strings, so layout/activity_withdrawals_0 and this longer tag
            // each match only their own case despite sharing a prefix.
            if(tag.equals("layout/activity_withdrawals_success_0")) {
                return com.veltemex.R.layout.activity_withdrawals_success;
            }
            break;
        }
        case -237232145: {
            if(tag.equals("layout/activity_login_0")) {
                return com.veltemex.R.layout.activity_login;
            }
            break;
        }
        case -144578026: {
            if(tag.equals("layout/item_home_banner_0")) {
                return com.veltemex.R.layout.item_home_banner;
            }
            break;
        }
        case -73068988: {
            if(tag.equals("layout/activity_policy_detail_0")) {
                return com.veltemex.R.layout.activity_policy_detail;
            }
            break;
        }
        case 96149917: {
            if(tag.equals("layout/activity_product_detail_0")) {
                return com.veltemex.R.layout.activity_product_detail;
            }
            break;
        }
        case 101625572: {
            if(tag.equals("layout/activity_search_0")) {
                return com.veltemex.R.layout.activity_search;
            }
            break;
        }
        case 118356608: {
            if(tag.equals("layout/item_article_0")) {
                return com.veltemex.R.layout.item_article;
            }
            break;
        }
        case 151763499: {
            if(tag.equals("layout/activity_my_policy_0")) {
                return com.veltemex.R.layout.activity_my_policy;
            }
            break;
        }
        case 423753077: {
            if(tag.equals("layout/activity_main_0")) {
                return com.veltemex.R.layout.activity_main;
            }
            break;
        }
        case 628576468: {
            if(tag.equals("layout/activity_set_up_0")) {
                return com.veltemex.R.layout.activity_set_up;
            }
            break;
        }
        case 655109544: {
            if(tag.equals("layout/activity_bind_phone_0")) {
                return com.veltemex.R.layout.activity_bind_phone;
            }
            break;
        }
        case 694516902: {
            if(tag.equals("layout/fragment_image_pager_0")) {
                return com.veltemex.R.layout.fragment_image_pager;
            }
            break;
        }
        case 703101528: {
            if(tag.equals("layout/activity_operational_0")) {
                return com.veltemex.R.layout.activity_operational;
            }
            break;
        }
        case 724990256: {
            if(tag.equals("layout/activity_my_release_0")) {
                return com.veltemex.R.layout.activity_my_release;
            }
            break;
        }
        case 809580890: {
            if(tag.equals("layout/activity_invite_friend_0")) {
                return com.veltemex.R.layout.activity_invite_friend;
            }
            break;
        }
        case 1086095347: {
            if(tag.equals("layout/fragment_guidance_0")) {
                return com.veltemex.R.layout.fragment_guidance;
            }
            break;
        }
        case 1095907702: {
            if(tag.equals("layout/activity_article_detail_0")) {
                return com.veltemex.R.layout.activity_article_detail;
            }
            break;
        }
        case 1223038783: {
            if(tag.equals("layout/activity_webview_0")) {
                return com.veltemex.R.layout.activity_webview;
            }
            break;
        }
        case 1255536350: {
            if(tag.equals("layout/activity_article_add_0")) {
                return com.veltemex.R.layout.activity_article_add;
            }
            break;
        }
        case 1287980719: {
            if(tag.equals("layout/item_my_policy_0")) {
                return com.veltemex.R.layout.item_my_policy;
            }
            break;
        }
        case 1573928931: {
            if(tag.equals("layout/activity_splash_0")) {
                return com.veltemex.R.layout.activity_splash;
            }
            break;
        }
        case 1587985708: {
            if(tag.equals("layout/item_my_release_0")) {
                return com.veltemex.R.layout.item_my_release;
            }
            break;
        }
        case 1787337925: {
            if(tag.equals("layout/activity_richeditor_0")) {
                return com.veltemex.R.layout.activity_richeditor;
            }
            break;
        }
        case 1893848246: {
            if(tag.equals("layout/fragment_product_0")) {
                return com.veltemex.R.layout.fragment_product;
            }
            break;
        }
        case 1918310829: {
            if(tag.equals("layout/activity_bind_bank_card_0")) {
                return com.veltemex.R.layout.activity_bind_bank_card;
            }
            break;
        }
        case 2068398094: {
            if(tag.equals("layout/item_home_article_0")) {
                return com.veltemex.R.layout.item_home_article;
            }
            break;
        }
    }
    // Reached for an unknown tag and for a hash match whose text differs. Callers treat 0 as "no
    // layout", so 0 must never be returned for a real layout.
    return 0;
  }

  /**
   * Returns the property name for a property id, or null when the id is outside the table. With 54
   * names, ids 0 to 53 are valid: 0 gives "_all" and 53 gives "withdrawIngAmount", while -1 and 54
   * both give null.
   */
  String convertBrIdToString(int localizedId) {
    // The bounds test runs first, and && short-circuits, so an out-of-range id never reaches the
    // array index and cannot throw ArrayIndexOutOfBoundsException. The length is read on every
    // call, so adding a name widens the valid range with no change here.
    return localizedId >= 0 && localizedId < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[localizedId] : null;
  }

  // Bindable property names, indexed by property id.
  private static class InnerBrLookup {
    /**
     * The position of each name is its property id, so order matters. Inserting or removing a name
     * shifts the id of every later entry. Index 0 is "_all", and the rest follow in alphabetical
     * order.
     */
    static String[] sKeys = {"_all","amount","amoutColor","avatar","commentCount","content","cover","endTime","forward","holderName","homeLabel","imagePath","imageUrl","insuredName","inviteCount","item","minMoney","phone","policyCount","policyName","policyNo","praiseCount","presenter","readingCount","releaseCount","remark","rewardAmount","rewardMoney","settleAmount","share","shareCount","sharer","show","startTime","state","stateColor","stateIcon","stateName","stateShow","time","tipIcon","title","totalSettleAmount","tradeVolume","transaction","unRead","unSettleAmount","uri","user","userAvatar","userId","userName","withdrawAmount","withdrawIngAmount"};
  }
}
