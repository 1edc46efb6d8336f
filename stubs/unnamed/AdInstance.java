// Stand-in for a mobile ads SDK banner ad (play-services-ads is not served).
package unnamed;

public interface AdInstance {
    interface Renderer {
        void render(RequestContext webView, boolean immersive);
    }

    Renderer getRenderer();

    ListenerRegistry getDisplay();
}
