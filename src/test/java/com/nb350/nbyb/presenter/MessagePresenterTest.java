/*
 * The test class is itself the presenter's view, so the presenter's answers land in the update and
 * flags fields. A local await polls those fields while running the main looper. setUp attaches the
 * presenter with the real SystemApiImpl, and tearDown detaches it. One test logs in first and
 * checks the answers and the server's request log. The other closes the server and expects a
 * failed answer, not a call to showMessage.
 */
package com.nb350.nbyb.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.impl.SystemApiImpl;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.bean.common.SysUpdateBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.contract.SysUpdateContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import localserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's requests (update check, unread flags) through the HTTP layer to the local API server. */
@RunWith(RobolectricTestRunner.class)
public class MessagePresenterTest implements SysUpdateContract.SysUpdateView {
    private ApiServer server;
    private final MessagePresenter presenter = new MessagePresenter();
    /**
     * Both are null until the presenter calls back. JUnit makes a new instance for each test, so
     * they always start null.
     */
    private NbybHttpResponse<SysUpdateBean> update;
    private NbybHttpResponse<MsgReadFlagBean> flags;

    @BeforeClass
    public static void data() {
        TestApp.data = "main.json";
        TestApp.im = false;
    }

    @Before
    public void setUp() {
        server = TestApp.server;
        presenter.attach(this, new SystemApiImpl(), RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        presenter.detachView();
    }

    @Test
    public void updateAndUnreadFlagsComeFromTheServer() throws Exception {
        // the counts are the signed-in user's unread messages (main.json)
        RetrofitManager.getInstance(RuntimeEnvironment.getApplication()).newServiceBuilder().baseUrl(server.url())
                .create(NbybApiService.class).postQuickLogin(ApiParams.login("13800000001", "123456", null)).toBlocking().first();
        presenter.requestSysUpdate();
        presenter.requestMsgRead(null); // as MainActivity asks: no type, the null is left out
        // The result of await is not checked; if an answer never arrives, the assertions below
        // fail on null.
        await(() -> update != null && flags != null);
        assertTrue(update.ok);
        assertEquals("20220204", update.data.info.versioncode);
        assertTrue(flags.ok);
        assertEquals(2, flags.data.innercount);
        assertEquals(1, flags.data.noticecount);
        assertTrue(server.log().contains("/user/sysUpdate"));
        assertTrue(server.log().contains("/msg/readFlag"));
    }

    @Test
    public void noServerGivesAFailedAnswer() throws Exception {
        // With the server closed, the request cannot connect. The failure must still come back
        // through onSysUpdate, with ok false and a message.
        server.close();
        presenter.requestSysUpdate();
        await(() -> update != null);
        assertNotNull(update);
        assertFalse(update.ok);
        assertNotNull(update.msg);
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of idling plus a 10 ms sleep, about 5 s, and returns quietly
        // when time runs out.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Override
    public void onSysUpdate(NbybHttpResponse<SysUpdateBean> bean) {
        update = bean;
    }

    @Override
    public void onMsgReadFlag(NbybHttpResponse<MsgReadFlagBean> bean) {
        flags = bean;
    }

    @Override
    public void showMessage(ApiException e) {
        // Any error routed here fails the test, so failures may only arrive as a failed update
        // answer.
        throw new AssertionError(e.errorMessage, e);
    }
}
