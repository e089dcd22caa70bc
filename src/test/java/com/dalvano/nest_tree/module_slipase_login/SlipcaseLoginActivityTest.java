/*
 * Tests the phone-plus-SMS-code login screen against the Store backend. Each test starts a fresh
 * Store and builds the login activity. The tests then type into its view binding and tap its
 * submit button, the same button for both steps. Depending on the test, they assert on the Store's
 * issued captcha, the login bean saved through KVUtils, the toasts shown, the started activity, or
 * a user's status.
 */
package com.dalvano.nest_tree.module_slipase_login;

import com.dalvano.nest_tree.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.module_slipase_login.act.SlipcaseLoginActivity;
import com.dalvano.nest_tree.module_slipase_main.SlipcaseMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.Store;

/** Login by phone and SMS code against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SlipcaseLoginActivityTest {
    /**
     * Eleven digits, unlike the seven-digit number the short-phone test expects to be refused.
     */
    private static final String MOBILE = "13800000001";
    private Store store;
    private SlipcaseLoginActivity login;

    @Before
    public void setUp() {
        store = Backend.start();
        login = Robolectric.buildActivity(SlipcaseLoginActivity.class).setup().get();
    }

    /**
     * Polls up to 250 times, 20 ms apart, idling the main looper each round; fails with "timed
     * out" if the condition never holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Phone, agreement, "get code": the server issues a code and the screen turns to the code field. */
    private void requestCode() throws InterruptedException {
        login.mViewBinding.includeInputPhone.loginInputPhone.setText(MOBILE);
        // The policy checkbox must be ticked before the submit button will request a code; the
        // assert guards that the tap toggled it.
        Finger.tap(login.mViewBinding.loginPolicyTxt);
        assertTrue(login.mViewBinding.loginPolicyTxt.isChecked());
        // The first submit requests a code; a visible code field means the server answered and the
        // screen moved to step two.
        Finger.tap(login.mViewBinding.loginBtnSubmit);
        waitFor(() -> login.mViewBinding.includeInputVerficationCode.loginInputVerificationCodeContainerLayout.getVisibility() == View.VISIBLE);
    }

    private void submitCode(String code) {
        login.mViewBinding.includeInputVerficationCode.loginInputVerificationCode.setText(code);
        Finger.tap(login.mViewBinding.loginBtnSubmit);
    }

    @Test
    public void theIssuedCodeLogsInStoresTheTokenAndOpensMain() throws InterruptedException {
        requestCode();
        // Reads back the code the Store issued for this number, so the test needs no fixed code.
        submitCode(store.lastCaptcha(MOBILE));
        waitFor(() -> KVUtils.getInstance().getLoginBean() != null);

        LoginBean bean = KVUtils.getInstance().getLoginBean();
        // The saved token must resolve in the Store to the same user the number belongs to.
        assertEquals(store.userByMobile(MOBILE), store.userByToken(bean.getUser_access_token()));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SlipcaseMainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStoresNothing() throws InterruptedException {
        requestCode();
        String issued = store.lastCaptcha(MOBILE);
        // Chooses a six-digit code that is always different from the issued one.
        submitCode(issued.equals("000000") ? "111111" : "000000");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码错误"));

        assertNull(KVUtils.getInstance().getLoginBean());
        // After a rejected code the code field is emptied.
        assertEquals("", login.mViewBinding.includeInputVerficationCode.loginInputVerificationCode.getText().toString());
    }

    @Test
    public void aShortPhoneNumberIsRefusedBeforeAnyRequest() {
        login.mViewBinding.includeInputPhone.loginInputPhone.setText("1380000");
        Finger.tap(login.mViewBinding.loginBtnSubmit);
        // Idling once runs any posted toast; no waiting is needed because no request is made.
        ShadowLooper.idleMainLooper();

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No captcha exists for the short number, so validation stopped before reaching the
        // server.
        assertNull(store.lastCaptcha("1380000"));
    }

    @Test
    public void aCancelledAccountIsOfferedTheRestoreDialogAndRestored() throws InterruptedException {
        Store.User user = store.createUser(MOBILE);
        // Status 0 is the cancelled state here; the restore flow sets it back to 1.
        user.status = 0;
        login.mViewBinding.includeInputPhone.loginInputPhone.setText(MOBILE);
        Finger.tap(login.mViewBinding.loginBtnSubmit);
        // Submitting the number alone brings up the restore dialog for this account.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);

        // Tapping the dialog's confirm control asks the server to restore the account.
        Finger.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_message_confirm));
        waitFor(() -> user.status == 1);

        assertEquals(1, store.userByMobile(MOBILE).status);
    }
}
