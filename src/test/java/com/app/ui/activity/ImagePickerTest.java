/*
 * Drives the image picker and the delete preview under Robolectric, and checks the result codes
 * and the serialized ImageEntity lists they hand back. Each test puts a Configs into the starting
 * intent under "config", clicks through the screen's views, and then reads the "result" extra of
 * the result intent. The camera test depends on freshFileProvider clearing the provider's static
 * cache before each test. It also depends on idle() draining the main looper while background
 * loading finishes.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.app.config.ConfigBuild;
import com.app.config.Configs;
import com.app.config.entity.ImageEntity;
import com.app.res.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A7: take a photo in the picker, choose it, preview and delete chosen images. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerTest {

    /** FileProvider keeps the roots of the first application it served; each test has its own. */
    @Before
    public void freshFileProvider() throws Exception {
        // The field is static, so get(null) reads it without an instance. Clearing the map makes
        // the provider build its roots for this test's application instead of reusing paths kept
        // from an earlier one.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Alternates real sleeps with main-looper drains, 50 rounds of 20 ms or about one second in
     * all. This lets work posted back from other threads run on the main thread before the
     * assertions.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void photoTakenInThePickerIsChosenAndHandedBack() throws Exception {
        // Builds the picker's configuration with both flags true and caps selection at three
        // images; the activity reads it back from the "config" extra.
        Configs configs = ConfigBuild.getBuild().getConfigs(true, true);
        configs.configBuildMore.setImageSelectMaximum(3);
        Intent start = new Intent(Intent.ACTION_VIEW).putExtra("config", configs);
        ActivityController<IncidentActivity> controller = Robolectric.buildActivity(IncidentActivity.class, start).setup();
        IncidentActivity activity = controller.get();
        idle();
        GridView grid = activity.findViewById(R.id.image_gv);
        assertEquals(1, grid.getAdapter().getCount()); // only the camera tile: no images on this device

        grid.performItemClick(null, 0, 0); // the camera tile
        ShadowActivity shadow = shadowOf(activity);
        // The camera tile must have asked for a result with a capture intent. That intent is kept
        // so the result can be delivered against it.
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The activity picked the photo's path before launching the camera. Three bytes are
        // written there so the file exists when RESULT_OK arrives, and that result adds it as the
        // second grid item.
        File photo = activity.imageFile;
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(2, grid.getAdapter().getCount());

        // Builds the view for position 1, the new photo, and clicks its selection marker;
        // action_option then confirms the choice.
        View tile = grid.getAdapter().getView(1, null, grid);
        tile.findViewById(R.id.item_image_select_iv).performClick();
        activity.findViewById(R.id.action_option).performClick();

        assertTrue(activity.isFinishing());
        // The flow must finish with result code 201, and the first chosen entry's source path must
        // be the captured file.
        assertEquals(201, shadow.getResultCode());
        ArrayList<ImageEntity> result = (ArrayList<ImageEntity>) shadow.getResultIntent().getSerializableExtra("result");
        assertEquals(photo.getPath(), result.get(0).imagePathSource);
    }

    @Test
    public void previewDeletesOnlyDeletableImagesAndHandsTheRestBack() {
        // Two images: kept has isDelete set to false and removable does not set it. previewIndex 1
        // opens the preview on removable.
        Configs configs = new Configs();
        ImageEntity kept = new ImageEntity();
        kept.imagePathSource = "/none/a.jpg";
        kept.isDelete = false;
        ImageEntity removable = new ImageEntity();
        removable.imagePathSource = "/none/b.jpg";
        configs.getImages().add(kept);
        configs.getImages().add(removable);
        configs.previewIndex = 1;
        Intent start = new Intent(Intent.ACTION_VIEW).putExtra("config", configs);
        PreviewDeleteActivity activity = Robolectric.buildActivity(PreviewDeleteActivity.class, start).setup().get();

        activity.findViewById(R.id.action_option).performClick(); // deletes b, moves to a
        activity.findViewById(R.id.action_option).performClick(); // a may not be deleted
        // The complete button finishes with code 204 and hands back the remaining list, which must
        // hold only the kept image.
        activity.findViewById(R.id.preview_delete_complete_tv).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(204, shadow.getResultCode());
        ArrayList<ImageEntity> result = (ArrayList<ImageEntity>) shadow.getResultIntent().getSerializableExtra("result");
        assertEquals(1, result.size());
        assertEquals("/none/a.jpg", result.get(0).imagePathSource);
    }
}
