/*
 * Sends each line of the help list from messages.yml to the sender with no chat prefix. It is
 * bound to "heads.help", which needs permission "heads.help".
 */
package com.velvetra.spigot.headslite.commands;

import com.velvetra.spigot.headslite.files.Lang;
import com.velvetra.spigot.headslite.util.Chat;

public class CommandHelp {

    @CommandManager.Command(name = "heads.help", permission = "heads.help")
    public void handle(CommandManager.CommandArgs commandArgs) {
        for(String line : Lang.getInstance().HELP) {
            Chat.sendNoPrefixMessage(commandArgs.getSender(), line);
        }
    }

}
