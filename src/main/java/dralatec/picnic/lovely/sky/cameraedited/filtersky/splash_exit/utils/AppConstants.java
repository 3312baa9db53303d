package dralatec.picnic.lovely.sky.cameraedited.filtersky.splash_exit.utils;

public class AppConstants {
    /**
     * The folder under external storage where creations are saved and listed.
     */
    public static final String folderName = "SkyPhotoEditor";
}
