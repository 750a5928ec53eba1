/*
 * Binds the fragment_extension_confirm layout, which has a confirm text, a go-back text with its
 * backing view, and a title, to typed fields on a ConstraintLayout root. Callers either inflate
 * through the three-argument inflate or pass an existing view to bind. bind checks the four ids in
 * order and throws at the first absent one. Otherwise it returns an object whose fields all refer
 * to views inside that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class FragmentExtensionConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZendeRoTextView tvConfirm;

  @NonNull
  public final ZendeRoTextView tvGoBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewGoBack;

  /**
   * Reached only from bind after each of the four children has been found, so none of the fields
   * can be null.
   */
  private FragmentExtensionConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZendeRoTextView tvConfirm, @NonNull ZendeRoTextView tvGoBack,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoView viewGoBack) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvGoBack = tvGoBack;
    this.tvTitle = tvTitle;
    this.viewGoBack = viewGoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtensionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached and attached afterwards if requested, so bind always
    // gets the root itself. Passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_extension_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The order is tvConfirm, tvGoBack, tvTitle, viewGoBack, and the error reports only the
      // first failure in that order.
      id = R.id.tvConfirm;
      ZendeRoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      ZendeRoTextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGoBack;
      ZendeRoView viewGoBack = ViewBindings.findChildViewById(rootView, id);
      if (viewGoBack == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is deferred until every child is found, so a wrongly typed
      // root passes all the lookups and then fails here.
      return new FragmentExtensionConfirmBinding((ConstraintLayout) rootView, tvConfirm, tvGoBack,
          tvTitle, viewGoBack);
    }
    // For example, a root missing both tvGoBack and viewGoBack yields a message naming tvGoBack
    // only, since the block exits at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
