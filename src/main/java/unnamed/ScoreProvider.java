/*
 * Supplies a float score on request to whoever holds the provider.
 */
package unnamed;

public interface ScoreProvider {
    public float getScore();
}
