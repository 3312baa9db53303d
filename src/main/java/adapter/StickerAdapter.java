package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import model.FilterItem;

/**
 * Horizontal list of item thumbnails; the selected item gets a coloured frame.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<FilterItem> items;
    private int selected = -1;

    public StickerAdapter(Context context, ArrayList<FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Marks the item at position as selected and redraws the list.
     */
    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding leaves a border where the selected item's background shows.
        image.setPadding(size / 16, size / 16, size / 16, size / 16);
        image.setBackgroundColor(position == selected ? 0xff00c853 : 0);
        image.setImageResource(items.get(position).getThumbRes());
        return image;
    }
}
