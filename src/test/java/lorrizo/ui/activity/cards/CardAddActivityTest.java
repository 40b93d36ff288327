/*
 * Drives the add-patient form against the server with a logged-in holder. The helpers type into
 * fields by id, ask for the phone's code and type the code the server recorded, then tap the
 * button labelled 添加 and settle. fill, code, add and open are package-visible so other card tests
 * reuse them to create patients. The first test goes list, form, ID photo, code, add, then checks
 * the list and the duplicate-number refusal. The second test checks the form's toasts in order.
 */
package lorrizo.ui.activity.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import com.app.config.entity.ImageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.resources.AppResources;
import host.Session;
import stubs.server.HospitalServer;

/** D1: a patient added from the patient list, read from the ID photo, with the phone's code; the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class CardAddActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
        // Every test runs logged in as the same holder, because the form adds patients to a user.
        Session.logIn(server, "13900000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setText fires the field's text watchers. The duplicate check at the end of the first test
     * depends on that, since it never taps add.
     */
    private static void type(CardAddActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void add(CardAddActivity activity) {
        // The button is found by its visible text. A page without a visible 添加 throws a
        // NullPointerException here.
        Session.find(activity.getWindow().getDecorView(), "添加").performClick();
        Session.settle();
    }

    /** Fills the form and asks for the code the phone gets. */
    static void fill(HospitalServer server, CardAddActivity activity, String name, String idcard, String mobile) {
        type(activity, AppResources.ViewIds.pat_name_et, name);
        type(activity, AppResources.ViewIds.pat_idcard_et, idcard);
        code(server, activity, mobile);
    }

    /** Types the phone and the code it gets. */
    static void code(HospitalServer server, CardAddActivity activity, String mobile) {
        type(activity, AppResources.ViewIds.pat_phone_et, mobile);
        // Tapping the code view makes the app request a code. settle lets that request reach the
        // server before captchaSentTo reads the code.
        activity.findViewById(AppResources.ViewIds.code_view).performClick();
        Session.settle();
        type(activity, AppResources.ViewIds.pat_code_et, server.captchaSentTo(mobile));
    }

    static CardAddActivity open() {
        // Built without an intent, so the form opens with no extras.
        CardAddActivity activity = Robolectric.buildActivity(CardAddActivity.class).setup().get();
        Session.settle();
        return activity;
    }

    @Test
    public void addsAPatientFromTheIdPhotoWithThePhonesCode() throws Exception {
        CardsActivity cards = Robolectric.buildActivity(CardsActivity.class).setup().get();
        Session.settle();
        Session.find(cards.getWindow().getDecorView(), "添加").performClick();
        // The intent is taken from the list's own shadow and reused, so the form gets whatever
        // extras the list put in.
        Intent started = shadowOf(cards).getNextStartedActivity();
        assertEquals(CardAddActivity.class.getName(), started.getComponent().getClassName());
        CardAddActivity activity = Robolectric.buildActivity(CardAddActivity.class, started).setup().get();
        Session.settle();

        // A one-colour 640 by 400 picture is expected to come back as this name and number, with
        // the sex shown from the number.
        scan(activity, 640, 400, 0x2E6BB5);
        assertEquals("王芳", ((EditText) activity.findViewById(AppResources.ViewIds.pat_name_et)).getText().toString());
        assertEquals("33010619850615002X", ((EditText) activity.findViewById(AppResources.ViewIds.pat_idcard_et)).getText().toString());
        assertNotNull("sex from the number", Session.find(activity.getWindow().getDecorView(), "女"));
        code(server, activity, "13900000009");
        add(activity);
        // Adding finishes the form, and the list, which was never rebuilt, already shows the new
        // patient.
        assertTrue(activity.isFinishing());
        assertNotNull("the new patient in the list", Session.find(cards.getWindow().getDecorView(), "王芳"));

        // On a fresh form, typing a number that is already added shows the toast without tapping
        // add.
        CardAddActivity again = open();
        type(again, AppResources.ViewIds.pat_idcard_et, "33010619850615002X");
        assertEquals("该证件号已添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormsRulesAndAnUnreadablePicture() throws Exception {
        // The rules are checked in order on one form, and each step keeps the earlier fields
        // filled: empty name, then a malformed ID number, then a wrong code of 000000.
        CardAddActivity activity = open();
        add(activity);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(activity, AppResources.ViewIds.pat_name_et, "王芳");
        type(activity, AppResources.ViewIds.pat_idcard_et, "330106198506150021");
        add(activity);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(activity, AppResources.ViewIds.pat_idcard_et, "33010619850615002X");
        type(activity, AppResources.ViewIds.pat_phone_et, "13900000009");
        type(activity, AppResources.ViewIds.pat_code_et, "000000");
        add(activity);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());

        // A 64 by 40 all-black picture is expected to be reported as unreadable.
        scan(activity, 64, 40, 0x000000);
        assertEquals("无法识别该证件照片", ShadowToast.getTextOfLatestToast());
    }

    /** The ID photo as the photo picker hands it on: a picture of that size and colour. */
    private static void scan(CardAddActivity activity, int width, int height, int color) throws Exception {
        // setRGB fills every pixel, so the picture is a single colour before lossy JPEG encoding.
        BufferedImage card = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                card.setRGB(x, y, color);
            }
        }
        // The width is part of the file name, so pictures of different sizes get different files.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard" + width + ".jpg");
        ImageIO.write(card, "jpg", picture);
        ImageEntity image = new ImageEntity();
        image.imagePathSource = picture.getPath();
        // Only imagePathSource is set, and the list has the shape the picker hands on.
        activity.onImages(Collections.singletonList(image));
        Session.settle();
    }
}
