package com.velvetra.spigot.headslite.commands;

import com.velvetra.spigot.headslite.files.Config;
import com.velvetra.spigot.headslite.files.Lang;
import com.velvetra.spigot.headslite.util.Chat;

public class CommandReload {

    @CommandManager.Command(name = "heads.reload", permission = "heads.reload")
    public void handle(CommandManager.CommandArgs commandArgs) {
        // The confirmation below is sent only after both files have been reloaded.
        Lang.getInstance().reload();
        Config.getInstance().reload();

        Chat.sendMessage(commandArgs.getSender(), Lang.getInstance().RELOADED);
    }

}
