/*
 * Only holds Host, the type that the to-do page fragments cast their parent fragment to.
 */
package unnamed;

import android.view.View;

/**
 * The pages of the to-do list.
 */
public class TodoList {

    /**
     * The fragment holding the pages, which shows a gift's photo over them.
     */
    public interface Host {
        View.OnClickListener getPhotoClickListener();
    }
}
