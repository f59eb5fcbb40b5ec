/*
 * Wraps one YAML file in the plugin's data folder. The constructor reads the bundled resource once
 * as defaults, then calls reload, which copies that resource into place if the file is absent and
 * parses the file. The getters read only the parsed file; the defaults are returned separately and
 * are never consulted as a fallback here.
 */
package com.velvetra.spigot.headslite.files;

import com.velvetra.spigot.headslite.Heads;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the plugin's data folder. The bundled resource is its defaults, and is written
 * there whenever the file is missing.
 */
public class PluginFile {

    private final File file;
    private final String defaultsName;
    private final YamlConfiguration defaults;
    /**
     * Replaced on every reload, so the getters always see the last parse.
     */
    private YamlConfiguration config;

    public PluginFile(String fileName, String defaultsName) {
        this.file = new File(Heads.getInstance().getDataFolder(), fileName);
        this.defaultsName = defaultsName;
        this.defaults = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Heads.getInstance().getResource(defaultsName), StandardCharsets.UTF_8));
        reload();
    }

    public void reload() {
        if(!file.exists()) {
            // Creates the data folder on first use; without it Files.copy would fail.
            file.getParentFile().mkdirs();
            try (InputStream in = Heads.getInstance().getResource(defaultsName)) {
                // The resource is copied byte for byte, so its comments and layout reach the data
                // folder unchanged.
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getDefaults() {
        return defaults;
    }

    public String getString(String path, String def) {
        return config.getString(path, def);
    }

    public boolean getBoolean(String path, boolean def) {
        return config.getBoolean(path, def);
    }

    public List<String> getStringList(String path) {
        return config.getStringList(path);
    }

}
