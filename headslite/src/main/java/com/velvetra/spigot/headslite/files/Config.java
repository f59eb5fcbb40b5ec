/*
 * A lazily created singleton over config.yml that reads the death-drop switch, the drop chance and
 * the update-check switch, with fallbacks used when a key is absent.
 */
package com.velvetra.spigot.headslite.files;

public class Config extends PluginFile {

    private static Config instance;

    public Config() {
        super("config.yml", "config.yml");
    }

    public boolean isDeathDropOn() {
        return getBoolean("death-drop", false);
    }

    public float getDeathDropChance() {
        // The chance is stored as text and parsed, so a value such as "abc" makes Float.valueOf
        // throw NumberFormatException.
        return Float.valueOf(getString("death-drop-chance", "0.25"));
    }

    public boolean checkUpdates() {
        return getBoolean("check-updates", true);
    }

    public static Config getInstance() {
        if(instance == null)
            instance = new Config();
        return instance;
    }

}
