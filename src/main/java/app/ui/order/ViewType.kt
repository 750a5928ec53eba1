/*
 * Declaration order fixes the ordinals, so reordering entries changes every stored viewType.
 */
package app.ui.order

/**
 * Row kinds of the go-to menu list; a row's viewType is one of these ordinals.
 */
enum class ViewType {
    MENU,
    NAVIGATE_VIEW,
    GOTO_UPPER_EMPTY
}
