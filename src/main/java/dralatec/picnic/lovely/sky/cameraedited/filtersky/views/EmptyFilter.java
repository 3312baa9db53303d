package dralatec.picnic.lovely.sky.cameraedited.filtersky.views;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The "no effect" filter: the base filter, which leaves the photo unchanged.
 */
public class EmptyFilter extends GPUImageFilter {
}
