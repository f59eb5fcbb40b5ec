// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player holds exactly the permissions given on joining; each message sent is printed with the
 * player's name.
 */
public class Player extends Entity implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Collection<String> permissions, PrintStream out) {
        super(EntityType.PLAYER);
        this.name = name;
        this.permissions = new HashSet<>(permissions);
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public boolean isOnline() {
        return Bukkit.getPlayerExact(name) == this;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return new World(out);
    }

    public Location getLocation() {
        return new Location(name);
    }
}
