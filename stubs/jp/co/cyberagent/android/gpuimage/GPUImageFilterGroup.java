// Stand-in for GPUImage's GPUImageFilterGroup: runs its filters one after another.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    @Override
    public Bitmap apply(Bitmap source) {
        // Filters run in turn on the CPU here, unlike GPUImage's OpenGL rendering.
        for (GPUImageFilter filter : filters) {
            source = filter.apply(source);
        }
        return source;
    }
}
