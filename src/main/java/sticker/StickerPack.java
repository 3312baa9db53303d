package sticker;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the sticker picker. Built-in packs have path "0" and list drawable ids; external
 * packs have their folder path and list image files.
 */
public class StickerPack implements Serializable {
    private String name;
    private String path;
    private ArrayList<String> filePaths;
    private ArrayList<Integer> resourceIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(ArrayList<String> filePaths) {
        this.filePaths = filePaths;
    }

    public ArrayList<Integer> getResourceIds() {
        return resourceIds;
    }

    public void setResourceIds(ArrayList<Integer> resourceIds) {
        this.resourceIds = resourceIds;
    }
}
