/*
 * Plugin entry point. On enable it stores itself in a static field, loads the Lang and Config
 * singletons, registers the three command handlers with CommandManager and the two listeners, then
 * starts an update check. The check runs off the main thread, stores its result in a static field,
 * then moves back to the main thread to tell online players who have heads.update that an update
 * exists.
 */
package com.velvetra.spigot.headslite;

import com.velvetra.spigot.headslite.commands.CommandHeads;
import com.velvetra.spigot.headslite.commands.CommandHelp;
import com.velvetra.spigot.headslite.commands.CommandManager;
import com.velvetra.spigot.headslite.commands.CommandReload;
import com.velvetra.spigot.headslite.files.Config;
import com.velvetra.spigot.headslite.files.Lang;
import com.velvetra.spigot.headslite.listener.EntityDeathListener;
import com.velvetra.spigot.headslite.listener.PlayerJoinListener;
import com.velvetra.spigot.headslite.util.Chat;
import com.velvetra.spigot.headslite.util.UpdateChecker;
import com.velvetra.spigot.headslite.util.UpdateChecker.CheckResponse;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Heads extends JavaPlugin {
    private static Heads instance;
    /**
     * Latest update check result. It stays null until a check finishes, and stays null if checks
     * are turned off in the config.
     */
    private static CheckResponse response;

    @Override
    public void onEnable() {
        // Set first so that getInstance returns this plugin for everything that runs after this
        // point.
        instance = this;

        // Calling the singletons here creates them when the plugin is enabled rather than on first
        // use.
        Lang.getInstance();
        Config.getInstance();

        CommandManager manager = CommandManager.getInstance();
        manager.registerCommands(new CommandHeads());
        manager.registerCommands(new CommandHelp());
        manager.registerCommands(new CommandReload());

        getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
        getServer().getPluginManager().registerEvents(new EntityDeathListener(), this);

        checkUpdates();
    }

    /**
     * Check if there is a new Update of the plugin
     */
    public void checkUpdates() {
        if(Config.getInstance().checkUpdates()) {
            // The check runs asynchronously so it does not block the server tick. Player messaging
            // is then scheduled back with runTask because Bukkit player APIs belong on the main
            // thread.
            getServer().getScheduler().runTaskAsynchronously(this, new Runnable() {
                @Override
                public void run() {
                    response = new UpdateChecker().check(4300);
                    getServer().getScheduler().runTask(getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            // Reads the static result that the async task just wrote. Each later
                            // call, for example from the reload command, overwrites it.
                            if (response == CheckResponse.UPDATE_FOUND) {
                                for (Player player : Bukkit.getOnlinePlayers()) {
                                    if (player.hasPermission("heads.update")) {
                                        Chat.sendMessage(player, Lang.getInstance().UPDATE_FOUND);
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    public CheckResponse getCheckResponse() {
        return response;
    }

    public static Heads getInstance() {
        return instance;
    }
}
