/*
 * Gives typed access to the views of the fragment_referral_program layout, so callers read fields
 * instead of searching by id. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up each required id in alphabetical order of the id names, casts each result
 * and passes them all to the private constructor. The first id that is not found ends bind with a
 * NullPointerException naming that id. The included invite layout is wrapped in its own
 * InviteFirstTimeBinding, and getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.cjj.MaterialRefreshLayout;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

/**
 * The constructor is private, so instances come only from bind or inflate. They exist only after
 * all 22 lookups succeeded, so no view field is ever null.
 */
public final class ReferralProgramBinding implements ViewBinding {
   /**
    * Returned by getRoot. bind passes the same ConstraintLayout for this field and for rootView,
    * so the two always refer to one object.
    */
   private final ConstraintLayout rootLayout;

   public final ConstraintLayout rootView;

   public final EpoxyRecyclerView referralList;

   /**
    * Holds the binding of the included invite layout rather than a view. It is built from the view
    * found under R.id.fragment_referral_invite.
    */
   public final InviteFirstTimeBinding referralInvite;

   /**
    * A ConstraintLayout Group changes the visibility of the views it references. It does not
    * contain them as children.
    */
   public final Group dashboardGroup;

   /**
    * Guideline ids are checked like any visible view, so removing either guideline from the layout
    * makes bind throw.
    */
   public final Guideline guidelineFirst;

   public final Guideline guidelineSecond;

   public final ZendeRoImageView backImage;

   public final ZendeRoTextView historyText;

   public final LoadingProgressBar loadingBar;

   public final MaterialRefreshLayout refreshLayout;

   public final AppCompatTextView invitationAcceptedText;

   public final AppCompatTextView onTheWayText;

   public final AppCompatTextView onTheWayLabel;

   public final AppCompatTextView onTheWayValue;

   public final AppCompatTextView rewardedText;

   public final AppCompatTextView rewardedLabel;

   public final AppCompatTextView rewardedValue;

   public final AppCompatTextView titleText;

   public final AppCompatTextView unutilizedLabel;

   public final ZendeRoView historyView;

   public final ZendeRoView backImageView;

   public final View dividerLine1;

   public final View dividerLine2;

   public final View loadingView;

   /**
    * No argument is checked here, because bind has already rejected every missing view before
    * calling.
    */
   private ReferralProgramBinding(ConstraintLayout rootLayout, ConstraintLayout rootView,
       EpoxyRecyclerView referralList, InviteFirstTimeBinding referralInvite, Group dashboardGroup,
       Guideline guidelineFirst, Guideline guidelineSecond, ZendeRoImageView backImage,
       ZendeRoTextView historyText, LoadingProgressBar loadingBar,
       MaterialRefreshLayout refreshLayout, AppCompatTextView invitationAcceptedText,
       AppCompatTextView onTheWayText, AppCompatTextView onTheWayLabel,
       AppCompatTextView onTheWayValue, AppCompatTextView rewardedText,
       AppCompatTextView rewardedLabel, AppCompatTextView rewardedValue,
       AppCompatTextView titleText, AppCompatTextView unutilizedLabel, ZendeRoView historyView,
       ZendeRoView backImageView, View dividerLine1, View dividerLine2, View loadingView) {
      this.rootLayout = rootLayout;
      this.rootView = rootView;
      this.referralList = referralList;
      this.referralInvite = referralInvite;
      this.dashboardGroup = dashboardGroup;
      this.guidelineFirst = guidelineFirst;
      this.guidelineSecond = guidelineSecond;
      this.backImage = backImage;
      this.historyText = historyText;
      this.loadingBar = loadingBar;
      this.refreshLayout = refreshLayout;
      this.invitationAcceptedText = invitationAcceptedText;
      this.onTheWayText = onTheWayText;
      this.onTheWayLabel = onTheWayLabel;
      this.onTheWayValue = onTheWayValue;
      this.rewardedText = rewardedText;
      this.rewardedLabel = rewardedLabel;
      this.rewardedValue = rewardedValue;
      this.titleText = titleText;
      this.unutilizedLabel = unutilizedLabel;
      this.historyView = historyView;
      this.backImageView = backImageView;
      this.dividerLine1 = dividerLine1;
      this.dividerLine2 = dividerLine2;
      this.loadingView = loadingView;
   }

   /**
    * Casts rootView to ConstraintLayout before any lookup, so a root of another type fails with
    * ClassCastException rather than the missing-view error. Each step stores the id first, so a
    * null lookup breaks out with id still naming the failed view. Views whose ids are not in this
    * list are ignored.
    */
   public static ReferralProgramBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      // The block ends in a return, so control only falls past it through a break.
      missingId: {
         ConstraintLayout rootView_ = (ConstraintLayout) rootView;
         id = R.id.ervReferral;
         // The cast assumes the view with this id has this class or a subclass. A mismatch throws
         // ClassCastException instead of reporting a missing id.
         EpoxyRecyclerView referralList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (referralList == null) {
            break missingId;
         }

         id = R.id.fragment_referral_invite;
         View fragmentReferralInvite = ViewBindings.findChildViewById(rootView, id);
         if (fragmentReferralInvite == null) {
            break missingId;
         }
         // Reached only after the null check, so InviteFirstTimeBinding.bind is never handed null
         // from here.
         InviteFirstTimeBinding referralInvite = InviteFirstTimeBinding.bind(fragmentReferralInvite);

         id = R.id.gpDashboard;
         Group dashboardGroup = (Group) ViewBindings.findChildViewById(rootView, id);
         if (dashboardGroup == null) {
            break missingId;
         }

         id = R.id.guideline;
         Guideline guidelineFirst = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (guidelineFirst == null) {
            break missingId;
         }

         id = R.id.guideline1;
         Guideline guidelineSecond = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (guidelineSecond == null) {
            break missingId;
         }

         id = R.id.imgBack;
         ZendeRoImageView backImage = (ZendeRoImageView) ViewBindings.findChildViewById(rootView, id);
         if (backImage == null) {
            break missingId;
         }

         id = R.id.imgHistory;
         ZendeRoTextView historyText = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (historyText == null) {
            break missingId;
         }

         id = R.id.lpbLoading;
         LoadingProgressBar loadingBar = (LoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (loadingBar == null) {
            break missingId;
         }

         id = R.id.refresher;
         MaterialRefreshLayout refreshLayout = (MaterialRefreshLayout) ViewBindings.findChildViewById(rootView, id);
         if (refreshLayout == null) {
            break missingId;
         }

         id = R.id.tvInvitationAccepted;
         AppCompatTextView invitationAcceptedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (invitationAcceptedText == null) {
            break missingId;
         }

         id = R.id.tvOnTheWay;
         AppCompatTextView onTheWayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (onTheWayText == null) {
            break missingId;
         }

         id = R.id.tvOnTheWayLabel;
         AppCompatTextView onTheWayLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (onTheWayLabel == null) {
            break missingId;
         }

         id = R.id.tvOnTheWayP;
         AppCompatTextView onTheWayValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (onTheWayValue == null) {
            break missingId;
         }

         id = R.id.tvRewarded;
         AppCompatTextView rewardedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (rewardedText == null) {
            break missingId;
         }

         id = R.id.tvRewardedLabel;
         AppCompatTextView rewardedLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (rewardedLabel == null) {
            break missingId;
         }

         id = R.id.tvRewardedP;
         AppCompatTextView rewardedValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (rewardedValue == null) {
            break missingId;
         }

         id = R.id.tvTitle;
         AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.tvUnutilizedLabel;
         AppCompatTextView unutilizedLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (unutilizedLabel == null) {
            break missingId;
         }

         id = R.id.viewHistory;
         ZendeRoView historyView = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
         if (historyView == null) {
            break missingId;
         }

         id = R.id.viewImgBack;
         ZendeRoView backImageView = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
         if (backImageView == null) {
            break missingId;
         }

         id = R.id.viewLine1;
         // Plain View fields need no cast, so only their presence is checked.
         View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
         if (dividerLine1 == null) {
            break missingId;
         }

         id = R.id.viewLine2;
         View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
         if (dividerLine2 == null) {
            break missingId;
         }

         id = R.id.viewLoading;
         View loadingView = ViewBindings.findChildViewById(rootView, id);
         if (loadingView == null) {
            break missingId;
         }

         // The arguments must stay in the constructor's positional order. Many neighbours share
         // AppCompatTextView, so a swap would still compile and silently exchange views.
         return new ReferralProgramBinding(rootView_, rootView_, referralList, referralInvite, dashboardGroup, guidelineFirst, guidelineSecond, backImage, historyText, loadingBar, refreshLayout, invitationAcceptedText, onTheWayText, onTheWayLabel, onTheWayValue, rewardedText, rewardedLabel, rewardedValue, titleText, unutilizedLabel, historyView, backImageView, dividerLine1, dividerLine2, loadingView);
      }
      // Example: if both tvOnTheWay and viewLine2 are absent, checking stops at tvOnTheWay, so
      // only that id appears in the message, in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with attachToRoot false, so the returned view is the new root rather than parent. A
    * non-null parent still supplies its layout parameters. parent must be non-null when
    * attachToParent is true.
    */
   public static ReferralProgramBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_referral_program, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after addView, so a missing-id failure can leave the inflated tree already
      // attached to parent.
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootLayout;
   }
}
