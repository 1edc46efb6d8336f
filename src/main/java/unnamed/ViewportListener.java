/*
 * Scrolls a request context's viewport to the left and top of the rectangle in each viewport
 * change event, passing false as the third argument.
 */
package unnamed;

public final class ViewportListener implements ViewportObserver {
    public final RequestContext view;

    @Override
    public final void onViewportChanged(ViewportEvent event) {
        this.view.getViewport().setScrollPosition(event.rect.left, event.rect.top, false);
    }

    public ViewportListener(RequestContext view) {
        super();
        this.view = view;
    }
}
