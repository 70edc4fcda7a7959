/*
 * Checks PermissionManager's flow for the camera permission on a plain Robolectric activity. A
 * builder sets the request code, the permission and the callbacks. ask() then either answers at
 * once or issues a system request, and the static handleResult feeds the system's answer back.
 * Each callback appends its name and permission list to calls, so a test compares the whole order
 * of outcomes as one string. Robolectric shadows play the user, either by granting the permission
 * or by setting whether a rationale should be shown.
 */
package com.fenremex.broker.rong.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionManagerTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    /**
     * One result per requested permission, matching the single-element permission arrays passed to
     * handleResult.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};

    private Activity activity;
    private final StringBuilder calls = new StringBuilder();
    /**
     * An ArrayList prints as [CAMERA], so a grant is recorded as grated[CAMERA].
     */
    private final FullCallback callback = new FullCallback() {
        @Override
        public void grated(ArrayList<PermissionEnum> p) {
            calls.append("grated").append(p);
        }

        @Override
        public void deniedSetting(ArrayList<PermissionEnum> p) {
            calls.append("setting").append(p);
        }

        @Override
        public void deniedCancle(ArrayList<PermissionEnum> p) {
            calls.append("cancel").append(p);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PermissionManager cameraManager() {
        // Request code 100 is the code handleResult must be given for this manager to react.
        return new PermissionManager().with(activity).key(100).permission(PermissionEnum.CAMERA).callback(callback);
    }

    @Test
    public void grantedPermissionAnswersAtOnceWithoutAsking() {
        // The permission is already granted, so ask() answers through grated and makes no system
        // request.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        cameraManager().ask();
        assertEquals("grated[CAMERA]", calls.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void resultOfTheRequestReachesTheCallback() {
        cameraManager().ask();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // handleResult is static and reacts only to the matching request code, so a result for 101
        // reaches no callback.
        PermissionManager.handleResult(101, new String[]{CAMERA}, GRANTED); // another request's result
        assertEquals("", calls.toString());
        PermissionManager.handleResult(100, new String[]{CAMERA}, GRANTED);
        assertEquals("grated[CAMERA]", calls.toString());
    }

    @Test
    public void deniedForGoodSendsToSettings() {
        // No rationale after a denial means the user chose not to be asked again, which leads to
        // deniedSetting.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        cameraManager().askagain(true).ask();
        PermissionManager.handleResult(100, new String[]{CAMERA}, DENIED);
        assertEquals("setting[CAMERA]", calls.toString());
    }

    @Test
    public void deniedOnceAsksAgainAsTheUserAnswers() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        final boolean[] answer = {true};
        PermissionManager manager = cameraManager().askagain(true).askagainCallback(new AskagainCallback() {
            @Override
            public void showRequestPermission(UserResponse response) {
                calls.append("prompt,");
                response.result(answer[0]);
            }
        });
        manager.ask();
        PermissionManager.handleResult(100, new String[]{CAMERA}, DENIED);
        PermissionManager.handleResult(100, new String[]{CAMERA}, GRANTED); // answer to the second request
        assertEquals("prompt,grated[CAMERA]", calls.toString());

        answer[0] = false;
        // The same manager is asked again; only the prompt's answer differs.
        manager.ask();
        PermissionManager.handleResult(100, new String[]{CAMERA}, DENIED);
        assertEquals("prompt,grated[CAMERA]prompt,cancel[CAMERA]", calls.toString());
    }
}
