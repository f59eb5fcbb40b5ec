/*
 * On each join, players who hold "heads.update" are told that an update exists. This happens only
 * when check-updates is enabled and the plugin's stored check response is UPDATE_FOUND.
 */
package com.velvetra.spigot.headslite.listener;

import com.velvetra.spigot.headslite.Heads;
import com.velvetra.spigot.headslite.files.Config;
import com.velvetra.spigot.headslite.files.Lang;
import com.velvetra.spigot.headslite.util.Chat;
import com.velvetra.spigot.headslite.util.UpdateChecker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Because of short-circuiting, the stored response is not read at all when check-updates
        // is false.
        if(Config.getInstance().checkUpdates() && Heads.getInstance().getCheckResponse() == UpdateChecker.CheckResponse.UPDATE_FOUND) {
            Player player = event.getPlayer();

            if (player.hasPermission("heads.update")) {
                // The text is read from Lang at send time, so a reload changes it.
                Chat.sendMessage(player, Lang.getInstance().UPDATE_FOUND);
            }
        }
    }

}
