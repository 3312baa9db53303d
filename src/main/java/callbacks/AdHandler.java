package callbacks;

/**
 * Takes every sticker out of edit mode.
 */
public interface AdHandler {

    void deselectAll();
}
