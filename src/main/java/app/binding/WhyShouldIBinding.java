/*
 * Binds the fragment_why_should_i layout: 27 required views, including two nested
 * ConstraintLayouts, a ViewPager, a PagerContainer and a blur view, become public final fields of
 * one object. inflate creates the view tree from that layout and passes its root to bind. bind
 * searches below the root for each id in a fixed order, stops at the first one missing, and passes
 * only a complete set to the private constructor. Fields never change after construction, and
 * getRoot returns the root bind was given, so callers reach one shared tree through this object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.crosswall.lib.coverflow.core.PagerContainer;

@SuppressWarnings("ALL")
public final class WhyShouldIBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as a ConstraintLayout, narrowing the View type that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container; views inside it are still found by bind, since each lookup searches the
   * whole subtree under the root's children, not only the root's direct children.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Guidelines are required too; a layout that drops one fails bind just as a missing visible view
   * would.
   */
  @NonNull
  public final Guideline glLevel;

  @NonNull
  public final Guideline glOvalLeft;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final AppCompatImageView imgNeh;

  @NonNull
  public final AppCompatImageView imgOval1;

  @NonNull
  public final AppCompatImageView imgOval2;

  @NonNull
  public final AppCompatImageView imgOval3;

  @NonNull
  public final PagerContainer pcContainer;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final AppCompatTextView tvBenefits;

  @NonNull
  public final AppCompatTextView tvDinnPointsAndDinnCash;

  @NonNull
  public final AppCompatTextView tvDinnPointsAndDinnCashContent;

  @NonNull
  public final AppCompatTextView tvGotoPageFeature;

  @NonNull
  public final AppCompatTextView tvGotoPageFeatureContent;

  @NonNull
  public final AppCompatTextView tvLevel0;

  @NonNull
  public final AppCompatTextView tvLevelLabel;

  @NonNull
  public final AppCompatTextView tvReferralProgram;

  @NonNull
  public final AppCompatTextView tvReferralProgramContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewImgBack;

  /**
   * This and the other plain View fields skip the cast in bind, so any view class with the
   * matching id satisfies them.
   */
  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewRightLine;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Receives all 27 views in the order bind finds them and stores each unchanged; being private,
   * it runs only after every lookup in bind has succeeded.
   */
  private WhyShouldIBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clContent, @NonNull Guideline glLevel,
      @NonNull Guideline glOvalLeft, @NonNull ZendeRoImageView imgBack,
      @NonNull AppCompatImageView imgNeh, @NonNull AppCompatImageView imgOval1,
      @NonNull AppCompatImageView imgOval2, @NonNull AppCompatImageView imgOval3,
      @NonNull PagerContainer pcContainer, @NonNull RealtimeBlurView rbView,
      @NonNull AppCompatTextView tvBenefits, @NonNull AppCompatTextView tvDinnPointsAndDinnCash,
      @NonNull AppCompatTextView tvDinnPointsAndDinnCashContent,
      @NonNull AppCompatTextView tvGotoPageFeature,
      @NonNull AppCompatTextView tvGotoPageFeatureContent, @NonNull AppCompatTextView tvLevel0,
      @NonNull AppCompatTextView tvLevelLabel, @NonNull AppCompatTextView tvReferralProgram,
      @NonNull AppCompatTextView tvReferralProgramContent, @NonNull AppCompatTextView tvTitle,
      @NonNull ZendeRoView viewImgBack, @NonNull View viewLeftLine, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewRightLine, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.glLevel = glLevel;
    this.glOvalLeft = glOvalLeft;
    this.imgBack = imgBack;
    this.imgNeh = imgNeh;
    this.imgOval1 = imgOval1;
    this.imgOval2 = imgOval2;
    this.imgOval3 = imgOval3;
    this.pcContainer = pcContainer;
    this.rbView = rbView;
    this.tvBenefits = tvBenefits;
    this.tvDinnPointsAndDinnCash = tvDinnPointsAndDinnCash;
    this.tvDinnPointsAndDinnCashContent = tvDinnPointsAndDinnCashContent;
    this.tvGotoPageFeature = tvGotoPageFeature;
    this.tvGotoPageFeatureContent = tvGotoPageFeatureContent;
    this.tvLevel0 = tvLevel0;
    this.tvLevelLabel = tvLevelLabel;
    this.tvReferralProgram = tvReferralProgram;
    this.tvReferralProgramContent = tvReferralProgramContent;
    this.tvTitle = tvTitle;
    this.viewImgBack = viewImgBack;
    this.viewLeftLine = viewLeftLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewRightLine = viewRightLine;
    this.vpContent = vpContent;
  }

  /**
   * Returns the same object bind was given, so changes made through it affect the bound tree
   * directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhyShouldIBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent, and that root is
    // what bind must receive; parent only supplies layout params here.
    View root = layoutInflater.inflate(R.layout.fragment_why_should_i, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the attach happens before
      // bind, so if bind then throws, the view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhyShouldIBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return below and falls through to the error
    // path, with id still naming the lookup that just failed.
    missingId: {
      // First lookup: if rootView is not a ViewGroup, findChildViewById finds nothing, so the
      // error names clBottom rather than reporting a wrong root type.
      id = R.id.clBottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.glLevel;
      Guideline glLevel = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glLevel == null) {
        break missingId;
      }

      id = R.id.glOvalLeft;
      Guideline glOvalLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glOvalLeft == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = (ZendeRoImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNeh;
      AppCompatImageView imgNeh = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNeh == null) {
        break missingId;
      }

      id = R.id.imgOval1;
      AppCompatImageView imgOval1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOval1 == null) {
        break missingId;
      }

      id = R.id.imgOval2;
      AppCompatImageView imgOval2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOval2 == null) {
        break missingId;
      }

      id = R.id.imgOval3;
      AppCompatImageView imgOval3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOval3 == null) {
        break missingId;
      }

      id = R.id.pcContainer;
      // If this id belongs to a view of another class, the cast throws ClassCastException and
      // bypasses the missing-view message entirely; the same holds for every cast lookup here.
      PagerContainer pcContainer = (PagerContainer) ViewBindings.findChildViewById(rootView, id);
      if (pcContainer == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvBenefits;
      AppCompatTextView tvBenefits = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tvDinnPointsAndDinnCash;
      AppCompatTextView tvDinnPointsAndDinnCash = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDinnPointsAndDinnCash == null) {
        break missingId;
      }

      // Order decides the report: if both tvDinnPointsAndDinnCashContent and tvTitle are missing,
      // the lookups stop here and only this id is named, since tvTitle is looked up later.
      id = R.id.tvDinnPointsAndDinnCashContent;
      AppCompatTextView tvDinnPointsAndDinnCashContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDinnPointsAndDinnCashContent == null) {
        break missingId;
      }

      id = R.id.tvGotoPageFeature;
      AppCompatTextView tvGotoPageFeature = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPageFeature == null) {
        break missingId;
      }

      id = R.id.tvGotoPageFeatureContent;
      AppCompatTextView tvGotoPageFeatureContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPageFeatureContent == null) {
        break missingId;
      }

      id = R.id.tvLevel0;
      AppCompatTextView tvLevel0 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0 == null) {
        break missingId;
      }

      id = R.id.tvLevelLabel;
      AppCompatTextView tvLevelLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvReferralProgram;
      AppCompatTextView tvReferralProgram = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralProgram == null) {
        break missingId;
      }

      id = R.id.tvReferralProgramContent;
      AppCompatTextView tvReferralProgramContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralProgramContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewLeftLine;
      // No cast on this lookup, so only absence can make it fail.
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewRightLine;
      View viewRightLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRightLine == null) {
        break missingId;
      }

      // Last of the 27 lookups; reaching it means the 26 before it all returned a view.
      id = R.id.vpContent;
      ViewPager vpContent = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child was found, so a ViewGroup root of the
      // wrong layout class surfaces as ClassCastException here, not earlier.
      return new WhyShouldIBinding((ConstraintLayout) rootView, clBottom, clContent, glLevel,
          glOvalLeft, imgBack, imgNeh, imgOval1, imgOval2, imgOval3, pcContainer, rbView,
          tvBenefits, tvDinnPointsAndDinnCash, tvDinnPointsAndDinnCashContent, tvGotoPageFeature,
          tvGotoPageFeatureContent, tvLevel0, tvLevelLabel, tvReferralProgram,
          tvReferralProgramContent, tvTitle, viewImgBack, viewLeftLine, viewLine1, viewLine2,
          viewRightLine, vpContent);
    }
    // getResourceName turns the saved id into package:type/entry form, so a missing tvTitle yields
    // a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for any missing view, whichever of the 27 it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
