/*
 * On each entity death where the config turns death drops on, it rolls a random number. If the
 * roll is within the configured chance, it adds one skull item to the event's drops. addDrops
 * picks the skull variant through the item's durability, following the case comments. Player
 * skulls also get the dead player's name as owner.
 */
package com.velvetra.spigot.headslite.listener;

import com.velvetra.spigot.headslite.files.Config;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Skeleton.SkeletonType;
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
            // nextFloat returns a value from 0 inclusive to 1 exclusive. With a chance of 0.25, a
            // roll of 0.2 drops a skull and 0.3 does not. A chance of 1.0 or more always drops.
            float randomFloat = random.nextFloat();
            float dropChance = Config.getInstance().getDeathDropChance();
            if(randomFloat <= dropChance) {
                addDrops(event);
            }
        }
    }

    private void addDrops(EntityDeathEvent event) {
        Entity entity = event.getEntity();
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1);

        // Entity types not listed return without adding anything, so most mobs never drop a head.
        switch (entity.getType()) {
            case CREEPER: /* Creeper */
                item.setDurability((short) 4);
                break;

            case SKELETON: /* Skeleton, Wither Skeleton */
                Skeleton skeleton = (Skeleton) entity;
                SkeletonType type = skeleton.getSkeletonType();
                // The skeleton cases add the item and return themselves because they skip the
                // shared add at the end. Any other skeleton type drops nothing.
                switch (type) {
                    case NORMAL:
                        item.setDurability((short) 0);
                        event.getDrops().add(item);
                        return;
                    case WITHER:
                        item.setDurability((short) 1);
                        event.getDrops().add(item);
                        return;
                    default:
                        return;
                }

            case ZOMBIE: /* Zombie */
                item.setDurability((short) 2);
                break;

            case PLAYER: /* Player */
                item.setDurability((short) 3);
                Player player = (Player) entity;
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                // Setting the owner to the player's name makes the skull show that player's head.
                meta.setOwner(player.getName());
                item.setItemMeta(meta);
                break;

            default:
                return;
        }
        // Only the creeper, zombie and player cases reach this line.
        event.getDrops().add(item);
    }
}
