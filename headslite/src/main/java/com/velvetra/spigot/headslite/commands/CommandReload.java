/*
 * Handles the heads.reload command. It re-reads the language and config files, then reruns the
 * update check so that a changed update setting takes effect.
 */
package com.velvetra.spigot.headslite.commands;

import com.velvetra.spigot.headslite.Heads;
import com.velvetra.spigot.headslite.files.Config;
import com.velvetra.spigot.headslite.files.Lang;
import com.velvetra.spigot.headslite.util.Chat;

public class CommandReload {

    @CommandManager.Command(name = "heads.reload", permission = "heads.reload")
    public void handle(CommandManager.CommandArgs args) {
        Lang.getInstance().reload();
        Config.getInstance().reload();
        Heads.getInstance().checkUpdates();
        // Sent after the Lang reload, so the confirmation uses the freshly loaded text.
        Chat.sendMessage(args.getSender(), Lang.getInstance().RELOADED);
    }
}
