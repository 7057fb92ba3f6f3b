/*
 * Size source for an ImageView target. When the base class reports a width or height of zero or
 * less, the ImageView's maximum width or height is used instead. If viewRef no longer yields the
 * view, the base value is returned unchanged.
 */
package image.view.target;

import android.view.View;
import android.widget.ImageView;

public class ImageViewSizer extends ViewTargetBase {

    public ImageViewSizer(ImageView imageView) {
        super(imageView);
    }

    @Override public int getHeight() {
        int definedValue = super.getHeight();
        if (definedValue <= 0) {
            ImageView view = (ImageView) viewRef.get();
            if (view != null) definedValue = view.getMaxHeight();
        }
        return definedValue;
    }

    @Override public int getWidth() {
        int definedValue = super.getWidth();
        if (definedValue <= 0) {
            ImageView view = (ImageView) viewRef.get();
            if (view != null) definedValue = view.getMaxWidth();
        }
        return definedValue;
    }

    @Override public View getView() {
        return super.getView();
    }
}
