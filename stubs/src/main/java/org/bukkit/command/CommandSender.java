// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    boolean hasPermission(String permission);

    void sendMessage(String message);
}
