/*
 * Maps a pack index to the drawable ids of one of the four built-in sticker packs named in
 * folders, with one switch case per index. Nothing but the index links a folder name to its case.
 * Reordering folders without also reordering the cases would therefore give each name another
 * pack's stickers. Each call builds and returns a new list.
 */
package sticker;

import java.util.ArrayList;

/**
 * Only static members; callers reach it through the class name.
 */
public class StickerCatalog {

    /**
     * Built-in sticker packs, in tab order.
     */
    public static final String[] folders = {"Love", "Snap", "Emoji", "Text"};

    /**
     * Drawable ids of the built-in pack at index k of folders, in the order they are shown.
     */
    public static ArrayList<Integer> getShapeResIds(int k) {

        // A fresh list on every call, so changes a caller makes to it never reach later calls.
        ArrayList<Integer> shapeResIds = new ArrayList<>();
        // Only indexes 0 to 3 have resource lists. Any further folder still becomes a pack,
        // but with an empty id list.
        switch (k) {


            // Love pack, folders[0]: 26 ids, none repeated. The add order, not the numeric order,
            // sets grid order, so a new id goes where it should appear.
            case 0:

                // A grid position maps to an id by its index in this list, so this first id is
                // position 0 of the pack.
                shapeResIds.add(2131165464);
                shapeResIds.add(2131165474);
                shapeResIds.add(2131165483);
                shapeResIds.add(2131165484);
                shapeResIds.add(2131165485);
                shapeResIds.add(2131165486);
                shapeResIds.add(2131165487);
                shapeResIds.add(2131165488);
                shapeResIds.add(2131165489);
                shapeResIds.add(2131165465);
                shapeResIds.add(2131165466);
                shapeResIds.add(2131165467);
                shapeResIds.add(2131165468);
                shapeResIds.add(2131165469);
                shapeResIds.add(2131165470);
                shapeResIds.add(2131165480);
                shapeResIds.add(2131165481);
                shapeResIds.add(2131165482);
                shapeResIds.add(2131165471);
                shapeResIds.add(2131165472);
                shapeResIds.add(2131165473);
                shapeResIds.add(2131165475);
                shapeResIds.add(2131165476);
                shapeResIds.add(2131165477);
                shapeResIds.add(2131165478);
                shapeResIds.add(2131165479);

                // Each break is needed; without it the next case's ids would be appended to this
                // pack too.
                break;

            // Snap pack, folders[1]: 36 ids, none repeated.
            case 1:

                shapeResIds.add(2131165315);
                shapeResIds.add(2131165326);
                shapeResIds.add(2131165337);
                shapeResIds.add(2131165345);
                shapeResIds.add(2131165346);
                shapeResIds.add(2131165347);
                shapeResIds.add(2131165348);
                shapeResIds.add(2131165349);
                shapeResIds.add(2131165350);
                shapeResIds.add(2131165316);
                shapeResIds.add(2131165317);
                shapeResIds.add(2131165318);
                shapeResIds.add(2131165319);
                shapeResIds.add(2131165320);
                shapeResIds.add(2131165321);
                shapeResIds.add(2131165322);
                shapeResIds.add(2131165323);
                shapeResIds.add(2131165324);
                shapeResIds.add(2131165325);
                shapeResIds.add(2131165327);
                shapeResIds.add(2131165328);
                shapeResIds.add(2131165329);
                shapeResIds.add(2131165330);
                shapeResIds.add(2131165331);
                shapeResIds.add(2131165332);
                shapeResIds.add(2131165333);
                shapeResIds.add(2131165334);
                shapeResIds.add(2131165335);
                shapeResIds.add(2131165336);
                shapeResIds.add(2131165338);
                shapeResIds.add(2131165339);
                shapeResIds.add(2131165340);
                shapeResIds.add(2131165341);
                shapeResIds.add(2131165342);
                shapeResIds.add(2131165343);
                shapeResIds.add(2131165344);

                break;
            // Emoji pack, folders[2]: 37 ids, none repeated, one more than the Snap and Text
            // packs.
            case 2:

                shapeResIds.add(2131165407);
                shapeResIds.add(2131165418);
                shapeResIds.add(2131165428);
                shapeResIds.add(2131165438);
                shapeResIds.add(2131165439);
                shapeResIds.add(2131165440);
                shapeResIds.add(2131165441);
                shapeResIds.add(2131165442);
                shapeResIds.add(2131165443);
                shapeResIds.add(2131165408);
                shapeResIds.add(2131165409);
                shapeResIds.add(2131165410);
                shapeResIds.add(2131165411);
                shapeResIds.add(2131165412);
                shapeResIds.add(2131165413);
                shapeResIds.add(2131165414);
                shapeResIds.add(2131165415);
                shapeResIds.add(2131165416);
                shapeResIds.add(2131165417);
                shapeResIds.add(2131165419);
                shapeResIds.add(2131165420);
                shapeResIds.add(2131165421);
                shapeResIds.add(2131165422);
                shapeResIds.add(2131165423);
                shapeResIds.add(2131165424);
                shapeResIds.add(2131165425);
                shapeResIds.add(2131165426);
                shapeResIds.add(2131165427);
                shapeResIds.add(2131165429);
                shapeResIds.add(2131165430);
                shapeResIds.add(2131165431);
                shapeResIds.add(2131165432);
                shapeResIds.add(2131165433);
                shapeResIds.add(2131165434);
                shapeResIds.add(2131165435);
                shapeResIds.add(2131165436);
                shapeResIds.add(2131165437);

                break;
            // Text pack, folders[3]: 36 ids, none repeated.
            case 3:

                shapeResIds.add(2131165582);
                shapeResIds.add(2131165593);
                shapeResIds.add(2131165604);
                shapeResIds.add(2131165612);
                shapeResIds.add(2131165613);
                shapeResIds.add(2131165614);
                shapeResIds.add(2131165615);
                shapeResIds.add(2131165616);
                shapeResIds.add(2131165617);
                shapeResIds.add(2131165583);
                shapeResIds.add(2131165584);
                shapeResIds.add(2131165585);
                shapeResIds.add(2131165586);
                shapeResIds.add(2131165587);
                shapeResIds.add(2131165588);
                shapeResIds.add(2131165589);
                shapeResIds.add(2131165590);
                shapeResIds.add(2131165591);
                shapeResIds.add(2131165592);
                shapeResIds.add(2131165594);
                shapeResIds.add(2131165595);
                shapeResIds.add(2131165596);
                shapeResIds.add(2131165597);
                shapeResIds.add(2131165598);
                shapeResIds.add(2131165599);
                shapeResIds.add(2131165600);
                shapeResIds.add(2131165601);
                shapeResIds.add(2131165602);
                shapeResIds.add(2131165603);
                shapeResIds.add(2131165605);
                shapeResIds.add(2131165606);
                shapeResIds.add(2131165607);
                shapeResIds.add(2131165608);
                shapeResIds.add(2131165609);
                shapeResIds.add(2131165610);
                shapeResIds.add(2131165611);

                // Behaviour does not depend on this break, as the switch ends here, but it keeps a
                // case added below from receiving these ids.
                break;
        }
        // For a negative k, or a k of 4 or more, no case matches and an empty list comes back, not
        // null or an exception.
        return shapeResIds;
    }
}
