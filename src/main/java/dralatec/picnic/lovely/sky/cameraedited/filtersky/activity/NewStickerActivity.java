/*
 * Full-screen sticker picker that gathers sticker packs into one list and shows each pack as a
 * page with a matching tab. External packs are read first, as file paths, from subfolders of
 * .STICKER/PIPSTICKER on external storage. Built-in packs from StickerCatalog follow, held as
 * resource ids. Once the list is filled, onCreate builds the pager adapter over it, links the tab
 * bar and sets icons on the last four tabs. Each page is a StickerPackFragment given the whole
 * list and its own position.
 */
package dralatec.picnic.lovely.sky.cameraedited.filtersky.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sticker.StickerCatalog;
import sticker.StickerPack;
import sticker.StickerPackFragment;
import dralatec.picnic.lovely.sky.cameraedited.filtersky.R;

public class NewStickerActivity extends AppCompatActivity {

    /**
     * This flag is static, so every instance shares it. It is set true when the picker opens and
     * false when the user backs out.
     */
    public static boolean active = true;
    private ImageView homeButton;

    private LinearLayout loveTab;
    private LinearLayout snapTab;
    private LinearLayout emojiTab;
    private LinearLayout textTab;

    private RelativeLayout headerLayout;
    private TabLayout tabLayout;
    ViewPager viewPager;
    private StickerPagerAdapter pagerAdapter;
    ArrayList<StickerPack> stickerPacks = new ArrayList<>();

    private int currentIndex;

    /**
     * Drawable resource ids passed to setIcon for the last four tabs, in this order.
     */
    private int[] tabIconIds = {
            2131165406,
            2131165315,
            2131165407,
            2131165582
    };
    private String[] tabTitles = {
            "Love",
            "Snap",
            "Emoji",
            "Text"
    };


    /**
     * Collects every file under dir, going depth first into subfolders; folders themselves are not
     * returned. For a/x.png and a/b/y.png, listing a returns both image files.
     */
    private List<File> listFilesRecursive(File dir) {
        List<File> filesList = new ArrayList<>();
        // An unreadable folder lists as null and adds nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return filesList;
        }
        for (File file : files) {

            if (file.isDirectory()) {
                filesList.addAll(listFilesRecursive(file));
            } else {
                filesList.add(file);
            }
        }

        return filesList;
    }


    /**
     * Returns the entry names under an asset path only when there is at least one; an empty path
     * or an IOException gives null.
     */
    private String[] listAssetFiles(String path) {

        String[] list;
        try {
            list = getAssets().list(path);

            if (list.length > 0) {
                // This is a folder
                return list;
            }

        } catch (IOException e) {
            return null;
        }

        return null;
    }

    private void setTabIcons() {
        // The built-in packs' tabs follow those of the external packs.
        int first = stickerPacks.size() - tabIconIds.length;
        tabLayout.getTabAt(first).setIcon(tabIconIds[0]);
        tabLayout.getTabAt(first + 1).setIcon(tabIconIds[1]);
        tabLayout.getTabAt(first + 2).setIcon(tabIconIds[2]);
        tabLayout.getTabAt(first + 3).setIcon(tabIconIds[3]);
    }

    @Override
    public void onBackPressed() {
        // The static flag is written through the instance but is still shared by every instance.
        // RESULT_OK is reported even when leaving by back.
        this.active = false;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_sticker);

        homeButton = (ImageView) findViewById(R.id.exit_iv);
        loveTab = (LinearLayout) findViewById(R.id.tab_1);
        snapTab = (LinearLayout) findViewById(R.id.tab_2);
        emojiTab = (LinearLayout) findViewById(R.id.tab_3);
        textTab = (LinearLayout) findViewById(R.id.tab_4);

        loveTab.setOnClickListener(new StickerTabFirstClickListener(this));
        snapTab.setOnClickListener(new StickerTabSecondClickListener(this));
        emojiTab.setOnClickListener(new StickerTabThirdClickListener(this));
        textTab.setOnClickListener(new StickerTabFourthClickListener(this));

        // Each direct subfolder becomes a pack named after the folder and holding the paths of all
        // files beneath it. Subfolders with no files are skipped, and loose files at this level
        // are ignored.
        File stickerFolder = new File(Environment.getExternalStorageDirectory() + "/.STICKER/PIPSTICKER/");
        if (stickerFolder.exists()) {
            File[] fileList = stickerFolder.listFiles();
            // listFiles gives null when the folder can't be read.
            if (fileList != null && fileList.length > 0) {
                for (File file : fileList) {
                    if (file.isDirectory()) {

                        ArrayList<String> filePaths = new ArrayList<String>();
                        StickerPack stickerPack = new StickerPack();
                        List<File> packs = listFilesRecursive(new File(file.getPath() + "/"));

                        if (packs.size() > 0) {

                            // currentIndex is a field that serves only as this loop's counter.
                            for (currentIndex = 0; currentIndex < packs.size(); currentIndex++) {
                                filePaths.add(packs.get(currentIndex).getPath());
                            }
                            stickerPack.setName(file.getName());
                            stickerPack.setPath(file.getPath());
                            stickerPack.setFilePaths(filePaths);
                            stickerPacks.add(stickerPack);
                        }
                    }
                }
            }
        }

        // Built-in packs are appended after the external ones, and setTabIcons counts from the end
        // on that basis.
        loadBuiltInStickers();

        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        viewPager = (ViewPager) findViewById(R.id.sticker_pager);
        // A limit equal to the pack count keeps every page loaded while swiping.
        viewPager.setOffscreenPageLimit(stickerPacks.size());

        // The adapter is made after both load steps because getCount and getItem read stickerPacks
        // directly.
        pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager());
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so tab
        // icons can only be set after this call.
        tabLayout.setupWithViewPager(viewPager);

        homeButton.setOnClickListener(new BackClickListener(this));

        setTabIcons();

    }

    /**
     * Builds pages on demand from the activity's stickerPacks list, one page per pack.
     */
    class StickerPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();

        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return stickerPacks.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Built-in packs are named after their tabs, and external packs after their folders.
            return stickerPacks.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {

            Bundle args = new Bundle();
            // The position goes in as a string under "id", next to the whole pack list under
            // "mylist".
            args.putString("id", "" + position);
            args.putSerializable("mylist", stickerPacks);
            Fragment fragment = new StickerPackFragment();
            fragment.setArguments(args);

            return fragment;
        }
    }


    public void loadBuiltInStickers() {

        ArrayList<Integer> shapeResIds;
        // For each catalogue folder k, adds a pack named after the folder with path "0". It holds
        // the resource ids from getShapeResIds(k) in place of file paths.
        for (int k = 0; k < StickerCatalog.folders.length; k++) {
            listAssetFiles(StickerCatalog.folders[k]);
            shapeResIds = StickerCatalog.getShapeResIds(k);
            StickerPack stickerPack = new StickerPack();
            stickerPack.setName(StickerCatalog.folders[k]);
            stickerPack.setPath("0");

            stickerPack.setResourceIds(shapeResIds);
            stickerPacks.add(stickerPack);
        }


    }

}
