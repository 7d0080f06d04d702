/*
 * Hash key that pairs a camera output configuration with a generation counter, so the same
 * configuration with a different generation is a different key.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigKey {
    public final OutputConfiguration config;
    public long generation = 1;

    public OutputConfigKey(OutputConfiguration config) {
        this.config = config;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof OutputConfigKey)) {
            return false;
        }
        OutputConfigKey other = (OutputConfigKey) o;
        return this.config.equals(other.config) && this.generation == other.generation;
    }

    public final int hashCode() {
        // With config hash h, hash = h ^ 31, then (hash << 5) - hash gives hash * 31, which is
        // XORed with the generation's hash. Changing generation after insertion changes both
        // equality and the hash.
        int hash = this.config.hashCode() ^ 31;
        return Long.hashCode(this.generation) ^ ((hash << 5) - hash);
    }
}
