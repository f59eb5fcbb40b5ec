// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.entity;

public class Skeleton extends Entity {

    public enum SkeletonType {
        NORMAL, WITHER
    }

    private final SkeletonType skeletonType;

    public Skeleton(SkeletonType skeletonType) {
        super(EntityType.SKELETON);
        this.skeletonType = skeletonType;
    }

    public SkeletonType getSkeletonType() {
        return skeletonType;
    }
}
