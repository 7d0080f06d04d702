// Stands in for AndroidX core's WindowInsetsControllerCompat.Impl: light or dark system bar icons.
package unnamed;

public abstract class BarController {
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
