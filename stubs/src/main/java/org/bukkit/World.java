// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.inventory.ItemStack;

/**
 * Holds no blocks; an item dropped in it is printed with where it lies.
 */
public class World {

    private final PrintStream out;

    public World(PrintStream out) {
        this.out = out;
    }

    public void dropItem(Location location, ItemStack item) {
        out.println(item + " dropped at " + location);
    }
}
