/*
 * Checks, through the Resources of the Robolectric test application, that the integer constants
 * kept in hand-written holder classes point at the entries the build generated. Each constant must
 * resolve to the expected type and entry name. A holder layout must inflate and hold a
 * RecyclerView under a holder id. The per-package R classes must agree with each other and with a
 * holder field that copies its value from R.
 */
package com.hospital.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers in the hand-written holder classes name the same resources that aapt builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    /**
     * getResourceName throws Resources.NotFoundException for an unknown id, so a stale holder
     * number fails loudly instead of giving a wrong name.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void holderNumbersResolveToTheirNames() {
        assertEquals("com.hospital.patients:layout/maccount_main_page_message",
                res.getResourceName(maccount.AppRes2.LayoutRes.maccount_main_page_message));
        assertEquals("com.hospital.patients:id/iv", res.getResourceName(maccount.AppRes2.IdRes.iv));
        assertEquals("com.hospital.patients:mipmap/ic_launcher",
                res.getResourceName(brirolin.ResourceIds.Mipmap.ic_launcher));
        // A name alone does not prove the entry can be loaded; fetching the drawable does.
        assertNotNull(res.getDrawable(brirolin.ResourceIds.Mipmap.ic_launcher, null));
        // The two strings are compared by their text, so this checks that both numbers yield the
        // same app name.
        assertEquals(res.getString(R.string.app_name), res.getString(mhos.AppResources.StringRes.app_name));
        assertEquals("com.hospital.patients:style/AppTheme",
                res.getResourceName(dranodor.AppResources.ResourceIds.AppTheme));
    }

    @Test
    public void holderLayoutInflatesWithTheHolderIds() {
        View page = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(maccount.AppRes2.LayoutRes.maccount_main_page_message, null);
        // A wrong id number makes findViewById return null, and the instanceof check then fails.
        assertTrue(page.findViewById(maccount.AppRes2.IdRes.reclycle) instanceof RecyclerView);
    }

    @Test
    public void packageRClassesAgree() {
        assertEquals(R.id.iv, dranodor.R.id.iv);
        assertEquals(mhos.R.layout.maccount_main_page_message, maccount.R.layout.maccount_main_page_message);
        // an id the holder reads through R in its static block
        assertEquals(dranodor.R.id.web_view, dranodor.AppResources.Id.web_view);
        // Beyond equality with R, the entry name shows that the holder value names the web_view id
        // itself.
        assertEquals("web_view", res.getResourceEntryName(dranodor.AppResources.Id.web_view));
    }
}
