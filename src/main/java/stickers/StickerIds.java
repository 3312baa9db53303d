package stickers;

public class StickerIds {

    /**
     * Drawable id of the sticker picked last in the sticker picker.
     */
    public static int defaultId;
}
