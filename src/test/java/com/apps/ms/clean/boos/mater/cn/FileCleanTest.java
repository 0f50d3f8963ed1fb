/*
 * Robolectric tests for the file cleaners. Each test writes zero-filled files under the emulated
 * external storage, opens a cleaner screen and waits for its list. It then drives the rows, the
 * choose-all control and the delete dialog by clicking views, and checks texts, toasts, row counts
 * and whether the files still exist. The helpers measure and lay out the RecyclerView by hand so
 * its rows exist as child views. Tests set the static Constants.AD_SHOW_ORDER before opening a
 * screen because it decides where ad rows go.
 */
package com.apps.ms.clean.boos.mater.cn;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;
import com.apps.ms.clean.boos.mater.cn.ui.activity.DeepCleanActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.ImageActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.MusicActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.PackageActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.RubbishScanActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.VideoActivity;
import com.apps.ms.clean.boos.mater.cn.ui.util.PhoneUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FileCleanTest extends RoboTest {

    private static File file(String path, int bytes) throws IOException {
        // Creates any missing parent folders and writes the given number of zero bytes, replacing
        // an existing file at that path.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Opens a cleaner and waits until its scan has built the list.
     */
    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        T activity = Robolectric.buildActivity(type).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Only the presence of an adapter is awaited; rows and counts are read afterwards through
        // rows.
        waitFor(() -> recycler.getAdapter() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The list's rows, laid out; an ad row has no tv_name.
     */
    private static List<View> rows(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Without a measure and layout pass the RecyclerView has no children. A fixed height of
        // 20000 px lets every row of these small lists be laid out, and only laid-out children are
        // returned.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity)) {
            // Ad rows have no tv_name and are skipped, so names counts file rows only.
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Confirms the delete dialog and lets the deleting thread and the 3 s refresh finish; the
     * adapter keeps its rows until that refresh.
     */
    private static void confirmDelete(Activity activity, File... deleted) throws InterruptedException {
        // The row count before confirming, used to check that the adapter still holds the old rows
        // once the files are gone.
        int shown = rows(activity).size();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor(() -> Arrays.stream(deleted).noneMatch(File::exists));
        assertEquals(shown, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Four seconds of main-looper time covers the 3 s refresh with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void packageCleanerListsChoosesAndDeletesApks() throws Exception {
        // With no apk on storage, the package screen shows its empty hint.
        assertEquals("没有可以清理的安装包", text(open(PackageActivity.class), R.id.tv_hint));

        // With order 4, one type-1 ad row follows the first file (see adRowsFollowShowOrder), so
        // two apks give three rows.
        Constants.AD_SHOW_ORDER = 4;
        File first = file("a.apk", 2048);
        File second = file("download/b.apk", 10);
        // c.APK and d.txt must not be listed: only a lower-case .apk name counts, and b.apk in a
        // subfolder shows that the scan goes into folders.
        file("c.APK", 10);
        file("d.txt", 10);
        PackageActivity activity = open(PackageActivity.class);
        List<String> names = names(activity);
        // Sorted because the scan order is not asserted.
        names.sort(null);
        assertEquals(Arrays.asList("a.apk", "b.apk"), names);
        assertEquals(3, rows(activity).size());
        assertEquals("扫描发现2个安装包", text(activity, R.id.tv_size));
        assertEquals("可用/总共：" + PhoneUtil.availableSpace() + "/" + PhoneUtil.totalSpace(), text(activity, R.id.tv_space));

        click(activity.findViewById(R.id.btn_cleanAll));
        assertEquals("请选择要清理的安装包", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tv_quan));
        // tv_choose_hint reads chosen/total; the ad row has no check box, hence box == null is
        // accepted below.
        assertEquals("2/2", text(activity, R.id.tv_choose_hint));
        for (View row : rows(activity)) {
            CheckBox box = row.findViewById(R.id.check_box);
            assertTrue(box == null || box.isChecked());
        }
        // A second tap with everything chosen clears the choice; with only some rows chosen, the
        // same tap chooses all of them, as checked below.
        click(activity.findViewById(R.id.tv_quan));
        assertEquals("0/2", text(activity, R.id.tv_choose_hint));

        // Row 0 is a file row here, since the ad row sits at position 1.
        click(rows(activity).get(0).findViewById(R.id.check_box));
        assertEquals("1/2", text(activity, R.id.tv_choose_hint));
        click(activity.findViewById(R.id.tv_quan));
        assertEquals("2/2", text(activity, R.id.tv_choose_hint));
        click(activity.findViewById(R.id.btn_cleanAll));
        assertEquals("删除2个文件？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        confirmDelete(activity, first, second);
        assertFalse(first.exists() || second.exists());
        // After the refresh only the ad row is left: no names, one row, and zero of zero chosen.
        assertEquals("0/0", text(activity, R.id.tv_choose_hint));
        assertTrue(names(activity).isEmpty());
        assertEquals(1, rows(activity).size());
    }

    @Test
    public void deletionEndingAfterTheScreenClosesDoesNotCrash() throws Exception {
        Throwable[] crash = new Throwable[1];
        // Exceptions on the deleting thread do not reach the test thread, so a default handler
        // records any uncaught one.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            for (Class<? extends Activity> type : Arrays.asList(PackageActivity.class, MusicActivity.class)) {
                File doomed = file("gone" + (type == PackageActivity.class ? ".apk" : ".mp3"), 10);
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
                waitFor(() -> ((RecyclerView) screen.get().findViewById(R.id.recycler)).getAdapter() != null);
                click(rows(screen.get()).get(0).findViewById(R.id.check_box));
                click(screen.get().findViewById(type == PackageActivity.class ? R.id.btn_cleanAll : R.id.ll_clean));
                // The screen is destroyed while its delete dialog is open and only then confirmed,
                // so the deletion finishes with no live activity.
                screen.pause().stop().destroy();
                click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
                waitFor(() -> !doomed.exists());
                // Gives any work that follows the deletion time to throw before the next screen or
                // the final check.
                Thread.sleep(200);
            }
        } finally {
            // Restoring the default handler keeps later tests from writing into this array.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        assertNull(crash[0]);
    }

    @Test
    public void adRowsFollowShowOrder() throws Exception {
        for (int i = 0; i < 12; i++) {
            file("apk/" + i + ".apk", 1);
        }
        // Twelve files give 15 rows: ad rows at positions 1, 6 and 11 and files (type 0)
        // everywhere else. Orders 1 and 2 use types 1, 2, 1 there, order 3 uses 2 throughout, and
        // order 4 uses 1 throughout.
        int[][] expected = {
                {0, 1, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 0, 0},
                {0, 1, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 0, 0},
                {0, 2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 2, 0, 0, 0},
                {0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0}};
        for (int order = 1; order <= 4; order++) {
            Constants.AD_SHOW_ORDER = order;
            // A new screen is opened for each order, since the order is set before the screen is
            // built.
            RecyclerView.Adapter adapter = ((RecyclerView) open(PackageActivity.class).findViewById(R.id.recycler)).getAdapter();
            int[] types = new int[adapter.getItemCount()];
            for (int p = 0; p < types.length; p++) {
                types[p] = adapter.getItemViewType(p);
            }
            assertArrayEquals("order " + order, expected[order - 1], types);
        }
    }

    @Test
    public void deepCleanOpensMusicWhichDeletesChosenAudio() throws Exception {
        DeepCleanActivity deep = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        // Pairs each deep-clean row with the screen it must start; getNextStartedActivity consumes
        // each start, so each check sees only the start from its own click.
        int[] rows = {R.id.ll_music, R.id.ll_video, R.id.ll_image, R.id.ll_package};
        Class<?>[] screens = {MusicActivity.class, VideoActivity.class, ImageActivity.class, PackageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(deep.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(deep).getNextStartedActivity().getComponent().getClassName());
        }

        file("music/song.mp3", 100);
        file("music/tune.m4a", 100);
        // Only song.mp3 and tune.m4a are expected: the upper-case .MP3 and the .txt are left out.
        file("music/loud.MP3", 100);
        file("music/notes.txt", 100);
        MusicActivity music = open(MusicActivity.class);
        assertEquals("音频清理", text(music, R.id.tool_title_left));
        List<String> names = names(music);
        names.sort(null);
        assertEquals(Arrays.asList("song.mp3", "tune.m4a"), names);
        assertEquals("共： 2个", text(music, R.id.tv_total_choose));
        // Cleaning with nothing chosen shows a prompt toast.
        click(music.findViewById(R.id.ll_clean));
        assertEquals("请选择要清理的音频", ShadowToast.getTextOfLatestToast());
        View row = rows(music).get(0);
        // The chosen file is rebuilt from the name shown in the row, because row order is not
        // fixed.
        File gone = new File(Environment.getExternalStorageDirectory(), "music/" + ((TextView) row.findViewById(R.id.tv_name)).getText());
        click(row.findViewById(R.id.check_box));
        assertEquals("(1个)", text(music, R.id.tv_choose_hint));
        click(music.findViewById(R.id.ll_clean));
        confirmDelete(music, gone);
        // One of the two audio files remains after the refresh, and the completion toast is the
        // latest toast.
        assertEquals(1, names(music).size());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoAndImageCleanersListTheirOwnFilesWithoutAds() throws Exception {
        for (int i = 0; i < 3; i++) {
            file("dcim/clip" + i + ".mp4", 10);
            file("dcim/pic" + i + ".jpg", 10);
        }
        // Videos, pictures and an mp3 share dcim, so each cleaner must filter by type; the mp3
        // belongs to neither list.
        file("dcim/song.mp3", 10);
        VideoActivity video = open(VideoActivity.class);
        assertEquals("视频清理", text(video, R.id.tool_title_left));
        List<String> names = names(video);
        names.sort(null);
        assertEquals(Arrays.asList("clip0.mp4", "clip1.mp4", "clip2.mp4"), names);
        click(video.findViewById(R.id.ll_clean));
        assertEquals("请选择要清理的视频", ShadowToast.getTextOfLatestToast());

        ImageActivity image = open(ImageActivity.class);
        assertEquals("图片清理", text(image, R.id.tool_title_left));
        assertEquals(3, names(image).size());
        // Three rows for three names means the image list has no ad rows.
        assertEquals(3, rows(image).size());
        File picture = new File(Environment.getExternalStorageDirectory(), "dcim/" + names(image).get(0));
        click(rows(image).get(0).findViewById(R.id.check_box));
        click(image.findViewById(R.id.ll_clean));
        confirmDelete(image, picture);
        assertEquals(2, names(image).size());
    }

    @Test
    public void junkCleanFindsLogAndTmpFilesAndDeletesThem() throws Exception {
        RubbishScanActivity empty = Robolectric.buildActivity(RubbishScanActivity.class).setup().get();
        // With no junk the scan ends in its empty hint, which the wait polls for.
        waitFor(() -> text(empty, R.id.tv_hint).equals("没有发现垃圾文件"));
        assertEquals("没有发现垃圾文件", text(empty, R.id.tv_hint));

        File log = file("a/app.log", 1024);
        File tmp = file("a/b/cache.tmp", 2048);
        // A .log file and a nested .tmp file count as junk; the .txt in the same folder must
        // survive.
        File kept = file("a/readme.txt", 10);
        RubbishScanActivity activity = Robolectric.buildActivity(RubbishScanActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.tv_total_choose).length() > 0);
        assertEquals("发现2个垃圾文件", text(activity, R.id.tv_total_choose));
        // 1024 + 2048 = 3072 bytes, shown as 3.00KB.
        assertEquals("共3.00KB", text(activity, R.id.tv_choose_hint));
        click(activity.findViewById(R.id.ll_clean));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The wait ends once the hint starts with the cleaned prefix; the found count then reads
        // zero.
        waitFor(() -> text(activity, R.id.tv_hint).startsWith("已清理"));
        assertEquals("已清理3.00KB", text(activity, R.id.tv_hint));
        assertEquals("发现0个垃圾文件", text(activity, R.id.tv_total_choose));
        assertFalse(log.exists() || tmp.exists());
        assertTrue(kept.exists());
    }
}
