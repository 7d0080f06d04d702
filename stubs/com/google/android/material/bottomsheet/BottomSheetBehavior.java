// Stands in for Material Components' BottomSheetBehavior.
package com.google.android.material.bottomsheet;

/**
 * Empty and not generic, unlike Material's class, which extends CoordinatorLayout.Behavior.
 */
public class BottomSheetBehavior {
}
