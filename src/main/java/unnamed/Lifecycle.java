/*
 * Four callbacks, for start, stop, pause and resume.
 */
package unnamed;

public interface Lifecycle {
    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
