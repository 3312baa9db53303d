package model;

/**
 * One entry of a filter, sky or frame list: a thumbnail plus the two drawables it applies.
 */
public class FilterItem {
    private final int thumbRes;
    private final int primaryRes;
    private final int secondaryRes;

    public FilterItem(int thumbRes, int primaryRes, int secondaryRes) {
        this.thumbRes = thumbRes;
        this.primaryRes = primaryRes;
        this.secondaryRes = secondaryRes;
    }

    public int getThumbRes() {
        return thumbRes;
    }

    public int getPrimaryRes() {
        return primaryRes;
    }

    public int getSecondaryRes() {
        return secondaryRes;
    }
}
