/*
 * Handles the "heads" command, which gives a player head whose owner is the first argument. handle
 * checks the argument count and passes a second argument, or null, to giveHead. With null,
 * giveHead gives the head to the sender, who must be a player with "heads.add". Otherwise it gives
 * the head to the named online player, and the sender needs "heads.give". Both paths build the
 * item with getHead and send messages from Lang, so the text reflects the last reload.
 */
package com.velvetra.spigot.headslite.commands;

import com.velvetra.spigot.headslite.files.Lang;
import com.velvetra.spigot.headslite.util.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class CommandHeads {

    @CommandManager.Command(name = "heads")
    public void handle(CommandManager.CommandArgs commandArgs) {
        String[] args = commandArgs.getArgs();
        CommandSender sender = commandArgs.getSender();

        // Zero arguments, or three and more, only get the unknown-command message, so "/heads a b
        // c" gives nothing.
        if(args.length < 1 || args.length > 2) {
            Chat.sendMessage(sender, Lang.getInstance().UNKNOWN_COMMAND);
            return;
        }

        if(args.length == 1) {
            // A null playerName tells giveHead to target the sender themselves.
            giveHead(sender, args[0], null);
        }

        if(args.length == 2) {
            giveHead(sender, args[0], args[1]);
        }
    }

    public void giveHead(CommandSender sender, String headName, String playerName) {
        if(playerName == null) {
            // The console has no inventory, so it must use the two-argument form to name a
            // receiver.
            if (!(sender instanceof Player)) {
                Chat.sendMessage(sender, Lang.getInstance().IN_GAME_COMMAND);
                return;
            }

            if (!sender.hasPermission("heads.add")) {
                Chat.sendMessage(sender, Lang.getInstance().NO_PERMISSION);
                return;
            }

            Player player = (Player) sender;

            ItemStack head = getHead(headName);

            // What a full inventory can't take drops at the player's feet.
            for (ItemStack left : player.getInventory().addItem(head).values())
                player.getWorld().dropItem(player.getLocation(), left);
            Chat.sendMessage(sender, Lang.getInstance().COMMAND_HEAD_RECEIVED);
        }

        else {
            if (!sender.hasPermission("heads.give")) {
                Chat.sendMessage(sender, Lang.getInstance().NO_PERMISSION);
                return;
            }

            // The whole name must match, ignoring case, so a prefix such as "Ste" is not found.
            Player player = Bukkit.getPlayerExact(playerName);

            // A null result covers names that match no player, and in that case nothing is built
            // or given.
            if (player == null || !player.isOnline()) {
                Chat.sendMessage(sender, Lang.getInstance().PLAYER_NOT_FOUND);
                return;
            }

            ItemStack head = getHead(headName);

            // What a full inventory can't take drops at the player's feet.
            for (ItemStack left : player.getInventory().addItem(head).values())
                player.getWorld().dropItem(player.getLocation(), left);
            Chat.sendMessage(sender, Lang.getInstance().COMMAND_HEAD_GIVEN);
            // When a sender names themselves, they receive both the given and the received
            // message.
            Chat.sendMessage(player, Lang.getInstance().COMMAND_HEAD_RECEIVED);
        }
    }

    public ItemStack getHead(String name) {
        // With SKULL_ITEM, damage value 3 selects the player-head variant rather than a mob skull.
        ItemStack headItem = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta headMeta = (SkullMeta) headItem.getItemMeta();

        // The owner is set by name only, so any headName string is accepted here and no check is
        // made.
        headMeta.setOwner(name);
        headItem.setItemMeta(headMeta);

        return headItem;
    }

}
