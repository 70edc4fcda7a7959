/*
 * Robolectric tests drive the file tray screens against a stubbed backend that is reset for each
 * test. Each test signs an agent in first, then opens a screen through TrayActivity's or
 * TrayPreviewActivity's static starters. It picks up the intent those starters fired with next(),
 * starts the activity from it, and taps views or dialog entries found by their visible text.
 * Results are checked in two places: rows in the backend's store show what the server saved, and
 * the latest toast shows refusals the app decides on its own. The one download test calls
 * DownloadManager directly and records each progress callback.
 */
package com.fenremex.broker.rong.function.business.tray;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.tray.view.TrayActivity;
import com.fenremex.broker.rong.function.business.tray.view.TrayPreviewActivity;
import com.fenremex.broker.rong.function.sys.DownloadManager;
import com.fenremex.broker.rong.testutil.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.AGENT;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.clickRow;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.host;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.next;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.shows;
import static com.fenremex.broker.rong.testutil.Screens.start;
import static com.fenremex.broker.rong.function.business.product.ProductTestSupport.tap;
import static com.fenremex.broker.rong.testutil.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The file tray: browse and manage, preview a file or save one another app opened (agent 张敏). */
@RunWith(RobolectricTestRunner.class)
public class TrayJobsTest {
    /**
     * JUnit builds a new test instance for every test method, so every test gets its own rule and
     * store and no folder or file created by one test is visible to another.
     */
    @Rule
    public StubServerRule backend = new StubServerRule();

    /**
     * The signed-in user's JSON, kept so tests can check that rows the server stores carry this
     * user's uid.
     */
    private JSONObject agent;

    @Before
    public void logInAsAgent() {
        agent = backend.signIn(AGENT);
        // Grants both storage permissions on the shadow application, so any runtime permission
        // check in the tray or download code sees them as already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Starts the tray and blocks until its list adapter reports at least one row, so it only suits
     * folders that have content.
     */
    private static TrayActivity open(Intent intent) {
        TrayActivity tray = start(TrayActivity.class, intent);
        RecyclerView list = (RecyclerView) tray.findViewById(R.id.rv_tray_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return tray;
    }

    /**
     * Has to be called after the tap that opens the action menu, because it searches whichever
     * dialog was shown last.
     */
    private static void menu(String item) {
        Dialog menu = ShadowDialog.getLatestDialog();
        clickText(menu.getWindow().getDecorView(), item);
    }

    /**
     * Walks the view tree depth first and clicks the first TextView (buttons count too) whose
     * whole text matches. It returns true to stop the search, or false if nothing matched; menu()
     * ignores that result.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            v.performClick();
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Starting at folder id 0, the root lists four entries. A folder created there makes five, and
     * opening an existing folder row passes on that folder's id.
     */
    @Test
    public void browseTheTrayAndAddAFolder() {
        Activity host = host();
        TrayActivity.startActToBrowseFile(host, 0, "文件盘");
        TrayActivity tray = open(next(host));
        RecyclerView list = (RecyclerView) tray.findViewById(R.id.rv_tray_list);
        assertEquals(4, list.getAdapter().getItemCount());

        tap(tray.findViewById(R.id.ab_action));
        menu("新建文件夹");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("征信报告");
        tap(input.findViewById(R.id.tv_ensure));

        // Folder creation goes through the server, so the test waits for the list to reload with
        // the fifth row before it reads the store.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        JSONObject folder = backend.server().store().find("trayFolders", "folderName", "征信报告");
        assertEquals(agent.get("uid"), folder.get("uid"));
        // The new folder's parent id is 0, the same root id passed to the starter above.
        assertEquals(0L, folder.getLongValue("folderPid"));

        clickRow(list, "客户资料");
        Intent inside = next(tray);
        // The default of -1 makes a missing folder-id extra fail the assertion instead of passing
        // quietly.
        assertEquals(1L, inside.getLongExtra("extra_key_folder_id", -1));
    }

    /**
     * Opening folder 1 and tapping an image row opens the preview titled with the file name. The
     * photo view becomes visible only once the image has loaded, so the test waits for it.
     */
    @Test
    public void previewATrayPicture() {
        Activity host = host();
        TrayActivity.startActToBrowseFile(host, 1, "客户资料");
        TrayActivity folder = open(next(host));
        clickRow((RecyclerView) folder.findViewById(R.id.rv_tray_list), "身份证.jpg");
        TrayPreviewActivity preview = start(TrayPreviewActivity.class, next(folder));
        assertEquals("身份证.jpg", ((android.widget.TextView) preview.findViewById(R.id.title)).getText().toString());
        waitFor(() -> preview.findViewById(R.id.ziv_photo).getVisibility() == View.VISIBLE);
    }

    /**
     * A PDF row opens the preview, which downloads the file into the preview's cache directory
     * before handing it on.
     */
    @Test
    public void previewATrayDocument() throws IOException {
        Activity host = host();
        TrayActivity.startActToBrowseFile(host, 0, "文件盘");
        TrayActivity tray = open(next(host));
        clickRow((RecyclerView) tray.findViewById(R.id.rv_tray_list), "产品手册.pdf");
        TrayPreviewActivity preview = start(TrayPreviewActivity.class, next(tray));
        // downloaded from the server's store, then handed to the reader (whose stand-in shows plain text only)
        waitFor(() -> "不支持的文件格式".equals(ShadowToast.getTextOfLatestToast()));
        File cached = new File(preview.getCacheDir(), "产品手册.pdf");
        // A real PDF begins with the bytes "%PDF", so this checks that the download produced a
        // genuine copy, not an empty or error file.
        assertTrue(new String(java.nio.file.Files.readAllBytes(cached.toPath()), "UTF-8").startsWith("%PDF"));
    }

    /**
     * A small file is written into the app cache, and the preview is opened with its save button.
     * The action there opens the tray, and tapping the save area uploads the file into the root
     * folder.
     */
    @Test
    public void saveAFileAnotherAppOpenedIntoTheTray() throws IOException {
        File opened = new File(RuntimeEnvironment.getApplication().getCacheDir(), "报价单.pdf");
        try (FileOutputStream out = new FileOutputStream(opened)) {
            out.write("%PDF-1.4 stub".getBytes("UTF-8"));
        }
        Activity host = host();
        TrayPreviewActivity.startActWithSaveButton(host, opened.getAbsolutePath());
        TrayPreviewActivity preview = start(TrayPreviewActivity.class, next(host));
        tap(preview.findViewById(R.id.ab_action));

        TrayActivity save = open(next(preview));
        tap(save.findViewById(R.id.ll_save_file_layout));

        // The upload finishes asynchronously, so the test waits until the store has a row for the
        // file and then looks it up again to check its folder and owner.
        waitFor(() -> backend.server().store().find("trayFiles", "fileName", "报价单.pdf") != null);
        JSONObject file = backend.server().store().find("trayFiles", "fileName", "报价单.pdf");
        assertEquals(0L, file.getLongValue("folderId"));
        assertEquals(agent.get("uid"), file.get("uid"));
    }

    /** A download tells its listener the total and the size so far on the main thread, ending at the whole file. */
    @Test
    public void aDownloadReportsItsProgressOnTheMainThread() {
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "manual.pdf");
        List<String> progress = new ArrayList<>();
        // A one-element array lets the anonymous listener write a result that the waiting lambda
        // can read.
        boolean[] done = new boolean[1];
        DownloadManager.getInstance().download(backend.server().url() + "oss/tray/manual.pdf", saved.getPath(), new DownloadManager.DownloadListener() {
            @Override
            public void onDownload(long totalSize, long currentSize) {
                // Each entry records whether the callback ran on the main looper, followed by the
                // bytes so far over the total. For example, a 10-byte file sent in two steps gives
                // "true 4/10" and then "true 10/10".
                progress.add((Looper.myLooper() == Looper.getMainLooper()) + " " + currentSize + "/" + totalSize);
            }

            @Override
            public void onDownloadEnd(boolean success) {
                done[0] = success;
            }
        });
        waitFor(() -> done[0]);
        // The whole progress list is the failure message, so a single off-thread callback shows up
        // with its neighbours.
        assertTrue(progress.toString(), progress.stream().allMatch(p -> p.startsWith("true ")));
        // The last report must show the current and total sizes both equal to the saved file's
        // length.
        assertEquals("true " + saved.length() + "/" + saved.length(), progress.get(progress.size() - 1));
    }

    /**
     * This test goes through the name and move checks. An empty folder name and a duplicate name
     * are refused with toasts, and two refused moves leave the store unchanged.
     */
    @Test
    public void folderNamesAndMovesAreChecked() {
        Activity host = host();
        TrayActivity.startActToBrowseFile(host, 0, "文件盘");
        TrayActivity tray = open(next(host));
        tap(tray.findViewById(R.id.ab_action));
        menu("新建文件夹");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        assertEquals("文件名称不能为空", ShadowToast.getTextOfLatestToast());

        tap(tray.findViewById(R.id.ab_action));
        menu("新建文件夹");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("合同模板");
        tap(input.findViewById(R.id.tv_ensure));
        // Only the duplicate-name toast is waited for, because that refusal comes back from the
        // server; the empty-name toast appears at once.
        waitFor(() -> "文件夹已存在".equals(ShadowToast.getTextOfLatestToast()));

        // Moving 客户资料 (1) into its own subfolder 王先生 (2) is refused; moving a file where it already is never leaves the app.
        TrayActivity.startActToMoveFile(host, 2, "王先生", 1, 0, true);
        TrayActivity into = start(TrayActivity.class, next(host));
        tap(into.findViewById(R.id.ll_save_file_layout));
        waitFor(() -> "不能移动到自身或其子文件夹".equals(ShadowToast.getTextOfLatestToast()));
        // Folder 1 still has parent 0 after the refused move, so the server did not change it.
        assertEquals(0L, backend.server().store().find("trayFolders", "folderId", 1).getLongValue("folderPid"));

        TrayActivity.startActToMoveFile(host, 1, "客户资料", 2, 1, false);
        TrayActivity same = start(TrayActivity.class, next(host));
        tap(same.findViewById(R.id.ll_save_file_layout));
        // Nothing is waited for here, so this refusal has to be shown by the time the tap returns.
        assertEquals("文件已经存在，不能移动到此", ShadowToast.getTextOfLatestToast());
        // Exactly two rows carry either of these two names, so neither the refused move nor the
        // refused duplicate added a folder.
        assertEquals(2, backend.server().store().filter("trayFolders", f -> "客户资料".equals(f.getString("folderName")) || "合同模板".equals(f.getString("folderName"))).size());
    }
}
