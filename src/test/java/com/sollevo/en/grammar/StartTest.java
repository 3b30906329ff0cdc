/*
 * Checks the launch flow: IntoActivity shows the user agreement in a dialog, agreeing loads the
 * SettParam rows into App.app.settParams and starts MainTabActivity, refusing finishes it without
 * starting anything, and a later launch in the same test skips the dialog. The main tab buttons
 * then switch the view pager page and their selected state.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: App, IntoActivity with the user agreement, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestData {

    @Test
    public void firstLaunchAgreeingLoadsSettingsAndOpensMainTabsWhoseButtonsSwitchPages() {
        // The seeded row's objectId is checked later in App.app.settParams, showing the settings
        // were loaded from this table.
        table("SettParam", "{\"objectId\":\"73KAnbbA\",\"settOne\":\"3\",\"settTwo\":\"3\",\"settThree\":\"2\"}");
        bindableAudioService();
        ActivityController<IntoActivity> into = Robolectric.buildActivity(IntoActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.user_agreement_btn).performClick();
        assertFalse(agreement.isShowing());
        // MainTabActivity is started only after the agree tap's work is done, so the recorded
        // intent is polled for.
        Intent next = waitFor(() -> shadowOf(into.get()).getNextStartedActivity());

        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("73KAnbbA", App.app.settParams.get(0).getObjectId());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        main.binding.mainTabMyspaceBtn.performClick();
        // The my-space button is the fourth tab, page 3, and selecting it clears the lesson
        // button's selected state.
        assertEquals(3, main.binding.mainViewpager2.getCurrentItem());
        assertTrue(main.binding.mainTabMyspaceBtn.isSelected());
        assertFalse(main.binding.mainTabLessonBtn.isSelected());
    }

    @Test
    public void refusingTheAgreementFinishes() {
        ActivityController<IntoActivity> into = Robolectric.buildActivity(IntoActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.user_agreement_dont_agree_btn).performClick();
        assertFalse(agreement.isShowing());
        // Refusing finishes the activity and records no started activity.
        assertTrue(into.get().isFinishing());
        assertNull(shadowOf(into.get()).getNextStartedActivity());
    }

    @Test
    public void secondLaunchSkipsTheAgreement() {
        ActivityController<IntoActivity> first = Robolectric.buildActivity(IntoActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.user_agreement_btn).performClick();
        waitFor(() -> shadowOf(first.get()).getNextStartedActivity());
        // reset clears the record of the latest dialog, so a null after the second launch shows
        // that it showed none.
        ShadowDialog.reset();

        ActivityController<IntoActivity> second = Robolectric.buildActivity(IntoActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // The second launch goes on to the next activity without a dialog.
        assertNotNull(waitFor(() -> shadowOf(second.get()).getNextStartedActivity()));
    }
}
