package unnamed;

/**
 * The application as the screens reach it through getComponent().
 */
public interface AppComponent {
}
