// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.entity;

public class Entity {

    private final EntityType type;

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }
}
