// Stand-in for Minecraft's Items: the player head, known by its identifier.
package net.minecraft;

public class class_1802 {
    public static final class_2960 field_8575 = class_2960.method_43902("minecraft", "player_head");
}
