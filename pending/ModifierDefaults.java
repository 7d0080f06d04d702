package unnamed;

public abstract class ModifierDefaults {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final o60 Default = new o60(-1131826196, t8.b0, false);
}
