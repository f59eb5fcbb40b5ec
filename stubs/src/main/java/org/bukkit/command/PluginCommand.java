// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.command;

/**
 * A command declared in plugin.yml; the plugin sets who runs it.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
