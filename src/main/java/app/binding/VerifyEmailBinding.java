/*
 * Gives typed access to the views of the fragment_verify_email layout. These include six text
 * views named digitOne to digitSix, two AppCompatEditText inputs and two included celebrate
 * layouts. inflate creates the tree from that layout and hands the root to bind. bind looks up
 * each required id in alphabetical order of the id names, casts each result and passes everything
 * to the private constructor. The first id not found ends bind with a NullPointerException
 * carrying that id's resource name. The included layouts are wrapped in Level1CircleBinding2 and
 * Level2Binding2, and getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * The constructor is private, so an instance exists only after all 42 lookups in bind succeeded,
 * and no view field is null. Fields hold references fixed at bind time and are not refreshed if
 * views are later removed or replaced.
 */
public final class VerifyEmailBinding implements ViewBinding {
   /**
    * Returned by getRoot. bind stores the same ConstraintLayout here and in rootView, so both
    * fields always refer to one object.
    */
   private final ConstraintLayout rootLayout;

   public final ConstraintLayout rootView;

   public final AppCompatEditText stepOneInput;

   /**
    * Fields follow the id names' alphabetical order, not digit order. digitFive and digitFour come
    * first because the ids five and four sort before one, six, three and two.
    */
   public final ZendeRoTextView digitFive;

   public final ZendeRoTextView digitFour;

   /**
    * Seven Guidelines are required. Each is checked like a visible view, so deleting one from the
    * layout makes bind throw even if no caller uses its field.
    */
   public final Guideline contentLeftGuideline;

   public final Guideline contentRightGuideline;

   public final Guideline digitalLeftGuideline;

   public final Guideline digitalRightGuideline;

   public final Guideline emailTopGuideline;

   public final Guideline titleLeftGuideline;

   public final Guideline titleRightGuideline;

   /**
    * A Group changes the visibility of the views it references. step2Group and verifyingGroup are
    * separate objects, so setting one leaves the other unchanged unless their referenced views
    * overlap.
    */
   public final Group step2Group;

   public final Group verifyingGroup;

   public final ZendeRoImageView backImage;

   public final LoadingProgressBar loadingBar;

   public final ZendeRoTextView digitOne;

   public final AppCompatEditText otpInput;

   public final RealtimeBlurView blurView;

   public final ZendeRoTextView digitSix;

   /**
    * These two fields hold bindings of the included celebrate layouts, not views. Each wraps the
    * view found under its sub_fragment_celebrate id.
    */
   public final Level1CircleBinding2 celebrateLevel1Binding;

   public final Level2Binding2 celebrateLevel2Binding;

   public final ZendeRoTextView digitThree;

   public final ZendeRoTextView resendText;

   public final AppCompatTextView step1LabelText;

   public final ZendeRoTextView step1NextText;

   public final AppCompatTextView step1TitleText;

   public final AppCompatTextView step2LabelText;

   public final AppCompatTextView step2TitleText;

   public final AppCompatTextView titleText;

   public final ZendeRoTextView verifyEmailText;

   public final ZendeRoTextView digitTwo;

   public final ZendeRoView digitalsView;

   /**
    * Named as a view but typed ZendeRoTextView, as are the other digit line fields. bind's cast
    * requires the layout element with this id to be that class or a subclass.
    */
   public final ZendeRoTextView fiveLineView;

   public final ZendeRoTextView fourLineView;

   public final ZendeRoView imgBackView;

   public final View loadingView;

   public final ZendeRoTextView oneLineView;

   public final ZendeRoView resendView;

   public final ZendeRoTextView sixLineView;

   public final ZendeRoView step1NextView;

   public final View step1UnderLineView;

   public final ZendeRoTextView threeLineView;

   public final ZendeRoTextView twoLineView;

   /**
    * Parameter order mirrors the field order, which follows bind's alphabetical id order. Many
    * parameters share ZendeRoTextView or AppCompatTextView, so a reordering still compiles and
    * silently swaps views.
    */
   private VerifyEmailBinding(ConstraintLayout rootLayout, ConstraintLayout rootView,
       AppCompatEditText stepOneInput, ZendeRoTextView digitFive, ZendeRoTextView digitFour,
       Guideline contentLeftGuideline, Guideline contentRightGuideline,
       Guideline digitalLeftGuideline, Guideline digitalRightGuideline, Guideline emailTopGuideline,
       Guideline titleLeftGuideline, Guideline titleRightGuideline, Group step2Group,
       Group verifyingGroup, ZendeRoImageView backImage, LoadingProgressBar loadingBar,
       ZendeRoTextView digitOne, AppCompatEditText otpInput, RealtimeBlurView blurView,
       ZendeRoTextView digitSix, Level1CircleBinding2 celebrateLevel1Binding,
       Level2Binding2 celebrateLevel2Binding, ZendeRoTextView digitThree, ZendeRoTextView resendText,
       AppCompatTextView step1LabelText, ZendeRoTextView step1NextText,
       AppCompatTextView step1TitleText, AppCompatTextView step2LabelText,
       AppCompatTextView step2TitleText, AppCompatTextView titleText,
       ZendeRoTextView verifyEmailText, ZendeRoTextView digitTwo, ZendeRoView digitalsView,
       ZendeRoTextView fiveLineView, ZendeRoTextView fourLineView, ZendeRoView imgBackView,
       View loadingView, ZendeRoTextView oneLineView, ZendeRoView resendView,
       ZendeRoTextView sixLineView, ZendeRoView step1NextView, View step1UnderLineView,
       ZendeRoTextView threeLineView, ZendeRoTextView twoLineView) {
      this.rootLayout = rootLayout;
      this.rootView = rootView;
      this.stepOneInput = stepOneInput;
      this.digitFive = digitFive;
      this.digitFour = digitFour;
      this.contentLeftGuideline = contentLeftGuideline;
      this.contentRightGuideline = contentRightGuideline;
      this.digitalLeftGuideline = digitalLeftGuideline;
      this.digitalRightGuideline = digitalRightGuideline;
      this.emailTopGuideline = emailTopGuideline;
      this.titleLeftGuideline = titleLeftGuideline;
      this.titleRightGuideline = titleRightGuideline;
      this.step2Group = step2Group;
      this.verifyingGroup = verifyingGroup;
      this.backImage = backImage;
      this.loadingBar = loadingBar;
      this.digitOne = digitOne;
      this.otpInput = otpInput;
      this.blurView = blurView;
      this.digitSix = digitSix;
      this.celebrateLevel1Binding = celebrateLevel1Binding;
      this.celebrateLevel2Binding = celebrateLevel2Binding;
      this.digitThree = digitThree;
      this.resendText = resendText;
      this.step1LabelText = step1LabelText;
      this.step1NextText = step1NextText;
      this.step1TitleText = step1TitleText;
      this.step2LabelText = step2LabelText;
      this.step2TitleText = step2TitleText;
      this.titleText = titleText;
      this.verifyEmailText = verifyEmailText;
      this.digitTwo = digitTwo;
      this.digitalsView = digitalsView;
      this.fiveLineView = fiveLineView;
      this.fourLineView = fourLineView;
      this.imgBackView = imgBackView;
      this.loadingView = loadingView;
      this.oneLineView = oneLineView;
      this.resendView = resendView;
      this.sixLineView = sixLineView;
      this.step1NextView = step1NextView;
      this.step1UnderLineView = step1UnderLineView;
      this.threeLineView = threeLineView;
      this.twoLineView = twoLineView;
   }

   /**
    * Casts the root to ConstraintLayout before any lookup, so a root of another type throws
    * ClassCastException before any id is checked. A null root yields no children, so the first
    * lookup breaks, and the later getResources call then fails on null. Each step sets id,
    * searches below the root and breaks out of the labeled block on null, leaving id on the failed
    * lookup. The return is reached only when all 42 lookups succeed.
    */
   public static VerifyEmailBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      // The block's last statement returns, so the code after it runs only through a break.
      missingId: {
         ConstraintLayout rootView_ = (ConstraintLayout) rootView;
         id = R.id.editStep1;
         // The result is cast unchecked to the field's type. If the view under this id has another
         // class, a ClassCastException is thrown instead of the missing-view error.
         AppCompatEditText stepOneInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
         if (stepOneInput == null) {
            break missingId;
         }

         // Digit ids are checked by name, not number. With both one and five absent, five fails
         // first, so the exception names five.
         id = R.id.five;
         ZendeRoTextView digitFive = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (digitFive == null) {
            break missingId;
         }

         id = R.id.four;
         ZendeRoTextView digitFour = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (digitFour == null) {
            break missingId;
         }

         id = R.id.glContentLeft;
         Guideline contentLeftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (contentLeftGuideline == null) {
            break missingId;
         }

         id = R.id.glContentRight;
         Guideline contentRightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (contentRightGuideline == null) {
            break missingId;
         }

         id = R.id.glDigitalLeft;
         Guideline digitalLeftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (digitalLeftGuideline == null) {
            break missingId;
         }

         id = R.id.glDigitalRight;
         Guideline digitalRightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (digitalRightGuideline == null) {
            break missingId;
         }

         id = R.id.glEmailTop;
         Guideline emailTopGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (emailTopGuideline == null) {
            break missingId;
         }

         id = R.id.glTitleLeft;
         Guideline titleLeftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (titleLeftGuideline == null) {
            break missingId;
         }

         id = R.id.glTitleRight;
         Guideline titleRightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
         if (titleRightGuideline == null) {
            break missingId;
         }

         id = R.id.gpStep2;
         Group step2Group = (Group) ViewBindings.findChildViewById(rootView, id);
         if (step2Group == null) {
            break missingId;
         }

         id = R.id.gpVerifying;
         Group verifyingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
         if (verifyingGroup == null) {
            break missingId;
         }

         // ReferralProgramBinding also looks up imgBack, lpbLoading, tvTitle, viewImgBack and
         // viewLoading. Each bind searches only under its own root, so sharing an id across the
         // two layouts causes no clash.
         id = R.id.imgBack;
         ZendeRoImageView backImage = (ZendeRoImageView) ViewBindings.findChildViewById(rootView, id);
         if (backImage == null) {
            break missingId;
         }

         id = R.id.lpbLoading;
         LoadingProgressBar loadingBar = (LoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (loadingBar == null) {
            break missingId;
         }

         id = R.id.one;
         ZendeRoTextView digitOne = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (digitOne == null) {
            break missingId;
         }

         id = R.id.otp;
         AppCompatEditText otpInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
         if (otpInput == null) {
            break missingId;
         }

         id = R.id.rbView;
         RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
         if (blurView == null) {
            break missingId;
         }

         id = R.id.six;
         ZendeRoTextView digitSix = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (digitSix == null) {
            break missingId;
         }

         id = R.id.sub_fragment_celebrate_level1;
         // The included layout's root is found like any other child. Only after the null check is
         // it passed to Level1CircleBinding2.bind, and that result is stored instead of the raw
         // view.
         View subFragmentCelebrateLevel1 = ViewBindings.findChildViewById(rootView, id);
         if (subFragmentCelebrateLevel1 == null) {
            break missingId;
         }
         Level1CircleBinding2 celebrateLevel1Binding = Level1CircleBinding2.bind(subFragmentCelebrateLevel1);

         id = R.id.sub_fragment_celebrate_level2;
         // Checked after the level-1 layout, so if both included layouts are absent the error
         // names sub_fragment_celebrate_level1.
         View subFragmentCelebrateLevel2 = ViewBindings.findChildViewById(rootView, id);
         if (subFragmentCelebrateLevel2 == null) {
            break missingId;
         }
         Level2Binding2 celebrateLevel2Binding = Level2Binding2.bind(subFragmentCelebrateLevel2);

         id = R.id.three;
         ZendeRoTextView digitThree = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (digitThree == null) {
            break missingId;
         }

         id = R.id.tvResend;
         ZendeRoTextView resendText = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (resendText == null) {
            break missingId;
         }

         id = R.id.tvStep1Label;
         AppCompatTextView step1LabelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (step1LabelText == null) {
            break missingId;
         }

         id = R.id.tvStep1Next;
         ZendeRoTextView step1NextText = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (step1NextText == null) {
            break missingId;
         }

         id = R.id.tvStep1Title;
         AppCompatTextView step1TitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (step1TitleText == null) {
            break missingId;
         }

         id = R.id.tvStep2Label;
         AppCompatTextView step2LabelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (step2LabelText == null) {
            break missingId;
         }

         id = R.id.tvStep2Title;
         AppCompatTextView step2TitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (step2TitleText == null) {
            break missingId;
         }

         id = R.id.tvTitle;
         AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.tvVerifyEmail;
         ZendeRoTextView verifyEmailText = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (verifyEmailText == null) {
            break missingId;
         }

         id = R.id.two;
         ZendeRoTextView digitTwo = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (digitTwo == null) {
            break missingId;
         }

         id = R.id.viewDigitals;
         ZendeRoView digitalsView = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
         if (digitalsView == null) {
            break missingId;
         }

         id = R.id.viewFiveLine;
         ZendeRoTextView fiveLineView = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (fiveLineView == null) {
            break missingId;
         }

         id = R.id.viewFourLine;
         ZendeRoTextView fourLineView = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (fourLineView == null) {
            break missingId;
         }

         id = R.id.viewImgBack;
         ZendeRoView imgBackView = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
         if (imgBackView == null) {
            break missingId;
         }

         id = R.id.viewLoading;
         // Plain View lookups need no cast; only presence matters.
         View loadingView = ViewBindings.findChildViewById(rootView, id);
         if (loadingView == null) {
            break missingId;
         }

         id = R.id.viewOneLine;
         ZendeRoTextView oneLineView = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (oneLineView == null) {
            break missingId;
         }

         id = R.id.viewResend;
         ZendeRoView resendView = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
         if (resendView == null) {
            break missingId;
         }

         id = R.id.viewSixLine;
         ZendeRoTextView sixLineView = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (sixLineView == null) {
            break missingId;
         }

         id = R.id.viewStep1Next;
         ZendeRoView step1NextView = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
         if (step1NextView == null) {
            break missingId;
         }

         id = R.id.viewStep1UnderLine;
         View step1UnderLineView = ViewBindings.findChildViewById(rootView, id);
         if (step1UnderLineView == null) {
            break missingId;
         }

         id = R.id.viewThreeLine;
         ZendeRoTextView threeLineView = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (threeLineView == null) {
            break missingId;
         }

         id = R.id.viewTwoLine;
         ZendeRoTextView twoLineView = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
         if (twoLineView == null) {
            break missingId;
         }

         // Passes the root twice, filling rootLayout and rootView, then the 42 looked-up objects.
         // The list must stay aligned with the constructor's parameters.
         return new VerifyEmailBinding(rootView_, rootView_, stepOneInput, digitFive, digitFour, contentLeftGuideline, contentRightGuideline, digitalLeftGuideline, digitalRightGuideline, emailTopGuideline, titleLeftGuideline, titleRightGuideline, step2Group, verifyingGroup, backImage, loadingBar, digitOne, otpInput, blurView, digitSix, celebrateLevel1Binding, celebrateLevel2Binding, digitThree, resendText, step1LabelText, step1NextText, step1TitleText, step2LabelText, step2TitleText, titleText, verifyEmailText, digitTwo, digitalsView, fiveLineView, fourLineView, imgBackView, loadingView, oneLineView, resendView, sixLineView, step1NextView, step1UnderLineView, threeLineView, twoLineView);
      }
      // getResourceName returns the package:type/entry form. A missing otp therefore shows as the
      // app package followed by :id/otp, which is easier to trace than the numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with attachToRoot false, so the return value is the new root rather than parent. A
    * non-null parent still supplies its layout parameters. Attaching is then done by hand, which
    * requires parent to be non-null when attachToParent is true.
    */
   public static VerifyEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after addView, so a missing-id failure leaves the inflated tree already inside
      // parent.
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      // Satisfies ViewBinding by returning the root captured in bind.
      return rootLayout;
   }
}
