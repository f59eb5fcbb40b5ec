// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.inventory.meta;

public class ItemMeta {
}
