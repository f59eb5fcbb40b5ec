// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 36 slots of one item stack each; what finds no free slot is handed back by its argument index.
 */
public class PlayerInventory {

    private final List<ItemStack> contents = new ArrayList<>();

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for(int i = 0; i < items.length; i++) {
            if(contents.size() < 36)
                contents.add(items[i]);
            else
                left.put(i, items[i]);
        }
        return left;
    }

    public List<ItemStack> getContents() {
        return contents;
    }
}
