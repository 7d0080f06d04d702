// Stands in for CameraX's Quirk marker interface.
package unnamed;

public interface QuirkProvider {
}
