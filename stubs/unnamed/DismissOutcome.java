// Stands in for the outcome a dismissed dialog or snackbar reports.
package unnamed;

public enum DismissOutcome {
    Dismissed
}
