/*
 * Binds a larger layout's view tree to one object: the root, eighteen child views found by id, and
 * five included sub-layouts, each wrapped by calling its own binding class's bind on the view
 * found for it. inflate creates the tree from the layout resource and hands it to bind, which can
 * also take a tree inflated elsewhere. bind walks the ids in a fixed order, interleaving the
 * nested bind calls with the plain lookups, and either returns a binding with every field set or
 * throws. The root ConstraintLayout is reachable both through getRoot and through the rootLayout
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.cjj.MaterialRefreshLayout;
import com.zendero.ZendeRoConstraintLayout;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout, so bind fails on a root of any other class.
   */
  private final ConstraintLayout root;

  public final EpoxyRecyclerView body;

  public final ConstraintLayout clContent;

  public final ZendeRoConstraintLayout clCurrentOrder;

  public final LevelBinding fragmentOrdersLevel0;

  public final Level1Binding fragmentOrdersLevel1;

  public final Level2Binding fragmentOrdersLevel2;

  public final NotLoginBinding fragmentOrdersNotLogin;

  public final ReferralSlotFinishBinding fragmentOrdersReferralSlotFinish;

  public final Guideline glFakeOnging;

  /**
   * Like viewHideFace, viewHistoryTop and viewLoading, this is typed as plain View: bind does not
   * cast it, so any view class under that id is accepted.
   */
  public final View headerBg;

  public final AppCompatImageView imgCurrentOrder;

  public final ZendeRoImageView imgCurrentOrderBackground;

  public final LoadingProgressBar lpbLoading;

  /**
   * Holds the root view itself, not a child found by id.
   */
  public final ConstraintLayout rootLayout;

  public final MaterialRefreshLayout refresher;

  public final AppCompatTextView smallHeader;

  public final AppCompatTextView tvCurrentOrder;

  public final AppCompatTextView tvFakeHistoryBottom;

  public final AppCompatTextView tvFakeOnging;

  public final ZendeRoTextView tvHeadHistory;

  public final ZendeRoView viewCurrentOrderTapArea;

  public final View viewHideFace;

  public final View viewHistoryTop;

  public final View viewLoading;

  /**
   * Arguments are positional, and several share a type: four plain Views, four AppCompatTextViews,
   * and three ConstraintLayouts counting root and rootLayout. A swapped pair still compiles but
   * wires the wrong view.
   */
  private FragmentOrdersBinding(ConstraintLayout root, EpoxyRecyclerView body,
      ConstraintLayout clContent, ZendeRoConstraintLayout clCurrentOrder,
      LevelBinding fragmentOrdersLevel0, Level1Binding fragmentOrdersLevel1,
      Level2Binding fragmentOrdersLevel2, NotLoginBinding fragmentOrdersNotLogin,
      ReferralSlotFinishBinding fragmentOrdersReferralSlotFinish,
      Guideline glFakeOnging, View headerBg,
      AppCompatImageView imgCurrentOrder,
      ZendeRoImageView imgCurrentOrderBackground, LoadingProgressBar lpbLoading,
      ConstraintLayout rootLayout, MaterialRefreshLayout refresher,
      AppCompatTextView smallHeader, AppCompatTextView tvCurrentOrder,
      AppCompatTextView tvFakeHistoryBottom, AppCompatTextView tvFakeOnging,
      ZendeRoTextView tvHeadHistory, ZendeRoView viewCurrentOrderTapArea,
      View viewHideFace, View viewHistoryTop, View viewLoading) {
    this.root = root;
    this.body = body;
    this.clContent = clContent;
    this.clCurrentOrder = clCurrentOrder;
    this.fragmentOrdersLevel0 = fragmentOrdersLevel0;
    this.fragmentOrdersLevel1 = fragmentOrdersLevel1;
    this.fragmentOrdersLevel2 = fragmentOrdersLevel2;
    this.fragmentOrdersNotLogin = fragmentOrdersNotLogin;
    this.fragmentOrdersReferralSlotFinish = fragmentOrdersReferralSlotFinish;
    this.glFakeOnging = glFakeOnging;
    this.headerBg = headerBg;
    this.imgCurrentOrder = imgCurrentOrder;
    this.imgCurrentOrderBackground = imgCurrentOrderBackground;
    this.lpbLoading = lpbLoading;
    this.rootLayout = rootLayout;
    this.refresher = refresher;
    this.smallHeader = smallHeader;
    this.tvCurrentOrder = tvCurrentOrder;
    this.tvFakeHistoryBottom = tvFakeHistoryBottom;
    this.tvFakeOnging = tvFakeOnging;
    this.tvHeadHistory = tvHeadHistory;
    this.viewCurrentOrderTapArea = viewCurrentOrderTapArea;
    this.viewHideFace = viewHideFace;
    this.viewHistoryTop = viewHistoryTop;
    this.viewLoading = viewLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The inflater never attaches the view; when attachToParent is true it is added afterwards, so
   * parent must then be non-null. Passing parent to the inflater still lets it build layout params
   * for that parent.
   */
  public static FragmentOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the fields and stops at the first missing id. For example, if both
   * clContent and refresher are absent, only clContent is named, because it is checked first. A
   * found view of an unexpected class fails its cast with a ClassCastException.
   */
  public static FragmentOrdersBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.body;
      EpoxyRecyclerView body = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clCurrentOrder;
      ZendeRoConstraintLayout clCurrentOrder = (ZendeRoConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCurrentOrder == null) {
        break missingId;
      }

      id = R.id.fragment_orders_level_0;
      // The include's top view is fetched uncast as a plain View and then handed to
      // LevelBinding.bind, which builds the nested binding from it.
      View fragmentOrdersLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersLevel0 == null) {
        break missingId;
      }
      // The nested bind runs right away, before later outer ids are checked. Any exception it
      // throws propagates from here rather than through the missingId block, and it hides problems
      // further down this layout.
      LevelBinding binding_fragmentOrdersLevel0 = LevelBinding.bind(fragmentOrdersLevel0);

      id = R.id.fragment_orders_level_1;
      View fragmentOrdersLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersLevel1 == null) {
        break missingId;
      }
      Level1Binding binding_fragmentOrdersLevel1 = Level1Binding.bind(fragmentOrdersLevel1);

      id = R.id.fragment_orders_level_2;
      View fragmentOrdersLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersLevel2 == null) {
        break missingId;
      }
      Level2Binding binding_fragmentOrdersLevel2 = Level2Binding.bind(fragmentOrdersLevel2);

      id = R.id.fragment_orders_not_login;
      View fragmentOrdersNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersNotLogin == null) {
        break missingId;
      }
      NotLoginBinding binding_fragmentOrdersNotLogin = NotLoginBinding.bind(fragmentOrdersNotLogin);

      id = R.id.fragment_orders_referral_slot_finish;
      View fragmentOrdersReferralSlotFinish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersReferralSlotFinish == null) {
        break missingId;
      }
      // This is the last include. After this point every nested binding exists, but if a later
      // outer lookup fails they are dropped along with the throw.
      ReferralSlotFinishBinding binding_fragmentOrdersReferralSlotFinish = ReferralSlotFinishBinding.bind(fragmentOrdersReferralSlotFinish);

      id = R.id.glFakeOnging;
      Guideline glFakeOnging = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glFakeOnging == null) {
        break missingId;
      }

      id = R.id.headerBg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.imgCurrentOrder;
      AppCompatImageView imgCurrentOrder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentOrder == null) {
        break missingId;
      }

      id = R.id.imgCurrentOrderBackground;
      ZendeRoImageView imgCurrentOrderBackground = (ZendeRoImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentOrderBackground == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = (LoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      // The cast sits after lpbLoading and before refresher, so a root of another class throws a
      // ClassCastException only once every view up to lpbLoading, including the five includes, has
      // been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.refresher;
      MaterialRefreshLayout refresher = (MaterialRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.smallHeader;
      AppCompatTextView smallHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smallHeader == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrder;
      AppCompatTextView tvCurrentOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOrder == null) {
        break missingId;
      }

      id = R.id.tvFakeHistoryBottom;
      AppCompatTextView tvFakeHistoryBottom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFakeHistoryBottom == null) {
        break missingId;
      }

      id = R.id.tvFakeOnging;
      AppCompatTextView tvFakeOnging = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFakeOnging == null) {
        break missingId;
      }

      id = R.id.tvHeadHistory;
      ZendeRoTextView tvHeadHistory = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadHistory == null) {
        break missingId;
      }

      id = R.id.viewCurrentOrderTapArea;
      ZendeRoView viewCurrentOrderTapArea = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentOrderTapArea == null) {
        break missingId;
      }

      id = R.id.viewHideFace;
      View viewHideFace = ViewBindings.findChildViewById(rootView, id);
      if (viewHideFace == null) {
        break missingId;
      }

      id = R.id.viewHistoryTop;
      View viewHistoryTop = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTop == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The five nested fields hold binding objects rather than views. rootLayout is passed as
      // both root and rootLayout, so getRoot() and the public field return the same object.
      return new FragmentOrdersBinding(rootLayout, body, clContent, clCurrentOrder,
          binding_fragmentOrdersLevel0, binding_fragmentOrdersLevel1, binding_fragmentOrdersLevel2,
          binding_fragmentOrdersNotLogin, binding_fragmentOrdersReferralSlotFinish, glFakeOnging,
          headerBg, imgCurrentOrder, imgCurrentOrderBackground, lpbLoading, rootLayout, refresher,
          smallHeader, tvCurrentOrder, tvFakeHistoryBottom, tvFakeOnging, tvHeadHistory,
          viewCurrentOrderTapArea, viewHideFace, viewHistoryTop, viewLoading);
    }
    // id holds the failed lookup's value, since each step sets it right before searching. A
    // missing include top view is reported the same way, by its include id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing body view produces this message followed by the full resource name of
    // R.id.body.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
