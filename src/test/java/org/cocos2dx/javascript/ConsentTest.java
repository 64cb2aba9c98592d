package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.yiyujndzd.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final MiCommplatform gameCenter = MiCommplatform.getInstance();

    @Before
    public void forgetEarlierCalls() {
        gameCenter.permissionActivity = null;
        gameCenter.userAgreedActivity = null;
        gameCenter.loginListener = null;
        gameCenter.realNameListener = null;
        gameCenter.exitListener = null;
    }

    private static boolean killed() {
        return ShadowProcess.wasKilled(Process.myPid());
    }

    @Test
    public void keyTermsOpenTheFullTextsAndTheirButtonsHideThem() {
        AppActivity activity = AppRun.launch().get();
        FrameLayout content = AppRun.content(activity);
        // The content children are in the order the activity adds them: the GL view at 0, the
        // agreement dialog at 1, and the two full texts at 2 and 3, which match the two key terms
        // in that order.
        TextView tips = content.getChildAt(1).findViewById(R.id.agreement_text);
        View[] fullTexts = {content.getChildAt(2), content.getChildAt(3)};
        String[] keys = {activity.getString(R.string.privacy_tips_key1), activity.getString(R.string.privacy_tips_key2)};
        Spanned text = (Spanned) tips.getText();

        for (int i = 0; i < 2; i++) {
            int start = text.toString().indexOf(keys[i]);
            int end = start + keys[i].length();
            // Each key term must be covered by exactly one clickable span that ends where the term
            // ends and is drawn blue at 18 dip.
            ClickableSpan[] clickable = text.getSpans(start, end, ClickableSpan.class);
            assertEquals(1, clickable.length);
            assertEquals(end, text.getSpanEnd(clickable[0]));
            assertEquals(activity.getColor(R.color.colorBlue), text.getSpans(start, end, ForegroundColorSpan.class)[0].getForegroundColor());
            AbsoluteSizeSpan size = text.getSpans(start, end, AbsoluteSizeSpan.class)[0];
            assertEquals(18, size.getSize());
            assertTrue(size.getDip());

            assertEquals(View.GONE, fullTexts[i].getVisibility());
            // Clicking a term shows only its own full text; the other one stays gone.
            clickable[0].onClick(tips);
            assertEquals(View.VISIBLE, fullTexts[i].getVisibility());
            assertEquals(View.GONE, fullTexts[1 - i].getVisibility());
            fullTexts[i].findViewById(R.id.btn_sure).performClick();
            assertEquals(View.GONE, fullTexts[i].getVisibility());
        }
        // The second full text is rendered from markup, so it is not empty and no literal
        // paragraph tag is left in it.
        TextView policy = fullTexts[1].findViewById(R.id.agreement_text);
        assertTrue(policy.getText().length() > 0);
        assertFalse(policy.getText().toString().contains("<p>"));
    }

    @Test
    public void agreeingSavesConsentAndALaterStartGoesStraightToLogin() {
        AppActivity activity = AppRun.launch().get();
        View dialog = AppRun.content(activity).getChildAt(1);
        // Agreeing hands this activity to the SDK's permission and user-agreed calls, and saves
        // true under userAgreementResult in the preferences file of the same name. It also removes
        // the dialog and starts login with the activity as listener, plus a real-name listener.
        dialog.findViewById(R.id.btn_sure).performClick();

        assertSame(activity, gameCenter.permissionActivity);
        assertSame(activity, gameCenter.userAgreedActivity);
        assertTrue(activity.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE)
                .getBoolean("userAgreementResult", false));
        assertNull(dialog.getParent());
        assertSame(activity, gameCenter.loginListener);
        assertTrue(gameCenter.realNameListener != null);

        // The saved consent outlives the first activity, so the second launch shows only the GL
        // view, makes the SDK calls and starts login straight away, and the process is not ended.
        forgetEarlierCalls();
        AppActivity second = AppRun.launch().get();
        assertEquals(1, AppRun.content(second).getChildCount());
        assertSame(second, gameCenter.permissionActivity);
        assertSame(second, gameCenter.userAgreedActivity);
        assertSame(second, gameCenter.loginListener);
        assertTrue(gameCenter.realNameListener != null);
        assertFalse(killed());
    }

    @Test
    public void rejectingRemovesTheDialogAndEndsTheProcess() {
        AppActivity activity = AppRun.launch().get();
        View dialog = AppRun.content(activity).getChildAt(1);
        // Rejecting removes the dialog and ends the process before any login is started.
        dialog.findViewById(R.id.btn_reject).performClick();

        assertNull(dialog.getParent());
        assertTrue(killed());
        assertNull(gameCenter.loginListener);
    }

    @Test
    public void loginFailureCodesEndTheProcessAndOtherCodesAreOnlyLogged() {
        AppActivity activity = AppRun.launch().get();
        // Codes -18006 and -1 do not end the process.
        activity.finishLoginProcess(-18006, null);
        activity.finishLoginProcess(-1, null);
        assertFalse(killed());
        // While not signed in, back finishes the activity directly and never asks for the SDK exit
        // dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(gameCenter.exitListener);

        activity.finishLoginProcess(-102, null);
        assertTrue(killed());
        // Clears the recorded kill left by -102, so the next check proves that -12 ends the
        // process too.
        ShadowProcess.reset();
        activity.finishLoginProcess(-12, null);
        assertTrue(killed());
    }

    @Test
    public void closingRealNameVerificationEndsTheProcess() {
        AppActivity activity = AppRun.launch().get();
        // Agreeing first starts login and registers the real-name listener that the checks below
        // drive.
        AppRun.content(activity).getChildAt(1).findViewById(R.id.btn_sure).performClick();
        gameCenter.realNameListener.onSuccess();
        gameCenter.realNameListener.onFailure();
        assertFalse(killed());
        gameCenter.realNameListener.closeProgress();
        assertTrue(killed());
    }

    @Test
    public void backKeyWhenSignedInAsksTheSdkExitDialogWhoseCode10001Kills() {
        AppActivity activity = AppRun.launch().get();
        // A login with code 0 and an account counts as signed in, which makes back open the SDK
        // exit dialog on this activity instead of finishing it.
        activity.finishLoginProcess(0, new MiAccountInfo("session-1"));
        activity.onBackPressed();

        assertSame(activity, gameCenter.exitActivity);
        assertFalse(activity.isFinishing());
        gameCenter.exitListener.onExit(10002);
        assertFalse(killed());
        gameCenter.exitListener.onExit(10001);
        assertTrue(killed());
    }
}
