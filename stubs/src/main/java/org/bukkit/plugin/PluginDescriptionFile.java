// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A plugin's plugin.yml.
 */
public class PluginDescriptionFile {

    private final YamlConfiguration yaml;

    public PluginDescriptionFile(Reader reader) {
        yaml = YamlConfiguration.loadConfiguration(reader);
    }

    public String getName() {
        return yaml.getString("name");
    }

    public String getMain() {
        return yaml.getString("main");
    }

    public String getVersion() {
        return yaml.getString("version");
    }

    public Map<?, ?> getCommands() {
        return (Map<?, ?>) yaml.get("commands");
    }
}
