/*
 * Four singleton states for the search panel, each fixed to a FocusState and an active flag.
 * CollapsedState and ExpandedState carry Unfocused, the two Empty states carry Focused, and only
 * the two Expanded states are active.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

sealed class SearchState(
    private val kind: FocusState,
    private val active: Boolean
) {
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

sealed class FocusState {
    object Unfocused : FocusState()
    object Focused : FocusState()
}
