package app.image.loader.core.model;

/** How an image is scaled into its target: wholly inside it, or covering it and cropped. */
public enum ScaleType {
    /**
     * The whole image stays visible; the target may keep empty bands.
     */
    FIT_INSIDE,
    /**
     * Fills the target; whatever overflows it is cut off.
     */
    CROP
}
