package com.zendero.consumer.app.ui.fragments.enter.location

internal sealed class SearchState(
    private val kind: FocusState,
    private val active: Boolean
) {
    /**
     * Each object is one of the four kind/active combinations. The Empty pair is the Focused one.
     */
    object CollapsedState :
        SearchState(
            kind = FocusState.Unfocused,
            active = false
        )

    object ExpandedState :
        SearchState(
            kind = FocusState.Unfocused,
            active = true
        )

    object EmptyCollapsedState :
        SearchState(
            kind = FocusState.Focused,
            active = false
        )

    object EmptyExpandedState :
        SearchState(
            kind = FocusState.Focused,
            active = true
        )
}
