// Stands in for the Dropbox SDK's WriteMode: how an upload treats a file already at its path.
package unnamed;

/**
 * Only OVERWRITE exists here; the Dropbox SDK also has add and update.
 */
public enum WriteMode {
    /** The upload is stored under its path, replacing any file there. */
    OVERWRITE
}
