package sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import adapters.ShapeAdapter;
import stickers.StickerIds;

/**
 * One page of the sticker picker: a grid of one pack's stickers. Its arguments hold the whole pack
 * list under "mylist" and this page's position, as a string, under "id".
 */
public class StickerPackFragment extends Fragment {

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        StickerPack pack = ((ArrayList<StickerPack>) args.getSerializable("mylist"))
                .get(Integer.parseInt(args.getString("id")));
        // Built-in packs (path "0") list drawable ids; external packs list image files.
        boolean builtIn = pack.getPath().equals("0");
        Context context = getContext();
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);

        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(builtIn ? new ShapeAdapter(context, pack.getResourceIds()) : new BaseAdapter() {
            @Override
            public int getCount() {
                return pack.getFilePaths().size();
            }

            @Override
            public Object getItem(int position) {
                return pack.getFilePaths().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setPadding(size / 10, size / 10, size / 10, size / 10);
                image.setImageBitmap(decodeSmall(pack.getFilePaths().get(position), size));
                return image;
            }
        });
        // Only built-in stickers can be picked: the editor adds the pick by drawable id.
        if (builtIn) {
            grid.setOnItemClickListener((parent, view, position, id) -> {
                StickerIds.defaultId = pack.getResourceIds().get(position);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            });
        }
        return grid;
    }

    /**
     * Decodes the file at a power-of-two scale, so that neither side is much more than maxSide.
     */
    private static Bitmap decodeSmall(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2 * maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
