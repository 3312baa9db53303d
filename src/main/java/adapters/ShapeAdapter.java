/*
 * Feeds a horizontal list with one padded ImageView per drawable resource id, in list order;
 * getItem returns the id and getItemId the position.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Horizontal list of drawables, one image per id.
 */
public class ShapeAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> resIds;

    public ShapeAdapter(Context context, ArrayList<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object getItem(int position) {
        return resIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A passed-in convertView is reused as it is; HorizontalListView in this document always
        // passes null, so there each call builds a new view.
        ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // The padding is an eighth of the side, e.g. 64 dp at density 2 is 128 px with 16 px on
        // each edge.
        image.setPadding(size / 8, size / 8, size / 8, size / 8);
        image.setImageResource(resIds.get(position));
        return image;
    }
}
