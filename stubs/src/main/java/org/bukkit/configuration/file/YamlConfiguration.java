// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * YAML read by SnakeYAML. A path walks nested sections by dots, e.g. "command-head.head-given".
 */
public class YamlConfiguration {

    private final Object root;

    private YamlConfiguration(Object root) {
        this.root = root;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        return new YamlConfiguration(new Yaml().load(reader));
    }

    /**
     * Throws UncheckedIOException when the file can't be read, whereas Bukkit's loadConfiguration
     * returns a blank configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Object get(String path) {
        Object value = root;
        for(String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public String getString(String path) {
        return getString(path, null);
    }

    /**
     * A number or boolean gives its text.
     */
    public String getString(String path, String def) {
        Object value = get(path);
        return value == null ? def : value.toString();
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if(value instanceof List)
            for(Object item : (List<?>) value)
                list.add(String.valueOf(item));
        return list;
    }
}
