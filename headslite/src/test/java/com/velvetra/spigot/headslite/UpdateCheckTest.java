/*
 * Tests the update check against a local HTTP server from stubs.UpdateApi, which the plugin
 * reaches because the JVM's http proxy properties point at that server's port. The versions map
 * holds what the API reports under the key "4300"; a test that changes it puts the value back. The
 * server, files and online players are shared by all tests of the class.
 */
package com.velvetra.spigot.headslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.UpdateApi;

/**
 * The plugin reaches the update API stand-in through the JVM's proxy settings.
 */
public class UpdateCheckTest extends StandInServerTest {

    private static final String CONFIG = "check-updates: true\n";
    private static final String FOUND = "Heads > A new version of Heads is available.\n";
    /**
     * A mutable copy, since Map.of is immutable and the tests put new values.
     */
    private static final Map<String, String> versions = new HashMap<>(Map.of("4300", "1.1"));
    private static HttpServer api;
    private static String enabled;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        api = UpdateApi.start(0, versions);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.getAddress().getPort()));
        // start runs only once per class, so its output is kept for checkLogsWhatItFinds.
        enabled = start(CONFIG);
    }

    @Test
    public void checkLogsWhatItFinds() throws Exception {
        assertTrue(enabled.contains("INFO [Heads] Looking for an update...\n") && enabled.contains("INFO [Heads] New version is available!\n"));
        // With "1.0" reported, the next check must log that no update was found.
        versions.put("4300", "1.0");
        String same = reloadWith(CONFIG);
        assertTrue(same.contains("INFO [Heads] Looking for an update...\n") && same.contains("INFO [Heads] No update found.\n"));
        versions.put("4300", "1.1");

        int port = api.getAddress().getPort();
        // With the API stopped, the check cannot connect; it is restarted on the same port because
        // the proxy port property still names that port.
        api.stop(0);
        String failed = reloadWith(CONFIG);
        api = UpdateApi.start(port, versions);
        assertTrue(failed.contains("INFO [Heads] Looking for update failed - can't connect with spigotmc.org!\n"));
    }

    @Test
    public void onlinePlayersWithHeadsUpdateAreToldAfterReload() throws Exception {
        run("join Alex heads.update", "join Bob");
        String out = reloadWith(CONFIG);
        assertTrue(out.contains("[Alex] " + FOUND));
        // Bob lacks heads.update, so nothing is sent to him.
        assertTrue(!out.contains("[Bob]"));
    }

    @Test
    public void playerWithHeadsUpdateIsToldOnJoining() throws Exception {
        reloadWith(CONFIG);
        assertEquals("[Carol] " + FOUND, run("join Carol heads.update", "join Dave"));
    }

    @Test
    public void noCheckAndNoNoticeWhenChecksAreOff() throws Exception {
        reloadWith(CONFIG);
        // With checks off, the reload prints only its own message, and a joining player with
        // heads.update is told nothing.
        assertEquals("[CONSOLE] Heads > Config and messages reloaded.\n",
                reloadWith("check-updates: false\n") + run("join Erin heads.update"));
        reloadWith(CONFIG);
    }
}
