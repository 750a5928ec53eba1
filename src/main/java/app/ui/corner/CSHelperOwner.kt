/*
 * Lets callers reach any such view's CornerShadowHelper without knowing the view's concrete class.
 */
package app.ui.corner

/**
 * A view that draws its corners and shadow through a CornerShadowHelper.
 */
interface CSHelperOwner {
    val csHelper: CornerShadowHelper
}
