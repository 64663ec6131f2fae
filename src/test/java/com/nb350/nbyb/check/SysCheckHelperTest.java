package com.nb350.nbyb.check;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.PrefsUtils;

import localserver.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The server's feature switch (/sys/check), and a request refused for want of the access token. */
@RunWith(RobolectricTestRunner.class)
public class SysCheckHelperTest {
    private ApiServer server;
    private final List<Boolean> answers = new ArrayList<>();

    @BeforeClass
    public static void data() {
        TestApp.data = "teacher.json";
        TestApp.im = false;
    }

    @Before
    public void setUp() {
        server = TestApp.server;
    }

    private boolean ask(String cid) throws Exception {
        int before = answers.size();
        new SysCheckHelper(RuntimeEnvironment.getApplication(), cid).checkSysOpen(answers::add);
        assertTrue(await(() -> answers.size() > before));
        return answers.get(before);
    }

    @Test
    public void aFeatureIsOpenOnlyWhenTheServerSaysOne() throws Exception {
        assertTrue(ask(null));
        JsonObject flags = new JsonObject();
        flags.addProperty("default", 1);
        flags.addProperty("toutiao", 0);
        synchronized (server.state) {
            server.state.add("sysCheck", flags);
        }
        assertEquals(false, ask("toutiao"));
        ServerUrls.setBaseUrl("http://127.0.0.1:9"); // no server at all reads as closed
        assertEquals(false, ask(null));
    }

    @Test
    public void aRequestWithoutTheAccessTokenWaitsForTheHiddenTokenFetch() throws Exception {
        server.route("/sys/check", req -> {
            throw new ApiServer.Fail(1006, "no access token");
        });
        new SysCheckHelper(RuntimeEnvironment.getApplication(), null).checkSysOpen(answers::add);
        // the recovery asks its signed first step (its path and keys stay hidden in the code) ...
        assertTrue(await(() -> server.log().size() >= 2));
        assertEquals("/sys/check", server.log().get(0));
        // ... which the server refuses, so no token is kept and the caller hears of the failure: closed
        assertTrue(await(() -> !answers.isEmpty()));
        assertNull(PrefsUtils.getStringPref("tPiJo", null));
        assertEquals(Arrays.asList(false), answers);
    }
}
