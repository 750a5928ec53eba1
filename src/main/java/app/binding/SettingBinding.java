/*
 * Holds typed references to a ConstraintLayout-rooted screen: a back image and its companion view,
 * two RelativeLayout rows, two SwitchButtons with their name texts, a title, and plain views.
 * inflate builds the tree from R.layout.fragment_setting and passes its root to bind. bind can
 * also be called directly on a tree inflated elsewhere. bind casts the root, resolves eleven
 * children in order, and either returns the holder or throws naming the first missing ID. All
 * fields are final, so a new bind is needed to pick up a rebuilt tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.suke.widget.SwitchButton;

/**
 * {@link ViewBinding} class for layout R.layout.fragment_setting.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root; both come from casting the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLocationContent;

  /**
   * SwitchButton comes from the com.suke.widget library, so its own API can be used on both switch
   * fields without casting.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchLocationButton;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A field named view, typed as plain View; only View members can be reached on it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLocationUnderLine;

  private SettingBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
      @NonNull ZendeRoImageView imgBack, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlLocationContent, @NonNull SwitchButton switchButton,
      @NonNull SwitchButton switchLocationButton, @NonNull AppCompatTextView tvLocationName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle, @NonNull View view,
      @NonNull ZendeRoView viewImgBack, @NonNull View viewLocationUnderLine) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.rlContent = rlContent;
    this.rlLocationContent = rlLocationContent;
    this.switchButton = switchButton;
    this.switchLocationButton = switchLocationButton;
    this.tvLocationName = tvLocationName;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewImgBack = viewImgBack;
    this.viewLocationUnderLine = viewLocationUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // While attach is false, parent only lends layout params; the addView below does any attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlLocationContent;
      RelativeLayout rlLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationContent == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // bind checks only that each ID exists under the root and that the view matches the declared
      // type; it does not check where in the tree the view sits.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchLocationButton;
      SwitchButton switchLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (switchLocationButton == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewLocationUnderLine;
      View viewLocationUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationUnderLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the same rootView fills both root and
      // rootLayout.
      return new SettingBinding((ConstraintLayout) rootView, rootLayout, imgBack, rlContent,
          rlLocationContent, switchButton, switchLocationButton, tvLocationName, tvName, tvTitle,
          view, viewImgBack, viewLocationUnderLine);
    }
    // If imgBack, rlContent and rlLocationContent resolve but switchButton does not, id is
    // R.id.switchButton and the seven later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
