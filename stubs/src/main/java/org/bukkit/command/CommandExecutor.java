// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
