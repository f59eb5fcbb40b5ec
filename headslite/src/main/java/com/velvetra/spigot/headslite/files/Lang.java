package com.velvetra.spigot.headslite.files;

import java.util.List;

public class Lang extends PluginFile {

    private static Lang instance;

    public String PREFIX, RELOADED, UPDATE_FOUND;

    /**
     * A field initializer runs after super() has loaded messages.yml; reload() reads "help" again
     * with the other messages.
     */
    public List<String> HELP = getStringList("help");

    public String NO_PERMISSION, IN_GAME_COMMAND, UNKNOWN_COMMAND;

    public String PLAYER_NOT_FOUND, COMMAND_HEAD_GIVEN, COMMAND_HEAD_RECEIVED;

    public Lang() {
        super("messages.yml", "messages.yml");
    }

    /**
     * Reads messages.yml again and refreshes every message. PluginFile's constructor calls it too.
     */
    @Override
    public void reload() {
        super.reload();
        HELP = getStringList("help");
        PREFIX = getLangString("prefix");
        RELOADED = getLangString("reloaded");
        UPDATE_FOUND = getLangString("update-found");

        // The key is "no-permissions" (plural).
        NO_PERMISSION = getLangString("no-permissions");
        IN_GAME_COMMAND = getLangString("in-game-command");
        UNKNOWN_COMMAND = getLangString("unknown-command");

        COMMAND_HEAD_GIVEN = getLangString("command-head.head-given");
        // The key "head-added" fills COMMAND_HEAD_RECEIVED, which every player who receives a head
        // is sent.
        COMMAND_HEAD_RECEIVED = getLangString("command-head.head-added");
        PLAYER_NOT_FOUND = getLangString("command-head.player-not-found");
    }

    /**
     * Falls back to the bundled default for the same key when the file on disk lacks it.
     */
    private String getLangString(String path) {
        return getString(path, getDefaults().getString(path));
    }

    public static Lang getInstance() {
        // Values are read when the instance is created, and again on each reload().
        if(instance == null)
            instance = new Lang();
        return instance;
    }

}
