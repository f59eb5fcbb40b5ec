package com.velvetra.spigot.headslite.listener;

import com.velvetra.spigot.headslite.files.Config;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class EntityDeathListener implements Listener {

    private Random random = new Random();

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        if(Config.getInstance().isDeathDropOn()) {
            // nextFloat() is in [0, 1). With chance 0.25 about one death in four passes, and a
            // chance of 1 or more always passes.
            float randomFloat = random.nextFloat();

            // Rolled before the entity type is checked, so other mobs use up a roll but drop
            // nothing.
            if(randomFloat <= Config.getInstance().getDeathDropChance()) {
                addDrops(event);
            }
        }
    }

    private void addDrops(EntityDeathEvent event) {
        Entity entity = event.getEntity();
        // The durability set below picks the skull variant: 0 skeleton, 2 zombie, 3 player, 4
        // creeper.
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1);

        switch (entity.getType()) {
            case ZOMBIE:
                item.setDurability((short) 2);
                break;
            case CREEPER:
                item.setDurability((short) 4);
                break;
            case SKELETON:
                item.setDurability((short) 0);
                break;
            case PLAYER:
                item.setDurability((short) 3);
                Player player = (Player) entity;
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                // Uses the dead player's name as the owner so the head shows their skin.
                meta.setOwner(player.getName());
                item.setItemMeta(meta);
                break;
            // Any other entity type returns here and adds no head.
            default: return;
        }

        System.out.println("Adding drops 2");
        // Added alongside the entity's normal drops.
        event.getDrops().add(item);
    }


}
