// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit;

public enum Material {
    SKULL_ITEM, ROTTEN_FLESH, SULPHUR, BONE, PORK
}
