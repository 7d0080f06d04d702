// Stands in for AndroidX Activity's SystemBarStyle.
package unnamed;

/**
 * Empty here; AndroidX's SystemBarStyle carries light and dark scrim colours and a dark-mode rule.
 */
public class SystemBarStyle {
}
