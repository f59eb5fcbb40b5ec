// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit;

/**
 * The stand-in server has no coordinates: a location names the entity standing there.
 */
public class Location {

    private final String name;

    public Location(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "'s feet";
    }
}
