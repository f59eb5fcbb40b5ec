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

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Heads extends JavaPlugin {

    private static Heads instance;
    private static UpdateChecker.CheckResponse response;

    @Override
    public void onEnable() {
        // Set before anything else so getInstance() returns this plugin to the commands, listeners
        // and scheduled tasks below.
        instance = this;

        CommandManager commandManager = CommandManager.getInstance();
        commandManager.registerCommands(new CommandHeads());
        commandManager.registerCommands(new CommandHelp());
        commandManager.registerCommands(new CommandReload());

        if(Config.getInstance().checkUpdates()) {
            // The update check runs off the main thread so the server does not wait on it.
            getServer().getScheduler().runTaskAsynchronously(this, new Runnable() {
                @Override
                public void run() {
                    // Stored in a static field that PlayerJoinListener also reads; it stays null
                    // until this check finishes.
                    response = new UpdateChecker().check(4300);

                    // Switches back to the main thread before touching online players and sending
                    // chat.
                    getServer().getScheduler().runTask(Heads.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            if(response == UpdateChecker.CheckResponse.UPDATE_FOUND) {
                                for(Player player : Bukkit.getOnlinePlayers()) {
                                    if(player.hasPermission("heads.update")) {
                                        Chat.sendMessage(player, Lang.getInstance().UPDATE_FOUND);
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }

        getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
        getServer().getPluginManager().registerEvents(new EntityDeathListener(), this);
    }

    /**
     * Null while the check is pending or when update checks are turned off.
     */
    public UpdateChecker.CheckResponse getCheckResponse() {
        return response;
    }

    public static Heads getInstance() {
        return instance;
    }
}
