/*
 * Drives the plugin through console lines on the test server and checks what it prints. One server
 * runs for the whole class with update checks off, so every test shares its files and online
 * players. A test that rewrites config.yml with reloadWith puts CONFIG back, and players who
 * joined in one test stay online for the next.
 */
package com.velvetra.spigot.headslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class HeadsTest extends StandInServerTest {

    /**
     * Update checks stay off so no test reaches the network.
     */
    private static final String CONFIG = "check-updates: false\n";
    /**
     * With the chance at 1, the tests expect a head on every kill of a mob that has one.
     */
    private static final String DROPS_ON = "death-drop: true\ndeath-drop-chance: 1\ncheck-updates: false\n";

    @BeforeClass
    public static void startServer() throws Exception {
        start(CONFIG);
    }

    @Test
    public void startWritesMissingFilesAndKeepsExistingOnes() throws Exception {
        // config.yml was written before start and must stay as it was, while the missing
        // messages.yml must equal the bundled resource byte for byte.
        assertEquals(CONFIG, Files.readString(config));
        assertEquals(new String(getClass().getResourceAsStream("/messages.yml").readAllBytes()), Files.readString(messages));
    }

    @Test
    public void headGoesToThePlayerWhoAsks() throws Exception {
        // Steve holds only heads.add, which is enough to get a head for himself.
        String out = run("join Steve heads.add", "as Steve heads Notch", "inv Steve");
        assertTrue(out.contains("[Steve] Heads > A head was added to your inventory."));
        assertTrue(out.contains("Steve holds [SKULL_ITEM data=3 amount=1 owner=Notch]"));
    }

    @Test
    public void headGoesToAnOnlinePlayer() throws Exception {
        // The console passes every permission check, so "heads Jeb Alex" gives a head with no
        // permission given; both heads end up in Alex's inventory in order.
        String out = run("join Alex", "join Giver heads.give", "as Giver heads Notch Alex", "heads Jeb Alex", "inv Alex");
        assertTrue(out.contains("[Giver] Heads > The head was given.\n[Alex] Heads > A head was added to your inventory."));
        assertTrue(out.contains("[CONSOLE] Heads > The head was given.\n[Alex] Heads > A head was added to your inventory."));
        assertTrue(out.contains("Alex holds [SKULL_ITEM data=3 amount=1 owner=Notch, SKULL_ITEM data=3 amount=1 owner=Jeb]"));
    }

    @Test
    public void helpSendsEachLineWithoutPrefix() throws Exception {
        // assertEquals on the whole output proves there is no prefix and no other line.
        assertEquals("[Helper] /heads <head> - get the head of a player\n"
                + "[Helper] /heads <head> <player> - give a head to an online player\n"
                + "[Helper] /heads help - show this help\n"
                + "[Helper] /heads reload - reload config.yml and messages.yml\n",
                run("join Helper heads.help", "as Helper heads help"));
    }

    @Test
    public void reloadReadsEditedFilesAndRewritesDeletedOnes() throws Exception {
        // The edited copy is the one in the data folder, so the reload must read that file rather
        // than the resource.
        Files.writeString(messages, Files.readString(messages).replace("Config and messages reloaded.", "Edited."));
        String out = reloadWith(DROPS_ON) + run("kill zombie");
        assertTrue(out.contains("[CONSOLE] Heads > Edited."));
        // After the reload with DROPS_ON, the zombie kill must drop a head.
        assertTrue(out.contains("SKULL_ITEM data=2"));

        // With messages.yml deleted, the reload must write it again and the default message must
        // return.
        Files.delete(messages);
        assertEquals("[CONSOLE] Heads > Config and messages reloaded.\n", reloadWith(CONFIG));
        assertTrue(Files.exists(messages));
    }

    @Test
    public void deathDropsTheHeadBesideTheUsualDrops() throws Exception {
        reloadWith(DROPS_ON);
        // "kill Dead" drops Dead's empty inventory, so the head is the only item.
        String out = run("kill zombie", "kill creeper", "kill skeleton", "kill skeleton wither", "join Dead", "kill Dead");
        // CONFIG is restored before the asserts, so a failed assert still leaves drops off for the
        // other tests.
        reloadWith(CONFIG);
        assertTrue(out.contains("zombie died and dropped [ROTTEN_FLESH data=0 amount=1, SKULL_ITEM data=2 amount=1]"));
        assertTrue(out.contains("creeper died and dropped [SULPHUR data=0 amount=1, SKULL_ITEM data=4 amount=1]"));
        assertTrue(out.contains("skeleton died and dropped [BONE data=0 amount=1, SKULL_ITEM data=0 amount=1]"));
        assertTrue(out.contains("skeleton died and dropped [BONE data=0 amount=1, SKULL_ITEM data=1 amount=1]"));
        assertTrue(out.contains("Dead died and dropped [SKULL_ITEM data=3 amount=1 owner=Dead]"));
    }

    @Test
    public void noHeadWhenDropsAreOffTheRollMissesOrTheMobHasNone() throws Exception {
        reloadWith(CONFIG);
        // Three cases without a head: drops off, a chance of 0, and a mob with no head.
        assertTrue(run("kill zombie").contains("dropped [ROTTEN_FLESH data=0 amount=1]\n"));
        reloadWith("death-drop: true\ndeath-drop-chance: 0\ncheck-updates: false\n");
        assertTrue(run("kill zombie").contains("dropped [ROTTEN_FLESH data=0 amount=1]\n"));
        reloadWith(DROPS_ON);
        assertTrue(run("kill pig").contains("dropped [PORK data=0 amount=1]\n"));
        reloadWith(CONFIG);
    }

    @Test
    public void commandsRefusedWithTheirMessage() throws Exception {
        String noPermission = "[Nobody] Heads > You do not have permission to do that.\n";
        // The console gets no head for itself and is pointed to the give form.
        assertEquals("[CONSOLE] Heads > Only a player can get a head; give one with /heads <head> <player>.\n", run("heads Notch"));
        // Nobody holds only heads.update, which grants none of the other commands; the inventory
        // check shows nothing was given.
        assertEquals(noPermission, run("join Nobody heads.update", "as Nobody heads Notch"));
        assertEquals(noPermission, run("as Nobody heads Notch Nobody"));
        assertEquals(noPermission, run("as Nobody heads help"));
        assertEquals(noPermission, run("as Nobody heads reload"));
        assertEquals("Nobody holds []\n", run("inv Nobody"));
        String unknown = "[CONSOLE] Heads > Unknown command. Type /heads help for help.\n";
        // Both no arguments and too many arguments give the unknown-command message.
        assertEquals(unknown + unknown, run("heads", "heads a b c"));
        // Ghost never joined, so the give is refused.
        assertEquals("[CONSOLE] Heads > That player is not online.\n", run("heads Notch Ghost"));
    }
}
