// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, CREEPER, SKELETON, PIG, PLAYER
}
