package unnamed;

/**
 * How the document search orders its results (DocumentTagQuery kind 0).
 */
public enum SortOrder {
    /** Most recently opened or modified first. */
    RECENT,
    /** By file name, ignoring case. */
    NAME,
    /** Largest file first. */
    SIZE
}
