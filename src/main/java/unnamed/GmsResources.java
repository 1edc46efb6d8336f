/*
 * Holds a fixed Android resource id for a Google Play services message.
 */
package unnamed;

public final class GmsResources {
    public static final int common_google_play_services_unknown_issue = 2131689939;
}
