/*
 * Turns the fragment_dinn_cash_earn_history layout into an object with a typed field for each of
 * twelve required children. inflate builds the tree from that layout and hands its root to bind.
 * bind fetches the children by id in a fixed order and then builds the binding through the private
 * constructor. The first child that can't be found ends the lookups and is reported by resource
 * name in a NullPointerException. The root must be a ConstraintLayout, since bind casts it when
 * constructing the binding and getRoot returns that cast view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

/**
 * A ViewBinding for R.layout.fragment_dinn_cash_earn_history
 */
public final class DinnCashEarnHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingProgressBar loadingBar;

    @NonNull
    public final ZendeRoTextView redeemedText;

    @NonNull
    public final ZendeRoTextView rewardedText;

    @NonNull
    public final ZendeRoTextView topUpText;

    @NonNull
    public final View headBackgroundView;

    @NonNull
    public final View lineView;

    @NonNull
    public final View lineView2;

    @NonNull
    public final View loadingView;

    /**
     * Declared before the three ZendeRoView fields but passed last, both to the constructor and
     * from bind. Field order and argument order differ here, so match arguments by name, not by
     * position, when editing.
     */
    @NonNull
    public final ViewPager cashHistoryPager;

    @NonNull
    public final ZendeRoView redeemedView;

    @NonNull
    public final ZendeRoView rewardedView;

    @NonNull
    public final ZendeRoView topUpView;

    /**
     * Four parameters are plain View, and three each are ZendeRoTextView and ZendeRoView. Swapping
     * two of the same type still compiles but puts the wrong view in a field, and bind passes them
     * in exactly this order.
     */
    private DinnCashEarnHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingProgressBar loadingBar, @NonNull ZendeRoTextView redeemedText,
            @NonNull ZendeRoTextView rewardedText, @NonNull ZendeRoTextView topUpText,
            @NonNull View headBackgroundView, @NonNull View lineView, @NonNull View lineView2,
            @NonNull View loadingView, @NonNull ZendeRoView redeemedView,
            @NonNull ZendeRoView rewardedView, @NonNull ZendeRoView topUpView,
            @NonNull ViewPager cashHistoryPager) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
        this.redeemedText = redeemedText;
        this.rewardedText = rewardedText;
        this.topUpText = topUpText;
        this.headBackgroundView = headBackgroundView;
        this.lineView = lineView;
        this.lineView2 = lineView2;
        this.loadingView = loadingView;
        this.redeemedView = redeemedView;
        this.rewardedView = rewardedView;
        this.topUpView = topUpView;
        this.cashHistoryPager = cashHistoryPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent goes to the inflater with attach set to false, so the root gets layout params made
     * for parent without being added to it; addView then attaches it only when asked. parent must
     * be non-null when attachToParent is true, or addView throws a NullPointerException. bind runs
     * after attaching, so a missing child throws while the root is already inside parent.
     */
    @NonNull
    public static DinnCashEarnHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dinn_cash_earn_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DinnCashEarnHistoryBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // Lookup order sets which id is reported: lpbLoading is checked first and vpCashHistory
        // last, and only the first absent one is named.
        missingId: {
            id = R.id.lpbLoading;
            LoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.tvRedeemed;
            ZendeRoTextView redeemedText = ViewBindings.findChildViewById(rootView, id);
            if (redeemedText == null) {
                break missingId;
            }

            id = R.id.tvRewarded;
            ZendeRoTextView rewardedText = ViewBindings.findChildViewById(rootView, id);
            if (rewardedText == null) {
                break missingId;
            }

            id = R.id.tvTopUp;
            ZendeRoTextView topUpText = ViewBindings.findChildViewById(rootView, id);
            if (topUpText == null) {
                break missingId;
            }

            id = R.id.viewHeadBackground;
            View headBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (headBackgroundView == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.viewLine2;
            View lineView2 = ViewBindings.findChildViewById(rootView, id);
            if (lineView2 == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.viewRedeemed;
            ZendeRoView redeemedView = ViewBindings.findChildViewById(rootView, id);
            if (redeemedView == null) {
                break missingId;
            }

            id = R.id.viewRewarded;
            ZendeRoView rewardedView = ViewBindings.findChildViewById(rootView, id);
            if (rewardedView == null) {
                break missingId;
            }

            id = R.id.viewTopUp;
            ZendeRoView topUpView = ViewBindings.findChildViewById(rootView, id);
            if (topUpView == null) {
                break missingId;
            }

            id = R.id.vpCashHistory;
            ViewPager cashHistoryPager = ViewBindings.findChildViewById(rootView, id);
            if (cashHistoryPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup has passed. A
            // tree with another root type therefore clears all id checks and then throws
            // ClassCastException instead of the missing-view message.
            return new DinnCashEarnHistoryBinding((ConstraintLayout) rootView, loadingBar,
                    redeemedText, rewardedText, topUpText, headBackgroundView, lineView, lineView2,
                    loadingView, redeemedView, rewardedView, topUpView, cashHistoryPager);
        }
        // Each step assigns id before searching, so id names the view that failed. For example, if
        // viewLine2 is absent, the six lookups before it have passed, the five after it never run,
        // and the message names viewLine2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
