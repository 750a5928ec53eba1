/*
 * Wraps an existing view tree whose root is a ConstraintLayout and exposes seven of its children,
 * plus the root itself, as final typed fields. The only way to get an instance is the static bind
 * method, which looks up each required child in a fixed order. It stops at the first absent child
 * and throws a NullPointerException naming that id; otherwise it passes every view to the private
 * constructor. There is no inflate method, so the caller must already hold the tree, and getRoot
 * returns the same root that was given to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class AccountStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the one getRoot returns, because bind fills both from the one root view cast
     * to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline titleGuideline;

    @NonNull
    public final AppCompatImageView notLoginImage;

    @NonNull
    public final ZendeRoTextView loginText;

    @NonNull
    public final ZendeRoTextView logoutText;

    @NonNull
    public final AppCompatTextView notLoginSubtitleText;

    @NonNull
    public final AppCompatTextView notLoginTitleText;

    @NonNull
    public final ZendeRoView logoutView;

    private AccountStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull Guideline titleGuideline,
            @NonNull AppCompatImageView notLoginImage, @NonNull ZendeRoTextView loginText,
            @NonNull ZendeRoTextView logoutText, @NonNull AppCompatTextView notLoginSubtitleText,
            @NonNull AppCompatTextView notLoginTitleText, @NonNull ZendeRoView logoutView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.titleGuideline = titleGuideline;
        this.notLoginImage = notLoginImage;
        this.loginText = loginText;
        this.logoutText = logoutText;
        this.notLoginSubtitleText = notLoginSubtitleText;
        this.notLoginTitleText = notLoginTitleText;
        this.logoutView = logoutView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast before any lookup, so a root of
     * another type throws ClassCastException even when every child exists. A child that exists but
     * has another class also throws ClassCastException at its assignment, because the generic
     * lookup result is cast there, before the null check can run.
     */
    @NonNull
    public static AccountStatusBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        missingId: {
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.glTitle;
            Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (titleGuideline == null) {
                break missingId;
            }

            id = R.id.imgNotLogin;
            AppCompatImageView notLoginImage = ViewBindings.findChildViewById(rootView, id);
            if (notLoginImage == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            ZendeRoTextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            ZendeRoTextView logoutText = ViewBindings.findChildViewById(rootView, id);
            if (logoutText == null) {
                break missingId;
            }

            id = R.id.tvNotLoginSubtitle;
            AppCompatTextView notLoginSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (notLoginSubtitleText == null) {
                break missingId;
            }

            id = R.id.tvNotLoginTitle;
            AppCompatTextView notLoginTitleText = ViewBindings.findChildViewById(rootView, id);
            if (notLoginTitleText == null) {
                break missingId;
            }

            id = R.id.viewLogout;
            ZendeRoView logoutView = ViewBindings.findChildViewById(rootView, id);
            if (logoutView == null) {
                break missingId;
            }

            return new AccountStatusBinding((ConstraintLayout) rootView, rootLayout, titleGuideline,
                    notLoginImage, loginText, logoutText, notLoginSubtitleText, notLoginTitleText,
                    logoutView);
        }
        // Reached only through a break, so id still holds the lookup that returned null, and
        // getResourceName turns it into the full package-qualified name. For example, if tvLogin
        // is absent, the glTitle and imgNotLogin lookups have already passed and the message names
        // tvLogin alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
