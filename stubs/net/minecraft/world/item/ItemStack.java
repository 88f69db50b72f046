// Stand-in for Minecraft's ItemStack: a count of one item.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {
    @Override
    public String toString() {
        return count + " " + item;
    }
}
