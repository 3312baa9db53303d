package sticker;

public class StickerCatalog {

    /**
     * Built-in sticker packs, in tab order.
     */
    public static final String[] folders = {"Love", "Snap", "Emoji", "Text"};
}
