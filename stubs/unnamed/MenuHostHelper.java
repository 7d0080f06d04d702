// Stands in for AndroidX core's MenuHostHelper: asks its host to rebuild the menu.
package unnamed;

public class MenuHostHelper {
    private final Runnable onInvalidateMenu;

    public MenuHostHelper(Runnable onInvalidateMenu) {
        this.onInvalidateMenu = onInvalidateMenu;
    }

    public void refresh() {
        onInvalidateMenu.run();
    }
}
