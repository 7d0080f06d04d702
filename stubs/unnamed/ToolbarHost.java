// Stands in for AppCompat's Toolbar as the owner of its menu helper.
package unnamed;

public class ToolbarHost {
    public final MenuHostHelper menuHelper;

    public ToolbarHost(MenuHostHelper menuHelper) {
        this.menuHelper = menuHelper;
    }
}
