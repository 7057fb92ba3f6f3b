package image.view.target;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * A view that an image is sized for, held weakly so that it can be collected.
 */
public class ViewTargetBase {

    public final Reference<View> viewRef;

    public ViewTargetBase(View view) {
        // Weak, so holding a target does not keep the view, or its activity, in memory.
        this.viewRef = new WeakReference<>(view);
    }

    /** The view's width, 0 while it is unknown or once the view is gone. */
    public int getWidth() {
        View view = viewRef.get();
        return view == null ? 0 : view.getWidth();
    }

    /** The view's height, 0 while it is unknown or once the view is gone. */
    public int getHeight() {
        View view = viewRef.get();
        return view == null ? 0 : view.getHeight();
    }

    /**
     * Null once the view has been collected.
     */
    public View getView() {
        return viewRef.get();
    }
}
