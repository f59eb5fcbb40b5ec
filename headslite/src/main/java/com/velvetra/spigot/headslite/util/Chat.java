/*
 * Sends text to a command sender, either with Lang's PREFIX in front or as given.
 */
package com.velvetra.spigot.headslite.util;

import com.velvetra.spigot.headslite.files.Lang;

import org.bukkit.command.CommandSender;

public class Chat {

    public static void sendMessage(CommandSender sender, String message) {
        // The prefix is read from Lang on every call.
        sendNoPrefixMessage(sender, Lang.getInstance().PREFIX + message);
    }

    public static void sendNoPrefixMessage(CommandSender sender, String message) {
        sender.sendMessage(message);
    }

}
