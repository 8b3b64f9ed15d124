package com.ixmerix.dati.money.billionaire.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The message dialog: what it shows, and what its two buttons do. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void showsItsTextsAndItsButtonsCloseIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger done = new AtomicInteger();
        MessageDialog dialog = new MessageDialog(activity).setTitleText("提示").setContentText("金币不足")
                .setDoneButtonText("去赚金币").setDoneClickListener(v -> done.incrementAndGet());
        dialog.show();
        assertEquals("提示", dialog.titleText.getText().toString());
        assertEquals("金币不足", dialog.contentText.getText().toString());
        assertEquals("去赚金币", dialog.doneBtn.getText().toString());

        dialog.doneBtn.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, done.get());

        // The close button only closes; the done callback is not run.
        dialog.show();
        dialog.cancelBtn.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, done.get());

        // Without a listener of its own, done just closes the dialog.
        MessageDialog plain = new MessageDialog(activity);
        plain.show();
        assertTrue(plain.isShowing());
        plain.doneBtn.performClick();
        assertFalse(plain.isShowing());
    }
}
