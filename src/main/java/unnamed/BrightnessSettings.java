/*
 * Pairs the follow-system flag, held as readable state, with the app's own level.
 */
package unnamed;

/**
 * The screen brightness the app asks for: the system's while followSystem holds true, otherwise
 * its own level from 0 to 1.
 */
public final class BrightnessSettings {
    public final ReadableValue<Boolean> followSystem;
    /**
     * A boxed Float, so the level can be null.
     */
    public final Float brightness;

    public BrightnessSettings(ReadableValue<Boolean> followSystem, Float brightness) {
        this.followSystem = followSystem;
        this.brightness = brightness;
    }
}
