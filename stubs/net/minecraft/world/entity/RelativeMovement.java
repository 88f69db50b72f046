// Stand-in for Minecraft's RelativeMovement: the teleport fields taken relative to the current ones.
// The mod passes none, so this stand-in has no constants and every teleport is absolute.
package net.minecraft.world.entity;

public enum RelativeMovement {
}
